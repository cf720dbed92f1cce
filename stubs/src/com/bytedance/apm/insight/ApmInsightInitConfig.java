// Stand-in for the APM Insight SDK (not served): the start options, only kept.
package com.bytedance.apm.insight;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * In this stub each option is only stored by name and nothing reads it to switch a monitor on,
 * unlike APM Insight, where these options set what is monitored once it starts.
 */
public final class ApmInsightInitConfig {
    public final Map<String, Object> options;
    public final IDynamicParams dynamicParams;

    private ApmInsightInitConfig(Builder builder) {
        options = Collections.unmodifiableMap(new LinkedHashMap<>(builder.options));
        dynamicParams = builder.dynamicParams;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private final Map<String, Object> options = new LinkedHashMap<>();
        private IDynamicParams dynamicParams;

        private Builder set(String name, Object value) {
            options.put(name, value);
            return this;
        }

        public Builder aid(String aid) {
            return set("aid", aid);
        }

        public Builder token(String token) {
            return set("token", token);
        }

        public Builder blockDetect(boolean enable) {
            return set("blockDetect", enable);
        }

        public Builder seriousBlockDetect(boolean enable) {
            return set("seriousBlockDetect", enable);
        }

        public Builder fpsMonitor(boolean enable) {
            return set("fpsMonitor", enable);
        }

        public Builder enableWebViewMonitor(boolean enable) {
            return set("webViewMonitor", enable);
        }

        public Builder memoryMonitor(boolean enable) {
            return set("memoryMonitor", enable);
        }

        public Builder batteryMonitor(boolean enable) {
            return set("batteryMonitor", enable);
        }

        public Builder debugMode(boolean enable) {
            return set("debugMode", enable);
        }

        public Builder enableLogRecovery(boolean enable) {
            return set("logRecovery", enable);
        }

        public Builder cpuMonitor(boolean enable) {
            return set("cpuMonitor", enable);
        }

        public Builder diskMonitor(boolean enable) {
            return set("diskMonitor", enable);
        }

        public Builder trafficMonitor(boolean enable) {
            return set("trafficMonitor", enable);
        }

        public Builder setDynamicParams(IDynamicParams params) {
            dynamicParams = params;
            return this;
        }

        public ApmInsightInitConfig build() {
            return new ApmInsightInitConfig(this);
        }
    }
}

// Stand-in for the APM Insight crash SDK (not served): keeps the tags and custom errors reported, captures no crash.
package com.apm.insight;

import android.content.Context;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MonitorCrash {
    /** One custom error: the message (may be null), the level and the throwable. */
    public static final class CustomErr {
        public final String message;
        public final String level;
        public final Throwable throwable;

        CustomErr(String message, String level, Throwable throwable) {
            this.message = message;
            this.level = level;
            this.throwable = throwable;
        }
    }

    public final Config config;
    public final Map<String, String> tags = new ConcurrentHashMap<>();
    public final List<CustomErr> customErrors = new CopyOnWriteArrayList<>();
    public volatile boolean started;

    private MonitorCrash(Config config) {
        this.config = config;
        started = config.autoStart;
    }

    /**
     * The context is ignored, and nothing is hooked into the process; the SDK's init sets up its
     * crash capture.
     */
    public static MonitorCrash init(Context context, Config config) {
        return new MonitorCrash(config);
    }

    public MonitorCrash addTags(String key, String value) {
        tags.put(key, value);
        return this;
    }

    public void start() {
        started = true;
    }

    /**
     * The error is only kept in customErrors here, whereas the SDK reports it for upload.
     */
    public void reportCustomErr(String message, String level, Throwable throwable) {
        customErrors.add(new CustomErr(message, level, throwable));
    }

    public static final class Config {
        public final String appId;
        public final String token;
        public final IDynamicParams dynamicParams;
        public final boolean autoStart;
        public final boolean debugMode;

        private Config(Builder b) {
            appId = b.appId;
            token = b.token;
            dynamicParams = b.dynamicParams;
            autoStart = b.autoStart;
            debugMode = b.debugMode;
        }

        public static Builder app(String appId) {
            Builder b = new Builder();
            b.appId = appId;
            return b;
        }

        public interface IDynamicParams {
            String getUserId();

            String getDid();
        }

        public static final class Builder {
            private String appId;
            private String token;
            private IDynamicParams dynamicParams;
            private boolean autoStart = true;
            private boolean debugMode;

            public Builder token(String token) {
                this.token = token;
                return this;
            }

            public Builder dynamicParams(IDynamicParams params) {
                dynamicParams = params;
                return this;
            }

            public Builder autoStart(boolean autoStart) {
                this.autoStart = autoStart;
                return this;
            }

            public Builder debugMode(boolean debugMode) {
                this.debugMode = debugMode;
                return this;
            }

            public Config build() {
                return new Config(this);
            }
        }
    }
}

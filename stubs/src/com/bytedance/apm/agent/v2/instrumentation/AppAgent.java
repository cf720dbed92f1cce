// Stand-in for the APM Insight SDK (not served): the app start trace hook, which measures nothing.
package com.bytedance.apm.agent.v2.instrumentation;

public final class AppAgent {
    private AppAgent() {
    }

    public static void onTrace(String method, boolean isStart) {
    }
}

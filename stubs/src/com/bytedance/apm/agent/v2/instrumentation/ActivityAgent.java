// Stand-in for the APM Insight SDK (not served): the activity lifecycle trace hook, which measures nothing.
package com.bytedance.apm.agent.v2.instrumentation;

public final class ActivityAgent {
    private ActivityAgent() {
    }

    public static void onTrace(String className, String method, boolean isStart) {
    }
}

// Stand-in for the APM Insight SDK (not served): its page-load switch, only kept.
package com.bytedance.apm.agent.v2;

public final class InstructOperationSwitch {
    public static volatile boolean sPageLoadSwitch;

    private InstructOperationSwitch() {
    }
}

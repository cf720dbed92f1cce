// Stand-in for the APM Insight SDK (not served): keeps the config it is started with, monitors nothing.
package com.bytedance.apm.insight;

import android.content.Context;

public final class ApmInsight {
    private static final ApmInsight INSTANCE = new ApmInsight();

    public volatile Context context;
    public volatile ApmInsightInitConfig config;

    private ApmInsight() {
    }

    public static ApmInsight getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context;
    }

    public void start(ApmInsightInitConfig config) {
        this.config = config;
    }
}

// Stand-in for the APM Insight SDK (not served): keeps the perf tags and log-upload requests it is given.
package com.bytedance.apm.insight;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ApmInsightAgent {
    public static final Map<String, String> perfTags = new ConcurrentHashMap<>();
    /** Each requested upload as {start, end} timestamps in ms. */
    public static final List<long[]> vlogUploads = new CopyOnWriteArrayList<>();

    private ApmInsightAgent() {
    }

    public static void addPerfTag(String key, String value) {
        perfTags.put(key, value);
    }

    public static void uploadVlog(long startTime, long endTime) {
        vlogUploads.add(new long[] {startTime, endTime});
    }
}

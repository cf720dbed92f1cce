// Stand-in for the APM Insight SDK (not served): the per-report values the app supplies.
package com.bytedance.apm.insight;

public interface IDynamicParams {
    String getAbSdkVersion();

    String getUserId();

    String getUserUniqueID();

    String getDid();

    String getSsid();
}

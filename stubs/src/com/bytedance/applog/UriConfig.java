// Stand-in for the AppLog analytics SDK (not served): the report domain, only kept.
package com.bytedance.applog;

public final class UriConfig {
    public final String domain;
    public final String settingsDomain;

    private UriConfig(String domain, String settingsDomain) {
        this.domain = domain;
        this.settingsDomain = settingsDomain;
    }

    public static UriConfig createByDomain(String domain, String settingsDomain) {
        return new UriConfig(domain, settingsDomain);
    }
}

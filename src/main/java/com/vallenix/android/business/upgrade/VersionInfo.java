/*
 * Carries app version data from an upgrade check, and adapts the download url to the device's
 * processor word size.
 */
package com.vallenix.android.business.upgrade;

import com.vallenix.android.common.data.BaseData;

import unnamed.AbiUtils;
import unnamed.StringUtils;

public class VersionInfo extends BaseData {
    /**
     * Shared instance with every field at its default value.
     */
    public static VersionInfo EMPTY = new VersionInfo();
    private String changeLog;
    public String currentVersion;
    public String minVersion;
    public long versionId;
    public String warnVersion;

    private String url;

    public String getUrl() {
        String url = this.url;
        // Urls that are empty or lack "arm" pass through unchanged. For example, on a 32-bit
        // device .../app-arm64.apk becomes .../app-arm.apk, and on a 64-bit device .../app-arm.apk
        // becomes .../app-arm64.apk. replace changes every occurrence of the text.
        if (!StringUtils.isEmpty(url) && url.contains("arm")) {
            if (!AbiUtils.is64Bit() && url.contains("arm64")) {
                url = url.replace("arm64", "arm");
            } else if (AbiUtils.is64Bit() && !url.contains("arm64")) {
                url = url.replace("arm", "arm64");
            }
        }
        return url;
    }

    public String getChangeLog() {
        return this.changeLog;
    }

    public String getCurrentVersion() {
        return this.currentVersion;
    }

    public void setChangeLog(String changeLog) {
        this.changeLog = changeLog;
    }

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

/*
 * Base configuration that subclasses finish by naming a server type; isDev compares it with DEV.
 * The version name is looked up once through the runtime application's PackageManager and then
 * served from the cached PackageInfo.
 */
package com.vallenix.android.common;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import unnamed.AppConfigImpl;
import unnamed.ErrorReporter;

public abstract class FbAppConfig {

    public static AppConfigImpl config;

    public PackageInfo packageInfo;

    /**
     * 获取版本名称
     */
    public final String getVersionName() {
        // The first call does the lookup; later calls reuse packageInfo.
        if (packageInfo == null) {
            PackageManager manager = BaseRuntime.getRuntime().application.getPackageManager();
            try {
                String packageName = BaseRuntime.getRuntime().application.getPackageName();
                packageInfo = manager.getPackageInfo(packageName, PackageManager.GET_META_DATA);
            } catch (PackageManager.NameNotFoundException e) {
                // A missing package is passed to ErrorReporter and packageInfo stays null.
                ErrorReporter.logError(this, e);
            }
        }
        return packageInfo.versionName;
    }

    public final boolean isDev() {
        return getServerType() == ServerType.DEV;
    }

    public abstract ServerType getServerType();

    public enum ServerType {
        DEV, TEST, ONLINE
    }
}

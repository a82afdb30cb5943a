package com.vallenix.android.business.common;

import java.util.Map;

import com.blankj.utilcode.util.AppUtils;

import unnamed.UserManager;

public final class GrayChecker {

    /**
     * Returns true only if the remote config holds a filter for the key that includes this app version
     * and the user bucket. User 123456 falls in bucket 3456, and a logged-out user in bucket 0.
     */
    public static boolean isGrayEnabled(String key) {
        Map<String, RemoteConfig.GrayFilter> filters = (Map<String, RemoteConfig.GrayFilter>) RemoteConfig.getConfigValue(Map.class, "grayFilters");
        RemoteConfig.GrayFilter filter = filters == null ? null : filters.get(key);
        return filter != null && filter.include(UserManager.getInstance().getUserIdOrZero() % 10000, AppUtils.getAppVersionCode());
    }
}

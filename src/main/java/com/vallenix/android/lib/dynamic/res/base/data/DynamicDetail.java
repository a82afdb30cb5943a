package com.vallenix.android.lib.dynamic.res.base.data;

/** Where one resource can be downloaded: its two mirrors. */
public final class DynamicDetail {
    public String aliUrl;
    public String tencentUrl;

    public String getAliUrl() {
        return aliUrl;
    }

    public String getTencentUrl() {
        return tencentUrl;
    }
}

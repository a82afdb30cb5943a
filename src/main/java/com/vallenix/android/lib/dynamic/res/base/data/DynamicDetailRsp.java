package com.vallenix.android.lib.dynamic.res.base.data;

/** The resource-detail reply: {"data": {"aliUrl", "tencentUrl"}}. */
public final class DynamicDetailRsp {
    public DynamicDetail data;

    public DynamicDetail getData() {
        return data;
    }
}

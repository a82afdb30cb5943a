/*
 * Data holder whose only value is the shared id, exposed read-only.
 */
package com.vallenix.android.module.share.utils;

import com.vallenix.android.common.data.BaseData;

public class ShareToken extends BaseData {
    private String sharedId;

    public String getSharedId() {
        return sharedId;
    }
}

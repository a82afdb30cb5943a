// Stand-in for the Huawei HMS SDK (no registry serves it), a plain stand-in: no push service runs here, so no token or message ever arrives.
// Asking for a token fails as it would on a phone without HMS.
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

public class HmsInstanceId {
    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    public String getToken(String appId, String scope) throws ApiException {
        throw new ApiException(907135000, "HMS Core is not available");
    }
}

/*
 * Empty SDK listener passed to IWBAPI.registerApp; it ignores both initialisation success and
 * failure.
 */
package com.vallenix.android.module.share.callbackhost;

import com.sina.weibo.sdk.openapi.SdkListener;

public final class WeiboRegisterListener implements SdkListener {

    @Override
    public void onInitSuccess() {}

    @Override
    public void onInitFailure(Exception e) {}
}

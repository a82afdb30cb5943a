// Stand-in for the Weibo share SDK (no registry serves it): a plain stand-in; nothing is shared.
// Told whether registering the app worked.
package com.sina.weibo.sdk.openapi;

public interface SdkListener {
    void onInitSuccess();

    void onInitFailure(Exception e);
}

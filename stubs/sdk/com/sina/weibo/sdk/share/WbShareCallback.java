// Stand-in for the Weibo share SDK (no registry serves it): a plain stand-in; nothing is shared.
// Told how a share ended.
package com.sina.weibo.sdk.share;

import com.sina.weibo.sdk.common.UiError;

public interface WbShareCallback {
    default void onError(UiError error) {
    }
}

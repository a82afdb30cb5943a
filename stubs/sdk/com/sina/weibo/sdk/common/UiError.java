// Stand-in for the Weibo share SDK (no registry serves it): a plain stand-in; nothing is shared.
// An error reported to a share callback.
package com.sina.weibo.sdk.common;

public class UiError {
    public final int errorCode;
    public final String errorMessage;

    public UiError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}

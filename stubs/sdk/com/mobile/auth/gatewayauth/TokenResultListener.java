// Stand-in for the carrier one-click login SDK (com.mobile.auth, no registry serves it). Receives the token
// result as JSON text.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String result);

    void onTokenFailed(String result);
}

// Stand-in for the carrier one-click login SDK (com.mobile.auth, no registry serves it). It shows
// no authorisation page: getLoginToken hands the listener a token for this machine's phone number
// (code 600000), so the app's success path runs. A test may make the next request fail with a
// given code instead (failNextWith).
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneNumberAuthHelper {
    /** The token that the replacement backend reads back as this phone number. */
    public static final String TOKEN_PREFIX = "onekey-";
    /** The SIM's phone number. */
    public static volatile String phoneNumber = "13800138000";
    private static volatile String nextFailureCode;
    private static PhoneNumberAuthHelper instance;

    private TokenResultListener listener;
    private AuthRegisterXmlConfig xmlConfig;
    private AuthUIConfig uiConfig;
    private String sdkInfo;

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        if (listener != null) {
            instance.listener = listener;
        }
        return instance;
    }

    /** The next getLoginToken answers onTokenFailed with this code (e.g. "600011"). */
    public static void failNextWith(String code) {
        nextFailureCode = code;
    }

    public void setAuthSDKInfo(String info) {
        sdkInfo = info;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        xmlConfig = config;
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfig = null;
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        uiConfig = config;
    }

    public void quitLoginPage() {
    }

    public void hideLoginLoading() {
    }

    /** Answers on the main thread, as the carrier's result would arrive. */
    public void getLoginToken(Context context, int timeoutMillis) {
        final String failure = nextFailureCode;
        nextFailureCode = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            TokenResultListener target = listener;
            if (target == null) {
                return;
            }
            if (failure != null) {
                target.onTokenFailed(result(failure, "stand-in failure", null));
            } else {
                target.onTokenSuccess(result("600000", "success", TOKEN_PREFIX + phoneNumber));
            }
        });
    }

    private static String result(String code, String msg, String token) {
        try {
            JSONObject object = new JSONObject().put("code", code).put("msg", msg);
            if (token != null) {
                object.put("token", token);
            }
            return object.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}

/*
 * Turns the phone-number auth SDK's token callbacks into actions on the login activity. On
 * success, code "600000" sends the token to LoginUtils as a verify request, and "600001"
 * broadcasts and forwards that the auth page has started. On failure, "700000" closes the screen
 * as a cancel, and other codes log a login-failed event. Unparseable results and blank tokens end
 * in onQuickLoginError.
 */
package com.vallenix.android.wuniu.account.login;

import com.vallenix.android.common.BaseRuntime;
import com.vallenix.android.log.logback.ExternalMarker;
import com.vallenix.android.wuniu.account.const_.Const;
import com.vallenix.android.wuniu.common.user.info.VerifyBody;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;

import java.util.HashMap;

import unnamed.AccountLog;
import unnamed.AppLogger;
import unnamed.PrefsCache;
import unnamed.StringHelper;

public final class LoginTokenListener implements TokenResultListener {
    public final LoginActivity activity;

    public LoginTokenListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTokenSuccess(String result) {
        TokenRet ret;
        // A parse exception is swallowed so that malformed JSON takes the same error path as a
        // null result.
        try {
            ret = TokenRet.fromJson(result);
        } catch (Throwable e) {
            ret = null;
        }
        if (ret == null) {
            activity.onQuickLoginError();
            return;
        }
        String code = ret.getCode();
        if ("600000".equals(code)) {
            onTokenSuccess(ret);
        } else if ("600001".equals(code)) {
            BaseRuntime.sendAppBroadcast("login.page.started");
            activity.pageStartedListener.onPageStarted();
        }
    }

    private void onTokenSuccess(TokenRet ret) {
        String token = ret.getToken();
        if (token == null || StringHelper.isBlank(token)) {
            activity.onQuickLoginError();
            return;
        }

        // Recorded only after a non-blank token arrives, and before the login request goes out.
        PrefsCache.write("wuniu.account.login", "key_login_privacy_checked", Boolean.TRUE);

        VerifyBody body = new VerifyBody("", token, 2);
        // The request runs in the activity's lifecycle scope, so it is tied to that activity; when
        // it completes, the SDK's login loading is hidden.
        LoginUtils.INSTANCE.login(activity, body, new HideLoginLoadingAction(activity));
    }

    @Override
    public final void onTokenFailed(String result) {
        PhoneNumberAuthHelper authHelper = activity.authHelper;
        // Hidden first so the loading view is gone on every failure branch below.
        authHelper.hideLoginLoading();
        AppLogger.debugLogger.debug(AccountLog.marker, "quick login, onTokenFailed, ret: ".concat(result));
        TokenRet token;
        try {
            token = TokenRet.fromJson(result);
        } catch (Throwable e) {
            token = null;
        }
        if (token == null) {
            activity.onQuickLoginError();
            return;
        }
        if ("700000".equals(token.getCode())) {
            // In tourist mode the cancel is broadcast and only this activity closes; otherwise
            // finishAffinity closes it along with the activities below it that share its affinity.
            if (activity.getTouristEnabled()) {
                BaseRuntime.sendAppBroadcast("login.canceled");
                activity.finish();
            } else {
                activity.finishAffinity();
            }
            return;
        }
        // Codes missing from the table log an empty reason.
        String failReason = (String) ((HashMap) Const.failReasons).get(token.getCode());
        if (failReason == null) {
            failReason = "";
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("where", "quickLogin");
        map.put("reason", failReason);
        AppLogger.eventLogger.debug(ExternalMarker.create("login", map), "login failed");
        activity.onQuickLoginError();
    }
}

/*
 * Handles the chat route by checking the host activity, the login state and a stored preference
 * flag, then forwarding to the web form of the route. handle routes at once through openKefuWeb
 * when the flag is true. Otherwise it first shows a bold prompt dialog, and that dialog's listener
 * wraps a routing callback built from the same activity, router and request. openKefuWeb rewrites
 * the path and hands a fresh request to the shared Router.
 */
package com.vallenix.android.kefu;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;

import androidx.core.view.GravityCompat;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.Utils;
import com.vallenix.android.app.ui.dialog.DefaultAlertDialog;
import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.kefu.udesk.home.ProductInfo;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import kotlin.text.StringsKt;

import unnamed.ActivityHelper;
import unnamed.LoginRouter;
import unnamed.McsLog;
import unnamed.PageHelper;
import unnamed.PrefsCache;
import unnamed.RouteHandler;
import unnamed.Router;
import unnamed.RoutingDialogListener;
import unnamed.Strings;
import unnamed.UrlRequest;
import unnamed.UserManager;

@Route(value = {"/kefu/chat"})
public final class KefuChatRouter implements RouteHandler {

    @RequestParam
    private long groupId;
    @RequestParam
    private long pluginId;
    @RequestParam
    private ProductInfo productInfo;

    // Replaces the first case-sensitive occurrence of the 10-character segment "/kefu/chat" with
    // "/kefu/web", keeping everything before and after it. A URL without the segment is passed on
    // unchanged. For example, "/x/kefu/chat?g=1" gives index 2: it copies "/x", appends
    // "/kefu/web", then copies from index 12, giving "/x/kefu/web?g=1". A null request or a null
    // url returns without routing.
    public static void openKefuWeb(FbActivity activity, PageHelper router, UrlRequest request) {
        String urlWithoutRouter;
        String url = request != null ? request.url : null;
        if (url == null) {
            return;
        }
        UrlRequest.Builder urlRequestBuilder = new UrlRequest.Builder();
        int index = StringsKt.indexOf(url, "/kefu/chat", 0, false);
        if (index >= 0) {
            int startIndex = index;
            int endIndex = 10 + index;
            if (endIndex < startIndex) {
                throw new IndexOutOfBoundsException("End index (" + endIndex + ") is less than start index (" + startIndex + ").");
            }
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(url, 0, index).append("/kefu/web");
            stringBuilder.append(url, startIndex + 10, url.length());
            urlWithoutRouter = stringBuilder.toString();
        } else {
            urlWithoutRouter = url;
        }
        // Only the URL is set on the new builder, so no other field of the incoming request is
        // carried over.
        urlRequestBuilder.url = urlWithoutRouter;
        UrlRequest newRequest = urlRequestBuilder.build();
        Router.getInstance().route(activity, router, newRequest);
    }

    @Override
    public boolean handle(Context context, PageHelper router, UrlRequest request, Bundle bundle) {
        Activity activity = ActivityHelper.getActivity(context);
        FbActivity fbActivity = activity instanceof FbActivity ? (FbActivity) activity : null;
        // Returning false here, and after the login redirect, reports the route as not handled.
        // Both remaining branches return true.
        if (fbActivity == null) {
            return false;
        }
        if (!UserManager.getInstance().isLoggedIn()) {
            LoginRouter.toLogin(fbActivity);
            return false;
        }
        // The flag defaults to false, so the prompt dialog is shown whenever the preference has
        // never been written.
        boolean showed = PrefsCache.get("module.kefu", "permission.dialog.showed", Boolean.FALSE).booleanValue();
        if (showed) {
            openKefuWeb(fbActivity, router, request);
        } else {
            KefuRouterRoutingCallback routingCallback = new KefuRouterRoutingCallback(this, fbActivity, router, request);
            DialogManager dialogManager = fbActivity.dialogManager;
            SpanUtils spanUtils = new SpanUtils();
            int kefu_get_information_prompt = Strings.kefu_get_information_prompt;
            spanUtils.append(McsLog.replaceBrandName(Utils.getApp().getString(kefu_get_information_prompt)));
            spanUtils.setBold();
            SpannableStringBuilder builder = spanUtils.create();
            DefaultAlertDialog defaultAlertDialog = new DefaultAlertDialog(
                    fbActivity,
                    dialogManager,
                    null,
                    builder,
                    "知道了",
                    "退出客服",
                    GravityCompat.START,
                    false,
                    new RoutingDialogListener(routingCallback));
            defaultAlertDialog.show();
        }
        return true;
    }
}

/*
 * Runs a QQ share for a ShareInfo passed in the launching intent, and acts as its own IUiListener
 * for the outcome. onPermissionGranted builds a share Bundle from the ShareInfo, checks it against
 * the installed QQ variants and versions, and hands it to QQShare, sometimes after a background
 * image download, copy or scale step. Results come back either as direct listener calls or through
 * onActivityResult, which decodes result extras into onComplete, onError or onCancel. Each of
 * those three passes the outcome to the static ShareCallbackHolder.callback once, clears it and
 * the permission cache, and finishes the activity. The static Tencent.permissionGranted flag is
 * set here before the share path reads it.
 */
package com.vallenix.android.module.share.callbackhost;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.module.share.ShareInfo;
import com.tencent.open.utils.HttpUtils;

import java.io.File;
import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppContext;
import unnamed.AsyncLoadImage;
import unnamed.CallbackHandler;
import unnamed.IUiListener;
import unnamed.ImageFileLoader;
import unnamed.ModelLoader;
import unnamed.OpenLog;
import unnamed.PackageUtils;
import unnamed.QQShare;
import unnamed.QQShareImageTask;
import unnamed.QQToken;
import unnamed.ScaleCompressShareTask;
import unnamed.ScaleImageRunnable;
import unnamed.ShareCallbackHolder;
import unnamed.ShareConstants;
import unnamed.ShareReporter;
import unnamed.ShareUtils;
import unnamed.StringBuilderUtil;
import unnamed.StringBuilders;
import unnamed.StringConcat;
import unnamed.StringUtils4;
import unnamed.TDialog;
import unnamed.Tencent;
import unnamed.UiError;
import unnamed.UiListenerManager;

/**
 * Passes itself as the listener to every QQShare call and as the fallback listener in
 * onActivityResult, so every outcome ends in one of the three terminal callbacks below, each of
 * which finishes the activity.
 */
public class TencentShareActivity extends RequestPermissionActivity implements IUiListener {
    /**
     * Set in onPermissionGranted from Tencent.getInstance before the share starts; its auth token
     * is used to build the QQShare for this launch.
     */
    public Tencent tencent;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only request code 10103 is decoded here; every other code goes to the base class
        // unchanged.
        if (requestCode != 10103) {
            super.onActivityResult(requestCode, resultCode, intent);
            return;
        }
        OpenLog.info("openSDK_LOG.Tencent", ModelLoader.joinParts("onActivityResultData() reqcode = ", requestCode, ", resultcode = ", resultCode, ", data = null ? ").append(intent == null).append(", listener = null ? ").append(false).toString());
        Tencent.report("onActivityResultData", "requestCode", requestCode, "resultCode", resultCode);
        // The listener is resolved in two steps: the request code is mapped to an action name by
        // PackageUtils, and that name is looked up in the UiListenerManager singleton. If no
        // action is found, the listener stays null.
        UiListenerManager instance = UiListenerManager.getInstance();
        OpenLog.info("openSDK_LOG.UIListenerManager", "onActivityResult req=" + requestCode + " res=" + resultCode);
        IUiListener listener = null;
        String action = PackageUtils.getAction(requestCode);
        if (action == null) {
            OpenLog.error("openSDK_LOG.UIListenerManager", "getListner action is null! rquestCode=" + requestCode);
        } else {
            listener = instance.getListener(action);
        }
        // With no registered listener, this activity itself receives the result, so the outcome
        // still reaches ShareCallbackHolder and the activity still finishes.
        if (listener == null) {
            listener = this;
            if (requestCode == 11101) {
                OpenLog.error("openSDK_LOG.UIListenerManager", "登录的接口回调不能重新构建，暂时无法提供，先记录下来这种情况是否存在");
            } else if (requestCode == 11105) {
                OpenLog.error("openSDK_LOG.UIListenerManager", "Social Api 的接口回调需要使用param来重新构建，暂时无法提供，先记录下来这种情况是否存在");
            } else if (requestCode == 11106) {
                OpenLog.error("openSDK_LOG.UIListenerManager", "Social Api 的H5接口回调需要使用param来重新构建，暂时无法提供，先记录下来这种情况是否存在");
            }
        }
        // Any result code other than RESULT_OK, including a user cancel, is delivered as onCancel
        // in the final else branch.
        if (resultCode == Activity.RESULT_OK) {
            // An OK result with no data intent is reported as error -6 rather than as a
            // completion.
            if (intent == null) {
                listener.onError(new UiError(-6, "onActivityResult intent data is null.", "onActivityResult intent data is null."));
                return;
            }
            // The key_action extra picks the decoding scheme: login, the share-type actions that
            // use the result and response extras, or the default key_error_code scheme.
            String resultAction = intent.getStringExtra("key_action");
            if ("action_login".equals(resultAction)) {
                // An absent key_error_code reads as 0, so a result without that extra is treated
                // as success.
                int errorCode = intent.getIntExtra("key_error_code", 0);
                if (errorCode == 0) {
                    String response = intent.getStringExtra("key_response");
                    // A missing response completes with an empty JSONObject. An unparsable one
                    // becomes error -4, with the raw response kept as the error detail.
                    if (response != null) {
                        try {
                            listener.onComplete(ShareUtils.parseJson(response));
                        } catch (JSONException e) {
                            listener.onError(new UiError(-4, "\u670d\u52a1\u5668\u8fd4\u56de\u6570\u636e\u683c\u5f0f\u6709\u8bef!", response));
                            OpenLog.logException("openSDK_LOG.UIListenerManager", "OpenUi, onActivityResult, json error", e);
                        }
                    } else {
                        OpenLog.debug("openSDK_LOG.UIListenerManager", "OpenUi, onActivityResult, onComplete");
                        listener.onComplete(new JSONObject());
                    }
                } else {
                    OpenLog.error("openSDK_LOG.UIListenerManager", "OpenUi, onActivityResult, onError = " + errorCode);
                    String errorMessage = intent.getStringExtra("key_error_msg");
                    String errorDetail = intent.getStringExtra("key_error_detail");
                    listener.onError(new UiError(errorCode, errorMessage, errorDetail));
                }
            } else if ("action_share".equals(resultAction) || "action_request_avatar".equals(resultAction) || "action_request_dynamic_avatar".equals(resultAction) || "action_request_set_emotion".equals(resultAction) || "guildOpen".equals(resultAction)) {
                // Share-type actions report their outcome as the strings cancel, error or complete
                // in the result extra. Any other value, including a missing one, invokes no
                // listener method.
                String result = intent.getStringExtra("result");
                String response = intent.getStringExtra("response");
                if ("cancel".equals(result)) {
                    listener.onCancel();
                } else if ("error".equals(result)) {
                    listener.onError(new UiError(-6, "unknown error", StringUtils4.orDefault(response, "")));
                } else if ("complete".equals(result)) {
                    try {
                        // A complete result with no response body is treated as {"ret": 0}. A body
                        // that is not valid JSON becomes error -4.
                        listener.onComplete(new JSONObject(response == null ? "{\"ret\": 0}" : response));
                    } catch (JSONException e2) {
                        OpenLog.logException("openSDK_LOG.UIListenerManager", "JSONException", e2);
                        listener.onError(new UiError(-4, "json error", StringUtils4.orDefault(response, "")));
                    }
                }
            } else {
                // Decodes like the login branch, but without the extra logging on the success and
                // parse-error paths.
                int errorCode = intent.getIntExtra("key_error_code", 0);
                if (errorCode == 0) {
                    String response = intent.getStringExtra("key_response");
                    if (response != null) {
                        try {
                            listener.onComplete(ShareUtils.parseJson(response));
                        } catch (JSONException e3) {
                            listener.onError(new UiError(-4, "\u670d\u52a1\u5668\u8fd4\u56de\u6570\u636e\u683c\u5f0f\u6709\u8bef!", response));
                        }
                    } else {
                        listener.onComplete(new JSONObject());
                    }
                } else {
                    String errorMessage = intent.getStringExtra("key_error_msg");
                    String errorDetail = intent.getStringExtra("key_error_detail");
                    listener.onError(new UiError(errorCode, errorMessage, errorDetail));
                }
            }
        } else {
            listener.onCancel();
        }
    }

    @Override
    public final void onCancel() {
        // Reads the shared callback and nulls it before calling it, so a second terminal event
        // finds null and delivers nothing. The cache is then cleared and the activity finished
        // even when no callback was registered.
        IUiListener callback = ShareCallbackHolder.callback;
        ShareCallbackHolder.callback = null;
        if (callback != null) {
            callback.onCancel();
        }
        RequestPermissionActivity.clearCache();
        finish();
    }

    @Override
    public final void onComplete(Object obj) {
        // Same take-and-clear sequence as onCancel; the result object is passed through unchanged.
        IUiListener callback = ShareCallbackHolder.callback;
        ShareCallbackHolder.callback = null;
        if (callback != null) {
            callback.onComplete(obj);
        }
        RequestPermissionActivity.clearCache();
        finish();
    }

    @Override
    public final void onError(UiError uiError) {
        // Same take-and-clear sequence as onCancel. Every validation failure in
        // onPermissionGranted ends here, so each failed check also finishes the activity.
        IUiListener callback = ShareCallbackHolder.callback;
        ShareCallbackHolder.callback = null;
        if (callback != null) {
            callback.onError(uiError);
        }
        RequestPermissionActivity.clearCache();
        finish();
    }

    @Override
    public final void onPermissionGranted() {
        // Set before the check further down reads it, so on this path the not-granted branch is
        // never taken.
        Tencent.permissionGranted = true;
        // The ShareInfo is stored under its class name as a Serializable extra. Without it the
        // activity just finishes and no callback is made.
        ShareInfo shareInfo = (ShareInfo) getIntent().getSerializableExtra(ShareInfo.class.getName());
        if (shareInfo == null) {
            finish();
            return;
        }
        Context applicationContext = getApplicationContext();
        // The provider authority is the application package name plus ".utilcode.provider". It is
        // attached to the shared Tencent instance.
        String authorities = Utils.getApp().getPackageName() + ".utilcode.provider";
        Tencent created;
        // Fetching the instance and setting its authorities happen under the Tencent class lock,
        // so concurrent callers do not interleave between the two steps.
        synchronized (Tencent.class) {
            created = Tencent.getInstance(applicationContext);
            OpenLog.info("openSDK_LOG.Tencent", "createInstance()  -- start, appId = null, authorities=" + authorities);
            Tencent.report("createInstance_authority", "appid", null, "authorities", authorities);
            if (created != null) {
                created.authorities = authorities;
            } else {
                OpenLog.info("openSDK_LOG.Tencent", "null == tencent set mAuthorities fail");
            }
        }
        this.tencent = created;
        Bundle bundle = new Bundle();
        // An http(s) image URL is first downloaded by ImageFileLoader and replaced by the local
        // path it returns.
        String imageUrl = shareInfo.getImageUrl();
        if (!TextUtils.isEmpty(imageUrl)) {
            if (imageUrl.startsWith("http")) {
                imageUrl = ImageFileLoader.INSTANCE.load(this, imageUrl);
            }
        }
        // A non-empty image path makes this a local-image share (req_type 5, imageLocalUrl).
        // Otherwise a thumbnail makes it a link share (req_type 1, imageUrl). With neither, no
        // req_type is stored, and it is later read with the default 1.
        if (!TextUtils.isEmpty(imageUrl)) {
            bundle.putInt("req_type", 5);
            bundle.putString("imageLocalUrl", imageUrl);
        } else if (!TextUtils.isEmpty(shareInfo.getThumbUrl())) {
            bundle.putInt("req_type", 1);
            bundle.putString("imageUrl", shareInfo.getThumbUrl());
        }
        // An empty title is replaced with a fixed default string, so the title check below only
        // fails if the title is emptied later.
        bundle.putString("title", TextUtils.isEmpty(shareInfo.getTitle()) ? "分享" : shareInfo.getTitle());
        bundle.putString("summary", shareInfo.getDescription());
        bundle.putString("targetUrl", shareInfo.getJumpUrl());

        Tencent tencentApi = this.tencent;
        OpenLog.info("openSDK_LOG.Tencent", "shareToQQ()");
        Tencent.report("shareToQQ");
        TextUtils.isEmpty(tencentApi.authorities);
        // The QQShare is bound to the auth token of the Tencent instance obtained above.
        QQToken token = tencentApi.auth.token;
        QQShare qqShare = new QQShare(token);
        OpenLog.info("openSDK_LOG.QQShare", "shareToQQ() -- start.");
        boolean notGranted;
        if (!Tencent.permissionGranted) {
            OpenLog.info("openSDK_LOG.QQShare", "permission not granted");
            onError(new UiError(-6,
                    "\u7528\u6237\u672a\u6388\u6743\uff0c\u6682\u65f6\u65e0\u6cd5\u4f7f\u7528QQ\u767b\u5f55\u53ca\u5206\u4eab\u7b49\u529f\u80fd",
                    "\u7528\u6237\u672a\u6388\u6743\uff0c\u6682\u65f6\u65e0\u6cd5\u4f7f\u7528QQ\u767b\u5f55\u53ca\u5206\u4eab\u7b49\u529f\u80fd"));
            notGranted = true;
        } else {
            notGranted = false;
        }
        if (notGranted) {
            return;
        }
        // Values are read back from the bundle so the checks below run on exactly what will be
        // sent. The mini-program keys are not put by this method, so they read as null.
        String bundleImageUrl = bundle.getString("imageUrl");
        String title = bundle.getString("title");
        String summary = bundle.getString("summary");
        String targetUrl = bundle.getString("targetUrl");
        String imageLocalUrl = bundle.getString("imageLocalUrl");
        String miniProgramAppId = bundle.getString("mini_program_appid");
        String miniProgramPath = bundle.getString("mini_program_path");
        int reqType = bundle.getInt("req_type", 1);
        OpenLog.info("openSDK_LOG.QQShare", "shareToQQ -- type: " + reqType);
        // Maps req_type to QQShare's shareType string. For example, req_type 5 gives "2" and
        // req_type 1 gives "1". Unmapped values leave shareType as it was.
        if (reqType == 1) {
            qqShare.shareType = "1";
        } else if (reqType == 2) {
            qqShare.shareType = "3";
        } else if (reqType == 5) {
            qqShare.shareType = "2";
        } else if (reqType == 7) {
            qqShare.shareType = "9";
        }
        // Without an SD card, QQ below 4.5.0 cannot take the share. The failure is both passed to
        // onError and sent to ShareReporter.
        if (!ShareUtils.hasSdCard() && ShareUtils.isQQVersionBelow(this, "4.5.0")) {
            onError(new UiError(-6, "\u5206\u4eab\u56fe\u7247\u5931\u8d25\uff0c\u68c0\u6d4b\u4e0d\u5230SD\u5361!", null));
            OpenLog.error("openSDK_LOG.QQShare", "shareToQQ sdcard is null--end");
            ShareReporter.getInstance();
            ShareReporter.report(1, token.appId, String.valueOf(0), SystemClock.elapsedRealtime(), "shareToQQ sdcard is null");
            return;
        }
        // A local-image share needs QQ 4.3.0 or later and an existing file at imageLocalUrl. A
        // null path fails the same way as a missing file.
        if (reqType == 5) {
            if (ShareUtils.isQQVersionBelow(this, "4.3.0")) {
                onError(new UiError(-6, "\u4f4e\u7248\u672c\u624bQ\u4e0d\u652f\u6301\u8be5\u9879\u529f\u80fd!", null));
                OpenLog.error("openSDK_LOG.QQShare", "shareToQQ, version below 4.3 is not support.");
                ShareReporter.getInstance();
                ShareReporter.report(1, token.appId, String.valueOf(0), SystemClock.elapsedRealtime(), "shareToQQ, version below 4.3 is not support.");
                return;
            }
            if (imageLocalUrl == null || !new File(imageLocalUrl).exists()) {
                onError(new UiError(-6, "\u975e\u6cd5\u7684\u56fe\u7247\u5730\u5740!", null));
                OpenLog.error("openSDK_LOG.QQShare", "shareToQQ -- error: \u975e\u6cd5\u7684\u56fe\u7247\u5730\u5740!");
                ShareReporter.getInstance();
                ShareReporter.report(1, token.appId, String.valueOf(0), SystemClock.elapsedRealtime(), "\u975e\u6cd5\u7684\u56fe\u7247\u5730\u5740!");
                return;
            }
        }
        if (reqType != 5 && reqType != 7) {
            if (TextUtils.isEmpty(targetUrl) || !targetUrl.startsWith("http://") && !targetUrl.startsWith("https://")) {
                onError(new UiError(-6, "\u4f20\u5165\u53c2\u6570\u6709\u8bef!", null));
                OpenLog.error("openSDK_LOG.QQShare", "shareToQQ, targetUrl is empty or illegal..");
                ShareReporter.getInstance();
                ShareReporter.report(1, token.appId, String.valueOf(0), SystemClock.elapsedRealtime(), "shareToQQ, targetUrl is empty or illegal..");
                return;
            }
            if (TextUtils.isEmpty(title)) {
                onError(new UiError(-6, "title\u4e0d\u80fd\u4e3a\u7a7a!", null));
                OpenLog.error("openSDK_LOG.QQShare", "shareToQQ, title is empty.");
                ShareReporter.getInstance();
                ShareReporter.report(1, token.appId, String.valueOf(0), SystemClock.elapsedRealtime(), "shareToQQ, title is empty.");
                return;
            }
        }
        if (reqType == 7) {
            // A mini-program share needs its app id, path, target URL and the token's app id.
            // These failures use code -5 and are not sent to ShareReporter.
            if (TextUtils.isEmpty(miniProgramAppId) || TextUtils.isEmpty(miniProgramPath) || TextUtils.isEmpty(targetUrl)
                    || TextUtils.isEmpty(token.appId)) {
                onError(new UiError(-5, "\u4f20\u5165\u53c2\u6570\u6709\u8bef!", "appid || path || url empty."));
                return;
            }
            // Rejected only when all three hold: QQ is below 8.0.8, TIM is below 3.1, and qqlite
            // is not installed. Any one of these apps being new enough lets the share proceed.
            if (PackageUtils.compareQQVersion(this, "8.0.8") < 0
                    && PackageUtils.compareVersion(PackageUtils.getAppVersion(this, "com.tencent.tim"), "3.1") < 0
                    && PackageUtils.getAppVersion(this, "com.tencent.qqlite") == null) {
                onError(new UiError(-5, "\u4f4e\u7248\u672c\u624bQ\u4e0d\u652f\u6301\u8be5\u9879\u529f\u80fd!",
                        "\u7248\u672c\u8fc7\u4f4e\uff0c\u4e0d\u652f\u6301\u5206\u4eab\u5c0f\u7a0b\u5e8f"));
                return;
            }
            if (TextUtils.isEmpty(title) || TextUtils.isEmpty(summary)) {
                onError(new UiError(-5, "\u4f20\u5165\u53c2\u6570\u6709\u8bef!", "title || summary empty."));
                return;
            }
        }
        // A non-empty imageUrl must be either an http(s) URL or an existing file. An empty
        // imageUrl passes this check.
        if (!TextUtils.isEmpty(bundleImageUrl) && !bundleImageUrl.startsWith("http://") && !bundleImageUrl.startsWith("https://")
                && !new File(bundleImageUrl).exists()) {
            onError(new UiError(-6, "\u975e\u6cd5\u7684\u56fe\u7247\u5730\u5740!", null));
            OpenLog.error("openSDK_LOG.QQShare", "shareToQQ, image url is emprty or illegal.");
            ShareReporter.getInstance();
            ShareReporter.report(1, token.appId, String.valueOf(0), SystemClock.elapsedRealtime(), "shareToQQ, image url is emprty or illegal.");
            return;
        }
        // Over-long text is truncated in the bundle, not in the local variables. For example, a
        // 200-character title is stored as truncate(128, title), and that is the version read back
        // below; summary is capped at 512 in the same way.
        if (!TextUtils.isEmpty(title) && title.length() > 128) {
            bundle.putString("title", ShareUtils.truncate(128, title));
        }
        if (!TextUtils.isEmpty(summary) && summary.length() > 512) {
            bundle.putString("summary", ShareUtils.truncate(512, summary));
        }
        bundle.getInt("cflag", 0);
        // Since && binds tighter than ||, sharing is supported when a pad has the HD app, or QQ is
        // 4.1 or later, or TIM or qqlite is installed. Otherwise the download dialog branch runs.
        if (ShareUtils.isPad(this) && PackageUtils.getAppVersion(this, "com.tencent.minihd.qq") != null
                || PackageUtils.compareQQVersion(this, "4.1") >= 0
                || PackageUtils.getAppVersion(this, "com.tencent.tim") != null
                || PackageUtils.getAppVersion(this, "com.tencent.qqlite") != null) {
            OpenLog.info("openSDK_LOG.QQShare", "shareToQQ, support share");
            OpenLog.info("openSDK_LOG.QQShare", "shareToMobileQQ() -- start.");
            String shareImageUrl = bundle.getString("imageUrl");
            String shareTitle = bundle.getString("title");
            String shareSummary = bundle.getString("summary");
            OpenLog.verbose("openSDK_LOG.QQShare", "shareToMobileQQ -- imageUrl: " + shareImageUrl);
            // The label lets the missing image directory case break out of the nested branches,
            // straight to the end log, after reporting to the task.
            shareToMobileQQ:
            {
                // Picks one of three routes: an imageUrl (remote or local), a local-image share
                // via imageLocalUrl, or a plain share with no image step.
                if (!TextUtils.isEmpty(shareImageUrl)) {
                    if (shareImageUrl != null
                            && (shareImageUrl.startsWith("http://") || shareImageUrl.startsWith("https://"))) {
                        // QQ 4.3.0 or later receives the remote URL directly. Older versions first
                        // get the image downloaded by AsyncLoadImage, with QQShareImageTask as its
                        // callback.
                        if (!ShareUtils.isQQVersionBelow(this, "4.3.0")) {
                            qqShare.doShareToQQ(this, bundle, this);
                        } else {
                            AsyncLoadImage loader = new AsyncLoadImage(this);
                            QQShareImageTask task = new QQShareImageTask(qqShare, bundle, shareTitle, shareSummary, this, this);
                            OpenLog.verbose("AsynLoadImg", "--save---");
                            if (shareImageUrl != null && !shareImageUrl.equals("")) {
                                if (!ShareUtils.hasSdCard()) {
                                    // Reports code 2 to the task, the same code used below when no
                                    // image directory exists.
                                    task.onResult(2, null);
                                } else {
                                    // The static cache directory is recomputed only while the
                                    // loader's activity reference is still alive. Otherwise the
                                    // previously stored value is kept.
                                    Reference<?> activityRef = loader.activityRef;
                                    if (activityRef.get() != null) {
                                        Context context = (Activity) activityRef.get();
                                        File[] externalFilesDirs;
                                        File imageDir;
                                        if (context != null
                                                && (externalFilesDirs = context.getExternalFilesDirs("Images")) != null
                                                && externalFilesDirs.length > 0) {
                                            imageDir = externalFilesDirs[0];
                                        } else {
                                            imageDir = null;
                                        }
                                        File externalStorageDirectory = Environment.getExternalStorageDirectory();
                                        if (imageDir == null) {
                                            OpenLog.error("AsynLoadImg", "externalImageFile is null");
                                            task.onResult(2, null);
                                            break shareToMobileQQ;
                                        }
                                        StringBuilder builder = new StringBuilder();
                                        boolean useAppSpecificDir;
                                        // Scoped storage is assumed when both the app's target SDK
                                        // and the device are at API 29 or later and
                                        // Environment.isExternalStorageLegacy (called by
                                        // reflection) does not return true. A reflection failure
                                        // leaves legacy false.
                                        if (context != null
                                                && (context.getApplicationInfo().targetSdkVersion >= 29
                                                && Build.VERSION.SDK_INT >= 29)) {
                                            boolean legacy = false;
                                            try {
                                                legacy = (Boolean) Environment.class
                                                        .getMethod("isExternalStorageLegacy")
                                                        .invoke(Environment.class);
                                            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException ignored) {
                                                // not available: treated as scoped (non-legacy) storage
                                            }
                                            useAppSpecificDir = !legacy;
                                        } else {
                                            useAppSpecificDir = false;
                                        }
                                        // For example, target 30 on an API 31 device with legacy
                                        // false gives <app Images dir>/tmp/. In the legacy case it
                                        // gives <external storage root>/tmp/. The value is static,
                                        // so it is shared by every AsyncLoadImage.
                                        AsyncLoadImage.cacheDir = StringBuilderUtil.appendAll(builder,
                                                useAppSpecificDir ? imageDir.getAbsolutePath()
                                                        : externalStorageDirectory.getAbsolutePath(), "/tmp/");
                                    }
                                    // The URL, start time and callback are set before
                                    // Thread.start, and the start guarantees the save task sees
                                    // these writes.
                                    loader.startTime = System.currentTimeMillis();
                                    loader.imageUrl = shareImageUrl;
                                    loader.callback = task;
                                    new Thread(loader.saveTask).start();
                                }
                            } else {
                                task.onResult(1, null);
                            }
                        }
                    } else {
                        // A local image path is not sent as imageUrl. The bundle entry is cleared,
                        // and the path is only passed to the scaling step.
                        bundle.putString("imageUrl", null);
                        // Older QQ shares without the image. QQ 4.3.0 or later has the image
                        // scaled and compressed on a background thread first.
                        if (ShareUtils.isQQVersionBelow(this, "4.3.0")) {
                            OpenLog.debug("openSDK_LOG.QQShare", "shareToMobileQQ -- QQ Version is < 4.3.0 ");
                            qqShare.doShareToQQ(this, bundle, this);
                        } else {
                            OpenLog.debug("openSDK_LOG.QQShare",
                                    "shareToMobileQQ -- QQ Version is > 4.3.0:isAppSpecificDir="
                                            + ShareUtils.isAppSpecificDir(shareImageUrl) + ",hasSDPermission:" + ShareUtils.hasSdPermission());
                            ScaleCompressShareTask compressTask = new ScaleCompressShareTask(qqShare, bundle, shareTitle, shareSummary, this, this);
                            OpenLog.info("openSDK_LOG.AsynScaleCompressImage", "scaleCompressImage()");
                            if (TextUtils.isEmpty(shareImageUrl)) {
                                compressTask.onResult(1, null);
                            } else if (!ShareUtils.hasSdCard()) {
                                compressTask.onResult(2, null);
                            } else {
                                // Pairs the main looper with compressTask; the scaling runnable
                                // gets this handler to report its result back.
                                Looper mainLooper = getMainLooper();
                                CallbackHandler handler = new CallbackHandler(mainLooper, compressTask);
                                new Thread(new ScaleImageRunnable(shareImageUrl, handler, this)).start();
                            }
                        }
                    }
                } else if (bundle.getInt("req_type", 1) == 5) {
                    String localUrl = bundle.getString("imageLocalUrl");
                    // 5242880 bytes is 5 × 1024 × 1024, so files of 5 MiB or more are rejected
                    // with -16. This check does not report to ShareReporter.
                    if (new File(localUrl).length() >= 5242880L) {
                        onError(new UiError(-16,
                                "\u56fe\u7247\u592a\u5927\uff0c\u8bf7\u538b\u7f29\u52305M\u5185\u518d\u5206\u4eab!",
                                null));
                        OpenLog.error("openSDK_LOG.QQShare",
                                "doShareImageToQQ -- error: \u56fe\u7247\u592a\u5927\uff0c\u8bf7\u538b\u7f29\u52305M\u5185\u518d\u5206\u4eab!");
                    } else {
                        // Without an application context, no app-specific cache directory is
                        // available, and the file is shared from its original path.
                        Context appContext = AppContext.context;
                        if (appContext == null) {
                            appContext = null;
                        }
                        File[] externalFilesDirs;
                        File imageDir;
                        if (appContext != null && (externalFilesDirs = appContext.getExternalFilesDirs("Images")) != null
                                && externalFilesDirs.length > 0) {
                            imageDir = externalFilesDirs[0];
                        } else {
                            imageDir = null;
                        }
                        String cacheDirPath;
                        if (imageDir != null) {
                            // The copy target is the app's external Images directory plus
                            // ShareConstants.imageDirName.
                            cacheDirPath = imageDir.getAbsolutePath() + File.separator + ShareConstants.imageDirName;
                        } else {
                            OpenLog.info("openSDK_LOG.QQShare",
                                    "doShareImageToQQ() getExternalFilesDir return null");
                            cacheDirPath = null;
                        }
                        File sourceFile = new File(localUrl);
                        String absolutePath = sourceFile.getAbsolutePath();
                        String name = sourceFile.getName();
                        boolean appSpecificDir = ShareUtils.isAppSpecificDir(absolutePath);
                        OpenLog.info("openSDK_LOG.QQShare",
                                "doShareImageToQQ() check file: isAppSpecificDir=" + appSpecificDir + ",hasSDPermission="
                                        + ShareUtils.hasSdPermission() + ",fileDir=" + absolutePath);
                        ArrayList<String> list = new ArrayList<>(2);
                        String destPath;
                        // Files outside the app-specific directory are copied into the cache
                        // directory when one exists. For example, /sdcard/DCIM/a.jpg becomes
                        // <Images>/<imageDirName>/a.jpg. A missing source or a failed copy falls
                        // back to the original path.
                        if (!appSpecificDir && !TextUtils.isEmpty(cacheDirPath)) {
                            destPath = StringBuilderUtil.appendAll(StringBuilders.newBuilder(cacheDirPath), File.separator, name);
                            File source = new File(absolutePath);
                            boolean copied;
                            if (source.exists()) {
                                try {
                                    copied = ShareUtils.copyFile(source, ShareUtils.prepareFile(destPath));
                                } catch (IOException e) {
                                    String message = StringConcat.concat("copy fail from ", absolutePath, " to ", destPath, " ");
                                    OpenLog.getInstance().log(2, "openSDK_LOG.Util", message, e);
                                    copied = false;
                                }
                            } else {
                                copied = false;
                            }
                            OpenLog.info("openSDK_LOG.Util", "copyFileByCheckPermission() copy success:" + copied);
                            OpenLog.info("openSDK_LOG.QQShare",
                                    "doShareImageToQQ() sd permission not denied. copy to app specific:"
                                            + destPath + ",isSuccess=" + copied);
                            if (!copied) {
                                destPath = absolutePath;
                            }
                        } else {
                            destPath = absolutePath;
                        }
                        // The list always holds two entries: the original absolute path first,
                        // then the path to share. The two are equal when no copy was made.
                        list.add(absolutePath);
                        list.add(destPath);
                        OpenLog.info("openSDK_LOG.QQShare",
                                "doShareImageToQQ() destFilePaths=[" + list.get(0) + ","
                                        + list.get(1) + "]");
                        bundle.putStringArrayList("imageLocalUrlArray", list);
                        qqShare.doShareToQQ(this, bundle, this);
                    }
                } else {
                    // No image step is needed here, so the bundle is handed to QQShare as it is.
                    qqShare.doShareToQQ(this, bundle, this);
                }
            }
            OpenLog.info("openSDK_LOG.QQShare", "shareToMobileQQ() -- end");
        } else {
            try {
                OpenLog.warn("openSDK_LOG.QQShare", "shareToQQ, don't support share, will show download dialog");
                // Without a supported QQ install, a TDialog is shown for a fixed jump URL whose
                // query is the base bundle encoded by HttpUtils.
                Bundle params = qqShare.getBaseBundle();
                StringBuilder builder = new StringBuilder("https://openmobile.qq.com/oauth2.0/m_jump_by_version?");
                if (!TextUtils.isEmpty("")) {
                    params.putString("need_version", "");
                }
                String url = builder.append(HttpUtils.c(HttpUtils.b(params))).toString();
                new TDialog(this, url, token).show();
            } catch (RuntimeException e) {
                OpenLog.logException("openSDK_LOG.QQShare", " shareToQQ, TDialog.show not in main thread", e);
                e.printStackTrace();
                onError(new UiError(-6, "\u6ca1\u6709\u5728\u4e3b\u7ebf\u7a0b\u8c03\u7528\uff01", null));
            }
        }
        OpenLog.info("openSDK_LOG.QQShare", "shareToQQ() -- end.");
    }

    /**
     * Returns 0, so no layout resource id is supplied to the base class.
     */
    @Override
    public final int getContentLayoutId() {
        return 0;
    }
}

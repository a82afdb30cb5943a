/*
 * Sets up an FbWebView as an in-app browser and loads pages into it. The constructor installs a
 * DialogChromeClient, a BrowserWebViewClient that reports back to this controller, zoom settings,
 * a download listener and a lifecycle observer. loadUrl copies selected OkHttp cookies into the
 * WebView cookie store, may add extra query parameters for matching hosts, shows a loading dialog
 * and then loads the page. DialogChromeClient shows JavaScript dialogs as native AlertDialogs and
 * forwards titles to BrowserCallback. DownloadReceiver opens finished downloads through
 * openDownloadedFile, which reads currentUrl to decide whether to close the activity.
 */
package com.vallenix.android.business.common.browser;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.log.logback.ExternalMarker;
import com.vallenix.android.network.cookie.CookieStorage;
import com.vallenix.android.webview.FbWebView;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Cookie;

import unnamed.AppConstants;
import unnamed.BaseChromeClient;
import unnamed.BrowserWebCallback;
import unnamed.BrowserWebViewClient;
import unnamed.BackKeyListener;
import unnamed.CancelListener;
import unnamed.ChromeClientCallback;
import unnamed.CoroutineLauncher;
import unnamed.ConfirmListener;
import unnamed.DownloadListenerImpl;
import unnamed.ExternalLinkHelper;
import unnamed.NeutralListener;
import unnamed.PromptConfirmListener;
import unnamed.PromptNeutralListener;
import unnamed.ReceiveValueCallback;
import unnamed.StringIds;
import unnamed.StringUtils;
import unnamed.StringUtils4;
import unnamed.UserTypes;
import unnamed.ValueSupplier;
import unnamed.WebViewHelper;

public final class BrowserController {

    /**
     * Shared by every controller because it is static; loadUrl calls it only for hosts containing
     * AppConstants.hostKeyword, and a null supplier or an empty result leaves the URL unchanged.
     */
    public static ValueSupplier<String> extraParams;
    /**
     * loadUrl sets this to the raw URL first and to the rewritten URL later, so an empty URL is
     * still recorded even though nothing loads.
     */
    public String currentUrl;
    /**
     * Set by onShowFileChooser to the WebView's pending file-chooser callback, replacing any
     * earlier one.
     */
    public ValueCallback<Uri[]> filePathCallback;
    public DownloadReceiver downloadReceiver;
    public final FbActivity activity;
    public final FbWebView webView;
    /**
     * May be null; onReceivedTitle checks it before forwarding a title.
     */
    public final BrowserCallback listener;

    static {
        ExternalMarker.create("webview");
    }

    public BrowserController(FbActivity activity, FbWebView webView, LifecycleOwner lifecycleOwner,
                            @Nullable ChromeClientCallback callback,
                            BrowserCallback pageEventListener) {

        this.activity = activity;
        this.webView = webView;
        this.listener = pageEventListener;
        // The web view is attached to the lifecycle before the controller's own observer is added,
        // so the web view's observer is registered first.
        webView.attachToLifecycle(lifecycleOwner);
        lifecycleOwner.getLifecycle().addObserver(new BrowserLifecycleObserver(this));

        FbAppConfig.config.getClass();
        // This static WebView call applies to every WebView in the process, not only this one.
        WebView.setWebContentsDebuggingEnabled(false);

        // Compatibility mode lets an HTTPS page load some insecure subresources instead of
        // blocking all of them.
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        BaseChromeClient ch = new DialogChromeClient();
        // The callback is assigned before the client is installed, so no chrome event reaches the
        // client without it; it may be null.
        ch.callback = callback;
        webView.setWebChromeClient(ch);

        BrowserWebViewClient client = new BrowserWebViewClient(activity);
        webView.setWebViewClient(client);

        // Both listeners hold this controller so that page events from the client can reach its
        // fields.
        BrowserWebCallback pageListener = new BrowserWebCallback(this);
        client.pageListener = pageListener;

        BrowserPageCallback pageCallback = new BrowserPageCallback(this);
        client.callback = pageCallback;

        // The helper is built only for what its constructor does to the web view; the instance is
        // not kept.
        new WebViewHelper(this.webView);

        // 支持缩放
        this.webView.getSettings().setSupportZoom(true);
        // 设置出现缩放工具
        this.webView.getSettings().setBuiltInZoomControls(true);
        // 不显示缩放工具
        this.webView.getSettings().setDisplayZoomControls(false);

        // Downloads triggered by the page go to DownloadListenerImpl instead of the WebView's
        // default handling.
        this.webView.setDownloadListener(new DownloadListenerImpl(activity, this.webView));
    }

    @Nullable
    public static FbActivity getFbActivity() {
        // Returns null when there is no top activity or when it is not an FbActivity; the JS
        // dialog callbacks then return false, so WebView uses its default dialogs.
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) return null;
        if (!(activity instanceof FbActivity)) return null;
        return (FbActivity) activity;
    }

    public static void openDownloadedFile(Activity activity, WebView webView, String currentUrl, File file) {
        // A null file comes from DownloadReceiver when the download URI cannot be turned into a
        // file.
        if (file == null) {
            ToastUtils.showShort("当前文件为空");
            return;
        }
        boolean native_app_open_success = false;
        String mime = CoroutineLauncher.getMimeType(file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The MIME type comes from the file itself, so the chooser only offers apps that declare
        // that type.
        intent.setDataAndType(UriUtils.file2Uri(file), mime);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        PackageManager packageManager = activity.getPackageManager();
        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(
                intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        // When apps resolve the intent, read access is granted to each package before launch; when
        // none resolve, the launch is still tried and the catch shows the toast.
        if (resolveInfos.size() > 0) {
            for (ResolveInfo resolveInfo : resolveInfos) {
                if (resolveInfo.activityInfo == null) continue;
                activity.grantUriPermission(
                        resolveInfo.activityInfo.packageName,
                        intent.getData(),
                        Intent.FLAG_GRANT_READ_URI_PERMISSION
                );
            }
            try {
                //有第三方app可以打开
                activity.startActivity(intent);
                native_app_open_success = true;
            } catch (ActivityNotFoundException e) {
                //没有第三方app可以打开
                ToastUtils.showShort("未安装查看此类型文件的应用");
            }
        } else {
            try {
                //有第三方app可以打开
                activity.startActivity(intent);
                native_app_open_success = true;
            } catch (ActivityNotFoundException e) {
                //没有第三方app可以打开
                ToastUtils.showShort("未安装查看此类型文件的应用");
            }
        }
        // If no app could open the file, the external-redirect dialog is shown for the page URL
        // instead.
        if (!native_app_open_success) {
            ExternalLinkHelper.showExternalRedirectDialog(activity, currentUrl, false);
        }
        // This runs whether or not the file opened: if the web view is still showing currentUrl,
        // for example a page that only started the download, the activity is closed.
        if (StringUtils.isEqual(currentUrl, webView.getUrl())) {
            activity.finish();
        }
    }

    public final void loadUrl(@NonNull String url) {
        this.currentUrl = url;
        // An empty URL stops here, after currentUrl was set, so no cookies are synced and no
        // loading dialog is shown.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        CookieStorage cookieStorage = CookieStorage.getInstance();
        List<String> userTypes = UserTypes.userTypes;

        ConcurrentHashMap<String, Cookie> cookies = cookieStorage.cookies;
        boolean hasExpired = false;
        // The scan stops at the first cookie whose expiry is already past, for example expiresAt
        // 1000 ms before now gives timeDiff -1000, and removeExpired then runs once for the whole
        // store.
        Iterator<Cookie> it = cookies.values().iterator();
        while (it.hasNext()) {
            long timeDiff = it.next().expiresAt() - System.currentTimeMillis();
            if (timeDiff < 0) {
                hasExpired = true;
                break;
            }
        }
        if (hasExpired) cookieStorage.removeExpired();

        // Iterating over a copy keeps the filter loop independent of later changes to the
        // concurrent map.
        List<Cookie> cookieList = new ArrayList<>(cookies.values());
        LinkedList<Cookie> target = new LinkedList<>();
        for (Cookie cookie : cookieList) {
            String key = cookie.name();
            // Only cookies whose names appear in UserTypes.userTypes are passed to the WebView.
            if (UserTypes.userTypes.contains(key))
                target.add(cookie);
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        boolean emptyCookies = target.size() == 0;
        // With no matching cookie, every WebView cookie is removed; otherwise cookies are only
        // added or overwritten, and other WebView cookies stay.
        if (emptyCookies)
            cookieManager.removeAllCookies(new ReceiveValueCallback());
        else
            for (Cookie cookie : target) {
                if (cookie == null)
                    continue;
                // Only name, value and domain are written, so path, expiry and secure flags are
                // not carried over; a cookie a=b for host h becomes "a=b; domain=h", set under URL
                // h.
                String cookieStr = cookie.name() + "=" + cookie.value() + "; domain=" + cookie.domain();
                cookieManager.setCookie(cookie.domain(), cookieStr);
            }
        // Flushing writes the cookies to storage before loadUrl below sends the request.
        cookieManager.flush();

        if (!StringUtils.isEmpty(url)) {
            Uri parse = Uri.parse(url);
            String host = parse.getHost();
            if (!StringUtils.isEmpty(host) && host.contains(AppConstants.hostKeyword)) {
                ValueSupplier<String> extraParamsGetter = extraParams;
                String extra = null;
                if (extraParamsGetter != null) {
                    extra = extraParamsGetter.get();
                }
                if (!StringUtils.isEmpty(extra)) {
                    String removed = null;
                    // The fragment is cut off before parameters are added so they land in the
                    // query, then put back after them; "p?x=1#top" keeps "#top" at the end.
                    String fragment = parse.getEncodedFragment();
                    if (fragment != null) {
                        removed = "#" + fragment;
                        url = url.replace(removed, "");
                    }
                    // appendPrefs gets "?" when the URL has no query and "&" when it already has
                    // one.
                    if (StringUtils.isEmpty(parse.getQuery())) {
                        url = StringUtils4.appendPrefs(url, "?", extra);
                    } else {
                        if (!StringUtils.isEmpty(parse.getQueryParameter("app")))
                            extra = extra.replaceFirst("app=.*?&", "");
                        url = StringUtils4.appendPrefs(url, "&", extra);
                    }
                    if (fragment != null) {
                        url = StringUtils4.concat(url, removed);
                    }
                }
            }
        }
        this.currentUrl = url;
        // The loading dialog is shown before the load starts; hiding it is left to the page
        // callbacks.
        this.activity.dialogManager.showLoading(this.activity, this.activity.getString(StringIds.loading));

        this.webView.loadUrl(this.currentUrl);
        // The analytics hook is given the same final URL that the web view has just been asked to
        // load.
        JSHookAop.loadUrl(this.webView, this.currentUrl);
    }

    public static final class TextPair {
        public String title;
        public String url;
    }

    /**
     * Receives page events from the controller's clients; onTitleReceived also passes the web view
     * so one listener can serve several views.
     */
    public interface BrowserCallback {
        void onPageStarted();

        void onTitleReceived(FbWebView webView, String title);

        void onPageFinished();
    }

    public final class DialogChromeClient extends BaseChromeClient {

        public static final int DEFAULT_MODE = 0;

        @Override
        public final boolean onJsAlert(WebView webView, String url, String message, JsResult result) {
            FbActivity activity = getFbActivity();
            if (activity == null) return false;

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder
                    .setTitle("对话框")
                    .setMessage(message)
                    .setPositiveButton("确定", null);

            builder.setOnKeyListener(new BackKeyListener());
            builder.setCancelable(false);
            builder.create().show();
            result.confirm();
            return true;
        }

        @Override
        public final boolean onJsConfirm(WebView webView, String url, String message, JsResult result) {
            FbActivity activity = getFbActivity();
            if (activity == null) return false;

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder
                    .setTitle("对话框")
                    .setMessage(message)
                    .setPositiveButton("确定", new ConfirmListener(result))
                    .setNeutralButton("取消", new NeutralListener(result));

            builder.setOnCancelListener(new CancelListener(result));
            builder.setOnKeyListener(new BackKeyListener());
            builder.create().show();
            return true;
        }

        @Override
        public final boolean onJsPrompt(WebView webView, String url, String message, String defaultText, JsPromptResult result) {
            FbActivity activity = getFbActivity();
            if (activity == null) return false;

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder
                    .setTitle("对话框")
                    .setMessage(message);
            EditText editText = new EditText(activity);
            editText.setSingleLine();
            editText.setText(defaultText);
            builder
                    .setView(editText)
                    .setPositiveButton("确定", new PromptConfirmListener(result, editText))
                    .setNeutralButton("取消", new PromptNeutralListener(result));

            builder.setOnCancelListener(new CancelListener(result));

            builder.setOnKeyListener(new BackKeyListener());
            builder.create().show();
            return true;
        }

        @Override
        public final boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
            return super.onJsBeforeUnload(view, url, message, result);
        }

        @Override
        public final void onReceivedTitle(WebView view, String title) {
            // The title is forwarded after the base class has handled it; a null listener just
            // drops it.
            super.onReceivedTitle(view, title);
            BrowserController controller = BrowserController.this;
            BrowserCallback listener = BrowserController.this.listener;
            if (listener != null) {
                listener.onTitleReceived(controller.webView, title);
            }
        }

        @Override
        public final boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                WebChromeClient.FileChooserParams fileChooserParams) {
            BrowserController controller = BrowserController.this;
            controller.filePathCallback = filePathCallback;
            Intent selectIntent = new Intent(Intent.ACTION_GET_CONTENT);
            selectIntent.addCategory(Intent.CATEGORY_OPENABLE);
            selectIntent.setType("image/*");
            selectIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            controller.activity.startActivityForResult(Intent.createChooser(selectIntent, "Image Chooser"), 100);
            return true;
        }

    }

    public final class DownloadReceiver extends BroadcastReceiver {

        @Override
        public final void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if (StringUtils.isEqual(DownloadManager.ACTION_DOWNLOAD_COMPLETE, intent.getAction())) {

                long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
                DownloadManager dManager1 = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                Uri uri1 = dManager1.getUriForDownloadedFile(downloadId);
                BrowserController.openDownloadedFile(
                        BrowserController.this.activity,
                        BrowserController.this.webView,
                        BrowserController.this.currentUrl,
                        UriUtils.uri2File(uri1)
                );
            }
        }
    }
}

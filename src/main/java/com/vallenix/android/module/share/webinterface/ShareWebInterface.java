/*
 * Bridges a web page's share request to the app's share sheet. Page script passes a JSON string to
 * share, which parses it into ShareInfoWithShareType and hands it on the UI thread to a callback.
 * By default that callback stores the info in a Bundle and adds one WebShareFragment to the
 * browser's activity. The fragment reads the info back to choose which targets to offer,
 * translating web codes to app codes, and wraps each target's listener in WebShareResultHandler.
 */
package com.vallenix.android.module.share.webinterface;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.ArrayUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.vallenix.android.business.common.browser.BrowserController;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.share.ShareFragment;
import com.vallenix.android.module.share.ShareInfo;
import com.vallenix.android.module.share.ShareListener;
import com.vallenix.android.webview.JsMethodManager;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import unnamed.CollectionUtils;
import unnamed.ContextDelegate;
import unnamed.EventReporter;
import unnamed.ExceptionLogger;
import unnamed.JsonUtils;
import unnamed.ResultListener;
import unnamed.ShareDelegate;

public class ShareWebInterface extends JsMethodManager.JsMethod {

    private final ResultListener<ShareInfoWithShareType> shareCallback;

    @Override
    public String getJsClassName() {
        return NAME;
    }

    public static final String NAME = "Share";

    public ShareWebInterface(final WebView webView) {
        // The default callback opens the share dialog; the other constructor takes any listener
        // instead.
        this(webView, shareInfo -> showShareDialog(shareInfo));
    }

    public ShareWebInterface(final WebView webView, final ResultListener<ShareInfoWithShareType> shareCallback) {
        super(webView);
        this.shareCallback = shareCallback;
    }

    @JavascriptInterface
    public void share(final String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        final ShareInfoWithShareType shareInfo = JsonUtils.fromJson(json, ShareInfoWithShareType.class);
        ThreadUtils.runOnUiThread(() -> shareCallback.accept(shareInfo));
    }

    public static class ShareInfoWithShareType extends ShareInfo {
        // 是否用圈子分享
        private boolean enableCircle;

        private int[] shareTypes;

        /**
         * Returns the raw array when it is null or empty, so callers must check for that.
         * Otherwise each web code is mapped through webShareTypeToAppShareType, unknown codes are
         * dropped and order is kept: web [4, 9, 0] gives app [5, 0]. Only when every code was
         * unknown and enableCircle is set does it return the fixed default list.
         */
        public int[] getShareTypes() {
            // 入参传值
            if (ArrayUtils.isEmpty(shareTypes)) {
                return shareTypes;
            }
            // 入参映射
            LinkedList<Integer> appShareTypes = new LinkedList<>();
            for (int i = 0; i < shareTypes.length; i++) {
                if (webShareTypeToAppShareType.containsKey(shareTypes[i])) {
                    appShareTypes.add(webShareTypeToAppShareType.get(shareTypes[i]));
                }
            }
            int[] targets = new int[appShareTypes.size()];
            for (int i = 0; i < targets.length; i++) {
                targets[i] = appShareTypes.get(i);
            }
            // 默认值
            if (CollectionUtils.isEmpty(appShareTypes) && isEnableCircle()) {
                return new int[]{
                        5,
                        0, 1, 2,
                        4
                };
            }
            return targets;
        }

        /**
         * web(0, 1, 2, 3, 4, 5) -> app(0, 1, 2, 3, 5, 4)
         */
        private static final Map<Integer, Integer> webShareTypeToAppShareType = new HashMap<Integer, Integer>() {{
            put(0, 0);
            put(1, 1);
            put(2, 2);
            put(3, 3);
            put(4, 5);
            put(5, 4);
            put(6, 6);
            put(-1, 100);
        }};

        public boolean isEnableCircle() {
            return enableCircle;
        }
    }

    public static class WebShareFragment extends ShareFragment {
        @Override
        public final int[] getShareTypes2() {
            // Reads back what showShareDialog stored under the ShareInfo class name; the arguments
            // must already be set.
            ShareInfoWithShareType shareInfo = (ShareInfoWithShareType) getArguments()
                    .getSerializable(ShareInfo.class.getName());
            if (null == shareInfo) {
                return super.getShareTypes2();
            }
            // A null or empty mapped list falls through: with enableCircle the same five-code
            // default is offered, otherwise the parent's list is used.
            if (!ArrayUtils.isEmpty(shareInfo.getShareTypes())) {
                return shareInfo.getShareTypes();
            }
            if (shareInfo.isEnableCircle()) {
                return new int[]{5, 0, 1, 2, 4};
            }
            return super.getShareTypes2();
        }

        @Override
        public final ShareDelegate.Callback createShareListener(final int shareType) {
            return new WebShareResultHandler(
                    (ShareListener) super.createShareListener(shareType));
        }
    }

    /**
     * Nothing is shown when no browser activity is available; the fragment is added on that
     * activity's UI thread.
     */
    private static void showShareDialog(final ShareInfoWithShareType shareInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(ShareInfo.class.getName(), shareInfo);
        FbActivity activity = BrowserController.getFbActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> showShareFragment(activity, bundle));
    }

    private static void showShareFragment(final FbActivity activity, Bundle bundle) {
        ContextDelegate delegate = new ContextDelegate(activity);
        FragmentActivity host = delegate.activity;
        String tag = WebShareFragment.class.getSimpleName();
        try {
            // A fragment is added only when none with this tag exists, so repeated share calls do
            // not stack dialogs.
            if (delegate.getActivity().getSupportFragmentManager().findFragmentByTag(tag) == null) {
                Fragment fragment = WebShareFragment.class.newInstance();
                if (bundle == null) {
                    bundle = new Bundle();
                }
                bundle.putInt("component_hash", host.hashCode());
                fragment.setArguments(bundle);
                FragmentTransaction transaction = delegate.getActivity().getSupportFragmentManager().beginTransaction();
                // Dialogs are added without a container view
                if (fragment instanceof DialogFragment) {
                    transaction.add(fragment, tag);
                } else {
                    transaction.add(android.R.id.content, fragment, tag);
                }
                // Tolerating state loss keeps a late commit from throwing; executing pending
                // transactions at once makes the tag visible to the next call.
                transaction.commitAllowingStateLoss();
                FragmentManager manager = host.getSupportFragmentManager();
                manager.executePendingTransactions();
            }
        } catch (Exception e) {
            // Failures, including reflective instantiation, are logged and reported with the
            // fragment class name rather than thrown.
            ExceptionLogger.log(delegate, e);
            Map<String, String> params = Collections.singletonMap("clazz", WebShareFragment.class.getName());
            EventReporter.getInstance().report("fb_context_delegate_show_fragment_exception_catched", e.toString(), params);
        }
    }
}

/*
 * Opens the in-app browser through a deep link to one of the app's pages. The test then calls each
 * method of the hybridCommon and hybridFile objects registered on its WebView, as the page's
 * script would. Each call is checked by its effect: the clipboard, a local broadcast, an external
 * browser intent after a confirm dialog, a DownloadManager request, the PDF route, the file
 * chooser's result handed back to the page, and finally the browser finishing. The calls run in
 * one sequence on one browser, and the page is marked loaded before the external-browser call.
 */
package com.wuniuedu.android.math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.vallenix.downloader.singlefile.SingleFileRouter;
import com.vallenix.android.webview.HybridCommonJs;
import com.vallenix.android.webview.HybridFileJs;
import com.vallenix.android.wuniu.base.browser.WebBrowserActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import unnamed.LocalBroadcast;

/**
 * The in-app browser, opened by a link to one of the app's pages, gives the page its bridges
 * (hybridCommon, hybridFile) and its file chooser; the page calls each as its script would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BrowserBridgeTest {
    /**
     * A page on one of the app's own hosts, with its own query, so extra parameters are appended
     * after it.
     */
    private static final String PAGE = "https://spa.learnhub.example/sample-h5-v2/mall?viewfrom=app";

    /**
     * Searches the view tree depth first and returns the first WebView found, or null if there is
     * none.
     */
    static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void thePageCallsEachBridgeAndTheFileChooser() {
        SignInTest.startApp();
        // The page URL is encoded so that its own query survives as the single url parameter of
        // the deep link.
        Intent browserIntent = EntryTest.open("wuniu://app/browser?url=" + Uri.encode(PAGE));
        WebBrowserActivity browser = Robolectric.buildActivity(WebBrowserActivity.class, browserIntent).setup().get();
        WebView web = webView(browser.getWindow().getDecorView());
        // the app's own pages get the app's common query parameters after their own
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(PAGE));
        HybridCommonJs common = (HybridCommonJs) shadowOf(web).getJavascriptInterface("hybridCommon");
        HybridFileJs file = (HybridFileJs) shadowOf(web).getJavascriptInterface("hybridFile");
        Application app = RuntimeEnvironment.getApplication();

        common.addToClipboard("题目 42");
        assertEquals("题目 42", ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());

        List<String> refreshed = new ArrayList<>();
        // The receiver is registered before backRefresh is called, and the main looper is then
        // idled, so exactly one refresh broadcast is counted.
        LocalBroadcast.getInstance(app).register(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                refreshed.add(intent.getAction());
            }
        }, new IntentFilter("broadcast.hybrid.common.back.refresh"));
        common.backRefresh();
        ShadowLooper.idleMainLooper();
        assertEquals(1, refreshed.size());

        // a third party's page opens in the system's browser once the user confirms (the page has
        // loaded, so no loading dialog holds the confirmation back)
        shadowOf(web).getWebViewClient().onPageFinished(web, PAGE);
        ShadowLooper.idleMainLooper();
        common.openSystemBrowser("https://example.org/page");
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Pressing the confirm dialog's positive button is what lets the external intent be
        // started.
        confirm.findViewById(unnamed.ViewIds2.dialog_positive_btn).performClick();
        Intent external = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, external.getAction());
        assertEquals("https://example.org/page", external.getDataString());

        // The second argument is a Content-Disposition header; the call queues a single
        // DownloadManager request for the URL.
        file.download("https://depot.learnhub.example/files/sample.pdf", "attachment; filename=\"sample.pdf\"");
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals("https://depot.learnhub.example/files/sample.pdf",
                shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());

        // the PDF route's downloader (SingleFileRouter) takes the page's url
        file.openPdf("https://depot.learnhub.example/files/sample.pdf");
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(SingleFileRouter.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://depot.learnhub.example/files/sample.pdf", opened.getStringExtra("url"));

        // the page's <input type=file>: the chooser's pick comes back to the page (request 100)
        Uri[][] chosen = new Uri[1][];
        // A one-element array holds the result, because the lambda can only capture an effectively
        // final variable.
        ValueCallback<Uri[]> page = value -> chosen[0] = value;
        // The chooser is opened with null params, and the browser starts its pick activity for
        // result.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, page, null);
        org.robolectric.shadows.ShadowActivity.IntentForResult chooser = shadowOf(browser).getNextStartedActivityForResult();
        assertEquals(100, chooser.requestCode);
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // Delivers the pick back to the browser with the same request code, and the browser passes
        // the Uri on to the page's callback.
        shadowOf(browser).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertNotNull(chosen[0]);
        assertEquals(picked, chosen[0][0]);

        // back() closes the browser; idling the main looper lets the finish take effect.
        common.back();
        ShadowLooper.idleMainLooper();
        assertTrue(browser.isFinishing());
    }
}

/*
 * Web client callback that shows the activity's loading indicator when a page starts and dismisses
 * it when the page finishes, both through the activity's dialog manager.
 */
package unnamed;

import android.webkit.WebView;

import com.vallenix.android.kefu.udesk.home.KefuWebActivity;

public final class KefuWebViewClient implements WebClient.WebClientCallback {

    public final KefuWebActivity activity;

    public KefuWebViewClient(KefuWebActivity kefuWebActivity) {
        this.activity = kefuWebActivity;
    }

    @Override
    final public void onPageFinished(WebView webView, String s) {
        int n = KefuWebActivity.DEFAULT_INDEX;
        this.activity.dialogManager.dismissLoading();
    }

    @Override
    final public void onPageStarted(WebView webView, String s) {
        int n = KefuWebActivity.DEFAULT_INDEX;
        // The loading indicator is shown with an empty message.
        this.activity.dialogManager.showLoading(this.activity, "");
    }
}

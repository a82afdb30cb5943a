/*
 * Sends a WebView's link decisions to an optional redirect handler, and its page start and finish
 * events to an optional listener. Both fields are set after construction and may stay null.
 */
package unnamed;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.vallenix.android.common.activity.FbActivity;

/**
 * A page's WebViewClient: links the WebView cannot load go to redirectHandler, page starts and ends
 * to pageListener.
 */
public class CallbackWebViewClient extends WebViewClient {
    public final FbActivity activity;
    public WebViewRedirectHandler redirectHandler;
    public WebClient.WebClientCallback pageListener;

    public CallbackWebViewClient(FbActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // With no handler, or when the handler returns false, the WebView loads the URL itself;
        // true means the link was taken and is not loaded.
        return redirectHandler != null && redirectHandler.handle(url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The base callback runs first, then the listener, if one is set.
        super.onPageStarted(view, url, favicon);
        if (pageListener != null) {
            pageListener.onPageStarted(view, url);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (pageListener != null) {
            pageListener.onPageFinished(view, url);
        }
    }
}

package unnamed;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A WebViewClient that tells its callback when a page starts and finishes loading.
 */
public class BaseWebViewClient extends WebViewClient {

    /** Told of page loads; may be null. */
    public interface WebClientCallback {
        void onPageStarted(WebView view, String url);

        void onPageFinished(WebView view, String url);
    }

    public WebClientCallback callback;

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (callback != null) {
            callback.onPageStarted(view, url);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (callback != null) {
            callback.onPageFinished(view, url);
        }
    }
}

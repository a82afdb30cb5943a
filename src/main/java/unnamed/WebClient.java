package unnamed;

import android.webkit.WebView;

/** What a page's WebViewClient tells its listener. */
public final class WebClient {

    private WebClient() {
    }

    public interface WebClientCallback {
        void onPageStarted(WebView webView, String url);

        void onPageFinished(WebView webView, String url);
    }
}

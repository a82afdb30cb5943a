package unnamed;

import android.webkit.CookieManager;
import android.webkit.WebView;

/**
 * Lets the browser's WebView keep cookies, third-party ones included, so the session cookies the
 * browser copies in reach the app's pages and what they embed.
 */
public final class WebViewHelper {
    public WebViewHelper(WebView webView) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setAcceptThirdPartyCookies(webView, true);
    }
}

package unnamed;

import android.webkit.WebView;

/** The screen around a browser WebView: told how far the page has loaded. */
public interface ChromeClientCallback {
    void onProgressChanged(WebView view, int newProgress);
}

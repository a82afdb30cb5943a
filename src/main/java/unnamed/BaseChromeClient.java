package unnamed;

import android.webkit.WebView;

/** The browser's WebChromeClient: hands the load progress to its callback, if any. */
public class BaseChromeClient extends FbWebChromeClient {
    public ChromeClientCallback callback;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (callback != null) {
            callback.onProgressChanged(view, newProgress);
        }
    }
}

package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.vallenix.android.common.activity.FbActivity;

/**
 * The browser page around its WebView: the page shows once it has loaded, so a half-drawn page
 * does not show under the loading dialog.
 */
public final class BrowserUI implements ChromeClientCallback {
    public final FbActivity activity;
    public final ViewGroup content;
    public final ViewGroup webViewContainer;

    public BrowserUI(FbActivity activity, ViewGroup content, ViewGroup webViewContainer) {
        this.activity = activity;
        this.content = content;
        this.webViewContainer = webViewContainer;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        webViewContainer.setVisibility(newProgress < 100 ? View.INVISIBLE : View.VISIBLE);
    }
}

package unnamed;

import android.content.Context;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

/**
 * The in-app browser's WebViewClient: a link the page listener takes (an in-app route) does not
 * load; the rest is handled as by FbWebViewClient.
 */
public final class BrowserWebViewClient extends FbWebViewClient {
    public BrowserWebCallback pageListener;

    public BrowserWebViewClient(Context context) {
        super(context);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (pageListener != null && pageListener.onOpenUrl(request.getUrl().toString())) {
            return true;
        }
        return super.shouldOverrideUrlLoading(view, request);
    }
}

package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Links a WebView does not load itself (tel:, mailto:, other apps' schemes) open in the app that
 * handles them; http and https stay in the WebView.
 */
public final class WebViewRedirectHandler {
    private final Activity activity;

    public WebViewRedirectHandler(Activity activity) {
        this.activity = activity;
    }

    /** True when the link was handed to another app (or nothing can open it). */
    public boolean handle(String url) {
        Uri uri = url == null ? null : Uri.parse(url);
        if (uri == null || "http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
            return false;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            AppLogger.logger.warn("no app for " + url);
        }
        return true;
    }
}

package unnamed;

import android.net.Uri;

import com.vallenix.android.business.common.browser.BrowserController;

/**
 * Links from the browser's page that are the app's own routes: a link whose path the router knows
 * opens that screen instead of loading in the page.
 */
public final class BrowserWebCallback {
    private final BrowserController browser;

    public BrowserWebCallback(BrowserController browser) {
        this.browser = browser;
    }

    /** True when the link was opened as a route. */
    public boolean onOpenUrl(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            return false;
        }
        return Router.getInstance().find(uri.getPath()) != null
                && Router.getInstance().open(browser.activity, url, 0);
    }
}

package unnamed;

import android.webkit.WebChromeClient;

/** The app's WebChromeClient: the platform's behaviour (JS dialogs, progress, titles). */
public class FbWebChromeClient extends WebChromeClient {
}

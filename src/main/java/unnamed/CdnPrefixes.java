package unnamed;

import com.vallenix.android.common.FbAppConfig;

/**
 * The scheme the app's hosts are reached with: "http://" on the dev server, "https://" otherwise.
 */
public final class CdnPrefixes {

    private CdnPrefixes() {
    }

    public static String getPrefix() {
        return FbAppConfig.config.isDev() ? "http://" : "https://";
    }
}

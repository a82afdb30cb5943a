package unnamed;

import com.vallenix.android.business.tiku.common.logic.CdnConfig;

/**
 * The CDN config fetched at start (CdnConfigObserver): the hosts that question images and
 * formula images are loaded from (UbbImageResolver). Null until the reply arrives.
 */
public final class CdnConfigHolder {
    public static volatile CdnConfig cdnConfig;

    private CdnConfigHolder() {
    }
}

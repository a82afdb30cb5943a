package unnamed;

import com.vallenix.android.log.logback.ExternalMarker;

/**
 * The device's OAID (advertising id) once known, cached in pref oaid/oaid. UniApplication starts
 * the fetch (OaidInitTask) once, after privacy consent; initialized is set under this object's
 * lock.
 */
public final class OaidManager {

    public static final ExternalMarker marker = ExternalMarker.create("oaid");

    private static final OaidManager instance = new OaidManager();

    public boolean initialized;
    public volatile String oaid = "";

    public static OaidManager getInstance() {
        return instance;
    }
}

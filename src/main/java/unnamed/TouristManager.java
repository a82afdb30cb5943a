package unnamed;

/**
 * The tourist session: the token of a tourist login, kept until an account login replaces it.
 */
public final class TouristManager {

    private static final TouristManager instance = new TouristManager();

    public static TouristManager getInstance() {
        return instance;
    }

    /** "" when the session is not a tourist's. */
    public String getTouristToken() {
        return PrefsCache.get("business.common.pref", "tourist.token", "");
    }
}

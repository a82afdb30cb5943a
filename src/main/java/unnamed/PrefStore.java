package unnamed;

import android.content.SharedPreferences;

/** One named SharedPreferences file of the app, as PrefsCache opens it. */
public final class PrefStore {
    public final SharedPreferences preferences;

    private PrefStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static PrefStore get(String name) {
        return new PrefStore(PrefsCache.getPrefs(name));
    }
}

/*
 * Key whose equality and hash depend only on key; version plays no part in either.
 */
package unnamed;

import android.text.TextUtils;

public final class StringKey {
    public int version = 0;
    public String key = "";

    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;
        if (obj instanceof StringKey) {
            StringKey tmp = (StringKey) obj;
            // An object with an empty key equals nothing, not even itself. A non-empty key matches
            // any StringKey with the same text.
            if (TextUtils.isEmpty(tmp.key)) return false;
            return tmp.key.equals(this.key);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return key == null ? 0 : key.hashCode();
    }

}

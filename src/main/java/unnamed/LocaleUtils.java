/*
 * Returns the first, highest-priority locale of a LocaleList; for an empty list, get(0) returns
 * null.
 */
package unnamed;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleUtils {
    public static Locale getFirstLocale(LocaleList localeList) {
        return localeList.get(0);
    }
}

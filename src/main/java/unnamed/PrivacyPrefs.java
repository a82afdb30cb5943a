/*
 * Reads the stored privacy-agreement flag, passing false as the default.
 */
package unnamed;

public final class PrivacyPrefs {
    public static boolean isPrivacyAgreed() {
        return PrefsCache.get("business.common.pref", "key_user_privacy_dialog_agreed", Boolean.FALSE).booleanValue();
    }
}

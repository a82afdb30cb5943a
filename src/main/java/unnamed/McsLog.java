/*
 * Logging helpers that share one tag and prefix, each gated by a global switch and a per-level
 * switch, plus a brand-name text substitution.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import kotlin.text.Regex;

public final class McsLog {
    public static boolean logDebugEnabled = true;
    public static boolean logErrorEnabled = true;
    public static boolean logEnabled = true;

    public static final String replaceBrandName(String str) {
        boolean empty = true;
        // Null or empty input returns an empty string.
        if (str != null && str.length() != 0) {
            empty = false;
        }
        if (empty) {
            return "";
        }
        if (!TextUtils.equals("brandone", "brandtwo")) {
            return str;
        }
        // Replaces every match of the brand pattern with the app's company_name string resource.
        return new Regex("SampleBrand").replace(str, com.blankj.utilcode.util.Utils.getApp().getString(BrandStrings.company_name));
    }

    public static void logDebug(String str) {
        // Output needs both the level flag and the global flag to be true; clearing either one
        // silences it.
        if (logDebugEnabled && logEnabled) {
            Log.d("mcssdk---", "MCS-->" + str);
        }
    }

    public static void logError(String str) {
        if (logErrorEnabled && logEnabled) {
            Log.e("mcssdk---", "MCS-->" + str);
        }
    }

    public static void logFailure(String failureMsg) {
        if (logErrorEnabled && logEnabled) {
            Log.e("mcssdk---", "MCS-->" + failureMsg);
        }
    }
}

package unnamed;

import com.wuniuedu.android.math.R;

/**
 * String resources that the code reads from this table, taken from the generated R, and the
 * two-part string join that Kotlin string templates compile to.
 */
public final class Strings {
    public static final int kefu_get_information_prompt = R.string.kefu_get_information_prompt;

    private Strings() {
    }

    /** Joins the two values as a string template does; null is written as "null". */
    public static String concat(Object first, Object second) {
        return String.valueOf(first) + second;
    }
}

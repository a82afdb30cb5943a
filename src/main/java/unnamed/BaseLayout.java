package unnamed;

import com.wuniuedu.android.math.R;

/**
 * Layout resources that the code reads from this table, taken from the generated R.
 */
public final class BaseLayout {
    public static final int activity_web_browser = R.layout.activity_web_browser;

    private BaseLayout() {
    }
}

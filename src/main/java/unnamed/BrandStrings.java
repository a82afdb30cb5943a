package unnamed;

import com.wuniuedu.android.math.R;

/**
 * String resources that the code reads from this table, taken from the generated R.
 */
public final class BrandStrings {
    public static final int company_name = R.string.company_name;

    private BrandStrings() {
    }
}

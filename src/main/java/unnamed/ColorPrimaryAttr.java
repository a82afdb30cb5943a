package unnamed;

import com.wuniuedu.android.math.R;

/**
 * The attribute that PrimaryColorAttrs reads from this table, taken from the generated R.
 */
public final class ColorPrimaryAttr {
    public static final int colorPrimary = R.attr.colorPrimary;
}

package unnamed;

import com.wuniuedu.android.math.R;

/**
 * The view tag id that ChildrenAlphaProperty reads from this table, taken from the generated R.
 */
public final class MaterialIds {
    public static final int mtrl_internal_children_alpha_tag = R.id.mtrl_internal_children_alpha_tag;
}

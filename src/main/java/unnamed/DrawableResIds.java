package unnamed;

import com.wuniuedu.android.math.R;

/**
 * Drawable resources that the code reads from this table, taken from the generated R.
 */
public final class DrawableResIds {
    public static final int dialog_bg = R.drawable.dialog_bg;
    public static final int loading_dialog_anim = R.drawable.loading_dialog_anim;

    private DrawableResIds() {
    }
}

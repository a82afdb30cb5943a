package unnamed;

import com.wuniuedu.android.math.R;

/**
 * Drawable resources that the code reads from this table, taken from the generated R.
 */
public final class UbbDrawables {
    public static final int ubb_default_audio = R.drawable.ubb_default_audio;

    private UbbDrawables() {
    }
}

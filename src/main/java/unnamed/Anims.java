package unnamed;

import com.wuniuedu.android.math.R;

/** Animation resources that the code reads from this table, taken from the generated R. */
public final class Anims {
    public static final int activity_in = R.anim.activity_in;
    public static final int activity_out = R.anim.activity_out;

    private Anims() {
    }
}

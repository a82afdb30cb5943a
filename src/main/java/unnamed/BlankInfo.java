package unnamed;

import com.vallenix.android.ubb.render.inputrenders.BlankStyle;

/**
 * A fill-in blank of the markup ([fblank]): its state, its answer text, and its width.
 */
public final class BlankInfo {
    public BlankStyle state = BlankStyle.IDLE;
    public String text;
    public BlankSpec span;
}

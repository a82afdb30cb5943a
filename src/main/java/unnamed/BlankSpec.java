package unnamed;

/**
 * The width of a blank, in CJK characters ([fblank=4]); 0 leaves the default width.
 */
public final class BlankSpec {
    public final int multiplier;

    public BlankSpec(int multiplier) {
        this.multiplier = multiplier;
    }
}

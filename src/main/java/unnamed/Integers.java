package unnamed;

/** Integer resources that the code reads from this table, as values. */
public final class Integers {
    public static final int pick_image_album_span = 4;

    private Integers() {
    }
}

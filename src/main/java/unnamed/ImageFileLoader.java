package unnamed;

/**
 * Loads a share's remote image into a local file. The first commit keeps no body for the load:
 * its one caller, the QQ share host, throws for a remote image.
 */
public final class ImageFileLoader {
    public static final ImageFileLoader INSTANCE = new ImageFileLoader();

    private ImageFileLoader() {
    }
}

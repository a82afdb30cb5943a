package unnamed;

/** Receives what ImageSaver saved: the file, or null when nothing was saved. */
public interface SaveCallback {
    void accept(Object file);
}

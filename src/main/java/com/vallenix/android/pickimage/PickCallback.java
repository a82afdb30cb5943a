package com.vallenix.android.pickimage;

import java.util.ArrayList;
import java.util.List;

/** The picking page's selection, which the album grid reads and changes. */
public interface PickCallback {
    /** The selection's own copy of image (it carries the 1-based index), or null if unselected. */
    Image findSelectedImage(Image image);

    void toggleImage(Image image);

    ArrayList<Image> getSelectedImages();

    void setSelectedImages(List<Image> images);

    boolean isSelectionFull();

    default boolean reachedLimit() {
        return isSelectionFull();
    }
}

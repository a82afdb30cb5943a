/*
 * Closes the image viewer when an image is tapped: onClick ignores its Void argument and pops the
 * back stack of the fragment it was built with.
 */
package unnamed;

import com.vallenix.android.pickimage.ClickHandler;
import com.vallenix.android.pickimage.ViewImagesFragment;

/** A tap on an image closes the viewer fragment. */
public final class FragmentImageClickHandler implements ClickHandler<Void> {
    public final ViewImagesFragment fragment;

    public FragmentImageClickHandler(ViewImagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(Void value) {
        fragment.popBackStack();
    }
}

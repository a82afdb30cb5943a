package unnamed;

import com.github.piasy.biv.view.ImageShownCallback;

/** BigImageView's shown-image callback, where neither event needs handling. */
public interface ImageShownListener extends ImageShownCallback {
    @Override
    default void onThumbnailShown() {
    }

    @Override
    default void onMainImageShown() {
    }
}

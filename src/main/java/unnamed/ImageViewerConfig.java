package unnamed;

import com.github.piasy.biv.BigImageViewer;
import com.github.piasy.biv.loader.ImageLoader;

/** The loader every BigImageView uses; making one installs its loader in BigImageViewer. */
public final class ImageViewerConfig {
    public static ImageViewerConfig instance;

    public final ImageLoader imageLoader;

    public ImageViewerConfig(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        BigImageViewer.initialize(imageLoader);
    }
}

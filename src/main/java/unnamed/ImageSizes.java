/*
 * Abstract holder of three non-null sizes, one each for image capture, preview and video;
 * subclasses supply them.
 */
package unnamed;

import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(21)
public abstract class ImageSizes {
    @NonNull
    public abstract Size getImageCaptureSize();

    @NonNull
    public abstract Size getPreviewSize();

    @NonNull
    public abstract Size getVideoSize();
}

/*
 * Decoder that accepts every source and wraps a Drawable source in a WrappedDrawableResource,
 * ignoring the requested sizes and options.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

public final class DrawableDecoder implements SourceDecoder {
    @Override
    public final boolean handles(@NonNull Object source, @NonNull LoadOptions loadOptions) throws IOException {
        return true;
    }

    @Nullable
    @Override
    public final TransformResult decode(@NonNull Object source, int i, int i2, @NonNull LoadOptions loadOptions) throws IOException {
        // A source that is not a Drawable throws ClassCastException, and a null source yields
        // null.
        Drawable drawable = (Drawable) source;
        return drawable != null ? new WrappedDrawableResource(drawable) : null;
    }
}

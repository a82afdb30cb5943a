/*
 * Holds the header parsers, thumbnail source, byte array pool and content resolver passed to its
 * constructor.
 */
package unnamed;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.ArrayList;
import java.util.List;

public final class ImageHeaderRegistry {
    public final ThumbnailSource source;
    public final ByteArrayPool arrayPool;
    public final ContentResolver contentResolver;
    public final List<ImageHeaderParser> parsers;

    static {
        // The static initializer builds a FileResolver and discards it, so its only effect is
        // whatever that constructor does.
        new FileResolver();
    }

    public ImageHeaderRegistry(ArrayList parsers, ThumbnailSource source, ByteArrayPool arrayPool, ContentResolver contentResolver) {
        this.source = source;
        this.arrayPool = arrayPool;
        this.contentResolver = contentResolver;
        this.parsers = parsers;
    }
}

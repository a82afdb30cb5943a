/*
 * Decodes an ImageDecoder.Source into a Bitmap. The requested width, height and options go to a
 * SizeHeaderListener passed to ImageDecoder.decodeBitmap, and the bitmap is returned in a
 * BitmapResult together with this decoder's single pool adapter. Both generic overrides cast their
 * argument to ImageDecoder.Source, so callers must pass only sources.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.io.IOException;

/**
 * A {@link ResourceDecoder} that decodes to {@link Bitmap Bitmaps} using {@link android.graphics.ImageDecoder}.
 *
 * <p>Should only be used on API 28+.
 */
@RequiresApi(Build.VERSION_CODES.P)
public final class BitmapImageDecoder implements ResourceDecoder {
  public final BitmapPoolAdapter pool = new BitmapPoolAdapter();

  public final BitmapResult decode(@NonNull ImageDecoder.Source source, int width, int height, @NonNull LoadOptions options) throws IOException {
    Bitmap result = ImageDecoder.decodeBitmap(source, new SizeHeaderListener(width, height, options));

    // Building the log message costs a string per decode, so it runs only when verbose logging is
    // enabled for this tag.
    if (Log.isLoggable("BitmapImageDecoder", Log.VERBOSE)) {
      Log.v("BitmapImageDecoder", "Decoded [" + result.getWidth() + "x" + result.getHeight() + "] for [" + width + "x" + height + "]");
    }

    return new BitmapResult(result, pool);
  }

  @Override
  public final boolean handles(@NonNull Object o, @NonNull LoadOptions options) throws IOException {
    // An argument of any other type fails here with ClassCastException; every source is accepted.
    ImageDecoder.Source source = (ImageDecoder.Source) o;
    return true;
  }

  @Override
  public final TransformResult decode(@NonNull Object o, int width, int height, @NonNull LoadOptions options) throws IOException {
    return decode((ImageDecoder.Source) o, width, height, options);
  }
}

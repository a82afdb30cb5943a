/*
 * Downscales a bitmap so neither side exceeds a pixel limit, then, when a byte limit is given,
 * re-encodes it as JPEG at the highest quality found to fit and decodes those bytes into a new
 * bitmap. The single static method does both steps in that order. The bitmap passed in may be
 * recycled, by the scaling step or after encoding, so callers should not reuse it once it has been
 * handed over.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.blankj.utilcode.util.ImageUtils;

import java.io.ByteArrayOutputStream;

public final class BitmapCompressor {
    public static Bitmap scaleAndCompress(Bitmap bitmap, long j, int i) {
        byte[] byteArray;
        // Scaling runs only for a positive limit when a side exceeds it. The factor fits the
        // longer side: a 2000x1000 bitmap with i = 500 gets min(0.25, 0.5) = 0.25, which gives
        // 500x250.
        if (i > 0 && (bitmap.getWidth() > i || bitmap.getHeight() > i)) {
            float f = i * 1.0f;
            float min = Math.min(f / bitmap.getWidth(), f / bitmap.getHeight());
            if (ImageUtils.a(bitmap)) {
                bitmap = null;
            } else {
                Matrix matrix = new Matrix();
                matrix.setScale(min, min);
                Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                // The source is recycled only when createBitmap returned a distinct object, so the
                // bitmap that is kept is never freed.
                if (!bitmap.isRecycled() && createBitmap != bitmap) {
                    bitmap.recycle();
                }
                bitmap = createBitmap;
            }
        }
        // A byte limit of zero or less means no size limit, so the possibly scaled bitmap is
        // returned without re-encoding.
        if (j <= 0) {
            return bitmap;
        }
        if (!ImageUtils.a(bitmap) && j > 0) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
            bitmap.compress(compressFormat, 100, byteArrayOutputStream);
            // If full quality already fits the limit, those bytes are used and no search runs.
            if (byteArrayOutputStream.size() <= j) {
                byteArray = byteArrayOutputStream.toByteArray();
            } else {
                byteArrayOutputStream.reset();
                bitmap.compress(compressFormat, 0, byteArrayOutputStream);
                // When even quality 0 is not below the limit, the quality 0 bytes are kept as the
                // smallest encoding, even though they can exceed j.
                if (byteArrayOutputStream.size() < j) {
                    // Binary search for the highest quality that fits into the size limit.
                    int i2 = 100;
                    int i3 = 0;
                    int i4 = 0;
                    while (true) {
                        if (i3 >= i2) {
                            break;
                        }
                        // Each probe halves the quality range. If quality 50 is too large, the
                        // range becomes 0..49 and the next probe is 24.
                        i4 = (i3 + i2) / 2;
                        byteArrayOutputStream.reset();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, i4, byteArrayOutputStream);
                        int size = byteArrayOutputStream.size();
                        if (size != j) {
                            if (size > j) {
                                i2 = i4 - 1;
                            } else {
                                i3 = i4 + 1;
                            }
                        } else {
                            break;
                        }
                    }
                    // When the last probe moved the upper bound down, the stream holds that
                    // too-large encoding, so it is re-encoded at the lower bound i3.
                    if (i2 == i4 - 1) {
                        byteArrayOutputStream.reset();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, i3, byteArrayOutputStream);
                    }
                    byteArray = byteArrayOutputStream.toByteArray();
                } else {
                    byteArray = byteArrayOutputStream.toByteArray();
                }
            }
            // Only the encoded bytes are decoded into the returned bitmap, so the source is
            // recycled here.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
        } else {
            // BitmapFactory returns null when it cannot decode, so this empty array makes the
            // method return null.
            byteArray = new byte[0];
        }
        return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
    }
}

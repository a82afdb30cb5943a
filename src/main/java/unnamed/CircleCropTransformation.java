/*
 * Crops a bitmap into a circle whose diameter is the smaller target dimension. The source is
 * scaled to cover the circle and then centred. The circle is drawn first with the circle paint,
 * and the image is drawn over it with the image paint into a pooled bitmap with alpha. Every
 * instance is equal and shares one hash and one cache-key id, so caches treat them as the same
 * transformation.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import java.security.MessageDigest;
import java.util.concurrent.locks.Lock;

public final class CircleCropTransformation extends BaseBitmapTransformation {
	public static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.CircleCrop.1".getBytes(CharsetConstants.UTF8);

	@Override
	public final Bitmap transform(@NonNull BitmapPool bitmapPool, @NonNull Bitmap bitmap, int i, int i2) {
		// The output is square; a 200x300 target gives a 200x200 result with radius 100.
		int min = Math.min(i, i2);
		float size = min;
		float radius = size / 2.0f;
		float srcWidth = bitmap.getWidth();
		float srcHeight = bitmap.getHeight();
		// scale so the bitmap covers the whole circle, then center it
		float scale = Math.max(size / srcWidth, size / srcHeight);
		float scaledWidth = srcWidth * scale;
		float scaledHeight = scale * srcHeight;
		// A 400x200 source at size 100 gets scale max(0.25, 0.5) = 0.5, giving 200x100, so left is
		// -50 and top is 0, which crops the sides.
		float left = (size - scaledWidth) / 2.0f;
		float top = (size - scaledHeight) / 2.0f;
		RectF rectF = new RectF(left, top, scaledWidth + left, scaledHeight + top);
		// This may be a converted copy taken from the pool; it is returned to the pool below once
		// drawing ends.
		Bitmap alphaSafeBitmap = TransformUtils.getAlphaSafeBitmap(bitmap, bitmapPool);
		Bitmap bitmap3 = bitmapPool.get(min, min, TransformUtils.getAlphaSafeConfig(bitmap));
		// Pooled bitmaps are reused, so alpha is set explicitly to keep the area outside the
		// circle transparent.
		bitmap3.setHasAlpha(true);
		// The shared lock guards drawing with the shared paints.
		Lock lock = TransformUtils.alphaSafeLock;
		lock.lock();
		try {
			Canvas canvas = new Canvas(bitmap3);
			canvas.drawCircle(radius, radius, radius, TransformUtils.circlePaint);
			canvas.drawBitmap(alphaSafeBitmap, null, rectF, TransformUtils.imagePaint);
			// Detaches the target bitmap from the canvas before the lock is released.
			canvas.setBitmap(null);
		} finally {
			lock.unlock();
		}
		// Only a separate converted copy goes back to the pool; the caller's source bitmap does
		// not.
		if (!alphaSafeBitmap.equals(bitmap)) {
			bitmapPool.put(alphaSafeBitmap);
		}
		return bitmap3;
	}

	@Override
	public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
		messageDigest.update(ID_BYTES);
	}

	@Override
	public final boolean equals(Object obj) {
		// Every instance equals every other, which matches the constant hash and the fixed cache
		// key.
		return obj instanceof CircleCropTransformation;
	}

	@Override
	public final int hashCode() {
		return 1101716364;
	}
}

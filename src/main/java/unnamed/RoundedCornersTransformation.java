/*
 * Crops a bitmap around its centre to the target's aspect ratio and draws it with four
 * independently rounded corners. The radii are given relative to the target size and scaled to the
 * crop before drawing. The output bitmap comes from the pool obtained at construction, or is
 * created when the pool returns null, and is then wrapped by E8.d.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

/** A {@link Yg0} that crops a bitmap to the target aspect ratio and rounds its corners. */
public final class RoundedCornersTransformation implements Yg0<Bitmap> {
    /**
     * Bitmap pool taken from the Glide instance for the context; output bitmaps are requested from
     * it first.
     */
    public final C8 pool;
    /**
     * Corner radii relative to the output height; b scales local copies per call and leaves these
     * fields unchanged.
     */
    public float topLeftRadius;
    public float bottomLeftRadius;
    public float topRightRadius;
    public float bottomRightRadius;

    /**
     * Constructor.
     *
     * @param context to get a {@link C8}
     */
    public RoundedCornersTransformation(Context context,float topLeftRadius, float bottomLeftRadius,float topRightRadius, float bottomRightRadius) {
        pool = com.bumptech.glide.a.a(context).a;
        this.topLeftRadius = topLeftRadius;
        this.bottomLeftRadius = bottomLeftRadius;
        this.topRightRadius = topRightRadius;
        this.bottomRightRadius = bottomRightRadius;
    }

    @NonNull
    @Override
    public final O30 b(@NonNull com.bumptech.glide.c context, @NonNull O30 resource, int outWidth,
              int outHeight) {
        Bitmap source = (Bitmap) resource.get();
        int width;
        int height;
        /**
         * 因为矩形的宽高比可能不等于源图片，所以需要源图剪切出部分，
         *
         * toClipWidth, 矩形框框宽
         * toClipHeight, 矩形框框高
         */
        if (outWidth > outHeight) { // 宽图
            float toClipWidth = outWidth;
            float toClipHeight = outHeight;
            width = source.getWidth(); //  source 取最大宽
            // A wide target first keeps the full source width and derives the height from the
            // target ratio. For example, a 1000x800 source and a 400x200 target give a 1000x500
            // crop.
            height = (int) (source.getWidth() * (toClipHeight / toClipWidth)); //  用矩形框的高 / 矩形框的宽 等比缩放
            // When the derived height would exceed the source, height is capped and width derived
            // instead. For example, a 1000x300 source and a 400x200 target give 600x300.
            if (height > source.getHeight()) { //宽图条风景时， 取最大高
                height = source.getHeight();
                width = (int) (source.getHeight() * (toClipWidth / toClipHeight));
            }
        } else if (outWidth < outHeight) { // 高图
            float toClipWidth = outWidth;
            float toClipHeight = outHeight;
            height = source.getHeight(); //  source 取最大高
            // A tall target mirrors the wide case: full height first, falling back to full width
            // when the derived width would exceed the source.
            width = (int) (source.getHeight() * (toClipWidth / toClipHeight));
            if (width > source.getWidth()) { // 宽图条风景时，取最大宽
                width = source.getWidth();
                height = (int) (source.getWidth() * (toClipHeight / toClipWidth));
            }
        } else { // 正方形
            // A square target uses the shorter source side for both sides.
            height = width = Math.min(source.getWidth(), source.getHeight());
        }

        // Ratio of crop height to target height. A 500-pixel crop for a 200-pixel target gives
        // 2.5, so a radius of 10 becomes 25 and stays proportional to the crop.
        float scale = (float) height / (float) outHeight;
        float topLeftRadius = this.topLeftRadius * scale;
        float bottomLeftRadius = this.bottomLeftRadius * scale;
        float topRightRadius = this.topRightRadius * scale;
        float bottomRightRadius = this.bottomRightRadius * scale;

        // initialize result bitmap
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        Bitmap result = pool.e(width, height, config);
        // The pool may return null, so a fresh bitmap of the same size and config is created
        // instead.
        if (result == null) result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(result);

        // bitmap color shader
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(
                source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);

        // Half of the trimmed margin on each axis, used to shift the shader so the crop is
        // centred. For example, a 1000-wide source cropped to 600 shifts left by 200.
        int shaderX = (source.getWidth() - width) /2;
        int shaderY = (source.getHeight() - height) / 2;

        // No local matrix is needed when the crop matches the source on both axes.
        if (shaderX != 0 || shaderY != 0 ) {
            Matrix matrix = new Matrix();
            matrix.setTranslate(-shaderX, -shaderY);
            shader.setLocalMatrix(matrix);
        }

        paint.setShader(shader);
        paint.setAntiAlias(true);

        RectF rectF = new RectF(0, 0, canvas.getWidth(),
                canvas.getHeight());
        // addRoundRect takes x/y radius pairs clockwise from top-left: top-left, top-right,
        // bottom-right, bottom-left.
        float[] outerRadius =
                new float[]{topLeftRadius, topLeftRadius, topRightRadius,
                        topRightRadius, bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius};

        Path path = new Path();
        path.addRoundRect(rectF, outerRadius, Path.Direction.CW);
        canvas.drawPath(path, paint);

        return E8.d(result, pool);
    }

    @Override
    public final void a(@NonNull MessageDigest messageDigest) {
    }
}

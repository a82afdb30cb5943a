/*
 * Holds the paints and gradient tables for drawing a shadow. setShadowColor derives three variants
 * of one color, with alpha 68, 20 and 0, and fills the solid paint with the strongest of them. The
 * edge and shadow paints are dithered fills, and clearPaint is fully transparent.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class ShadowDrawer {

    public static final int[] ambientColors;
    public static final float[] ambientPositions;
    public static final int[] spotColors;
    public static final float[] spotPositions;
    public final Path shadowPath = new Path();
    public final Paint clearPaint = new Paint();

    @NonNull
    public final Paint shadowPaint;
    @NonNull
    public final Paint edgePaint;
    @NonNull
    public final Paint fillPaint = new Paint();

    /**
     * These three fields hold whole colors, not bare alpha values; alpha is passed straight to
     * setColor.
     */
    public int alpha;
    public int halfAlpha;
    public int minAlpha;

    public ShadowDrawer() {
        // Runs before edgePaint and shadowPaint exist. It touches only fillPaint, which its field
        // initializer has already created.
        setShadowColor(Color.BLACK);
        clearPaint.setColor(0x00000000);
        // 4 = Paint.DITHER_FLAG
        edgePaint = new Paint(4);
        edgePaint.setStyle(Paint.Style.FILL);
        // shadowPaint copies edgePaint's flags and style, so it has to be made after the style is
        // set.
        shadowPaint = new Paint(edgePaint);
    }

    public final void setShadowColor(int shadowEndColor) {
        this.alpha = ColorUtils.withAlpha(shadowEndColor, 68);
        this.halfAlpha = ColorUtils.withAlpha(shadowEndColor, 20);
        this.minAlpha = ColorUtils.withAlpha(shadowEndColor, 0);
        this.fillPaint.setColor(this.alpha);
    }

    static {
        // The color tables start zeroed and are sized to match their position tables: 3 ambient
        // stops and 4 spot stops.
        ambientColors = new int[3];
        ambientPositions = new float[]{0.0F, 0.5F, 1.0F};
        spotColors = new int[4];
        // The spot positions repeat 0.0, so the first two spot stops share the same offset.
        spotPositions = new float[]{0.0F, 0.0F, 0.5F, 1.0F};
    }

}

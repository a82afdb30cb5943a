/*
 * Sorts camera sizes so that the one whose aspect ratio is nearest targetRatio comes first, and
 * the larger pixel area wins ties.
 */
package unnamed;

import android.hardware.Camera;

import java.util.Comparator;

public final class CameraSizeComparator implements Comparator<Camera.Size> {
    public final boolean isLandscape;
    public final double targetRatio;

    @Override
    public final int compare(Camera.Size s1, Camera.Size s2) {
        final int a1 = s1.width * s1.height;
        final int a2 = s2.width * s2.height;

        // In landscape the ratio is height over width, otherwise width over height, so targetRatio
        // must be given in the same orientation.
        double v1 = this.isLandscape ? (double)s1.height / (double)s1.width :
                (double)s1.width / (double)s1.height;
        double v2 = this.isLandscape ? (double)s2.height / (double)s2.width :
                (double)s2.width / (double)s2.height;
        final double r1 = Math.abs(v1 - this.targetRatio);
        final double r2 = Math.abs(v2 - this.targetRatio);
        // Example: with target 0.75 in landscape, 640x480 (ratio 0.75) sorts before 1280x720
        // (0.5625), and 1280x960 sorts before 640x480 on area.
        return (r1 < r2) ? -1 :
                (r2 < r1) ? 1 :
                        Integer.compare(a2, a1);
    }

    public CameraSizeComparator(double targetRatio, boolean isLandscape) {
        this.isLandscape = isLandscape;
        this.targetRatio = targetRatio;
    }
}

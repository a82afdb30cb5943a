/*
 * Lets an Easing serve as an Android Interpolator by passing each input to easing.a and narrowing
 * the double result to float.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class EasingInterpolatorAdapter implements Interpolator {
    public final Easing easing;

    public EasingInterpolatorAdapter(Easing easing) {
        this.easing = easing;
    }

    @Override
    public final float getInterpolation(float input) {
            return (float) this.easing.a(input);
        }
}

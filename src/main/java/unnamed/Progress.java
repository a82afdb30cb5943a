/*
 * Exposes a progress value, a validity check and an interpolation function.
 */
package unnamed;

public interface Progress {
    float getProgress();

    boolean isValid();

    float getInterpolation(float f);
}

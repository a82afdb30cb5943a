/*
 * Wraps a Float Lottie value callback and multiplies its result by 2.55, so 0–100 becomes 0–255.
 * For example, 40 gives 102. A null from the wrapped callback passes through as null.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.LottieValueCallback;

public final class OpacityScaleCallback extends LottieValueCallback {
    public final LottieValueCallback<Float> callback;

    public OpacityScaleCallback(LottieValueCallback<Float> valueCallback2) {
        this.callback = valueCallback2;
    }

    @Override
    @Nullable
    public final Object getValue(LottieFrameInfo input) {
        Float f = (Float) this.callback.getValue(input);
        if (f == null) {
            return null;
        }
        return Float.valueOf(f.floatValue() * 2.55f);
    }
}

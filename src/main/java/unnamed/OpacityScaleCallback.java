package unnamed;

import androidx.annotation.Nullable;

/**
 * Converts a 0–100 opacity from the wrapped callback to the 0–255 alpha scale.
 */
public final class OpacityScaleCallback extends ValueCallback2 {
    public final ValueCallback2<Float> callback;

    public OpacityScaleCallback(ValueCallback2<Float> valueCallback2) {
        this.callback = valueCallback2;
    }

    @Override
    @Nullable
    public final Object getValue(FrameInfo input) {
        Float f = (Float) this.callback.getValue(input);
        if (f == null) {
            return null;
        }
        // 100 becomes 255 and 50 becomes 127.5; the shadow later rounds this to 128.
        return Float.valueOf(f.floatValue() * 2.55f);
    }
}

/*
 * Holds the JSON key options for an effects block ("ef") and for its entries ("nm", "v"). It also
 * keeps mutable slots for one transform and four animatable values.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.model.animatable.AnimatableTransform;
import com.airbnb.lottie.model.animatable.AnimatableValue;

public final class EffectValueParser {
    public static final JsonReader.Options EFFECTS_OPTIONS = JsonReader.Options.of("ef");
    public static final JsonReader.Options NAME_VALUE_OPTIONS = JsonReader.Options.of("nm", "v");

    public AnimatableTransform transform;
    public AnimatableValue offsetValue;
    public AnimatableValue startValue;
    public AnimatableValue endValue;
    public AnimatableValue scaleValue;
}

/*
 * Reads the "k" entry of a Lottie value into keyframes through KeyframeParser, skipping other
 * keys, then links them with linkKeyframes. A string token at the start yields an empty list plus
 * a warning on the composition. An array whose first token is a number becomes one keyframe,
 * another array one keyframe per loop pass with the fifth argument true, and a non-array one
 * keyframe.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;

public final class ValueParser {
    public static final JsonReader.Options NAME_KEY = ((JsonReader.Options) null).of("k");

    public static ArrayList parseValues(JsonReader reader, LottieComposition composition, float scale, JsonValueParser button, boolean c) throws IOException {
        ArrayList values = new ArrayList<>();

        if (reader.s() == JsonReader.Token.STRING) {
            composition.addWarning("Lottie doesn't support expressions.");
            return values;
        }

        reader.d();
        while (reader.g()) {
            if (reader.u(NAME_KEY) != 0) {
                reader.x();
                continue;
            }
            if (reader.s() == JsonReader.Token.BEGIN_ARRAY) {
                reader.a();

                if (reader.s() == JsonReader.Token.NUMBER) {
                    values.add(KeyframeParser.parse(reader, composition, scale, button, false, c));
                } else {
                    while (reader.g()) {
                        values.add(KeyframeParser.parse(reader, composition, scale, button, true, c));
                    }
                }
                reader.e();
            } else {
                values.add(KeyframeParser.parse(reader, composition, scale, button, false, c));
            }
        }
        reader.f();


        linkKeyframes(values);
        return values;
    }

    /**
     * Each keyframe ends at the next one's start frame and, when its end value is missing, borrows
     * the next start value, rebuilding the path for a PathKeyframe. For keyframes starting at 0,
     * 10 and 20, the first two end at 10 and 20. The last keyframe is dropped if it lacks a start
     * or end value.
     */
    public static void linkKeyframes(ArrayList list) {
        final int size = list.size();
        // Returning here keeps size - 1 below from indexing -1.
        if (size == 0) {
            return;
        }
        int i = 0;

        for (; i < size - 1; ++i) {
            Keyframe current = (Keyframe) list.get(i);
            Keyframe next = (Keyframe) list.get(i + 1);
            current.endFrame = next.startFrame;
            if (current.endValue == null) {
                Object startValue = next.startValue;
                if (startValue != null) {
                    current.endValue = startValue;
                    if (current instanceof PathKeyframe) {
                        ((PathKeyframe) current).createPath();
                    }
                }
            }
        }

        Keyframe last = (Keyframe) list.get(size - 1);
        if (last.startValue == null || last.endValue == null) {
            // A lone incomplete keyframe is kept, so this step never empties the list.
            if (list.size() > 1) {
                list.remove(last);
            }
        }
    }
}

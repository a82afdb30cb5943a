/*
 * Reads a color from JSON as three or four numbers, optionally wrapped in an array, and returns a
 * packed ARGB int.
 */
package unnamed;

import android.graphics.Color;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public final class ColorParser implements JsonValueParser {
    @Override
    public final Object parse(JsonReader reader, float scale) throws IOException {
        boolean isArray = reader.s() == JsonReader.Token.BEGIN_ARRAY;
        if (isArray) {
            reader.a();
        }

        double r = reader.l();
        double g = reader.l();
        double b = reader.l();
        // Alpha is optional: if the next token is not a number, it defaults to 1.0.
        double a = reader.s() == JsonReader.Token.NUMBER ? reader.l() : 1.0D;
        if (isArray) {
            reader.e();
        }

        // If red, green and blue are all at most 1, they are treated as fractions and scaled to
        // 0–255. For example, [1, 0.5, 0, 1] becomes alpha 255, red 255, green 127 and blue 0.
        // Alpha is scaled only if it is also at most 1.
        if (r <= 1.0D && g <= 1.0D && b <= 1.0D) {
            r *= (double)255;
            g *= (double)255;
            b *= (double)255;
            if (a <= 1.0D) {
                a *= (double)255;
            }
        }

        return Color.argb((int)a, (int)r, (int)g, (int)b);
    }

    public static final ColorParser INSTANCE = new ColorParser();
}

/*
 * Reads one Lottie text document object from JSON into a DocumentData. Each key is matched against
 * NAMES, and its position there selects the switch case that overwrites one local default. After
 * the object closes, the thirteen locals are passed positionally to the DocumentData constructor.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.model.DocumentData;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public final class DocumentDataParser implements JsonValueParser {
    public static final DocumentDataParser INSTANCE = new DocumentDataParser();
    /**
     * The case numbers in parse are positions in this list. Adding or reordering a name means
     * renumbering the matching cases.
     */
    public static final JsonReader.a NAMES;

    static {
        NAMES = ((JsonReader.a) null).a("t", "f", "s", "j", "tr", "lh", "ls", "fc", "sc", "sw", "of", "ps", "sz");
    }

    @Override
    public final Object parse(JsonReader jsonReader, float f) throws IOException {
        DocumentData.Justification justification = DocumentData.Justification.CENTER;
        jsonReader.d();
        String str = null;
        String str2 = null;
        PointF pointF = null;
        PointF pointF2 = null;
        // A key missing from the JSON leaves its default: zero for numbers and colours, null for
        // strings and points, CENTER justification, and true for the flag.
        float f2 = 0.0f;
        float f3 = 0.0f;
        float f4 = 0.0f;
        float f5 = 0.0f;
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        boolean z = true;
        while (jsonReader.g()) {
            switch (jsonReader.u(NAMES)) {
                case 0:
                    str = jsonReader.p();
                    break;
                case 1:
                    str2 = jsonReader.p();
                    break;
                case 2:
                    f2 = (float) jsonReader.l();
                    break;
                case 3:
                    int o = jsonReader.o();
                    // Reset before the range check, so an index below zero or above CENTER's
                    // ordinal yields CENTER, even if an earlier "j" key chose another value.
                    justification = DocumentData.Justification.CENTER;
                    if (o <= justification.ordinal() && o >= 0) {
                        justification = DocumentData.Justification.values()[o];
                    }
                    break;
                case 4:
                    i3 = jsonReader.o();
                    break;
                case 5:
                    f3 = (float) jsonReader.l();
                    break;
                case 6:
                    f4 = (float) jsonReader.l();
                    break;
                case 7:
                    i = JsonUtils2.jsonToColor(jsonReader);
                    break;
                case 8:
                    i2 = JsonUtils2.jsonToColor(jsonReader);
                    break;
                case 9:
                    f5 = (float) jsonReader.l();
                    break;
                case 10:
                    z = jsonReader.k();
                    break;
                case 11:
                    jsonReader.a();
                    // The array's two numbers are taken in order as x then y, each multiplied by
                    // f.
                    pointF = new PointF(((float) jsonReader.l()) * f, ((float) jsonReader.l()) * f);
                    jsonReader.e();
                    break;
                case 12:
                    jsonReader.a();
                    pointF2 = new PointF(((float) jsonReader.l()) * f, ((float) jsonReader.l()) * f);
                    jsonReader.e();
                    break;
                // Keys that match no entry of NAMES land here and set no field.
                default:
                    jsonReader.v();
                    jsonReader.x();
                    break;
            }
        }
        jsonReader.f();
        // Argument order follows the DocumentData constructor, not the order of NAMES. For
        // example, the "tr" value i3 comes fifth, ahead of both colours.
        return new DocumentData(str, str2, f2, justification, i3, f3, f4, i, i2, f5, z, pointF, pointF2);
    }
}

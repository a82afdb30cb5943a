/*
 * Prebuilt Lottie JsonReader option sets that match the key "ef", and the keys "ty" and "v".
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public final class LottieJsonKeys {

    public static final JsonReader.Options EF_NAME = JsonReader.Options.of("ef");
    public static final JsonReader.Options TY_V_NAMES = JsonReader.Options.of("ty", "v");
}

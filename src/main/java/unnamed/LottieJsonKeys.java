package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public final class LottieJsonKeys {

    /**
     * Built once at class load and shared by all readers.
     */
    public static final JsonReader.a EF_NAME = ((JsonReader.a) null).a("ef");
    public static final JsonReader.a TY_V_NAMES = ((JsonReader.a) null).a("ty", "v");
}

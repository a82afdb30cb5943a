package unnamed;

import retrofit2.Converter;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * The backend's root domain. Services sit on its sub-hosts: "keapi.", "domesticuser.", "tiku.",
 * "algo.", "spa.", "depot." ...
 */
public final class AppConstants {

    public static final String ROOT_HOST = "learnhub.example";
    public static final String domain = ROOT_HOST;
    public static final String DOMAIN = ROOT_HOST;
    public static final String APP_DOMAIN = ROOT_HOST;
    public static final String apiDomain = ROOT_HOST;
    public static final String appName = ROOT_HOST;
    /** A host of the app's own pages contains this. */
    public static final String hostKeyword = "learnhub";
    /** Question bank service (original-image upload). */
    public static final String baseUrl = "https://tiku." + ROOT_HOST + "/";
    /** Recognition service (OCR). */
    public static final String defaultConfig = "https://algo." + ROOT_HOST + "/";
    public static final Converter.Factory converterFactory = MoshiConverterFactory.create();

    public static String getDomain() {
        return ROOT_HOST;
    }
}

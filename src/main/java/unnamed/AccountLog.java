package unnamed;

import com.vallenix.android.log.logback.ExternalMarker;

public final class AccountLog {

    public static final ExternalMarker marker;

    /** The one-click login SDK's secret (set by AppInitializer, handed to the SDK by LoginActivity). */
    public static String authSdkInfo;

    static {
        ExternalMarker create = ExternalMarker.create("wuniu_account");
        marker = create;
        authSdkInfo = "";
    }
}

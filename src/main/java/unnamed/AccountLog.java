package unnamed;

import com.vallenix.android.log.logback.ExternalMarker;

public final class AccountLog {

    public static final ExternalMarker marker;

    public static String tag;

    static {
        ExternalMarker create = ExternalMarker.create("wuniu_account");
        SC.e(create, "create(MODULE_NAME)");
        marker = create;
        tag = "";
    }
}

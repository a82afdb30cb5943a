// Stand-in for the QQ open SDK (no registry serves it): the SDK's entry. One instance a process,
// with the app's token (no app id) and the file provider authority that the app sets; the SDK's
// usage reports go to the log.
package unnamed;

import android.content.Context;

import java.util.Arrays;

public final class Tencent {
    /** Whether the user has allowed QQ sign-in and share; the share host sets it. */
    public static boolean permissionGranted;
    private static Tencent instance;

    /** The authorization that the SDK's calls carry. */
    public static final class Auth {
        public final QQToken token = new QQToken(null);
    }

    public final Auth auth = new Auth();
    public String authorities;

    public static synchronized Tencent getInstance(Context context) {
        AppContext.context = context.getApplicationContext();
        if (instance == null) {
            instance = new Tencent();
        }
        return instance;
    }

    public static void report(String event, Object... params) {
        OpenLog.debug("openSDK_LOG.Tencent", "report " + event + " " + Arrays.toString(params));
    }
}

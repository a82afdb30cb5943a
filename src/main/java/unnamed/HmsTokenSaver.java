package unnamed;

import android.content.Context;

/** A new HMS push token (platform 3) goes where every vendor token goes: PushRouter. */
public final class HmsTokenSaver {

    private HmsTokenSaver() {
    }

    public static void saveToken(Context context, String token) {
        PushRouter.getInstance().registerToken(context, 3, token);
    }
}

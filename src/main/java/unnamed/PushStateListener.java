package unnamed;

import android.content.Context;

import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;

/**
 * vivo push's turn-on result. Setting the camera preview's state, which used to share this class,
 * lives in PreviewStreamingTransformer.
 */
public final class PushStateListener implements IPushActionListener {
    public final Object target;

    @Override
    public final void onStateChanged(int state) {
        Context context = (Context) target;
        // Only state 0 fetches and reports the registration id. Every other state is reported as a
        // failure together with its code.
        if (state == 0) {
            String regId = PushClient.getInstance(context).getRegId();
            PushLog.logInfo(5, regId);
            PushRouter.getInstance().registerToken(context, 5, regId);
        } else {
            PushLog.logError(5, null, state);
        }
    }

    public PushStateListener(Object target) {
        this.target = target;
    }
}

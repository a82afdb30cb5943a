package unnamed;

import android.content.Context;

import androidx.camera.view.PreviewView;

import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;

public final class PushStateListener implements Transformer, IPushActionListener {
    public final Object target;

    @Override
    public final Object apply(Object value) {
        // The type of target depends on the entry point: apply requires androidx.camera.view.a and
        // onStateChanged requires Context. Any other type throws ClassCastException.
        androidx.camera.view.a this_ = (androidx.camera.view.a) target;
        Void unit = (Void) value;
        this_.a(PreviewView.StreamState.STREAMING);
        return null;
    }

    @Override
    public final void onStateChanged(int state) {
        Context context = (Context) target;
        // Only state 0 fetches and reports the registration id. Every other state is reported as a
        // failure together with its code.
        if (state == 0) {
            String regId = PushClient.getInstance(context).getRegId();
            PushReport.success(5, regId);
            PushRouter.get().reportToken(context, 5, regId);
        } else {
            PushReport.failure(5, null, state);
        }
    }

    public PushStateListener(Object target) {
        this.target = target;
    }
}

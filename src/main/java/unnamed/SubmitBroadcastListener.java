package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the "question.submit.succ" local broadcast and hands it to SubmitSuccessHandler.
 */
public final class SubmitBroadcastListener extends BroadcastReceiver {
    public final SubmitSuccessHandler handler;

    public SubmitBroadcastListener(SubmitSuccessHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        handler.onSubmitSuccess(intent);
    }
}

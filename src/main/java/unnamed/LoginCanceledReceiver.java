/*
 * Broadcast receiver tied to one activity that reacts to the end of a login flow. Each broadcast
 * is first reported to a tracking helper. A canceled broadcast hides the activity's loading
 * indicator, runs the optional dismiss callback and then unregisters the receiver.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.vallenix.android.app.ui.dialog.BaseDialog;
import com.vallenix.android.common.activity.FbActivity;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

final public class LoginCanceledReceiver extends BroadcastReceiver {
    public final FbActivity activity;
    public final BaseDialog.DismissCallback dialog;

    @Override
    public final void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        // A login that went through only unregisters; any other action is ignored, and the
        // receiver stays registered.
        if ("action.account.login".equals(intent.getAction())) {
            LocalBroadcast.getInstance(activity).unregisterReceiver(this);
        } else if ("login.canceled".equals(intent.getAction())) {
            Log.d("kpl", "receive login canceled");
            FbActivity activity_ = activity;
            // Loading is dismissed whether or not a callback was given.
            activity_.dialogManager.dismissLoading();
            BaseDialog.DismissCallback dialog_ = dialog;
            if (dialog_ != null) {
                // onCancel runs before onDismiss, so the callback sees the cancel before the
                // dismissal.
                dialog_.onCancel();
                dialog_.onDismiss();
            }
            LocalBroadcast.getInstance(activity_).unregisterReceiver(this);
        }
    }

    public LoginCanceledReceiver(FbActivity activity) {
        this.activity = activity;
        dialog = null;
    }
}

package unnamed;

import com.vallenix.android.app.ui.dialog.DefaultAlertDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The customer-service notice's buttons: agreeing keeps "permission.dialog.showed", which the
 * router reads so the notice shows once, and hands true to the routing callback; leaving hands false.
 */
public final class RoutingDialogListener implements DefaultAlertDialog.AlertCallback {
    public final Function1<Boolean, Unit> callback;

    public RoutingDialogListener(Function1<Boolean, Unit> callback) {
        this.callback = callback;
    }

    @Override
    public void onPositiveClick() {
        PrefsCache.save("module.kefu", "permission.dialog.showed", Boolean.TRUE);
        callback.invoke(Boolean.TRUE);
    }

    @Override
    public void onNegativeClick() {
        callback.invoke(Boolean.FALSE);
    }

    @Override
    public void onExtraClick() {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onDismiss() {
    }
}

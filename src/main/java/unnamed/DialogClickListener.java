package unnamed;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.vallenix.android.app.ui.dialog.BaseDialog;
import com.vallenix.android.kefu.udesk.home.ChoosePhotoDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * The photo chooser's camera row (ChoosePhotoDialog's openCameraBackground): opens the camera.
 * The privacy dialog's agree button, which used to share this class, lives in
 * PrivacyAgreeClickListener.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int type;
    public final BaseDialog dialog;

    public DialogClickListener(BaseDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        int type = this.type;
        BaseDialog dialog = this.dialog;
        switch (type) {
            default:
                ChoosePhotoDialog choosePhotoDialog = (ChoosePhotoDialog) dialog;
                Intrinsics.checkNotNullParameter(choosePhotoDialog, "this$0");
                // Notifies the listener before dismissing; the click is tracked last.
                choosePhotoDialog.listener.openCamera();
                choosePhotoDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}

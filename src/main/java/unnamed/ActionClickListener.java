package unnamed;

import android.view.View;

import com.vallenix.android.app.ui.dialog.BaseDialog;
import com.vallenix.android.kefu.udesk.home.ChoosePhotoDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * Click handler of the photo chooser's action; the dialog must be a ChoosePhotoDialog or the cast
 * throws. Opening the user agreement from the privacy dialog, which used to share this class, lives
 * in UserAgreementClickListener.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseDialog dialog;

    public ActionClickListener(BaseDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // The callback runs before dismiss.
            default: {
                ChoosePhotoDialog photoDialog = (ChoosePhotoDialog) this.dialog;
                photoDialog.listener.chooseFromAlbum();
                photoDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
        }

    }
}

/*
 * On a tap, asks the photo dialog's listener to pick from the album, closes the dialog, then
 * reports the click to Sensors analytics.
 */
package unnamed;

import android.view.View;

import com.vallenix.android.kefu.udesk.home.ChoosePhotoDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/** The photo chooser's album text: picks from the album, then closes the dialog. */
public final class ChooseFileClickListener implements View.OnClickListener {
    public final ChoosePhotoDialog dialog;
    public final int kind;

    public ChooseFileClickListener(ChoosePhotoDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.listener.chooseFromAlbum();
        // The listener is called before dismiss, while the dialog is still showing.
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}

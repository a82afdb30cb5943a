package unnamed;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.vallenix.android.kefu.udesk.home.ChoosePhotoDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * Click listener of the photo chooser dialog (id 0, a ChoosePhotoDialog target). The privacy
 * policy link of the login agreement line it also served is now AgreementClickListener's kind 1.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int id;
    public final Object target;

    @Override
    public final void onClick(View view) {
        ChoosePhotoDialog choosePhotoDialog = (ChoosePhotoDialog) this.target;
        Intrinsics.checkNotNullParameter(choosePhotoDialog, "this$0");
        choosePhotoDialog.listener.openCamera();
        choosePhotoDialog.dismiss();
        // The click is tracked after the action has run.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public ClickHandler(Object target, int id) {
        this.id = id;
        this.target = target;
    }
}

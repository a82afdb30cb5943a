/*
 * Handles a tap on an avatar menu entry. It closes the popup, then uses the item id to either
 * request the camera permission or open the image picker on the profile screen, reached through
 * the presenter's listener. The click is reported to SensorsDataAutoTrackHelper at the end,
 * whatever the item was.
 */
package unnamed;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.PopupWindow;

import com.vallenix.android.wuniu.mine.profile.ProfileActivity;
import com.vallenix.android.wuniu.mine.profile.avatar.CameraPermissionCallback;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.internal.Intrinsics;

public final class AvatarMenuClickListener implements android.view.View.OnClickListener {
    public final BottomSheetMenu presenter;
    public final PopupWindow popupWindow;
    public final BottomSheetMenu.Item item;

    @Override
    public final void onClick(View view) {
        BottomSheetMenu presenter = this.presenter;
        this.popupWindow.dismiss();
        BottomSheetMenu.OnItemSelectedListener listener = presenter.listener;
        int itemId = this.item.itemId;
        // The cast requires the presenter's listener to be a ProfileMenuListener holding a
        // ProfileActivity; any other listener makes this throw ClassCastException.
        ProfileActivity profileActivity = (ProfileActivity) ((ProfileMenuListener) listener).activity;
        Intrinsics.checkNotNullParameter(profileActivity, "this$0");

        // Id 0 starts a CAMERA permission request answered by CameraPermissionCallback, id 1
        // launches a PICK intent over external images with PickImageCallback, and any other id
        // only dismisses and tracks.
        if (itemId != 0) {
            if (itemId == 1) {
                Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                profileActivity.imagePickerLauncher.launch(intent, new PickImageCallback(profileActivity));
            }
        } else {
            PermissionRequester req = PermissionRequester.create2(profileActivity);
            req.addPermission("android.permission.CAMERA");
            CameraPermissionCallback reqResListener = new CameraPermissionCallback(profileActivity);
            req.start(reqResListener);
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public AvatarMenuClickListener(BottomSheetMenu presenter, PopupWindow popupWindow, BottomSheetMenu.Item item) {
        this.presenter = presenter;
        this.popupWindow = popupWindow;
        this.item = item;
    }
}

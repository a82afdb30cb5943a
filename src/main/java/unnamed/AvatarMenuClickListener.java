package unnamed;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.PopupWindow;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.vallenix.android.wuniu.mine.profile.ProfileActivity;
import com.vallenix.android.wuniu.mine.profile.avatar.FileUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles avatar menu clicks on the profile screen: item 0 asks for camera permission, item 1
 * opens the image picker.
 */
public final class AvatarMenuClickListener implements android.view.View.OnClickListener {
    public final BottomSheetMenu presenter;
    public final PopupWindow popupWindow;
    public final BottomSheetMenu.Item item;

    @Override
    public final void onClick(View view) {
        BottomSheetMenu presenter = this.presenter;
        // Dismissed before acting, for every item.
        this.popupWindow.dismiss();
        BottomSheetMenu.OnItemSelectedListener listener = presenter.listener;
        int itemId = this.item.itemId;
        // The listener must be a ProfileMenuListener holding a ProfileActivity; anything else
        // throws ClassCastException.
        ProfileActivity profileActivity = (ProfileActivity) ((ProfileMenuListener) listener).activity;
        int initFlag = ProfileActivity.INIT_FLAG;
        Intrinsics.checkNotNullParameter(profileActivity, "this$0");

        if (itemId != 0) {
            if (itemId == 1) {
                // The picked image goes to PickImageCallback.
                Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                profileActivity.imagePickerLauncher.launch(intent, new PickImageCallback(profileActivity));
            }
        } else {
            // The camera app writes the photo to a file in the cache folder, which then goes to
            // the same clip as a picked image. Without the CAMERA grant it is asked for first, and
            // 拍照 works on the next tap. (The first commit's PermissionRequester call hands its
            // result to CameraPermissionCallback, which is the OCR screen's dialog handler and
            // takes an AbsOcrActivity, not this screen.)
            if (ContextCompat.checkSelfPermission(profileActivity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(profileActivity, new String[]{Manifest.permission.CAMERA}, 0);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            Uri output = Uri.fromFile(new File(FileUtil.cacheDir, "avatar_camera.jpg"));
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, output);
            profileActivity.imagePickerLauncher.launch(intent, new PickImageCallback(profileActivity, output));
        }

        // Tracked for every click, including ids other than 0 and 1.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public AvatarMenuClickListener(BottomSheetMenu presenter, PopupWindow popupWindow, BottomSheetMenu.Item item) {
        this.presenter = presenter;
        this.popupWindow = popupWindow;
        this.item = item;
    }
}

package com.vallenix.android.wuniu.mine.profile.avatar;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.vallenix.android.wuniu.mine.profile.ProfileActivity;

import java.io.File;

import unnamed.FileUriHelper;
import unnamed.PermissionCallback;
import unnamed.PickImageCallback;

/**
 * The result of the profile's CAMERA request (AvatarMenuClickListener, 拍照). On the grant the
 * camera app writes its photo to a file in the cache folder, which then goes to the clip as a
 * picked image does; a refusal starts nothing. (unnamed.CameraPermissionCallback, of the same
 * name, is the OCR screen's dialog handler.)
 */
public final class CameraPermissionCallback implements PermissionCallback {
    public final ProfileActivity activity;

    public CameraPermissionCallback(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean granted) {
        if (!granted) {
            return;
        }
        // The camera app gets the file through the app's FileProvider, with leave to write it.
        Uri output = FileUriHelper.getUriForFile(new File(FileUtil.cacheDir, "avatar_camera.jpg"));
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, output)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.imagePickerLauncher.launch(intent, new PickImageCallback(activity, output));
    }
}

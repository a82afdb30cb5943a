package unnamed;

import android.app.Activity;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.vallenix.android.wuniu.mine.profile.ProfileActivity;

/**
 * The result of the album pick (the image's uri in the data) or of the camera (the photo in the
 * output file it was given): opens the clip screen on that image. A cancel does nothing.
 */
public final class PickImageCallback implements ActivityResultCallback<ActivityResult> {
    public final ProfileActivity activity;
    public final Uri output;

    public PickImageCallback(ProfileActivity activity) {
        this(activity, null);
    }

    public PickImageCallback(ProfileActivity activity, Uri output) {
        this.activity = activity;
        this.output = output;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() != Activity.RESULT_OK) {
            return;
        }
        Uri uri = result.getData() != null && result.getData().getData() != null ? result.getData().getData() : output;
        if (uri != null) {
            activity.startAvatarClip(uri.toString());
        }
    }
}

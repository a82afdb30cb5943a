package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.vallenix.android.wuniu.mine.profile.ProfileActivity;

/** The clip screen closed: the profile reloads the user, which shows the avatar under review. */
public final class AvatarClipCallback implements ActivityResultCallback<ActivityResult> {
    public final ProfileActivity activity;

    public AvatarClipCallback(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        activity.initLoad();
    }
}

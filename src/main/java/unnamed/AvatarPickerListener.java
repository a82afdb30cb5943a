package unnamed;

import com.vallenix.android.wuniu.mine.profile.ProfileActivity;

/** The profile's avatar menu listener (拍照 / 从相册选择), as ProfileActivity sets it. */
public final class AvatarPickerListener extends ProfileMenuListener {
    public AvatarPickerListener(ProfileActivity activity) {
        super(activity);
    }
}

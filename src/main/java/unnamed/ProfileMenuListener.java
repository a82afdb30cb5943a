package unnamed;

import android.app.Activity;

/**
 * The avatar menu's listener on the profile screen: holds the screen that AvatarMenuClickListener
 * acts for when an item is picked.
 */
public class ProfileMenuListener implements BottomSheetMenu.OnItemSelectedListener {
    public final Activity activity;

    public ProfileMenuListener(Activity activity) {
        this.activity = activity;
    }
}

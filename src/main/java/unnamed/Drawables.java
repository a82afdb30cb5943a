/*
 * Holds, as int constants, the ids of drawables from the generated R class, named after their
 * resources; the private constructor leaves only static access.
 */
package unnamed;

import com.wuniuedu.android.math.R;

/**
 * Drawable resources that the code reads from this table, taken from the generated R.
 */
public final class Drawables {
    /**
     * loading_dialog_anim and paging2_loading repeat fields of DrawableResIds and DrawableIds;
     * each copy reads the same R id.
     */
    public static final int loading_dialog_anim = R.drawable.loading_dialog_anim;
    public static final int paging2_loading = R.drawable.paging2_loading;
    public static final int pick_image_download_bitmap = R.drawable.pick_image_download_bitmap;
    public static final int pick_image_image_delete = R.drawable.pick_image_image_delete;
    public static final int setting_welcome_audio_config_downloaded = R.drawable.setting_welcome_audio_config_downloaded;
    public static final int setting_welcome_audio_config_downloading = R.drawable.setting_welcome_audio_config_downloading;
    public static final int user_avatar_default = R.drawable.user_avatar_default;

    private Drawables() {
    }
}

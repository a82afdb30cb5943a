/*
 * Holds the layout ids for the complaint, customer-service web, image picker, permission, welcome
 * audio, settings switch, share, upgrade, address and login screens. Each is copied from the
 * generated R.layout field of the same name, so each constant here always equals its R field. The
 * entries run in the same alphabetical order as their names.
 */
package unnamed;

import com.wuniuedu.android.math.R;

/**
 * Layout resources that the code reads from this table, taken from the generated R.
 */
public final class Layouts {
    /**
     * Tag item layout for the complaint screen, whose activity and image item layouts appear
     * further down under share_complain.
     */
    public static final int complain_tag_item = R.layout.complain_tag_item;
    /**
     * The customer-service web screen: a photo-choosing dialog layout and the activity layout.
     */
    public static final int kefu_udesk_choose_photo_dialog = R.layout.kefu_udesk_choose_photo_dialog;
    public static final int kefu_udesk_web_activity = R.layout.kefu_udesk_web_activity;
    /**
     * The image picker: an albums fragment, the item used for each album image and an activity for
     * viewing images. The name of the first field is kept exactly as R spells it.
     */
    public static final int pick_image_albums_fagment = R.layout.pick_image_albums_fagment;
    public static final int pick_image_albums_image_item = R.layout.pick_image_albums_image_item;
    public static final int pick_image_view_images_activity = R.layout.pick_image_view_images_activity;
    /**
     * Permission management: the activity and one row layout per permission item.
     */
    public static final int setting_permission_manage_activity = R.layout.setting_permission_manage_activity;
    public static final int setting_permission_manage_item = R.layout.setting_permission_manage_item;
    /**
     * The welcome audio configuration screen: the activity, an audio item, a select-none item and
     * two header layouts, one per subject and one summary.
     */
    public static final int setting_welcome_audio_config_activity = R.layout.setting_welcome_audio_config_activity;
    public static final int setting_welcome_audio_config_audio_item = R.layout.setting_welcome_audio_config_audio_item;
    public static final int setting_welcome_audio_config_select_non_item = R.layout.setting_welcome_audio_config_select_non_item;
    public static final int setting_welcome_audio_config_subject_header = R.layout.setting_welcome_audio_config_subject_header;
    public static final int setting_welcome_audio_config_summary_header = R.layout.setting_welcome_audio_config_summary_header;
    /**
     * Two settings switch layouts, one for the recommend switch and one for a general switch item
     * view.
     */
    public static final int settings_recommend_switch = R.layout.settings_recommend_switch;
    public static final int settings_switch_item_view = R.layout.settings_switch_item_view;
    public static final int share_complain_activity = R.layout.share_complain_activity;
    public static final int share_complain_image_item = R.layout.share_complain_image_item;
    /**
     * The share panel view and the layout of each item in it.
     */
    public static final int share_view = R.layout.share_view;
    public static final int share_view_item = R.layout.share_view_item;
    public static final int upgrade_default_dialog = R.layout.upgrade_default_dialog;
    /**
     * Address screens: the edit activity, the location select dialog that LocationSelectDialog
     * inflates through its view binding, the manager activity and its item.
     */
    public static final int wuniu_address_edit_activity = R.layout.wuniu_address_edit_activity;
    public static final int wuniu_address_location_select_dialog = R.layout.wuniu_address_location_select_dialog;
    public static final int wuniu_address_manager_activity = R.layout.wuniu_address_manager_activity;
    public static final int wuniu_address_manager_item = R.layout.wuniu_address_manager_item;
    /**
     * Login screens: the main, code and password activities, the privacy dialog and the select
     * activity.
     */
    public static final int wuniu_login_activity = R.layout.wuniu_login_activity;
    public static final int wuniu_login_code_activity = R.layout.wuniu_login_code_activity;
    public static final int wuniu_login_password_activity = R.layout.wuniu_login_password_activity;
    public static final int wuniu_login_privacy_dialog = R.layout.wuniu_login_privacy_dialog;
    public static final int wuniu_login_select_activity = R.layout.wuniu_login_select_activity;

    /**
     * The private constructor stops other classes from creating instances.
     */
    private Layouts() {
    }
}

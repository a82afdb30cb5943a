/*
 * Copies the largest set of view id resources from the generated R class into static final int
 * constants. Each field takes the value of the R.id field of the same name when the class
 * initializes. Some names also appear in the other tables: cancel matches IdRes.cancel and
 * title_bar matches Id.title_bar, and both point at the same R.id resource. A constant from either
 * table can therefore be used for those ids. The class has only static members and a private
 * constructor, so it is never instantiated.
 */
package unnamed;

import com.wuniuedu.android.math.R;

/**
 * View id resources that the code reads from this table, taken from the generated R.
 */
public final class Ids {
    public static final int audio_img = R.id.audio_img;
    public static final int audio_list = R.id.audio_list;
    public static final int audio_name = R.id.audio_name;
    public static final int audio_playing_svga = R.id.audio_playing_svga;
    public static final int back = R.id.back;
    public static final int bottom = R.id.bottom;
    /**
     * Same value as IdRes.cancel, because both read R.id.cancel.
     */
    public static final int cancel = R.id.cancel;
    public static final int checkbox = R.id.checkbox;
    public static final int choose_file = R.id.choose_file;
    public static final int choose_file_bg = R.id.choose_file_bg;
    public static final int close = R.id.close;
    public static final int content_view = R.id.content_view;
    public static final int desc = R.id.desc;
    public static final int desc_dot = R.id.desc_dot;
    public static final int divider = R.id.divider;
    public static final int download_finish_text = R.id.download_finish_text;
    public static final int download_state_icon = R.id.download_state_icon;
    public static final int empty_tip = R.id.empty_tip;
    public static final int finish = R.id.finish;
    public static final int full_screen_view = R.id.full_screen_view;
    public static final int grant_status = R.id.grant_status;
    public static final int image = R.id.image;
    public static final int index = R.id.index;
    public static final int kefu_web_view_container = R.id.kefu_web_view_container;
    public static final int list_view = R.id.list_view;
    public static final int mask = R.id.mask;
    public static final int open_camera = R.id.open_camera;
    public static final int open_camera_bg = R.id.open_camera_bg;
    public static final int permission_desc = R.id.permission_desc;
    public static final int permission_list = R.id.permission_list;
    public static final int permission_name = R.id.permission_name;
    public static final int preview = R.id.preview;
    public static final int subject_title = R.id.subject_title;
    public static final int switch_container = R.id.switch_container;
    public static final int switch_label = R.id.switch_label;
    public static final int switch_view = R.id.switch_view;
    public static final int time = R.id.time;
    public static final int time_dot = R.id.time_dot;
    public static final int title = R.id.title;
    /**
     * Same value as Id.title_bar, because both read R.id.title_bar.
     */
    public static final int title_bar = R.id.title_bar;
    public static final int upgrade_app_version = R.id.upgrade_app_version;
    public static final int upgrade_bottom = R.id.upgrade_bottom;
    public static final int upgrade_btn = R.id.upgrade_btn;
    public static final int upgrade_desc = R.id.upgrade_desc;
    public static final int upgrade_top = R.id.upgrade_top;

    /**
     * A private constructor with no other constructors blocks instantiation.
     */
    private Ids() {
    }
}

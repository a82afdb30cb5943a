/*
 * Holds the layout ids used for the action bar, dialogs, pickers, paged-list footers, title bars
 * and several home, points, profile and setting screens. Each is copied from the generated
 * R.layout field of the same name, so a constant here and its R field always hold the same value.
 * Code that reads these fields gets ordinary int layout ids and can pass them wherever R.layout
 * ids are taken.
 */
package unnamed;

import com.wuniuedu.android.math.R;

/**
 * Layout resources that the code reads from this table, taken from the generated R.
 */
public final class LayoutIds {
    /**
     * The two action bar layouts, one for the bar itself and one for an item in it, kept next to
     * each other as in R.
     */
    public static final int action_bar = R.layout.action_bar;
    public static final int action_bar_item = R.layout.action_bar_item;
    /**
     * Two alert dialog layouts and one hint dialog layout are listed here; their names tell which
     * variant each one is.
     */
    public static final int alert_dialog_default = R.layout.alert_dialog_default;
    public static final int alert_dialog_vertical = R.layout.alert_dialog_vertical;
    public static final int bottom_sheet_item = R.layout.bottom_sheet_item;
    public static final int common_slider_verification_view = R.layout.common_slider_verification_view;
    public static final int date_time_picker = R.layout.date_time_picker;
    public static final int dialog_progress = R.layout.dialog_progress;
    public static final int expandable_cardview_view = R.layout.expandable_cardview_view;
    public static final int hint_dialog_default = R.layout.hint_dialog_default;
    public static final int load_fail_content = R.layout.load_fail_content;
    /**
     * Three footer layouts for paged lists, one per footer state named in each constant: empty,
     * loading and no more data.
     */
    public static final int paging2_footer_empty = R.layout.paging2_footer_empty;
    public static final int paging2_footer_loading = R.layout.paging2_footer_loading;
    public static final int paging2_footer_no_more_data = R.layout.paging2_footer_no_more_data;
    public static final int pull_down_refresh_header = R.layout.pull_down_refresh_header;
    public static final int title_bar_default = R.layout.title_bar_default;
    public static final int title_bar_tab = R.layout.title_bar_tab;
    public static final int wuniu_home_activity = R.layout.wuniu_home_activity;
    /**
     * The home screen's constants cover the activity, a base fragment, its parts and the tab and
     * week items.
     */
    public static final int wuniu_home_base_check_in_part = R.layout.wuniu_home_base_check_in_part;
    public static final int wuniu_home_base_check_in_week_item = R.layout.wuniu_home_base_check_in_week_item;
    public static final int wuniu_home_base_fragment = R.layout.wuniu_home_base_fragment;
    public static final int wuniu_home_base_souti_part = R.layout.wuniu_home_base_souti_part;
    public static final int wuniu_home_tab_item = R.layout.wuniu_home_tab_item;
    /**
     * Points screens: a home activity with its task item, and a record activity with its record
     * item.
     */
    public static final int wuniu_points_home_activity = R.layout.wuniu_points_home_activity;
    public static final int wuniu_points_home_task_item = R.layout.wuniu_points_home_task_item;
    public static final int wuniu_points_record_activity = R.layout.wuniu_points_record_activity;
    public static final int wuniu_points_record_item = R.layout.wuniu_points_record_item;
    public static final int wuniu_profile_activity = R.layout.wuniu_profile_activity;
    public static final int wuniu_profile_avatar_activity = R.layout.wuniu_profile_avatar_activity;
    public static final int wuniu_profile_info_item = R.layout.wuniu_profile_info_item;
    public static final int wuniu_profile_nickname_activity = R.layout.wuniu_profile_nickname_activity;
    /**
     * The same R field as Layout.wuniu_question_search_solution, so the two tables hold the same
     * id here.
     */
    public static final int wuniu_question_search_solution = R.layout.wuniu_question_search_solution;
    public static final int wuniu_setting_activity = R.layout.wuniu_setting_activity;

    /**
     * The private constructor stops other classes from creating instances.
     */
    private LayoutIds() {
    }
}

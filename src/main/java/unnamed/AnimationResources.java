/*
 * Holds 61 public static final int constants named after enter, exit, slide, fade and interpolator
 * animations, and nothing else. Fields are declared in alphabetical order of name and their values
 * rise with that order, from 2130771968 for abc_fade_in to 2130772029 for view_out_top_down. As
 * compile-time constants, the values are copied into any class that reads them when that class is
 * compiled, so a changed value here reaches callers only after they are recompiled.
 */
package unnamed;

public final class AnimationResources {
    /**
     * The abc_ entries step by one from 2130771968 to 2130771979, one value per field in
     * declaration order.
     */
    public static final int abc_fade_in = 2130771968;
    public static final int abc_fade_out = 2130771969;
    public static final int abc_grow_fade_in_from_bottom = 2130771970;
    public static final int abc_popup_enter = 2130771971;
    public static final int abc_popup_exit = 2130771972;
    public static final int abc_shrink_fade_out_from_bottom = 2130771973;
    public static final int abc_slide_in_bottom = 2130771974;
    public static final int abc_slide_in_top = 2130771975;
    public static final int abc_slide_out_bottom = 2130771976;
    public static final int abc_slide_out_top = 2130771977;
    public static final int abc_tooltip_enter = 2130771978;
    public static final int abc_tooltip_exit = 2130771979;
    /**
     * The activity_ entries continue the run by one per field, up to activity_return at
     * 2130771987.
     */
    public static final int activity_enter = 2130771980;
    public static final int activity_exit = 2130771981;
    public static final int activity_in = 2130771982;
    public static final int activity_in_bottom_up = 2130771983;
    public static final int activity_out = 2130771984;
    public static final int activity_out_top_down = 2130771985;
    public static final int activity_reteener = 2130771986;
    public static final int activity_return = 2130771987;
    /**
     * Here the sequence skips 2130771988: the field before is 2130771987 and this one is
     * 2130771989, and no field in the class holds the value in between, so every value stays
     * unique.
     */
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771989;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771990;
    public static final int btn_checkbox_to_checked_icon_null_animation = 2130771991;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771992;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771993;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771994;
    /**
     * The btn_radio_ entries follow the btn_checkbox_ ones without a break, from 2130771995
     * through 2130772000.
     */
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771995;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130771996;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771997;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130771998;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130771999;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130772000;
    public static final int button_scale = 2130772001;
    public static final int design_bottom_sheet_slide_in = 2130772002;
    public static final int design_bottom_sheet_slide_out = 2130772003;
    public static final int design_snackbar_in = 2130772004;
    public static final int design_snackbar_out = 2130772005;
    /**
     * From here to the end the values again rise by one per field, reaching 2130772029 at the last
     * entry.
     */
    public static final int fragment_fast_out_extra_slow_in = 2130772006;
    public static final int hold = 2130772007;
    public static final int linear_indeterminate_line1_head_interpolator = 2130772008;
    public static final int linear_indeterminate_line1_tail_interpolator = 2130772009;
    public static final int linear_indeterminate_line2_head_interpolator = 2130772010;
    public static final int linear_indeterminate_line2_tail_interpolator = 2130772011;
    /**
     * The m3_ and mtrl_ prefixes are kept as given, and moment_indicator sorts between them
     * because the digit 3 comes before the letter o.
     */
    public static final int m3_bottom_sheet_slide_in = 2130772012;
    public static final int m3_bottom_sheet_slide_out = 2130772013;
    public static final int m3_motion_fade_enter = 2130772014;
    public static final int m3_motion_fade_exit = 2130772015;
    public static final int m3_side_sheet_slide_in = 2130772016;
    public static final int m3_side_sheet_slide_out = 2130772017;
    public static final int moment_indicator = 2130772018;
    public static final int mtrl_bottom_sheet_slide_in = 2130772019;
    public static final int mtrl_bottom_sheet_slide_out = 2130772020;
    public static final int mtrl_card_lowers_interpolator = 2130772021;
    public static final int pop_in_bottom_up = 2130772022;
    public static final int pop_out_up_down = 2130772023;
    public static final int view_in_alpha = 2130772024;
    public static final int view_in_bottom_up = 2130772025;
    public static final int view_in_top_down = 2130772026;
    public static final int view_out_alpha = 2130772027;
    public static final int view_out_bottom_up = 2130772028;
    public static final int view_out_top_down = 2130772029;
}

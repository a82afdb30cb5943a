/*
 * Table of integer identifiers for views and view tags, held as public static final ints that
 * other code reads by name. Fields given a literal number are compile-time constants, so classes
 * that read them copy the number into their own compiled code and must be rebuilt if it changes
 * here. Eight fields get no value at declaration and are set in the static block at the end, and
 * the last group copies R.id values; those are read at run time. In each of the two literal
 * blocks, numbers rise in the same order as the names.
 */
package unnamed;

import com.wuniuedu.android.math.R;

/**
 * Final and free of instance state; all fields are static, so reading one needs no object.
 */
final public class ViewIds {
    /**
     * Names sort as text, not by numeric suffix, and the numbers follow that order one by one:
     * accessibility_custom_action_19 is 2131361822, then action_2 is 2131361823, while action_1
     * sits back at 2131361812, so a suffix cannot be turned into an id by arithmetic.
     */
    public static final int accessibility_action_clickable_span = 2131361810;
    public static final int accessibility_custom_action_0 = 2131361811;
    public static final int accessibility_custom_action_1 = 2131361812;
    public static final int accessibility_custom_action_10 = 2131361813;
    public static final int accessibility_custom_action_11 = 2131361814;
    public static final int accessibility_custom_action_12 = 2131361815;
    public static final int accessibility_custom_action_13 = 2131361816;
    public static final int accessibility_custom_action_14 = 2131361817;
    public static final int accessibility_custom_action_15 = 2131361818;
    public static final int accessibility_custom_action_16 = 2131361819;
    public static final int accessibility_custom_action_17 = 2131361820;
    public static final int accessibility_custom_action_18 = 2131361821;
    public static final int accessibility_custom_action_19 = 2131361822;
    public static final int accessibility_custom_action_2 = 2131361823;
    public static final int accessibility_custom_action_20 = 2131361824;
    public static final int accessibility_custom_action_21 = 2131361825;
    public static final int accessibility_custom_action_22 = 2131361826;
    public static final int accessibility_custom_action_23 = 2131361827;
    public static final int accessibility_custom_action_24 = 2131361828;
    public static final int accessibility_custom_action_25 = 2131361829;
    public static final int accessibility_custom_action_26 = 2131361830;
    public static final int accessibility_custom_action_27 = 2131361831;
    public static final int accessibility_custom_action_28 = 2131361832;
    public static final int accessibility_custom_action_29 = 2131361833;
    /**
     * action_3 likewise comes right after action_29, taking 2131361834, one past 2131361833.
     */
    public static final int accessibility_custom_action_3 = 2131361834;
    public static final int accessibility_custom_action_30 = 2131361835;
    public static final int accessibility_custom_action_31 = 2131361836;
    public static final int accessibility_custom_action_4 = 2131361837;
    public static final int accessibility_custom_action_5 = 2131361838;
    public static final int accessibility_custom_action_6 = 2131361839;
    public static final int accessibility_custom_action_7 = 2131361840;
    public static final int accessibility_custom_action_8 = 2131361841;
    public static final int accessibility_custom_action_9 = 2131361842;
    /**
     * The run jumps here from 2131361842 to 2131361851, so ids are not contiguous, and none can be
     * found by adding an offset to a neighbour.
     */
    public static final int action_bar = 2131361851;
    public static final int action_bar_activity_content = 2131361852;
    public static final int action_bar_container = 2131361853;
    public static final int action_bar_root = 2131361854;
    public static final int action_bar_spinner = 2131361855;
    public static final int action_bar_subtitle = 2131361856;
    public static final int action_bar_title = 2131361857;
    public static final int action_container = 2131361858;
    public static final int action_context_bar = 2131361859;
    public static final int action_divider = 2131361860;
    public static final int action_image = 2131361861;
    public static final int action_menu_divider = 2131361862;
    public static final int action_menu_presenter = 2131361863;
    public static final int action_mode_bar = 2131361864;
    public static final int action_mode_bar_stub = 2131361865;
    public static final int action_mode_close_button = 2131361866;
    public static final int action_text = 2131361867;
    public static final int actions = 2131361868;
    public static final int activity_chooser_view_content = 2131361869;
    public static final int add = 2131361870;
    public static final int alertTitle = 2131361876;
    public static final int async = 2131361893;
    public static final int blocking = 2131361931;
    public static final int buttonPanel = 2131361952;
    public static final int checkbox = 2131361974;
    public static final int checked = 2131361975;
    public static final int chronometer = 2131361981;
    public static final int content = 2131362011;
    public static final int contentPanel = 2131362012;
    public static final int custom = 2131362033;
    public static final int customPanel = 2131362034;
    public static final int decor_content_parent = 2131362040;
    public static final int default_activity_button = 2131362041;
    public static final int dialog_button = 2131362059;
    public static final int edit_query = 2131362106;
    public static final int expand_activities_button = 2131362124;
    public static final int expanded_menu = 2131362126;
    public static final int forever = 2131362152;
    public static final int fragment_container_view_tag = 2131362154;
    /**
     * Blank final: it has no initializer here and receives 2131362161 in the static block, so it
     * is not a compile-time constant. It therefore cannot serve as a switch case label, and other
     * classes read its value at run time instead of inlining it. Its number still fits the sorted
     * sequence, between fragment_container_view_tag and group_divider.
     */
    public static final int glide_custom_view_target_tag;
    public static final int group_divider = 2131362166;
    public static final int home = 2131362174;
    public static final int icon = 2131362180;
    public static final int icon_group = 2131362181;
    public static final int image = 2131362186;
    public static final int info = 2131362198;
    public static final int italic = 2131362203;
    /**
     * line1 and line3 hold consecutive numbers, 2131362217 and 2131362218, so no id lies between
     * them.
     */
    public static final int line1 = 2131362217;
    public static final int line3 = 2131362218;
    public static final int listMode = 2131362220;
    public static final int list_item = 2131362221;
    public static final int message = 2131362269;
    public static final int multiply = 2131362311;


    /**
     * After multiply at 2131362311 the numbers jump by 19 to none; the blank lines above split
     * nothing, and the name order simply continues.
     */
    public static final int none = 2131362330;
    public static final int normal = 2131362331;
    public static final int notification_background = 2131362333;
    public static final int notification_main_column = 2131362334;
    public static final int notification_main_column_container = 2131362335;
    public static final int off = 2131362342;
    public static final int on = 2131362343;
    public static final int parentPanel = 2131362362;
    public static final int progress_circular = 2131362422;
    public static final int progress_horizontal = 2131362423;
    public static final int radio = 2131362434;
    public static final int right_icon = 2131362448;
    public static final int right_side = 2131362449;
    public static final int screen = 2131362464;
    public static final int scrollIndicatorDown = 2131362466;
    public static final int scrollIndicatorUp = 2131362467;
    public static final int scrollView = 2131362468;
    public static final int search_badge = 2131362472;
    public static final int search_bar = 2131362473;
    public static final int search_button = 2131362476;
    public static final int search_close_btn = 2131362477;
    public static final int search_edit_frame = 2131362478;
    public static final int search_go_btn = 2131362479;
    public static final int search_mag_icon = 2131362482;
    public static final int search_plate = 2131362483;
    public static final int search_src_text = 2131362484;
    public static final int search_voice_btn = 2131362498;
    public static final int select_dialog_listview = 2131362500;
    public static final int shortcut = 2131362539;
    public static final int spacer = 2131362561;
    public static final int special_effects_controller_view_tag = 2131362562;
    public static final int split_action_bar = 2131362565;
    public static final int src_atop = 2131362570;
    public static final int src_in = 2131362571;
    public static final int src_over = 2131362572;
    public static final int submenuarrow = 2131362586;
    public static final int submit_area = 2131362588;
    public static final int tabMode = 2131362595;
    /**
     * The tag_ ids run from 2131362605 to 2131362618 but skip 2131362609, between
     * tag_accessibility_pane_title and tag_on_apply_window_listener.
     */
    public static final int tag_accessibility_actions = 2131362605;
    public static final int tag_accessibility_clickable_spans = 2131362606;
    public static final int tag_accessibility_heading = 2131362607;
    public static final int tag_accessibility_pane_title = 2131362608;
    public static final int tag_on_apply_window_listener = 2131362610;
    public static final int tag_on_receive_content_listener = 2131362611;
    public static final int tag_on_receive_content_mime_types = 2131362612;
    public static final int tag_screen_reader_focusable = 2131362613;
    public static final int tag_state_description = 2131362614;
    public static final int tag_transition_group = 2131362615;
    public static final int tag_unhandled_key_event_manager = 2131362616;
    public static final int tag_unhandled_key_listeners = 2131362617;
    public static final int tag_window_insets_animation_callback = 2131362618;
    public static final int text = 2131362621;
    public static final int text2 = 2131362622;
    public static final int textSpacerNoButtons = 2131362624;
    public static final int textSpacerNoTitle = 2131362625;
    public static final int time = 2131362644;
    public static final int title = 2131362650;
    public static final int titleDividerNoCustom = 2131362651;
    public static final int title_template = 2131362664;
    public static final int topPanel = 2131362668;
    public static final int unchecked = 2131362680;
    public static final int uniform = 2131362685;
    public static final int up = 2131362687;
    public static final int view_tree_lifecycle_owner = 2131362710;
    public static final int view_tree_saved_state_registry_owner = 2131362712;
    public static final int view_tree_view_model_store_owner = 2131362713;
    public static final int visible_removing_fragment_view_tag = 2131362715;
    /**
     * wrap_content, at 2131362735, is both the last field and the highest number of the first
     * block.
     */
    public static final int wrap_content = 2131362735;

    /**
     * The second block starts again near the low end of the range, and its numbers interleave with
     * the first block's: top is 2131362667 and topPanel 2131362668, so the two blocks are not
     * separate ranges. arrow, like hint, list_view, loading, the two paging fields and
     * pull_refresh_container after it, is a blank final that gets its number, here 2131361890, in
     * the static block.
     */
    public static final int arrow;
    public static final int auto = 2131361916;
    public static final int bottom = 2131361934;
    public static final int center = 2131361963;
    public static final int container = 2131362007;
    public static final int coordinator = 2131362018;
    public static final int design_bottom_sheet = 2131362052;
    public static final int design_menu_item_action_area = 2131362053;
    public static final int design_menu_item_action_area_stub = 2131362054;
    public static final int design_menu_item_text = 2131362055;
    public static final int design_navigation_view = 2131362056;
    public static final int end = 2131362118;
    public static final int fill = 2131362133;
    public static final int filled = 2131362139;
    public static final int fixed = 2131362148;
    public static final int ghost_view = 2131362159;
    /**
     * hint receives 2131362173 in the static block, one below home's 2131362174 in the first
     * block.
     */
    public static final int hint;
    public static final int item_touch_helper_previous_elevation = 2131362204;
    public static final int labeled = 2131362208;
    public static final int left = 2131362213;
    /**
     * list_view (2131362222) directly follows list_item (2131362221) from the first block, and
     * loading gets 2131362224; both are assigned only in the static block.
     */
    public static final int list_view;
    public static final int loading;
    public static final int masked = 2131362244;
    public static final int mini = 2131362272;
    public static final int mtrl_child_content_container = 2131362297;
    public static final int mtrl_internal_children_alpha_tag = 2131362298;
    public static final int navigation_header_container = 2131362320;
    public static final int outline = 2131362353;
    /**
     * Though set only in the static block, paging_no_more_hint (2131362358) and
     * paging_progress_bar (2131362359) keep the name-sorted sequence, just below parallax at
     * 2131362360.
     */
    public static final int paging_no_more_hint;
    public static final int paging_progress_bar;
    public static final int parallax = 2131362360;
    public static final int parent_matrix = 2131362364;
    public static final int pin = 2131362385;
    public static final int ptr_classic_header_rotate_view = 2131362424;
    public static final int ptr_classic_header_rotate_view_header_last_update = 2131362425;
    public static final int ptr_classic_header_rotate_view_header_text = 2131362426;
    public static final int ptr_classic_header_rotate_view_header_title = 2131362427;
    public static final int ptr_classic_header_rotate_view_progressbar = 2131362428;
    /**
     * pull_refresh_container gets 2131362429, one past the last ptr_classic_header id, 2131362428,
     * which again matches name order.
     */
    public static final int pull_refresh_container;
    public static final int right = 2131362446;
    public static final int root_container = 2131362452;
    public static final int save_non_transition_alpha = 2131362460;
    public static final int scrollable = 2131362470;
    public static final int selected = 2131362501;
    public static final int snackbar_action = 2131362550;
    public static final int snackbar_text = 2131362551;
    public static final int start = 2131362574;
    public static final int stretch = 2131362583;
    public static final int textinput_counter = 2131362638;
    public static final int textinput_error = 2131362639;
    public static final int textinput_helper_text = 2131362640;
    public static final int top = 2131362667;
    public static final int touch_outside = 2131362669;
    public static final int transition_current_scene = 2131362673;
    public static final int transition_layout_save = 2131362674;
    public static final int transition_position = 2131362675;
    public static final int transition_scene_layoutid_cache = 2131362676;
    public static final int transition_transform = 2131362677;
    public static final int unlabeled = 2131362686;
    /**
     * The four utv icon view ids are consecutive, 2131362698 through 2131362701, in name order
     * bottom, left, right, top.
     */
    public static final int utvBottomIconView = 2131362698;
    public static final int utvLeftIconView = 2131362699;
    public static final int utvRightIconView = 2131362700;
    public static final int utvTopIconView = 2131362701;
    public static final int view_offset_helper = 2131362705;
    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131362711;
    /**
     * visible, 2131362714, lies one below visible_removing_fragment_view_tag in the first block.
     */
    public static final int visible = 2131362714;

    // Ids that the code reads from this table but that have no fixed number: taken from R.
    public static final int account_clear = R.id.account_clear;
    /**
     * Each of these copies an int from R.id when ViewIds is initialized. They are compile-time
     * constants only when the matching R field is one, which decides whether they can be switch
     * case labels or be inlined by other classes. Unlike the blocks above, their order is tied to
     * no number here.
     */
    public static final int account_edit = R.id.account_edit;
    public static final int account_prefix = R.id.account_prefix;
    public static final int bottom_container = R.id.bottom_container;
    public static final int btn_privacy_negative = R.id.btn_privacy_negative;
    public static final int btn_privacy_positive = R.id.btn_privacy_positive;
    public static final int close = R.id.close;
    public static final int code_btn = R.id.code_btn;
    public static final int code_edit = R.id.code_edit;
    public static final int code_login = R.id.code_login;
    public static final int code_or_password_login = R.id.code_or_password_login;
    public static final int code_prefix = R.id.code_prefix;
    public static final int login = R.id.login;
    public static final int password_edit = R.id.password_edit;
    public static final int password_login = R.id.password_login;
    public static final int password_prefix = R.id.password_prefix;
    public static final int password_visible_switch = R.id.password_visible_switch;
    public static final int phone_clear = R.id.phone_clear;
    public static final int phone_edit = R.id.phone_edit;
    public static final int phone_prefix = R.id.phone_prefix;
    public static final int privacy_view = R.id.privacy_view;
    public static final int slogan = R.id.slogan;
    public static final int switch_container = R.id.switch_container;
    public static final int switch_label = R.id.switch_label;
    public static final int switch_view = R.id.switch_view;
    public static final int text_privacy_desc = R.id.text_privacy_desc;
    public static final int text_privacy_title = R.id.text_privacy_title;
    /**
     * Adding an id to this group needs a field with a matching R.id name, since the compiler
     * rejects a name that R lacks.
     */
    public static final int tourist_login = R.id.tourist_login;

    static {
        // Runs once, when ViewIds is first initialized, after all field initializers above. Each
        // of the eight blank finals must be assigned exactly once here; leaving one out or
        // assigning it twice is a compile error. The order inside the block does not matter, since
        // nothing here reads the fields.
        glide_custom_view_target_tag = 2131362161;
        hint = 2131362173;
        arrow = 2131361890;
        loading = 2131362224;
        list_view = 2131362222;
        pull_refresh_container = 2131362429;
        paging_progress_bar = 2131362359;
        // paging_no_more_hint is the last blank final set; after this line every field of the
        // table holds its value.
        paging_no_more_hint = 2131362358;
    }
}

/*
 * Maps view-id names to int values, as public static final fields of one final class with no
 * methods and no instance state. Most fields carry a fixed literal. Java treats such a field as a
 * compile-time constant and copies its value into each class that reads it, so a changed literal
 * reaches those readers only when they are recompiled. Twenty-seven fields are blank finals whose
 * values are set by the static initializer at the end. Nine more copy their values from R.id.
 * Apart from those nine, the numbers rise from one listed field to the next, with the capitalized
 * names first.
 */
package unnamed;

import com.wuniuedu.android.math.R;

/**
 * Because the class is final, it cannot be subclassed. It declares no constructor, so Java
 * supplies a default one, but an instance would hold nothing because every member is static.
 * Readers reach each field by its name, and no field reads another field of this class. Moving a
 * declaration within the class body therefore changes no value.
 */
public final class ViewIds2 {
   /**
    * The capitalized fields open the table with the lowest numbers, from ALT at 2131361792 up to
    * TOP_START at 2131361808. Like every field given a literal here, ALT is a constant variable. A
    * class that reads ViewIds2.ALT has 2131361792 built into its own bytecode, and it may use the
    * field as a switch case label.
    */
   public static final int ALT = 2131361792;
   public static final int BOTTOM_END = 2131361793;
   public static final int BOTTOM_START = 2131361794;
   /**
    * The values are not consecutive across fields. BOTTOM_START is 2131361794 and CTRL is
    * 2131361796, so no field here holds 2131361795. Stepping from one field's value to the next by
    * adding one would land on a number that no field names, so each id has to be read from its own
    * field.
    */
   public static final int CTRL = 2131361796;
   public static final int FUNCTION = 2131361798;
   public static final int META = 2131361800;
   public static final int NO_DEBUG = 2131361801;
   public static final int SHIFT = 2131361802;
   public static final int SHOW_ALL = 2131361803;
   public static final int SHOW_PATH = 2131361804;
   public static final int SHOW_PROGRESS = 2131361805;
   public static final int SYM = 2131361806;
   public static final int TOP_END = 2131361807;
   public static final int TOP_START = 2131361808;
   /**
    * The lowercase fields follow, starting at 2131361809, one above TOP_START.
    */
   public static final int accelerate = 2131361809;
   public static final int accessibility_action_clickable_span = 2131361810;
   /**
    * These fields are listed with their suffixes compared as text, so their values do not follow
    * the suffix number. _0 is 2131361811, _1 is 2131361812 and _10 is 2131361813, while _2 only
    * comes at 2131361823. An index n cannot be turned into the matching id by adding n to
    * accessibility_custom_action_0. For n = 2 that sum gives 2131361813, which is the value of
    * _10.
    */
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
   /**
    * This is the first field whose suffix breaks numeric order. It follows _19 at 2131361822, so
    * _2 through _9 come after all the two-digit suffixes, and _9 ends the run at 2131361842.
    */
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
    * From here the spacing widens. accessibility_custom_action_9 is 2131361842, account_divider is
    * 2131361844 and account_item is 2131361846, each one skipping a number.
    */
   public static final int account_divider = 2131361844;
   public static final int account_item = 2131361846;
   public static final int actionDown = 2131361848;
   public static final int actionDownUp = 2131361849;
   public static final int actionUp = 2131361850;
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
   public static final int add_group = 2131361872;
   public static final int add_text = 2131361873;
   public static final int address = 2131361874;
   public static final int address_item = 2131361875;
   public static final int alertTitle = 2131361876;
   public static final int aligned = 2131361877;
   public static final int all = 2131361878;
   public static final int allStates = 2131361879;
   public static final int always = 2131361880;
   public static final int androidx_window_activity_scope = 2131361881;
   public static final int anim_view = 2131361882;
   public static final int animateToEnd = 2131361883;
   public static final int animateToStart = 2131361884;
   public static final int antiClockwise = 2131361885;
   public static final int anticipate = 2131361886;
   public static final int anticlockwise = 2131361887;
   public static final int arc = 2131361889;
   public static final int arrow = 2131361890;
   public static final int arrow_view = 2131361891;
   public static final int asConfigured = 2131361892;
   public static final int async = 2131361893;
   /**
    * auto jumps to 2131361916 from async at 2131361893. That leaves twenty-two numbers, 2131361894
    * through 2131361915, that no field in this class holds.
    */
   public static final int auto = 2131361916;
   public static final int autoComplete = 2131361917;
   public static final int autoCompleteToEnd = 2131361918;
   public static final int autoCompleteToStart = 2131361919;
   public static final int avatar = 2131361921;
   public static final int avatar_changing = 2131361922;
   public static final int avatar_item = 2131361923;
   public static final int background_view = 2131361925;
   public static final int barrier = 2131361926;
   public static final int baseline = 2131361927;
   public static final int beginning = 2131361929;
   public static final int bestChoice = 2131361930;
   public static final int blocking = 2131361931;
   public static final int border_view = 2131361932;
   public static final int both_month_week_view = 2131361933;
   public static final int bottom = 2131361934;
   public static final int bottom_bar = 2131361935;
   public static final int bottom_line = 2131361938;
   public static final int bounce = 2131361939;
   public static final int btn_color_blue = 2131361943;
   public static final int btn_color_delete = 2131361944;
   public static final int btn_color_green = 2131361945;
   public static final int btn_color_pink = 2131361946;
   public static final int btn_copy_to_clipboard = 2131361947;
   public static final int btn_left = 2131361948;
   public static final int btn_right = 2131361951;
   public static final int buttonPanel = 2131361952;
   public static final int callMeasure = 2131361954;
   public static final int cancel_button = 2131361956;
   public static final int cancel_view = 2131361957;
   public static final int carryVelocity = 2131361962;
   public static final int center = 2131361963;
   public static final int centerCrop = 2131361964;
   public static final int centerInside = 2131361965;
   public static final int center_horizontal = 2131361966;
   public static final int center_vertical = 2131361967;
   public static final int chain = 2131361968;
   public static final int chain2 = 2131361969;
   /**
    * These three are blank finals. They are declared without a value and assigned exactly once in
    * the static block below, which javac checks. Their values, 2131361971 to 2131361973, fit the
    * gap between chain2 at 2131361969 and checkbox at 2131361974. They are not constant variables,
    * so readers fetch them from the field at run time, which first runs this class's static
    * initialization. They also cannot serve as switch case labels.
    */
   public static final int check_in_finish;
   public static final int check_in_part;
   public static final int check_in_right_now;
   public static final int checkbox = 2131361974;
   public static final int checked = 2131361975;
   /**
    * This is a blank final, like the check_in fields. The static block gives it 2131361976,
    * between checked at 2131361975 and checked_point_cnt at 2131361977.
    */
   public static final int checked_part;
   public static final int checked_point_cnt = 2131361977;
   public static final int checked_week_name = 2131361978;
   public static final int chronometer = 2131361981;
   public static final int circle_center = 2131361982;
   public static final int clear_text = 2131361983;
   public static final int clip_horizontal = 2131361984;
   public static final int clip_vertical = 2131361985;
   public static final int clockwise = 2131361986;
   public static final int closest = 2131361988;
   public static final int cnt = 2131361989;
   public static final int collapseActionView = 2131361995;
   public static final int collapse_view = 2131361996;
   public static final int color_container = 2131361997;
   public static final int complain_images = 2131361999;
   public static final int complain_input = 2131362000;
   public static final int complain_note = 2131362001;
   public static final int complain_type = 2131362002;
   public static final int compress = 2131362003;
   public static final int confirm = 2131362004;
   public static final int confirm_button = 2131362005;
   public static final int constraint = 2131362006;
   public static final int container = 2131362007;
   public static final int container_bg = 2131362008;
   public static final int container_empty = 2131362009;
   public static final int container_root = 2131362010;
   public static final int content = 2131362011;
   public static final int contentPanel = 2131362012;
   public static final int content_container = 2131362013;
   public static final int contiguous = 2131362016;
   public static final int continuousVelocity = 2131362017;
   public static final int coordinator = 2131362018;
   public static final int copy_container = 2131362019;
   public static final int copy_right = 2131362020;
   public static final int cos = 2131362021;
   public static final int count = 2131362022;
   public static final int counterclockwise = 2131362023;
   public static final int cradle = 2131362024;
   public static final int curr_month_bg = 2131362030;
   public static final int curr_week = 2131362031;
   public static final int currentState = 2131362032;
   public static final int custom = 2131362033;
   public static final int customPanel = 2131362034;
   public static final int cut = 2131362035;
   public static final int date_picker_actions = 2131362036;
   public static final int day_picker = 2131362037;
   public static final int decelerate = 2131362038;
   public static final int decelerateAndComplete = 2131362039;
   public static final int decor_content_parent = 2131362040;
   public static final int default_activity_button = 2131362041;
   public static final int default_area = 2131362042;
   public static final int default_icon = 2131362043;
   public static final int default_mode = 2131362044;
   public static final int default_text = 2131362045;
   public static final int delete = 2131362046;
   public static final int delete_view = 2131362047;
   public static final int deltaRelative = 2131362048;
   public static final int design_bottom_sheet = 2131362052;
   public static final int design_menu_item_action_area = 2131362053;
   public static final int design_menu_item_action_area_stub = 2131362054;
   public static final int design_menu_item_text = 2131362055;
   public static final int design_navigation_view = 2131362056;
   /**
    * The static block assigns 2131362058 here, one below dialog_button at 2131362059.
    */
   public static final int detail_entry;
   public static final int dialog_button = 2131362059;
   public static final int dialog_close = 2131362060;
   public static final int dialog_content = 2131362061;
   public static final int dialog_mask = 2131362062;
   public static final int dialog_message = 2131362063;
   public static final int dialog_negative_btn = 2131362064;
   public static final int dialog_not_alert_again = 2131362065;
   public static final int dialog_positive_btn = 2131362066;
   public static final int dialog_title = 2131362067;
   public static final int diff = 2131362068;
   public static final int disableHome = 2131362071;
   public static final int disabled = 2131362075;
   public static final int disjoint = 2131362076;
   public static final int divider_label = 2131362078;
   public static final int divider_section = 2131362079;
   public static final int dragAnticlockwise = 2131362082;
   public static final int dragClockwise = 2131362083;
   public static final int dragDown = 2131362084;
   public static final int dragEnd = 2131362085;
   public static final int dragLeft = 2131362086;
   public static final int dragRight = 2131362087;
   public static final int dragStart = 2131362088;
   public static final int dragUp = 2131362089;
   public static final int dropdown_menu = 2131362090;
   public static final int easeIn = 2131362091;
   public static final int easeInOut = 2131362092;
   public static final int easeOut = 2131362093;
   public static final int east = 2131362094;
   public static final int edge = 2131362095;
   public static final int edit = 2131362096;
   public static final int edit_address = 2131362097;
   public static final int edit_area = 2131362098;
   public static final int edit_bg = 2131362099;
   public static final int edit_bg_view = 2131362100;
   public static final int edit_delete_bar = 2131362101;
   public static final int edit_delete_btn = 2131362102;
   public static final int edit_delete_select = 2131362103;
   public static final int edit_name = 2131362104;
   public static final int edit_phone = 2131362105;
   public static final int edit_query = 2131362106;
   public static final int edit_view = 2131362107;
   public static final int elastic = 2131362108;
   public static final int embed = 2131362109;
   public static final int empty_container = 2131362110;
   public static final int empty_icon = 2131362111;
   public static final int empty_sub_title = 2131362112;
   public static final int empty_title = 2131362114;
   public static final int empty_view = 2131362115;
   public static final int end = 2131362118;
   public static final int endToStart = 2131362119;
   public static final int enterAlways = 2131362120;
   public static final int enterAlwaysCollapsed = 2131362121;
   public static final int exitUntilCollapsed = 2131362122;
   public static final int expand = 2131362123;
   public static final int expand_activities_button = 2131362124;
   public static final int expandable_cardview_title_custom = 2131362125;
   public static final int expanded_menu = 2131362126;
   /**
    * The bare expired field is a blank final set to 2131362127. The expired_part,
    * expired_point_cnt and expired_week_name fields that follow carry literals 2131362128 through
    * 2131362130. Mixing the two kinds in one group means some of its fields are inlined into
    * callers and the others are read at run time.
    */
   public static final int expired;
   public static final int expired_part = 2131362128;
   public static final int expired_point_cnt = 2131362129;
   public static final int expired_week_name = 2131362130;
   public static final int fade = 2131362131;
   public static final int fail_view = 2131362132;
   public static final int fill = 2131362133;
   public static final int fill_horizontal = 2131362137;
   public static final int fill_vertical = 2131362138;
   public static final int filled = 2131362139;
   public static final int finish = 2131362140;
   public static final int finished = 2131362141;
   public static final int first_day_of_month = 2131362142;
   public static final int fitCenter = 2131362143;
   public static final int fitEnd = 2131362144;
   public static final int fitStart = 2131362145;
   public static final int fitXY = 2131362147;
   public static final int fixed = 2131362148;
   public static final int flip = 2131362150;
   public static final int floating = 2131362151;
   public static final int forever = 2131362152;
   /**
    * The static block sets this to 2131362153, one below fragment_container_view_tag at
    * 2131362154. The two are separate fields with separate values.
    */
   public static final int fragment_container;
   public static final int fragment_container_view_tag = 2131362154;
   public static final int frameContent = 2131362155;
   public static final int frost = 2131362156;
   public static final int full_screen_view = 2131362157;
   public static final int fullscreen_header = 2131362158;
   public static final int ghost_view = 2131362159;
   public static final int ghost_view_holder = 2131362160;
   public static final int glide_custom_view_target_tag = 2131362161;
   public static final int gone = 2131362162;
   public static final int group_divider = 2131362166;
   public static final int header_title = 2131362170;
   public static final int height = 2131362171;
   public static final int hint = 2131362173;
   public static final int home = 2131362174;
   public static final int homeAsUp = 2131362175;
   public static final int honorRequest = 2131362176;
   public static final int horizontal = 2131362177;
   public static final int horizontal_only = 2131362178;
   public static final int hour_picker = 2131362179;
   /**
    * The static block sets icon to 2131362180, one below icon_group at 2131362181.
    */
   public static final int icon;
   public static final int icon_group = 2131362181;
   public static final int ifRoom = 2131362183;
   public static final int ignore = 2131362184;
   public static final int ignoreRequest = 2131362185;
   public static final int image = 2131362186;
   public static final int image_empty = 2131362187;
   public static final int image_group = 2131362188;
   public static final int image_mask = 2131362189;
   public static final int image_ubbselector_arrow_down = 2131362190;
   public static final int img = 2131362191;
   public static final int img_ubbselector_popup_arrow_above = 2131362192;
   public static final int immediateStop = 2131362193;
   public static final int included = 2131362194;
   public static final int indeterminate = 2131362195;
   public static final int index = 2131362196;
   public static final int indicator = 2131362197;
   public static final int info = 2131362198;
   public static final int inner = 2131362199;
   public static final int invisible = 2131362200;
   public static final int inward = 2131362201;
   public static final int italic = 2131362203;
   public static final int item_touch_helper_previous_elevation = 2131362204;
   public static final int jumpToEnd = 2131362205;
   public static final int jumpToStart = 2131362206;
   public static final int labeled = 2131362208;
   public static final int last = 2131362209;
   public static final int last_select_day = 2131362210;
   public static final int last_select_day_ignore_current = 2131362211;
   public static final int layout = 2131362212;
   public static final int left = 2131362213;
   public static final int leftToRight = 2131362214;
   public static final int legacy = 2131362215;
   public static final int line = 2131362216;
   public static final int line1 = 2131362217;
   public static final int line3 = 2131362218;
   public static final int linear = 2131362219;
   public static final int listMode = 2131362220;
   public static final int list_item = 2131362221;
   public static final int list_view = 2131362222;
   public static final int ll_week = 2131362223;
   public static final int loading = 2131362224;
   public static final int loadmore_message = 2131362225;
   public static final int loadmore_progress = 2131362226;
   public static final int locale = 2131362227;
   public static final int logo = 2131362230;
   public static final int logout = 2131362231;
   public static final int ltr = 2131362233;
   public static final int m3_side_sheet = 2131362234;
   public static final int main = 2131362235;
   public static final int mall_entry = 2131362237;
   public static final int mall_title = 2131362238;
   /**
    * mark_normal gets 2131362239 from the static block, between mall_title at 2131362238 and
    * marquee at 2131362240.
    */
   public static final int mark_normal;
   public static final int marquee = 2131362240;
   /**
    * mask is a blank final set to 2131362241, while mask_1 and mask_2 just below are literals
    * 2131362242 and 2131362243.
    */
   public static final int mask;
   public static final int mask_1 = 2131362242;
   public static final int mask_2 = 2131362243;
   public static final int masked = 2131362244;
   public static final int match_constraint = 2131362245;
   public static final int match_parent = 2131362246;
   /**
    * The material_ fields run without a gap from 2131362247 to 2131362266, twenty values for
    * twenty fields.
    */
   public static final int material_clock_display = 2131362247;
   public static final int material_clock_display_and_toggle = 2131362248;
   public static final int material_clock_face = 2131362249;
   public static final int material_clock_hand = 2131362250;
   public static final int material_clock_level = 2131362251;
   public static final int material_clock_period_am_button = 2131362252;
   public static final int material_clock_period_pm_button = 2131362253;
   public static final int material_clock_period_toggle = 2131362254;
   public static final int material_hour_text_input = 2131362255;
   public static final int material_hour_tv = 2131362256;
   public static final int material_label = 2131362257;
   public static final int material_minute_text_input = 2131362258;
   public static final int material_minute_tv = 2131362259;
   public static final int material_textinput_timepicker = 2131362260;
   public static final int material_timepicker_cancel_button = 2131362261;
   public static final int material_timepicker_container = 2131362262;
   public static final int material_timepicker_mode_button = 2131362263;
   public static final int material_timepicker_ok_button = 2131362264;
   public static final int material_timepicker_view = 2131362265;
   public static final int material_value_index = 2131362266;
   public static final int matrix = 2131362267;
   public static final int menu_recycler_view = 2131362268;
   public static final int message = 2131362269;
   public static final int message_view = 2131362270;
   public static final int middle = 2131362271;
   public static final int mini = 2131362272;
   public static final int minute_picker = 2131362273;
   public static final int mode_all = 2131362274;
   public static final int mode_fix = 2131362275;
   public static final int mode_only_current = 2131362276;
   public static final int mon = 2131362277;
   public static final int month = 2131362278;
   public static final int month_grid = 2131362279;
   public static final int month_navigation_bar = 2131362280;
   public static final int month_navigation_fragment_toggle = 2131362281;
   public static final int month_navigation_next = 2131362282;
   public static final int month_navigation_previous = 2131362283;
   public static final int month_picker = 2131362284;
   public static final int month_title = 2131362285;
   public static final int motion_base = 2131362286;
   /**
    * The mtrl_ fields run without a gap from 2131362287 through mtrl_view_tag_bottom_padding at
    * 2131362309, twenty-three values for twenty-three fields.
    */
   public static final int mtrl_anchor_parent = 2131362287;
   public static final int mtrl_calendar_day_selector_frame = 2131362288;
   public static final int mtrl_calendar_days_of_week = 2131362289;
   public static final int mtrl_calendar_frame = 2131362290;
   public static final int mtrl_calendar_main_pane = 2131362291;
   public static final int mtrl_calendar_months = 2131362292;
   public static final int mtrl_calendar_selection_frame = 2131362293;
   public static final int mtrl_calendar_text_input_frame = 2131362294;
   public static final int mtrl_calendar_year_selector_frame = 2131362295;
   public static final int mtrl_card_checked_layer_id = 2131362296;
   public static final int mtrl_child_content_container = 2131362297;
   public static final int mtrl_internal_children_alpha_tag = 2131362298;
   public static final int mtrl_motion_snapshot_view = 2131362299;
   public static final int mtrl_picker_fullscreen = 2131362300;
   public static final int mtrl_picker_header = 2131362301;
   public static final int mtrl_picker_header_selection_text = 2131362302;
   public static final int mtrl_picker_header_title_and_selection = 2131362303;
   public static final int mtrl_picker_header_toggle = 2131362304;
   public static final int mtrl_picker_text_input_date = 2131362305;
   public static final int mtrl_picker_text_input_range_end = 2131362306;
   public static final int mtrl_picker_text_input_range_start = 2131362307;
   public static final int mtrl_picker_title_text = 2131362308;
   public static final int mtrl_view_tag_bottom_padding = 2131362309;
   public static final int multi_mode = 2131362310;
   public static final int multiply = 2131362311;
   public static final int name = 2131362312;
   /**
    * The static block sets nav_bar to 2131362313, between name at 2131362312 and
    * navigation_bar_item_active_indicator_view at 2131362314.
    */
   public static final int nav_bar;
   public static final int navigation_bar_item_active_indicator_view = 2131362314;
   public static final int navigation_bar_item_icon_container = 2131362315;
   public static final int navigation_bar_item_icon_view = 2131362316;
   public static final int navigation_bar_item_labels_group = 2131362317;
   public static final int navigation_bar_item_large_label_view = 2131362318;
   public static final int navigation_bar_item_small_label_view = 2131362319;
   public static final int navigation_header_container = 2131362320;
   public static final int never = 2131362322;
   public static final int neverCompleteToEnd = 2131362323;
   public static final int neverCompleteToStart = 2131362324;
   public static final int nick_name = 2131362325;
   public static final int nick_name_changing = 2131362326;
   public static final int nick_name_item = 2131362327;
   public static final int noState = 2131362329;
   public static final int none = 2131362330;
   public static final int normal = 2131362331;
   public static final int north = 2131362332;
   public static final int notification_background = 2131362333;
   public static final int notification_main_column = 2131362334;
   public static final int notification_main_column_container = 2131362335;
   public static final int off = 2131362342;
   public static final int on = 2131362343;
   public static final int only_month_view = 2131362348;
   public static final int only_week_view = 2131362349;
   public static final int outer = 2131362352;
   public static final int outline = 2131362353;
   public static final int outward = 2131362354;
   public static final int overshoot = 2131362355;
   public static final int packed = 2131362356;
   public static final int padding = 2131362357;
   public static final int paging_no_more_hint = 2131362358;
   public static final int paging_progress_bar = 2131362359;
   public static final int parallax = 2131362360;
   public static final int parent = 2131362361;
   public static final int parentPanel = 2131362362;
   public static final int parentRelative = 2131362363;
   public static final int parent_matrix = 2131362364;
   public static final int password_toggle = 2131362368;
   public static final int path = 2131362370;
   public static final int pathRelative = 2131362371;
   public static final int percent = 2131362373;
   public static final int permission_reason = 2131362378;
   public static final int permission_reason_root = 2131362379;
   public static final int permission_title = 2131362380;
   public static final int phone = 2131362381;
   public static final int pin = 2131362385;
   /**
    * point_cnt and point_detail are blank finals set to 2131362391 and 2131362392. The literal
    * points field follows at 2131362393.
    */
   public static final int point_cnt;
   public static final int point_detail;
   public static final int points = 2131362393;
   public static final int position = 2131362395;
   public static final int postLayout = 2131362397;
   public static final int pressed = 2131362398;
   public static final int preview = 2131362399;
   public static final int process = 2131362401;
   /**
    * Each product block holds three consecutive values. product_0 is 2131362402, product_0_image
    * is 2131362403 and product_0_title is 2131362404, and product_1 starts right after at
    * 2131362405.
    */
   public static final int product_0 = 2131362402;
   public static final int product_0_image = 2131362403;
   public static final int product_0_title = 2131362404;
   public static final int product_1 = 2131362405;
   public static final int product_1_image = 2131362406;
   public static final int product_1_title = 2131362407;
   public static final int product_2 = 2131362408;
   public static final int product_2_image = 2131362409;
   public static final int product_2_title = 2131362410;
   public static final int profileArrow = 2131362411;
   public static final int profileDesc = 2131362412;
   public static final int profileDivider = 2131362413;
   public static final int profileIcon = 2131362414;
   public static final int profileName = 2131362415;
   public static final int profileRemind = 2131362416;
   public static final int profile_content_icon = 2131362417;
   public static final int profile_divider = 2131362418;
   public static final int profile_name = 2131362419;
   public static final int profile_switch = 2131362420;
   public static final int progress_bar = 2131362421;
   public static final int progress_circular = 2131362422;
   public static final int progress_horizontal = 2131362423;
   public static final int ptr_classic_header_rotate_view = 2131362424;
   public static final int ptr_classic_header_rotate_view_header_last_update = 2131362425;
   public static final int ptr_classic_header_rotate_view_header_text = 2131362426;
   public static final int ptr_classic_header_rotate_view_header_title = 2131362427;
   public static final int ptr_classic_header_rotate_view_progressbar = 2131362428;
   /**
    * The static block sets this to 2131362429. The next literal, radio, is 2131362434.
    */
   public static final int pull_refresh_container;
   public static final int radio = 2131362434;
   public static final int range_mode = 2131362435;
   public static final int records = 2131362438;
   public static final int rectangles = 2131362439;
   public static final int recycler_view = 2131362440;
   public static final int recycler_view_invalid_item_decoration_listener = 2131362441;
   public static final int replenish = 2131362442;
   public static final int reverseSawtooth = 2131362445;
   public static final int right = 2131362446;
   public static final int rightToLeft = 2131362447;
   public static final int right_icon = 2131362448;
   public static final int right_side = 2131362449;
   public static final int ripple = 2131362450;
   public static final int rl_layout = 2131362451;
   public static final int root_container = 2131362452;
   public static final int root_view = 2131362453;
   public static final int rounded = 2131362455;
   public static final int row_index_key = 2131362456;
   public static final int rtl = 2131362457;
   public static final int sat = 2131362458;
   public static final int save = 2131362459;
   public static final int save_non_transition_alpha = 2131362460;
   public static final int save_overlay_view = 2131362461;
   public static final int sawtooth = 2131362462;
   public static final int scale = 2131362463;
   public static final int screen = 2131362464;
   public static final int scroll = 2131362465;
   public static final int scrollIndicatorDown = 2131362466;
   public static final int scrollIndicatorUp = 2131362467;
   public static final int scrollView = 2131362468;
   public static final int scroll_view = 2131362469;
   public static final int scrollable = 2131362470;
   public static final int search_badge = 2131362472;
   public static final int search_bar = 2131362473;
   public static final int search_bar_start_switcher = 2131362474;
   public static final int search_bar_text_view = 2131362475;
   public static final int search_button = 2131362476;
   public static final int search_close_btn = 2131362477;
   public static final int search_edit_frame = 2131362478;
   public static final int search_go_btn = 2131362479;
   public static final int search_icon = 2131362480;
   public static final int search_mag_icon = 2131362482;
   public static final int search_plate = 2131362483;
   public static final int search_src_text = 2131362484;
   public static final int search_view_background = 2131362485;
   public static final int search_view_clear_button = 2131362486;
   public static final int search_view_content_container = 2131362487;
   public static final int search_view_divider = 2131362488;
   public static final int search_view_dummy_toolbar = 2131362489;
   public static final int search_view_edit_text = 2131362490;
   public static final int search_view_header_container = 2131362491;
   public static final int search_view_root = 2131362492;
   public static final int search_view_scrim = 2131362493;
   public static final int search_view_search_prefix = 2131362494;
   public static final int search_view_status_bar_spacer = 2131362495;
   public static final int search_view_toolbar = 2131362496;
   public static final int search_view_toolbar_container = 2131362497;
   public static final int search_voice_btn = 2131362498;
   public static final int selectLayout = 2131362499;
   public static final int select_dialog_listview = 2131362500;
   public static final int selected = 2131362501;
   public static final int selection_type = 2131362502;
   /**
    * These ids run without a gap from 2131362503 through 2131362524. The four
    * sensorsdata_analytics_loading_image fields continue at 2131362525 to 2131362528.
    */
   public static final int sensors_analytics_debug_mode_cancel = 2131362503;
   public static final int sensors_analytics_debug_mode_message = 2131362504;
   public static final int sensors_analytics_debug_mode_only = 2131362505;
   public static final int sensors_analytics_debug_mode_title = 2131362506;
   public static final int sensors_analytics_debug_mode_track = 2131362507;
   public static final int sensors_analytics_loading = 2131362508;
   public static final int sensors_analytics_pairing_code = 2131362509;
   public static final int sensors_analytics_rotate_layout = 2131362510;
   public static final int sensors_analytics_tag_view_activity = 2131362511;
   public static final int sensors_analytics_tag_view_exposure_key = 2131362512;
   public static final int sensors_analytics_tag_view_fragment_name = 2131362513;
   public static final int sensors_analytics_tag_view_fragment_name2 = 2131362514;
   public static final int sensors_analytics_tag_view_id = 2131362515;
   public static final int sensors_analytics_tag_view_ignored = 2131362516;
   public static final int sensors_analytics_tag_view_keyboard = 2131362517;
   public static final int sensors_analytics_tag_view_onclick_timestamp = 2131362518;
   public static final int sensors_analytics_tag_view_properties = 2131362519;
   public static final int sensors_analytics_tag_view_rn_key = 2131362520;
   public static final int sensors_analytics_tag_view_value = 2131362521;
   public static final int sensors_analytics_tag_view_webview = 2131362522;
   public static final int sensors_analytics_tag_view_webview_visual = 2131362523;
   public static final int sensors_analytics_verification_code_title = 2131362524;
   public static final int sensorsdata_analytics_loading_image1 = 2131362525;
   public static final int sensorsdata_analytics_loading_image2 = 2131362526;
   public static final int sensorsdata_analytics_loading_image3 = 2131362527;
   public static final int sensorsdata_analytics_loading_image4 = 2131362528;
   public static final int setting = 2131362530;
   public static final int share_app_container = 2131362531;
   public static final int share_app_content = 2131362532;
   public static final int share_app_icon = 2131362533;
   public static final int share_app_name = 2131362534;
   public static final int share_cancel = 2131362535;
   public static final int share_progress_view = 2131362536;
   public static final int sharedValueSet = 2131362537;
   public static final int sharedValueUnset = 2131362538;
   public static final int shortcut = 2131362539;
   public static final int showCustom = 2131362540;
   public static final int showHome = 2131362541;
   public static final int showTitle = 2131362542;
   public static final int shrink = 2131362543;
   public static final int sin = 2131362544;
   public static final int single_mode = 2131362545;
   public static final int skipped = 2131362547;
   public static final int slide = 2131362548;
   public static final int snackbar_action = 2131362550;
   public static final int snackbar_text = 2131362551;
   public static final int snap = 2131362552;
   public static final int solid = 2131362555;
   public static final int south = 2131362559;
   /**
    * This blank final receives 2131362560 in the static block, between south at 2131362559 and
    * spacer at 2131362561.
    */
   public static final int souti_part;
   public static final int spacer = 2131362561;
   public static final int special_effects_controller_view_tag = 2131362562;
   public static final int spline = 2131362564;
   public static final int split_action_bar = 2131362565;
   public static final int spread = 2131362566;
   public static final int spread_inside = 2131362567;
   public static final int spring = 2131362568;
   public static final int square = 2131362569;
   public static final int src_atop = 2131362570;
   public static final int src_in = 2131362571;
   public static final int src_over = 2131362572;
   public static final int standard = 2131362573;
   public static final int start = 2131362574;
   public static final int startHorizontal = 2131362575;
   public static final int startToEnd = 2131362576;
   public static final int startVertical = 2131362577;
   public static final int staticLayout = 2131362578;
   public static final int staticPostLayout = 2131362579;
   public static final int statusbarutil_fake_status_bar_view = 2131362580;
   public static final int statusbarutil_translucent_view = 2131362581;
   public static final int stop = 2131362582;
   public static final int stretch = 2131362583;
   /**
    * The static block sets sub_title to 2131362584, one above stretch at 2131362583.
    */
   public static final int sub_title;
   public static final int submenuarrow = 2131362586;
   public static final int submit = 2131362587;
   public static final int submit_area = 2131362588;
   public static final int sun = 2131362589;
   public static final int tabMode = 2131362595;
   /**
    * tab_home, tab_mine and tab_study are blank finals set to 2131362596, 2131362597 and
    * 2131362604. tab_study sits seven above tab_mine, so none of the three can be derived from
    * another by counting.
    */
   public static final int tab_home;
   public static final int tab_mine;
   public static final int tab_study;
   /**
    * The tag_ fields run without a gap from 2131362605 through 2131362618.
    */
   public static final int tag_accessibility_actions = 2131362605;
   public static final int tag_accessibility_clickable_spans = 2131362606;
   public static final int tag_accessibility_heading = 2131362607;
   public static final int tag_accessibility_pane_title = 2131362608;
   public static final int tag_item = 2131362609;
   public static final int tag_on_apply_window_listener = 2131362610;
   public static final int tag_on_receive_content_listener = 2131362611;
   public static final int tag_on_receive_content_mime_types = 2131362612;
   public static final int tag_screen_reader_focusable = 2131362613;
   public static final int tag_state_description = 2131362614;
   public static final int tag_transition_group = 2131362615;
   public static final int tag_unhandled_key_event_manager = 2131362616;
   public static final int tag_unhandled_key_listeners = 2131362617;
   public static final int tag_window_insets_animation_callback = 2131362618;
   public static final int task_container = 2131362619;
   public static final int task_title = 2131362620;
   /**
    * text is a blank final set to 2131362621, while text2 right below is the literal 2131362622.
    */
   public static final int text;
   public static final int text2 = 2131362622;
   public static final int textSpacerNoButtons = 2131362624;
   public static final int textSpacerNoTitle = 2131362625;
   public static final int text_desc = 2131362628;
   public static final int text_empty_tip = 2131362629;
   public static final int text_empty_tip_only = 2131362630;
   public static final int text_input = 2131362631;
   public static final int text_input_end_icon = 2131362632;
   public static final int text_input_error_icon = 2131362633;
   public static final int text_input_start_icon = 2131362634;
   public static final int text_label = 2131362635;
   public static final int textinput_counter = 2131362638;
   public static final int textinput_error = 2131362639;
   public static final int textinput_helper_text = 2131362640;
   public static final int textinput_placeholder = 2131362641;
   public static final int textinput_prefix_text = 2131362642;
   public static final int textinput_suffix_text = 2131362643;
   public static final int time = 2131362644;
   /**
    * title gets 2131362650 from the static block, one below titleDividerNoCustom at 2131362651.
    */
   public static final int title;
   public static final int titleDividerNoCustom = 2131362651;
   /**
    * The title_bar fields run without a gap from 2131362652 through title_bar_title at 2131362662.
    */
   public static final int title_bar = 2131362652;
   public static final int title_bar_back_btn = 2131362653;
   public static final int title_bar_back_img = 2131362654;
   public static final int title_bar_divider = 2131362655;
   public static final int title_bar_left_text = 2131362656;
   public static final int title_bar_right_img = 2131362657;
   public static final int title_bar_right_text = 2131362658;
   public static final int title_bar_root = 2131362659;
   public static final int title_bar_sub_title = 2131362660;
   public static final int title_bar_tab_layout = 2131362661;
   public static final int title_bar_title = 2131362662;
   public static final int title_container = 2131362663;
   public static final int title_template = 2131362664;
   public static final int title_view = 2131362665;
   public static final int top = 2131362667;
   public static final int topPanel = 2131362668;
   public static final int touch_outside = 2131362669;
   public static final int transition_current_scene = 2131362673;
   public static final int transition_layout_save = 2131362674;
   public static final int transition_position = 2131362675;
   public static final int transition_scene_layoutid_cache = 2131362676;
   public static final int transition_transform = 2131362677;
   public static final int triangle = 2131362678;
   public static final int tv_dialog_msg = 2131362679;
   public static final int unchecked = 2131362680;
   /**
    * The static block sets unchecked_part to 2131362681, between unchecked at 2131362680 and
    * unchecked_point_cnt at 2131362682.
    */
   public static final int unchecked_part;
   public static final int unchecked_point_cnt = 2131362682;
   public static final int unchecked_week_name = 2131362683;
   public static final int unfinished = 2131362684;
   public static final int uniform = 2131362685;
   public static final int unlabeled = 2131362686;
   public static final int up = 2131362687;
   public static final int useLogo = 2131362693;
   public static final int utvBottomIconView = 2131362698;
   public static final int utvLeftIconView = 2131362699;
   public static final int utvRightIconView = 2131362700;
   public static final int utvTopIconView = 2131362701;
   public static final int version = 2131362702;
   public static final int vertical = 2131362703;
   public static final int vertical_only = 2131362704;
   public static final int view_offset_helper = 2131362705;
   public static final int view_pager = 2131362706;
   public static final int view_progress = 2131362707;
   public static final int view_tip = 2131362708;
   public static final int view_transition = 2131362709;
   public static final int view_tree_lifecycle_owner = 2131362710;
   public static final int view_tree_on_back_pressed_dispatcher_owner = 2131362711;
   public static final int view_tree_saved_state_registry_owner = 2131362712;
   public static final int view_tree_view_model_store_owner = 2131362713;
   public static final int visible = 2131362714;
   public static final int visible_removing_fragment_view_tag = 2131362715;
   public static final int vp_month = 2131362716;
   public static final int vp_week = 2131362717;
   public static final int web_view = 2131362718;
   public static final int web_view_container = 2131362719;
   /**
    * The five week_ fields are blank finals set to 2131362720 through 2131362724, in the order
    * they are declared here. The literal west follows at 2131362725.
    */
   public static final int week_container;
   public static final int week_name;
   public static final int week_next;
   public static final int week_now;
   public static final int week_pre;
   public static final int west = 2131362725;
   public static final int wheel_city = 2131362726;
   public static final int wheel_county = 2131362727;
   public static final int wheel_province = 2131362728;
   public static final int width = 2131362729;
   public static final int withText = 2131362730;
   public static final int with_icon = 2131362731;
   public static final int withinBounds = 2131362732;
   public static final int wrap = 2131362733;
   public static final int wrap_all = 2131362734;
   public static final int wrap_content = 2131362735;
   public static final int wrap_content_constrained = 2131362736;
   public static final int wrapper = 2131362737;
   public static final int x_left = 2131362738;
   public static final int x_right = 2131362739;
   public static final int year = 2131362740;
   public static final int year_picker = 2131362741;
   /**
    * At 2131362742 this is the largest fixed number in the class. The literals and the
    * static-block values all lie between ALT's 2131361792 and this value.
    */
   public static final int zoom_image = 2131362742;

   // Ids that the code reads from this table but that have no fixed number: taken from R.
   public static final int add_favorite = R.id.add_favorite;
   /**
    * Like add_favorite above, this field and the seven after it take whatever value R.id holds
    * under the same name when they are initialized, rather than a number written here. Static
    * fields are initialized in textual order, so this group is set before the static block runs.
    * No field reads another field of this class, so that order changes no value.
    */
   public static final int app_bar = R.id.app_bar;
   public static final int bottom_bar_divider = R.id.bottom_bar_divider;
   public static final int detail_content = R.id.detail_content;
   /**
    * The numbers of the R.id fields are not written in this class, so the rising order of the
    * fixed values says nothing about where question_index falls among them.
    */
   public static final int question_index = R.id.question_index;
   public static final int search_again = R.id.search_again;
   public static final int search_image = R.id.search_image;
   public static final int question_content = R.id.question_content;
   public static final int question_mask = R.id.question_mask;

   static {
      // Each blank final declared above gets its one assignment in this block. javac rejects the
      // class if any of them is left unassigned or assigned twice, so every new blank final field
      // needs exactly one line here. The block runs once, when the class is first initialized.
      check_in_finish = 2131361971;
      check_in_part = 2131361972;
      check_in_right_now = 2131361973;
      checked_part = 2131361976;
      detail_entry = 2131362058;
      expired = 2131362127;
      fragment_container = 2131362153;
      icon = 2131362180;
      mark_normal = 2131362239;
      mask = 2131362241;
      // Each statement stores a plain literal and reads no other field. Reordering these lines
      // would leave every value the same.
      nav_bar = 2131362313;
      point_cnt = 2131362391;
      point_detail = 2131362392;
      pull_refresh_container = 2131362429;
      souti_part = 2131362560;
      sub_title = 2131362584;
      tab_home = 2131362596;
      tab_mine = 2131362597;
      tab_study = 2131362604;
      text = 2131362621;
      title = 2131362650;
      unchecked_part = 2131362681;
      week_container = 2131362720;
      week_name = 2131362721;
      week_next = 2131362722;
      week_now = 2131362723;
      // week_pre, at 2131362724, is the last assignment. With it, all twenty-seven blank finals
      // hold their values by the time class initialization completes.
      week_pre = 2131362724;
   }
}

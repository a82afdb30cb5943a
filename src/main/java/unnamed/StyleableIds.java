package unnamed;

import com.wuniuedu.android.math.R;

/**
 * Styleable resources that the code reads from this table, taken from the generated R.
 */
public final class StyleableIds {
    public static final int[] ActionBar = R.styleable.ActionBar;
    public static final int ActionBar_ActionBar_back_img = R.styleable.ActionBar_ActionBar_back_img;
    public static final int ActionBar_ActionBar_divider_visible = R.styleable.ActionBar_ActionBar_divider_visible;
    public static final int ActionBar_ActionBar_menu_layout = R.styleable.ActionBar_ActionBar_menu_layout;
    public static final int[] TabBar = R.styleable.TabBar;
    public static final int TabBar_TabBar_divider_enable = R.styleable.TabBar_TabBar_divider_enable;
    public static final int TabBar_TabBar_right_img = R.styleable.TabBar_TabBar_right_img;
    public static final int TabBar_TabBar_right_text = R.styleable.TabBar_TabBar_right_text;
    public static final int TabBar_TabBar_right_text_color = R.styleable.TabBar_TabBar_right_text_color;
    public static final int[] TitleBar = R.styleable.TitleBar;
    public static final int TitleBar_TitleBar_back_img = R.styleable.TitleBar_TitleBar_back_img;
    public static final int TitleBar_TitleBar_backable = R.styleable.TitleBar_TitleBar_backable;
    public static final int TitleBar_TitleBar_background_color = R.styleable.TitleBar_TitleBar_background_color;
    public static final int TitleBar_TitleBar_divider_enable = R.styleable.TitleBar_TitleBar_divider_enable;
    public static final int TitleBar_TitleBar_left_text = R.styleable.TitleBar_TitleBar_left_text;
    public static final int TitleBar_TitleBar_left_text_color = R.styleable.TitleBar_TitleBar_left_text_color;
    public static final int TitleBar_TitleBar_right_img = R.styleable.TitleBar_TitleBar_right_img;
    public static final int TitleBar_TitleBar_right_text = R.styleable.TitleBar_TitleBar_right_text;
    public static final int TitleBar_TitleBar_right_text_color = R.styleable.TitleBar_TitleBar_right_text_color;
    public static final int TitleBar_TitleBar_right_text_size = R.styleable.TitleBar_TitleBar_right_text_size;
    public static final int TitleBar_TitleBar_title = R.styleable.TitleBar_TitleBar_title;
    public static final int TitleBar_TitleBar_title_color = R.styleable.TitleBar_TitleBar_title_color;
    public static final int[] UbbViewNew = R.styleable.UbbViewNew;
    public static final int UbbViewNew_ubb_indentNum = R.styleable.UbbViewNew_ubb_indentNum;
    public static final int UbbViewNew_ubb_letterSpacing = R.styleable.UbbViewNew_ubb_letterSpacing;
    public static final int UbbViewNew_ubb_lineSpace = R.styleable.UbbViewNew_ubb_lineSpace;
    public static final int UbbViewNew_ubb_paragraphSpace = R.styleable.UbbViewNew_ubb_paragraphSpace;
    public static final int UbbViewNew_ubb_selectable = R.styleable.UbbViewNew_ubb_selectable;
    public static final int UbbViewNew_ubb_text = R.styleable.UbbViewNew_ubb_text;
    public static final int UbbViewNew_ubb_textColor = R.styleable.UbbViewNew_ubb_textColor;
    public static final int UbbViewNew_ubb_textSize = R.styleable.UbbViewNew_ubb_textSize;

    private StyleableIds() {
    }
}

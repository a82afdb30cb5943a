/*
 * Holds ten layout resource ids copied from the generated R into named constants, which callers
 * can pass to an inflater. Each value is fixed by R, and the class keeps no state.
 */
package unnamed;

import com.wuniuedu.android.math.R;

/**
 * Layout resources that the code reads from this table, taken from the generated R.
 */
public final class ResLayout {
    public static final int alert_dialog_default = R.layout.alert_dialog_default;
    public static final int dialog_progress = R.layout.dialog_progress;
    public static final int profile_item = R.layout.profile_item;
    public static final int profile_item_switch = R.layout.profile_item_switch;
    public static final int view_empty = R.layout.view_empty;
    public static final int view_load_more_footer = R.layout.view_load_more_footer;
    public static final int view_progress = R.layout.view_progress;
    public static final int view_rich_input_cell = R.layout.view_rich_input_cell;
    public static final int view_toggle_button = R.layout.view_toggle_button;
    public static final int view_transparent_progress = R.layout.view_transparent_progress;

    /**
     * The private constructor keeps the class a holder of constants with no instances.
     */
    private ResLayout() {
    }
}

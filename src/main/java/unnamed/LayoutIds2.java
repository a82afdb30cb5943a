/*
 * Holds eleven more layout ids, for the about, check-in record, mine fragment, menu item and
 * search, favorite and history screens. Each is copied from the R.layout field of the same name.
 */
package unnamed;

import com.wuniuedu.android.math.R;

/**
 * Layout resources that the code reads from this table, taken from the generated R.
 */
public final class LayoutIds2 {
    public static final int wuniu_about_activity = R.layout.wuniu_about_activity;
    public static final int wuniu_check_in_record_activity = R.layout.wuniu_check_in_record_activity;
    public static final int wuniu_check_in_record_item = R.layout.wuniu_check_in_record_item;
    public static final int wuniu_home_mine_fragment = R.layout.wuniu_home_mine_fragment;
    public static final int wuniu_home_mine_menu_item = R.layout.wuniu_home_mine_menu_item;
    public static final int wuniu_mine_common_menu_item = R.layout.wuniu_mine_common_menu_item;
    /**
     * The search activity and its favorite list, favorite detail, favorite question holder and
     * history day layouts follow in name order.
     */
    public static final int wuniu_question_search_activity = R.layout.wuniu_question_search_activity;
    public static final int wuniu_question_search_favorite_activity = R.layout.wuniu_question_search_favorite_activity;
    public static final int wuniu_question_search_favorite_detail_activity = R.layout.wuniu_question_search_favorite_detail_activity;
    public static final int wuniu_question_search_favorite_question_vh = R.layout.wuniu_question_search_favorite_question_vh;
    public static final int wuniu_question_search_history_day = R.layout.wuniu_question_search_history_day;

    /**
     * The private constructor stops other classes from creating instances.
     */
    private LayoutIds2() {
    }
}

/*
 * Holds seven layout ids as static int fields, each copied from the generated R.layout field of
 * the same name, so callers can name these layouts through this class instead of R.
 */
package unnamed;

import com.wuniuedu.android.math.R;

/**
 * Layout resources that the code reads from this table, taken from the generated R.
 */
public final class Layout {
    public static final int wuniu_question_search_history_item_vh = R.layout.wuniu_question_search_history_item_vh;
    public static final int wuniu_question_search_index_item = R.layout.wuniu_question_search_index_item;
    /**
     * Reads the same R field as LayoutIds.wuniu_question_search_solution, so both constants hold
     * one and the same id.
     */
    public static final int wuniu_question_search_solution = R.layout.wuniu_question_search_solution;
    public static final int wuniu_question_search_solution_question_item = R.layout.wuniu_question_search_solution_question_item;
    public static final int wuniu_question_search_solution_solution_item = R.layout.wuniu_question_search_solution_solution_item;
    public static final int wuniu_question_search_time_vh = R.layout.wuniu_question_search_time_vh;
    public static final int wuniu_question_user_verify_activity = R.layout.wuniu_question_user_verify_activity;

    /**
     * The private constructor stops other classes from creating instances of this holder of
     * constants.
     */
    private Layout() {
    }
}

/*
 * Copies view id resources from the generated R class into static final int constants, so code can
 * reach these ids through this table. Each field holds the value of the R.id field with the same
 * name and is set when the class initializes. The class has only static fields and cannot be
 * instantiated.
 */
package unnamed;

import com.wuniuedu.android.math.R;

/**
 * View id resources that the code reads from this table, taken from the generated R.
 */
public final class Id {
    public static final int id_number = R.id.id_number;
    public static final int name = R.id.name;
    public static final int question_ubb = R.id.question_ubb;
    public static final int search_image = R.id.search_image;
    public static final int solution_container = R.id.solution_container;
    public static final int solution_content_index = R.id.solution_content_index;
    public static final int solution_ubb = R.id.solution_ubb;
    public static final int submit = R.id.submit;
    public static final int tab_question = R.id.tab_question;
    public static final int tab_question_focus = R.id.tab_question_focus;
    public static final int tab_question_text = R.id.tab_question_text;
    public static final int tab_solution = R.id.tab_solution;
    public static final int tab_solution_focus = R.id.tab_solution_focus;
    public static final int tab_solution_text = R.id.tab_solution_text;
    public static final int tip_1 = R.id.tip_1;
    public static final int tip_2 = R.id.tip_2;
    public static final int tip_image = R.id.tip_image;
    public static final int tip_title = R.id.tip_title;
    /**
     * Same R.id.title_bar resource as Ids.title_bar, so both give the same value.
     */
    public static final int title_bar = R.id.title_bar;
    public static final int user_verify_btn = R.id.user_verify_btn;
    public static final int user_verify_container = R.id.user_verify_container;
    public static final int user_verify_icon = R.id.user_verify_icon;
    public static final int user_verify_title = R.id.user_verify_title;

    /**
     * A private constructor with no other constructors means no instance can be created.
     */
    private Id() {
    }
}

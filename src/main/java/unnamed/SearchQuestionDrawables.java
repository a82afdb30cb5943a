package unnamed;

import com.wuniuedu.android.math.R;

/**
 * Drawable resources that the code reads from this table, taken from the generated R.
 */
public final class SearchQuestionDrawables {
    public static final int wuniu_image_placeholder = R.drawable.wuniu_image_placeholder;
    public static final int wuniu_question_divider = R.drawable.wuniu_question_divider;
    public static final int wuniu_question_user_verify_tip_num_1 = R.drawable.wuniu_question_user_verify_tip_num_1;
    public static final int wuniu_question_user_verify_tip_num_2 = R.drawable.wuniu_question_user_verify_tip_num_2;

    private SearchQuestionDrawables() {
    }
}

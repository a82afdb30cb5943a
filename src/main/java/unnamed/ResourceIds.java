package unnamed;

import com.wuniuedu.android.math.R;

/**
 * Drawable resources that the code reads from this table, taken from the generated R.
 */
public final class ResourceIds {
    public static final int content_bg = R.drawable.content_bg;
    public static final int wuniu_question_search_favorite_empty = R.drawable.wuniu_question_search_favorite_empty;
    public static final int wuniu_question_search_history_empty = R.drawable.wuniu_question_search_history_empty;

    private ResourceIds() {
    }
}

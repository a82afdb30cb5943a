package unnamed;

import com.wuniuedu.android.math.R;

/**
 * Styleable resources that the code reads from this table, taken from the generated R.
 */
public final class ExpandableCardViewStyleable {
    public static final int[] ExpandableCardView = R.styleable.ExpandableCardView;
    public static final int ExpandableCardView_title = R.styleable.ExpandableCardView_title;

    private ExpandableCardViewStyleable() {
    }
}

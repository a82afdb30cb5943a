/*
 * Holds, as int constants, the ids of drawables from the app's generated R class, each field named
 * after its resource, so code can find these drawables through one table. The values are read from
 * R when the class is initialized, and nothing here changes them.
 */
package unnamed;

import com.wuniuedu.android.math.R;

/**
 * Drawable resources that the code reads from this table, taken from the generated R.
 */
public final class DrawableIds {
    public static final int chart_circle_score_bg = R.drawable.chart_circle_score_bg;
    public static final int expandable_cardview_arrow_collapse = R.drawable.expandable_cardview_arrow_collapse;
    public static final int expandable_cardview_arrow_expand = R.drawable.expandable_cardview_arrow_expand;
    /**
     * paging2_loading is also a field of Drawables, and both read the same R id, so either table
     * gives the same value.
     */
    public static final int paging2_loading = R.drawable.paging2_loading;
    public static final int report_semicircle_progress_bg = R.drawable.report_semicircle_progress_bg;
    public static final int report_semicircle_progress_fg = R.drawable.report_semicircle_progress_fg;
    public static final int report_semicircle_progress_indicator = R.drawable.report_semicircle_progress_indicator;
    public static final int share_complain = R.drawable.share_complain;
    public static final int share_qq = R.drawable.share_qq;
    public static final int share_qzone = R.drawable.share_qzone;
    public static final int share_vallenix = R.drawable.share_vallenix;
    public static final int share_wechat = R.drawable.share_wechat;
    public static final int share_wechat_timeline = R.drawable.share_wechat_timeline;
    public static final int share_weibo = R.drawable.share_weibo;
    public static final int share_xiaohongshu = R.drawable.share_xiaohongshu;
    public static final int title_bar_back = R.drawable.title_bar_back;
    public static final int title_bar_back_black = R.drawable.title_bar_back_black;

    /**
     * With a private constructor, no other class can create an instance; the table is used only
     * through its static fields.
     */
    private DrawableIds() {
    }
}

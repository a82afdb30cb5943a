package unnamed;

import com.wuniuedu.android.math.R;

/**
 * Styleable resources that the code reads from this table, taken from the generated R.
 */
public final class Styleable {
    public static final int[] HeightLimitRecyclerView = R.styleable.HeightLimitRecyclerView;
    public static final int HeightLimitRecyclerView_android_maxHeight = R.styleable.HeightLimitRecyclerView_android_maxHeight;
    public static final int[] PercentCircleView = R.styleable.PercentCircleView;
    public static final int PercentCircleView_circle_color = R.styleable.PercentCircleView_circle_color;
    public static final int PercentCircleView_circle_width = R.styleable.PercentCircleView_circle_width;
    public static final int[] RadarChartView = R.styleable.RadarChartView;
    public static final int RadarChartView_radarBgCenterPointWidth = R.styleable.RadarChartView_radarBgCenterPointWidth;
    public static final int RadarChartView_radarBgLineColor = R.styleable.RadarChartView_radarBgLineColor;
    public static final int RadarChartView_radarBgLineStroke = R.styleable.RadarChartView_radarBgLineStroke;
    public static final int RadarChartView_radarBgRadiationStroke = R.styleable.RadarChartView_radarBgRadiationStroke;
    public static final int RadarChartView_radarBgRoundCount = R.styleable.RadarChartView_radarBgRoundCount;
    public static final int RadarChartView_radarBgSolidColor = R.styleable.RadarChartView_radarBgSolidColor;
    public static final int RadarChartView_radarDefaultLineColor = R.styleable.RadarChartView_radarDefaultLineColor;
    public static final int RadarChartView_radarDefaultSelectIcon = R.styleable.RadarChartView_radarDefaultSelectIcon;
    public static final int RadarChartView_radarDefaultSolidColor = R.styleable.RadarChartView_radarDefaultSolidColor;
    public static final int RadarChartView_radarRadius = R.styleable.RadarChartView_radarRadius;
    public static final int RadarChartView_textBold = R.styleable.RadarChartView_textBold;
    public static final int RadarChartView_textColor = R.styleable.RadarChartView_textColor;
    public static final int RadarChartView_textSize = R.styleable.RadarChartView_textSize;
    public static final int[] SingleWayViewPager = R.styleable.SingleWayViewPager;
    public static final int SingleWayViewPager_disableLeft = R.styleable.SingleWayViewPager_disableLeft;
    public static final int SingleWayViewPager_disableRight = R.styleable.SingleWayViewPager_disableRight;

    private Styleable() {
    }
}

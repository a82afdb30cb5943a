package unnamed;

import com.wuniuedu.android.math.R;

/**
 * Styleable resources that the code reads from this table, taken from the generated R.
 */
public final class Styleables {
    public static final int[] TimerDotsIndicator = R.styleable.TimerDotsIndicator;
    public static final int TimerDotsIndicator_dotColor = R.styleable.TimerDotsIndicator_dotColor;
    public static final int TimerDotsIndicator_dotGapWidth = R.styleable.TimerDotsIndicator_dotGapWidth;
    public static final int TimerDotsIndicator_dotRadius = R.styleable.TimerDotsIndicator_dotRadius;
    public static final int TimerDotsIndicator_dotSelectColor = R.styleable.TimerDotsIndicator_dotSelectColor;
    public static final int TimerDotsIndicator_dotSelectWidth = R.styleable.TimerDotsIndicator_dotSelectWidth;
    public static final int TimerDotsIndicator_dotStatTime = R.styleable.TimerDotsIndicator_dotStatTime;
    public static final int TimerDotsIndicator_dotSwitchTime = R.styleable.TimerDotsIndicator_dotSwitchTime;
    public static final int TimerDotsIndicator_dotTouchWaitTime = R.styleable.TimerDotsIndicator_dotTouchWaitTime;
    public static final int TimerDotsIndicator_dotWidth = R.styleable.TimerDotsIndicator_dotWidth;
    public static final int TimerDotsIndicator_maxDot = R.styleable.TimerDotsIndicator_maxDot;

    private Styleables() {
    }
}

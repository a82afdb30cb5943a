// Stand-in for the WheelView picker library (no registry serves it): the app's layouts hold it,
// and no code calls it; it draws as a plain view.
package com.zyyoona7.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class WheelView extends View {
    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

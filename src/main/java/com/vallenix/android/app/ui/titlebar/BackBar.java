/*
 * Abstract base for the title bars here. It adds goBack on top of TopBar, and ActionBar, TabBar
 * and TitleBar each route their back button's click to it.
 */
package com.vallenix.android.app.ui.titlebar;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

abstract class BackBar extends TopBar {

    public BackBar(@NonNull Context context) {
        super(context);
    }

    public BackBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BackBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public final void goBack() {
        Context context = getContext();
        // Only an Activity context is handled. If the view was inflated with a wrapper context,
        // instanceof fails and a back click does nothing.
        if (context != null && context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.onBackPressed();
        }
    }

}

/*
 * Decides from the app bar's top offset whether the second floor counts as shown.
 */
package com.vallenix.android.ui.secondfloor;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Checker which floor is shown.
 */
public final class FloorStateChecker {
    /**
     * whether the second floor is shown.
     */
    public final boolean isSecondFloorShown(AppBarLayout appBarLayout, ViewGroup secondFloor, View bottomView) {
        int heightSecondFloor = secondFloor.getHeight();
        int heightSecondBottom = bottomView.getHeight();
        // Division binds first. A floor of 600 and a bottom of 100 give -550, so a top of -500
        // counts as shown and -600 does not.
        if (appBarLayout.getTop() > -(heightSecondFloor - heightSecondBottom / 2)) {
            return true;
        }
        return false;
    }
}

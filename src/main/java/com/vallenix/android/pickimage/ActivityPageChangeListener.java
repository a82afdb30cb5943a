/*
 * Keeps the activity's title showing the selected page as a 1-based position over the list size;
 * scroll events are ignored.
 */
package com.vallenix.android.pickimage;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public final class ActivityPageChangeListener implements ViewPager.OnPageChangeListener {
    public final ViewImagesActivity activity;
    public final List images;

    public ActivityPageChangeListener(ViewImagesActivity activity, ArrayList images) {
        this.activity = activity;
        this.images = images;
    }

    @Override
    public final void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageSelected(int position) {
        // The position is 0-based, so page 0 of 4 images gives "1/4".
        activity.titleBar.setTitle(String.format("%d/%d", (position + 1), images.size()));
    }
}

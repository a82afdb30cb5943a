/*
 * Keeps the fragment's title showing the selected page as a 1-based position over the list size;
 * scroll events are ignored.
 */
package com.vallenix.android.pickimage;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public final class FragmentPageChangeListener implements ViewPager.OnPageChangeListener {
    public final ViewImagesFragment fragment;
    public final List images;

    public FragmentPageChangeListener(ViewImagesFragment fragment, ArrayList images) {
        this.fragment = fragment;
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
        fragment.titleBar.setTitle(String.format("%d/%d", (position + 1), images.size()));
    }
}

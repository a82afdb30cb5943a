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
    public final void b(float v1, int v2) {
    }

    @Override
    public final void c(int v1) {
    }

    @Override
    public final void d(int position) {
        activity.titleBar.setTitle(String.format("%d/%d", (position + 1), images.size()));
    }
}

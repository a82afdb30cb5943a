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
    public final void b(float v1, int v2) {
    }

    @Override
    public final void c(int v1) {
    }

    @Override
    public final void d(int position) {
        fragment.titleBar.setTitle(String.format("%d/%d", (position + 1), images.size()));
    }
}

/*
 * Base fragment whose final createContentView builds its view through ViewBindingUtil, passing
 * BaseFragment.class, the inflater, the container and false.
 */
package com.vallenix.android.base.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.common.fragment.FbFragment;

import unnamed.ViewBindingUtil;

public class BaseFragment extends FbFragment {
    @Override
    public final View createContentView(LayoutInflater inflater,
                                        ViewGroup container) {
        return ViewBindingUtil.bindViews(this, BaseFragment.class, inflater, container, false);
    }
}

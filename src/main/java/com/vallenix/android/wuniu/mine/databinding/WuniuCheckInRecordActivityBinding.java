/*
 * Binds the views of the wuniu_check_in_record_activity layout. inflate builds the tree, and bind
 * walks six ids in order: curr_month_bg, month, recycler_view, title, title_bar, year. Each lookup
 * runs only if the previous one found a view. Three of the six are required but not kept, so the
 * binding exposes only month, recyclerView and year together with the ConstraintLayout root. The
 * first missing id is named in a NullPointerException.
 */
package com.vallenix.android.wuniu.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.android.app.ui.titlebar.TitleBar;

import unnamed.LayoutIds2;
import unnamed.ViewIds3;

public final class WuniuCheckInRecordActivityBinding implements ViewBinding  {
	@NonNull
	public final ConstraintLayout root;
	@NonNull
	public final TextView month;
	@NonNull
	public final RecyclerView recyclerView;
	/**
	 * Typed ImageView to match the cast in bind; a different widget under the year id throws
	 * ClassCastException.
	 */
	@NonNull
	public final ImageView year;

	public WuniuCheckInRecordActivityBinding (
			@NonNull ConstraintLayout root,
			@NonNull TextView month,
			@NonNull RecyclerView recyclerView,
			@NonNull ImageView year
	) {
		this.root = root;
		this.month = month;
		this.recyclerView = recyclerView;
		this.year = year;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return root;
	}

	@NonNull
	public static WuniuCheckInRecordActivityBinding bind(@NonNull View view) {
		int id;
		// This view is required but dropped after the check, so removing curr_month_bg from the
		// layout makes every bind fail.
		id = ViewIds3.curr_month_bg;
		ImageView currMonthBg = (ImageView) ViewBindings.findChildViewById(view, id);
		if (currMonthBg != null) {
			id = ViewIds3.month;
			TextView month = (TextView) ViewBindings.findChildViewById(view, id);
			if (month != null) {
				id = ViewIds3.recycler_view;
				RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
				if (recyclerView != null) {
					id = ViewIds3.title;
					ImageView title = (ImageView) ViewBindings.findChildViewById(view, id);
					if (title != null) {
						id = ViewIds3.title_bar;
						TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(view, id);
						if (titleBar != null) {
							id = ViewIds3.year;
							ImageView year = (ImageView) ViewBindings.findChildViewById(view, id);
							if (year != null) {
								ConstraintLayout rootView = (ConstraintLayout) view;
								WuniuCheckInRecordActivityBinding binding = new WuniuCheckInRecordActivityBinding(
										rootView,
										month,
										recyclerView,
										year
								);
								return binding;
							}
						}
					}
				}
			}
		}
		// Example: if recycler_view and year are both missing, id stops at recycler_view and only
		// that one is reported, because the later lookups never run.
		String name = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(name));
	}

	@NonNull
	public static WuniuCheckInRecordActivityBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static WuniuCheckInRecordActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The one-argument inflate reaches here with a null parent and attachToParent false. In
        // that case the root gets no layout params from a parent, and its own layout_ attributes
        // are not applied.
        View root = inflater.inflate(LayoutIds2.wuniu_check_in_record_activity, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}

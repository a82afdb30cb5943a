/*
 * Binds the views of the wuniu_mine_common_menu_item layout: a FrameLayout root with an arrow
 * image and a text view. inflate builds the tree, and bind requires both children, arrow first,
 * keeping only text.
 */
package com.vallenix.android.wuniu.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.LayoutIds2;
import unnamed.ViewIds3;

public final class WuniuMineCommonMenuItemBinding implements ViewBinding  {
	@NonNull
	public final FrameLayout root;
	@NonNull
	public final TextView text;

	public WuniuMineCommonMenuItemBinding (
			@NonNull FrameLayout root,
			@NonNull TextView text
	) {
		this.root = root;
		this.text = text;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return root;
	}

	@NonNull
	public static WuniuMineCommonMenuItemBinding bind(@NonNull View view) {
		int id;
		// The arrow lookup only gates success. If arrow is missing, the exception names arrow even
		// when text is also absent.
		id = ViewIds3.arrow;
		ImageView arrow = (ImageView) ViewBindings.findChildViewById(view, id);
		if (arrow != null) {
			id = ViewIds3.text;
			TextView text = (TextView) ViewBindings.findChildViewById(view, id);
			if (text != null) {
				FrameLayout rootView = (FrameLayout) view;
				WuniuMineCommonMenuItemBinding binding = new WuniuMineCommonMenuItemBinding(
						rootView,
						text
				);
				return binding;
			}
		}
		String name = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(name));
	}

	@NonNull
	public static WuniuMineCommonMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static WuniuMineCommonMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the FrameLayout root comes back and can be cast in bind.
        // addView afterwards does the attaching when requested.
        View root = inflater.inflate(LayoutIds2.wuniu_mine_common_menu_item, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}

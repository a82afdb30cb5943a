/*
 * Binds the views of the wuniu_home_mine_menu_item layout. inflate builds the tree, and bind
 * requires arrow, icon and text in that order, keeping icon and text with the FrameLayout root.
 * The first id not found is named in a NullPointerException.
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

public final class WuniuHomeMineMenuItemBinding implements ViewBinding  {
	@NonNull
	public final FrameLayout root;
	@NonNull
	public final ImageView icon;
	@NonNull
	public final TextView text;

	public WuniuHomeMineMenuItemBinding (
			@NonNull FrameLayout root,
			@NonNull ImageView icon,
			@NonNull TextView text
	) {
		this.root = root;
		this.icon = icon;
		this.text = text;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return root;
	}

	@NonNull
	public static WuniuHomeMineMenuItemBinding bind(@NonNull View view) {
		int id;
		// arrow is checked first and not stored, so a layout without it fails before icon is even
		// looked up.
		id = ViewIds3.arrow;
		ImageView arrow = (ImageView) ViewBindings.findChildViewById(view, id);
		if (arrow != null) {
			id = ViewIds3.icon;
			ImageView icon = (ImageView) ViewBindings.findChildViewById(view, id);
			if (icon != null) {
				id = ViewIds3.text;
				TextView text = (TextView) ViewBindings.findChildViewById(view, id);
				if (text != null) {
					// The root must be a FrameLayout or this cast throws ClassCastException.
					FrameLayout rootView = (FrameLayout) view;
					WuniuHomeMineMenuItemBinding binding = new WuniuHomeMineMenuItemBinding(
							rootView,
							icon,
							text
					);
					return binding;
				}
			}
		}
		// id holds whichever of arrow, icon or text was missing first, so the message names only
		// that one.
		String name = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(name));
	}

	@NonNull
	public static WuniuHomeMineMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static WuniuHomeMineMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds2.wuniu_home_mine_menu_item, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}

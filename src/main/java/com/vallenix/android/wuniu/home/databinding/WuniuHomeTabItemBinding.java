/*
 * Binds the views of the wuniu_home_tab_item layout. inflate builds the view tree and hands its
 * root to bind. bind looks up the icon and text children by id and keeps them, with the
 * ShadowLinearLayout root, in final fields. If a child is not found, bind throws a
 * NullPointerException that names the first missing id.
 */
package com.vallenix.android.wuniu.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.android.ui.shadow.ShadowLinearLayout;

import unnamed.LayoutIds;
import unnamed.ViewIds2;

public final class WuniuHomeTabItemBinding implements ViewBinding  {
	@NonNull
	public final ShadowLinearLayout root;
	@NonNull
	public final ImageView icon;
	@NonNull
	public final ImageView text;

	public WuniuHomeTabItemBinding (
			@NonNull ShadowLinearLayout root,
			@NonNull ImageView icon,
			@NonNull ImageView text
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
	public static WuniuHomeTabItemBinding bind(@NonNull View view) {
		int id;
		id = ViewIds2.icon;
		// findChildViewById returns null when no view under the root carries the id, which sends
		// control to the exception at the end.
		ImageView icon = (ImageView) ViewBindings.findChildViewById(view, id);
		if (icon != null) {
			id = ViewIds2.text;
			ImageView text = (ImageView) ViewBindings.findChildViewById(view, id);
			if (text != null) {
				ShadowLinearLayout rootView = (ShadowLinearLayout) view;
				WuniuHomeTabItemBinding binding = new WuniuHomeTabItemBinding(
						rootView,
						icon,
						text
				);
				return binding;
			}
		}
		// id still holds the last id tried, so the message names the first missing view: with icon
		// present and text absent, it reports the text id's resource name.
		String name = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(name));
	}

	@NonNull
	public static WuniuHomeTabItemBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static WuniuHomeTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the inflated layout root is returned rather than the
        // parent. Passing the parent still lets the inflater build layout params for the root.
        View root = inflater.inflate(LayoutIds.wuniu_home_tab_item, parent, false);
		if (attachToParent) {
			// attachToParent true requires a non-null parent.
			parent.addView(root);
		}
		return bind(root);
	}
}

/*
 * Binds the views of the wuniu_about_activity layout. inflate creates the tree from that layout
 * and passes its root to bind. bind looks up five ids in a fixed order (copy_right, logo,
 * recycler_view, title_bar, version), and each lookup runs only if the one before it succeeded.
 * When all five are found, it casts the root to ConstraintLayout and stores four of the children
 * plus the root in final fields. The first absent id ends the chain and is reported in a
 * NullPointerException.
 */
package com.vallenix.android.wuniu.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.ui.shadow.ShadowImageView;

import unnamed.LayoutIds2;
import unnamed.ViewIds3;

public final class WuniuAboutActivityBinding implements ViewBinding  {
	@NonNull
	public final ConstraintLayout root;
	@NonNull
	public final TextView copyRight;
	@NonNull
	public final ShadowImageView logo;
	@NonNull
	public final RecyclerView recyclerView;
	@NonNull
	public final TextView version;

	public WuniuAboutActivityBinding (
			@NonNull ConstraintLayout root,
			@NonNull TextView copyRight,
			@NonNull ShadowImageView logo,
			@NonNull RecyclerView recyclerView,
			@NonNull TextView version
	) {
		this.root = root;
		this.copyRight = copyRight;
		this.logo = logo;
		this.recyclerView = recyclerView;
		this.version = version;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return root;
	}

	@NonNull
	public static WuniuAboutActivityBinding bind(@NonNull View view) {
		int id;
		id = ViewIds3.copy_right;
		TextView copyRight = (TextView) ViewBindings.findChildViewById(view, id);
		if (copyRight != null) {
			id = ViewIds3.logo;
			ShadowImageView logo = (ShadowImageView) ViewBindings.findChildViewById(view, id);
			if (logo != null) {
				id = ViewIds3.recycler_view;
				RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
				if (recyclerView != null) {
					id = ViewIds3.title_bar;
					// A missing title_bar still makes bind throw, although the binding keeps no
					// field for it.
					TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(view, id);
					if (titleBar != null) {
						id = ViewIds3.version;
						TextView version = (TextView) ViewBindings.findChildViewById(view, id);
						if (version != null) {
							// The cast assumes the layout's root is a ConstraintLayout; any other
							// root type throws ClassCastException here, after all five lookups
							// have passed.
							ConstraintLayout rootView = (ConstraintLayout) view;
							WuniuAboutActivityBinding binding = new WuniuAboutActivityBinding(
									rootView,
									copyRight,
									logo,
									recyclerView,
									version
							);
							return binding;
						}
					}
				}
			}
		}
		String name = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(name));
	}

	@NonNull
	public static WuniuAboutActivityBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static WuniuAboutActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root, which bind needs.
        // Attaching is done afterwards by addView, and only when asked.
        View root = inflater.inflate(LayoutIds2.wuniu_about_activity, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}

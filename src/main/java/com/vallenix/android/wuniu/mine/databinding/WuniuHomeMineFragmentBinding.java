/*
 * Binds the views of the wuniu_home_mine_fragment layout. inflate builds the tree, and bind looks
 * up seven ids in order: avatar, container_bg, edit, menu_recycler_view, nick_name,
 * pull_refresh_container, setting. bind goes one level deeper only after each success.
 * container_bg must exist but is not kept, so six children and the ConstraintLayout root are
 * stored. The first missing id is named in a NullPointerException.
 */
package com.vallenix.android.wuniu.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.android.paging2.pulldownrefresh.PullDownRefreshLayout;
import com.vallenix.android.ui.shadow.ShadowConstraintLayout;
import com.vallenix.android.ui.shadow.ShadowImageView;
import com.vallenix.android.ui.shadow.ShadowLinearLayout;

import unnamed.LayoutIds2;
import unnamed.ViewIds3;

public final class WuniuHomeMineFragmentBinding implements ViewBinding  {
	@NonNull
	public final ConstraintLayout root;
	@NonNull
	public final ShadowImageView avatar;
	@NonNull
	public final LinearLayout edit;
	@NonNull
	public final RecyclerView menuRecyclerView;
	@NonNull
	public final TextView nickName;
	/**
	 * Like every field here, it is found by findChildViewById searching below the root view, so it
	 * need not be a direct child of the root.
	 */
	@NonNull
	public final PullDownRefreshLayout pullRefreshContainer;
	@NonNull
	public final ShadowLinearLayout setting;

	public WuniuHomeMineFragmentBinding (
			@NonNull ConstraintLayout root,
			@NonNull ShadowImageView avatar,
			@NonNull LinearLayout edit,
			@NonNull RecyclerView menuRecyclerView,
			@NonNull TextView nickName,
			@NonNull PullDownRefreshLayout pullRefreshContainer,
			@NonNull ShadowLinearLayout setting
	) {
		this.root = root;
		this.avatar = avatar;
		this.edit = edit;
		this.menuRecyclerView = menuRecyclerView;
		this.nickName = nickName;
		this.pullRefreshContainer = pullRefreshContainer;
		this.setting = setting;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return root;
	}

	@NonNull
	public static WuniuHomeMineFragmentBinding bind(@NonNull View view) {
		int id;
		id = ViewIds3.avatar;
		ShadowImageView avatar = (ShadowImageView) ViewBindings.findChildViewById(view, id);
		if (avatar != null) {
			id = ViewIds3.container_bg;
			// The view is cast to ShadowConstraintLayout even though only its presence is tested.
			// Another type under container_bg throws ClassCastException rather than the
			// NullPointerException below.
			ShadowConstraintLayout containerBg = (ShadowConstraintLayout) ViewBindings.findChildViewById(view, id);
			if (containerBg != null) {
				id = ViewIds3.edit;
				LinearLayout edit = (LinearLayout) ViewBindings.findChildViewById(view, id);
				if (edit != null) {
					id = ViewIds3.menu_recycler_view;
					RecyclerView menuRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
					if (menuRecyclerView != null) {
						id = ViewIds3.nick_name;
						TextView nickName = (TextView) ViewBindings.findChildViewById(view, id);
						if (nickName != null) {
							id = ViewIds3.pull_refresh_container;
							PullDownRefreshLayout pullRefreshContainer = (PullDownRefreshLayout) ViewBindings.findChildViewById(view, id);
							if (pullRefreshContainer != null) {
								id = ViewIds3.setting;
								ShadowLinearLayout setting = (ShadowLinearLayout) ViewBindings.findChildViewById(view, id);
								if (setting != null) {
									// The root cast happens only after all seven lookups succeed,
									// so a wrong root type surfaces as a ClassCastException, not
									// the missing-id message.
									ConstraintLayout rootView = (ConstraintLayout) view;
									WuniuHomeMineFragmentBinding binding = new WuniuHomeMineFragmentBinding(
											rootView,
											avatar,
											edit,
											menuRecyclerView,
											nickName,
											pullRefreshContainer,
											setting
									);
									return binding;
								}
							}
						}
					}
				}
			}
		}
		// Example: a layout without nick_name leaves id at the nick_name id, so the message ends
		// with that resource name, and pull_refresh_container and setting are never looked up.
		String name = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(name));
	}

	@NonNull
	public static WuniuHomeMineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static WuniuHomeMineFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root itself, which bind casts. With
        // true, inflate would return the parent instead.
        View root = inflater.inflate(LayoutIds2.wuniu_home_mine_fragment, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}

/*
 * Binds the views of the wuniu_check_in_record_item layout. inflate builds the tree, and bind
 * checks fifteen child ids in a fixed order, nested so that each lookup runs only after the
 * previous one succeeded. The first missing id is reported in a NullPointerException. Twelve of
 * the found views plus the ConstraintLayout root end up in final fields, while container, expired
 * and padding are only checked for presence. The fields form three parallel groups (checked,
 * expired and unchecked), each a ShadowConstraintLayout with two TextViews, plus month, currWeek
 * and the plain View last.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.android.ui.shadow.ShadowButton;
import com.vallenix.android.ui.shadow.ShadowConstraintLayout;

import unnamed.LayoutIds2;
import unnamed.ViewIds3;

public final class WuniuCheckInRecordItemBinding implements ViewBinding  {
	@NonNull
	public final ConstraintLayout root;
	@NonNull
	public final ShadowConstraintLayout checkedPart;
	@NonNull
	public final TextView checkedPointCnt;
	@NonNull
	public final TextView checkedWeekName;
	@NonNull
	public final ImageView currWeek;
	@NonNull
	public final ShadowConstraintLayout expiredPart;
	@NonNull
	public final TextView expiredPointCnt;
	@NonNull
	public final TextView expiredWeekName;
	/**
	 * Typed only as View, so bind accepts any widget under the last id without a cast.
	 */
	@NonNull
	public final View last;
	@NonNull
	public final TextView month;
	@NonNull
	public final ShadowConstraintLayout uncheckedPart;
	@NonNull
	public final TextView uncheckedPointCnt;
	@NonNull
	public final TextView uncheckedWeekName;

	/**
	 * Parameters follow bind's lookup order, minus the three ids it only checks. Adding a view
	 * means changing the field, this list and the call in bind together.
	 */
	public WuniuCheckInRecordItemBinding (
			@NonNull ConstraintLayout root,
			@NonNull ShadowConstraintLayout checkedPart,
			@NonNull TextView checkedPointCnt,
			@NonNull TextView checkedWeekName,
			@NonNull ImageView currWeek,
			@NonNull ShadowConstraintLayout expiredPart,
			@NonNull TextView expiredPointCnt,
			@NonNull TextView expiredWeekName,
			@NonNull View last,
			@NonNull TextView month,
			@NonNull ShadowConstraintLayout uncheckedPart,
			@NonNull TextView uncheckedPointCnt,
			@NonNull TextView uncheckedWeekName
	) {
		this.root = root;
		this.checkedPart = checkedPart;
		this.checkedPointCnt = checkedPointCnt;
		this.checkedWeekName = checkedWeekName;
		this.currWeek = currWeek;
		this.expiredPart = expiredPart;
		this.expiredPointCnt = expiredPointCnt;
		this.expiredWeekName = expiredWeekName;
		this.last = last;
		this.month = month;
		this.uncheckedPart = uncheckedPart;
		this.uncheckedPointCnt = uncheckedPointCnt;
		this.uncheckedWeekName = uncheckedWeekName;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return root;
	}

	@NonNull
	public static WuniuCheckInRecordItemBinding bind(@NonNull View view) {
		int id;
		id = ViewIds3.checked_part;
		ShadowConstraintLayout checkedPart = (ShadowConstraintLayout) ViewBindings.findChildViewById(view, id);
		if (checkedPart != null) {
			id = ViewIds3.checked_point_cnt;
			TextView checkedPointCnt = (TextView) ViewBindings.findChildViewById(view, id);
			if (checkedPointCnt != null) {
				id = ViewIds3.checked_week_name;
				TextView checkedWeekName = (TextView) ViewBindings.findChildViewById(view, id);
				if (checkedWeekName != null) {
					id = ViewIds3.container;
					// Only presence is tested here, yet the cast still runs, so a view of a type
					// other than ConstraintLayout under container throws ClassCastException
					// instead of reaching the missing-id message.
					ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
					if (container != null) {
						id = ViewIds3.curr_week;
						ImageView currWeek = (ImageView) ViewBindings.findChildViewById(view, id);
						if (currWeek != null) {
							id = ViewIds3.expired;
							// The expired id must be a ShadowButton, separate from the
							// expired_part layout looked up next. Both must exist, but only
							// expired_part is kept.
							ShadowButton expired = (ShadowButton) ViewBindings.findChildViewById(view, id);
							if (expired != null) {
								id = ViewIds3.expired_part;
								ShadowConstraintLayout expiredPart = (ShadowConstraintLayout) ViewBindings.findChildViewById(view, id);
								if (expiredPart != null) {
									id = ViewIds3.expired_point_cnt;
									TextView expiredPointCnt = (TextView) ViewBindings.findChildViewById(view, id);
									if (expiredPointCnt != null) {
										id = ViewIds3.expired_week_name;
										TextView expiredWeekName = (TextView) ViewBindings.findChildViewById(view, id);
										if (expiredWeekName != null) {
											id = ViewIds3.last;
											// No cast is needed because findChildViewById already
											// returns a View.
											View last = ViewBindings.findChildViewById(view, id);
											if (last != null) {
												id = ViewIds3.month;
												TextView month = (TextView) ViewBindings.findChildViewById(view, id);
												if (month != null) {
													id = ViewIds3.padding;
													// padding, like container and expired, makes bind
													// throw when absent but is not stored.
													View padding = ViewBindings.findChildViewById(view, id);
													if (padding != null) {
														id = ViewIds3.unchecked_part;
														ShadowConstraintLayout uncheckedPart = (ShadowConstraintLayout) ViewBindings.findChildViewById(view, id);
														if (uncheckedPart != null) {
															id = ViewIds3.unchecked_point_cnt;
															TextView uncheckedPointCnt = (TextView) ViewBindings.findChildViewById(view, id);
															if (uncheckedPointCnt != null) {
																id = ViewIds3.unchecked_week_name;
																TextView uncheckedWeekName = (TextView) ViewBindings.findChildViewById(view, id);
																if (uncheckedWeekName != null) {
																	ConstraintLayout rootView = (ConstraintLayout) view;
																	WuniuCheckInRecordItemBinding binding = new WuniuCheckInRecordItemBinding(
																			rootView,
																			checkedPart,
																			checkedPointCnt,
																			checkedWeekName,
																			currWeek,
																			expiredPart,
																			expiredPointCnt,
																			expiredWeekName,
																			last,
																			month,
																			uncheckedPart,
																			uncheckedPointCnt,
																			uncheckedWeekName
																	);
																	return binding;
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// With fifteen nested checks, only the first failure is visible. If both expired and
		// padding are missing, id still holds the expired id and the message names it. Fixing that
		// and re-running may then reveal padding.
		String name = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(name));
	}

	@NonNull
	public static WuniuCheckInRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static WuniuCheckInRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds2.wuniu_check_in_record_item, parent, false);
		// Passing true with a null parent fails at addView.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}

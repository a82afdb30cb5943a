/*
 * Deprecated alert dialog base that builds a title, an optional message and one or two buttons
 * from a fixed layout. createDialog inflates that layout into a Dialog with the Fb_Dialog style
 * and binds the views with ButterKnife. It then shows or hides each part based on the subclass
 * hooks getTitleText and getNegativeText. The width of the buttons depends on whether a negative
 * button is shown. The parent's onCreateDialog calls createDialog and then binds again against the
 * window's decor view.
 */
package com.vallenix.android.common.fragment.dialog;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.ui.shadow.ShadowButton;

import unnamed.ResLayout;
import unnamed.DismissClickListener;
import unnamed.NegativeButtonClickListener;
import unnamed.DialogButtonClickListener;
import unnamed.DialogLifecycleDelegate;
import unnamed.StringUtils;
import unnamed.ColorResIds;
import unnamed.StringResIds;
import unnamed.DisplayUtils;
import unnamed.StyleResIds;
import unnamed.DrawableResIds;
import unnamed.ViewIds2;

@Deprecated
public abstract class FbAlertDialogFragment extends FbDialogFragment {

        /**
         * Filled by ButterKnife in createDialog and null until then.
         */
        @BindView(ViewIds2.dialog_content)
        ViewGroup dialogContent;
        @BindView(ViewIds2.dialog_title)
        TextView titleView;
        @BindView(ViewIds2.dialog_message)
        TextView messageView;
        @BindView(ViewIds2.dialog_negative_btn)
        TextView negativeBtn;
        @BindView(ViewIds2.dialog_positive_btn)
        ShadowButton positiveBtn;

        @Override
        public final Dialog createDialog() {
            Dialog dialog = new Dialog(getFbActivity(), StyleResIds.Fb_Dialog);
            View contentView = LayoutInflater.from(getFbActivity()).inflate(
                    ResLayout.alert_dialog_default, null);
            dialog.setContentView(contentView);
            // Cancelability is copied onto both the Dialog and the fragment so both react the same
            // way to a cancel.
            dialog.setCancelable(isCancelable());
            setCancelable(isCancelable());

            // Only a cancelable dialog dismisses when its content root is tapped.
            if (isCancelable()) {
                contentView.setOnClickListener(new DismissClickListener(this));
            }

            ButterKnife.bind(this, contentView);

            // A blank title hides the title view instead of leaving an empty gap.
            if (StringUtils.isBlank(getTitleText())) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setText(getTitleText());
            }
            if (TextUtils.isEmpty(null)) {
                messageView.setVisibility(View.GONE);
            } else {
                messageView.setText(null);
            }
            // With no negative text, the positive button stands alone at 160dp wide; with both
            // buttons, each is 120dp wide, and all are 40dp tall. The default negative text is the
            // cancel string, so the two-button layout applies unless a subclass returns an empty
            // string.
            if (TextUtils.isEmpty(getNegativeText())) {
                negativeBtn.setVisibility(View.GONE);
                positiveBtn.setWidth(DisplayUtils.dpToPx(160));
                positiveBtn.setHeight(DisplayUtils.dpToPx(40));
            } else {
                positiveBtn.setWidth(DisplayUtils.dpToPx(120f));
                positiveBtn.setHeight(DisplayUtils.dpToPx(40f));
                negativeBtn.setWidth(DisplayUtils.dpToPx(120f));
                negativeBtn.setHeight(DisplayUtils.dpToPx(40f));
                negativeBtn.setText(getNegativeText());
            }
            // The positive label is always the ok string resource; the button is hidden only if
            // that resource is empty.
            int positiveTextResId = StringResIds.ok;
            if (TextUtils.isEmpty(getString(positiveTextResId))) {
                positiveBtn.setVisibility(View.GONE);
            } else {
                positiveBtn.setText(getString(positiveTextResId));
            }

            // Listeners are set even on hidden buttons; a GONE view gets no clicks.
            negativeBtn.setOnClickListener(new NegativeButtonClickListener(this));
            positiveBtn.setOnClickListener(new DialogButtonClickListener(this));

            // Background and text colours are set after binding, so they override any values from
            // the layout.
            dialogContent.setBackgroundResource(DrawableResIds.dialog_bg);
            titleView.setTextColor(getResources().getColor(ColorResIds.dialog_title));
            messageView.setTextColor(getResources().getColor(ColorResIds.dialog_title));
            return dialog;
        }

        /**
         * Final, so every alert dialog uses the plain DialogLifecycleDelegate.
         */
        @Override
        public final DialogLifecycleDelegate createLifecycleDelegate() {
            return new DialogLifecycleDelegate(this);
        }

        /**
         * Override to change the negative label, or return an empty string to drop the button.
         */
        public String getNegativeText() {
            return getString(StringResIds.cancel);
        }

        /**
         * Override to show a title; the default shows none.
         */
        public String getTitleText() {
            return null;
        }

}

package com.vallenix.android.app.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.app.ui.databinding.AlertDialogDefaultBinding;

import unnamed.DisplayUtils;
import unnamed.StringUtils;

/**
 * Shows an alert whose title, message and buttons each appear only when their text is non-empty,
 * and reports clicks to an AlertCallback. The constructor stores the texts and fixed styling, and
 * onCreate inflates the binding and wires it up. A button click disables that button, calls the
 * callback and then dismisses. animateOut hands off straight to animationEndConsumer, so nothing
 * is animated.
 */
public final class DefaultAlertDialog extends BaseDialog {
    public final CharSequence title;
    public final CharSequence message;
    public final CharSequence positiveText;
    public final CharSequence negativeText;
    public final CharSequence extraText;
    public final int positiveColor;
    public final int negativeColor;
    /**
     * Drives setCancelable and decides whether a tap on the root view dismisses the dialog.
     */
    public final boolean cancelable;
    public final int titleGravity;
    public final int messageGravity;

    public AlertDialogDefaultBinding binding;

    public DefaultAlertDialog(Context context, DialogManager dialogManager, final CharSequence title, final CharSequence message, final CharSequence positiveText, final CharSequence negativeText, final int messageGravity, final boolean cancelable, final AlertCallback callback) {
        super(context,dialogManager, callback);
        this.dialogManager=dialogManager;
        this.title = title;
        this.message = message;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        // Always null here, so dialogNotAlertAgain stays hidden for dialogs built with this
        // constructor.
        this.extraText=null;
        // Zero means the layout's default text color is kept, because onCreate applies only
        // nonzero colors.
        this.positiveColor = 0;
        this.negativeColor = 0;
        this.cancelable = cancelable;
        this.titleGravity = 17;
        this.messageGravity = messageGravity;
    }

    @Override
    public final void animateIn(final AppCompatActivity appCompatActivity) {
    }

    @Override
    public final void animateOut(final AppCompatActivity appCompatActivity) {
        animationEndConsumer.accept(null);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        // super.onCreate runs first, so BaseDialog's inflateContent and listeners are set before
        // this setContentView replaces any bound content.
        super.onCreate(savedInstanceState);
        binding = AlertDialogDefaultBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        if (cancelable) {
            // A clickable content panel consumes taps, so only taps outside it reach the root's
            // dismiss listener.
            binding.dialogContent.setClickable(true);
        }
        binding.dialogTitle.setText(title);
        binding.dialogTitle.setGravity(titleGravity);
        binding.dialogTitle.setVisibility(StringUtils.isEmpty(title)
                ? View.GONE
                : View.VISIBLE);
        binding.dialogMessage.setText(message);
        binding.dialogMessage.setGravity(messageGravity);
        binding.dialogMessage.setVisibility(StringUtils.isEmpty(message)
                ? View.GONE
                : View.VISIBLE);

        final CharSequence cancelText = this.negativeText;
        // With no negative text only one button shows, and the positive button becomes 160dp wide
        // with a 37dp bottom margin. With both buttons it is 120dp wide with a 35dp margin.
        if (StringUtils.isEmpty(cancelText)) {
            binding.dialogNegativeBtn.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams positiveButtonLayoutParams =
                    (ConstraintLayout.LayoutParams) binding.dialogPositiveBtn.getLayoutParams();
            positiveButtonLayoutParams.width = DisplayUtils.dpToPx(160);
            positiveButtonLayoutParams.bottomMargin = DisplayUtils.dpToPx(37);
        } else {
            if (negativeColor != 0) {
                binding.dialogNegativeBtn.setTextColor(negativeColor);
            }
            binding.dialogNegativeBtn.setText(cancelText);
            binding.dialogNegativeBtn.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams positiveButtonLayoutParams =
                    (ConstraintLayout.LayoutParams) binding.dialogPositiveBtn.getLayoutParams();
            positiveButtonLayoutParams.width = DisplayUtils.dpToPx(120);
            positiveButtonLayoutParams.bottomMargin = DisplayUtils.dpToPx(35);
        }
        final CharSequence positiveText = this.positiveText;
        if (StringUtils.isEmpty(positiveText)) {
            binding.dialogPositiveBtn.setVisibility(View.GONE);
        } else {
            if (positiveColor != 0) {
                binding.dialogPositiveBtn.setTextColor(positiveColor);
            }
            binding.dialogPositiveBtn.setText(positiveText);
            binding.dialogPositiveBtn.setVisibility(View.VISIBLE);
        }
        binding.dialogPositiveBtn.setOnClickListener(v -> {
            // Clearing clickable blocks a repeat tap before dismissal finishes, so each button
            // reports at most once.
            binding.dialogPositiveBtn.setClickable(false);
            // callback is the field stored by BaseDialog, and this cast relies on the constructor
            // having received an AlertCallback.
            if (callback != null) {
                ((AlertCallback) callback).onPositiveClick();
            }
            dismiss();
        });
        binding.dialogNegativeBtn.setOnClickListener(v -> {
            binding.dialogNegativeBtn.setClickable(false);
            if (callback != null) {
                ((AlertCallback) callback).onNegativeClick();
            }
            dismiss();
        });
        binding.dialogNotAlertAgain.setVisibility(StringUtils.isEmpty(extraText)
                ? View.GONE
                : View.VISIBLE);
        binding.dialogNotAlertAgain.setOnClickListener(v -> {
            // Each tap toggles the selection, but onExtraClick fires only when the toggle turns
            // selected.
            binding.dialogNotAlertAgain.setSelected(!binding.dialogNotAlertAgain.isSelected());
            if (binding.dialogNotAlertAgain.isSelected() && callback != null) {
                ((AlertCallback) callback).onExtraClick();
            }
        });
        setCancelable(cancelable);
        if (cancelable) {
            // Taps outside the clickable content panel dismiss the dialog.
            binding.rootView.setOnClickListener(v -> dismiss());
        }
    }

    public interface AlertCallback extends DismissCallback {
        void onPositiveClick();

        void onNegativeClick();

        void onExtraClick();
    }
}

/*
 * Base for dialogs that register with a DialogManager and check the host Activity before showing.
 * show queues the dialog in the manager's list. In sequential mode it displays the dialog only if
 * no other dialog is showing; otherwise removeDialog later calls showInternal. onCreate inflates
 * the content and installs cancel and dismiss listeners, and onAttachedToWindow starts animateIn.
 * dismiss routes AppCompatActivity hosts through animateOut, so subclasses can play an exit
 * animation before dismissSafely performs the real dismissal.
 */
package com.vallenix.android.app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatActivity;

import com.vallenix.android.log.logback.ExternalMarker;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.AppLogger;
import unnamed.ViewBindingUtil;
import unnamed.DialogCancelListener;
import unnamed.DialogDismissListener;
import unnamed.Styles;
import unnamed.DialogDismissConsumer;

public abstract class BaseDialog extends Dialog {
    public DialogManager dialogManager;
    /**
     * The override below only stores this field, while onCreate registers DialogDismissListener
     * with the platform. DialogManager nulls the field during host destruction.
     */
    public DialogInterface.OnDismissListener dismissListener;

    public BaseDialog(@NonNull Context context,
                      DialogManager dialogManager,
                      DismissCallback callback) {
        this(context, dialogManager, callback, Styles.Fb_Dialog);
    }

    public BaseDialog(@NonNull Context context,
               DialogManager dialogManager,
               DismissCallback callback, @StyleRes int themeResId) {
        super(context, themeResId);
        this.dialogManager = dialogManager;
        // Kept separately so show, dismiss and the logging can test it for Activity and
        // AppCompatActivity.
        this.context = context;
        this.callback = callback;
        // One consumer per dialog, built with this instance. AnimatedDialog hands it to the exit
        // animation and DefaultAlertDialog calls it directly.
        animationEndConsumer = new DialogDismissConsumer(this);
    }

    /**
     * Skips the overridden show, so the manager can display a queued dialog without re-queuing it
     * or repeating the Activity checks.
     */
    public final void showInternal() {
        super.show();
    }

    public void inflateContent() {
        // Binds with no parent and without attaching. Content is set only when binding yields a
        // view.
        View inflate = ViewBindingUtil.bindViews(this, BaseDialog.class, getLayoutInflater(), null, false);
        if (inflate != null) {
            setContentView(inflate);
        }
    }

    @Override
    public void show() {
        // A context that is not an Activity, or an Activity that is finishing or destroyed, is
        // rejected silently; the dialog is neither queued nor shown.
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // create runs before queuing, so onCreate has finished even for a dialog that only waits
        // in the list.
        create();
        if (dialogManager != null) {
            final ArrayList dialogs = dialogManager.dialogs;
            if (!dialogManager.sequentialMode) {
                dialogs.add(this);
                super.show();
                return;
            }
            // Another dialog is showing, so this one is only appended and waits for removeDialog.
            if (dialogManager.showingDialog != null) {
                dialogs.add(this);
                return;
            }
            dialogs.add(this);
            dialogManager.showingDialog = this;
            super.show();
        }
    }

    @Override
    public final void setOnDismissListener(@Nullable final OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void animateIn(final AppCompatActivity appCompatActivity) {
    }

    public void animateOut(final AppCompatActivity appCompatActivity) {
        // By default there is no animation. The dialog dismisses at once, but still refuses when
        // the host Activity is gone.
        dismissSafely(false);
    }

    public final DialogDismissConsumer animationEndConsumer;
    public final Context context;
    public final DismissCallback callback;

    @Override
    public void dismiss() {
        // Only AppCompatActivity hosts go through animateOut. Other contexts dismiss immediately
        // without the Activity check.
        if (context instanceof AppCompatActivity) {
            animateOut((AppCompatActivity) context);
        } else {
            super.dismiss();
        }
    }

    public final void dismissSafely(final boolean force) {
        if (!force) {
            // force skips this lookup. Without it, a missing, finishing or destroyed Activity
            // leaves the dialog showing.
            final Activity activity = com.blankj.utilcode.util.ActivityUtils.getActivityByContext(context);
            if (!(activity != null && !activity.isFinishing() && !activity.isDestroyed())) {
                return;
            }
        }
        super.dismiss();
    }

    /**
     * 只能当context是AppCompatActivity的实例时,才会执行这个方法需要执行.
     *
     * @see BaseDialog#animateIn(AppCompatActivity)
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (context instanceof AppCompatActivity) {
            final AppCompatActivity context = (AppCompatActivity) this.context;
            animateIn((AppCompatActivity) context);
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContent();
        // The platform listener is set through super because this class's setOnDismissListener
        // only stores the field.
        setOnCancelListener(new DialogCancelListener(this));
        super.setOnDismissListener(new DialogDismissListener(this));
    }


    @Override
    public final void onWindowAttributesChanged(final WindowManager.LayoutParams windowAttributes) {
        // Any Throwable is swallowed. When a logger exists, the host and dialog state are logged
        // at debug level under a "dialog" marker.
        try {
            super.onWindowAttributesChanged(windowAttributes);
        } catch (Throwable t) {
            if (AppLogger.logger != null) {
                final HashMap map = new HashMap();
                final Context hostContext = context;
                map.put("context", hostContext.getClass().getName());
                if (hostContext instanceof Activity) {
                    map.put("isFinishing", String.valueOf(((Activity) hostContext).isFinishing()));
                    map.put("isDestroyed", String.valueOf(((Activity) hostContext).isDestroyed()));
                }
                if (hostContext instanceof AppCompatActivity) {
                    map.put("lifecycleState", String.valueOf(((AppCompatActivity) hostContext).getLifecycle().getCurrentState()));
                }
                map.put("isShowing", String.valueOf(this.isShowing()));
                map.put("dialogClass", this.getClass().getName());
                final ExternalMarker marker = ExternalMarker.create("dialog", map);
                final StringBuilder sb = new StringBuilder();
                sb.append("onWindowAttributesChanged ");
                sb.append(t.getMessage());
                AppLogger.logger.debug(marker, sb.toString());
            }
        }
    }


    public interface DismissCallback {
        void onCancel();

        void onDismiss();
    }

    public static final int NO_FLAG = 0;

}

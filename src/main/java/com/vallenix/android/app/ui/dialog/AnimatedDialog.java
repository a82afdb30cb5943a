/*
 * Hosts the dialog content in a full-window FrameLayout and slides it in or out while fading the
 * window. The window's own animation is turned off. inflateContent puts the content view in the
 * container, and show clears the window animation style. BaseDialog's attach and dismiss hooks
 * call animateIn and animateOut, and both of these go through runAnimation. Exit passes the shared
 * animationEndConsumer as the end callback, while entry passes an empty listener.
 */
package com.vallenix.android.app.ui.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.ViewBindingUtil;
import unnamed.EmptyResultListener;
import unnamed.OutsideClickListener;
import unnamed.ResultListener;
import unnamed.Styles;
import unnamed.WindowAnimations;

public class AnimatedDialog extends BaseDialog {
    public final int layoutRes;
    /**
     * This wrapper is what setContentView receives, and contentView is its first child.
     * setCanceledOnTouchOutside attaches its click listener here.
     */
    public final FrameLayout container;
    /**
     * Selects the branch in runAnimation. Values 5, 3 and 48 have their own cases; any other
     * value, including the 80 set by the constructor, takes the default slide.
     */
    public final int gravity;
    /**
     * Null until inflateContent binds or inflates a view. While it is null, animateIn and
     * animateOut do nothing.
     */
    public View contentView;
    public static final int DEFAULT_VALUE = NO_FLAG;

    public AnimatedDialog(Activity activity, DialogManager dialogManager) {
        super(activity, dialogManager, null, Styles.Fb_Dialog);
        this.gravity = 80;
        this.layoutRes = DEFAULT_VALUE;
        FrameLayout frameLayout = new FrameLayout(activity);
        frameLayout.setFitsSystemWindows(true);
        this.container = frameLayout;
    }

    @Override
    public final void animateIn(final AppCompatActivity context) {
        final Window window = this.getWindow();
        // The window and the content view are both required. If either is missing, no animation
        // runs and no end listener is handed on.
        if (window != null) {
            final View contentView = this.contentView;
            if (contentView != null) {
                this.runAnimation(contentView, context, window, true);
            }
        }
    }

    @Override
    public final void animateOut(final AppCompatActivity context) {
        final Window window = this.getWindow();
        if (window != null) {
            final View contentView = this.contentView;
            if (contentView != null) {
                this.runAnimation(contentView, context, window, false);
            }
        }
    }

    @Override
    public final void inflateContent() {
        Class<BaseDialog> clazz=BaseDialog.class;
        // View binding is tried first, attaching into container. The layout resource path below
        // runs only when binding returns null.
        contentView = ViewBindingUtil.bindViews(this, clazz, this.getLayoutInflater(), this.container, true);
        if (this.contentView == null) {
            int n = this.layoutRes;
            // Only a positive resource id is inflated, and DEFAULT_VALUE (0) means no layout.
            if (n>DEFAULT_VALUE) {
                LayoutInflater layoutInflater = this.getLayoutInflater();
                ViewGroup viewGroup = this.container;
                layoutInflater.inflate(n, viewGroup, true);
                // inflate with attachToRoot true returns the parent rather than the new view, so
                // the inflated view is read back as the container's first child.
                View childAt = viewGroup.getChildAt(0);
                this.contentView = childAt;
            }
        }
        if (this.contentView != null) {
            this.setContentView(this.container);
        }
    }

    public final void runAnimation(final View view, final AppCompatActivity appCompatActivity, final Window window, final boolean enter) {
        // Entry gets an empty listener, so the end of the fade-in triggers nothing. Exit passes
        // the consumer that BaseDialog built for this dialog.
        final ResultListener aniEndConsumer = enter ? (ResultListener) new EmptyResultListener() : this.animationEndConsumer;
        switch (this.gravity) {
            case 5: {
                // Cases 5 and 3 move the first array between 0% and +100% (case 5) or -100% (case
                // 3) and keep the second at 0%. Entry runs toward 0% and exit runs away from it.
                final Animation translateAnimation = enter ? WindowAnimations.createTranslateAnimation(new String[] { "100%", "0%" }, new String[] { "0%", "0%" }) : WindowAnimations.createTranslateAnimation(new String[] { "0%", "100%" }, new String[] { "0%", "0%" });
                view.startAnimation(translateAnimation);
                // The window alpha animation runs alongside the view animation. The side cases
                // pass 112 as the last argument and the other cases pass 48.
                WindowAnimations.animateWindowAlpha(enter, appCompatActivity, window, aniEndConsumer, null, 112);
                break;
            }
            case 3: {
                final Animation translateAnimation2 = enter ? WindowAnimations.createTranslateAnimation(new String[] { "-100%", "0%" }, new String[] { "0%", "0%" }) : WindowAnimations.createTranslateAnimation(new String[] { "0%", "-100%" }, new String[] { "0%", "0%" });
                view.startAnimation(translateAnimation2);
                WindowAnimations.animateWindowAlpha(enter, appCompatActivity, window, aniEndConsumer, null, 112);
                break;
            }
            case 48: {
                final Animation translateAnimation3 = enter ? WindowAnimations.createTranslateAnimation(WindowAnimations.SLIDE_IN_FROM_LEFT_VALUES, WindowAnimations.SLIDE_IN_FROM_LEFT_OFFSET_VALUES) : WindowAnimations.createTranslateAnimation(WindowAnimations.SLIDE_IN_FROM_LEFT_VALUES, WindowAnimations.SLIDE_OUT_TO_LEFT_VALUES);
                view.startAnimation(translateAnimation3);
                WindowAnimations.animateWindowAlpha(enter, appCompatActivity, window, aniEndConsumer, null, 48);
                break;
            }
            default: {
                final Animation translateAnimation4 = enter ? WindowAnimations.createTranslateAnimation(WindowAnimations.SLIDE_IN_FROM_LEFT_VALUES, WindowAnimations.SLIDE_IN_FROM_RIGHT_VALUES) : WindowAnimations.createTranslateAnimation(WindowAnimations.SLIDE_IN_FROM_LEFT_VALUES, WindowAnimations.SLIDE_OUT_TO_RIGHT_VALUES);
                view.startAnimation(translateAnimation4);
                WindowAnimations.animateWindowAlpha(enter, appCompatActivity, window, aniEndConsumer, null, 48);
                break;
            }
        }
    }

    @Override
    public final void setCanceledOnTouchOutside(final boolean canceledOnTouchOutside) {
        super.setCanceledOnTouchOutside(canceledOnTouchOutside);
        View.OnClickListener onClickListener = null;
        if (canceledOnTouchOutside) {
            // Enabling gives the container an OutsideClickListener for this dialog, while
            // disabling sets null and removes any earlier listener.
            onClickListener = new OutsideClickListener(this);
        }
        this.container.setOnClickListener((View.OnClickListener)onClickListener);
    }

    @Override
    public final void show() {
        final Window window = this.getWindow();
        if (window != null) {
            // The window animation style is replaced before showing, so runAnimation supplies the
            // visible motion.
            window.setWindowAnimations(Styles.Fb_NoAnimation_Dialog_Transparent);
        }
        super.show();
    }

}

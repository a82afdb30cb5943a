/*
 * Runs the splash screen's exit animation. The icon slides upward for 400 ms while the splash
 * background fades out over 200 ms. A SplashAnimExitAction built from the manager, the action and
 * the provider listens only to the icon animation, so the exit work is tied to the slide, not to
 * the fade.
 */
package com.vallenix.android.wuniu.splash;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.core.splashscreen.SplashScreen;
import androidx.core.splashscreen.SplashScreenViewProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.AnimatorListenerWrapper;
import unnamed.DisplayUtils;

/**
 * 闪屏退出动画
 */
public final class SplashExitAnimator implements SplashScreen.OnExitAnimationListener {
    public final SplashAnimManager manager;
    public final Function0<Unit> action;

    public SplashExitAnimator(SplashAnimManager manager, Function0<Unit> action) {
        this.manager = manager;
        this.action = action;
    }

    @Override
    public final void onSplashScreenExit(SplashScreenViewProvider viewProvider) {
        SplashAnimManager manager = this.manager;
        Function0<Unit> action = this.action;
        View view = viewProvider.getIconView();

        // This listener is attached only to the icon animator below, so its callbacks follow the
        // 400 ms slide.
        SplashAnimExitAction animEndListener = new SplashAnimExitAction(
                manager,
                action,
                viewProvider
        );
        // The icon moves from its resting place to 160 dp above it. The negative value moves it
        // up.
        ObjectAnimator animator = ObjectAnimator.ofFloat(
                view,
                View.TRANSLATION_Y,
                0.0F,
                DisplayUtils.dpToPx(-160.0F)
        );
        animator.setDuration(400L);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addListener(new AnimatorListenerWrapper(animEndListener));
        animator.start();

        // The background goes from opaque white to white with zero alpha through the view's
        // backgroundColor property, and this runs in parallel with the icon slide.
        ObjectAnimator anim2 = ObjectAnimator.ofInt(
                viewProvider.getView(),
                "backgroundColor",
                new int[]{
                        Color.parseColor("#FFFFFF"),
                        Color.parseColor("#00FFFFFF")
                }
        );
        anim2.setDuration(200L);
        anim2.setInterpolator(new DecelerateInterpolator());
        anim2.start();
    }
}

package com.vallenix.android.wuniu.splash;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.core.splashscreen.SplashScreenViewProvider;

import unnamed.AnimatorListenerWrapper;
import unnamed.DisplayUtils;
import unnamed.SplashScreenSupport;
import unnamed.zw;

/**
 * 闪屏退出动画
 */
public final class SplashExitAnimator implements SplashScreenSupport.ExitAnimationListener {
    public final SplashAnimManager manager;
    public final zw action;

    public SplashExitAnimator(SplashAnimManager manager, zw action) {
        this.manager = manager;
        this.action = action;
    }

    @Override
    public final void animateOut(SplashScreenViewProvider viewProvider) {
        SplashAnimManager manager = this.manager;
        zw action = this.action;
        SplashScreenViewProvider.ViewImpl impl = viewProvider.a_4;
        View view = impl.b();

        SplashAnimManager$attach$1$1 animEndListener = new SplashAnimManager$attach$1$1(
                manager,
                action,
                viewProvider
        );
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

        ObjectAnimator anim2 = ObjectAnimator.ofInt(
                impl.c(),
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

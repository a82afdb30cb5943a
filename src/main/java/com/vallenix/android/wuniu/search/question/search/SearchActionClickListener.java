/*
 * Handles a click on the search screen's action view by adding the current results to favorites,
 * behind a login check. The activity and binding are held so the login callback can reach them
 * later.
 */
package com.vallenix.android.wuniu.search.question.search;

import android.view.View;

import com.vallenix.android.wuniu.common.user.UserLogic;
import com.vallenix.android.wuniu.search.question.databinding.WuniuQuestionSearchActivityBinding;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

/**
 * 操作点击监听器
 */
public final class SearchActionClickListener implements View.OnClickListener {
    @NotNull
    public final SearchActivity activity;
    @NotNull
    public final WuniuQuestionSearchActivityBinding binding;

    public SearchActionClickListener(@NotNull SearchActivity activity, @NotNull WuniuQuestionSearchActivityBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public void onClick(View v) {
        // With no search results the click is only tracked, and no login prompt or favorite is
        // started.
        if (activity.getSearchResults().isEmpty()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } else {
            // Requires login before acting on the results
            UserLogic.INSTANCE.requireLogin(activity, () -> {
                activity.addFavorite(binding);
                return Unit.INSTANCE;
            });
            // Tracking runs after requireLogin returns, in both branches.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}

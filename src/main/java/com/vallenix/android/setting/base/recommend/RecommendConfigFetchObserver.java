/*
 * Handles the result of a recommendation-config fetch. On success it stores the config for the
 * current user through RecommendManager.saveConfig and then passes it to the callback. On error it
 * runs the base handling and passes null, so every consumer must treat null as a failed fetch.
 */
package com.vallenix.android.setting.base.recommend;

import androidx.annotation.NonNull;

import com.vallenix.android.retrofit.observer.BaseRspObserver;

import unnamed.ResultConsumer;

class RecommendConfigFetchObserver extends BaseRspObserver {
    public final ResultConsumer callback;
    public final RecommendManager manager;

    public RecommendConfigFetchObserver(RecommendManager recommendManager, ResultConsumer resultConsumer) {
        this.manager = recommendManager;
        this.callback = resultConsumer;
    }

    @Override
    public final void handleError(int i, Throwable th) {
        super.handleError(i, th);
        this.callback.accept(null);
    }

    @Override
    public final void onData(@NonNull Object o) {
        // The cast assumes the response payload is a RecommendConfig; any other type throws
        // ClassCastException before anything is saved.
        RecommendConfig recommendConfig = (RecommendConfig) o;
        RecommendManager.saveConfig(this.manager, recommendConfig);
        this.callback.accept(recommendConfig);
    }
}

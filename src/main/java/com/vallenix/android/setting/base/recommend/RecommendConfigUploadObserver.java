/*
 * Handles the response to a config upload. On success it stores the config it was built with, and
 * on error it runs the base handling. When a callback is present, success reports Boolean.TRUE and
 * failure Boolean.FALSE.
 */
package com.vallenix.android.setting.base.recommend;

import androidx.annotation.NonNull;

import com.vallenix.android.retrofit.observer.BaseRspObserver;

import unnamed.ResultConsumer;

class RecommendConfigUploadObserver extends BaseRspObserver {
    public final RecommendManager manager;
    public final ResultConsumer callback;
    public final RecommendConfig config;

    public RecommendConfigUploadObserver(RecommendManager recommendManager, RecommendConfig recommendConfig) {
        this.manager = recommendManager;
        this.config = recommendConfig;
        // The callback is never given a value, so the guarded accept calls below are skipped for
        // every instance built here.
        this.callback = null;
    }

    @Override
    public final void handleError(int i, Throwable th) {
        super.handleError(i, th);
        ResultConsumer resultConsumer = callback;
        if (resultConsumer != null) {
            resultConsumer.accept(Boolean.FALSE);
        }
    }

    @Override
    public final void onData(@NonNull Object o) {
        // This saves the locally held config, not the response payload, so the stored copy is
        // exactly what was sent.
        RecommendManager.saveConfig(manager, config);
        ResultConsumer resultConsumer = callback;
        if (resultConsumer != null) {
            resultConsumer.accept(Boolean.TRUE);
        }
    }
}

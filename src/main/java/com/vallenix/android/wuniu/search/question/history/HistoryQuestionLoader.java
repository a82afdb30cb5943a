package com.vallenix.android.wuniu.search.question.history;

import com.vallenix.android.paging2.LoadType;
import com.vallenix.android.paging2.PagingViewModel;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.CoroutineLauncher;
import unnamed.HQ;

public final class HistoryQuestionLoader extends PagingViewModel {
    public long cursor = 0;

    @NotNull
    @Override
    public final Long getInitialKey() {
        return 0L;
    }

    @Nullable
    @Override
    public final Long computeNextKey(@NotNull Object key, @NotNull ArrayList data) {
        return cursor;
    }

    @Override
    public final void loadPage(@NotNull LoadType loadType, @NotNull Object key, int count, @NotNull PagingViewModel.DataCallback callback) {
        long start = ((Number) key).longValue();
        CoroutineLauncher.launch(
                HQ.f(this),
                null,
                new HistoryViewModel$load$1(
                        start,
                        count,
                        this,
                        callback,
                        null
                ),
                3
        );
    }
}

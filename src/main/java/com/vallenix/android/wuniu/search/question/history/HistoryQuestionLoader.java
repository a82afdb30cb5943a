/*
 * Loads the user's question history in pages of ListItem, keyed by a Long offset that starts at 0.
 * loadPage runs loadHistoryPage in a coroutine on the view model scope. The next key comes from
 * the public cursor field.
 */
package com.vallenix.android.wuniu.search.question.history;

import com.vallenix.android.paging2.LoadType;
import com.vallenix.android.paging2.PagingViewModel;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.lifecycle.ViewModelKt;

import unnamed.CoroutineLauncher;
import unnamed.ListItem;

public final class HistoryQuestionLoader extends PagingViewModel<ListItem, Long> {
    public long cursor = 0;

    @NotNull
    @Override
    public final Long getInitialKey() {
        return 0L;
    }

    @Nullable
    @Override
    public final Long computeNextKey(@NotNull Object key, @NotNull ArrayList data) {
        // Every page, even an empty one, returns cursor as it stands, with no reset to 0.
        return cursor;
    }

    @Override
    public final void loadPage(@NotNull LoadType loadType, @NotNull Long key, int count, @NotNull PagingViewModel.DataCallback<ListItem> callback) {
        long start = key;
        CoroutineLauncher.launch(
                ViewModelKt.getViewModelScope(this),
                null,
                (scope, continuation) -> LoadHistoryPageKt.loadHistoryPage(this, start, count, callback, continuation),
                3
        );
    }
}

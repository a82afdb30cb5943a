/*
 * Handles the result of a refresh load. It optionally clears the old list, puts the new items at
 * the front, advances the key and publishes a LoadedState for INIT.
 */
package com.vallenix.android.paging2;

import java.util.ArrayList;

import unnamed.CollectionUtils;

public final class InitCallback implements PagingViewModel.DataCallback {
    public final boolean keepData;
    public final Object previousKey;
    public final PagingViewModel viewModel;

    public InitCallback(boolean keepData, PagingViewModel viewModel, Object previousKey) {
        this.keepData = keepData;
        this.viewModel = viewModel;
        this.previousKey = previousKey;
    }

    @Override
    public final void onDataLoaded(ArrayList dataList) {
        // Without keepData, an existing list is replaced by an empty one through postValue, which
        // is queued to the main thread rather than applied at once.
        if (!this.keepData && !CollectionUtils.isEmpty(this.viewModel.getData())) {
            this.viewModel.dataLiveData.postValue(new ArrayList());
        }
        PagingViewModel pagingViewModel = this.viewModel;
        Object nextKey = pagingViewModel.nextKey;
        pagingViewModel.mergeData(0, dataList, pagingViewModel.computeNextKey(nextKey, dataList));
        PagingViewModel pagingViewModel2 = this.viewModel;
        // hasMore compares against initialLoadSize, the size refresh asked for.
        pagingViewModel2.setState(new PagingState.LoadedState(LoadType.INIT, !CollectionUtils.isEmpty(dataList), dataList.size() >= pagingViewModel2.initialLoadSize));
    }
}

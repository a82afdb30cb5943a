/*
 * Holds the paged list and its load state as LiveData and loads pages through the subclass's
 * loadPage. refresh reloads from the initial key with initialLoadSize, and loadNextPage continues
 * from nextKey with pageSize. Each returns at once while the state is a LoadingState, and
 * otherwise sets a LoadingState. When results arrive, it merges the items, stores the key from
 * computeNextKey and publishes a LoadedState. nextKey is the state shared between these steps.
 */
package com.vallenix.android.paging2;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import unnamed.CollectionUtils;

public abstract class PagingViewModel<T, Key> extends ViewModel {
    public final Key initialKey;
    public Key nextKey;
    public final MutableLiveData<List<T>> dataLiveData = new MutableLiveData<>();
    public final MutableLiveData<PagingState> stateLiveData;
    public int initialLoadSize;
    public int pageSize;

    /**
     * getInitialKey is called from this constructor, before subclass field initialisers run, so an
     * override must not rely on subclass fields. Its value seeds both initialKey and nextKey.
     */
    public PagingViewModel() {
        this.stateLiveData = new MutableLiveData<>();
        Key initialKey = (Key) getInitialKey();
        this.initialKey = initialKey;
        this.nextKey = initialKey;
    }

    public final void refresh(boolean keepData) {
        PagingState value = this.stateLiveData.getValue();
        if (value instanceof PagingState.LoadingState) {
            return;
        }
        // The old key is handed to InitCallback before nextKey is reset to initialKey.
        Key previousKey = this.nextKey;
        this.nextKey = this.initialKey;
        LoadType loadType = LoadType.INIT;
        setState(new PagingState.LoadingState(loadType));
        loadPage(loadType, this.nextKey, this.initialLoadSize, new InitCallback(keepData, this, previousKey));
    }

    /**
     * Stores key as nextKey even when dataList is empty, and in that case returns the current list
     * unchanged. Otherwise it copies the current list, inserts dataList at index i and publishes
     * the copy with setValue, which must run on the main thread. For example, 20 current items, i
     * of 20 and 10 new items give 30 items.
     */
    public final List mergeData(int i, ArrayList dataList, Object key) {
        this.nextKey = (Key) key;
        if (CollectionUtils.isEmpty(dataList)) {
            return getData();
        }
        ArrayList arrayList = new ArrayList();
        List<T> data = getData();
        if (!CollectionUtils.isEmpty(data)) {
            arrayList.addAll(data);
        }
        arrayList.addAll(i, dataList);
        this.dataLiveData.setValue(arrayList);
        // True only when the list was empty before, for example 0 plus 10 giving 10. Each caller
        // then replaces this state with its own LoadedState.
        if (arrayList.size() == dataList.size()) {
            setState(new PagingState.LoadedState(LoadType.INIT, true, false));
        }
        return arrayList;
    }

    public final void loadNextPage() {
        PagingState value = this.stateLiveData.getValue();
        if (value instanceof PagingState.LoadingState) {
            return;
        }
        LoadType loadType = LoadType.NEXT;
        setState(new PagingState.LoadingState(loadType));
        loadPage(loadType, this.nextKey, this.pageSize, new DataCallback<T>() {
            @Override
            public final void onDataLoaded(ArrayList dataList) {
                PagingViewModel<T, Key> pagingViewModel = PagingViewModel.this;
                // Inserting at the current size appends the page, and a null or empty list gives
                // index 0.
                int size = CollectionUtils.isEmpty(pagingViewModel.getData()) ? 0 : pagingViewModel.getData().size();
                Key nextKey = pagingViewModel.nextKey;
                pagingViewModel.mergeData(size, dataList, pagingViewModel.computeNextKey(nextKey, dataList));
                // With pageSize 20, a full page of 20 keeps preloading on, while a page of 12 ends
                // it.
                pagingViewModel.setState(new PagingState.LoadedState(LoadType.NEXT, !CollectionUtils.isEmpty(dataList), dataList.size() >= pagingViewModel.pageSize));
            }
        });
    }

    public abstract Long getInitialKey();
    public abstract void loadPage(LoadType loadType, Key key, int i, DataCallback<T> dataCallback);

    public abstract Long computeNextKey(Object key, ArrayList list);

    public final List<T> getData() {
        return this.dataLiveData.getValue();
    }

    public final void setState(PagingState pagingState) {
        this.stateLiveData.setValue(pagingState);
    }

    public interface DataCallback<T> {
        void onDataLoaded(ArrayList list);
    }
}

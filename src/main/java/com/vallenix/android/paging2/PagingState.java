/*
 * Values that PagingViewModel publishes through its state LiveData: idle, loading for a LoadType,
 * or loaded with whether the last page had data and whether more may follow.
 */
package com.vallenix.android.paging2;

public abstract class PagingState {
    // 初始状态
    public static final class IdleState extends PagingState {
    }
    // 加载中状态
    public static final class LoadingState extends PagingState {

        public final LoadType loadType;

        public LoadingState(LoadType loadType) {
            this.loadType = loadType;
        }
        
    }
    // 加载完成状态
    public static final class LoadedState extends PagingState {

        public final LoadType loadType;
        public final boolean hasData;
        /**
         * True when the last page filled its requested size. PagingScrollListener preloads only
         * while this is set.
         */
        public final boolean hasMore;

        public LoadedState(LoadType loadType, boolean hasData, boolean hasMore) {
            this.loadType = loadType;
            this.hasData = hasData;
            this.hasMore = hasMore;
        }


    }

}

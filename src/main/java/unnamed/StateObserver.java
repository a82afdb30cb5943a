package unnamed;

import androidx.lifecycle.Observer;

import com.vallenix.android.paging2.LoadType;
import com.vallenix.android.paging2.Pager;
import com.vallenix.android.paging2.PagingFooterAdapter;
import com.vallenix.android.paging2.PagingState;

/**
 * Turns each paging state into the footer row it calls for: a loading row while a next page
 * loads, the empty row after a first load with no data, the no-more row once the last page is in,
 * and no row otherwise.
 */
public final class StateObserver implements Observer<PagingState> {
    public final Pager<?, ?, ?> pager;

    public StateObserver(Pager<?, ?, ?> pager) {
        this.pager = pager;
    }

    @Override
    public final void onChanged(PagingState state) {
        PagingFooterAdapter.ViewType viewType = PagingFooterAdapter.ViewType.IGNORE;
        if (state instanceof PagingState.LoadingState) {
            if (((PagingState.LoadingState) state).loadType == LoadType.NEXT) {
                viewType = PagingFooterAdapter.ViewType.NEXT_LOADING;
            }
        } else if (state instanceof PagingState.LoadedState) {
            PagingState.LoadedState loaded = (PagingState.LoadedState) state;
            if (loaded.loadType == LoadType.INIT && !loaded.hasData) {
                viewType = PagingFooterAdapter.ViewType.INIT_EMPTY;
            } else if (!loaded.hasMore) {
                viewType = PagingFooterAdapter.ViewType.FINISHED;
            }
        }
        PagingFooterAdapter footerAdapter = pager.footerAdapter;
        if (footerAdapter.getViewType() != viewType) {
            footerAdapter.setViewType(viewType);
            footerAdapter.notifyDataSetChanged();
        }
    }
}

package unnamed;

import androidx.core.util.Consumer;

import com.vallenix.android.paging2.Pager;

/**
 * Retry of a failed next page: asks the pager's view model for that page again.
 */
public final class NextRetryCallback implements Consumer<Void> {
    public final Pager<?, ?, ?> pager;

    public NextRetryCallback(Pager<?, ?, ?> pager) {
        this.pager = pager;
    }

    @Override
    public final void accept(Void unused) {
        pager.pagingViewModel.loadNextPage();
    }
}

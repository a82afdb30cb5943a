package unnamed;

import androidx.core.util.Consumer;

import com.vallenix.android.paging2.Pager;

/**
 * Retry of a failed first load: refreshes the pager's view model, dropping the rows shown.
 */
public final class InitRetryCallback implements Consumer<Void> {
    public final Pager<?, ?, ?> pager;

    public InitRetryCallback(Pager<?, ?, ?> pager) {
        this.pager = pager;
    }

    @Override
    public final void accept(Void unused) {
        pager.pagingViewModel.refresh(false);
    }
}

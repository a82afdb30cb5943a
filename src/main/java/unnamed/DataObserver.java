package unnamed;

import androidx.lifecycle.Observer;

import com.vallenix.android.paging2.Pager;

import java.util.List;

/**
 * Hands each list the view model publishes to the pager's paging adapter, which diffs it against
 * the rows shown.
 */
public final class DataObserver<T> implements Observer<List<T>> {
    public final Pager<T, ?, ?> pager;

    public DataObserver(Pager<T, ?, ?> pager) {
        this.pager = pager;
    }

    @Override
    public final void onChanged(List<T> list) {
        pager.pagingAdapter.submitList(list);
    }
}

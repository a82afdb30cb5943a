/*
 * Holds one search-history row. Its views are reached through the generated
 * WuniuQuestionSearchHistoryItemVhBinding, whose class is passed to BindingViewHolder along with
 * the parent.
 */
package unnamed;

import android.view.ViewGroup;

import com.vallenix.android.wuniu.search.question.databinding.WuniuQuestionSearchHistoryItemVhBinding;

/**
 * A search-history row: the photo that was searched.
 */
public final class SearchHistoryViewHolder extends BindingViewHolder<WuniuQuestionSearchHistoryItemVhBinding> {
    public SearchHistoryViewHolder(ViewGroup parent) {
        super(parent, WuniuQuestionSearchHistoryItemVhBinding.class);
    }
}

/*
 * A view holder for a favorites-list row, typed by its view-binding class, that exposes the
 * binding so an adapter can fill the row's views.
 */
package unnamed;

import android.view.ViewGroup;

import com.vallenix.android.wuniu.search.question.databinding.WuniuQuestionSearchFavoriteQuestionVhBinding;

/**
 * A question row of the favorites list.
 */
public final class FavoriteViewHolder extends BindingViewHolder<WuniuQuestionSearchFavoriteQuestionVhBinding> {
    public FavoriteViewHolder(ViewGroup parent) {
        super(parent, WuniuQuestionSearchFavoriteQuestionVhBinding.class);
    }

    public WuniuQuestionSearchFavoriteQuestionVhBinding getBinding() {
        return binding;
    }
}

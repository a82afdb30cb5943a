package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.wuniu.search.question.databinding.WuniuQuestionSearchSolutionQuestionItemBinding;

public final class SearchSolutionQuestionViewHolder extends BindingViewHolder<WuniuQuestionSearchSolutionQuestionItemBinding> {
	/**
	 * Rejects a null parent before passing it, with the item binding class, to the base holder.
	 */
	public SearchSolutionQuestionViewHolder(RecyclerView recyclerView) {
		Intrinsics.checkNotNullParameter(recyclerView, "parentView");
		super(recyclerView, WuniuQuestionSearchSolutionQuestionItemBinding.class);
	}
}

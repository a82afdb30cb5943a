package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.vallenix.android.wuniu.search.question.databinding.WuniuQuestionSearchSolutionQuestionItemBinding;

public final class SearchSolutionQuestionViewHolder extends BindingViewHolder<WuniuQuestionSearchSolutionQuestionItemBinding> {
	/**
	 * Passes the parent, with the item binding class, to the base holder, which inflates into it,
	 * and so rejects a null parent.
	 */
	public SearchSolutionQuestionViewHolder(RecyclerView recyclerView) {
		super(recyclerView, WuniuQuestionSearchSolutionQuestionItemBinding.class);
		Intrinsics.checkNotNullParameter(recyclerView, "parentView");
	}
}

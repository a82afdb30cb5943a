/*
 * Binds a solution row of a solution list by passing its parent and its view binding class to
 * BindingViewHolder.
 */
package unnamed;

import android.view.ViewGroup;

import com.vallenix.android.wuniu.search.question.databinding.WuniuQuestionSearchSolutionSolutionItemBinding;

/**
 * The solution row of a solution list.
 */
public final class SolutionViewHolder extends BindingViewHolder<WuniuQuestionSearchSolutionSolutionItemBinding> {
    public SolutionViewHolder(ViewGroup parent) {
        super(parent, WuniuQuestionSearchSolutionSolutionItemBinding.class);
    }
}

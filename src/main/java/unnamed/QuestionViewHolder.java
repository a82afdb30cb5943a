/*
 * Wraps a row of the solution list in a holder whose view comes from the question-item binding,
 * which the BindingViewHolder superclass creates from the parent and the binding class.
 */
package unnamed;

import android.view.ViewGroup;

import com.vallenix.android.wuniu.search.question.databinding.WuniuQuestionSearchSolutionQuestionItemBinding;

/**
 * The question row of a solution list.
 */
public final class QuestionViewHolder extends BindingViewHolder<WuniuQuestionSearchSolutionQuestionItemBinding> {
    public QuestionViewHolder(ViewGroup parent) {
        super(parent, WuniuQuestionSearchSolutionQuestionItemBinding.class);
    }
}

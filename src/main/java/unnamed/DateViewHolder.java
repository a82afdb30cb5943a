package unnamed;

import android.view.ViewGroup;

import com.vallenix.android.wuniu.search.question.databinding.WuniuQuestionSearchTimeVhBinding;

/**
 * A date header row of the favorites and search-history lists; its view is a button showing the
 * date.
 */
public final class DateViewHolder extends BindingViewHolder<WuniuQuestionSearchTimeVhBinding> {
    public DateViewHolder(ViewGroup parent) {
        super(parent, WuniuQuestionSearchTimeVhBinding.class);
    }
}

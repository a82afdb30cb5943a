package unnamed;

import android.view.View;

import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.wuniu.search.question.databinding.WuniuQuestionSearchFavoriteQuestionVhBinding;

/**
 * Work posted after a row's content has been laid out, chosen by kind. Kind 2: a favorite
 * question's fade mask shows when the question runs past the height of its row.
 */
public final class ContentPostRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ContentPostRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            WuniuQuestionSearchFavoriteQuestionVhBinding binding = (WuniuQuestionSearchFavoriteQuestionVhBinding) target;
            UbbView content = binding.questionContent;
            int shown = content.getHeight() - content.getPaddingTop() - content.getPaddingBottom();
            int bottom = 0;
            if (content.layout != null && !content.layout.lines.isEmpty()) {
                bottom = content.layout.lines.get(content.layout.lines.size() - 1).bounds.bottom;
            }
            binding.questionMask.setVisibility(bottom > shown ? View.VISIBLE : View.GONE);
        }
    }
}

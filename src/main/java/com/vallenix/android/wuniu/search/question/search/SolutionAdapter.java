package com.vallenix.android.wuniu.search.question.search;

import androidx.lifecycle.h;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.wuniu.search.question.Question;
import com.vallenix.android.wuniu.search.question.databinding.WuniuQuestionSearchSolutionQuestionItemBinding;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.CI;
import unnamed.CoroutineLauncher;
import unnamed.QuestionViewHolder;
import unnamed.SolutionViewHolder;
import unnamed.PageHelper;

public final class SolutionAdapter extends RecyclerView.Adapter<RecyclerView.A> {
    @NotNull
    public final CI lifecycleOwner;
    @NotNull
    public final PageHelper resultLauncher;

    @Nullable
    public Question question;

    public SolutionAdapter(
            @NotNull CI lifecycleOwner,
            @NotNull PageHelper resultLauncher
    ) {
        super();
        this.lifecycleOwner = lifecycleOwner;
        this.resultLauncher = resultLauncher;
    }

    @Override
    public final int g(int position) {
        return position;
    }

    @Override
    public final int e() {
        return question != null ? 2 : 0;
    }

    @NotNull
    @Override
    public final RecyclerView.A n(@NotNull RecyclerView parent, int viewType) {
        if (viewType == 0) {
            return new QuestionViewHolder(parent);    // 题目
        } else if (1 == viewType) {
            return new SolutionViewHolder(parent);
        }
        throw sneakyThrow(new Exception("Illegal view type"));
    }

    @Override
    public final void m(@NotNull RecyclerView.A holder, int position) {
        if (position == 0) {
            QuestionViewHolder questionVH = (QuestionViewHolder) holder;
            @Nullable Question data = question;
            Objects.requireNonNull(data);
            ((WuniuQuestionSearchSolutionQuestionItemBinding) questionVH.binding).ubbView.setUbb(data.getContent());
        } else if (1 == position) {
            SolutionViewHolder solutionVH = (SolutionViewHolder) holder;
            @Nullable Question data = question;
            Objects.requireNonNull(data);
            @Nullable String solution = data.getSolution();
            Objects.requireNonNull(solution);
            CoroutineLauncher.launch(
                    h.b(lifecycleOwner),
                    null,
                    new SolutionVH$render$1(
                            lifecycleOwner,
                            solutionVH,
                            solution,
                            resultLauncher,
                            null
                    ),
                    3
            );
        } else {
            throw sneakyThrow(new Exception("Illegal view type"));
        }
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

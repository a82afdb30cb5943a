/*
 * Shows one searched question as a two-row list: row 0 holds the question content and row 1 holds
 * its solution. The rows exist only while the question field is set. The solution row starts a
 * coroutine in the owner's lifecycle scope to render its verify state, and it passes
 * resultLauncher along for that rendering.
 */
package com.vallenix.android.wuniu.search.question.search;

import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.wuniu.search.question.Question;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.CoroutineLauncher;
import unnamed.QuestionViewHolder;
import unnamed.SolutionViewHolder;
import unnamed.PageHelper;

public final class SolutionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @NotNull
    public final LifecycleOwner lifecycleOwner;
    @NotNull
    public final PageHelper resultLauncher;

    @Nullable
    public Question question;

    public SolutionAdapter(
            @NotNull LifecycleOwner lifecycleOwner,
            @NotNull PageHelper resultLauncher
    ) {
        super();
        this.lifecycleOwner = lifecycleOwner;
        this.resultLauncher = resultLauncher;
    }

    @Override
    public final int getItemViewType(int position) {
        // View type equals position, so row 0 maps to QuestionViewHolder and row 1 to
        // SolutionViewHolder in onCreateViewHolder.
        return position;
    }

    @Override
    public final int getItemCount() {
        // Setting question does not notify the adapter by itself, so callers must refresh it after
        // assigning the field.
        return question != null ? 2 : 0;
    }

    @NotNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new QuestionViewHolder(parent);    // 题目
        } else if (1 == viewType) {
            return new SolutionViewHolder(parent);
        }
        // Any view type other than 0 or 1 throws. The leading throw keyword lets the compiler
        // treat this as the end of the method.
        throw sneakyThrow(new Exception("Illegal view type"));
    }

    @Override
    public final void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            QuestionViewHolder questionVH = (QuestionViewHolder) holder;
            @Nullable Question data = question;
            // Throws NullPointerException if question was cleared while rows were still being
            // bound.
            Objects.requireNonNull(data);
            questionVH.binding.questionUbb.setUbb(data.getContent());
        } else if (1 == position) {
            SolutionViewHolder solutionVH = (SolutionViewHolder) holder;
            @Nullable Question data = question;
            Objects.requireNonNull(data);
            @Nullable String solution = data.getSolution();
            // The solution row also needs a non-null solution string, or binding fails here.
            Objects.requireNonNull(solution);
            // lifecycleScope cancels this render coroutine when the owner is destroyed.
            CoroutineLauncher.launch(
                    LifecycleOwnerKt.getLifecycleScope(lifecycleOwner),
                    null,
                    (scope, continuation) -> SolutionVHRenderKt.renderVerifyState(
                            lifecycleOwner,
                            solutionVH,
                            solution,
                            resultLauncher,
                            continuation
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
        // The cast to T is erased, so the original Throwable is rethrown unchanged, checked
        // exceptions included.
        throw (T) thrown;
    }
}

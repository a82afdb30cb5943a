/*
 * Forwards clicks on a solution item to onVerifyClick, passing the item binding, the result
 * launcher and the action callback.
 */
package com.vallenix.android.wuniu.search.question.search;

import android.view.View;

import com.vallenix.android.wuniu.search.question.databinding.WuniuQuestionSearchSolutionSolutionItemBinding;

import org.jetbrains.annotations.NotNull;

import unnamed.PageHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SolutionItemClickListener implements View.OnClickListener {
    @NotNull
    public final WuniuQuestionSearchSolutionSolutionItemBinding binding;
    @NotNull
    public final Function0<Unit> action;
    @NotNull
    public final PageHelper resultLauncher;

    public SolutionItemClickListener(
            @NotNull PageHelper resultLauncher,
            @NotNull WuniuQuestionSearchSolutionSolutionItemBinding binding,
            @NotNull Function0<Unit> action
    ) {
        // The constructor takes resultLauncher first, but its fields are assigned in a different
        // order. Callers should follow the parameter order.
        this.binding = binding;
        this.resultLauncher = resultLauncher;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        SolutionVHRenderKt.onVerifyClick(binding, resultLauncher, action, v);
    }
}

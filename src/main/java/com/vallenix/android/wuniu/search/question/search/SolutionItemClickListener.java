package com.vallenix.android.wuniu.search.question.search;

import android.view.View;

import com.vallenix.android.wuniu.search.question.databinding.WuniuQuestionSearchSolutionSolutionItemBinding;

import org.jetbrains.annotations.NotNull;

import unnamed.PageHelper;
import unnamed.zw;

public final class SolutionItemClickListener implements View.OnClickListener {
    @NotNull
    public final WuniuQuestionSearchSolutionSolutionItemBinding binding;
    @NotNull
    public final zw action;
    @NotNull
    public final PageHelper resultLauncher;

    public SolutionItemClickListener(
            @NotNull PageHelper resultLauncher,
            @NotNull WuniuQuestionSearchSolutionSolutionItemBinding binding,
            @NotNull zw action
    ) {
        this.binding = binding;
        this.resultLauncher = resultLauncher;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        SolutionVH$render$1.onVerifyClick(binding, resultLauncher, action, v);
    }
}

/*
 * Builds the solution screen. When constructed, it starts collecting the question flow in the
 * owner's lifecycle scope and stores each emission in a LiveData. Later, bind inflates the layout,
 * sets up the list and tabs, and feeds the latest question to the adapter. Because LiveData keeps
 * the last value, a question emitted before bind still reaches the adapter. A touch flag shared by
 * the two list listeners lets scrolling drive the tab highlight through updateTabs, which needs
 * bind to have set the binding first.
 */
package com.vallenix.android.wuniu.search.question.search

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.vallenix.android.wuniu.search.question.Question
import com.vallenix.android.wuniu.search.question.databinding.WuniuQuestionSearchSolutionBinding
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import unnamed.DividerDecoration
import unnamed.LayoutIds
import unnamed.SearchQuestionDrawables
import unnamed.ScrollToStartClickListener
import unnamed.TabClickListener
import unnamed.PageHelper
import unnamed.CoroutineConfig

class SolutionComponent(
    val lifecycleOwner: LifecycleOwner,
    val resultLauncher: PageHelper,
    val questionFlow: Flow<Question>,
) {

    lateinit var binding: WuniuQuestionSearchSolutionBinding

    val questionLiveData = MutableLiveData<Question>()

    init {
        // Collection starts once per component, as soon as it is built, so calling bind again does
        // not repeat the request.
        lifecycleOwner.lifecycleScope.launch(CoroutineConfig.handler) {
            questionFlow.collect {
                questionLiveData.value = it
            }
        }
    }
    lateinit var adapter: SolutionAdapter

    fun bind(viewContainer: ViewGroup) {
        // Clears the container first so that the inflated layout is its only child, which
        // getChildAt(0) below relies on.
        viewContainer.removeAllViews()
        LayoutInflater.from(viewContainer.context).inflate(LayoutIds.wuniu_question_search_solution, viewContainer)
        binding = WuniuQuestionSearchSolutionBinding.bind(viewContainer.getChildAt(0))
        adapter = SolutionAdapter(lifecycleOwner, resultLauncher)
        val layoutManager = LinearLayoutManager(viewContainer.context)
        binding.solutionContainer.layoutManager = layoutManager
        binding.solutionContainer.addItemDecoration(DividerDecoration(viewContainer.context, SearchQuestionDrawables.wuniu_question_divider))
        binding.solutionContainer.adapter = adapter

        // 监听Tab切换
        val isTouching = Ref.BooleanRef()
        // The flag starts false, so scrolls before the first touch leave the tabs unchanged.
        // Neither listener clears it afterwards.
        binding.solutionContainer.setOnTouchListener(ScrollTouchListener(isTouching))
        binding.solutionContainer.addOnScrollListener(ScrollListener(isTouching, this))

        val solutionContainer = binding.solutionContainer.layoutManager as LinearLayoutManager
        binding.tabQuestion.setOnClickListener(TabClickListener(position = 1, layoutManager = solutionContainer, this))
        binding.tabSolution.setOnClickListener(ScrollToStartClickListener(solutionContainer, this))

        // Observation is tied to the owner, so the adapter is refreshed with the whole list only
        // while the owner is at least started.
        questionLiveData.observe(lifecycleOwner) {
            adapter.question = it
            adapter.notifyDataSetChanged()
        }
    }

    fun updateTabs(index: Int) {
        // Position 0 means the question row is on top, so the question tab is highlighted. Any
        // other value, such as 3 or -1 from an empty list, highlights the solution tab.
        val isQuestion = index == 0
        binding.tabQuestionFocus.visibility = if (isQuestion) View.VISIBLE else View.GONE
        binding.tabSolutionFocus.visibility = if (isQuestion) View.GONE else View.VISIBLE
        binding.tabQuestionText.setTextColor(if (isQuestion) Color.BLACK else Color.parseColor("#A7B2C4"))
        binding.tabQuestionText.setTypeface(if (isQuestion) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)
        binding.tabSolutionText.setTextColor(if (isQuestion) Color.parseColor("#A7B2C4") else Color.BLACK)
        binding.tabSolutionText.setTypeface(if (isQuestion) Typeface.DEFAULT else Typeface.DEFAULT_BOLD)
    }
}

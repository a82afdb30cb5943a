/*
 * Shows the solution for one favorited question: the question delivered by the router is wrapped
 * in a single-emission flow and passed, along with the activity and its page helper, to a
 * SolutionComponent that is bound into the detail container.
 */
package com.vallenix.android.wuniu.search.question.favorite

import android.os.Bundle
import android.widget.FrameLayout
import com.vallenix.android.base.activity.BaseActivity
import com.vallenix.android.router.annotation.RequestParam
import com.vallenix.android.router.annotation.Route
import com.vallenix.android.viewbinding.ViewBinding
import com.vallenix.android.wuniu.search.question.Question
import com.vallenix.android.wuniu.search.question.databinding.WuniuQuestionSearchFavoriteDetailActivityBinding
import com.vallenix.android.wuniu.search.question.search.SolutionComponent
import kotlinx.coroutines.flow.flow

@Route("/question/favorite/detail")
internal class FavoriteDetailActivity: BaseActivity() {

    @RequestParam
    lateinit var question: Question

    @ViewBinding
    lateinit var binding: WuniuQuestionSearchFavoriteDetailActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val solutionComponent = SolutionComponent(
            this,
            pageHelper,
            flow { emit(question) }
        )
        solutionComponent.bind(binding.detailContent)
    }

}

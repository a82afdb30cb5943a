/*
 * Shows the search history as a paged list. The activity hands the RecyclerView, the history
 * loader view model and the history adapter to a Pager, which requests pages of 10 with a prefetch
 * of 10. The footer factory supplies the empty-state icon and text, a full-size empty layout and
 * the end-of-list message.
 */
package com.vallenix.android.wuniu.search.question.history

import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallenix.android.base.activity.BaseActivity
import com.vallenix.android.paging2.Pager
import com.vallenix.android.paging2.PagingFooterAdapter
import com.vallenix.android.router.annotation.Route
import com.vallenix.android.viewbinding.ViewBinding
import com.vallenix.android.wuniu.search.question.databinding.WuniuQuestionSearchFavoriteActivityBinding
import unnamed.DividerItemDecoration
import unnamed.ListItem
import unnamed.ResourceIds
import unnamed.SearchHistoryAdapter

@Route("/question/search/history")
class SearchHistoryActivity : BaseActivity() {
    @ViewBinding
    private lateinit var binding: WuniuQuestionSearchFavoriteActivityBinding

    /**
     * The factory builds the loader with no arguments; viewModels keeps that instance across
     * configuration changes, so pages already loaded are not lost.
     */
    private val historyViewModel: HistoryQuestionLoader by viewModels {
        viewModelFactory {
            addInitializer(HistoryQuestionLoader::class) {
                HistoryQuestionLoader()
            }
        }
    }

    /**
     * Lazy creation ensures that the divider decoration and the pager use the same adapter
     * instance.
     */
    private val historyAdapter by lazy {
        SearchHistoryAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addItemDecoration(DividerItemDecoration(historyAdapter))
        Pager.Builder<ListItem, Long, RecyclerView.ViewHolder>()
            .setRecyclerView(binding.recyclerView.apply { itemAnimator = null })
            .setPagingViewModel(historyViewModel)
            .setPageSize(10)
            .setPrefetchSize(10)
            .setPagingAdapter(historyAdapter)
            .setFooterIFactory(HistoryEmptyFooter())
            .setLifecycleOwner(this)
            .build()
    }

    class HistoryEmptyFooter : PagingFooterAdapter.DefaultFooterFactory() {
        /**
         * Fills the RecyclerView's full width and height, so the empty state takes the whole list
         * area instead of wrapping its content.
         */
        class MatchParentLayoutParams : RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        override fun getEmptyIconRes() =
            ResourceIds.wuniu_question_search_history_empty

        override fun getEmptyText() = "暂无搜题记录～"

        override fun createEmptyLayoutParams() =
            MatchParentLayoutParams()

        /**
         * This text is the footer shown once there are no more pages. It says that only photo
         * searches from the past year are kept.
         */
        override fun getNoMoreText() = "仅为你保存近一年的拍搜记录"
    }
}

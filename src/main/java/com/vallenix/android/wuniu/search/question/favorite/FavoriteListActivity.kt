/*
 * Shows favorited questions in a paged RecyclerView. A FavoriteQuestionLoader view model supplies
 * the pages, and the Pager builder connects that loader to the adapter, the footer and the
 * activity lifecycle. The divider decoration and the Pager share one lazily created adapter
 * instance. Layout and decoration are set up before build() is called.
 */
package com.vallenix.android.wuniu.search.question.favorite

import android.os.Bundle
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.activity.viewModels
import androidx.lifecycle.viewmodel.initializer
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
import unnamed.FavoriteQuestionAdapter
import unnamed.ListItem
import unnamed.ResourceIds

@Route("/question/favorite/list")
internal class FavoriteListActivity: BaseActivity() {

    /**
     * The factory creates a loader only when this activity's ViewModelStore has none, so the same
     * loader and its data are kept across configuration changes.
     */
    private val favoriteViewModel by viewModels<FavoriteQuestionLoader> {
        viewModelFactory {
            initializer {
                FavoriteQuestionLoader()
            }
        }
    }

    private val favoriteAdapter by lazy {
        FavoriteQuestionAdapter()
    }

    @ViewBinding
    private lateinit var binding: WuniuQuestionSearchFavoriteActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The lazy delegate gives the decoration the same adapter that is later passed as
        // pagingAdapter, so the decoration sees the list that the pager fills.
        binding.recyclerView.addItemDecoration(DividerItemDecoration(favoriteAdapter))

        Pager.Builder<ListItem, Long, RecyclerView.ViewHolder>().apply {
            recyclerView = binding.recyclerView.apply {
                // Turning off the default item animator means the list does not animate changes as
                // pages are added or refreshed.
                itemAnimator = null
            }
            pagingViewModel = this@FavoriteListActivity.favoriteViewModel
            pageSize = 10
            prefetchSize = 10
            pagingAdapter = favoriteAdapter
            // The default footer is kept, but its empty-state icon, text and size are overridden
            // for the case where no favorites come back.
            footerFactory = object : PagingFooterAdapter.DefaultFooterFactory() {
                override fun getEmptyIconRes(): Int =
                    ResourceIds.wuniu_question_search_favorite_empty

                override fun getEmptyText(): String =
                    "暂无错题～"

                // Both dimensions are MATCH_PARENT, so the empty-state footer fills the whole
                // RecyclerView.
                override fun createEmptyLayoutParams(): RecyclerView.LayoutParams =
                    object : RecyclerView.LayoutParams(MATCH_PARENT, MATCH_PARENT) {}
            }
            lifecycleOwner = this@FavoriteListActivity
        }.build()
    }

}

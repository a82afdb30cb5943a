/*
 * A ViewPager2 adapter that builds one fragment for each search result. It serialises the result
 * with Moshi into that fragment's arguments.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.vallenix.android.wuniu.search.question.SearchQuestionItem
import com.vallenix.android.wuniu.search.question.search.QuestionFragment

/**
 * The photo-search pager: one QuestionFragment a result, given its result as JSON under
 * "question".
 */
class SearchResultPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    /**
     * Assigning a new list does not notify the adapter by itself.
     */
    var items: List<SearchQuestionItem> = emptyList()

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment {
        // Each page is serialised only when its fragment is created; for example, position 2 gets
        // items[2] as JSON.
        val json = MoshiHolder.moshi.adapter(SearchQuestionItem::class.java).toJson(items[position])
        return QuestionFragment().apply {
            arguments = Bundle().apply { putCharSequence("question", json) }
        }
    }
}

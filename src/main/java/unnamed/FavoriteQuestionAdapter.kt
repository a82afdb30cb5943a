/*
 * Paged RecyclerView adapter that mixes two row kinds, chosen by each ListItem's type: 1 shows a
 * date header and 2 shows a favorited question. getItemViewType drives both holder creation and
 * binding, so both must agree on these type numbers.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallenix.android.paging2.PagingAdapter
import com.vallenix.android.ui.shadow.ShadowButton
import com.vallenix.android.wuniu.search.question.FavoriteItem
import com.vallenix.android.wuniu.search.question.databinding.WuniuQuestionSearchFavoriteQuestionVhBinding
import java.text.SimpleDateFormat

class FavoriteQuestionAdapter : PagingAdapter<ListItem, RecyclerView.ViewHolder>() {

    /**
     * Positions past itemCount yield -1, which onBindViewHolder ignores and onCreateViewHolder
     * rejects with an exception.
     */
    override fun getItemViewType(posotion: Int): Int {
        if (posotion >= itemCount) {
            return -1
        }
        return getItem(posotion)!!.type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        if (1 == viewType) {
            holder as DateViewHolder
            // data must be epoch milliseconds here; the "MM.dd" pattern renders March 7 as 03.07
            // in the default time zone.
            val itemDate = getItem(position)!!.data as Long
            (holder.itemView as ShadowButton).text = SimpleDateFormat("MM.dd").format(itemDate)
        } else if (2 == viewType) {
            holder as FavoriteViewHolder
            val favoriteItem = getItem(position)!!.data as FavoriteItem
            val binding = holder.getBinding() as WuniuQuestionSearchFavoriteQuestionVhBinding
            val question = favoriteItem.question
            binding.questionContent.setUbb(question.content)
            // Posted to the view's message queue, so it runs after this bind call returns rather
            // than inside it.
            binding.questionContent.post(ContentPostRunnable(binding, 2))
            binding.root.setOnClickListener(QuestionClickListener(question, binding))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (1 == viewType) {
            return DateViewHolder(parent)
        }
        if (2 == viewType) {
            return FavoriteViewHolder(parent)
        }
        throw IllegalArgumentException("Unknown viewType: $viewType")
    }
}

/*
 * Renders a paged list that mixes date headers and search history entries. getItemViewType reads
 * each item's type, onCreateViewHolder builds the matching holder, and onBindViewHolder fills that
 * holder from the item's data. Header items carry a timestamp shown as month.day. Entry items
 * carry a SearchHistoryItem whose picture Glide loads into the row's image, which also gets a
 * click listener.
 */
package unnamed

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.vallenix.android.paging2.PagingAdapter
import com.vallenix.android.ui.shadow.ShadowButton
import com.vallenix.android.wuniu.address.activity.AddressClickListener
import com.vallenix.android.wuniu.search.question.SearchHistoryItem
import java.text.SimpleDateFormat

// View type 1 is a date header, view type 2 is a search history entry.
class SearchHistoryAdapter : PagingAdapter<ListItem, RecyclerView.ViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        // Positions at or past the item count report -1, which onCreateViewHolder rejects with an
        // exception.
        if (position >= getItemCount()) {
            return -1
        }
        val item = getItem(position)
        return item!!.type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        if (1 == viewType) {
            val item = getItem(position)
            // Type 1 items must hold a Long timestamp in milliseconds; other data throws
            // ClassCastException.
            val time = item!!.data as Long
            val date = SimpleDateFormat("MM.dd").format(time)
            ((holder as DateViewHolder).itemView as ShadowButton).setText(date)
        } else if (2 == viewType) {
            val item = getItem(position)!!
            val history = item.data as SearchHistoryItem
            val imageView = (holder as SearchHistoryViewHolder).binding.searchImage
            imageView.scaleType = ImageView.ScaleType.CENTER
            Glide.with(imageView.context).asDrawable()
                .load(history.searchPictureUrl)
                .placeholder(SearchQuestionDrawables.wuniu_image_placeholder)
                .listener(
                    ImageViewTarget(imageView)
                )
                .into(imageView)
            // The listener is set on every bind, replacing any listener left on a recycled holder.
            imageView.setOnClickListener(
                AddressClickListener(
                    1,
                    history,
                    imageView
                )
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (1 == viewType) {
            return DateViewHolder(parent)
        }
        if (2 == viewType) {
            return SearchHistoryViewHolder(parent)
        }
        throw IllegalArgumentException("Unknown viewType: " + viewType)
    }

}

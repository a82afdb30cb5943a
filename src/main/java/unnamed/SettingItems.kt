/*
 * Builds a vertical RecyclerView list from title/action pairs. bind installs a LinearLayoutManager
 * and an adapter that inflates one menu-item binding per row, sets its text and wires the tap to
 * the entry's lambda.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallenix.android.common.activity.FbActivity
import com.vallenix.android.wuniu.mine.databinding.WuniuMineCommonMenuItemBinding

/**
 * The entry lists of the settings and about screens: one row a title, in the given order; a tap
 * runs the entry's action.
 */
object SettingItems {

    class Item(val title: String, val action: () -> Unit)

    fun bind(activity: FbActivity, recyclerView: RecyclerView, items: List<Item>) {
        recyclerView.layoutManager = LinearLayoutManager(activity)
        /**
         * The adapter keeps the list as given, and later changes to it are not announced to the
         * RecyclerView.
         */
        recyclerView.adapter = Adapter(items)
    }

    private class Holder(val binding: WuniuMineCommonMenuItemBinding) : RecyclerView.ViewHolder(binding.root)

    private class Adapter(val items: List<Item>) : RecyclerView.Adapter<Holder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(WuniuMineCommonMenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            holder.binding.text.text = item.title
            // The listener is replaced on every bind, so a recycled row always runs the action of
            // the item now at its position.
            holder.binding.root.setOnClickListener { item.action() }
        }

        override fun getItemCount() = items.size
    }
}

package unnamed

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A RecyclerView adapter over a list: each row is a view binding of the given class, made by its
 * static inflate(LayoutInflater, ViewGroup, boolean), and bind fills it from the row's item.
 */
abstract class BindingListAdapter<T, B : ViewBinding>(private val bindingClass: Class<B>) :
    RecyclerView.Adapter<BindingListAdapter.Holder<B>>() {

    private val items = ArrayList<T>()

    abstract fun bind(binding: B, item: T)

    /** Shows these items in place of the earlier ones; null shows none. */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<T>?) {
        items.clear()
        list?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder<B> {
        val inflate = bindingClass.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        )
        return Holder(bindingClass.cast(inflate.invoke(null, LayoutInflater.from(parent.context), parent, false))!!)
    }

    override fun onBindViewHolder(holder: Holder<B>, position: Int) {
        bind(holder.binding, items[position])
    }

    class Holder<B : ViewBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)
}

/*
 * Shows at most one footer row under a paged list and picks its kind from the public viewType. A
 * null or IGNORE value gives no row; every other value gives one row whose RecyclerView view type
 * is that constant's ordinal. onCreateViewHolder maps the ordinal to one FooterFactory builder,
 * giving initRetry to the initial-error row and nextRetry to the next-page error row. Holders are
 * filled only when created, and the factory's on* hooks run from getItemCount.
 * DefaultFooterFactory supplies layouts, texts, the loading image and layout parameters, with open
 * methods for the parts a subclass may change.
 */
package com.vallenix.android.paging2

import android.annotation.SuppressLint
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.Utils
import androidx.core.util.Consumer
import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.load.resource.gif.GifDrawableTransformation
import unnamed.ClickDispatcher
import unnamed.DrawableIds
import unnamed.LayoutIds
import unnamed.StringIds
import unnamed.StringUtils
import unnamed.ViewIds

/**
 * initRetry goes only to the initial-error row's click handler and nextRetry only to the next-page
 * error row's.
 */
class PagingFooterAdapter(
        val factory: FooterFactory,
        val initRetry: Consumer<Void>,
        val nextRetry: Consumer<Void>
) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null or IGNORE hides the footer. Any other value must stay non-null while a row is shown,
     * because getItemViewType dereferences it with !!.
     */
    var viewType: ViewType? = null
    var loadState: LoadState? = null

    /**
     * The hooks run on every count query, not once per state change, so RecyclerView may fire them
     * many times for one state.
     */
    override fun getItemCount(): Int {
        if (viewType == null || viewType == ViewType.IGNORE) {
            return 0
        }

        if (viewType == ViewType.NEXT_LOADING) {
            factory.onNextLoading()
        }
        if (viewType == ViewType.INIT_EMPTY) {
            factory.onInitEmpty()
        }
        if (loadState is LoadState.Error) {
            loadState as LoadState.Error
        }
        // INIT_ERROR and NEXT_ERROR fire no hook.
        if (viewType == ViewType.FINISHED) {
            factory.onFinished()
        }
        return 1
    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType here is the ordinal returned by getItemViewType; for example, NEXT_ERROR has
        // ordinal 4 and gets createNextErrorHolder.
        return if (viewType == ViewType.INIT_EMPTY.ordinal) {
            factory.createEmptyHolder(inflater, parent)
        } else if (viewType == ViewType.INIT_ERROR.ordinal) {
            if (loadState is LoadState.Error) {
                val errorState = loadState as LoadState.Error
            }
            factory.createInitErrorHolder(parent, inflater, initRetry)
        } else if (viewType == ViewType.NEXT_LOADING.ordinal) {
            factory.createLoadingHolder(inflater, parent)
        } else if (viewType == ViewType.NEXT_ERROR.ordinal) {
            if (loadState is LoadState.Error) {
                val errorState = loadState as LoadState.Error
            }
            factory.createNextErrorHolder(parent, inflater, nextRetry)
        } else {
            factory.createNoMoreHolder(inflater, parent)
        }
    }

    /**
     * All content is set when the holder is created, so a recycled holder keeps the text and image
     * it was built with.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
    override fun getItemViewType(position: Int): Int {
        // RecyclerView only asks for position 0 when getItemCount returned 1, and that requires a
        // non-null viewType.
        return viewType!!.ordinal
    }

    enum class ViewType constructor(private val value: Int) {
        IGNORE(0), INIT_EMPTY(1), INIT_ERROR(2), NEXT_LOADING(3), NEXT_ERROR(4), FINISHED(5)
    }

    /**
     * The create methods build one holder per footer kind, and the on* hooks are called from the
     * adapter's getItemCount.
     */
    interface FooterFactory {
        fun createNoMoreHolder(inflater: LayoutInflater, parent: ViewGroup): RetryViewHolder
        fun createInitErrorHolder(
                parent: ViewGroup,
                inflater: LayoutInflater,
                retry: Consumer<Void>
        ): LoadingViewHolder

        fun createEmptyHolder(inflater: LayoutInflater, parent: ViewGroup): PlaceholderViewHolder
        fun onInitEmpty()
        fun onFinished()
        fun onNextLoading()
        fun createNextErrorHolder(
                parent: ViewGroup,
                inflater: LayoutInflater,
                retry: Consumer<Void>
        ): ErrorViewHolder

        fun createLoadingHolder(inflater: LayoutInflater, parent: ViewGroup): EmptyViewHolder
    }

    /**
     * The hooks are no-ops and every holder builder is final; subclasses change only texts, the
     * empty icon and layout params through the open methods.
     */
    open class DefaultFooterFactory : FooterFactory {
        final override fun onFinished() {}
        final override fun onNextLoading() {}
        final override fun createNoMoreHolder(inflater: LayoutInflater, parent: ViewGroup): RetryViewHolder {
            val itemView = inflater.inflate(LayoutIds.paging2_footer_no_more_data, parent, false)
            itemView.layoutParams = createLayoutParams()
            return RetryViewHolder(itemView).apply {
                // If the layout has no text view, the row shows the layout as inflated.
                itemView.findViewById<TextView>(ViewIds.text)?.apply {
                    text = getNoMoreText()
                }
            }
        }

        final override fun createInitErrorHolder(
                parent: ViewGroup,
                inflater: LayoutInflater,
                retry: Consumer<Void>
        ): LoadingViewHolder {
            // The initial-error row reuses the empty-state layout and its layout params, so it
            // sizes like the empty row.
            val itemView = inflater.inflate(LayoutIds.paging2_footer_empty, parent, false)
            itemView.layoutParams = createEmptyLayoutParams()
            val errorViewHolder = LoadingViewHolder(itemView)
            itemView.findViewById<TextView>(ViewIds.text)?.apply {
                text = "加载失败，点击重试"
                // Clicks go through ClickDispatcher with the retry consumer instead of calling it
                // directly.
                setOnClickListener(ClickDispatcher(retry, 2))
            }
            return errorViewHolder
        }

        final override fun onInitEmpty() {}
        @SuppressLint("ResourceType")
        final override fun createEmptyHolder(inflater: LayoutInflater, parent: ViewGroup): PlaceholderViewHolder {
            val itemView = inflater.inflate(LayoutIds.paging2_footer_empty, parent, false)
            itemView.layoutParams = createEmptyLayoutParams()
            val emptyViewHolder = PlaceholderViewHolder(itemView)
            itemView.findViewById<TextView>(ViewIds.text)?.apply {
                text = getEmptyText()
                // A result of 0 or less, the default, shows no icon.
                getEmptyIconRes().takeIf { it > 0 }?.let {
                    val drawable = ResourcesCompat.getDrawable(parent.resources, it, null)
                    if (drawable != null) {
                        // setCompoundDrawables draws nothing without bounds, so they are set to
                        // the drawable's own minimum size.
                        drawable.setBounds(
                                0,
                                0,
                                drawable.minimumWidth,
                                drawable.minimumHeight
                        )
                        // The icon sits above the text.
                        setCompoundDrawables(null, drawable, null, null)
                    }
                }
                // Converts dp to px with the system display density and rounds half up; at density
                // 2.0, 30dp gives 30*2+0.5=60.5, truncated to 60 px, and 100dp gives 200 px.
                val dp30 = (30 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                val dp100 = (100 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                setPadding(dp30, dp100, dp30, dp100)
            }
            return emptyViewHolder
        }

        @DrawableRes
        open fun getEmptyIconRes(): Int {
            return 0
        }

        open fun getEmptyText(): String {
            val strId: Int = StringIds.no_content
            var emptyContent: String
            try {
                // If the string resource is missing, the numeric resource id is shown as the text
                // instead of failing.
                emptyContent = StringUtils.format(Utils.getApp().getString(strId), null)
            } catch (e: Resources.NotFoundException) {
                e.printStackTrace()
                emptyContent = strId.toString()
            }
            return emptyContent
        }


        final override fun createNextErrorHolder(
                parent: ViewGroup,
                inflater: LayoutInflater,
                retry: Consumer<Void>
        ): ErrorViewHolder {
            // The next-page error row reuses the no-more layout with the regular footer params.
            val itemView = inflater.inflate(LayoutIds.paging2_footer_no_more_data, parent, false)
            itemView.layoutParams = createLayoutParams()
            val errorViewHolder = ErrorViewHolder(itemView)
            itemView.findViewById<TextView>(ViewIds.text)?.apply {
                text = "加载失败，点击重试"
                setOnClickListener(ClickDispatcher(retry, 2))
            }
            return errorViewHolder
        }

        final override fun createLoadingHolder(inflater: LayoutInflater, parent: ViewGroup): EmptyViewHolder {
            val itemView = inflater.inflate(LayoutIds.paging2_footer_loading, parent, false)
            itemView.layoutParams = createLayoutParams()
            val loadingViewHolder = EmptyViewHolder(itemView)
            // If the layout has no loading image view, the row keeps its inflated content without
            // an image.
            itemView.findViewById<ImageView>(ViewIds.loading)?.apply {
                val circleCropTransformation = CircleCrop()
                val activity = ActivityUtils.getActivityByContext(itemView.context)
                // Glide.with fails for a destroyed activity, so the image is loaded only while the
                // context's activity exists and is alive; otherwise the view keeps its inflated
                // content.
                if (activity != null && !activity.isDestroyed) {
                    // The circle crop applies to both static images and GIFs; optionalTransform
                    // skips drawable types it cannot transform instead of failing.
                    Glide.with(itemView.context)
                            .load(DrawableIds.paging2_loading)
                            .optionalTransform(circleCropTransformation)
                            .optionalTransform(
                                    GifDrawable::class.java,
                                    GifDrawableTransformation(circleCropTransformation)
                            )
                            .into(this)
                }
            }
            return loadingViewHolder
        }

        open fun createLayoutParams(): RecyclerView.LayoutParams {
            // Full width and wrapped height by default, as set by FooterLayoutParams.
            return FooterLayoutParams()
        }

        open fun createEmptyLayoutParams(): RecyclerView.LayoutParams {
            // Used by the empty and initial-error rows; by default they size the same as other
            // footer rows unless a subclass overrides this.
            return createLayoutParams()
        }

        open fun getNoMoreText(): String {
            return "没有更多数据了"
        }

        /**
         * -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height.
         */
        class FooterLayoutParams : RecyclerView.LayoutParams(-1, -2)
    }

}

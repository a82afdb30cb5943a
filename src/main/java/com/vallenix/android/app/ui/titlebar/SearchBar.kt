/*
 * Builds a rounded search field with delete and cancel buttons by inflating a layout, reading
 * styled attributes once in init, and wiring the edit view to listener objects that receive this
 * bar or its binding. The cancelVisible property keeps the cancel button's visibility in step with
 * its value. A text watcher shows the delete button only while the field holds text. When given a
 * wrap-content height, the bar swaps in a fixed title-bar height and padding before delegating to
 * the parent. The binding must exist before any setter or listener touches it, which is why init
 * binds the layout first.
 */
package com.vallenix.android.app.ui.titlebar

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.vallenix.android.app.ui.R
import com.vallenix.android.app.ui.databinding.TitleBarSearchBinding
import unnamed.DisplayUtils
import unnamed.RoundCornerDrawable
import unnamed.SearchBarCancelListener
import unnamed.SearchBarClickListener
import unnamed.SearchBarFocusListener
import unnamed.SearchBarKeyListener
import unnamed.SearchBarTouchListener

class SearchBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    @JvmField
    val binding: TitleBarSearchBinding
    private var enableSearchHint = false
    /**
     * Its setter reads binding, so it can only run once init has bound the layout; the attribute
     * read in init assigns it after that point.
     */
    var cancelVisible = true
        set(value) {
            field = value
            binding.cancelView.visibility = if (value) View.VISIBLE else View.GONE
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.title_bar_search, this)
        binding = TitleBarSearchBinding.bind(this)

        // Passing defaultValue (zero) as defStyleRes means no default style resource, so
        // attributes missing from XML take the fallback given to each getter below.
        val a = context.obtainStyledAttributes(attrs, R.styleable.SearchBar, defStyleAttr, defaultValue)
        val hint = a.getString(R.styleable.SearchBar_SearchBar_hint)
        enableSearchHint = a.getBoolean(R.styleable.SearchBar_SearchBar_search_hint, false)
        cancelVisible = a.getBoolean(R.styleable.SearchBar_SearchBar_cancel_visible, true)
        val bgResDrawable =
            a.getResourceId(R.styleable.SearchBar_SearchBar_bg, R.drawable.search_bar_bg)
        // Read as a pixel dimension, which is why it is applied with COMPLEX_UNIT_PX below rather
        // than as scaled sp.
        val searchTextSize = a.getDimension(
            R.styleable.SearchBar_SearchBar_search_text_size,
            DisplayUtils.dpToPx(16f).toFloat()
        )
        // The TypedArray is recycled only after every value it holds has been copied into locals.
        a.recycle()
        binding.cancelView.visibility = if (cancelVisible) View.VISIBLE else View.GONE

        //圆角矩形
        val bgDrawable = RoundCornerDrawable(
            resources.getColor(bgResDrawable),
            defaultValue, defaultValue, DisplayUtils.dpToPx(300f)
        )
        binding.editBgView.background = bgDrawable
        binding.editView.hint = hint
        binding.editView.setTextSize(TypedValue.COMPLEX_UNIT_PX, searchTextSize)
        binding.editView.setOnTouchListener(SearchBarTouchListener(this))
        binding.editView.onFocusChangeListener = SearchBarFocusListener(this)
        binding.editView.setOnKeyListener(SearchBarKeyListener(this, binding))
        binding.editView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Null and empty text both hide the delete button, so clearing the field hides it
                // again.
                if (s == null || s.isEmpty()) {
                    binding.deleteView.visibility = View.GONE
                } else {
                    binding.deleteView.visibility = View.VISIBLE
                }
            }
        })
        val clickListener = SearchBarClickListener(defaultValue, binding, this)
        binding.deleteView.setOnClickListener(clickListener)
        binding.cancelView.setOnClickListener(SearchBarCancelListener(this, binding))
    }

    interface SearchListener

    /**
     * Only wrap-content heights are rewritten; null params or an explicit height pass through
     * untouched.
     */
    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        if (params != null && params.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            // Mutates the caller's params object in place before it reaches the parent.
            params.height = resources.getDimensionPixelSize(R.dimen.title_bar_h)
            val sw = DisplayUtils.dpToPx(15f)
            val sh = DisplayUtils.dpToPx(7f)
            setPadding(sw, sh, 0, sh)
            // The 15dp end gap goes on the cancel button instead of the bar, whose own end padding
            // is set to zero; the button's other padding is kept.
            binding.cancelView.setPadding(binding.cancelView.paddingStart, binding.cancelView.paddingTop, sw, binding.cancelView.paddingBottom)
        }

        super.setLayoutParams(params)
    }

    fun setSearchText(searchText: String?) {
        binding.editView.setText(searchText)
        // Puts the cursor after the new text, or at position zero when the text is null.
        binding.editView.setSelection(searchText?.length ?: 0)
    }

    fun setEnableSearchHint(enable: Boolean) {
        enableSearchHint = enable
    }

    fun setListener(listener: SearchListener) {
    }

    fun setSearchHint(hint: String?) {
        binding.editView.hint = hint
    }

    companion object {
        /**
         * Zero is used as the default style resource and as the shared argument to
         * RoundCornerDrawable and SearchBarClickListener.
         */
        const val defaultValue = 0
    }
}

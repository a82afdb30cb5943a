package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Bridge between a {@link TextView} and its emoji helper.
 */
public final class EmojiTextHelper {

    @NonNull
    public final TextView textView;
    @NonNull
    public final op helper;

    public EmojiTextHelper(@NonNull final TextView textView) {
        this.textView = textView;
        this.helper = new op(textView);
    }

    /**
     * Returns the given input filters as processed by the emoji helper.
     *
     * @param filters the input filters to process
     */
    @NonNull
    public final InputFilter[] processFilters(@NonNull final InputFilter[] filters) 
    {
        return helper.a.a(filters);
    }

    /**
     * Loads the attributes from {@code attrs}
     *
     * @param attrs {@link AttributeSet} given to the TextView
     * @param defStyleAttr attribute of the style to be fetched in the style attribute
     */
    public final void loadAttributes(@Nullable final AttributeSet attrs, final int defStyleAttr)
    {
        Context context = textView.getContext();
        TypedArray a = context.obtainStyledAttributes(
            attrs,
            O10.AppCompatTextView, defStyleAttr, 0);

        boolean emojiCompatEnabled;
        try {
            int index = O10.AppCompatTextView_emojiCompatEnabled;
            if (a.hasValue(index)) {
                emojiCompatEnabled = a.getBoolean(index, true);
            }else {
                emojiCompatEnabled = true;
            }
        } finally {
            a.recycle();
        }
        applyEnabled(emojiCompatEnabled);
    }

    /**
     * Changes whether emoji handling is enabled.
     *
     * @param enabled new status of emoji handling
     */
    public final void setEnabled(final boolean enabled)
    {
        this.helper.a.c(enabled);
    }

    /**
     * @see #setEnabled(boolean)
     */
    public final void applyEnabled(final boolean enabled)
    {
        this.helper.a.d(enabled);
    }
}

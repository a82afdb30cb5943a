package unnamed;

import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;
import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.WeakReference;

/**
 * An {@link InputFilter} that processes emojis in the text entered into a {@link TextView}.
 */
@RequiresApi(19)
@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class EmojiInputFilter implements InputFilter {

    public final TextView textView;
    public FilterReprocessCallback callback;

    public EmojiInputFilter(@NonNull final TextView textView) {
        this.textView = textView;
    }


    /**
     * Text passes through unchanged in edit mode and whenever EmojiCompat is not in the loaded
     * state.
     */
    @Override
    public CharSequence filter(final CharSequence sequence, final int sequenceStart,
                               final int sequenceEnd, final Spanned dest, final int dStart, final int dEnd) {
        if (textView.isInEditMode()) {
            // if in edit mode do not attempt to process the new text
            return sequence;
        }

        final int state = EmojiCompat.get().getLoadState();

        switch (state) {
            case 1:
                // loaded: process the entered text
                final boolean processingNeeded = dEnd != 0 || dStart != 0 || dest.length() != 0
                        || sequence != textView.getText();
                CharSequence filtered = sequence;
                if (processingNeeded && sequence != null) {
                    if (sequenceStart != 0 || sequenceEnd != sequence.length()) {
                        // only the entered range is processed
                        filtered = sequence.subSequence(sequenceStart, sequenceEnd);
                    }
                    // The returned text is the result of process, so it can be a different object from
                    // sequence even when the whole range was passed in.
                    filtered = EmojiCompat.get()
                            .process(filtered, 0, filtered.length());
                }
                return filtered;

            case 0:
                // fall through
            case 3:
                // not loaded yet: reprocess the text once loading finishes
                final EmojiCompat emojiCompat = EmojiCompat.get();
                // One callback is created per filter and handed to g again on every call made
                // while loading.
                if (callback == null) {
                    callback = new FilterReprocessCallback(textView, this);
                }
                emojiCompat.registerInitCallback(callback);
            // Case 3 falls through to here, so the text is returned unchanged while loading.
            default:
                // in default case just return and don't process the new text
                return sequence;
        }
    }

    /**
     * Weak references let a pending callback hold neither the view nor the filter in memory.
     */
    @RequiresApi(19)
    public static final class FilterReprocessCallback extends EmojiCompat.InitCallback {
        public final WeakReference<TextView> viewRef;
        public final WeakReference<InputFilter> filterRef;

        public FilterReprocessCallback(final TextView textView, final EmojiInputFilter filter) {
            this.viewRef = new WeakReference<>(textView);
            this.filterRef = new WeakReference<>(filter);
        }

        @Override
        public void onInitialized() {
            final TextView textView = viewRef.get();
            final InputFilter filter = filterRef.get();
            // Reprocessing only happens while this filter is still installed on the view.
            if (filter != null && textView != null && containsFilter(textView, filter)) {
                if (!textView.isAttachedToWindow()) {
                    // skip reprocessing while the view is not attached to a window
                    return;
                }

                final CharSequence text = textView.getText();
                final EmojiCompat emojiCompat = EmojiCompat.get();
                final int length = text == null ? 0 : text.length();
                final CharSequence finalCharSequence =
                        emojiCompat.process(text, 0, length);
                // An identical object means there is nothing new to apply, so setText is not
                // called.
                if (text == finalCharSequence) {
                    // no change to text
                    return;
                }
                // Selection is read before setText, then written back to the same Spannable.
                final int selStart = Selection.getSelectionStart(finalCharSequence);
                final int selEnd = Selection.getSelectionEnd(finalCharSequence);
                textView.setText(finalCharSequence);
                if (finalCharSequence instanceof Spannable) {
                    // selection information is lost while calling setText, so these values are
                    // copied back to the Spannable
                    final Spannable spannable = (Spannable) finalCharSequence;
                    // Each end is restored only when it is known; an unset end reads as -1.
                    if (selStart >= 0 && selEnd >= 0) {
                        Selection.setSelection(spannable, selStart, selEnd);
                    } else if (selStart >= 0) {
                        Selection.setSelection(spannable, selStart);
                    } else if (selEnd >= 0) {
                        Selection.setSelection(spannable, selEnd);
                    }
                }
            }
        }

        private boolean containsFilter(TextView textView, InputFilter filter) {
            final InputFilter[] list = textView.getFilters();
            if (list == null) {
                return false;
            }
            for (int i = 0; i < list.length; i++) {
                if (list[i] == filter) {
                    return true;
                }
            }
            return false;
        }
    }
}

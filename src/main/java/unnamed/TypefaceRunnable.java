/*
 * Captures a TextView, a typeface and a style when built, and applies them through setTypeface
 * when run, so the call can be handed to any executor or handler.
 */
package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;

public final class TypefaceRunnable implements Runnable {
    public final TextView textView;
    public final Typeface typeface;
    public final int style;

    public TypefaceRunnable(TextView textView, Typeface typeface, int style) {
        this.textView = textView;
        this.typeface = typeface;
        this.style = style;
    }

    @Override
    final public void run() {
        Typeface typeface;
        int style;
        typeface = this.typeface;
        style = this.style;
        // The two-argument setTypeface can simulate bold or italic when the typeface does not
        // provide the requested style.
        this.textView.setTypeface(typeface, style);
    }
}

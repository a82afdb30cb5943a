/*
 * Font callback that, when a typeface arrives, first has the owning style object apply it to a
 * text paint and then passes the typeface on to another callback. Failures are passed straight
 * through with their reason.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.annotation.NonNull;

public final class TextPaintFontCallback extends FontCallback {
    public final TextStyleOwner outer;
    public final Context context;
    public final TextPaint paint;
    public final FontCallback delegate;

    @Override
    public final void onFontRetrieved(@NonNull Typeface typeface, boolean isFallback) {
        TextPaint paint = this.paint;
        // The paint is updated before the delegate is told, so the delegate sees a paint that
        // already uses the new typeface.
        outer.updateTextPaint(context, paint, typeface);
        delegate.onFontRetrieved(typeface, isFallback);
    }

    public TextPaintFontCallback(TextStyleOwner outer, Context context, TextPaint paint, FontCallback delegate) {
        this.outer = outer;
        this.context = context;
        this.paint = paint;
        this.delegate = delegate;
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        delegate.onFontRetrievalFailed(reason);
    }
}

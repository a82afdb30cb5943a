/*
 * Runnable that hands an already loaded typeface to the callback of a font request, doing nothing
 * if no callback is set.
 */
package unnamed;

import android.graphics.Typeface;

public final class FontApplyTask implements Runnable {
    public final FontRequestHolder holder;
    public final Typeface typeface;

    @Override
    public final void run() {
        // The holder is cast to FontFetcher.Request when the task runs, so a holder of another
        // type throws ClassCastException then.
        FontResources.TypefaceCallback listener = ((FontFetcher.Request) holder).callback;
        if(listener != null) {
            listener.onTypefaceRetrieved(typeface);
        }
    }

    public FontApplyTask(FontRequestHolder holder, Typeface typeface) {
        this.holder = holder;
        this.typeface = typeface;
    }
}

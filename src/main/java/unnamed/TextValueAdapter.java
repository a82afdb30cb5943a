/*
 * View property holding a CharSequence, read and written through ViewCompatWrapper's API 28
 * accessibility-text calls. shouldUpdate compares content with TextUtils.equals, so equal text in
 * distinct objects, or null against null, causes no write.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.RequiresApi;

public final class TextValueAdapter extends ViewCompatWrapper.ViewProperty {
    public TextValueAdapter(int i) {
        super(i, CharSequence.class, 8, 28);
    }

    @Override
    @RequiresApi(28)
    public final Object read(View view) {
        return ViewCompatWrapper.Api28Impl.getAccessibilityText(view);
    }

    @Override
    @RequiresApi(28)
    public final void write(View view, Object value) {
        ViewCompatWrapper.Api28Impl.setAccessibilityText(view, (CharSequence) value);
    }

    @Override
    public final boolean shouldUpdate(Object oldValue, Object newValue) {
        return !TextUtils.equals((CharSequence) oldValue, (CharSequence) newValue);
    }
}

/*
 * One Runnable class carrying several unrelated tasks, selected by kind and run against a target
 * with a payload. Kind 0 detaches a CameraX view implementation from a SurfaceRequest and fires
 * its release listener once. Any kind other than 0 or 1 shows a date-format error, with today's
 * date as an example, on a Material TextInputLayout.
 */
package unnamed;

import android.content.Context;

import androidx.camera.core.SurfaceRequest;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Collections;
import java.util.Date;

public final class MultiTaskRunnable implements Runnable {
    /**
     * Decides how run casts target and payload, so pairing a kind with objects of the wrong types
     * throws ClassCastException.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public MultiTaskRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object obj = this.payload;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                androidx.camera.view.f implementation = (androidx.camera.view.f) obj2;
                SurfaceRequest surfaceRequest = (SurfaceRequest) obj;
                SurfaceRequest surfaceRequest2 = implementation.h;
                // Fields h and g are cleared only for the exact request this task was created
                // with. A newer request already stored is left alone.
                if (surfaceRequest2 != null && surfaceRequest2 == surfaceRequest) {
                    implementation.h = null;
                    implementation.g = null;
                }
                androidx.camera.view.c.a listener = implementation.l;
                // The listener is dropped after its release call, so a second run for the same
                // implementation does not release it again.
                if (listener != null) {
                    ((SurfaceReleaseListener) listener).release();
                    implementation.l = null;
                    return;
                }
                return;
            case 1:
                ((CursorHolder) obj2).getClass();
                Collections.emptyList();
                throw null;
            default:
                com.google.android.material.datepicker.a watcher = (com.google.android.material.datepicker.a) obj2;
                String str = (String) obj;
                TextInputLayout textInputLayout = watcher.a;
                Context context = textInputLayout.getContext();
                String string = context.getString(PickerStrings.mtrl_picker_invalid_format);
                // Spaces become no-break spaces so the expected pattern and the example date each
                // stay on one line when the error text wraps.
                String format = String.format(context.getString(PickerStrings.mtrl_picker_invalid_format_use), new Object[]{str.replace(' ', '\u00a0')});
                String format2 = String.format(context.getString(PickerStrings.mtrl_picker_invalid_format_example), new Object[]{watcher.b.format(new Date(UtcDateHelper.todayCalendar().getTimeInMillis())).replace(' ', '\u00a0')});
                // The error has three lines: the invalid-format message, the expected pattern, and
                // today's date formatted as an example.
                textInputLayout.setError(string + "\n" + format + "\n" + format2);
                watcher.a();
                return;
        }
    }
}

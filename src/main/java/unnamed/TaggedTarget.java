/*
 * Wraps one target object and casts it according to how it is used. As a future resolver, it
 * stores the completer on an object chosen by type. As a touch exploration listener, it adjusts
 * the accessibility of a field on the target.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.WeakHashMap;

public final class TaggedTarget implements CallbackToFutureAdapter.Resolver, TouchExplorationListener {
    /**
     * 0 selects the 3A result listener, 1 the capture processor pipeline, and any other value the
     * YUV-to-JPEG processor.
     */
    public final int type;
    public final Object target;

    public TaggedTarget(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    private final void setCompleter(CallbackToFutureAdapter.Completer completer) {
        YuvToJpegProcessor processor = (YuvToJpegProcessor) this.target;
        // The completer is set under the processor's lock, just as the pipeline's is in case 1.
        synchronized (processor.lock) {
            processor.closeCompleter = completer;
        }
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final String attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (this.type) {
            case 0:
                ((CameraCapturePipeline.ResultListener) this.target).completer = completer;
                return "waitFor3AResult";
            case 1:
                CaptureProcessorPipeline pipeline = (CaptureProcessorPipeline) this.target;
                synchronized (pipeline.lock) {
                    pipeline.closeCompleter = completer;
                }
                return "CaptureProcessorPipeline-close";
            default:
                setCompleter(completer);
                return "YuvToJpegProcessor-close";
        }
    }

    @Override // unnamed.TouchExplorationListener
    public final void onTouchExplorationStateChanged(boolean enabled) {
        com.google.android.material.textfield.e delegate = (com.google.android.material.textfield.e) this.target;
        boolean editable = false;
        TextView textView = delegate.h;
        if (textView != null) {
            // Input type 0 marks a non-editable text view; editable views are left unchanged.
            if (textView.getInputType() != 0) {
                editable = true;
            }
            if (editable) {
                return;
            }
            WeakHashMap<View, ViewAnimatorCompat> animators = ViewCompatHelper.viewPropertyAnimators;
            // When touch exploration is enabled, d_3 is set to not important for accessibility
            // (2); when it is disabled, d_3 is set to important (1).
            ViewCompatHelper.ApiImpl.setImportantForAccessibility(delegate.d_3, enabled ? 2 : 1);
        }
    }
}

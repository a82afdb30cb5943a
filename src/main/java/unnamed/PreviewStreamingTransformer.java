package unnamed;

import androidx.camera.view.PreviewView;

/** Marks the camera preview as streaming once its first frame arrived. */
public final class PreviewStreamingTransformer implements Transformer {
    public final Object target;

    @Override
    public final Object apply(Object value) {
        androidx.camera.view.a this_ = (androidx.camera.view.a) target;
        Void unit = (Void) value;
        this_.a(PreviewView.StreamState.STREAMING);
        return null;
    }

    public PreviewStreamingTransformer(Object target) {
        this.target = target;
    }
}

package unnamed;

import android.graphics.Bitmap;

import com.vallenix.android.ubb.UbbView;

public final class UbbBitmapCallback implements BitmapListener {

    public final UbbView view;
    public final BitmapListener delegate;

    public UbbBitmapCallback(UbbView view, ImageBitmapListener delegate) {
        this.view = view;
        this.delegate = delegate;
    }

    @Override
    public final void onBitmapReady(final Bitmap bitmap) {
        // The delegate is notified first. The follow-up is posted to the view's queue, so it runs
        // on the UI thread after this callback returns.
        delegate.onBitmapReady(bitmap);
        view.post(new IndexedRunnable(this, 1));
    }

    @Override
    public final void onCancel() {
        delegate.onCancel();
    }
}

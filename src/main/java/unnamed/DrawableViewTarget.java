/*
 * Image target that shows a loaded Drawable as a view's background. Clearing a load leaves the
 * view as it is.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public final class DrawableViewTarget extends SimpleImageTarget<Drawable> {

    public final View view;

    @Override
    @RequiresApi(api = 16)
    public void setResource(@NonNull Object resource) {
        // The resource is cast to Drawable, so a resource of any other type throws
        // ClassCastException.
        Drawable drawable = (Drawable) resource;
        view.setBackground(drawable);
    }

    public DrawableViewTarget(View view) {
        this.view = view;
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}

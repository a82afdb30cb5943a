package unnamed;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Shows a picked image (its content or file uri) in a view. */
public final class ImageLoader {
    private ImageLoader() {
    }

    public static void load(ImageView view, String uri) {
        Glide.with(view).load(uri).into(view);
    }
}

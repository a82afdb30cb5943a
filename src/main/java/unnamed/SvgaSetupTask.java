/*
 * When run, applies a loaded SVGA video entity to its view. It copies the view's g flag into the
 * entity's b_3, sets the entity as the video item, and gives the drawable the view's current scale
 * type. Last, it calls b() when the view's h flag is set.
 */
package unnamed;

import android.widget.ImageView;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAVideoEntity;

public final class SvgaSetupTask implements Runnable {
    public final SVGAImageView view;
    public final SVGAVideoEntity entity;

    @Override
    public final void run() {
        SVGAImageView view = this.view;
        boolean g = view.g;
        SVGAVideoEntity entity = this.entity;
        entity.b_3 = g;
        view.setVideoItem(entity);
        SvgaFrameDrawable drawable = view.a();
        // The drawable can be null, and then the scale type is not applied.
        if (drawable != null) {
            ImageView.ScaleType scaleType = view.getScaleType();
            Intrinsics.b(scaleType, "scaleType");
            drawable.scaleType = scaleType;
        }
        if (view.h) {
            view.b();
        }
    }

    public SvgaSetupTask(SVGAImageView imageView, SVGAVideoEntity videoEntity) {
        this.view = imageView;
        this.entity = videoEntity;
    }
}

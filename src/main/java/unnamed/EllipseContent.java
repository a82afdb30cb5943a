package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.ArrayList;
import java.util.List;

public final class EllipseContent implements ContentListener, KeyframeAnimation.UpdateListener, KeyPathElement {
    public final String name;
    public final LottieDrawable lottieDrawable;
    public final PointKeyframeAnimation sizeAnimation;
    public final KeyframeAnimation<?, PointF> positionAnimation;
    public final EllipseData shapeData;
    public final Path path = new Path();
    public final TrimPathContainer trimPaths = new TrimPathContainer();
    /**
     * This flag is false after any content change. getPath rebuilds the path only while it is
     * false and sets it to true afterwards.
     */
    public boolean pathValid;

    public EllipseContent(LottieDrawable lottieDrawable, com.airbnb.lottie.model.layer.a layer, EllipseData shapeData) {
        this.name = shapeData.name;
        this.lottieDrawable = lottieDrawable;
        this.sizeAnimation = (PointKeyframeAnimation) shapeData.size.createAnimation();
        this.positionAnimation = shapeData.position.createAnimation();
        this.shapeData = shapeData;
        layer.f(this.sizeAnimation);
        layer.f(this.positionAnimation);
        // Registers this object as the update listener on both animations, so a change in size or
        // position can invalidate the cached path.
        this.sizeAnimation.addUpdateListener(this);
        this.positionAnimation.addUpdateListener(this);
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void onContentChanged() {
        this.pathValid = false;
        this.lottieDrawable.invalidateSelf();
    }

    @Override
    public void setContents(List<ContentItem> contentsBefore, List<ContentItem> contentsAfter) {
        for (int i = 0; i < contentsBefore.size(); i++) {
            ContentItem content = (ContentItem) contentsBefore.get(i);
            // Only trim paths of type SIMULTANEOUSLY that come before this shape are collected;
            // other trim types and later contents are ignored. Each collected trim also gets this
            // object as its listener, so trim changes invalidate the path too.
            if ((content instanceof TrimPath) && ((TrimPath) content).type == ShapeTrimPath.Type.SIMULTANEOUSLY) {
                this.trimPaths.contents.add((TrimPath) content);
                ((TrimPath) content).addUpdateListener(this);
            }
        }
    }

    @Override
    public void addValueCallback(@Nullable ValueCallback2 callback, Object property) {
        // Properties are matched by identity, and any other property is silently ignored.
        if (property == LottieProperties.SIZE) {
            sizeAnimation.setValueCallback(callback);
        } else if (property == LottieProperties.POSITION) {
            positionAnimation.setValueCallback(callback);
        }
    }

    @Override
    public Path getPath() {
        // While nothing has changed, the same Path object is returned without rebuilding it.
        if (this.pathValid) {
            return this.path;
        }
        this.path.reset();
        // A hidden ellipse yields an empty path, which is still cached as valid.
        if (this.shapeData.hidden) {
            this.pathValid = true;
            return this.path;
        }
        PointF size = (PointF) this.sizeAnimation.getValue();
        // For example, a size of 100×60 gives halfWidth 50 and halfHeight 30, so cpW ≈ 27.61 and
        // cpH ≈ 16.57.
        float halfWidth = size.x / 2.0f;
        float halfHeight = size.y / 2.0f;
        // Control point offsets for approximating each quarter of the ellipse with a cubic Bezier curve.
        float cpW = 0.55228f * halfWidth;
        float cpH = 0.55228f * halfHeight;
        this.path.reset();
        // Both branches start at the top point (0, -halfHeight) and draw four quarter curves. The
        // reversed branch goes via the left side first, counter-clockwise on the y-down canvas,
        // and the normal branch goes via the right side, clockwise.
        if (this.shapeData.reversed) {
            this.path.moveTo(0.0f, -halfHeight);
            this.path.cubicTo(0.0f - cpW, -halfHeight, -halfWidth, 0.0f - cpH, -halfWidth, 0.0f);
            this.path.cubicTo(-halfWidth, 0.0f + cpH, 0.0f - cpW, halfHeight, 0.0f, halfHeight);
            this.path.cubicTo(0.0f + cpW, halfHeight, halfWidth, 0.0f + cpH, halfWidth, 0.0f);
            this.path.cubicTo(halfWidth, 0.0f - cpH, 0.0f + cpW, -halfHeight, 0.0f, -halfHeight);
        } else {
            this.path.moveTo(0.0f, -halfHeight);
            this.path.cubicTo(0.0f + cpW, -halfHeight, halfWidth, 0.0f - cpH, halfWidth, 0.0f);
            this.path.cubicTo(halfWidth, 0.0f + cpH, 0.0f + cpW, halfHeight, 0.0f, halfHeight);
            this.path.cubicTo(0.0f - cpW, halfHeight, -halfWidth, 0.0f + cpH, -halfWidth, 0.0f);
            this.path.cubicTo(-halfWidth, 0.0f - cpH, 0.0f - cpW, -halfHeight, 0.0f, -halfHeight);
        }
        // The ellipse is built around the origin and then shifted so its center sits at the
        // animated position. For example, with position (200, 100) and halfHeight 30, the start
        // point becomes (200, 70).
        PointF position = (PointF) this.positionAnimation.getValue();
        this.path.offset(position.x, position.y);
        this.path.close();
        // Trims are applied after the offset and close, so they cut the final positioned outline.
        this.trimPaths.apply(this.path);
        this.pathValid = true;
        return this.path;
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int depth, ArrayList list, KeyPath currentPartialKeyPath) {
        KeyPathUtils.resolveKeyPath(keyPath, depth, list, currentPartialKeyPath, this);
    }
}

/*
 * Draws a Lottie shape group: a list of child content items that share one optional animated
 * transform, with path, bounds and key-path lookup over the same children. The constructor turns
 * the model items into contents, builds the transform from the first TransformModel and lets list
 * processors rewrite the contents. Draw, bounds and path walk the children from last to first, so
 * the first item ends on top. The matrix, path and rectangles are scratch buffers reused by every
 * call, so a path returned by getPath is overwritten by the next call.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

import java.util.ArrayList;
import java.util.List;

public final class ContentGroup implements DrawingContent, ContentListener, KeyframeAnimation.AnimationListener, KeyPathElement {
    @Nullable
    public ArrayList<ContentListener> cachedPathContents;
    public final List<ContentItem> contents;
    public final LottieDrawable drawable;
    public final boolean hidden;
    public final String name;
    @Nullable
    public AnimatableTransform transform;
    public final LottiePaint paint = new LottiePaint();
    public final RectF layerBounds = new RectF();
    public final Matrix matrix = new Matrix();
    public final Path path = new Path();
    public final RectF contentBounds = new RectF();

    /**
     * Builds the children and finds the transform from the model's item list, then delegates to
     * the main constructor.
     */
    public ContentGroup(LottieDrawable drawable, com.airbnb.lottie.model.layer.a layer, ShapeGroupModel shapeGroupModel, LottieComposition composition) {
        this(drawable, layer, shapeGroupModel.name, shapeGroupModel.hidden, buildContents(drawable, composition, layer, shapeGroupModel.items), findTransform(shapeGroupModel.items));
    }

    /**
     * Items whose toContent returns null are dropped, so the result can be shorter than items.
     */
    private static ArrayList<ContentItem> buildContents(LottieDrawable drawable, LottieComposition composition, com.airbnb.lottie.model.layer.a layer, List<ContentModel> items) {
        ArrayList<ContentItem> arrayList = new ArrayList<>(items.size());
        for (int i = 0; i < items.size(); i++) {
            ContentItem content = items.get(i).toContent(drawable, composition, layer);
            if (content != null) {
                arrayList.add(content);
            }
        }
        return arrayList;
    }

    @Nullable
    private static TransformModel findTransform(List<ContentModel> items) {
        for (int i = 0; i < items.size(); i++) {
            ContentModel contentModel = items.get(i);
            if (contentModel instanceof TransformModel) {
                return (TransformModel) contentModel;
            }
        }
        return null;
    }

    /**
     * Walks the children from last to first. Each child gets the outer contentsBefore plus the
     * later siblings already visited as its before-list, and the siblings in front of it as its
     * after-list. For example, with children A, B, C: C gets contentsBefore and [A, B], then B
     * gets contentsBefore plus C and [A].
     */
    @Override
    public final void setContents(List<ContentItem> contentsBefore, List<ContentItem> contentsAfter) {
        int size = contentsBefore.size();
        List<ContentItem> contents = this.contents;
        ArrayList<ContentItem> arrayList = new ArrayList<>(size + contents.size());
        arrayList.addAll(contentsBefore);
        for (int i = contents.size() - 1; i >= 0; i--) {
            ContentItem content = contents.get(i);
            content.setContents(arrayList, contents.subList(0, i));
            arrayList.add(content);
        }
    }

    @Override
    public final void resolveKeyPath(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath) {
        String str = this.name;
        if (keyPath.matches(depth, str) || "__container".equals(str)) {
            if (!"__container".equals(str)) {
                currentPartialKeyPath.getClass();
                // Extends a copy, so the caller's partial path stays unchanged for the sibling
                // lookups.
                KeyPath childKeyPath = new KeyPath(currentPartialKeyPath);
                childKeyPath.keys.add(str);
                if (keyPath.fullyResolvesTo(depth, str)) {
                    // Stored as its own copy carrying this group as the resolved element.
                    KeyPath resolvedKeyPath = new KeyPath(childKeyPath);
                    resolvedKeyPath.resolvedElement = this;
                    accumulator.add(resolvedKeyPath);
                }
                currentPartialKeyPath = childKeyPath;
            }
            if (keyPath.propagatesToChildren(depth, str)) {
                // Children are searched at the depth advanced by incrementDepthBy, and only those
                // that are KeyPathElements.
                int incrementDepthBy = keyPath.incrementDepthBy(depth, str) + depth;
                int i = 0;
                while (true) {
                    List<ContentItem> list = this.contents;
                    if (i < list.size()) {
                        ContentItem content = list.get(i);
                        if (content instanceof KeyPathElement) {
                            ((KeyPathElement) content).resolveKeyPath(keyPath, incrementDepthBy, accumulator, currentPartialKeyPath);
                        }
                        i++;
                    } else {
                        return;
                    }
                }
            }
        }
    }

    @Override
    public final void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        Matrix matrix = this.matrix;
        matrix.set(parentMatrix);
        AnimatableTransform animatableTransform = this.transform;
        if (animatableTransform != null) {
            matrix.preConcat(animatableTransform.getMatrix());
        }
        RectF contentBounds = this.contentBounds;
        // Cleared once, then reused as the buffer passed to every drawing child before each union.
        contentBounds.set(0.0f, 0.0f, 0.0f, 0.0f);
        List<ContentItem> list = this.contents;
        for (int i = list.size() - 1; i >= 0; i--) {
            ContentItem content = list.get(i);
            if (content instanceof DrawingContent) {
                ((DrawingContent) content).getBounds(contentBounds, matrix, applyParents);
                outBounds.union(contentBounds);
            }
        }
    }

    /**
     * Caches, on the first call, the children that are ContentListeners, in list order. Later
     * changes to contents are not reflected.
     */
    public final List<ContentListener> getPathList() {
        if (this.cachedPathContents == null) {
            this.cachedPathContents = new ArrayList<>();
            int i = 0;
            while (true) {
                List<ContentItem> list = this.contents;
                if (i >= list.size()) {
                    break;
                }
                ContentItem content = list.get(i);
                if (content instanceof ContentListener) {
                    this.cachedPathContents.add((ContentListener) content);
                }
                i++;
            }
        }
        return this.cachedPathContents;
    }

    @Override
    public final void addValueCallback(@Nullable ValueCallback2 valueCallback, Object property) {
        AnimatableTransform animatableTransform = this.transform;
        if (animatableTransform != null) {
            animatableTransform.addValueCallback(valueCallback, property);
        }
    }

    @Override
    public final Path getPath() {
        Matrix matrix = this.matrix;
        matrix.reset();
        AnimatableTransform animatableTransform = this.transform;
        if (animatableTransform != null) {
            matrix.set(animatableTransform.getMatrix());
        }
        Path path = this.path;
        path.reset();
        if (this.hidden) {
            return path;
        }
        List<ContentItem> list = this.contents;
        for (int i = list.size() - 1; i >= 0; i--) {
            ContentItem content = list.get(i);
            if (content instanceof ContentListener) {
                path.addPath(((ContentListener) content).getPath(), matrix);
            }
        }
        return path;
    }

    @Override
    public final void draw(Canvas canvas, Matrix parentMatrix, int alpha) {
        if (this.hidden) {
            return;
        }
        Matrix matrix = this.matrix;
        matrix.set(parentMatrix);
        AnimatableTransform animatableTransform = this.transform;
        if (animatableTransform != null) {
            matrix.preConcat(animatableTransform.getMatrix());
            KeyframeAnimation<Integer, Integer> opacityAnimation = animatableTransform.opacity;
            // Folds the transform's opacity percentage into alpha, using 100 when there is no
            // opacity animation. For example, opacity 50 and alpha 255 give 0.5 * 255 = 127.5,
            // which truncates to 127.
            alpha = (int) ((opacityAnimation == null ? 100 : opacityAnimation.getValue().intValue()) / 100.0f * alpha / 255.0f * 255.0f);
        }
        // The group is drawn offscreen when the drawable's t flag is set, there are two or more
        // drawing children and alpha is below opaque. The children are then painted at full alpha
        // into a layer that is composited once with the group alpha, instead of each child being
        // faded separately.
        boolean applyOpacityToLayers = this.drawable.t;
        boolean offScreen = false;
        List<ContentItem> list = this.contents;
        if (applyOpacityToLayers) {
            int i = 0;
            boolean hasSeveralDrawingContents = false;
            int drawingContentCount = 0;
            while (true) {
                if (i < list.size()) {
                    // Counting stops at the second drawing child, since that is enough to decide.
                    if ((list.get(i) instanceof DrawingContent) && (drawingContentCount = drawingContentCount + 1) >= 2) {
                        hasSeveralDrawingContents = true;
                        break;
                    }
                    i++;
                } else {
                    break;
                }
            }
            if (hasSeveralDrawingContents && alpha != 255) {
                offScreen = true;
            }
        }
        if (offScreen) {
            RectF rectF = this.layerBounds;
            rectF.set(0.0f, 0.0f, 0.0f, 0.0f);
            // The layer bounds come from getBounds with the already composed matrix. They are
            // cleared just above because getBounds only unions.
            getBounds(rectF, matrix, true);
            LottiePaint paint = this.paint;
            paint.setAlpha(alpha);
            LottieUtils.saveLayerCompat(canvas, rectF, paint, 31);
        }
        if (offScreen) {
            alpha = 255;
        }
        for (int i = list.size() - 1; i >= 0; i--) {
            ContentItem content = list.get(i);
            if (content instanceof DrawingContent) {
                ((DrawingContent) content).draw(canvas, matrix, alpha);
            }
        }
        if (offScreen) {
            canvas.restore();
        }
    }

    @Override
    public final void onValueChanged() {
        // Any change in a transform animation triggers a redraw of the owning drawable.
        this.drawable.invalidateSelf();
    }

    /**
     * The transform's animations are attached to the layer and report back to this group. List
     * processors are gathered last to first and then run from the back of that list, so they run
     * in contents order. Each one gets an iterator that starts at the end of the contents as they
     * stand at that moment.
     */
    public ContentGroup(LottieDrawable drawable, com.airbnb.lottie.model.layer.a layer, String name, boolean hidden, ArrayList contents, @Nullable TransformModel transformModel) {
        this.name = name;
        this.drawable = drawable;
        this.hidden = hidden;
        this.contents = contents;
        AnimatableTransform animatableTransform = null;
        if (transformModel != null) {
            animatableTransform = new AnimatableTransform(transformModel);
            animatableTransform.addAnimationsTo(layer);
            animatableTransform.addListener(this);
        }
        this.transform = animatableTransform;
        ArrayList arrayList = new ArrayList();
        for (int i = contents.size() - 1; i >= 0; i--) {
            ContentItem contentItem = (ContentItem) contents.get(i);
            if (contentItem instanceof ListProcessor) {
                arrayList.add((ListProcessor) contentItem);
            }
        }
        for (int i = arrayList.size() - 1; i >= 0; i--) {
            ((ListProcessor) arrayList.get(i)).process(contents.listIterator(contents.size()));
        }
    }

    @Override
    public final String getName() {
        return this.name;
    }
}

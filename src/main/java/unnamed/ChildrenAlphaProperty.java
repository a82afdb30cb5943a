/*
 * Animatable Float property that fades all of a ViewGroup's children together. set writes the
 * alpha to each current child and remembers it in a view tag; get reads that tag back.
 */
package unnamed;

import android.util.Property;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public final class ChildrenAlphaProperty extends Property<ViewGroup, Float> {
    public static final ChildrenAlphaProperty INSTANCE = new ChildrenAlphaProperty();

    public ChildrenAlphaProperty() {
        super(Float.class, "childrenAlpha");
    }

    @Override
    @NonNull
    public final Float get(@NonNull ViewGroup viewGroup) {
        Float f = (Float) viewGroup.getTag(MaterialIds.mtrl_internal_children_alpha_tag);
        if (f != null) {
            return f;
        }
        // A group whose property was never set reports full opacity, 1.0.
        return Float.valueOf(1.0f);
    }

    @Override
    public final void set(@NonNull ViewGroup viewGroup, @NonNull Float f) {
        float alpha = f.floatValue();
        viewGroup.setTag(MaterialIds.mtrl_internal_children_alpha_tag, Float.valueOf(alpha));
        int childCount = viewGroup.getChildCount();
        // Only children present at this moment are changed; children added later keep their own
        // alpha.
        for (int i = 0; i < childCount; i++) {
            viewGroup.getChildAt(i).setAlpha(alpha);
        }
    }
}

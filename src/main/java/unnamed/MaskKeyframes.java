/*
 * Takes a list of masks and builds two lists that run parallel to it. One holds a MaskPath made
 * from each mask's b keyframes; the other holds the result of each mask's c.k().
 */
package unnamed;

import com.airbnb.lottie.model.content.Mask;

import java.util.ArrayList;
import java.util.List;

public final class MaskKeyframes {

    public final List<Mask> masks;

    public final ArrayList maskPaths;

    public final ArrayList maskAnimations;

    public MaskKeyframes(List<Mask> list) {
        this.masks = list;
        // Both lists are sized to the mask count, and index i in each belongs to mask i.
        this.maskPaths = new ArrayList(list.size());
        this.maskAnimations = new ArrayList(list.size());
        for (int i = 0; i < list.size(); i++) {
            final AnimatableShapeValue b = list.get(i).b;
            this.maskPaths.add(new MaskPath((List) b.keyframes));
            this.maskAnimations.add(list.get(i).c.k());
        }
    }
}

package unnamed;

import com.vallenix.android.ubb.UbbView;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A span made of other spans, laid out one after the other. inline: whether the group continues
 * a line of text (true) or makes up lines of its own (false).
 */
public abstract class UbbGroupLayout extends ImageSpanBase {
    public final CopyOnWriteArrayList<ImageSpanBase> children = new CopyOnWriteArrayList<>();
    public final boolean inline;

    public UbbGroupLayout(UbbView view, UbbText element, boolean inline) {
        super(view, element);
        this.inline = inline;
    }
}

package unnamed;

import java.util.ArrayList;

/**
 * An element that holds other elements. A block that is not inline (a paragraph) opens a new
 * level of the document; an inline one sits among the text of its paragraph.
 */
public class BlockElement extends UbbText {
    public boolean inline;
    public final ArrayList<UbbText> children = new ArrayList<>();

    public void addChild(UbbText child) {
        children.add(child);
    }
}

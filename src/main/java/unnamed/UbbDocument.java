package unnamed;

import java.util.ArrayList;

/**
 * A parsed UBB text: its paragraphs, in order.
 */
public final class UbbDocument {
    public final ArrayList<UbbText> elements = new ArrayList<>();
}

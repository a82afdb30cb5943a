/*
 * Turns a list of Booleans into a result chosen by the mode fixed at construction.
 */
package unnamed;

import java.util.List;

public final class BooleanListMapper implements Transformer {
    public final int mode;

    @Override
    public final Object apply(Object value) {
        // Mode 0 yields Boolean true if any element equals true, and false for an empty list; any
        // other mode returns null.
        switch (mode) {
            case 0:
                return ((List<Boolean>) value).contains(true);
            default:
                List<Boolean> list = (List<Boolean>) value;
                return null;
        }
    }

    public BooleanListMapper(int mode) {
        this.mode = mode;
    }
}

/*
 * Holds a view with a map of named values and a list of transitions, and defines equality, hashing
 * and a text dump over them. equals and hashCode both use only view and values, so instances
 * differing only in their transitions lists are equal.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.transition.Transition;

import java.util.ArrayList;
import java.util.HashMap;

public final class TransitionValues {
    public View view;

    public final HashMap<String, Object> values = new HashMap<>();

    public final ArrayList<Transition> transitions = new ArrayList<>();

    /**
     * Leaves view null; hashCode and toString read view, so it must be assigned before they are
     * used.
     */
    @Deprecated
    public TransitionValues() {
    }

    public TransitionValues(@NonNull View view) {
        this.view = view;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof TransitionValues) {
            TransitionValues otherValues = (TransitionValues) other;
            // The view is compared by identity, while the maps must hold the same keys mapped to
            // equal values.
            return view == otherValues.view && values.equals(otherValues.values);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: a view hash of 10 and a map hash of 5 give 31 * 10 + 5 = 315.
        int result = 31 * view.hashCode();
        result = result + values.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        String returnValue = "TransitionValues@" + Integer.toHexString(hashCode()) + ":\n";
        returnValue = StringBuilders.of(returnValue, "    view = ").append(view).append("\n").toString();
        returnValue = Strings.concat(returnValue, "    values:");
        // Keys are listed in HashMap iteration order, which need not match insertion order.
        for (String s : values.keySet()) {
            returnValue = returnValue + "    " + s + ": " + values.get(s) + "\n";
        }
        return returnValue;
    }
}

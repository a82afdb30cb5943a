/*
 * Adapts an Iterable to a Kotlin Sequence. Each iterator call asks the wrapped Iterable for a new
 * iterator, so the sequence can be walked more than once.
 */
package unnamed;

import java.util.Iterator;
import kotlin.sequences.Sequence;

public final class IterableSequence implements Sequence<Object> {

    public final Iterable iterable;

    public IterableSequence(Iterable iterable) {
        this.iterable = iterable;
    }

    @Override
    public Iterator<Object> iterator() {
        return iterable.iterator();
    }
}

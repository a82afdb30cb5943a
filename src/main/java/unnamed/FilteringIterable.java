/*
 * Builds a lazy sequence that yields the elements of a source sequence whose predicate result
 * equals the negate flag. With negate set to false, elements for which the predicate returns true
 * are skipped. Each call to iterator starts a new FilteringIterator over a new source iterator.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public final class FilteringIterable<T> implements Sequence<T> {
    public final Sequence<T> source;
    public final boolean negate;
    public final Function1<T, Boolean> predicate;

    public FilteringIterable(Sequence<? extends T> sequence,
        boolean negate,
        Function1<? super T, Boolean> predicate) {
        this.source = (Sequence) sequence;
        this.negate = negate;
        this.predicate = (Function1) predicate;
    }

    public Iterator<T> iterator() {
        return (Iterator) (new FilteringIterator<T>(this));
    }
}

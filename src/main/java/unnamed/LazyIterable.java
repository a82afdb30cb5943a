/*
 * Base Iterable that forwards to the iterable wrapped in source, or iterates itself when source is
 * absent. from returns a LazyIterable unchanged and otherwise wraps the argument in an anonymous
 * subclass that delegates iterator. filter and toString both act on source, falling back to this.
 */
package unnamed;

import com.google.common.base.Optional;

import java.util.Iterator;

/**
 *  A " Lazy" {@code Iterable} based on {@code Optional<Iterable>}.
 */
public abstract class LazyIterable<E> implements Iterable<E>
{
    public final Optional<Iterable<E>> source;

    public LazyIterable(){
        this.source = Optional.absent();
    }
    public LazyIterable(Iterable<E> iterable){
        int i = CollectionsFlags.flags;


        if(iterable == null) throw new NullPointerException();

        // The source is absent when the argument is this very object, so source.or(this) then
        // yields this.
        this.source = Optional.fromNullable( (this == iterable) ? (null):(iterable) );
    }

    @SuppressWarnings("unchecked")
    public static <E> LazyIterable<E> from(final Iterable<E> iterable){
        return iterable instanceof  LazyIterable? (LazyIterable<E>)iterable: new LazyIterable<E>(iterable) {

            @Override
            public Iterator<E> iterator(){
                return iterable.iterator();
            }

        };
    }
    public final LazyIterable<E> filter(Predicate<? super E> predicate){
        Iterable<E> filtered = this.source.or(this);
        int i = CollectionsFlags.flags;
        if(filtered == null)
              throw new NullPointerException();
        if(predicate == null)
            throw new NullPointerException();

        // Wraps a FilteredIterable over the chosen iterable through from, so the result is again a
        // LazyIterable and filters can be chained.
        return from(new FilteredIterable(filtered , predicate));
    }


    /**
     * Formats the elements like a list, e.g. elements 1, 2, 3 give [1, 2, 3] and no elements give
     * [].
     */
    public final String toString(){
        Iterator<E> iterator = source.or(this).iterator();
        StringBuilder sb = new StringBuilder("[");
        boolean first  = true;

        while(iterator.hasNext()) {
            if (!first) sb.append(", ");
            first = false;
            sb.append(iterator.next());
        }
        return sb.append(']').toString();
    }
}

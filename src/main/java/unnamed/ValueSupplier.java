package unnamed;

/**
 * Hands out a value each time it is asked, such as the privacy-agreement flag the request
 * interceptor reads or the extra query the browser appends.
 */
public interface ValueSupplier<T> {
    T get();
}

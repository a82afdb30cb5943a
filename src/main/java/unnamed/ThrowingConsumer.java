/*
 * Consumer of one value whose accept may throw any checked Exception, unlike
 * java.util.function.Consumer.
 */
package unnamed;

public interface ThrowingConsumer<T> {
    void accept(T value) throws Exception;
}

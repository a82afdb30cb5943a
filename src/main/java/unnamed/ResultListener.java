package unnamed;

/**
 * Receives one result, such as the index of a filled input box or the end of an animation.
 */
public interface ResultListener<T> {
    void accept(T t);
}

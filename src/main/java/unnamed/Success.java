/*
 * The successful DetectResult case, carrying its result value.
 */
package unnamed;

public final class Success<T> extends DetectResult<T> {
    public final T value;

    public Success(T value) {
        this.value = value;
    }
}

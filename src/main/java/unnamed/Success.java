package unnamed;

public final class Success<T> extends Result2<T> {
    public final T value;

    public Success(T value) {
        this.value = value;
    }
}

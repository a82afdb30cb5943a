package unnamed;

/** The outcome of a step that may fail; Success holds its value. */
public abstract class DetectResult<T> {
}

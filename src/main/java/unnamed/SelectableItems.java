package unnamed;

/**
 * The items a SelectableGroup offers for selection.
 */
public interface SelectableItems<T> {
}

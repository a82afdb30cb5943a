package unnamed;

/**
 * Marks a view whose shadow, border and rounded background are painted by ShadowLayoutImpl, and
 * ShadowLayoutImpl itself. Setters on either return it for chaining.
 */
public interface ShadowDelegate {
}

/*
 * Deprecated class with no fields, methods or declared constructor.
 */
package unnamed;

@Deprecated
public class LegacyPlaceholder {
}

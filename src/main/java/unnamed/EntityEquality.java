/*
 * Declares a single check of whether two Entity values count as equal.
 */
package unnamed;

public interface EntityEquality {
    boolean areEqual(Entity targetEntity, Entity actualEntity);
}

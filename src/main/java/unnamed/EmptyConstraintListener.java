/*
 * Implements androidx.constraintlayout.widget.b.a while declaring no members of its own.
 */
package unnamed;

public final class EmptyConstraintListener implements androidx.constraintlayout.widget.b.a {
}

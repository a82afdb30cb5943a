/*
 * Concrete subclass of DP with no members; its constructor only runs DP's no-argument constructor.
 */
package unnamed;

public final class DpImpl extends DP{
    public DpImpl() {
    }
}

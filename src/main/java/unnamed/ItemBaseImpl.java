/*
 * BundleProvider subclass that only forwards its ItemConfig to the superclass constructor.
 */
package unnamed;

public final class ItemBaseImpl extends BundleProvider {
    public ItemBaseImpl(ItemConfig config) {
        super(config);
    }
}

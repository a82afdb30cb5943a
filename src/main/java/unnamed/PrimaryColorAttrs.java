/*
 * One-element int array holding ColorPrimaryAttr.colorPrimary.
 */
package unnamed;

public final class PrimaryColorAttrs {
    public static final int[] primaryColorAttrs = {ColorPrimaryAttr.colorPrimary};
}

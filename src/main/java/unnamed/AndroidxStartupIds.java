/*
 * Holds one int resource id in a constant that the static initializer sets.
 */
package unnamed;

public final class AndroidxStartupIds {
    public static final int androidx_startup;

    static {
        androidx_startup = 2131755037;
    }
}

/*
 * Holds int font resource ids; one is assigned in the static block.
 */
package unnamed;

public final class FontResIds {

    public static final int dela_gothic_one_regular;

    public static final int harmony_os_sans_bold_lite = 2131296257;

    static {
        dela_gothic_one_regular = 2131296256;
    }
}

/*
 * Supplies an sO value through a single get call that takes no arguments.
 */
package unnamed;

public interface ValueSource {
    sO get();
}

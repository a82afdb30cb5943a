/*
 * Declares one query reporting whether an implementer has finished initialization.
 */
package unnamed;

public interface Initializable {
    boolean isInitialized();
}

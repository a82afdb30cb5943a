/*
 * Abstract base for AdapterContract implementations that declares no members itself.
 */
package unnamed;

public abstract class AbstractBaseAdapter implements AdapterContract {
}

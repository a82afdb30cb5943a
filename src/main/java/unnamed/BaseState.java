package unnamed;

/**
 * A set of values that the parser copies onto each element it applies to.
 */
public abstract class BaseState implements Cloneable {

    @Override
    public abstract BaseState clone();
}

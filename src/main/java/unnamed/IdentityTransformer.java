/*
 * Transform that returns the very Value instance it receives, including null.
 */
package unnamed;

public final  class IdentityTransformer implements Transform {
    @Override
    public final Value apply(Value value) {

        return value;
    }
}

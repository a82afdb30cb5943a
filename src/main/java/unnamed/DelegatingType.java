/*
 * A simple type that wraps another SimpleType. A nullability change is applied to the delegate and
 * the current attributes are then reattached. Replacing the attributes wraps this object in
 * AttributedSimpleType.
 */
package unnamed;

public abstract class DelegatingType extends AbstractSimpleType {
    public final SimpleType delegate;

    public DelegatingType(SimpleType simpleType) {
        super();
        Intrinsics.checkNotNullParameter(simpleType, "delegate");

        delegate = simpleType;
    }

    @Override
    public final SimpleType getDelegate() {
        return delegate;
    }

    @Override
    public final SimpleType withNullability(boolean z) {
        // When the nullability already matches, this object is returned unchanged and no new type
        // is built.
        if (z == isNullable()) {
            return this;
        }
        return delegate.withNullability(z).replaceAttributes(getAttributes());
    }

    @Override
    public final SimpleType replaceAttributes(kotlin.reflect.jvm.internal.impl.types.l lVar) {
        Intrinsics.checkNotNullParameter(lVar, "newAttributes");
        // The comparison uses identity, not equals, so an equal but distinct attributes object
        // still produces a wrapper.
        return lVar != getAttributes() ? new AttributedSimpleType(this, lVar) : this;
    }
}

/*
 * Returns an adjusted type from a context and a computed type. NoOpEnhancer is a shared instance
 * that returns the computed type unchanged.
 */
package unnamed;

public interface TypeEnhancer {
    ResolvedType enhance(TypeContext receiver, ResolvedType computedType);

    public static final class NoOpEnhancer implements TypeEnhancer {
        public static final NoOpEnhancer INSTANCE = new NoOpEnhancer();

        @Override
        public ResolvedType enhance(TypeContext receiver, ResolvedType computedType) {
            Intrinsics.f(computedType, "computedType");
            return computedType;
        }
    }
}

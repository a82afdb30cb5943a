/*
 * A VersionComparable that always reports ERROR as its deprecation level. It keeps the
 * CallableMemberDescriptor it was built for, and its onTie does nothing.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.deprecation.DeprecationLevelValue;

public final class ErrorDeprecation extends VersionComparable {
    @Override
    public final DeprecationLevelValue getDeprecationLevel() {
        return DeprecationLevelValue.ERROR;
    }

    @Override
    public final void onTie() {
    }

    public ErrorDeprecation(CallableMemberDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    public final CallableMemberDescriptor descriptor;


}

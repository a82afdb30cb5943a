/*
 * Holds the fully qualified name of the experimental Kotlin coroutine Continuation type as an
 * FqName constant.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class ContinuationType {

    public static final FqName CONTINUATION_QUALIFIED =
            new FqName("kotlin.coroutines.experimental.Continuation");
}

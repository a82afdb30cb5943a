/*
 * Function type carrying nine parameter types P1 to P9 and result R.
 */
package unnamed;

import kotlin.Function;

public interface TenArgCallable<P1, P2, P3, P4, P5, P6, P7, P8, P9, R> extends Function<R> {
}

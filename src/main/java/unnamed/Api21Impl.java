/*
 * Empty API 21 implementation of ApiMarker with no members.
 */
package unnamed;

import androidx.annotation.RequiresApi;

@RequiresApi(21)
public final class Api21Impl implements ApiMarker {
}

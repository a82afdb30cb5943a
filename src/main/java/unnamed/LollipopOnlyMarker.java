/*
 * Empty ApiMarker implementation that can only be used on API level 21 and above.
 */
package unnamed;

import androidx.annotation.RequiresApi;

@RequiresApi(21)
public final class LollipopOnlyMarker implements ApiMarker {
}

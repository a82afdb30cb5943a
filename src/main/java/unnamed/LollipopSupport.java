/*
 * Empty marker type, annotated as needing API level 21 or higher.
 */
package unnamed;

import androidx.annotation.RequiresApi;

@RequiresApi(21)
final public class LollipopSupport implements ApiMarker {}

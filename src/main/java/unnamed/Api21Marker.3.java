package unnamed;

import androidx.annotation.RequiresApi;

/**
 * Marker for API 21 and above; lint flags uses below API 21.
 */
@RequiresApi(21)
public interface Api21Marker extends ApiMarker {
}

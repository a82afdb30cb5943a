package unnamed;

import androidx.annotation.RequiresApi;

/**
 * Adds no members; only carries the API 21 requirement onto ApiMarker.
 */
@RequiresApi(21)
public interface Api21Marker extends ApiMarker {
}

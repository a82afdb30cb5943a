package unnamed;

import androidx.annotation.RequiresApi;

/**
 * Has no members and only carries the API 21 requirement.
 * Marker for API 21 and above; lint flags uses below API 21.
 * (Api21Marker.2 and .3 declared it again as an interface extending ApiMarker, the marker that
 * Api21Impl, Api21Interface and the Lollipop markers implement.)
 */
@RequiresApi(21)
public final class Api21Marker {
}

package unnamed;

import androidx.annotation.RequiresApi;

/**
 * Has no members and only carries the API 21 requirement.
 */
@RequiresApi(21)
public final class Api21Marker {
}

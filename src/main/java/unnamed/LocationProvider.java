/*
 * Holds a Context, a LocationManager and one mutable LocationFix record that stores whether a fix
 * exists and its timestamp.
 */
package unnamed;

import android.content.Context;
import android.location.LocationManager;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

public final class LocationProvider {
    /**
     * Static slot for a shared instance; nothing in this class assigns it.
     */
    public static LocationProvider instance;
    public final LocationFix fix = new LocationFix();
    public final Context context;
    public final LocationManager locationManager;

    public static final class LocationFix {
        public boolean hasFix;
        public long timestamp;
    }

    @VisibleForTesting
    public LocationProvider(@NonNull Context context, @NonNull LocationManager locationManager) {
        this.context = context;
        this.locationManager = locationManager;
    }
}

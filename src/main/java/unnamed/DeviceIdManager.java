package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

import java.util.UUID;

/**
 * The id of this installation that requests carry as deviceId once the privacy policy is agreed:
 * made at random on first use and kept in the "device_info_file" preferences.
 */
public final class DeviceIdManager {
    private static final DeviceIdManager instance = new DeviceIdManager();
    private static volatile String deviceId;

    public static DeviceIdManager getInstance() {
        return instance;
    }

    public static synchronized String getDeviceId() {
        if (deviceId == null) {
            SharedPreferences prefs = Utils.getApp().getSharedPreferences("device_info_file", Context.MODE_PRIVATE);
            String stored = prefs.getString("device_id", null);
            if (stored == null) {
                stored = UUID.randomUUID().toString();
                prefs.edit().putString("device_id", stored).apply();
            }
            deviceId = stored;
        }
        return deviceId;
    }
}

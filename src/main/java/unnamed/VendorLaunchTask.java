package unnamed;

import android.os.Build;

import java.util.HashMap;
import java.util.Map;

/**
 * The vendor-specific start-up step (UniApplication skips it on vivo): records the device vendor
 * (brand, manufacturer, model) in the event log. Kept only once logging is enabled.
 */
public final class VendorLaunchTask {

    public VendorLaunchTask() {
        Map<String, String> params = new HashMap<>();
        params.put("brand", Build.BRAND);
        params.put("manufacturer", Build.MANUFACTURER);
        params.put("model", Build.MODEL);
        LogManager.getInstance().log("vendor_launch_task", "launch", params);
    }
}

package unnamed;

import com.vallenix.android.log.logback.ExternalMarker;

import java.util.Map;

/** The dynamic resources' logger: lines and events go to the app's loggers under "dynamic_res". */
public final class DefaultLogger {

    public void log(String message) {
        AppLogger.logger.info(ExternalMarker.create("dynamic_res"), message);
    }

    public void event(String name, Map<String, String> params) {
        AppLogger.logger.info(ExternalMarker.create("dynamic_res", params), name);
    }
}

package unnamed;

import com.blankj.utilcode.util.ProcessUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * A start-up step of the main process (UniApplication.onCreate): records the launch in the event
 * log with the process it ran in. The event is kept only once logging is enabled (after consent).
 */
public final class LaunchTask {

    public LaunchTask() {
        Map<String, String> params = new HashMap<>();
        params.put("process", ProcessUtils.getCurrentProcessName());
        LogManager.getInstance().log("app_launch_task", "launch", params);
    }
}

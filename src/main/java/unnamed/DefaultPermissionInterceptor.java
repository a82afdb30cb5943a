package unnamed;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/** Asks the system for the permissions through the activity's result registry. */
public final class DefaultPermissionInterceptor {
    private static final AtomicInteger nextKey = new AtomicInteger();

    public void requestPermissions(Activity activity, ArrayList<String> permissions, RequestResultListener listener) {
        final ActivityResultLauncher<?>[] registered = new ActivityResultLauncher<?>[1];
        ActivityResultLauncher<String[]> launcher = ((ComponentActivity) activity).getActivityResultRegistry()
                .register("permission_request_" + nextKey.getAndIncrement(),
                        new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                            registered[0].unregister();
                            ArrayList<String> denied = new ArrayList<>();
                            for (String permission : permissions) {
                                if (!PermissionChecker.impl.hasPermission(activity, permission)) {
                                    denied.add(permission);
                                }
                            }
                            if (denied.isEmpty()) {
                                listener.onPermissionsGranted(permissions, true);
                            } else {
                                listener.onPermissionsDenied(denied);
                            }
                        });
        registered[0] = launcher;
        launcher.launch(permissions.toArray(new String[0]));
    }
}

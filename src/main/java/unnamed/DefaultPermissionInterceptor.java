/*
 * Adds a fragment with no view to a FragmentActivity's support fragment manager. Its onCreate
 * sends the system request. Its result callback removes it, sorts the names into granted and
 * denied, and calls the listener once. The fragment gets its permissions and listener through
 * package-private fields set before the add, not through arguments.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

/**
 * Asks the system for permissions through a fragment without a view added to the page, and hands
 * the answer to the listener: granted when every permission was granted, else the denied ones.
 */
public class DefaultPermissionInterceptor {

    public void requestPermissions(Activity activity, ArrayList<String> permissions, RequestResultListener listener) {
        // A plain Activity has no support fragment manager, so every requested permission is
        // reported denied without asking.
        if (!(activity instanceof FragmentActivity)) {
            listener.onPermissionsDenied(permissions);
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = permissions;
        fragment.listener = listener;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, PermissionFragment.TAG).commitAllowingStateLoss();
    }

    public static final class PermissionFragment extends Fragment {
        public static final String TAG = "permission.request";
        public static final int REQUEST_CODE = 1024;
        ArrayList<String> permissions;
        RequestResultListener listener;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // recreated after a process death: the request it served is gone
            if (listener == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            // Request code 1024 lets onRequestPermissionsResult ignore answers that belong to
            // other requests.
            requestPermissions(permissions.toArray(new String[0]), REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
            if (requestCode != REQUEST_CODE || listener == null) {
                return;
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            ArrayList<String> granted = new ArrayList<>();
            ArrayList<String> denied = new ArrayList<>();
            // A name without a matching result entry counts as denied: names {CAMERA, AUDIO} with
            // results {GRANTED} give granted [CAMERA] and denied [AUDIO].
            for (int i = 0; i < names.length; i++) {
                (i < results.length && results[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(names[i]);
            }
            RequestResultListener resultListener = listener;
            // The field is cleared before calling out, so a repeated result stops at the null
            // check above.
            listener = null;
            if (denied.isEmpty() && !granted.isEmpty()) {
                resultListener.onPermissionsGranted(granted, false);
            } else {
                // An empty result grants nothing and denies nothing, which happens when the
                // request is cancelled, so the whole original list is reported denied.
                resultListener.onPermissionsDenied(denied.isEmpty() ? permissions : denied);
            }
        }
    }
}

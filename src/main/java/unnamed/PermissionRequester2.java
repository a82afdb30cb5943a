/*
 * Contract for asking an Activity for a list of permissions, directly or through a fragment, with
 * a rationale list, a denial flag and an optional result listener.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

public interface PermissionRequester2 {

    void requestPermissions(@NonNull Activity act, @NonNull ArrayList permissions, @NonNull ArrayList rationaleList, boolean denyForeverAsDenied, @Nullable RequestResultListener resultListener);

    void requestPermissionsInFragment(@NonNull Activity act, @NonNull ArrayList permissions, @NonNull ArrayList rationaleList, boolean denyForeverAsDenied, @Nullable RequestResultListener sequenceResultListener);

    void dismissRationale();
}

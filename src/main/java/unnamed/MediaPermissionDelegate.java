/*
 * Adjusts permission checks for media access on API 34, where a user may grant access to only
 * selected photos and videos. hasPermission lets the partial-access permission stand in for image
 * or video access when the full permission is missing. isPermanentlyDenied handles the
 * partial-access permission itself and defers everything else to PermissionCheckerBase.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(api = 34)
public final class MediaPermissionDelegate extends PermissionCheckerBase
{
    @Override
    public final boolean hasPermission(@NonNull final Context context, @NonNull final String s) {
        if (PermissionUtils.equalsPermission(s, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED")) {
            return context.checkSelfPermission("android.permission.READ_MEDIA_VISUAL_USER_SELECTED") == PackageManager.PERMISSION_GRANTED;
        }
        // If images are already granted this branch is skipped and the base check decides;
        // otherwise partial access counts, so images denied but selected media granted returns
        // true.
        if (PermissionUtils.equalsPermission(s, "android.permission.READ_MEDIA_IMAGES") && context.checkSelfPermission("android.permission.READ_MEDIA_IMAGES") != PackageManager.PERMISSION_GRANTED) {
            return context.checkSelfPermission("android.permission.READ_MEDIA_VISUAL_USER_SELECTED") == PackageManager.PERMISSION_GRANTED;
        }
        if (PermissionUtils.equalsPermission(s, "android.permission.READ_MEDIA_VIDEO") && context.checkSelfPermission("android.permission.READ_MEDIA_VIDEO") != PackageManager.PERMISSION_GRANTED) {
            return context.checkSelfPermission("android.permission.READ_MEDIA_VISUAL_USER_SELECTED") == PackageManager.PERMISSION_GRANTED;
        }
        return super.hasPermission(context, s);
    }
    
    @Override
    public final boolean isPermanentlyDenied(@NonNull final Activity activity, @NonNull final String s) {
        if (PermissionUtils.equalsPermission(s, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED")) {
            // A granted permission is never reported as permanently denied.
            final boolean b = activity.checkSelfPermission(s) == PackageManager.PERMISSION_GRANTED;
            boolean shouldShowRationale2 = false;
            if (!b) {
                boolean shouldShowRationale = shouldShowRationale2;
                // Not granted with no rationale to show is read as a permanent denial; while a
                // rationale can still be shown the result stays false.
                if (!PermissionUtils.shouldShowRationale(activity, s)) {
                    shouldShowRationale = true;
                }
                return shouldShowRationale;
            }
            return false;
        }
        return super.isPermanentlyDenied(activity, s);
    }
}

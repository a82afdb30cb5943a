/*
 * Lists the manifest names of the run-time permissions a page may ask for; minSdkFor maps a name
 * to the lowest API level where it exists, and every name not matched by its switch, an unknown
 * string included, falls to 23, the first level with run-time permissions.
 */
package unnamed;

/**
 * The dangerous permissions a page may ask for at run time (each static String counts as known
 * in debug builds), and the Android version that brought each in.
 */
public final class PermissionNames {
    public static final String CAMERA = "android.permission.CAMERA";
    public static final String READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
    public static final String WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    public static final String MANAGE_EXTERNAL_STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";
    public static final String READ_MEDIA_IMAGES = "android.permission.READ_MEDIA_IMAGES";
    public static final String READ_MEDIA_VIDEO = "android.permission.READ_MEDIA_VIDEO";
    public static final String READ_MEDIA_AUDIO = "android.permission.READ_MEDIA_AUDIO";
    public static final String READ_MEDIA_VISUAL_USER_SELECTED = "android.permission.READ_MEDIA_VISUAL_USER_SELECTED";
    public static final String ACCESS_MEDIA_LOCATION = "android.permission.ACCESS_MEDIA_LOCATION";
    public static final String RECORD_AUDIO = "android.permission.RECORD_AUDIO";
    public static final String ACCESS_FINE_LOCATION = "android.permission.ACCESS_FINE_LOCATION";
    public static final String ACCESS_COARSE_LOCATION = "android.permission.ACCESS_COARSE_LOCATION";
    public static final String ACCESS_BACKGROUND_LOCATION = "android.permission.ACCESS_BACKGROUND_LOCATION";
    public static final String READ_PHONE_STATE = "android.permission.READ_PHONE_STATE";
    public static final String READ_PHONE_NUMBERS = "android.permission.READ_PHONE_NUMBERS";
    public static final String POST_NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS";
    public static final String NOTIFICATION_SERVICE = "android.permission.NOTIFICATION_SERVICE";
    public static final String READ_CALENDAR = "android.permission.READ_CALENDAR";
    public static final String WRITE_CALENDAR = "android.permission.WRITE_CALENDAR";

    private PermissionNames() {
    }

    /** The API level from which permission exists; 23 (run-time permissions) for the rest. */
    public static int minSdkFor(String permission) {
        // The string switch calls hashCode on permission, so a null argument throws
        // NullPointerException here rather than giving 23.
        switch (permission) {
            // Access to media the user picked, the newest entry: level 34.
            case READ_MEDIA_VISUAL_USER_SELECTED:
                return 34;
            // The per-type media permissions and the notification permission share level 33; for
            // example minSdkFor(POST_NOTIFICATIONS) is 33, so a device on level 32 is below it.
            case READ_MEDIA_IMAGES:
            case READ_MEDIA_VIDEO:
            case READ_MEDIA_AUDIO:
            case POST_NOTIFICATIONS:
                return 33;
            // All-files access starts at level 30.
            case MANAGE_EXTERNAL_STORAGE:
                return 30;
            // Media location and background location both start at level 29.
            case ACCESS_MEDIA_LOCATION:
            case ACCESS_BACKGROUND_LOCATION:
                return 29;
            case READ_PHONE_NUMBERS:
                return 26;
            // CAMERA, the two external storage permissions, audio recording, fine and coarse
            // location, phone state, calendar read and write, and NOTIFICATION_SERVICE all land
            // here.
            default:
                return 23;
        }
    }
}

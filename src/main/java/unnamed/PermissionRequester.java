/*
 * Requests Android runtime permissions one group at a time for an Activity and reports one
 * combined result. Callers queue groups with addPermissionGroups and then call start. Each
 * requestNext call takes the next group, removes duplicate names and, in debug builds, checks the
 * list against the manifest. It then adds older permissions the running system still needs and
 * hands the list to the interceptor. The interceptor's answer comes back through
 * onPermissionsGranted or onPermissionsDenied, which record one state per permission in
 * grantStates and call requestNext again. When the queue is used up, the states are sorted into
 * lists, and either a go-to-settings dialog is shown or callback.onResult is called.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.vallenix.android.permission.PermissionState;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;

/**
 * Acts as its own RequestResultListener, so each interceptor answer re-enters requestNext. That
 * loop of answer and next request is the only thing that moves the queue forward.
 */
public final class PermissionRequester implements RequestResultListener {
    /**
     * Host page for every availability check, dialog and manifest lookup; fixed at construction.
     */
    public final Activity activity;
    /**
     * Queue of groups in the order they were added; pendingIndex walks it, and the final report
     * reads it again.
     */
    public final ArrayList<PermissionGroup> pendingRequests;
    /**
     * Latest recorded state per permission name; a later answer for the same name overwrites an
     * earlier one.
     */
    public final HashMap<String, PermissionState> grantStates;
    /**
     * Built on the same activity; explanation views and the end-of-queue ActionTask are posted to
     * it through FloatingView.mainHandler.
     */
    public final FloatingView dialogHelper;
    /**
     * Set only by start; when it stays null, the final report is skipped entirely.
     */
    public PermissionCallback callback;
    /**
     * Index of the next group to request; start resets it to 0, and requestNext advances it.
     */
    public int pendingIndex;

    /**
     * The queue and the state map start empty; nothing is requested until start is called.
     */
    public PermissionRequester(Activity activity) {
        this.activity = activity;
        this.pendingRequests = new ArrayList<>();
        this.grantStates = new HashMap<>();
        this.dialogHelper = new FloatingView(activity);
    }

    /**
     * 创建请求器实例
     * @param context 上下文
     * @return 请求器实例
     */
    public static PermissionRequester create(@NonNull Context context) {
        // Whatever ActivityUtils.findActivity returns for this context becomes the host; the
        // constructor does no further check.
        Activity activity = ActivityUtils.findActivity(context);
        return new PermissionRequester(activity);
    }

    /** A requester bound to the page itself. */
    public static PermissionRequester create2(@NonNull Activity activity) {
        return new PermissionRequester(activity);
    }

    /** Adds the group of one permission, as addPermissionGroups does. */
    public void addPermission(String permission) {
        // Matching uses the first entry of each default group only, so a name that is a later
        // entry of a default group gets a new one-permission group instead.
        addPermissionGroups(permission);
    }

    /**
     * Every permission in the answered list is marked GRANTED, replacing any earlier state, and
     * the queue moves on to the next group.
     */
    @Override
    public void onPermissionsGranted(ArrayList<String> requestList, boolean requestAfterSettings) {
        // 记录已授予状态
        for (String p : requestList) {
            grantStates.put(p, PermissionState.GRANTED);
        }
        // 继续请求下一组
        requestNext();
    }

    /**
     * Sorts each refused permission into NEVER_REQUEST or DENIED, then continues with the next
     * group, so one refusal never stops the remaining groups.
     */
    @Override
    public void onPermissionsDenied(ArrayList<String> requestList) {
        // Starts as not permanent; while the activity is unavailable, no check runs and the
        // permission is recorded as DENIED.
        for (String p : requestList) {
            boolean neverRequest = false;
            // 检查是否永久拒绝
            if (ActivityUtils.isActivityAvailable(activity)) {
                // The single name goes through asArrayList, and each resulting entry is checked;
                // the first one reported as permanently denied marks the whole name.
                ArrayList<String> realRequests = PermissionUtils.asArrayList(new String[]{p});
                for (String realRequest : realRequests) {
                    if (PermissionChecker.impl.isPermanentlyDenied(activity, realRequest)) {
                        neverRequest = true;
                        break;
                    }
                }
            }
            if (neverRequest) {
                grantStates.put(p, PermissionState.NEVER_REQUEST);
            } else {
                grantStates.put(p, PermissionState.DENIED);
            }
        }
        // Called after every state is stored, so the final report at the end of the queue sees
        // this answer.
        requestNext();
    }

    /**
     * 添加请求权限分组，需在 start() 方法之前调用
     */
    public void addPermissionGroups(String... name) {
        // Each name adds exactly one group to the end of pendingRequests; duplicates are not
        // filtered, so a name given twice is requested twice.
        for (String n : name) {
            ArrayList<PermissionGroup> groups = PermissionGroup.defaults;
            PermissionGroup currentGroup = null;
            if (!TextUtils.isEmpty(n)) {
                // A default group matches only when its permissions array is non-empty and its
                // first element equals the name exactly.
                for (PermissionGroup group : groups) {
                    String[] permissions = group.permissions;
                    if (permissions != null && permissions.length > 0 && permissions[0].equals(n)) {
                        currentGroup = group;
                        break;
                    }
                }
                // With no default match, a one-permission group is built from the name, the part
                // from its last dot onward, and an empty string. For example,
                // "android.permission.CAMERA" gives ".CAMERA", keeping the dot; a name with no
                // dot, or with its only dot at index 0, is used whole.
                if (currentGroup == null) {
                    int index = n.lastIndexOf(".");
                    String groupName = index > 0 ? n.substring(index) : n;
                    currentGroup = new PermissionGroup(n, groupName, "");
                }
            }
            // Adds the chosen group as a single element at the end of the queue.
            pendingRequests.addAll(Arrays.asList(currentGroup));
        }
    }

    /**
     * 开始请求权限
     * @param callback 请求回调
     */
    public void start(PermissionCallback callback) {
        // When the activity is unavailable, nothing is stored and no request or callback happens.
        if (ActivityUtils.isActivityAvailable(activity)) {
            this.callback = callback;
            // The index and states are reset but pendingRequests is not, so a second start walks
            // the same queued groups again from the first one and reports fresh states.
            pendingIndex = 0;
            grantStates.clear();

            // Runs before the first requestNext, so any change PermissionPairs makes to
            // pendingRequests is in place before pendingIndex starts reading it.
            optimizePermissionOrder();

            requestNext();
        }
    }

    /**
     * 处理成对的读写权限分组
     */
    private void optimizePermissionOrder() {
        // Each call passes a write permission, its matching read permission and the live queue,
        // for calendar and then for external storage.
        PermissionPairs.pair("android.permission.WRITE_CALENDAR", "android.permission.READ_CALENDAR", pendingRequests);
        PermissionPairs.pair("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", pendingRequests);
    }

    /**
     * Each call either requests exactly one group or, once pendingIndex has passed the last group,
     * builds the final report. It is reached again only through the listener methods.
     */
    public void requestNext() {
        // A call that arrives after the page is gone does nothing, so neither more requests nor
        // the final report happen.
        if (!ActivityUtils.isActivityAvailable(activity)) {
            return;
        }
        if (pendingIndex < pendingRequests.size()) {
            // The index is advanced before the request goes out, so the listener's re-entrant call
            // picks the following group rather than this one.
            PermissionGroup currentGroup = pendingRequests.get(pendingIndex++);
            String[] currentRequestArray = currentGroup.permissions;

            // True when at least one permission of the group is not yet held; only then is the
            // group's title and message shown.
            boolean needShowDialog = !PermissionChecker.hasPermissions(activity, PermissionUtils.asArrayList(currentRequestArray));

            if (needShowDialog) {
                // Posted to FloatingView.mainHandler rather than run inline, so the view work
                // happens on that handler's thread after this call continues.
                FloatingView.mainHandler.post(new FloatingViewShowTask(dialogHelper, currentGroup.title, currentGroup.message));
            }

            // 去除重复的权限
            ArrayList<String> requestList = new ArrayList<>();
            // Duplicate names are dropped using containsPermission rather than List.contains; for
            // example, ["A","B","A"] becomes ["A","B"] with order kept.
            ArrayList<String> originalPermissions = PermissionUtils.asArrayList(currentRequestArray);

            if (!originalPermissions.isEmpty()) {
                for (String permission : originalPermissions) {
                    if (!PermissionUtils.containsPermission(permission, requestList)) {
                        requestList.add(permission);
                    }
                }
            }

            if (activity != null) {
                // The interceptor is created once and stored statically, so every requester shares
                // it, and one set earlier in PermissionConfig is used as is.
                if (PermissionConfig.interceptor == null) {
                    PermissionConfig.interceptor = new DefaultPermissionInterceptor();
                }
                DefaultPermissionInterceptor interceptor = PermissionConfig.interceptor;
                ArrayList<String> permissions = new ArrayList<>(requestList);
                // Computed once from FLAG_DEBUGGABLE and cached statically; when
                // PermissionConfig.debugMode is already set, that value wins. It decides whether
                // the checks below throw or return quietly.
                if (PermissionConfig.debugMode == null) {
                    PermissionConfig.debugMode = (activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
                }
                boolean debugMode = PermissionConfig.debugMode;

                // 从上下文中查找 Activity
                Activity hostActivity = null;
                // Unwraps ContextWrapper layers until an Activity appears; since activity is
                // itself an Activity, the first pass already matches it.
                Context context = activity;
                while (context != null) {
                    if (context instanceof Activity) {
                        hostActivity = (Activity) context;
                        break;
                    }
                    if (context instanceof ContextWrapper) {
                        context = ((ContextWrapper) context).getBaseContext();
                    } else {
                        break;
                    }
                }

                // The page must exist, not be finishing and not be destroyed. In debug mode each
                // failure throws; otherwise the method returns, leaving the remaining groups
                // unrequested and the callback uncalled.
                boolean activityUsable;
                if (hostActivity == null) {
                    if (debugMode) {
                        throw new IllegalArgumentException("The instance of the context must be an activity object");
                    }
                    activityUsable = false;
                } else if (hostActivity.isFinishing()) {
                    if (debugMode) {
                        throw new IllegalStateException("The activity has been finishing, please manually determine the status of the activity");
                    }
                    activityUsable = false;
                } else if (!hostActivity.isDestroyed()) {
                    activityUsable = true;
                } else {
                    if (debugMode) {
                        throw new IllegalStateException("The activity has been destroyed, please manually determine the status of the activity");
                    }
                    activityUsable = false;
                }
                if (!activityUsable) {
                    return;
                }

                boolean permissionsValid;
                // An empty list throws in debug mode, and otherwise ends this call without
                // requesting or reporting.
                if (permissions.isEmpty()) {
                    if (debugMode) {
                        throw new IllegalArgumentException("The requested permission cannot be empty");
                    }
                    permissionsValid = false;
                } else {
                    // On SDK 33 or lower in debug mode, every requested name must equal one of the
                    // String constants declared on PermissionNames.
                    if (Build.VERSION.SDK_INT <= 33 && debugMode) {
                        // 收集所有已声明的权限常量
                        ArrayList<String> knownPermissions = new ArrayList<>();
                        Field[] declaredFields = PermissionNames.class.getDeclaredFields();
                        if (declaredFields.length != 0) {
                            for (Field field : declaredFields) {
                                // Only String-typed fields are read; get(null) reads static
                                // values, and a field that cannot be read is printed and left out
                                // of the known list.
                                if (String.class.equals(field.getType())) {
                                    try {
                                        knownPermissions.add((String) field.get(null));
                                    } catch (IllegalAccessException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            // The check is skipped when PermissionNames declares no fields;
                            // otherwise the first unknown name throws with that name in its
                            // message.
                            for (String permission : permissions) {
                                if (!PermissionUtils.containsPermission(permission, knownPermissions)) {
                                    throw new IllegalArgumentException("The " + permission
                                            + " is not a dangerous permission or special permission, please do not request dynamically");
                                }
                            }
                        }
                    }
                    permissionsValid = true;
                }
                if (!permissionsValid) {
                    return;
                }

                // 调试模式下校验权限组合与清单配置
                if (debugMode) {
                    // May be null; every block that reads the manifest checks for that before use.
                    ManifestInfo manifestInfo = PermissionUtils.getManifestInfo(activity);
                    // When ACCESS_MEDIA_LOCATION is present, the only other names allowed are
                    // READ_MEDIA_IMAGES, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE and
                    // MANAGE_EXTERNAL_STORAGE.
                    if (PermissionUtils.containsPermission("android.permission.ACCESS_MEDIA_LOCATION", permissions)) {
                        for (String permission : permissions) {
                            if (!PermissionUtils.equalsPermission(permission, "android.permission.ACCESS_MEDIA_LOCATION")
                                    && !PermissionUtils.equalsPermission(permission, "android.permission.READ_MEDIA_IMAGES")
                                    && !PermissionUtils.equalsPermission(permission, "android.permission.READ_EXTERNAL_STORAGE")
                                    && !PermissionUtils.equalsPermission(permission, "android.permission.WRITE_EXTERNAL_STORAGE")
                                    && !PermissionUtils.equalsPermission(permission, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                                throw new IllegalArgumentException("Because it includes access media location permissions, do not apply for permissions unrelated to access media location");
                            }
                        }
                        // Media location also needs a companion read permission: READ_MEDIA_IMAGES
                        // or MANAGE_EXTERNAL_STORAGE at targetSdkVersion 33 or higher, and
                        // READ_EXTERNAL_STORAGE or MANAGE_EXTERNAL_STORAGE below that.
                        if (activity.getApplicationInfo().targetSdkVersion >= 33) {
                            if (!PermissionUtils.containsPermission("android.permission.READ_MEDIA_IMAGES", permissions)
                                    && !PermissionUtils.containsPermission("android.permission.MANAGE_EXTERNAL_STORAGE", permissions)) {
                                throw new IllegalArgumentException("You must add android.permission.READ_MEDIA_IMAGES or android.permission.MANAGE_EXTERNAL_STORAGE rights to apply for android.permission.ACCESS_MEDIA_LOCATION rights");
                            }
                        } else if (!PermissionUtils.containsPermission("android.permission.READ_EXTERNAL_STORAGE", permissions)
                                && !PermissionUtils.containsPermission("android.permission.MANAGE_EXTERNAL_STORAGE", permissions)) {
                            throw new IllegalArgumentException("You must add android.permission.READ_EXTERNAL_STORAGE or android.permission.MANAGE_EXTERNAL_STORAGE rights to apply for android.permission.ACCESS_MEDIA_LOCATION rights");
                        }
                    }
                    if (PermissionUtils.containsPermission("android.permission.READ_MEDIA_IMAGES", permissions)
                            || PermissionUtils.containsPermission("android.permission.READ_MEDIA_VIDEO", permissions)
                            || PermissionUtils.containsPermission("android.permission.READ_MEDIA_AUDIO", permissions)
                            || PermissionUtils.containsPermission("android.permission.MANAGE_EXTERNAL_STORAGE", permissions)
                            || PermissionUtils.containsPermission("android.permission.READ_EXTERNAL_STORAGE", permissions)
                            || PermissionUtils.containsPermission("android.permission.WRITE_EXTERNAL_STORAGE", permissions)) {
                        // At targetSdkVersion 33 or higher, READ_EXTERNAL_STORAGE is refused
                        // outright, even alongside the READ_MEDIA_ permissions.
                        if (activity.getApplicationInfo().targetSdkVersion >= 33
                                && PermissionUtils.containsPermission("android.permission.READ_EXTERNAL_STORAGE", permissions)) {
                            throw new IllegalArgumentException("When targetSdkVersion >= 33 should use android.permission.READ_MEDIA_IMAGES, android.permission.READ_MEDIA_VIDEO, android.permission.READ_MEDIA_AUDIO instead of android.permission.READ_EXTERNAL_STORAGE");
                        }
                        // The legacy-storage rules apply only when no READ_MEDIA_ permission and
                        // no media location permission is in the list, and only when the manifest
                        // was parsed.
                        if (!PermissionUtils.containsPermission("android.permission.READ_MEDIA_IMAGES", permissions)
                                && !PermissionUtils.containsPermission("android.permission.READ_MEDIA_VIDEO", permissions)
                                && !PermissionUtils.containsPermission("android.permission.READ_MEDIA_AUDIO", permissions)
                                && !PermissionUtils.containsPermission("android.permission.ACCESS_MEDIA_LOCATION", permissions)
                                && manifestInfo != null) {
                            ManifestInfo.AppInfo application = manifestInfo.application;
                            if (application != null) {
                                boolean scopedStorage;
                                try {
                                    // ScopedStorage is true only when the meta-data value, turned
                                    // into text, equals "true" ignoring case. A missing key, any
                                    // other value or a lookup failure gives false.
                                    BaseBundle metaData = activity.getPackageManager()
                                            .getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA).metaData;
                                    if (metaData != null && metaData.containsKey("ScopedStorage")) {
                                        scopedStorage = Boolean.parseBoolean(String.valueOf(metaData.get("ScopedStorage")));
                                    } else {
                                        scopedStorage = false;
                                    }
                                } catch (PackageManager.NameNotFoundException e) {
                                    e.printStackTrace();
                                    scopedStorage = false;
                                }
                                int targetSdkVersion = activity.getApplicationInfo().targetSdkVersion;
                                boolean requestLegacyExternalStorage = application.requestLegacyExternalStorage;
                                // Example: targetSdkVersion 29, no requestLegacyExternalStorage,
                                // READ_EXTERNAL_STORAGE only and no ScopedStorage meta-data throws
                                // here. With ScopedStorage true and no MANAGE_EXTERNAL_STORAGE,
                                // this check passes.
                                if (targetSdkVersion >= 29 && !requestLegacyExternalStorage
                                        && (PermissionUtils.containsPermission("android.permission.MANAGE_EXTERNAL_STORAGE", permissions) || !scopedStorage)) {
                                    throw new IllegalStateException("Please register the android:requestLegacyExternalStorage=\"true\" attribute in the AndroidManifest.xml file, otherwise it will cause incompatibility with the old version");
                                }
                                // From targetSdkVersion 30, a list without MANAGE_EXTERNAL_STORAGE
                                // must have ScopedStorage declared as true, even when the legacy
                                // flag is set.
                                if (targetSdkVersion >= 30
                                        && !PermissionUtils.containsPermission("android.permission.MANAGE_EXTERNAL_STORAGE", permissions)
                                        && !scopedStorage) {
                                    throw new IllegalArgumentException("The storage permission application is abnormal. If you have adapted the scope storage, please register the <meta-data android:name=\"ScopedStorage\" android:value=\"true\" /> attribute in the AndroidManifest.xml file. If there is no adaptation scope storage, please use android.permission.MANAGE_EXTERNAL_STORAGE to apply for permission");
                                }
                            }
                        }
                    }
                    // Background sensors need BODY_SENSORS in the same list and cannot be combined
                    // with background location or media location.
                    if (PermissionUtils.containsPermission("android.permission.BODY_SENSORS_BACKGROUND", permissions)) {
                        if (PermissionUtils.containsPermission("android.permission.BODY_SENSORS_BACKGROUND", permissions)
                                && !PermissionUtils.containsPermission("android.permission.BODY_SENSORS", permissions)) {
                            throw new IllegalArgumentException("Applying for background sensor permissions must contain android.permission.BODY_SENSORS");
                        }
                        for (String permission : permissions) {
                            if (PermissionUtils.equalsPermission(permission, "android.permission.ACCESS_BACKGROUND_LOCATION")) {
                                throw new IllegalArgumentException("Applying for permissions android.permission.BODY_SENSORS_BACKGROUND and android.permission.ACCESS_BACKGROUND_LOCATION at the same time is not supported");
                            }
                            if (PermissionUtils.equalsPermission(permission, "android.permission.ACCESS_MEDIA_LOCATION")) {
                                throw new IllegalArgumentException("Applying for permissions android.permission.BODY_SENSORS_BACKGROUND and android.permission.ACCESS_MEDIA_LOCATION at the same time is not supported");
                            }
                        }
                    }
                    // Background location throws when COARSE is present without FINE; COARSE and
                    // FINE both absent passes this first check. Any name other than the three
                    // location permissions also throws.
                    if (PermissionUtils.containsPermission("android.permission.ACCESS_BACKGROUND_LOCATION", permissions)) {
                        if (PermissionUtils.containsPermission("android.permission.ACCESS_COARSE_LOCATION", permissions)
                                && !PermissionUtils.containsPermission("android.permission.ACCESS_FINE_LOCATION", permissions)) {
                            throw new IllegalArgumentException("Applying for background positioning permissions must include android.permission.ACCESS_FINE_LOCATION");
                        }
                        for (String permission : permissions) {
                            if (!PermissionUtils.equalsPermission(permission, "android.permission.ACCESS_FINE_LOCATION")
                                    && !PermissionUtils.equalsPermission(permission, "android.permission.ACCESS_COARSE_LOCATION")
                                    && !PermissionUtils.equalsPermission(permission, "android.permission.ACCESS_BACKGROUND_LOCATION")) {
                                throw new IllegalArgumentException("Because it includes background location permissions, do not apply for permissions unrelated to location");
                            }
                        }
                    }
                    // At least one parsed activity must declare supportsPictureInPicture; the
                    // message names the host page with its package removed, such as
                    // ".MainActivity" for class "com.example.app.MainActivity".
                    if (PermissionUtils.containsPermission("android.permission.PICTURE_IN_PICTURE", permissions) && manifestInfo != null) {
                        boolean pictureInPictureSupported = false;
                        for (Object item : manifestInfo.activities) {
                            if (((ManifestInfo.ActivityInfo) item).supportsPictureInPicture) {
                                pictureInPictureSupported = true;
                                break;
                            }
                        }
                        if (!pictureInPictureSupported) {
                            throw new IllegalArgumentException("No activity registered supportsPictureInPicture attribute, please register \n<activity android:name=\""
                                    + hostActivity.getClass().getName().replace(hostActivity.getPackageName(), "")
                                    + "\" android:supportsPictureInPicture=\"true\" > in AndroidManifest.xml");
                        }
                    }
                    // Some parsed service must declare exactly the notification-listener bind
                    // permission as its android:permission.
                    if (PermissionUtils.containsPermission("android.permission.BIND_NOTIFICATION_LISTENER_SERVICE", permissions) && manifestInfo != null) {
                        boolean serviceRegistered = false;
                        for (Object item : manifestInfo.services) {
                            if (TextUtils.equals(((ManifestInfo.ServiceInfo) item).permission,
                                    "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE")) {
                                serviceRegistered = true;
                                break;
                            }
                        }
                        if (!serviceRegistered) {
                            throw new IllegalArgumentException("No service registered permission attribute, please register <service android:permission=\"android.permission.BIND_NOTIFICATION_LISTENER_SERVICE\" > in AndroidManifest.xml");
                        }
                    }
                    // Applies only when BLUETOOTH_SCAN or NEARBY_WIFI_DEVICES is requested without
                    // fine location; each matching manifest entry must carry the neverForLocation
                    // flag.
                    if ((PermissionUtils.containsPermission("android.permission.BLUETOOTH_SCAN", permissions)
                            || PermissionUtils.containsPermission("android.permission.NEARBY_WIFI_DEVICES", permissions))
                            && !PermissionUtils.containsPermission("android.permission.ACCESS_FINE_LOCATION", permissions)
                            && manifestInfo != null) {
                        for (Object item : manifestInfo.permissions) {
                            ManifestInfo.UsesPermission usesPermission = (ManifestInfo.UsesPermission) item;
                            // Entries that are neither of the two permissions, or that already
                            // have the flag bit set, are skipped; the first remaining entry
                            // throws.
                            if (!PermissionUtils.equalsPermission(usesPermission.name, "android.permission.BLUETOOTH_SCAN")
                                    && !PermissionUtils.equalsPermission(usesPermission.name, "android.permission.NEARBY_WIFI_DEVICES")
                                    || (usesPermission.flags & ((ManifestInfo.UsesPermission) null).neverForLocationFlag) != 0) {
                                continue;
                            }
                            String maxSdkAttribute;
                            // The maxSdkVersion attribute is repeated in the suggested node only
                            // when it was set; for example, 30 gives android:maxSdkVersion="30"
                            // followed by a space, and Integer.MAX_VALUE gives nothing.
                            if (usesPermission.maxSdkVersion != Integer.MAX_VALUE) {
                                maxSdkAttribute = "android:maxSdkVersion=\"" + usesPermission.maxSdkVersion + "\" ";
                            } else {
                                maxSdkAttribute = "";
                            }
                            throw new IllegalArgumentException("If your app doesn't use " + usesPermission.name
                                    + " to get physical location, please change the <uses-permission android:name=\""
                                    + usesPermission.name + "\" " + maxSdkAttribute
                                    + "/> node in the manifest file to <uses-permission android:name=\""
                                    + usesPermission.name + "\" android:usesPermissionFlags=\"neverForLocation\" " + maxSdkAttribute
                                    + "/> node, if your app need use " + usesPermission.name
                                    + " to get physical location, also need to add android.permission.ACCESS_FINE_LOCATION permissions");
                        }
                    }
                    // READ_MEDIA_VISUAL_USER_SELECTED must come with READ_MEDIA_IMAGES,
                    // READ_MEDIA_VIDEO or both.
                    if (PermissionUtils.containsPermission("android.permission.READ_MEDIA_VISUAL_USER_SELECTED", permissions)
                            && !PermissionUtils.containsPermission("android.permission.READ_MEDIA_IMAGES", permissions)
                            && !PermissionUtils.containsPermission("android.permission.READ_MEDIA_VIDEO", permissions)) {
                        throw new IllegalArgumentException("You cannot request the android.permission.READ_MEDIA_VISUAL_USER_SELECTED permission alone. must add either android.permission.READ_MEDIA_IMAGES or android.permission.READ_MEDIA_VIDEO permission, or maybe both");
                    }
                    // Each permission has a minimum targetSdkVersion, fixed at 33 for
                    // READ_MEDIA_VISUAL_USER_SELECTED and taken from PermissionNames.minSdkFor for
                    // all others. For example, targetSdkVersion 32 with a permission whose minimum
                    // is 33 throws.
                    for (String permission : permissions) {
                        int requiredSdkVersion;
                        if (PermissionUtils.equalsPermission(permission, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED")) {
                            requiredSdkVersion = 33;
                        } else {
                            requiredSdkVersion = PermissionNames.minSdkFor(permission);
                        }
                        if (activity.getApplicationInfo().targetSdkVersion < requiredSdkVersion) {
                            String message = "Request " + permission + " permission, The targetSdkVersion SDK must be " + requiredSdkVersion
                                    + " or more, if you do not want to upgrade targetSdkVersion, please apply with the old permission";
                            throw new IllegalStateException(message);
                        }
                    }
                    // Registration checks run only when the manifest was parsed, and a parsed
                    // manifest with no uses-permission entries throws at once.
                    if (manifestInfo != null) {
                        ArrayList registeredPermissions = manifestInfo.permissions;
                        if (registeredPermissions.isEmpty()) {
                            throw new IllegalStateException("No permissions are registered in the AndroidManifest.xml file");
                        }
                        int minSdkVersion;
                        // From API 24 the value comes from ApplicationInfo; before that, from the
                        // parsed uses-sdk node, falling back to 14 when that node is absent.
                        if (Build.VERSION.SDK_INT >= 24) {
                            minSdkVersion = activity.getApplicationInfo().minSdkVersion;
                        } else {
                            ManifestInfo.UsesSdk usesSdk = manifestInfo.usesSdk;
                            if (usesSdk != null) {
                                minSdkVersion = usesSdk.minSdkVersion;
                            } else {
                                minSdkVersion = 14;
                            }
                        }
                        for (String permission : permissions) {
                            // These four names are exempt from the uses-permission check; every
                            // other requested name must be registered.
                            if (PermissionUtils.equalsPermission(permission, "android.permission.NOTIFICATION_SERVICE")
                                    || PermissionUtils.equalsPermission(permission, "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE")
                                    || PermissionUtils.equalsPermission(permission, "android.permission.BIND_VPN_SERVICE")
                                    || PermissionUtils.equalsPermission(permission, "android.permission.PICTURE_IN_PICTURE")) {
                                continue;
                            }
                            ManifestChecker.checkRegistered(registeredPermissions, permission, Integer.MAX_VALUE);
                            if (PermissionUtils.equalsPermission(permission, "android.permission.BODY_SENSORS_BACKGROUND")) {
                                ManifestChecker.checkRegistered(registeredPermissions, "android.permission.BODY_SENSORS", Integer.MAX_VALUE);
                            } else if (PermissionUtils.equalsPermission(permission, "android.permission.ACCESS_BACKGROUND_LOCATION")) {
                                // At targetSdkVersion 31 or higher, background location also
                                // requires FINE, checked with 30 as the third argument, and
                                // COARSE, checked with Integer.MAX_VALUE; below 31, FINE alone is
                                // required.
                                if (activity.getApplicationInfo().targetSdkVersion >= 31) {
                                    ManifestChecker.checkRegistered(registeredPermissions, "android.permission.ACCESS_FINE_LOCATION", 30);
                                    ManifestChecker.checkRegistered(registeredPermissions, "android.permission.ACCESS_COARSE_LOCATION", Integer.MAX_VALUE);
                                } else {
                                    ManifestChecker.checkRegistered(registeredPermissions, "android.permission.ACCESS_FINE_LOCATION", Integer.MAX_VALUE);
                                }
                            } else if (PermissionUtils.equalsPermission(permission, "com.android.permission.GET_INSTALLED_APPS")) {
                                ManifestChecker.checkRegistered(registeredPermissions, "android.permission.QUERY_ALL_PACKAGES", Integer.MAX_VALUE);
                            } else {
                                // When minSdkVersion already reaches this permission's minimum,
                                // no legacy permission needs checking for it, so the loop moves
                                // on to the next permission.
                                if (minSdkVersion >= PermissionNames.minSdkFor(permission)) {
                                    continue;
                                }
                                // 低版本系统还需在清单中注册对应的旧权限
                                if (PermissionUtils.equalsPermission(permission, "android.permission.READ_MEDIA_IMAGES")
                                        || PermissionUtils.equalsPermission(permission, "android.permission.READ_MEDIA_VIDEO")
                                        || PermissionUtils.equalsPermission(permission, "android.permission.READ_MEDIA_AUDIO")) {
                                    // Each newer permission maps to the older ones it replaces;
                                    // for example, READ_MEDIA_IMAGES requires
                                    // READ_EXTERNAL_STORAGE, and BLUETOOTH_SCAN requires both
                                    // BLUETOOTH_ADMIN and ACCESS_FINE_LOCATION.
                                    ManifestChecker.checkRegistered(registeredPermissions, "android.permission.READ_EXTERNAL_STORAGE", 32);
                                } else if (PermissionUtils.equalsPermission(permission, "android.permission.NEARBY_WIFI_DEVICES")) {
                                    ManifestChecker.checkRegistered(registeredPermissions, "android.permission.ACCESS_FINE_LOCATION", 32);
                                } else if (PermissionUtils.equalsPermission(permission, "android.permission.BLUETOOTH_SCAN")) {
                                    ManifestChecker.checkRegistered(registeredPermissions, "android.permission.BLUETOOTH_ADMIN", 30);
                                    ManifestChecker.checkRegistered(registeredPermissions, "android.permission.ACCESS_FINE_LOCATION", 30);
                                } else if (PermissionUtils.equalsPermission(permission, "android.permission.BLUETOOTH_CONNECT")) {
                                    ManifestChecker.checkRegistered(registeredPermissions, "android.permission.BLUETOOTH", 30);
                                } else if (PermissionUtils.equalsPermission(permission, "android.permission.BLUETOOTH_ADVERTISE")) {
                                    ManifestChecker.checkRegistered(registeredPermissions, "android.permission.BLUETOOTH_ADMIN", 30);
                                } else if (PermissionUtils.equalsPermission(permission, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                                    ManifestChecker.checkRegistered(registeredPermissions, "android.permission.READ_EXTERNAL_STORAGE", 29);
                                    ManifestChecker.checkRegistered(registeredPermissions, "android.permission.WRITE_EXTERNAL_STORAGE", 29);
                                } else if (PermissionUtils.equalsPermission(permission, "android.permission.READ_PHONE_NUMBERS")) {
                                    ManifestChecker.checkRegistered(registeredPermissions, "android.permission.READ_PHONE_STATE", 25);
                                }
                            }
                        }
                    }
                }

                // 在低版本系统上补充对应的旧权限
                if (!AndroidVersion.isAndroid13()) {
                    // Each older permission is appended only when it is not already in the list,
                    // so this step never creates duplicates.
                    if (PermissionUtils.containsPermission("android.permission.POST_NOTIFICATIONS", permissions)
                            && !PermissionUtils.containsPermission("android.permission.NOTIFICATION_SERVICE", permissions)) {
                        permissions.add("android.permission.NOTIFICATION_SERVICE");
                    }
                    if (PermissionUtils.containsPermission("android.permission.NEARBY_WIFI_DEVICES", permissions)
                            && !PermissionUtils.containsPermission("android.permission.ACCESS_FINE_LOCATION", permissions)) {
                        permissions.add("android.permission.ACCESS_FINE_LOCATION");
                    }
                    if ((PermissionUtils.containsPermission("android.permission.READ_MEDIA_IMAGES", permissions)
                            || PermissionUtils.containsPermission("android.permission.READ_MEDIA_VIDEO", permissions)
                            || PermissionUtils.containsPermission("android.permission.READ_MEDIA_AUDIO", permissions))
                            && !PermissionUtils.containsPermission("android.permission.READ_EXTERNAL_STORAGE", permissions)) {
                        permissions.add("android.permission.READ_EXTERNAL_STORAGE");
                    }
                }
                // The checks from here on run in release builds as well, and they use the raw SDK
                // level or AndroidVersion to decide what the running system needs.
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt < 31 && PermissionUtils.containsPermission("android.permission.BLUETOOTH_SCAN", permissions)
                        && !PermissionUtils.containsPermission("android.permission.ACCESS_FINE_LOCATION", permissions)) {
                    permissions.add("android.permission.ACCESS_FINE_LOCATION");
                }
                // Unlike the debug checks above, this conflict throws in every build. It runs
                // before the additions on the next lines, so those additions cannot trigger it.
                if (PermissionUtils.containsPermission("android.permission.MANAGE_EXTERNAL_STORAGE", permissions)) {
                    if (PermissionUtils.containsPermission("android.permission.READ_EXTERNAL_STORAGE", permissions)
                            || PermissionUtils.containsPermission("android.permission.WRITE_EXTERNAL_STORAGE", permissions)) {
                        throw new IllegalArgumentException("If you have applied for MANAGE_EXTERNAL_STORAGE permissions, do not apply for the READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE permissions");
                    }
                    // Below Android 11, MANAGE_EXTERNAL_STORAGE is requested together with
                    // READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE.
                    if (!AndroidVersion.isAndroid11()) {
                        permissions.add("android.permission.READ_EXTERNAL_STORAGE");
                        permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
                    }
                }
                // Below Android 10, ACTIVITY_RECOGNITION also adds BODY_SENSORS when it is
                // missing.
                if (!AndroidVersion.isAndroid10() && PermissionUtils.containsPermission("android.permission.ACTIVITY_RECOGNITION", permissions)
                        && !PermissionUtils.containsPermission("android.permission.BODY_SENSORS", permissions)) {
                    permissions.add("android.permission.BODY_SENSORS");
                }
                // Below SDK 26, READ_PHONE_NUMBERS also adds READ_PHONE_STATE when it is missing.
                if (sdkInt < 26 && PermissionUtils.containsPermission("android.permission.READ_PHONE_NUMBERS", permissions)
                        && !PermissionUtils.containsPermission("android.permission.READ_PHONE_STATE", permissions)) {
                    permissions.add("android.permission.READ_PHONE_STATE");
                }

                // 已全部授予时直接回调，否则交给拦截器发起请求
                if (PermissionChecker.hasPermissions(activity, permissions)) {
                    // Answers through the same listener path as a real request, with this
                    // requester as the listener, so the queue still advances.
                    PermissionInterceptor.dispatchGranted(permissions, true, this);
                    return;
                }
                // The interceptor asks on hostActivity, and its answer returns to
                // onPermissionsGranted or onPermissionsDenied with the expanded list.
                interceptor.requestPermissions(hostActivity, permissions, this);
            }
        } else {
            // Reached once pendingIndex has passed the last group; the task is posted whether or
            // not a callback was set.
            FloatingView.mainHandler.post(new ActionTask(dialogHelper, 2));

            // 处理最终结果
            if (callback != null) {
                ArrayList<String> aGrantList = new ArrayList<>();
                ArrayList<String> aDenyList = new ArrayList<>();
                ArrayList<String> aNeverList = new ArrayList<>();
                LinkedList<PermissionGroup> neverRequestGroups = new LinkedList<>();

                // Only the permissions listed in each group are read, so older permissions that
                // were added and recorded in grantStates appear in none of these lists.
                // Permissions with no recorded state are skipped.
                for (PermissionGroup group : pendingRequests) {
                    if (group.permissions == null || group.permissions.length <= 0) {
                        continue;
                    }
                    for (String current : group.permissions) {
                        PermissionState state = grantStates.get(current);
                        if (state != null) {
                            switch (state) {
                                case GRANTED:
                                    aGrantList.add(current);
                                    break;
                                case DENIED:
                                    aDenyList.add(current);
                                    break;
                                // A permanently denied permission is also added to the deny list,
                                // so it alone makes the final result false.
                                case NEVER_REQUEST:
                                    aNeverList.add(current);
                                    aDenyList.add(current);
                                    neverRequestGroups.remove(group);
                                    neverRequestGroups.add(group);
                                    break;
                            }
                        }
                    }
                }
                // Called before the dialog decision, so it fires whether or not the settings
                // dialog is shown.
                this.callback.onRequestFinished();

                RetryRequestAction retryAction = new RetryRequestAction(this);
                // When the dialog is shown, this method returns without calling onResult.
                boolean isNeedSettingOpenB = showSettingDialogTogether(activity, pendingRequests, grantStates, retryAction);
                if (isNeedSettingOpenB) {
                    return;
                }

                // Example: states {CAMERA: GRANTED, RECORD_AUDIO: DENIED} give no dialog, because
                // nothing is NEVER_REQUEST, and RECORD_AUDIO in the deny list gives
                // onResult(false); with every permission granted, the call is onResult(true).
                callback.onResult(aDenyList.isEmpty());
            }
        }
    }

    /**
     * 存在永久拒绝的权限时弹出引导去设置页开启的对话框
     * @return 是否弹出了对话框
     */
    private static boolean showSettingDialogTogether(Activity activity, ArrayList<PermissionGroup> groups, HashMap<String, PermissionState> grantStates, RetryRequestAction retryAction) {
        // Shows a dialog only when at least one group has a permanently denied permission, and
        // returns whether it did.
        ArrayList<String> aRetryList = new ArrayList<>();
        LinkedList<PermissionGroup> deniedWithNever = new LinkedList<>();
        boolean availableB = isNeedRetryExistAndProcessingSuccessB(groups, grantStates, aRetryList, deniedWithNever);

        if (!availableB) {
            return false;
        }

        PermissionDialogManager.getInstance();
        // Safe because availableB is true only when this list is non-empty; the first entry is the
        // earliest such group in queue order.
        PermissionGroup group = deniedWithNever.get(0);
        // The dialog cannot be cancelled, so the user must pick a button. The positive one opens
        // OpenSettingsClickListener for this activity, and the negative one passes the retry list
        // to ContinueClickListener with retryAction.
        new AlertDialog.Builder(activity).setTitle(group.title).setMessage(group.message)
                .setPositiveButton("\u53bb\u5f00\u542f\u6743\u9650", new OpenSettingsClickListener(activity))
                .setNegativeButton("\u7ee7\u7eed", new ContinueClickListener(retryAction, aRetryList)).setCancelable(false).create()
                .show();
        return true;
    }

    /**
     * Fills both out-parameters from grantStates: aRetryList gets every DENIED or NEVER_REQUEST
     * permission, and deniedList gets each group holding a NEVER_REQUEST permission. Returns true
     * when deniedList is non-empty.
     */
    private static boolean isNeedRetryExistAndProcessingSuccessB(ArrayList<PermissionGroup> groups, HashMap<String, PermissionState> grantStates, ArrayList<String> aRetryList, LinkedList<PermissionGroup> deniedList) {
        // A null or empty queue or state map returns false before either list is touched.
        if (groups == null || groups.isEmpty() || grantStates == null || grantStates.isEmpty()) {
            return false;
        }

        for (PermissionGroup group : groups) {
            if (group.permissions == null || group.permissions.length <= 0) {
                continue;
            }
            for (String current : group.permissions) {
                PermissionState state = grantStates.get(current);
                if (state != null) {
                    switch (state) {
                        // Plain denials count only for retry; they alone never cause the dialog.
                        case DENIED:
                            aRetryList.add(current);
                            break;
                        case NEVER_REQUEST:
                            aRetryList.add(current);
                            // Removing before adding keeps one entry per group. Several hits
                            // inside one group leave it in place at the end, so the order follows
                            // the groups' order in the queue.
                            deniedList.remove(group);
                            deniedList.add(group);
                            break;
                    }
                }
            }
        }
        // True exactly when some group holds a permanently denied permission; this is what decides
        // whether the settings dialog is shown.
        return !deniedList.isEmpty();
    }
}

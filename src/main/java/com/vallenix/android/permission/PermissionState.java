package com.vallenix.android.permission;

/** What a permission request left for one permission. */
public enum PermissionState {
    GRANTED,
    DENIED,
    /** Denied with "don't ask again": only the system settings can grant it now. */
    NEVER_REQUEST
}

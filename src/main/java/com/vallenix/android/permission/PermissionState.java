package com.vallenix.android.permission;

/** What a permission request ended in, per permission. */
public enum PermissionState {
    GRANTED,
    DENIED,
    /** Denied with "don't ask again": only the settings page can grant it now. */
    NEVER_REQUEST
}

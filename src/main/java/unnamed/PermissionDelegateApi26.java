package unnamed;

/** The permission checks of API level 26 and up; the permissions of this app need no more than its parent's. */
public class PermissionDelegateApi26 extends PermissionDelegateApi23 {
}

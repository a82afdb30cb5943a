package unnamed;

/** The permission checks of API level 23 and up; the permissions of this app need no more than its parent's. */
public class PermissionDelegateApi23 extends PermissionDelegate {
}

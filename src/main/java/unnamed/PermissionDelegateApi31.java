package unnamed;

/** The permission checks of API level 31 and up; the permissions of this app need no more than its parent's. */
public class PermissionDelegateApi31 extends PermissionDelegateApi30 {
}

package unnamed;

/** The permission checks of API level 28 and up; the permissions of this app need no more than its parent's. */
public class BasePermissionChecker extends PermissionDelegateApi26 {
}

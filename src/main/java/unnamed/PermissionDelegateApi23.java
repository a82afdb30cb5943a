package unnamed;

/**
 * PermissionChecker's delegate for API 23 and up: the checks of PermissionDelegate, which cover the
 * permissions this app asks for.
 */
public class PermissionDelegateApi23 extends PermissionDelegate {
}

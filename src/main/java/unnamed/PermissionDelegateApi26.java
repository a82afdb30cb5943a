package unnamed;

/**
 * PermissionChecker's delegate for API 26 and up: the checks of PermissionDelegateApi23, which cover the
 * permissions this app asks for.
 */
public class PermissionDelegateApi26 extends PermissionDelegateApi23 {
}

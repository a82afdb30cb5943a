package unnamed;

/**
 * PermissionChecker's delegate for API 26 and up: the checks of PermissionDelegateApi26, which cover the
 * permissions this app asks for.
 */
public class BasePermissionChecker extends PermissionDelegateApi26 {
}

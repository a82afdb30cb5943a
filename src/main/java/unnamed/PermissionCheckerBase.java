package unnamed;

/**
 * PermissionChecker's delegate for API 33 and up: the checks of PermissionDelegateApi31, which cover the
 * permissions this app asks for.
 */
public class PermissionCheckerBase extends PermissionDelegateApi31 {
}

package unnamed;

/**
 * PermissionChecker's delegate for API 31 and up: the checks of PermissionDelegateApi30, which cover the
 * permissions this app asks for.
 */
public class PermissionDelegateApi31 extends PermissionDelegateApi30 {
}

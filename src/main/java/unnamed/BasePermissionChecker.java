package unnamed;

/** Permission checks on API 28 and up: those of PermissionDelegateApi26 hold. */
public class BasePermissionChecker extends PermissionDelegateApi26 {
}

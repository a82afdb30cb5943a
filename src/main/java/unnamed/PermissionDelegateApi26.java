package unnamed;

/** Permission checks on API 26 and up: those of PermissionDelegateApi23 hold. */
public class PermissionDelegateApi26 extends PermissionDelegateApi23 {
}

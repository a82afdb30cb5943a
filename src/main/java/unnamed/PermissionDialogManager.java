package unnamed;

/** The one manager of the permission dialogs of the process. */
public final class PermissionDialogManager {
    private static final PermissionDialogManager instance = new PermissionDialogManager();

    public static PermissionDialogManager getInstance() {
        return instance;
    }
}

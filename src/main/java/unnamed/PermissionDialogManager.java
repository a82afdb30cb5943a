package unnamed;

/** The one manager of the permission dialogs. */
public final class PermissionDialogManager {
    private static final PermissionDialogManager INSTANCE = new PermissionDialogManager();

    private PermissionDialogManager() {
    }

    public static PermissionDialogManager getInstance() {
        return INSTANCE;
    }
}

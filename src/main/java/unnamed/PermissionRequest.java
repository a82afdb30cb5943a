/*
 * Builds one permission request: with(context) makes a new request, each permission(...) call
 * appends a name in call order, and request hands every name to a PermissionRequester created for
 * the same context, which reports to the callback.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

/** Asks for permissions from a page's context: with(context).permission(name).request(callback). */
public final class PermissionRequest {
    public final Context context;
    public final ArrayList<String> permissions = new ArrayList<>();

    private PermissionRequest(Context context) {
        this.context = context;
    }

    public static PermissionRequest with(Context context) {
        return new PermissionRequest(context);
    }

    public PermissionRequest permission(String permission) {
        permissions.add(permission);
        return this;
    }

    public void request(PermissionCallback callback) {
        PermissionRequester requester = PermissionRequester.create(context);
        requester.addPermissionGroups(permissions.toArray(new String[0]));
        requester.start(callback);
    }
}

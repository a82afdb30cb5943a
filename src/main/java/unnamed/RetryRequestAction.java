package unnamed;

import java.util.ArrayList;

/** "Continue" past the settings dialog: the request ends with the permissions still refused. */
public final class RetryRequestAction {
    public final PermissionRequester requester;

    public RetryRequestAction(PermissionRequester requester) {
        this.requester = requester;
    }

    public void run(ArrayList<String> refused) {
        if (requester.callback != null) {
            requester.callback.onResult(refused.isEmpty());
        }
    }
}

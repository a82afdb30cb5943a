package unnamed;

import java.util.List;

/** What the settings dialog's "继续" leads to: the request ends without the refused permissions. */
public final class RetryRequestAction {
    public final PermissionRequester requester;

    public RetryRequestAction(PermissionRequester requester) {
        this.requester = requester;
    }

    public void onContinue(List<String> refused) {
        if (requester.callback != null) {
            requester.callback.onResult(refused.isEmpty());
        }
    }
}

package unnamed;

import android.content.Context;

import com.huawei.agconnect.AGConnectOptionsBuilder;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;

public final class TokenFetchThread extends Thread {

    public final Context context;

    @Override
    public final void run() {
        Context context = this.context;
        try {
            String appId = new AGConnectOptionsBuilder().build(context).getString("client/app_id");
            // The token is requested with the app id read from the AGConnect options under
            // client/app_id, and the result is handed to PushRouter (platform 3).
            PushRouter.getInstance().registerToken(context, 3, HmsInstanceId.getInstance(context).getToken(appId, "HCM"));
        } catch (ApiException e) {
            // Only ApiException is caught. Its status code is widened to long for the report call.
            long statusCode = e.getStatusCode();
            PushLog.logError(3, e.getMessage(), statusCode);
        }
    }

    public TokenFetchThread(Context context) {
        this.context = context;
    }
}

package unnamed;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.EventListener;

/**
 * Events of the HTTP DNS client's own requests: a failed lookup request is logged.
 */
public final class HttpDnsEventListener extends EventListener {
    @Override
    public void callFailed(Call call, IOException ioe) {
        AppLogger.logger.debug("httpdns request failed: " + call.request().url(), ioe);
    }
}

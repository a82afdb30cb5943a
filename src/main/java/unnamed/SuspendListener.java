package unnamed;

/**
 * Where NetworkConfig.initNetwork registers the app's ResponseHandler for suspending API calls.
 */
public final class SuspendListener {
    public static volatile ResponseHandler responseHandler;

    public static void setResponseHandler(ResponseHandler handler) {
        responseHandler = handler;
    }
}

package unnamed;

/**
 * How HttpClientFactory sets up a client: whether OkHttp itself retries a request after a failed
 * connection. The API client says no, as its RetryInterceptor retries.
 */
public final class NetworkOptions {
    public final boolean retryOnConnectionFailure;

    public NetworkOptions(boolean retryOnConnectionFailure) {
        this.retryOnConnectionFailure = retryOnConnectionFailure;
    }
}

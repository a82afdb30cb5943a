package unnamed;

/**
 * Reports the outcome of a call: onFailure with the thrown error, or onResponse with the response.
 */
public interface ResponseCallback<T> {

    void onFailure(Da<T> call, Throwable throwable);

    void onResponse(Da<T> call, k40<T> response);
}

/*
 * Cancellable, cloneable handle over an okhttp3 Request, run blocking through execute or
 * asynchronously through enqueue.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Request;

public interface Call<T> extends Cloneable {
    Request request();

    Response2<T> execute() throws IOException;

    void enqueue(ResponseCallback<T> callback);

    void cancel();

    boolean isCanceled();

    Call<T> clone();
}

/*
 * One method receives a retrofit Call's failure, the other its response.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.Response;

public interface ResponseCallback<T> {

    void onFailure(Call<T> call, Throwable throwable);

    void onResponse(Call<T> call, Response<T> response);
}

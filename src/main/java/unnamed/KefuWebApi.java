package unnamed;

import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;
import retrofit2.http.GET;

/** The customer-service screen tells the server on each resume that the user is on it. */
public interface KefuWebApi {
    @GET("common/android/v3/ke_fu/visit")
    Observable<BaseRsp<Boolean>> getResolvable();
}

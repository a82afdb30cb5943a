package unnamed;

import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The prime-lecture service: reports a lecture's share with the pictures and text that the user
 * added.
 */
public interface PrimeLectureApi {
    @POST("share/report")
    Observable<BaseRsp<Boolean>> reportShare(@Body Map<String, String> body);
}

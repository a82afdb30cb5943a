/*
 * Declares a Retrofit endpoint that uploads a photographed answer as one multipart part and
 * returns the recognition result as an RxJava Observable.
 */
package unnamed;

import com.vallenix.android.module.ocr.shenlun.ShenlunRecognitionResult;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/** Recognition of a photographed answer to one question of a course. */
public interface ShenlunOcrApi {
    /**
     * tiCourse and questionId fill the path, while exerciseId and jamId are sent as query
     * parameters.
     */
    @Multipart
    @POST("/android/{tiCourse}/ocr/question/{questionId}")
    Observable<ShenlunRecognitionResult> recognize(@Part MultipartBody.Part file,
            @Path("tiCourse") String tiCourse, @Path("questionId") long questionId,
            @Query("exerciseId") long exerciseId, @Query("jamId") long jamId);
}

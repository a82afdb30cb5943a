package unnamed;

import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The download URL of a user's study material, a PDF. */
public interface StudyMaterialApi {
    @GET("android/v3/user_study_materials/download_url")
    Observable<BaseRsp<String>> getDownloadUrl(@Query("user_study_material_id") String userStudyMaterialId);
}

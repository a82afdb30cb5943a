/*
 * Retrofit interface for the complaint endpoints. It fetches report tags for a business type,
 * requests one upload slot per image, and posts the report with its tags and a JSON payload as
 * query parameters. Each call returns an Observable of a BaseRsp wrapper.
 */
package com.vallenix.android.module.share.complain;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ComplainApi {

    @GET("/android/v3/spam/tags")
    Observable<BaseRsp<List<String>>> getSpamTags(@Query("biz_type") long bizType);

    @GET("/android/v3/spam/image_upload_urls")
    Observable<BaseRsp<List<OssUploader>>> getImageUploadUrls(
            @Query("upload_count") int count,
            @Query("biz_type") long bizType
    );

    @POST("/android/v3/spam/report")
    Observable<BaseRsp<Boolean>> reportSpam(
            @Query("biz_type") long bizType,
            @Query("biz_id") String bizId,
            @Query("tags") String tags,
            @Query("payload") String payload
    );

    /**
     * Element type of the getImageUploadUrls response list, built from the response body.
     */
    class OssUploader extends BaseData {
        public String resourceId;
        public String resourceUploadUrl;
    }
}

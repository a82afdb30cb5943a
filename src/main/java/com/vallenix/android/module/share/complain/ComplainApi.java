package com.vallenix.android.module.share.complain;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import unnamed.Get;
import unnamed.Param;
import unnamed.Post;
import unnamed.Resolvable;

/**
 * Report endpoints; each one is keyed by biz_type.
 */
public interface ComplainApi {

    @Get("/android/v3/spam/tags")
    Resolvable<BaseRsp<List<String>>> getSpamTags(@Param("biz_type") long bizType);

    /**
     * Called with upload_count equal to the number of picked images.
     */
    @Get("/android/v3/spam/image_upload_urls")
    Resolvable<BaseRsp<List<OssUploader>>> getImageUploadUrls(
            @Param("upload_count") int count,
            @Param("biz_type") long bizType
    );

    /**
     * tags is a comma-joined string, and payload is the JSON of a ComplainPayLoad holding the
     * comment and image ids.
     */
    @Post("/android/v3/spam/report")
    Resolvable<BaseRsp<Boolean>> reportSpam(
            @Param("biz_type") long bizType,
            @Param("biz_id") String bizId,
            @Param("tags") String tags,
            @Param("payload") String payload
    );

    class OssUploader extends BaseData {
        public String resourceId;
        public String resourceUploadUrl;
    }
}

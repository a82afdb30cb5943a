/*
 * Declares the Retrofit endpoint that posts one answer-sheet photo as a multipart part and returns
 * an observable response wrapping the recognition result.
 */
package com.vallenix.android.module.ocr.answersheet;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.Map;

import okhttp3.MultipartBody;

import io.reactivex.Observable;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface AlgoApi {

    /**
     * Serializable so the router can put the whole result into an Intent extra for its caller.
     */
    class OcrResult extends BaseData implements java.io.Serializable {
        public Map<String, int[]> answers;
        public boolean success;
        public String message;
    }

    /**
     * 对单张试卷拍照识答案
     *
     * @param file Multipart.Part 图片jpg文件
     * @return BaseRsp 可能失败
     */
    @Multipart
    @POST("/android/answer_sheet_ocr")
    Observable<BaseRsp<OcrResult>> uploadAnswerSheet(@Part MultipartBody.Part
                                                     file);

}

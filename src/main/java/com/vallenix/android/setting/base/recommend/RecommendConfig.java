package com.vallenix.android.setting.base.recommend;

import com.vallenix.android.common.data.BaseData;

import com.squareup.moshi.Json;

/**
 * The server JSON uses the allow-prefixed keys, and the Java field names are shorter aliases.
 */
public class RecommendConfig extends BaseData {
    @Json(name = "allowCommunityRecommend")
    public boolean community;
    @Json(name = "allowDiscountRecommend")
    public boolean discount;
    @Json(name = "allowLectureRecommend")
    public boolean lecture;
    @Json(name = "allowNotify")
    public boolean notify;
}

package com.vallenix.android.setting.base.recommend;

import com.vallenix.android.common.data.BaseData;

import unnamed.JsonKey;

/**
 * The server JSON uses the allow-prefixed keys, and the Java field names are shorter aliases.
 */
public class RecommendConfig extends BaseData {
    @JsonKey(name = "allowCommunityRecommend")
    public boolean community;
    @JsonKey(name = "allowDiscountRecommend")
    public boolean discount;
    @JsonKey(name = "allowLectureRecommend")
    public boolean lecture;
    @JsonKey(name = "allowNotify")
    public boolean notify;
}

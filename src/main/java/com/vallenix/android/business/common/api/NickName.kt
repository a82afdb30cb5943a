package com.vallenix.android.business.common.api

import unnamed.JsonModel

/**
 * NickNameJsonAdapter builds this type and uses an empty string when nickName is missing.
 */
@JsonModel(generateAdapter = true)
data class NickName(val nickName: String)

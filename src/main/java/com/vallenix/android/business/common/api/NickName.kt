/*
 * Holds a single nick name string, which Moshi reads and writes through a generated adapter.
 */
package com.vallenix.android.business.common.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NickName(val nickName: String)

/*
 * Reads and writes UserInfo as a JSON object with Moshi. fromJson walks the object's names and
 * matches each against a fixed name list. It fills local variables that start at 0 or an empty
 * string, so absent fields keep those defaults. toJson writes all seven fields in declaration
 * order.
 */
package com.vallenix.android.wuniu.common.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserInfoJsonAdapter(moshi: Moshi): JsonAdapter<UserInfo>() {
  /**
   * selectName returns a name's index in this list or -1, so the order here must match the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("userId",
      "createTime",
      "status",
      "nickname",
      "changingNickName",
      "avatar",
      "changingAvatar")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
      emptySet(),
      "userId")

  /**
   * This single String adapter serves all five string fields, not only createTime.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(),
      "createTime")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
      emptySet(),
      "status")

  /**
   * A capacity of 30 equals the length of the finished text GeneratedJsonAdapter(UserInfo): 21 + 8
   * + 1.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("UserInfo").append(')') }

  override fun fromJson(reader: JsonReader): UserInfo {
    var _reader = reader
    var userId: Long = 0L
    var createTime: String = ""
    var status: Int = 0
    var nickname: String = ""
    var changingNickName: String = ""
    var avatar: String = ""
    var changingAvatar: String = ""
    _reader.beginObject();
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        0 -> 
            userId = longAdapter.fromJson(_reader) ?: userId
        1 -> 
            createTime = stringAdapter.fromJson(_reader) ?: createTime
        2 -> 
            status = intAdapter.fromJson(_reader) ?: status
        3 -> 
            nickname = stringAdapter.fromJson(_reader) ?: nickname
        4 -> 
            changingNickName = stringAdapter.fromJson(_reader) ?: changingNickName
        5 -> 
            avatar = stringAdapter.fromJson(_reader) ?: avatar
        6 -> 
            changingAvatar = stringAdapter.fromJson(_reader) ?: changingAvatar
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          // The value after the skipped name must be consumed too, or the loop would next read it
          // as a name. For example, {"userId":7,"role":"x"} skips role and yields userId 7, status
          // 0 and empty strings.
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    return UserInfo(
        userId = userId,
        createTime = createTime,
        status = status,
        nickname = nickname,
        changingNickName = changingNickName,
        avatar = avatar,
        changingAvatar = changingAvatar
    )
  }

  override fun toJson(writer: JsonWriter, value_: UserInfo?) {
    // Writing null needs this adapter wrapped with nullSafe(); a bare call with null throws here.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("userId")
    this.longAdapter.toJson(writer, value_.userId)
    writer.name("createTime")
    this.stringAdapter.toJson(writer, value_.createTime)
    writer.name("status")
    this.intAdapter.toJson(writer, value_.status)
    writer.name("nickname")
    this.stringAdapter.toJson(writer, value_.nickname)
    writer.name("changingNickName")
    this.stringAdapter.toJson(writer, value_.changingNickName)
    writer.name("avatar")
    this.stringAdapter.toJson(writer, value_.avatar)
    writer.name("changingAvatar")
    this.stringAdapter.toJson(writer, value_.changingAvatar)
    writer.endObject()
  }
}

/*
 * Reads and writes User as a JSON object through Moshi, by the same scheme as the UserInfo
 * adapter. Names map by index to three fields, unknown names are skipped, and missing ones stay 0
 * or empty. toJson writes all three fields.
 */
package com.vallenix.android.wuniu.common.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserJsonAdapter(moshi: Moshi): JsonAdapter<User>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("userId",
      "nickname",
      "avatar")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
      emptySet(),
      "userId")

  /**
   * One String adapter covers both nickname and avatar.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(),
      "nickname")

  /**
   * 26 is the length of GeneratedJsonAdapter(User): 21 + 4 + 1.
   */
  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("User").append(')') }

  override fun fromJson(reader: JsonReader): User {
    var _reader = reader
    var userId: Long = 0L
    var nickname: String = ""
    var avatar: String = ""
    _reader.beginObject();
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        0 -> 
            userId = longAdapter.fromJson(_reader) ?: userId
        1 -> 
            nickname = stringAdapter.fromJson(_reader) ?: nickname
        2 -> 
            avatar = stringAdapter.fromJson(_reader) ?: avatar
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    return User(
        userId = userId,
        nickname = nickname,
        avatar = avatar
    )
  }

  override fun toJson(writer: JsonWriter, user: User?) {
    // Null input throws, so callers that may pass null must use nullSafe().
    if (user == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("userId")
    this.longAdapter.toJson(writer, user.userId)
    writer.name("nickname")
    this.stringAdapter.toJson(writer, user.nickname)
    writer.name("avatar")
    this.stringAdapter.toJson(writer, user.avatar)
    writer.endObject()
  }
}

/*
 * Carries a fuller user record, including status, creation time and the pending nickname and
 * avatar, through a Parcel or JSON, and can cut itself down to a User. Parcel writes and reads
 * follow one fixed field order.
 */
package com.vallenix.android.wuniu.common.user

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserInfo(
    val userId: Long,
    val createTime: String,
    val status: Int,

    val nickname: String,
    val changingNickName: String,
    val avatar: String,
    val changingAvatar: String,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<UserInfo> {
        override fun createFromParcel(parcel: Parcel): UserInfo {
            // The order must mirror writeToParcel: a long, a string, an int, then four strings.
            // Any shift would load values into the wrong fields.
            return UserInfo(
                parcel.readLong(),
                parcel.readString() as String,
                parcel.readInt(),
                parcel.readString() as String,
                parcel.readString() as String,
                parcel.readString() as String,
                parcel.readString() as String
            )
        }

        override fun newArray(size: Int): Array<UserInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(userId)
        out.writeString(createTime)
        out.writeInt(status)
        out.writeString(nickname)
        out.writeString(changingNickName)
        out.writeString(avatar)
        out.writeString(changingAvatar)
    }

    /**
     * Keeps only the id, nickname and avatar; status, createTime and both changing fields are
     * dropped.
     */
    fun toUser(): User {
        return User(userId, nickname, avatar)
    }
}

/*
 * Holds a user's id, nickname and avatar so they can cross an Android Parcel or go through JSON
 * with the Moshi adapter.
 */
package com.vallenix.android.wuniu.common.user

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class User(
    val userId: Long,
    val nickname: String,
    val avatar: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            // Reads fields in the exact order writeToParcel writes them; a null string read here
            // fails the cast and throws.
            return User(
                parcel.readLong(),
                parcel.readString() as String,
                parcel.readString() as String
            )
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(userId)
        out.writeString(nickname)
        out.writeString(avatar)
    }
}

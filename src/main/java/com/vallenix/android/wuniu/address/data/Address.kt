/*
 * Holds a contact name, phone number and a province/city/county/street address, plus a default
 * flag, and carries it through Android parcels and Moshi JSON. writeToParcel and CREATOR must use
 * the same field order: id, the six strings, then the flag as an int. hasChange, isComplete and
 * isValid look only at the six text fields, never at id or defaultAddress.
 */
package com.vallenix.android.wuniu.address.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Address(
    val id: Long,
    var name: String,
    var phone: String,
    var province: String,
    var city: String,
    var county: String,
    var address: String,
    var defaultAddress: Boolean
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Address> {

            // The !! on each readString throws NullPointerException if the parcel holds a null
            // string at that position.
            override fun createFromParcel(parcel: Parcel): Address =
                Address(
                    id = parcel.readLong(),
                    name = parcel.readString()!!,
                    phone = parcel.readString()!!,
                    province = parcel.readString()!!,
                    city = parcel.readString()!!,
                    county = parcel.readString()!!,
                    address = parcel.readString()!!,
                    defaultAddress = parcel.readInt() != 0
                )

            override fun newArray(size: Int): Array<Address?> = arrayOfNulls(size)
        }
    }

    fun hasChange(old: Address?): Boolean {
        // A missing previous value always counts as changed.
        old ?: return true

        return !(
            name == old.name
                && phone == old.phone
                && province == old.province
                && city == old.city
                && county == old.county
                && address == old.address
            )
    }

    /**
     * isBlank treats whitespace-only text as empty, so a name of "  " makes the address
     * incomplete.
     */
    fun isComplete() =
        !name.isBlank()
            && !phone.isBlank()
            && !province.isBlank()
            && !city.isBlank()
            && !county.isBlank()
            && !address.isBlank()

    fun isValid(): Boolean {
        // 11-digit mobile number starting with 1[3-9]
        val isPhoneValid = phone.matches(Regex("^1[3-9]\\d{9}$"))
        // For example, "13812345678" passes, while "12812345678" fails because its second digit is
        // below 3.
        return isComplete() && isPhoneValid
    }

    /**
     * Leaves out id and defaultAddress, and returns a mutable map so callers can add more keys.
     */
    fun toMap() = mutableMapOf(
        "name" to name,
        "phone" to phone,
        "province" to province,
        "city" to city,
        "county" to county,
        "address" to address
    )

    /**
     * The parts are joined with no separator, so "A", "B" and "C" give "ABC".
     */
    val areaString: String get() = "$province$city$county"

    /**
     * The var fields of the returned instance can be edited without touching this one.
     */
    fun copy(): Address = Address(id, name, phone, province, city, county, address, defaultAddress)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeLong(id)
            writeString(name)
            writeString(phone)
            writeString(province)
            writeString(city)
            writeString(county)
            writeString(address)
            // Stored as 1 or 0 so that createFromParcel can read it back with readInt() != 0.
            writeInt(if (defaultAddress) 1 else 0)
        }
    }

}

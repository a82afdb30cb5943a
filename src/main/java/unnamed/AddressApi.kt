package unnamed

import com.vallenix.android.common.FbAppConfig
import com.vallenix.android.retrofit.data.BaseRsp
import com.vallenix.android.wuniu.address.data.Address
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The user's delivery addresses (the points mall ships to them). The form fields are those of
 * Address.toMap: name, phone, province, city, county, address.
 */
@JvmSuppressWildcards
interface AddressApi {

    @GET("user_addresses")
    fun listAddresses(): Call<BaseRsp<List<Address>>>

    @FormUrlEncoded
    @POST("user_addresses")
    fun addAddress(@FieldMap fields: Map<String, String>): Call<BaseRsp<Address>>

    @FormUrlEncoded
    @POST("user_addresses/{id}/update")
    fun updateAddress(@Path("id") id: Long, @FieldMap fields: Map<String, String>): Call<BaseRsp<Boolean>>

    @POST("user_addresses/{id}/default")
    fun setDefaultAddress(@Path("id") id: Long): Call<BaseRsp<Boolean>>

    @POST("user_addresses/{id}/delete")
    fun deleteAddress(@Path("id") id: Long): Call<BaseRsp<Boolean>>

    /**
     * The companion delegates to the Retrofit proxy, so callers use AddressApi.addAddress(...) or
     * AddressApi.instance. Dev builds use plain http.
     */
    companion object : AddressApi by RetrofitClient.getInstance(0).create(
        AddressApi::class.java,
        (if (FbAppConfig.config.isDev) "http://" else "https://") + "keapi." + AppConstants.domain + "/common/android/v3/"
    ) {
        val instance: AddressApi get() = this
    }
}

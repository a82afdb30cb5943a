/*
 * Retrofit interface for district data: getPullUrl is a relative GET, and getDistricts sends its
 * request to whatever full URL the caller passes through @Url. DefaultDistrictApi implements the
 * interface by passing each call to a Retrofit proxy made from RetrofitClient.getInstance(0). Each
 * companion object exposes one shared DefaultDistrictApi.
 */
package unnamed

import com.vallenix.android.common.FbAppConfig
import com.vallenix.android.retrofit.data.BaseRsp
import com.vallenix.android.wuniu.address.data.District
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Url

@JvmSuppressWildcards
interface DistrictApi {

    @Headers("Cache-Control:max-stale=60")
    @GET("district/pullurl")
    fun getPullUrl(): Call<BaseRsp<String?>?>

    @GET
    fun getDistricts(@Url url: String): Call<BaseRsp<List<District>?>?>

    class DefaultDistrictApi : DistrictApi {
        // The scheme is http only when FbAppConfig reports a dev config, otherwise https. The
        // proxy is created once, when this instance is constructed.
        val api: DistrictApi =
            RetrofitClient.getInstance(0).create(
                DistrictApi::class.java,
                (if (!FbAppConfig.config.isDev()) "https://" else "http://") + "keapi." + AppConstants.domain + "/common/android/v3/"
            ) as DistrictApi

        // max-stale=60 lets a cached response be used for up to 60 seconds after it goes stale.
        @Headers("Cache-Control:max-stale=60")
        @GET("district/pullurl")
        override fun getPullUrl(): Call<BaseRsp<String?>?> = api.getPullUrl()

        @GET
        override fun getDistricts(@Url url: String): Call<BaseRsp<List<District>?>?> =
            api.getDistricts(url)

        companion object {
            @JvmField
            val DEFAULT: DefaultDistrictApi = DefaultDistrictApi()
        }
    }

    companion object {
        val INSTANCE: DefaultDistrictApi get() = DefaultDistrictApi.DEFAULT
    }
}

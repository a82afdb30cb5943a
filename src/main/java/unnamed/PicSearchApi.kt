/*
 * Retrofit endpoint posting a raw request body, completing with no response content.
 */
package unnamed

import io.reactivex.Completable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface PicSearchApi {

    @POST("/android/picSearch/storeOriginImg")
    fun storeOriginImage(@Body body: RequestBody): Completable
}

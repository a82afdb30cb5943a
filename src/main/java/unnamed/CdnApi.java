package unnamed;

import com.vallenix.android.business.tiku.common.logic.CdnConfig;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;
import retrofit2.http.GET;

/**
 * The CDN config: the host lists for question pages, images, formula images and shares.
 * Served next to the remote config, under the ke host's "/android/v3/".
 */
public interface CdnApi {

    CdnApi instance = RetrofitClient.getInstance(2).create(CdnApi.class, ApiHosts.getBaseUrl() + "/android/v3/");

    @GET("cdn/config")
    Observable<BaseRsp<CdnConfig>> getCdnConfig();
}

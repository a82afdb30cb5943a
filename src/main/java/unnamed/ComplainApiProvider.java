package unnamed;

import com.vallenix.android.module.share.complain.ComplainApi;

/** The report endpoints, on the app's API host; their paths are root-relative. */
public final class ComplainApiProvider {
    private ComplainApiProvider() {
    }

    public static ComplainApi getApi() {
        return RetrofitClient.getInstance(0).create(ComplainApi.class, CdnPrefixes.getPrefix() + ApiHosts.getApiHost() + "/");
    }
}

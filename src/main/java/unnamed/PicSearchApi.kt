package unnamed

import okhttp3.RequestBody

interface PicSearchApi {

    /**
     * The leading slash makes this path resolve from the host root, not from a base path.
     */
    @eT("/android/picSearch/storeOriginImg")
    fun storeOriginImage(@M8 body: RequestBody): OriginImageResult;
}

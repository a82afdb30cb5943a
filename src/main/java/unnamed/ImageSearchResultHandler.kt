/*
 * Handles the picker's activity result. On RESULT_OK with an Intent that carries a non-empty
 * "pic_path" extra, it opens "/question/search" with that path as the image parameter and calls
 * afterSearch from the open callback.
 */
package unnamed

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.vallenix.android.common.activity.FbActivity

/** Starts a question search with the picture path returned by the picker. */
class ImageSearchResultHandler(
    val activity: FbActivity,
    val afterSearch: () -> Unit
) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        // The cast throws if the result is not an ActivityResult.
        result as ActivityResult
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            val data = result.data!!
            val picPath = data.getStringExtra("pic_path")
            if (StringUtils.isNotEmpty(picPath)) {
                activity.pageHelper.open(activity, UrlRequest.Builder()
                        .apply {
                            url = "/question/search"
                            params["image"] = picPath
                        }.build()) { afterSearch.invoke() }
            }
        }
    }
}

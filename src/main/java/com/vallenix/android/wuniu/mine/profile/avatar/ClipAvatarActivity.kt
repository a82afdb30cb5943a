/*
 * Shows the picked image for clipping and uploads the clipped avatar. showClipImage loads imageUri
 * into the zoom view and wires the confirm button. uploadAvatar sends the bitmap it is given as a
 * multipart avatar part built on AvatarRequestBody. On success it returns a 70dp-high copy of
 * clippedBitmap as the result. imageUri survives recreation through the saved instance state.
 */
package com.vallenix.android.wuniu.mine.profile.avatar

import unnamed.CoroutineConfig
import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import androidx.core.graphics.scale
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.vallenix.android.base.activity.BaseActivity
import com.vallenix.android.retrofit.extension.awaitBody
import com.vallenix.android.router.annotation.RequestParam
import com.vallenix.android.router.annotation.Route
import com.vallenix.android.viewbinding.ViewBinding
import com.vallenix.android.wuniu.common.user.UserApi
import com.vallenix.android.wuniu.mine.databinding.WuniuProfileAvatarActivityBinding
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import unnamed.StatusBarUtils
import unnamed.ToastUtils2

@Route(value = ["/user/edit/avatar/clip"])
class ClipAvatarActivity : BaseActivity() {

    @Suppress("unused")
    @ViewBinding
    private lateinit var binding: WuniuProfileAvatarActivityBinding

    /**
     * startAvatarClip passes the picked image under this name.
     */
    @Suppress("unused")
    @RequestParam
    private var imageUri: String? = null

    /**
     * uploadAvatar reads it with !! after a successful upload, so it must be set before then.
     */
    @JvmField
    var clippedBitmap: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.apply {
            StatusBarUtils.immerse(window)
            // statusBarColor only takes effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
            // FLAG_TRANSLUCENT_STATUS cleared, hence both calls before it.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            statusBarColor = Color.TRANSPARENT
            StatusBarUtils.setLightStatusBar(window, false)
        }
        showClipImage()
    }

    /**
     * Runs after onCreate, so on recreation the image loads a second time, with the saved uri
     * replacing the routed one.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        imageUri = savedInstanceState.getString("saved_uri")
        showClipImage()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("saved_uri", imageUri)
    }

    fun showClipImage() {
        val url = imageUri
        // With no uri the confirm button gets no listener, so the page only shows the toast.
        if (url.isNullOrBlank()) {
            ToastUtils2.show("加载失败")
            return
        }
        val imageView = binding.zoomImage
        val requestManager = Glide.with(imageView)
        val uri = Uri.parse(url)
        val drawableRequest = requestManager.asDrawable()
        var requestBuilder = drawableRequest.load(uri)
        // android.resource uris get the builder's resource-specific options (Glide's load(Uri)
        // applies them); every other scheme loads as is.
        if (uri != null && ContentResolver.SCHEME_ANDROID_RESOURCE == uri.scheme) {
            requestBuilder = drawableRequest.load(uri)
        }
        requestBuilder.into(imageView)
        binding.confirm.setOnClickListener(AvatarClipClickListener(this, binding))
    }

    fun uploadAvatar(avatar: Bitmap?) {
        // The completion handler attached to this job dismisses the loading dialog whether the job
        // finished, failed or was cancelled.
        lifecycleScope.launch(CoroutineConfig.handler) {
            // Any throwable from the request becomes null and is reported with the same generic
            // toast.
            val result = try {
                UserApi.INSTANCE.updateAvatar(
                    MultipartBody.Part.createFormData("avatar", "avatar", AvatarRequestBody(avatar))
                ).awaitBody()
            } catch (e: Throwable) {
                null
            }
            if (result == null) {
                ToastUtils2.show("上传失败请稍后重试")
                return@launch
            }
            // The server message is shown for success and failure alike; only success sets a
            // result and finishes.
            ToastUtils2.show(result.msg)
            if (result.isSuccess) {
                val dataIntent = Intent()
                val height = clippedBitmap!!.height
                val width = clippedBitmap!!.width
                // Scales to a height of 70dp while keeping the aspect ratio. Example: 300 wide by
                // 200 high at density 3 gives targetHeight 210 and width 210 * 300 / 200 = 315.
                val targetHeight = (70 * resources.displayMetrics.density).toInt()
                val scale = (targetHeight * width).toDouble() / height
                val scaleBitmap = clippedBitmap!!.scale(scale.toInt(), targetHeight, true)

                dataIntent.putExtra("clip.avatar", scaleBitmap)
                setResult(Activity.RESULT_OK, dataIntent)
                finish()
            }
        }.invokeOnCompletion(UploadErrorHandler(this))
    }

    companion object {

        const val DEFAULT_CODE = 0
    }
}

/*
 * Loads a bitmap drawable by an asset-style name. If the name is listed in the dynamic file
 * config, the file comes through the download manager; otherwise it comes from the app's assets.
 * Every opened stream ends in resizeBitmap. That method decodes on Schedulers.io(), scales the
 * bitmap down by the density implied by its drawable-*dpi folder prefix, and hands the result to
 * DrawableObserver on the main thread. The two view helpers wrap loadDrawable and skip the update
 * once the lifecycle owner is destroyed.
 */
package com.vallenix.android.lib.dynamic.res.loader

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import androidx.annotation.Keep
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.Utils
import com.vallenix.android.lib.dynamic.res.DynamicResLogger
import com.vallenix.android.lib.dynamic.res.base.DynamicResConfig
import com.vallenix.android.lib.dynamic.res.base.data.DynamicFile
import com.vallenix.android.lib.dynamic.res.download.DownloadManager
import io.reactivex.SingleOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.single.SingleCreate
import io.reactivex.schedulers.Schedulers
import java.io.InputStream
import java.util.function.Consumer
import kotlin.math.roundToInt

/**
 * 如果要使用这个类，需要在混淆配置文件中添加
 * # 如果使用到动态DrawableLoader，需要加上这个配置
 * -keep class com.vallenix.android.lib.dynamic.res.loader.DynamicDrawableLoader{*;}
 */
@Keep
object DynamicDrawableLoader {

    /**
     * Maps the folder prefix to the scale factor Android uses for that bucket. Matching is by
     * exact prefix, so names such as "drawable-xhdpi-v21/" or "drawable/" fall through to 1. The
     * check order does not matter, because no prefix starts with another.
     */
    private fun getDensity(assetName: String): Float {
        var density = 1f
        if (assetName.startsWith("drawable-hdpi/")) {
            density = 1.5f
        } else if (assetName.startsWith("drawable-xhdpi/")) {
            density = 2f
        } else if (assetName.startsWith("drawable-xxhdpi/")) {
            density = 3f
        } else if (assetName.startsWith("drawable-xxxhdpi/")) {
            density = 4f
        }
        return density
    }

    /**
     * The opened stream is handed to resizeBitmap, which closes it after decoding. An asset that
     * cannot be opened, such as a missing file, is caught here. That error reaches onError
     * synchronously on the calling thread, not on the main thread.
     */
    private fun loadAssetDrawable(assetName: String, onSuccess: Consumer<BitmapDrawable>? = null, onError: Consumer<Throwable>? = null) {
        val res = Utils.getApp().resources
        try {
            val inputStream = res.assets.open(assetName)
            resizeBitmap(assetName, inputStream, onSuccess, onError)
        } catch (e: Exception) {
            onError?.accept(e)
            DynamicResLogger.logError(assetName, e)
        }
    }

    /**
     * 通过文件名，动态加载远程的 PNG、 JPEG、 WEBP 、GIF 格式的图片。
     *
     * 远程加载的文件类型必须为上述支持的格式，否则加载会出错。
     *
     * 图片虽然支持了远程加载，但使用上与原来从 drawable、assets 目录下加载的图片无区别。
     * 图片会按 assetName 所在的 drawable-*dpi 目录对应的 density 缩放，其他目录下的图片 density 为 1，即为实际图片的像素。
     *
     * @param assetName 为 drawable 目录下的文件名，比如在 res 目录有 drawable-xhdpi 目录图片 image.png ， assetName 应为 `drawable-xhdpi/image.png`
     *
     * 此方法为异步调用，不会卡 UI 线程
     *
     * @param onSuccess 为图片加载成功的回调，在 UI 线程回调
     * @param onError 为图片加载出错的回调，在 UI 线程回调
     */
    @JvmStatic
    @JvmOverloads
    fun loadDrawable(ci: LifecycleOwner?, assetName: String, onSuccess: Consumer<BitmapDrawable>? = null, onError: Consumer<Throwable>? = null) {
        DynamicResLogger.log("DynamicFile loadDrawable $assetName")
        // Lookup is by exact name against the configured dynamic files, and the first match wins.
        // Any name not listed is treated as a bundled asset.
        val fileInfo = DynamicResConfig.dynamicFiles.files.find { it.name == assetName }

        if (fileInfo == null) {
            loadAssetDrawable(assetName, onSuccess, onError)
        } else {
            loadRemoteDrawable(ci, fileInfo, onSuccess, onError)
        }
    }

    private fun loadRemoteDrawable(ci: LifecycleOwner?, fileInfo: DynamicFile, onSuccess: Consumer<BitmapDrawable>? = null, onError: Consumer<Throwable>? = null) {
        // The start time travels into the callback so the result log records when this request
        // began.
        val s = System.currentTimeMillis()

        DownloadManager.getInstance(ci).loadFile(fileInfo, RemoteDrawableCallback(s, onSuccess, onError, fileInfo))
    }

    internal fun resizeBitmap(assetName: String, inputStream: InputStream, onSuccess: Consumer<BitmapDrawable>? = null, onError: Consumer<Throwable>? = null) {
        SingleCreate(SingleOnSubscribe<BitmapDrawable> { emitter ->
            // 在 I/O 线程解码图片，并按 drawable 目录对应的 density 缩放
            try {
                // `use` closes the stream whether or not decoding throws, so callers hand
                // ownership of the stream to this method.
                val bitmap = inputStream.use { BitmapFactory.decodeStream(it) }
                val density = getDensity(assetName)
                // Density 1 covers any folder other than the four dpi buckets, and keeps the
                // decoded pixels unchanged.
                if (density <= 1) {
                    val drawable = BitmapDrawable(bitmap)
                    emitter.onSuccess(drawable)
                } else {
                    // Example: a 300x150 image under drawable-xxhdpi/ has density 3 and becomes
                    // 100x50. Sizes round to the nearest pixel, so 100 px under drawable-hdpi/
                    // gives 100 / 1.5 = 66.67, which rounds to 67.
                    val width = (bitmap.width / density).roundToInt()
                    val height = (bitmap.height / density).roundToInt()
                    val matrix = Matrix()
                    // The factors are recomputed from the rounded sizes so the output matches
                    // them, e.g. 67 / 100 = 0.67 rather than 1 / 1.5.
                    matrix.postScale(width / bitmap.width.toFloat(), height / bitmap.height.toFloat())
                    // The final true turns on filtering, so the downscale is smoothed instead of
                    // sampled nearest-neighbour.
                    val resizeBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                    val drawable = BitmapDrawable(resizeBitmap)
                    emitter.onSuccess(drawable)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Any exception in decoding or scaling reaches the error consumer on the main
                // thread through observeOn.
                emitter.onError(e)
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(DrawableObserver(onError, onSuccess))
    }

    /**
     * 通过文件名，动态加载远程的 PNG、 JPEG、 WEBP 、GIF 格式的图片。具体的规则与 [loadDrawable] 一致。
     * @param view 为需要设置背景图片的view
     * 此方法为异步调用，不会卡 UI 线程
     */
    @JvmStatic
    fun setBackground(ci: LifecycleOwner?, view: View, assetName: String) {
        // The success consumer assigns the drawable only while the owner is not destroyed. With a
        // null owner the state is null, the check passes, and the view is always updated. Errors
        // are dropped because no error consumer is passed.
        loadDrawable(ci, assetName, Consumer { bitmapDrawable ->
            if (ci?.lifecycle?.currentState != Lifecycle.State.DESTROYED) {
                view.background = bitmapDrawable
            }
        }, null)
    }

    /**
     * 通过文件名，动态加载远程的 PNG、 JPEG、 WEBP 、GIF 格式的图片。具体的规则与 [loadDrawable] 一致。
     * @param iv 为需要设置图片的 ImageView
     * 此方法为异步调用，不会卡 UI 线程
     */
    @JvmStatic
    fun setImageDrawable(ci: LifecycleOwner?, iv: ImageView, assetName: String) {
        loadDrawable(ci, assetName, Consumer { bitmapDrawable ->
            if (ci?.lifecycle?.currentState != Lifecycle.State.DESTROYED) {
                // Only the bitmap is passed, so the ImageView builds its own drawable from it
                // instead of using bitmapDrawable.
                iv.setImageBitmap(bitmapDrawable.bitmap)
            }
        }, null)
    }
}

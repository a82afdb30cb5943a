/*
 * Parse callback that hands a parsed animation to a weakly held SVGAImageView and does nothing
 * once that view has been collected.
 */
package com.vallenix.android.lib.dynamic.res.loader

import com.blankj.utilcode.util.ReflectUtils
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.lang.ref.WeakReference

internal class SvgaViewCallback(
    val viewRef: WeakReference<SVGAImageView>
) : SVGAParser.c {

    override fun a(videoItem: SVGAVideoEntity) {
        viewRef.get()?.let {
            // 通过反射把解析结果交给 view，失败时忽略
            try {
                ReflectUtils.reflect(it).method("setVideoItem", videoItem)
            } catch (ignore: Exception) {
            }
        }
    }

    /**
     * Errors are ignored here, and the view is left untouched.
     */
    override fun onError() {
    }
}

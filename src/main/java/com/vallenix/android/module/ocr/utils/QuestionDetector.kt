/*
 * Finds the question region in a photo with a TensorFlow Lite model. The model file is
 * memory-mapped into an Interpreter on first use. detect letterboxes the bitmap to 640×640, feeds
 * it as normalised RGB floats and reads 8400 candidate boxes. Candidates scoring at least 0.5 are
 * thinned by a greedy overlap pass. Among the rest, the box whose centre is vertically closest to
 * the image centre wins, as long as its score is not more than 0.1 below the last box chosen. The
 * result is mapped back to bitmap pixels and clamped. null means the model failed to load or no
 * box qualified.
 */
package com.vallenix.android.module.ocr.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.RectF
import android.os.SystemClock
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.nio.channels.FileChannel
import kotlin.math.abs
import org.tensorflow.lite.Interpreter
import unnamed.AreaComparator
import unnamed.CoroutineLauncher
import unnamed.ScoreDescComparator

class QuestionDetector(val modelPath: String) : Closeable {
    // 延迟初始化
    val interpreterDelegate: Lazy<Interpreter?> = lazy {
        val options = Interpreter.Options().apply {
            setNumThreads(4) // 可根据设备情况调整线程数
        }
        try {
            val modelFile = File(modelPath)
            // A mapped buffer stays valid after use closes the stream and its channel.
            val buffer = FileInputStream(modelFile).use { stream ->
                val channel = stream.channel
                channel
                    .map(FileChannel.MapMode.READ_ONLY, 0, modelFile.length())
            }
            Interpreter(buffer, options)
        } catch (e: Exception) {
            // 初始化失败时返回 null
            null
        }
    }

    fun detect(bitmap: Bitmap): RectF? {
        val interpreter = interpreterDelegate.value ?: return null

        // Preprocess
        val startPreprocess = SystemClock.elapsedRealtime()

        // 如果已经是640x640，可以直接使用
        val paddedBitmap = if (bitmap.width == 640 && bitmap.height == 640) {
            bitmap
        } else {
            // 等比缩放后居中绘制到 640x640 的灰色画布上
            val scale: Int
            val newW : Int
            val newH : Int
            // The longer side becomes 640 and the shorter one is scaled in proportion, using
            // integer division. E.g. 1280×720 gives newH = 720*640/1280 = 360, drawn 140px down
            // from the top.
            if (bitmap.width > bitmap.height) {
                newW = 640
                scale = bitmap.height * newW
                newH = scale / bitmap.width
            } else {
                newH = 640
                scale = bitmap.width * newH
                newW = scale / bitmap.height
            }


            val tempBitmap = Bitmap.createScaledBitmap(bitmap, newW, newH, false)

            val result = Bitmap.createBitmap(640, 640, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(result)
            // Grey 114 fills the bands left around the scaled image.
            canvas.drawColor(Color.argb(255, 114, 114, 114))
            canvas.drawBitmap(
                tempBitmap,
                ((640 - newW) / 2).toFloat(),
                ((640 - newH) / 2).toFloat(),
                null,
            )

            result
        }
        // 像素 RGB 归一化到 [0, 1]
        val height = paddedBitmap.height
        val width = paddedBitmap.width
        val channels = 3
        // Input shape is [1][height][width][3], one RGB float triple per pixel.
        val input = Array(1) {
            Array(height) {
                Array(width) { FloatArray(channels) }
            }
        }

        for (y in 0 until height) {
            for (x in 0 until width) {
                val pixel = paddedBitmap.getPixel(x, y)
                input[0][y][x][0] = Color.red(pixel) / 255f
                input[0][y][x][1] = Color.green(pixel) / 255f
                input[0][y][x][2] = Color.blue(pixel) / 255f
            }
        }
        // Output shape is [1][6][8400]: 6 values for each of 8400 candidates. Values 0–3 are read
        // as cx, cy, w and h, value 4 as the score, and value 5 is never read.
        val output = Array(1) { Array(6) { FloatArray(8400) } }
        val preprocessTime = SystemClock.elapsedRealtime() - startPreprocess
        CoroutineLauncher.logCost(preprocessTime, "preprocess")

        // Model Inference
        val startDetect = SystemClock.elapsedRealtime()
        interpreter.run(input, output)
        val detectTime = SystemClock.elapsedRealtime() - startDetect
        CoroutineLauncher.logCost(detectTime, "detect")

        // Postprocess
        val startPostprocess = SystemClock.elapsedRealtime()
        // 数据转置：[6][8400] -> [8400][6]
        val numBoxes = 8400
        val numFeatures = 6
        val featureArray = output[0]
        val pred = Array(numBoxes) { FloatArray(numFeatures) }

        for (i in 0 until numBoxes) {
            for (j in 0 until numFeatures) {
                pred[i][j] = featureArray[j][i]
            }
        }

        // 过滤低置信度结果
        val confidenceThreshold = 0.5f
        val boxes = ArrayList<Box>()
        for (i in 0 until numBoxes) {
            val row = pred[i]
            val score = row[4]
            // The threshold is inclusive, so a score of exactly 0.5 is kept.
            if (score >= confidenceThreshold) {
                boxes.add(Box(row[0], row[1], row[2], row[3], score))
            }
        }

        // NMS
        val selected = mutableListOf<Box>()
        if (boxes.isNotEmpty()) {
            // 按置信度降序排序
            boxes.sortWith(ScoreDescComparator())

            val iouThreshold = 0.1f

            // Boxes are in descending score order. A box is dropped when it overlaps any
            // already kept higher-scored box beyond the threshold, so the first box is always kept.
            for (i in boxes.indices) {
                val a = boxes[i]
                var keep = true

                for (j in selected.indices) {
                    val b = selected[j]
                    val rectA = a.toRectF()
                    val rectB = b.toRectF()

                    val left = maxOf(rectA.left, rectB.left)
                    val top = maxOf(rectA.top, rectB.top)
                    val right = minOf(rectA.right, rectB.right)
                    val bottom = minOf(rectA.bottom, rectB.bottom)
                    val width = right - left
                    val height = bottom - top

                    // 交集面积除以两框外接矩形的面积
                    val iou = if (width <= 0f || height <= 0f) {
                        0.0f
                    } else {
                        val outerWidth = maxOf(rectA.right, rectB.right) - minOf(rectA.left, rectB.left)
                        val outerHeight = maxOf(rectA.bottom, rectB.bottom) - minOf(rectA.top, rectB.top)
                        // Example: boxes (0,0,2,2) and (1,1,3,3) overlap in 1, and the rect
                        // enclosing both has area 9. The ratio is 0.111, above 0.1, so the later
                        // box is dropped.
                        width * height / (outerHeight * outerWidth)
                    }

                    if (iou > iouThreshold) {
                        keep = false
                        break
                    }
                }
                if (keep) selected.add(a)
            }
        }

        // The pick loop below compares each box with the last one it chose, so this ordering
        // decides which box wins.
        val sort = selected.sortedWith(AreaComparator())
        val postprocessTime = SystemClock.elapsedRealtime() - startPostprocess
        CoroutineLauncher.logCost(postprocessTime, "postprocess")
        if (sort != null) {
            // maxk is the score of the box chosen last (starting at 0), mink its vertical distance
            // from the bitmap centre, and rr the chosen rect.
            var maxk = 0f
            var mink = Float.MAX_VALUE
            var rr : RectF? = null

            // sort 遍历取最有可能的矩形
            sort.forEach {
                // Box values are treated as fractions of the square letterbox, so they are scaled
                // by the longer side and then shifted back by half the padding. E.g. for 1280×720,
                // hh = -280, so cy 0.5 maps to 640 - 280 = 360, the bitmap's vertical centre.
                val w = bitmap.width.coerceAtLeast(bitmap.height)
                val rectF = it.toRectF()
                rectF.set(
                    rectF.left * w,
                    rectF.top * w,
                    rectF.right * w,
                    rectF.bottom * w,
                )
                val ww = -(w - bitmap.width) / 2f
                val hh = -(w - bitmap.height) / 2f
                rectF.offset(ww, hh)
                // Clamps the rect to the bitmap, since boxes can reach into the grey bands.
                if (rectF.left < 0) {
                    rectF.left = 0f
                }
                if (rectF.top < 0) {
                    rectF.top = 0f
                }
                if (rectF.right > bitmap.width) {
                    rectF.right = bitmap.width.toFloat()
                }
                if (rectF.bottom > bitmap.height) {
                    rectF.bottom = bitmap.height.toFloat()
                }
                val k = abs(rectF.centerY() - ((bitmap.height) / 2))
                // A box replaces the current choice only if it is closer to the centre and its
                // score exceeds maxk - 0.1. E.g. after a choice scoring 0.9, a closer box scoring
                // 0.82 is taken, but one scoring 0.75 is not.
                if (k < mink) {
                    val scoreDiff = it.score - maxk
                    if(scoreDiff > -0.1f) {
                        maxk = it.score
                        mink = k
                        rr = rectF
                    }
                }
            }
            // Stays null when no box passed the filters.
            return rr
        }
        return null
    }

    /**
     * Checking isInitialized first avoids loading the model only to close it.
     */
    override fun close() {
        if (interpreterDelegate.isInitialized()) {
            interpreterDelegate.value?.close()
        }
    }

    companion object {
        /**
         * Converts centre and size to edges. E.g. cx 0.5 and w 0.2 give left 0.4 and right 0.6.
         */
        fun Box.toRectF(): RectF {
            val cx = this.cx
            val cy = this.cy
            val hw = this.w / 2f
            val hh = this.h / 2f
            return RectF(cx - hw, cy - hh, cx + hw, cy + hh)
        }
    }
    data class Box(val cx: Float, val cy: Float, val w: Float, val h: Float, val score: Float)
}

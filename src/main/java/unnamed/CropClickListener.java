/*
 * Handles the crop button click: it takes the first highlight rectangle from the crop image view,
 * maps it back through any view rotation, cuts that region out of the held bitmap, scales it to
 * the activity's size limits and writes it as a JPEG. On a successful write it returns the path to
 * the launching activity with an OK result and finishes it, and may then upload the source image
 * in the background. Both the early return and the normal end report the click to the analytics
 * helper.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.module.ocr.base.CaptureActivity;
import com.vallenix.android.module.ocr.base.CropResultCallback;
import com.vallenix.android.module.ocr.base.CropView;
import com.vallenix.android.module.ocr.base.ui.crop.HighlightView;
import com.vallenix.android.module.ocr.databinding.OcrCropViewBinding;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.internal.operators.completable.CompletableCreate;
import io.reactivex.internal.operators.completable.CompletableSubscribeOn;
import io.reactivex.internal.observers.EmptyCompletableObserver;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class CropClickListener implements View.OnClickListener
{
	public final CropView cropView;
	/**
	 * When nonzero, the highlight rect is passed with the negated value to
	 * CommonUtils.rotateHighlightRect before cropping.
	 */
	public final int rotation;
	public final RotatableBitmap bitmapHolder;
	public final CropView.CropListener callback;

	public CropClickListener(CropView cropView, int rotation, RotatableBitmap bitmapHolder, CropView.CropListener callback) {
		this.cropView = cropView;
		this.rotation = rotation;
		this.bitmapHolder = bitmapHolder;
		this.callback = callback;
	}

	@Override
	public final void onClick(View view) {
		OcrCropViewBinding binding;
		binding = cropView.binding;
		// With no highlight view nothing is cropped and only the click is tracked; otherwise only
		// the first highlight is used.
		if (!StringUtils.isEmptyList(binding.cropImageView.highlightViews)) {
			HighlightView highlightView = binding.cropImageView.highlightViews.get(0);
			RectF highlightRect = highlightView.cropRect;
			// The int casts truncate the float edges toward zero, e.g. a left edge of 10.7 becomes
			// 10.
			Rect cropRect = new Rect((int)(highlightRect.left * 1.0F), (int)(highlightRect.top * 1.0F), (int)(highlightRect.right * 1.0F), (int)(highlightRect.bottom * 1.0F));
			Bitmap bitmap = null;
			if (rotation != 0) {
				RectF tempRect = new RectF(cropRect);
				// The angle is negated, e.g. 90 becomes -90, and the rotated float rect is
				// truncated back into cropRect.
				CommonUtils.rotateHighlightRect(bitmapHolder, tempRect, -rotation);
				cropRect.set((int)tempRect.left, (int)tempRect.top, (int)tempRect.right, (int)tempRect.bottom);
			}
			int oldWidth = cropRect.width();
			int oldHeight = cropRect.height();

			try {
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				// A missing or recycled bitmap is only logged; bitmap stays null and the failure
				// toast follows.
				if (bitmapHolder.bitmap == null) {
					CoroutineLauncher.logError("bitmap is null");
				} else if (bitmapHolder.bitmap.isRecycled()) {
					CoroutineLauncher.logError("bitmap is isRecycled");
				} else {
					Bitmap originBmp = bitmapHolder.bitmap;
					Bitmap targetRotateBmp;
					// A nonzero holder rotation makes a rotated, filtered copy; otherwise the same
					// Bitmap object is used.
					if (bitmapHolder.rotation != 0) {
						targetRotateBmp = Bitmap.createBitmap(originBmp, 0, 0, originBmp.getWidth(), originBmp.getHeight(), bitmapHolder.getRotateMatrix(), true);
					} else {
						targetRotateBmp = originBmp;
					}

					CoroutineLauncher.logDebug("crop transfer before: originBmp=" + originBmp + ", targetRotateBmp=" + targetRotateBmp);

					// BitmapRegionDecoder reads encoded image data, so the whole bitmap is first
					// encoded as a quality-100 JPEG in memory and then decoded from those bytes.
					targetRotateBmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
					BitmapRegionDecoder bitmapRegionDecoder = BitmapRegionDecoder.newInstance(new ByteArrayInputStream(baos.toByteArray()), false);
					CoroutineLauncher.logDebug("crop transfer step1");
					try {
						// A rect outside the image makes decodeRegion throw
						// IllegalArgumentException, which is logged and leaves bitmap null.
						bitmap = bitmapRegionDecoder.decodeRegion(cropRect, new BitmapFactory.Options());
						CoroutineLauncher.logDebug("crop transfer over1, croppedBitmap=" + bitmap);

						if (bitmap != null && (cropRect.width() > oldWidth || cropRect.height() > oldHeight)) {
							Matrix matrix = new Matrix();
							matrix.postScale((float)oldWidth / cropRect.width(), (float)oldHeight / cropRect.height());
							bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
							CoroutineLauncher.logDebug("crop transfer over2, croppedBitmap=" + bitmap);
						}
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
						CoroutineLauncher.logException(e);
					} finally {
						// Runs even when decoding throws, so the native decoder is always
						// released.
						bitmapRegionDecoder.recycle();
					}
				}
			} catch (IOException | OutOfMemoryError e) {
				e.printStackTrace();
				if (e instanceof IOException) {
					CoroutineLauncher.logException((IOException)e);
				} else {
					CoroutineLauncher.logError("OutOfMemoryError");
				}
			}

			if (bitmap != null) {
				CropResultCallback resultCallback = (CropResultCallback)callback;
				CaptureActivity activity = resultCallback.activity;
				// Shrinks the crop to the activity's maximum width and height before it is saved.
				Bitmap resultBitmap = BitmapResizer.resize(bitmap, CaptureActivity.getMaxWidth(activity), CaptureActivity.getMaxHeight(activity));
				String path;
				// With no output path configured, the file goes into OcrPaths.imageDir and is
				// named by the current milliseconds, e.g. 12345.jpg.
				if (TextUtils.isEmpty(CaptureActivity.getOutputPath(activity))) {
					path = OcrPaths.imageDir + File.separator + System.currentTimeMillis() + ".jpg";
				} else {
					path = CaptureActivity.getOutputPath(activity);
				}

				// save the cropped image as JPEG to the output path
				Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
				File file = com.blankj.utilcode.util.FileUtils.getFileByPath(path);
				boolean saved = false;
				// Write failures here are logged; the crop then fails and no path is returned.
				if (resultBitmap == null || resultBitmap.getWidth() == 0 || resultBitmap.getHeight() == 0) {
					Log.e("ImageUtils", "bitmap is empty.");
				} else if (resultBitmap.isRecycled()) {
					Log.e("ImageUtils", "bitmap is recycled.");
				} else if (!com.blankj.utilcode.util.FileUtils.createFileByDeleteOldFile(file)) {
					Log.e("ImageUtils", "create or delete file <" + file + "> failed.");
				} else {
					OutputStream os = null;
					try {
						os = new BufferedOutputStream(new FileOutputStream(file));
						saved = resultBitmap.compress(format, 100, os);
					} catch (IOException e) {
						e.printStackTrace();
					} finally {
						if (os != null) {
							try {
								os.close();
							} catch (IOException e) {
								// A failed close can lose buffered bytes that were never flushed,
								// so it overrides an earlier successful compress.
								saved = false;
								e.printStackTrace();
							}
						}
					}
				}

				if (!saved) {
					ToastUtils.showShort("裁剪失败");
					// Tracked here because the early return skips the call at the end of onClick.
					SensorsDataAutoTrackHelper.trackViewOnClick(view);
					return;
				}

				Intent intent = new Intent();
				intent.setData(Uri.parse(path));
				intent.putExtra("pic_path", path);
				// -1 is Activity.RESULT_OK; the path is sent both as the intent data URI and as
				// the pic_path extra.
				activity.setResult(-1, intent);
				activity.finish();

				// optionally upload the source image in the background
				Intent launchIntent = activity.getIntent();
				Bitmap sourceBitmap = resultCallback.bitmap;
				if (sourceBitmap != null && !sourceBitmap.isRecycled() && launchIntent != null
						&& launchIntent.getBooleanExtra("upload_image_for_learning", false)
						&& NetworkUtils.isConnected()) {
					CompletableCreate completable = new CompletableCreate(new LearningImageUpload(sourceBitmap));
					Scheduler scheduler = Schedulers.io();
					if (scheduler == null) {
						throw new NullPointerException("scheduler is null");
					}
					// Runs on the io scheduler after the activity has finished; nothing waits for
					// it.
					new CompletableSubscribeOn(completable, scheduler).subscribe(new EmptyCompletableObserver());
				}
			} else {
				ToastUtils.showShort("裁剪失败");
			}
		}

		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}
}

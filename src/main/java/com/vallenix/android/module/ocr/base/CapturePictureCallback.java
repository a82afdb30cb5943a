/*
 * Receives the picture bytes from an android.hardware.Camera shot and turns them into the
 * AbsOcrActivity's decodedBitmap. Null data ends the activity. Otherwise the bytes are decoded,
 * downsampled on low-memory devices and rotated by the activity's displayOrientation. The activity
 * then switches from its capture container to its crop container, stops the preview and loads the
 * image at its rotationDegrees.
 */
package com.vallenix.android.module.ocr.base;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

/**
 * 拍照摄像头(Picture)监听类
 */
public final class CapturePictureCallback implements Camera.PictureCallback {
    public final AbsOcrActivity activity;

    @Override
    public final void onPictureTaken(byte[] datas, Camera cmr) {
        // Null data means there is no picture: a short toast is shown, the camera is released and
        // the activity finishes, in that order.
        if (datas == null) {
            ToastUtils.a("拍照失败", 0);
            activity.releaseCamera();
            activity.finish();
        } else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            ActivityManager am = (ActivityManager) activity
                    .getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo m = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(m);
            try {
                // 512 MiB is 536,870,912 bytes. Below that much total RAM, inSampleSize 2 halves
                // each side, so 4000x3000 decodes as 2000x1500.
                int size = 512 * 1024 * 1024;
                // totalMem is read reflectively. If the field can't be found or read, the
                // exception is only printed and decoding runs at full size.
                if (m.getClass().getField("totalMem").getLong(m) < size) {
                    options.inSampleSize = 2;
                }
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }

            // 旋转拍摄的图片
            if (activity.displayOrientation != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(activity.displayOrientation);
                // The decoded image is rotated into a new filtered bitmap, and the unrotated one
                // is recycled immediately because only the rotated copy is kept.
                Bitmap temp = BitmapFactory
                        .decodeByteArray(datas, 0, datas.length, options);
                activity.decodedBitmap = Bitmap
                        .createBitmap(temp, 0, 0, temp.getWidth(), temp.getHeight(), matrix, true);
                temp.recycle();
            } else {
                activity.decodedBitmap = BitmapFactory.decodeByteArray(datas, 0, datas.length, options);
            }

            // 隐藏拍摄部分控件
            activity.captureContainer.setVisibility(View.GONE);
            activity.cropContainer.setVisibility(View.VISIBLE);

            // 停止预览
            activity.stopPreview();
            // 旋转图片，显示裁切框
            activity.loadRotatedImage(activity.rotationDegrees);
        }
    }

    public CapturePictureCallback(AbsOcrActivity activity) {
        this.activity = activity;
    }
}

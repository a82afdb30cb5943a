/*
 * Runs a two-stage capture-then-crop screen on the legacy android.hardware.Camera API, with
 * subclasses deciding what happens to the result through onCropped. The camera opens only once the
 * activity is marked resumed and the preview surface exists. Each surfaceChanged then stops the
 * preview, works out the display orientation, preview and picture sizes, and scales the
 * SurfaceView so the preview fills it. After capture, a RotatableBitmap built from sourceBitmap is
 * shown in cropImageView. crop decodes the highlighted region of that image into croppedBitmap,
 * then downsizes and recompresses it before calling onCropped. The previewing and cropping flags,
 * plus the camera field being null or not, keep these steps in order.
 */
package com.vallenix.android.module.ocr.base;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.log.logback.ExternalMarker;
import com.vallenix.android.module.ocr.base.ui.crop.CropImageView;
import com.vallenix.android.module.ocr.base.ui.crop.GridSurfaceView;
import com.vallenix.android.module.ocr.base.ui.crop.HighlightView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import unnamed.AppLogger;
import unnamed.BitmapRecycler;
import unnamed.CameraSizeComparator;
import unnamed.Closeables;
import unnamed.CoroutineLauncher;
import unnamed.DrawableRes2;
import unnamed.FpsRangeComparator;
import unnamed.InputContentCallback;
import unnamed.LayoutRes;
import unnamed.PermissionRequester;
import unnamed.RotatableBitmap;

/**
 * Subclasses supply onCropped and can read croppedBitmap once it is called; everything else, from
 * camera setup to cropping, is handled here and marked final where it must not be overridden.
 */
public abstract class AbsOcrActivity extends BaseActivity {
    public static final int ZERO = 0;

    @BindView protected GridSurfaceView surfaceView;
    @BindView protected CropImageView cropImageView;

    @BindView protected ViewGroup captureContainer;
    @BindView protected ViewGroup cropContainer;

    @BindView protected ImageView btnFlash;
    @BindView protected ImageView btnCrop;
    @BindView protected ImageView btnRotate;
    @BindView protected ImageView btnRecapture;
    @BindView protected ImageView btnCancel;
    @BindView protected ImageView btnCapture;

    @BindView protected TextView captureTipsView;
    @BindView protected TextView cropTipsView;

    public Camera camera;
    public int cameraId;
    public boolean flashOn;
    public SurfaceHolder surfaceHolder;
    /**
     * Holds 90 until surfaceChanged computes the real value; the preview-size choice and the
     * preview scaling both treat a value that is not a multiple of 180 as swapping width and
     * height.
     */
    public int displayOrientation = 90;

    public Bitmap sourceBitmap;
    public Bitmap croppedBitmap;

    /**
     * Multiplies every edge of the highlight's crop rectangle in crop(); with 1 the rectangle is
     * used as it stands.
     */
    public final int cropScale = 1;
    public HighlightView highlightView;
    public int rotationDegrees = 0;

    public RotatableBitmap capturedImage;
    /**
     * Created when the activity is constructed, so it posts to that thread's looper;
     * loadRotatedImage uses it to defer work until after the image is set.
     */
    public final Handler mainHandler = new Handler();

    /**
     * Both flags must be true before startPreviewIfReady opens the camera; surfaceReady follows
     * surfaceCreated and surfaceDestroyed.
     */
    public boolean resumed;
    public boolean surfaceReady;
    /**
     * Guards camera.startPreview against being called twice and makes capture ignore taps while no
     * preview is running.
     */
    public boolean previewing = false;
    /**
     * Set for the duration of crop(float) so a second tap during decoding returns immediately.
     */
    public boolean cropping = false;

    @Override
    public final int getContentLayoutId() {
        return LayoutRes.ocr_activity;
    }

    /**
     * The surface callback is registered before the camera permission request starts, so surface
     * events can arrive in either order relative to the permission result.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        cropImageView.setRecycler(new BitmapRecycler());

        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(surfaceCallback);

        final PermissionRequester requester = PermissionRequester.create(this);
        requester.addPermissionGroups("android.permission.CAMERA");
        requester.start(new InputContentCallback(this));
    }

    /**
     * Drives the camera lifecycle from the surface: creation may open the camera, every size
     * change reconfigures it, and destruction releases it.
     */
    public final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {

        // Runs after surfaceCreated and again on every size change, each time rebuilding preview
        // size, picture size and view scaling from the new width and height.
        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            // Camera preview size cannot be changed while a preview runs, so it is stopped first;
            // with no open camera the method ends here and nothing is configured.
            stopPreview();
            if (camera == null) {
                return;
            }

            Camera.Parameters cameraParameters = camera.getParameters();

            /**
             *
             * 取得手机状态下相机应该调到的方向。
             */
            Display display = surfaceView.getDisplay();
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, info);
            int rotation = display.getRotation();
            // Converts the Surface rotation constant into degrees so it can be combined with the
            // sensor's mounting orientation.
            int degrees = 0;
            switch (rotation) {
                case Surface.ROTATION_0:
                    degrees = 0;
                    break;
                case Surface.ROTATION_90:
                    degrees = 90;
                    break;
                case Surface.ROTATION_180:
                    degrees = 180;
                    break;
                case Surface.ROTATION_270:
                    degrees = 270;
                    break;
            }
            int result;
            // Example with a front camera: sensor orientation 270 and display rotation 90 give
            // (270+90)%360 = 0, then (360-0)%360 = 0.
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                // 如果是前置摄像机，此时是镜像操作，做下处理
                result = (info.orientation + degrees) % 360;
                result = (360 - result) % 360;  // compensate the mirror
            } else {  // back-facing
                // Example with a back camera: sensor orientation 90 and display rotation 0 give
                // (90-0+360)%360 = 90, the usual portrait value.
                result = (info.orientation - degrees + 360) % 360;
            }
            displayOrientation = result;
            try {
                camera.setDisplayOrientation(result);
            } catch (Exception ex) {
                handleCameraError("setDisplayOrientation", ex);
            }

            /**
             * 套用最佳预览大小
             */
            Point viewLength = new Point();
            viewLength.set(width, height);
            // The view size is passed together with the swap flag so sizes reported in sensor
            // orientation can be compared with the view in screen orientation.
            Point previewLength = getCameraPreviewSize(camera.getParameters(),
                    displayOrientation % 180 != 0, viewLength);
            cameraParameters.setPreviewSize(previewLength.x, previewLength.y);

            /**
             * 套用最佳照片大小
             */
            List<Camera.Size> rawSupportedSizes = cameraParameters.getSupportedPictureSizes();
            // The picture size is picked by matching the chosen preview's aspect ratio, so the
            // captured photo frames the same scene as the preview.
            Camera.Size optimalSize = getCameraRawSize(rawSupportedSizes, previewLength);
            cameraParameters.setPictureSize(optimalSize.width, optimalSize.height);

            // save log
            String cameraInfo = "view:" + viewLength.x + "×" + viewLength.y
                    + " preview:" + previewLength.x + "×" + previewLength.y
                    + " pic:" + optimalSize.width + "×" + optimalSize.height;
            AppLogger.logger.info(ExternalMarker.create("ocr"), cameraInfo);

            /**
             * 拉伸预览画面
             */
            boolean isSwap = displayOrientation % 180 != 0;
            int dataWidth = isSwap ? previewLength.y : previewLength.x;
            int dataHeight = isSwap ? previewLength.x : previewLength.y;
            float aspectRatio = viewLength.x / (float) viewLength.y;
            float inputRatio = dataWidth / (float) dataHeight;

            float sx = 1.0f;
            float sy = 1.0f;
            if (inputRatio > aspectRatio) {
                sx = inputRatio / aspectRatio;
            } else {
                sy = aspectRatio / inputRatio;
            }

            float sw = viewLength.x * sx;
            float sh = viewLength.y * sy;

            float dx = (viewLength.x - sw) / 2.0f;
            float dy = (viewLength.y - sh) / 2.0f;
            Log.e("Ed", "Scale result -  sx: " + sx + " sy: " + sy + " sw: " + sw + " sh: " + sh + " dx: " + dx
                    + " dy: " + dy);
            Matrix finalTf = new Matrix();
            finalTf.postScale(sx, sy);
            finalTf.postTranslate(dx, dy);

            // Matrix value slots 0, 4, 2 and 5 hold scale X, scale Y, translate X and translate Y;
            // they are copied onto the view's own properties.
            float[] values = new float[9];
            finalTf.getValues(values);
            surfaceView.setScaleX(values[0]);
            surfaceView.setScaleY(values[4]);
            surfaceView.setTranslationX(values[2]);
            surfaceView.setTranslationY(values[5]);

            // Parameters are applied before the display is attached and the preview restarted; a
            // failed setPreviewDisplay is only logged, and the preview stays stopped.
            try {
                camera.setParameters(cameraParameters);
                camera.setPreviewDisplay(holder);
                startPreview();
            } catch (IOException e) {
                AppLogger.logger.error(ExternalMarker.create("ocr", "exception",
                        CoroutineLauncher.stackTraceString(e)), "error in surfaceChanged");
                e.printStackTrace();
            }
        }

        // Marks the surface usable and tries to start; if the activity is not yet resumed this
        // does nothing.
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            surfaceReady = true;
            startPreviewIfReady();
        }

        // Releasing here means the camera is freed whenever the surface goes away, and
        // surfaceCreated must reopen it later.
        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            surfaceReady = false;
            AppLogger.logger.info(ExternalMarker.create("ocr", "lifecycle", logInfo.info.toString()), "surfaceDestroyed");
            releaseCamera();
        }
    };

    /**
     * 设置旋转后的bitmap
     */
    public final void loadRotatedImage(int rotation) {
        // Wraps sourceBitmap with the requested rotation and resets the crop view's base matrix to
        // show it.
        capturedImage = new RotatableBitmap(rotation, sourceBitmap);
        cropImageView.setImageRotateBitmapResetBase(capturedImage, true);

        // Both tasks are posted rather than run directly so they execute after the view has
        // processed the new image; the handler runs them in posting order, so the fit reset comes
        // before the highlight task.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                resetCropIfDefault(AbsOcrActivity.this);
            }
        });

        mainHandler.post(new HighlightInitTask(new RotationTask()));
    }

    /**
     * Frees the image memory held by the crop screen; it is called on back and before recapturing.
     */
    public final void recycleBitmaps() {
        // The view drops its bitmap first, so it no longer refers to the bitmap recycled below.
        cropImageView.setImageBitmapResetBase(null, true);
        if (croppedBitmap != null) {
            croppedBitmap.recycle();
        }
        if (capturedImage != null) {
            Bitmap bitmap = capturedImage.bitmap;
            if (bitmap != null) {
                bitmap.recycle();
                // The field is nulled so decodeCroppedRegion sees a missing bitmap and returns
                // null instead of touching a recycled one.
                capturedImage.bitmap = null;
            }
        }

        System.gc();
    }

    /**
     * Refits the image only when the view's scale is exactly 1, so an image the user has already
     * zoomed is left as it is.
     */
    public static void resetCropIfDefault(AbsOcrActivity cropImage) {
        if (cropImage.cropImageView.getScale() == 1F) {
            cropImage.cropImageView.resetToFit();
        }
    }

    public final class RotationTask {
    }

    /**
     * Used for every camera call that fails: it logs, shows a toast, tries to release the camera,
     * and finishes the activity even when the release itself throws.
     */
    public final void handleCameraError(String func, Exception e) {
        CoroutineLauncher.logError(func, e);
        ToastUtils.a("相机异常，请重试", 0);
        try {
            if (camera != null) {
                camera.release();
            }
        } catch (Exception ex) {
            CoroutineLauncher.logError("exitByCameraException try release camera", ex);
        }
        finally {
            finish();
        }
    }

    /**
     * Does nothing if a camera is already open, so it can be called on every start attempt; any
     * RuntimeException ends the activity after logging and a toast.
     */
    public final void openCamera() {
        try {
            if (camera == null) {
                int cameraId = ZERO;
                // Picks the first back-facing camera; if none exists, id 0 is used.
                for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                    Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                    Camera.getCameraInfo(i, cameraInfo);
                    if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                        cameraId = i;
                        break;
                    }
                }
                this.cameraId = cameraId;
                // Camera.open throws a RuntimeException when the camera is in use or unavailable,
                // which the catch below handles.
                camera = Camera.open(cameraId);

                initCameraParameters();
            }
        } catch (RuntimeException exception) {
            AppLogger.logger.error(ExternalMarker.create("ocr", "exception", CoroutineLauncher.stackTraceString(exception)), "init camera failed");
            Closeables.reportError(this, exception);
            ToastUtils.a("相机初始化失败，请检查相机是否正常。", 0);
            finish();
        }
    }

    /**
     * 获取照片大小
     */
    private Camera.Size getCameraRawSize(List<Camera.Size> sizes, Point previewSize) {
        // Picks the widest size with the preview's exact ratio, else the widest exact 16:9 size,
        // else the widest size that passed the filter, else the first listed.
        double previewRatio = (double) previewSize.x / previewSize.y;

        Camera.Size best = null;
        Camera.Size mHighestBest = null;
        Camera.Size storedBest = null;
        // 优先与预览比例相同的尺寸，其次16:9，最后取最宽的
        for (Camera.Size size : sizes) {
            int width = size.width;
            int height = size.height;

            // 跳过高度不足1600或像素数超过3840×2160的尺寸
            if (height < 1600 || width * height > 8294400) {
                continue;
            }

            double sizeRatio = (double) width / height;
            // Ratios are compared with exact double equality; 1920x1080 and 16.0/9.0 both round to
            // the same double, so a 1920x1080 preview matches 16:9 sizes.
            if (sizeRatio == previewRatio) {
                if (best == null) {
                    best = size;
                } else if (width > best.width) {
                    best = size;
                }
            }

            if (sizeRatio == (16.0 / 9.0)) {  // 16:9
                if (storedBest == null) {
                    storedBest = size;
                } else if (width > storedBest.width) {
                    storedBest = size;
                }
            }

            if (mHighestBest == null || width > mHighestBest.width) {
                mHighestBest = size;
            }
        }

        // If the list is empty, sizes.get(0) throws IndexOutOfBoundsException.
        if (best == null) {
            best = (storedBest != null) ? storedBest : ((mHighestBest != null)
                ? mHighestBest : sizes.get(0));
        }

        return best;
    }

    /**
     * 根据规则，返回预览的大小
     */
    private Point getCameraPreviewSize(Camera.Parameters parameters,
        boolean isSwap, Point viewLength) {
        // Returns a size in sensor orientation: an exact match with the view if one exists, else
        // the first entry after sorting, else the camera's current preview size; it throws
        // IllegalStateException when even that is missing.
        Point point = new Point();
        StringBuilder log = new StringBuilder();
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();

        if (sizes != null) {
            log.append("支持的预览列表：");
            for (Camera.Size size : sizes) {
                log.append(size.width).append('x').append(size.height).append(' ');
            }

            double previewRatio = (double) viewLength.x / viewLength.y;  // 取得长宽比
            Iterator<Camera.Size> iterator = sizes.iterator();
            while (iterator.hasNext()) {
                // 删除短边小于720的解析度
                Camera.Size element = iterator.next();
                // Entries whose short edge is under 720 are removed from the list itself, so the
                // later sort sees only the remaining sizes.
                int minEdge = Math.min(element.width, element.height);
                if (minEdge < 720) {
                    iterator.remove();
                    continue;
                }

                int width = isSwap ? element.height : element.width;
                int height = isSwap ? element.width : element.height;
                // Example: view 1080x1920 with swap on; entry 1920x1080 becomes 1080x1920,
                // matches, and 1920x1080 is returned. This early return leaves later entries
                // unfiltered, but the sort below is reached only when the loop has run to the end.
                if (width == viewLength.x && height == viewLength.y) {
                    // 找到一个长度正好适配的
                    log.append("，找到刚好匹配的预览大小：").append(element.width).append('x').append(element.height);
                    Log.d("Ed", log.toString());
                    point.set(element.width, element.height);
                    return point;
                }
            }

            // 排序后找到最合适的解析度
            if (!sizes.isEmpty()) {
                // The first entry under CameraSizeComparator's order, built from the view ratio
                // and the swap flag, is taken as the best fit.
                Collections.sort(sizes, new CameraSizeComparator(previewRatio, isSwap));
                Camera.Size size = sizes.get(0);
                log.append("，找到最合适的预览大小：").append(size.width).append('x').append(size.height);
                Log.d("Ed", log.toString());
                point.set(size.width, size.height);
                return point;
            }
        } else {
            log.append("支持的预览列表为空");
        }

        // Reached when the list was null or every entry was filtered out.
        Camera.Size defaultSize = parameters.getPreviewSize();
        if (defaultSize != null) {  // 找不到 或者是小于720的解析度，返回默认的
            log.append("，返回默认：").append(defaultSize.width).append('x').append(defaultSize.height);
            Log.d("Ed", log.toString());
            point.set(defaultSize.width, defaultSize.height);
            return point;
        }
        log.append("，默认预览为空，抛出IllegalStateException");
        Log.d("Ed", log.toString());
        throw new IllegalStateException("默认预览为空");
    }


    /**
     * Called once right after the camera opens: it sets continuous-picture focus and a preview
     * frame-rate range; a null camera is only logged.
     */
    public final void initCameraParameters() {
        if (camera == null) {
            AppLogger.logger.error(ExternalMarker.create("ocr"), "camera is null when init camera parameters");
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);

        int[] fps = new int[2];

        // 获取最合适的预览帧率、 并且保存在 fps 数组中
        getCameraPreviewFps(parameters, fps);
        parameters.setPreviewFpsRange(fps[0], fps[1]);
        String fpsInfo = "[" + fps[0] + ',' + fps[1] + ']';
        AppLogger.logger.info(ExternalMarker.create("ocr"), fpsInfo);
        try {
            camera.setParameters(parameters);
        } catch (Exception ex) {
            handleCameraError("setParameters", ex);
        }
    }

    /**
     * 获取相机预览帧率
     */
    private void getCameraPreviewFps(Camera.Parameters cameraParams, int[] fps) {
        //param[0]:下限 param[1]:上限
        List<int[]> fpsLists = cameraParams.getSupportedPreviewFpsRange();
        // Fills fps with a minimum and maximum chosen from the supported ranges, or with the
        // camera's current range if none qualifies.
        StringBuilder log = new StringBuilder();
        if (fpsLists.isEmpty()) {
            cameraParams.getPreviewFpsRange(fps);
            Log.d("Ed", log.append("支持的预览帧率范围列表为空，返回默认：[")
                    .append(fps[0]).append(',').append(fps[1]).append("] ").toString());
        }

        log.append("支持的预览帧率范围列表：");
        for (int[] fpsMinMax : fpsLists) {
            log.append('[')
                    .append(fpsMinMax[0]).append(',')
                    .append(fpsMinMax[1]).append("] ");
        }

        Collections.sort(fpsLists, new FpsRangeComparator());

        // 排序后取第一个上下限都不低于30000的帧率范围
        for (int[] fpsValue : fpsLists) {
            // Camera frame rates are scaled by 1000, so 30000 means 30 fps; the first range in
            // comparator order whose bounds both reach it wins.
            if (fpsValue[0] >= 30000 && fpsValue[1] >= 30000) {
                Log.d("Ed", log.append("，找到最合适的预览帧率范围：[")
                        .append(fpsValue[0]).append(',').append(fpsValue[1]).append("] ").toString());
                fps[0] = fpsValue[0];
                fps[1] = fpsValue[1];
                return;
            }
        }

        // 没有合适的帧率范围，返回默认
        cameraParams.getPreviewFpsRange(fps);
        Log.d("Ed", log.append("，返回默认：[").append(fps[0]).append(',')
                .append(fps[1]).append("] ").toString());
    }

    /**
     * stopPreview runs before release, and the field is nulled afterwards so openCamera will open
     * a fresh camera next time.
     */
    public final void releaseCamera() {
        if (camera != null) {
            stopPreview();

            try {
                camera.release();
            } catch (Exception ex) {
                handleCameraError("release", ex);
            }

            camera = null;
        }
    }

    /**
     * Called from surfaceCreated and wherever resumed becomes true; whichever of the two happens
     * last actually starts the preview.
     */
    public final void startPreviewIfReady() {
        if (!resumed) {
            return;
        }
        if (!surfaceReady) {
            return;
        }

        try {
            // If openCamera fails it finishes the activity and camera stays null; the
            // NullPointerException on the next line is a RuntimeException and lands in this catch.
            openCamera();
            camera.setPreviewDisplay(surfaceHolder);
            startPreview();
        } catch (IOException | RuntimeException e) {
            AppLogger.logger.error(ExternalMarker.create("ocr", "exception", CoroutineLauncher.stackTraceString(e)), "start preview failed");
            e.printStackTrace();
        }
    }

    /**
     * The flag is set even if startPreview threw, but in that case handleCameraError has already
     * finished the activity.
     */
    public final void startPreview() {
        if (!previewing) {
            try {
                camera.startPreview();
            } catch (Exception ex) {
                handleCameraError("startPreview", ex);
            }
            previewing = true;
        } else {
            AppLogger.logger.error(ExternalMarker.create("ocr"), "start preview but previewing");
        }
    }

    /**
     * Always clears previewing when a camera exists, so a following startPreview is not treated as
     * a duplicate.
     */
    public final void stopPreview() {
        if (camera == null) {
            return;
        }

        try {
            camera.stopPreview();
        } catch (Exception ex) {
            handleCameraError("stopPreview", ex);
        }
        previewing = false;
    }


    /**
     * 获取照片
     */
    @OnClick
    public void capture() {
        // Ignores taps unless a preview runs, which also blocks a second capture while one is in
        // progress.
        if (!previewing) {
            return;
        }

        // Cleared before takePicture because the Camera API stops the preview once a picture is
        // taken.
        previewing = false;
        try {
            camera.takePicture(null, null, new CapturePictureCallback(this));
        } catch (Exception ex) {
            handleCameraError("takePicture", ex);
        }
    }

    /**
     * 裁剪
     */
    @OnClick
    public void crop() {
        crop(cropScale);
    }

    /**
     * Without a highlight there is nothing to crop; the cropping flag blocks re-entry, though
     * early returns on failure leave it set, since the activity finishes in those cases.
     */
    private void crop(float scale) {
        if (highlightView == null) return;
        if (cropping) return;
        cropping = true;

        RectF cropRect = highlightView.cropRect;
        // Converts the float crop rectangle to integer pixel edges by truncation after scaling.
        Rect rect = new Rect((int) (cropRect.left * scale), (int) (cropRect.top * scale),
                (int) (cropRect.right * scale), (int) (cropRect.bottom * scale));

        int width = rect.width();
        int height = rect.height();

        try {
            // The width and height passed equal the rectangle's own, so decodeCroppedRegion never
            // rescales for this caller.
            croppedBitmap = decodeCroppedRegion(rect, width, height);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            finish();
            return;
        }
        if (croppedBitmap != null) {
            // 宽度超过1400时等比缩小到1400
            if (croppedBitmap.getWidth() > 1400) {
                Bitmap source = croppedBitmap;
                int sourceWidth = source.getWidth();
                int sourceHeight = source.getHeight();
                float rate = sourceWidth > 1400 ? (float) 1400 / sourceWidth : 1.0f;
                Matrix matrix = new Matrix();
                matrix.postScale(rate, rate);
                croppedBitmap = Bitmap.createBitmap(source, 0, 0, sourceWidth, sourceHeight, matrix, true);
            }

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);

            int quality = 80;
            // Quality drops by 5 from 80 while the JPEG exceeds 1 MiB, stopping at 50 after at
            // most six recompressions, even if the size is still above the limit.
            while (baos.toByteArray().length > 1048576 && quality > 50) { // 小于1M
                baos.reset();
                quality -= 5;
                croppedBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            }

            baos.toByteArray();
            onCropped();
        } else {
            ToastUtils.a("裁剪失败，请重试", 0);
            finish();
        }

        cropping = false;
    }

    /**
     * Returns null when the captured bitmap is missing or recycled, on IOException or
     * OutOfMemoryError, or when decodeRegion rejects the rectangle, for example because it lies
     * outside the image.
     */
    public final Bitmap decodeCroppedRegion(Rect rect, int width, int height) {
        Bitmap output = null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            final Bitmap bitmap = capturedImage.bitmap;
            if (bitmap == null || bitmap.isRecycled()) {
                return null;
            }

            // The image is rotated first so crop coordinates, taken from the rotated view, line up
            // with the pixels being decoded.
            Bitmap source = capturedImage.rotation != 0
                    ? Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                            capturedImage.getRotateMatrix(), true)
                    : bitmap;

            // The rotated bitmap is encoded as a quality-100 JPEG only so BitmapRegionDecoder,
            // which reads an encoded stream, can decode just the requested region.
            source.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            if (source != bitmap) source.recycle();

            InputStream bitmapStream = new ByteArrayInputStream(baos.toByteArray());

            BitmapRegionDecoder decoder = BitmapRegionDecoder.newInstance(bitmapStream, false);
            try {
                output = decoder.decodeRegion(rect, new BitmapFactory.Options());

                // Shrinks the region when it is larger than the requested size, scaling each axis
                // separately.
                if (output != null && (rect.width() > width || rect.height() > height)) {
                    Matrix matrix = new Matrix();
                    matrix.postScale((float) width / rect.width(), (float) height / rect.height());
                    output = Bitmap.createBitmap(output, 0, 0, output.getWidth(), output.getHeight(), matrix, true);
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } finally {
                decoder.recycle();
            }

        } catch (IOException | OutOfMemoryError e) {
            e.printStackTrace();
        }
        return output;
    }

    /**
     * Called on the main thread after croppedBitmap holds the downsized result.
     */
    public abstract void onCropped();

    @Override
    public final void onDestroy() {
        super.onDestroy();

    }

    @Override
    @OnClick
    public void onBackPressed() {
        // The camera and bitmaps are freed after the default back handling has started finishing
        // the activity.
        super.onBackPressed();

        releaseCamera();
        recycleBitmaps();
    }

    /**
     *
     * 旋转图片
     */
    @OnClick
    public void rotate() {
        // The angle accumulates without wrapping (90, 180, 270, 360, ...) and is passed as is to
        // RotatableBitmap.
        rotationDegrees += 90;
        int rotation = rotationDegrees;
        // Existing highlights are cleared because their coordinates belong to the previous
        // orientation.
        cropImageView.highlights.clear();
        loadRotatedImage(rotation);
    }

    /**
     *
     *点击闪光灯按钮
     */
    @OnClick
    public void switchFlash() {
        if (camera == null) {
            return;
        }

        // Torch support is checked first; a device without FLASH_MODE_TORCH gets a toast and the
        // flash state is left alone.
        Camera.Parameters cameraParameters = camera.getParameters();
        List<String> flashModes = cameraParameters.getSupportedFlashModes();
        boolean flashOpen = false;
        if (flashModes != null) {
            for (String mode : flashModes) {
                if (Camera.Parameters.FLASH_MODE_TORCH.equals(mode)) {
                    flashOpen = true;
                    break;
                }
            }
        }
        if (!flashOpen) {
            ToastUtils.a("当前设备不支持闪光灯", 0);
            return;
        }

        cameraParameters = camera.getParameters();
        if (flashOn) {
            cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            btnFlash.setImageResource(DrawableRes2.ocr_flash_close);
            flashOn = false;
        } else {
            cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            btnFlash.setImageResource(DrawableRes2.ocr_flash_open);
            flashOn = true;
        }

        try {
            camera.setParameters(cameraParameters);
        } catch (Exception ex) {
            handleCameraError("setParameters", ex);
        }

        // The preview is stopped and restarted after applying the parameters; stopping first
        // clears previewing so startPreview does not log a duplicate start.
        stopPreview();
        startPreview();
    }

    /**
     *点击重新拍照按钮
     */
    @OnClick
    public void reCapture() {
        // Resets rotation and frees the captured images, then restarts the preview on the camera
        // that is still open from before the capture.
        rotationDegrees = 0;
        recycleBitmaps();
        // 重新截取时清空已有的选框
        cropImageView.highlights.clear();
        cropContainer.setVisibility(View.GONE);
        captureContainer.setVisibility(View.VISIBLE);
        startPreview();
    }
}

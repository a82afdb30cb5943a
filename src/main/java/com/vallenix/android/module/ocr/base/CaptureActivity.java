/*
 * Runs a capture-then-crop screen. onCreate styles the window with a transparent status bar and
 * builds a plain CaptureView, or a PickAndCaptureView when enablePickImage is set. It reads the
 * guides decoration and interceptor from the intent extras, then requests the CAMERA permission
 * and hands a CaptureStarter to the result callback. startCapture shows the capture view and binds
 * a fresh CaptureCamera to it. showCropView swaps in a CropView for a captured bitmap, shrinks the
 * bitmap if it is too large and picks crop bounds by class name. The request fields configure both
 * paths, and the static getters expose size and path.
 */
package com.vallenix.android.module.ocr.base;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.ReflectUtils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.log.logback.ExternalMarker;
import com.vallenix.android.module.ocr.base.ui.CaptureInterceptor;
import com.vallenix.android.module.ocr.base.ui.guides.GuidesDecor;
import com.vallenix.android.module.ocr.utils.FocusRectGetter;
import com.vallenix.android.router.annotation.RequestParam;

import unnamed.AppLogger;
import unnamed.CaptureCamera;
import unnamed.CaptureStarter;
import unnamed.CropBounds;
import unnamed.DecorDefaults;
import unnamed.DefaultCropBounds;
import unnamed.InterceptorDefaults;
import unnamed.PermissionRequester;
import unnamed.PermissionResultCallback;
import unnamed.PickCallback;
import unnamed.StatusBarUtils;

public class CaptureActivity
        extends BaseActivity {

    /**
     * The field initializers give the values kept when the request does not set a field: rotation
     * on, and image picking and auto-detection off.
     */
    @RequestParam
    private long maxImageFileLength;
    @RequestParam
    private int maxImageSize;
    @RequestParam
    private String targetPath;
    @RequestParam
    private boolean rotateEnable = true;
    @RequestParam
    private boolean enablePickImage = false;
    @RequestParam
    private boolean enableAutoDetectBox = false;

    /** The longest side a cropped picture keeps, in pixels; 0 keeps its size. */
    public static int getMaxWidth(CaptureActivity activity) {
        return activity.maxImageSize;
    }

    /**
     * Returns the same maxImageSize as getMaxWidth, so width and height share one limit.
     */
    public static int getMaxHeight(CaptureActivity activity) {
        return activity.maxImageSize;
    }

    /** Where the cropped picture is written; empty picks a new file. */
    public static String getOutputPath(CaptureActivity activity) {
        return activity.targetPath;
    }

    public CaptureView captureView;
    public GuidesDecor guidesDecor;
    public CaptureInterceptor captureInterceptor;

    public static void showCropView(final CaptureActivity activity, Bitmap bitmap, int rotation) {
        // Detaches the capture view from its current parent so the same instance can be reused
        // after the crop view replaces it.
        ViewGroup parent = (ViewGroup) activity.captureView.getParent();
        if (parent != null) {
            parent.removeView(activity.captureView);
        }

        // Built from guidesDecor and the auto-detect flag before any resizing, but only passed on
        // when enableAutoDetectBox is true.
        FocusRectGetter focusRectGetter = new FocusRectGetter(activity, activity.guidesDecor,
                activity.enableAutoDetectBox);

        // resize
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The bitmap is halved until its ARGB size fits under 80 MB (83,886,080 bytes). For
        // example, 8000x6000 gives 192,000,000 bytes; factor 2 quarters that to 48,000,000, which
        // fits, so the factor stays 2.
        final int RGBA = 4;
        final int MB = 1024 * 1024;
        final int max = 80 * MB;// 最大不能超过80m
        int memSize = width * height * RGBA;
        int inSampleSize = 1;
        while (memSize / (inSampleSize * inSampleSize) > max) {
            inSampleSize *= 2;
        }
        // A factor of 1 means the loop never ran and the bitmap is used unchanged. Otherwise each
        // side is multiplied by 1/inSampleSize, so factor 2 turns 8000x6000 into 4000x3000.
        if (inSampleSize > 1) {
            AppLogger.logger.debug(ExternalMarker
                    .create("ocr", "width:", "" + width, "height", "" + height,
                            "inSampleSize", "" + inSampleSize, "max", "" + max), "resize bmp");
            Matrix matrix = new Matrix();
            float scale = (float) (1.0 / inSampleSize);
            matrix.setScale(scale, scale);
            // From here on, bitmap refers to the scaled copy, and that copy is what both the crop
            // view and the callback receive.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
        }

        // rotation is CropView's third constructor argument, which CropView treats as a rotation
        // and not as a style attribute.
        CropView cropView = new CropView(activity, null, rotation);
        activity.setContentView(cropView);

        CropBounds defaultCropBounds;
        try {
            // The bounds class name is read from the extras under CropBounds' fully qualified name
            // and instantiated reflectively. Any failure falls through to DefaultCropBounds,
            // including missing extras, a null or unknown name, or a failed constructor.
            final Bundle args = activity.getIntent().getExtras();
            final String clsName = args.getString(CropBounds.class.getName());
            Class<?> boundsClass;
            try {
                boundsClass = Class.forName(clsName);
            } catch (ClassNotFoundException e) {
                // Wrapping the checked exception lets the outer catch handle it together with the
                // reflective failures.
                throw new ReflectUtils.ReflectException(e);
            }
            defaultCropBounds = ReflectUtils.reflect(boundsClass).newInstance().get();
        } catch (Exception e) {
            defaultCropBounds = new DefaultCropBounds();
        }

        CropResultCallback callback = new CropResultCallback(activity, cropView, bitmap);
        // With auto-detection, focusRectGetter computes the rect after setup. Without it, the
        // bitmap's default focus rect goes straight to the RectF overload.
        if (activity.enableAutoDetectBox) {
            cropView.setBitmap(bitmap, focusRectGetter, defaultCropBounds, activity.rotateEnable, callback);
        } else {
            cropView.setBitmap(bitmap, FocusRectGetter.defaultFocusRect(bitmap), defaultCropBounds,
                    activity.rotateEnable, callback);
        }

        // The interceptor, present only if the extras supplied one, is notified after the crop
        // view is fully set up.
        if (activity.captureInterceptor != null) {
            activity.captureInterceptor.beforeCrop(activity, true);
        }
    }

    /**
     * Puts the capture view back and rebinds its controls with a new CaptureCamera on every
     * call. This also runs when returning from cropping.
     */
    public final void startCapture() {
        setContentView(captureView);

        // Each call makes a new empty listener and a new CaptureCamera, so no camera object
        // carries over from a previous capture.
        CaptureView.CaptureListener captureInterceptor = new CaptureView.CaptureListener() {
        };
        CaptureCamera captureCamera = new CaptureCamera(this);
        captureView.setupControls(captureCamera, guidesDecor, captureInterceptor);

        // Called after setupControls, so the interceptor sees the controls already bound.
        if (this.captureInterceptor != null) {
            this.captureInterceptor.beforeCapture(this, true);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window w = getWindow();
        StatusBarUtils.immerse(w);
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set and FLAG_TRANSLUCENT_STATUS cleared for
        // setStatusBarColor to take effect.
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        w.setStatusBarColor(Color.TRANSPARENT);
        StatusBarUtils.setLightStatusBar(w, false);

        // PickAndCaptureView additionally takes pageHelper and a PickCallback bound to this
        // activity.
        captureView = !enablePickImage ? new CaptureView(this) :
                new PickAndCaptureView(pageHelper, new PickCallback(this), this);
        setContentView(captureView);

        // startCapture and showCropView both read guidesDecor and captureInterceptor, so these
        // fields must be set before either runs.
        guidesDecor = DecorDefaults.fromBundle(getIntent().getExtras());
        captureInterceptor = InterceptorDefaults.fromBundle(getIntent().getExtras());

        // The starter is not run here; it is handed, together with this activity, to the callback
        // that receives the CAMERA permission result.
        CaptureStarter starter = new CaptureStarter(this, 3);
        PermissionRequester requester =
                PermissionRequester.create(this);
        requester.addPermissionGroups(
                Manifest.permission.CAMERA
        );
        requester.start(new PermissionResultCallback(this, starter));
    }
}

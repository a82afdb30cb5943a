/*
 * Connects an AbsOcrActivity to its inflated layout. The constructor looks up twelve views by id
 * in the source view, casts each to its declared type and stores it in the matching activity
 * field. It also wires six of those views to activity methods through DebouncedClickListener.
 * unbind reverses this: it detaches those six click listeners and nulls every bound field. The
 * binding holds the activity only between construction and the first unbind, and a second unbind
 * throws.
 */
package com.vallenix.android.module.ocr.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.ocr.base.ui.crop.CropImageView;
import com.vallenix.android.module.ocr.base.ui.crop.GridSurfaceView;

import unnamed.DebouncedClickListener;
import unnamed.IdRes;
import unnamed.ViewBindUtils;

public class AbsOcrActivity_ViewBinding implements Unbinder {
    /**
     * Held from construction until unbind clears it; a null value marks the bindings as already
     * released.
     */
    private AbsOcrActivity target;

    @UiThread
    public AbsOcrActivity_ViewBinding(final AbsOcrActivity target, View source) {
        this.target = target;
        // Every id is looked up inside source, so source must already contain the inflated layout
        // with all the ids used here.
        target.captureContainer = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, IdRes.capture_container, "field 'captureContainer'"), IdRes.capture_container, "field 'captureContainer'", ViewGroup.class);
        target.surfaceView = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, IdRes.surface_view, "field 'surfaceView'"), IdRes.surface_view, "field 'surfaceView'", GridSurfaceView.class);
        // The found view is kept in a local so the same instance receives both the field
        // assignment and the click listener.
        View view = ViewBindUtils.findRequiredView(source, IdRes.flash, "field 'btnFlash' and method 'switchFlash'");
        target.btnFlash = ViewBindUtils.castView(view, IdRes.flash, "field 'btnFlash'", ImageView.class);
        // Each click reaches doClick, which forwards to the matching method on the final target
        // parameter captured by this anonymous class.
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public final void doClick() {
                target.switchFlash();
            }
        });
        view = ViewBindUtils.findRequiredView(source, IdRes.capture, "field 'btnCapture' and method 'capture'");
        target.btnCapture = ViewBindUtils.castView(view, IdRes.capture, "field 'btnCapture'", ImageView.class);
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public final void doClick() {
                target.capture();
            }
        });
        // The cancel button calls the activity's onBackPressed, so it acts like the system back
        // action.
        view = ViewBindUtils.findRequiredView(source, IdRes.cancel, "field 'btnCancel' and method 'onBackPressed'");
        target.btnCancel = ViewBindUtils.castView(view, IdRes.cancel, "field 'btnCancel'", ImageView.class);
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public final void doClick() {
                target.onBackPressed();
            }
        });
        target.captureTipsView = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, IdRes.capture_tips, "field 'captureTipsView'"), IdRes.capture_tips, "field 'captureTipsView'", TextView.class);
        // The crop-side views are bound in the same pass as the capture-side ones, so the fields
        // for both screens are set as soon as the constructor returns.
        target.cropContainer = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, IdRes.crop_container, "field 'cropContainer'"), IdRes.crop_container, "field 'cropContainer'", ViewGroup.class);
        target.cropImageView = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, IdRes.crop_view, "field 'cropImageView'"), IdRes.crop_view, "field 'cropImageView'", CropImageView.class);
        view = ViewBindUtils.findRequiredView(source, IdRes.rotate, "field 'btnRotate' and method 'rotate'");
        target.btnRotate = ViewBindUtils.castView(view, IdRes.rotate, "field 'btnRotate'", ImageView.class);
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public final void doClick() {
                target.rotate();
            }
        });
        view = ViewBindUtils.findRequiredView(source, IdRes.crop, "field 'btnCrop' and method 'crop'");
        target.btnCrop = ViewBindUtils.castView(view, IdRes.crop, "field 'btnCrop'", ImageView.class);
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public final void doClick() {
                target.crop();
            }
        });
        view = ViewBindUtils.findRequiredView(source, IdRes.recapture, "field 'btnRecapture' and method 'reCapture'");
        target.btnRecapture = ViewBindUtils.castView(view, IdRes.recapture, "field 'btnRecapture'", ImageView.class);
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public final void doClick() {
                target.reCapture();
            }
        });
        target.cropTipsView = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, IdRes.crop_tips, "field 'cropTipsView'"), IdRes.crop_tips, "field 'cropTipsView'", TextView.class);
    }

    @Override
    public void unbind() {
        AbsOcrActivity target = this.target;
        // The first call nulls target, so any later call finds null here and throws instead of
        // unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Listeners are removed through the fields before those fields are nulled below; reversing
        // the two blocks would dereference null.
        target.btnFlash.setOnClickListener(null);
        target.btnCapture.setOnClickListener(null);
        target.btnCancel.setOnClickListener(null);
        target.btnRotate.setOnClickListener(null);
        target.btnCrop.setOnClickListener(null);
        target.btnRecapture.setOnClickListener(null);
        // All twelve fields are nulled, so the activity keeps no reference to the views after
        // unbind.
        target.captureContainer = null;
        target.surfaceView = null;
        target.btnFlash = null;
        target.btnCapture = null;
        target.btnCancel = null;
        target.captureTipsView = null;
        target.cropContainer = null;
        target.cropImageView = null;
        target.btnRotate = null;
        target.btnCrop = null;
        target.btnRecapture = null;
        target.cropTipsView = null;
    }
}

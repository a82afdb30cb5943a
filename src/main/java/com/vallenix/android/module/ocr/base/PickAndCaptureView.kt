/*
 * Turns the capture screen's cancel control into an image-pick button and shows a back button. It
 * lets the base class build the controls first, then changes them. resultCallback exposes the pick
 * callback as a function of a Bitmap and an Int.
 */
package com.vallenix.android.module.ocr.base

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import com.vallenix.android.module.ocr.R
import com.vallenix.android.module.ocr.base.ui.guides.GuidesDecor
import com.vallenix.android.module.ocr.databinding.OcrCaptureActivityBinding
import unnamed.CaptureClickListener
import unnamed.CaptureRequest
import unnamed.PickCallback
import unnamed.PickCaptureClickListener
import unnamed.PageHelper

class PickAndCaptureView(
    val resultLauncher: PageHelper,
    pickCallback: PickCallback,
    context: Context,
) : CaptureView(context, null) {
    /**
     * PickCallback is itself a function of a Bitmap and an Int, so it is stored directly under
     * that function type.
     */
    val resultCallback: (Bitmap, Int) -> Unit = pickCallback

    override fun setupControls(
        activity: CaptureRequest?,
        decor: GuidesDecor,
        callback: CaptureView.CaptureListener?
    ): OcrCaptureActivityBinding {
        // The base class must build and wire the binding first, because the lines below replace
        // the listeners and images it set on backView and cancelView.
        val binding = super.setupControls(activity, decor, callback)
        binding.backView.visibility = View.VISIBLE
        binding.backView.setOnClickListener(CaptureClickListener(callback, 0))
        binding.cancelView.apply {
            setImageResource(R.drawable.ocr_pick_image)
            // Clears the padding so the pick icon fills the view instead of keeping the inset set
            // for the cancel image.
            setPadding(0, 0, 0, 0)
            setOnClickListener(PickCaptureClickListener(this@PickAndCaptureView))
        }
        return binding
    }

    companion object {
        const val MODE_PICK = 0
    }
}

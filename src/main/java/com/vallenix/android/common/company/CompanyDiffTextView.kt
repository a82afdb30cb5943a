/*
 * Shows text with every non-empty String passed through McsLog.replaceBrandName before it reaches
 * the base setText.
 */
package com.vallenix.android.common.company

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import unnamed.McsLog

class CompanyDiffTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) :
    AppCompatTextView(context, attrs) {
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        // Only non-empty plain strings are rewritten; everything else passes through unchanged
        if (text != null && text.isNotEmpty() && text is String) {
            super.setText(McsLog.replaceBrandName(text), type)
            // Returning here stops the original text from being set again below.
            return
        }
        super.setText(text, type)
    }
}

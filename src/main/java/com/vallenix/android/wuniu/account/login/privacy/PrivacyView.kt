/*
 * Builds a horizontal consent row for login: a selectable checkbox image followed by a text line
 * whose two bold terms are clickable spans. The checkbox's isSelected flag is the row's only state
 * and is reachable through the public checkBox field. It starts false, and init sets it true only
 * when the dev config is active.
 */
package com.vallenix.android.wuniu.account.login.privacy

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.vallenix.android.common.FbAppConfig
import unnamed.AgreementClickListener
import unnamed.DisplayUtils
import unnamed.DrawableRes
import unnamed.ToggleClickListener

class PrivacyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Public so callers can read isSelected from outside; click handling is delegated to
     * ToggleClickListener.
     */
    val checkBox = ImageView(context).apply {
        isSelected = false
        setImageResource(DrawableRes.wuniu_checkbox)
        setOnClickListener(ToggleClickListener())
    }

    init {
        orientation = HORIZONTAL_ORIENTATION
        clipChildren = false
        clipToPadding = false
        // A 27dp square with 4dp padding on every side leaves a 19dp area for the image.
        addView(checkBox, DisplayUtils.dpToPx(27f), DisplayUtils.dpToPx(27f))
        val padding = DisplayUtils.dpToPx(4f)
        checkBox.setPadding(padding, padding, padding, padding)
        addView(
            TextView(context).apply {
                // A transparent highlight keeps a tapped span from flashing a background colour.
                highlightColor = context.resources.getColor(android.R.color.transparent)
                gravity = Gravity.CENTER
                includeFontPadding = false
                // Without LinkMovementMethod, the click spans set below would not receive touches.
                movementMethod = LinkMovementMethod.getInstance()
                val color = Color.parseColor("#1A1A1A")
                // Each setter styles the segment appended just before it. The two setClickSpan
                // calls pass different integer arguments to AgreementClickListener, and reusing
                // color keeps the link text dark.
                text = SpanUtils()
                    .append("登录即表示同意")
                    .setFontSize(12)
                    .setForegroundColor(Color.parseColor("#989EB5"))
                    .appendSpace(DisplayUtils.dpToPx(4f))
                    .append("用户协议").setForegroundColor(color)
                    .setTypeface(Typeface.DEFAULT_BOLD)
                    .setFontSize(11)
                    .setClickSpan(color, false, AgreementClickListener(context, 2))
                    .append("、").setForegroundColor(color)
                    .setTypeface(Typeface.DEFAULT_BOLD)
                    .setFontSize(11)
                    .appendSpace(DisplayUtils.dpToPx(4f))
                    .append("隐私政策").setForegroundColor(color)
                    .setTypeface(Typeface.DEFAULT_BOLD)
                    .setFontSize(11)
                    .setClickSpan(color, false, AgreementClickListener(context, 1))
                    .create()
            },
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.CENTER_VERTICAL
            },
        )
        // Runs after the views are added, so dev builds start with the box already selected.
        if (FbAppConfig.config.isDev()) {
            checkBox.isSelected = true
        }
    }

    companion object {
        /**
         * Same value as LinearLayout.HORIZONTAL, which is 0.
         */
        const val HORIZONTAL_ORIENTATION = 0
    }
}

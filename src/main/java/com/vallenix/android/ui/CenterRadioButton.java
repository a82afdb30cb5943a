/*
 * A radio button that, when its gravity is exactly CENTER, moves its left compound drawable so
 * that the drawable, its padding and the text form one horizontally centred group.
 */
package com.vallenix.android.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatRadioButton;

public class CenterRadioButton extends AppCompatRadioButton {

    public CenterRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getGravity() == Gravity.CENTER) {
            Drawable drawable = getCompoundDrawables()[0];
            if (drawable != null) {
                int drawableWidth = drawable.getIntrinsicWidth();
                int textWidth = (int) getPaint().measureText(getText().toString());
                int padding = getCompoundDrawablePadding();
                // Half the space the group leaves over; e.g. width 200, padding 8, drawable 24 and
                // text 100 give left 34.
                int left = (getWidth() - padding - drawableWidth - textWidth) / 2;
                drawable.setBounds(left, 0, drawable.getIntrinsicWidth() + left,
                        drawable.getIntrinsicHeight());
            }
        }
    }


}

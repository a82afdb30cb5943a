/*
 * Code-entry row made of charCount single-character EditText cells laid out horizontally, all
 * built once in the constructor from styled attributes. Each cell carries its index as its tag. A
 * CharInputWatcher trims typed or pasted text down to one character and reports the index to a
 * CharInputResultListener, while shared focus and key listeners receive this whole view. When
 * cursorMovable is false, dispatchTouchEvent routes every touch to the first empty cell, so cells
 * fill from left to right. onAttachedToWindow focuses the first cell.
 */
package com.vallenix.android.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;

import unnamed.CharFocusListener;
import unnamed.CharInputResultListener;
import unnamed.CharKeyListener;
import unnamed.DisplayUtils;
import unnamed.ResStyleable;
import unnamed.ResultListener;
import unnamed.StringUtils;

/**
 * 多个EditText实现单个字符的输入
 */
public class SingleCharInputView extends LinearLayout {

    /**
     * 字符个数
     */
    public int charCount = 4;

    /**
     * 字号
     */
    public final int charTextSize;

    /**
     * 文字颜色
     */
    public int charTextColor = 0xFF3C464F;

    /**
     * 是否加粗
     */
    public boolean charBold = false;

    /**
     * 是否显示光标
     */
    public boolean cursorVisible = true;

    /**
     * 光标是否可移动
     */
    public boolean cursorMovable = false;

    /**
     * 输入类型
     */
    public int inputType = InputType.TYPE_CLASS_NUMBER;

    /**
     * 每个字符的宽度
     */
    public final int charWidth;

    /**
     * 每个字符的高度
     */
    public final int charHeight;

    /**
     * 字符间的间隔
     */
    public final int charPadding;

    /**
     * 未选中的背景
     */
    @DrawableRes
    public final int charBackgroundNormal;

    /**
     * 进行输入时的背景
     */
    @DrawableRes
    public final int charBackgroundFocused;

    /**
     * 空值
     */
    public static final int EMPTY_VALUE = 0;

    public SingleCharInputView(Context context) {
        this(context, null);
    }

    public SingleCharInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The field initializers are overwritten here by attribute values that use the same defaults.
     */
    public SingleCharInputView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                ResStyleable.SingleCharInputView);

        charCount = typedArray.getInt(
                ResStyleable.SingleCharInputView_charCount, 4);

        // 取系统属性中的字体大小，没有则取默认值28sp
        int def = DisplayUtils.spToPx(28);
        // Passing a px default to getDimensionPixelSize keeps both paths in pixels, ready for
        // setTextSize with COMPLEX_UNIT_PX below.
        int result = typedArray.getDimensionPixelSize(ResStyleable.SingleCharInputView_android_textSize, def);
        charTextSize = result;

        charTextColor = typedArray.getColor(
                ResStyleable.SingleCharInputView_android_textColor, 0xFF3C464F);

        charBold = typedArray.getBoolean(ResStyleable.SingleCharInputView_charBold, false);

        cursorVisible = typedArray.getBoolean(ResStyleable.SingleCharInputView_android_cursorVisible, true);

        cursorMovable = typedArray.getBoolean(ResStyleable.SingleCharInputView_cursorMovable, false);

        inputType = typedArray.getInt(ResStyleable.SingleCharInputView_android_inputType, InputType.TYPE_CLASS_NUMBER);

        int defW = DisplayUtils.dpToPx(25);
        int resultW = typedArray.getDimensionPixelSize(ResStyleable.SingleCharInputView_charWidth, defW);

        charWidth = resultW;

        int defH = DisplayUtils.dpToPx(54);
        int resultH = typedArray.getDimensionPixelSize(ResStyleable.SingleCharInputView_charHeight, defH);
        charHeight = resultH;

        int defP = DisplayUtils.dpToPx(15);
        int resultP = typedArray.getDimensionPixelSize(ResStyleable.SingleCharInputView_charPadding, defP);
        charPadding = resultP;

        charBackgroundNormal = typedArray.getResourceId(ResStyleable.SingleCharInputView_charBgNormal, EMPTY_VALUE);
        charBackgroundFocused = typedArray.getResourceId(ResStyleable.SingleCharInputView_charBgFocused, EMPTY_VALUE);

        typedArray.recycle();

        // removeAllViews leaves only the generated cells as children, and dispatchTouchEvent
        // depends on this when it casts every child to EditText.
        setOrientation(HORIZONTAL);
        removeAllViews();
        // A charCount of 0 or less creates no cells.
        for (int i = 0; i < charCount; i++) {
            final EditText editText = new EditText(getContext());
            editText.setTag(i);
            editText.setTextColor(charTextColor);
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, charTextSize);
            editText.setTypeface(charBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            editText.setCursorVisible(cursorVisible);
            editText.setInputType(inputType);
            editText.setGravity(Gravity.CENTER);
            // With no normal background, the cell gets a transparent one. charBackgroundFocused is
            // not applied here.
            editText.setBackgroundResource(charBackgroundNormal == EMPTY_VALUE ? android.R.color.transparent : charBackgroundNormal);
            editText.addTextChangedListener(new CharInputWatcher(editText, new CharInputResultListener(this)));
            editText.setOnFocusChangeListener(new CharFocusListener(this));
            editText.setOnKeyListener(new CharKeyListener(this));

            LayoutParams params = new LayoutParams(this.charWidth, this.charHeight);
            // The gap goes only between cells, so 4 cells of 25dp with 15dp padding span 4*25 +
            // 3*15 = 145dp.
            if (i != charCount - 1) {
                params.rightMargin = this.charPadding;
            }
            addView(editText, params);
        }
    }

    // 光标不可移动时，点击任何位置都由第一个为空的item响应，全部有内容时由最后一个响应
    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // Instead of normal dispatch, this returns the chosen cell's own onTouchEvent result, so a
        // tap anywhere in the row lands on that cell.
        if (!cursorMovable) {
            for (int i = 0; i < getChildCount(); i++) {
                EditText editText = (EditText) getChildAt(i);
                if (StringUtils.isEmpty(editText.getText())) {
                    return editText.onTouchEvent(ev);
                }
            }

            return getChildAt(getChildCount() - 1).onTouchEvent(ev);
        }

        // With a movable cursor, the touch goes to whichever cell was hit.
        return super.dispatchTouchEvent(ev);

    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Guards against a charCount of 0, which would leave no child to focus.
        if (getChildCount() > 0) {
            getChildAt(0).requestFocus();
        }
    }

    /**
     * Keeps each cell to one character and reports the cell's index once it holds exactly one.
     */
    public static final class CharInputWatcher implements TextWatcher {

        public final EditText editText;
        public final ResultListener<Integer> listener;

        public CharInputWatcher(EditText editText, CharInputResultListener listener) {
            this.editText = editText;
            this.listener = listener;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs when new characters arrive while the text is longer than one, and keeps only
            // the first of the inserted ones. Typing 7 into a cell holding 5 gives s="57",
            // start=1, count=1, so the cell becomes "7". Pasting "1234" into an empty cell gives
            // "1".
            if (s.length() > 1 && count > 0) {
                final String subS = s.subSequence(start, start + count).toString();
                editText.setText(String.valueOf(subS.charAt(0)));
                // 设置光标在文本的最后
                editText.setSelection(editText.getText().length());
            }


            // A deletion that leaves the cell empty reports nothing. Only a length of exactly one
            // triggers the listener, with the tag index.
            if (s.length() == 1) {
                final Integer tag = (Integer) editText.getTag();
                listener.accept(tag);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    public interface TextChangeListener {

    }

    public void setTextChangeListener(TextChangeListener changeListener) {
    }
}

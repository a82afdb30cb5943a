/*
 * Builds a form row from a label, a label divider, one text input, a section divider and a
 * description, all inflated from a single layout and set up once from styled XML attributes in
 * initLayout. Every attribute is first copied into the public fields, then the TypedArray is
 * recycled, and only then do those fields drive the label width, visibility, hint, length filters,
 * keyboard type and editability, in a fixed order where later steps can override earlier ones. The
 * setLabel overloads change only the label text afterwards and never its visibility.
 */
package com.vallenix.android.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.vallenix.android.common.ui.container.FbLinearLayout;

import unnamed.FocusChangeListener;
import unnamed.ResDrawable;
import unnamed.ResLayout;
import unnamed.ResStyleableRichInputCell;
import unnamed.StringUtils;
import unnamed.ViewIds2;

/** 富输入Cell */
public class RichInputCell extends FbLinearLayout {

    /** 标签文本 */
    public TextView labelView;
    /** 标签分隔线 */
    public TextView dividerLabelView;
    /** 输入框 */
    public EditText inputView;
    /** 区块分隔线 */
    public View sectionDividerView;
    /** 说明文字 */
    public TextView descView;

    /** 标签名 */
    public String label;
    /** 标签名背景 */
    public int labelBackground;
    /** 宽度 */
    public int labelWidth;
    /** 输入框说明 */
    public String inputHint;
    /** 输入类型 */
    public String inputType;
    /** 最大输入的字数 */
    public int maxLength;
    /** 说明文字 */
    public String desc;
    /** 分隔线是否可见 */
    public boolean labelDividerVisible;
    /** 区块分隔线是否可见 */
    public boolean sectionDividerVisible;
    /** 输入框是否可编辑 */
    public boolean inputEditable;

    public RichInputCell(Context context) {
        super(context);
    }

    public RichInputCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RichInputCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Looks up the child views first so that every later step can configure them. Each missing
     * numeric attribute defaults to 0, which the later > 0 and != 0 checks treat as unset, while
     * the three boolean flags default to true.
     */
    @Override
    public final void initLayout(final Context context, LayoutInflater inflater,
                              AttributeSet attrs) {
        inflater.inflate(ResLayout.view_rich_input_cell, this, true);

        labelView = findViewById(ViewIds2.text_label);
        dividerLabelView = findViewById(ViewIds2.divider_label);
        inputView = findViewById(ViewIds2.text_input);
        sectionDividerView = findViewById(ViewIds2.divider_section);
        descView = findViewById(ViewIds2.text_desc);

        // init members used
        TypedArray latest = context.obtainStyledAttributes(attrs,
                ResStyleableRichInputCell.RichInputCell, 0, 0);

        // 标签名
        label = latest.getString(ResStyleableRichInputCell.RichInputCell_label);

        // 标签名背景
        labelBackground = latest.getResourceId(ResStyleableRichInputCell.RichInputCell_labelBg, 0);

        // 输入框说明
        inputHint = latest.getString(ResStyleableRichInputCell.RichInputCell_inputHint);

        // 输入类型
        inputType = latest.getString(ResStyleableRichInputCell.RichInputCell_inputType);

        // 最大输入的字数
        maxLength = latest.getInt(ResStyleableRichInputCell.RichInputCell_maxLength, 0);

        // 说明文字
        desc = latest.getString(ResStyleableRichInputCell.RichInputCell_desc);

        // 标签名宽度
        labelWidth = (int) latest.getDimension(ResStyleableRichInputCell.RichInputCell_labelWidth, 0);

        // 分隔线是否可见
        labelDividerVisible = latest.getBoolean(
                ResStyleableRichInputCell.RichInputCell_labelDividerVisible, true);

        // 区块分隔线是否可见
        sectionDividerVisible = latest.getBoolean(
                ResStyleableRichInputCell.RichInputCell_sectionDividerVisible, true);

        // 输入框是否可编辑
        inputEditable = latest.getBoolean(
                ResStyleableRichInputCell.RichInputCell_inputEditable, true
        );

        // Every attribute read has to happen above this call, because a TypedArray must not be
        // used after recycle().
        latest.recycle();

        // init views in order
        if (labelWidth > 0) {
            labelView.setWidth(labelWidth);
        }

        // A non-empty label or a non-zero background each make both the label and its divider
        // VISIBLE. Nothing in these two blocks hides them.
        if (StringUtils.isNotEmpty(label)) {
            labelView.setText(label);
            labelView.setVisibility(View.VISIBLE);
            dividerLabelView.setVisibility(View.VISIBLE);
        }

        if (labelBackground != 0) {
            labelView.setBackgroundResource(labelBackground);
            labelView.setVisibility(View.VISIBLE);
            dividerLabelView.setVisibility(View.VISIBLE);
        }

        int dividerDrawableId = ResDrawable.rich_input_divider;

        sectionDividerView.setBackgroundResource(dividerDrawableId);
        // Runs after the label blocks, so labelDividerVisible=false still wins even when a label
        // is shown. INVISIBLE keeps the divider's space, whereas the section divider below uses
        // GONE and gives its space up.
        if (!labelDividerVisible) {
            dividerLabelView.setVisibility(View.INVISIBLE);
        }
        if (!sectionDividerVisible) {
            sectionDividerView.setVisibility(View.GONE);
        }

        inputView.setHint(inputHint);
        // This filter applies only to types that never call setFilters later. phone, vericode,
        // nick, number and decimal replace the whole filter array, so their cap is
        // Math.max(default, maxLength): phone with maxLength 0 gets 11, with 5 gets 11, and with
        // 20 gets 20.
        if (maxLength > 0) {
            InputFilter filter = new InputFilter.LengthFilter(maxLength);
            inputView.setFilters(new InputFilter[] { filter });
        }

        // The constant comes first, so a null inputType (no attribute) falls through every branch,
        // as does any unknown value. nick changes only the length cap and keeps the layout's input
        // type.
        if ("account".equals(inputType)) {
            inputView.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS |
                    InputType.TYPE_CLASS_TEXT);
        } else if ("password".equals(inputType)) {
            inputView.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD |
                    InputType.TYPE_CLASS_TEXT);
        } else if ("phone".equals(inputType)) {
            inputView.setInputType(InputType.TYPE_CLASS_NUMBER);
            inputView.setFilters(
                    new InputFilter[] { new InputFilter.LengthFilter(Math.max(11, maxLength)) });
        } else if ("vericode".equals(inputType)) {
            inputView.setInputType(InputType.TYPE_CLASS_NUMBER);
            inputView.setFilters(
                    new InputFilter[] { new InputFilter.LengthFilter(Math.max(6, maxLength)) });
        } else if ("nick".equals(inputType)) {
            inputView.setFilters(
                    new InputFilter[] { new InputFilter.LengthFilter(Math.max(12, maxLength)) });
        } else if ("number".equals(inputType)) {
            inputView.setInputType(InputType.TYPE_CLASS_NUMBER);
            inputView.setFilters(
                    new InputFilter[] { new InputFilter.LengthFilter(Math.max(10, maxLength)) });
        } else if ("decimal".equals(inputType)) {
            inputView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            inputView.setFilters(
                    new InputFilter[] { new InputFilter.LengthFilter(Math.max(10, maxLength)) });
        }

        // false disables the whole field, so it stops taking focus and input as well as edits.
        inputView.setEnabled(inputEditable);

        // 说明文字
        if (StringUtils.isNotEmpty(desc)) {
            descView.setText(desc);
            descView.setVisibility(View.VISIBLE);
        }

        sectionDividerView.setBackgroundResource(dividerDrawableId);

        // The listener is handed this cell rather than the EditText.
        inputView.setOnFocusChangeListener(new FocusChangeListener(this));
    }

    /**
     * Replaces only the text, so a label hidden at init stays hidden.
     */
    public void setLabel(final String label) {
        this.labelView.setText(label);
    }

    /**
     * The Spannable form keeps spans, because TextView.setText accepts any CharSequence.
     */
    public void setLabel(final Spannable label) {
        this.labelView.setText(label);
    }
}

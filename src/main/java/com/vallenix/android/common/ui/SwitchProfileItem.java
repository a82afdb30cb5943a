/*
 * A settings row with a name, an on/off switch and a divider. parseAttributes reads name, checked
 * and showDivider into fields. initLayout inflates the row, binds the annotated view fields
 * through ButterKnife, and copies those fields into the views. The setters then update single
 * views and only work after that binding.
 */
package com.vallenix.android.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.ui.container.FbRelativeLayout;

import unnamed.ResLayout;
import unnamed.ResStyleable;
import unnamed.ViewIds2;

public class SwitchProfileItem extends FbRelativeLayout{

    /**
     * Bound fields are package-private so SwitchProfileItem_ViewBinding in this package can assign
     * them.
     */
    @BindView(ViewIds2.profile_divider)
    View dividerView;
    @BindView(ViewIds2.profile_name)
    TextView nameView;
    @BindView(ViewIds2.profile_switch)
    Switch switchView;
    @BindView(ViewIds2.rl_layout)
    View rlView;

    public String name;
    public boolean showDivider = true;
    public boolean checked = false;

    public SwitchProfileItem(Context context) {
        super(context);
    }

    public SwitchProfileItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchProfileItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void parseAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, ResStyleable.SwitchProfileItem, 0, 0);
        int nameId = typedArray.getResourceId(ResStyleable.SwitchProfileItem_switchProfileName, 0);
        if (nameId != 0) {
            name = getResources().getString(nameId);
        } else {
            name = "";
        }
        // Defaults to false, so the switch starts off when the attribute is not set.
        checked = typedArray.getBoolean(ResStyleable.SwitchProfileItem_switchIsChecked, false);
        showDivider = typedArray.getBoolean(ResStyleable.SwitchProfileItem_switchShowDivider, true);
        typedArray.recycle();
    }

    @Override
    public final void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        inflater.inflate(ResLayout.profile_item_switch, this, true);
        // Binding must come after inflation because it looks up the ids in the new views; before
        // it, the view fields are null.
        ButterKnife.bind(this,this);

        nameView.setText(name);
        switchView.setChecked(checked);
        if (showDivider) {
            dividerView.setVisibility(VISIBLE);
        } else {
            dividerView.setVisibility(GONE);
        }

        switchView.setOnClickListener(new SwitchItemClickListener(this));
    }

    /**
     * Takes a color value, not a resource id.
     */
    public void setNameColor(int id) {
        nameView.setTextColor(id);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        switchView.setChecked(checked);
    }

    public void setName(String name) {
        this.name = name;
        nameView.setText(name);
    }

    public void setSwitchViewBg(int id) {
        rlView.setBackgroundResource(id);
    }

    /**
     * Edits the existing layout params, so it only works after inflation has given rlView params.
     */
    public void setSwitchViewBgHeight(int height) {
        ViewGroup.LayoutParams params = rlView.getLayoutParams();
        params.height = height;
        rlView.setLayoutParams(params);
    }

    /**
     * TextView.setTextSize(float) uses sp, so the int is read as sp and not as pixels.
     */
    public void setNameSize(int size) {
        nameView.setTextSize(size);
    }

    public interface CheckListener {
    }

    public void setCheckListener(CheckListener listener) {
    }
}

/*
 * A settings row with icon, name, description, description icon, reminder image, arrow and
 * divider. parseAttributes reads styled attributes into fields, using 0 for resource ids that are
 * not set, and by default shows the divider and the arrow. initLayout inflates the row and applies
 * those fields, so it relies on them already being parsed. The setters change one part after
 * layout and need the views that initLayout finds.
 */
package com.vallenix.android.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.common.ui.container.FbRelativeLayout;

import unnamed.ResColor;
import unnamed.ResDrawable;
import unnamed.ResLayout;
import unnamed.ResStyleable;
import unnamed.StringUtils;
import unnamed.ViewIds2;

public class ProfileItem extends FbRelativeLayout {

    public View dividerView;
    public TextView nameView;
    public TextView descView;
    public ImageView iconView;
    public ImageView arrowView;
    public ImageView remindView;
    public ImageView descIconView;
    public int iconResId;
    public int descIconResId;

    public String name;
    public String desc;
    public boolean showDivider;
    /**
     * Holds a color resource id, not a color value; initLayout resolves it through getColor.
     */
    public int nameColor;
    public boolean arrowVisible;
    public int arrowIcon;
    public boolean marginDivider;

    public ProfileItem(Context context) {
        super(context);
    }

    public ProfileItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProfileItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void parseAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, ResStyleable.ProfileItem, 0, 0);
        // An id of 0 means the attribute is not set. The name then becomes the empty string, so
        // setText never gets null.
        int nameId = typedArray.getResourceId(ResStyleable.ProfileItem_profileName, 0);
        if (nameId != 0) {
            name = getResources().getString(nameId);
        } else {
            name = "";
        }
        nameColor = typedArray.getResourceId(ResStyleable.ProfileItem_profileNameColor, ResColor.text_black_light);

        int descId = typedArray.getResourceId(ResStyleable.ProfileItem_profileDesc, 0);
        if (descId != 0) {
            desc = getResources().getString(descId);
        } else {
            desc = "";
        }

        iconResId = typedArray.getResourceId(ResStyleable.ProfileItem_profileIcon, 0);
        descIconResId = typedArray.getResourceId(ResStyleable.ProfileItem_profileDescIcon, 0);
        showDivider = typedArray.getBoolean(ResStyleable.ProfileItem_profileShowDivider, true);
        // Unlike the other icons, the arrow falls back to a default drawable instead of 0.
        arrowIcon = typedArray.getResourceId(ResStyleable.ProfileItem_profileArrowIcon, ResDrawable.arrow_right);
        marginDivider = typedArray.getBoolean(ResStyleable.ProfileItem_profileMarginDivider, true);
        arrowVisible = typedArray.getBoolean(ResStyleable.ProfileItem_profileArrowVisible, true);
        typedArray.recycle();
    }

    @Override
    public final void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        // attachToRoot is true, so the row's views become children here, and each lookup below
        // must match an id in profile_item.
        inflater.inflate(ResLayout.profile_item, this, true);

        iconView = (ImageView) findViewById(ViewIds2.profileIcon);
        nameView = (TextView) findViewById(ViewIds2.profileName);
        remindView = (ImageView) findViewById(ViewIds2.profileRemind);
        descIconView = (ImageView) findViewById(ViewIds2.profile_content_icon);
        descView = (TextView) findViewById(ViewIds2.profileDesc);
        arrowView = (ImageView) findViewById(ViewIds2.profileArrow);
        dividerView = (View) findViewById(ViewIds2.profileDivider);

        nameView.setText(name);
        nameView.setTextColor(getResources().getColor(nameColor));
        // The reminder starts hidden. setRemindImageResource changes its image but not this
        // visibility.
        remindView.setVisibility(GONE);
        if (!StringUtils.isEmpty(desc)) {
            descView.setText(desc);
        } else {
            descView.setText("");
        }
        // Icons with id 0 are GONE, so they take no space in the row.
        if (iconResId != 0) {
            iconView.setVisibility(VISIBLE);
            iconView.setImageResource(iconResId);
        } else {
            iconView.setVisibility(GONE);
        }

        if(descIconResId != 0) {
            descIconView.setVisibility(VISIBLE);
            descIconView.setImageResource(descIconResId);
        } else {
            descIconView.setVisibility(GONE);
        }

        if (arrowVisible) {
            arrowView.setVisibility(VISIBLE);
            arrowView.setImageResource(arrowIcon);
        } else {
            arrowView.setVisibility(GONE);
        }
        if (showDivider) {
            dividerView.setVisibility(VISIBLE);
            if (!marginDivider) {
                // The cast needs the divider's parent in profile_item to be a LinearLayout. Only
                // the left margin is zeroed; the other three are kept.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) dividerView.getLayoutParams();
                layoutParams.setMargins(0, layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
            }
        } else {
            dividerView.setVisibility(GONE);
        }
    }

    /**
     * Changes the image but not the visibility, so an icon hidden because no icon attribute was
     * set stays hidden.
     */
    public void setProfileIcon(int resId) {
        iconResId = resId;
        iconView.setImageResource(resId);
    }

    public void setName(String name) {
        this.name = name;
        nameView.setText(name);
    }

    public void setDesc(String desc) {
        this.desc = desc;
        descView.setText(desc);
    }

    public void setProfileArrow(int resId) {
        arrowView.setImageResource(resId);
    }

    public void setDescBgResrouce(int resId) {
        descView.setBackgroundResource(resId);
    }

    public void setRemindImageResource(int resId) {
        remindView.setImageResource(resId);
    }

    /**
     * Takes a color resource id and resolves it, as nameColor does.
     */
    public void setDescColor(int colorId) {
        descView.setTextColor(getResources().getColor(colorId));
    }
    
    /**
     * Like the bitmap overload below, this leaves visibility alone, so a description icon that
     * started GONE stays hidden.
     */
    public void setProfileDescIcon(int resId) {
        descIconResId = resId;
        descIconView.setImageResource(resId);
    }

    /**
     * Does not touch descIconResId, which keeps the last id set.
     */
    public void setProfileDescIcon(Bitmap bitmap) {
        descIconView.setImageBitmap(bitmap);
    }

}

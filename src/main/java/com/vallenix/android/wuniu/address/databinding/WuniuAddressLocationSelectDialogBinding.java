/*
 * View binding for the location select dialog layout, holding the confirm and close controls and
 * the province, city and county wheels. bind checks each required id in order and throws a
 * NullPointerException naming the first missing one; the root must be a ShadowConstraintLayout.
 * inflate creates the root from the layout without attaching it, then binds it.
 */
package com.vallenix.android.wuniu.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.android.ui.shadow.ShadowButton;
import com.vallenix.android.ui.shadow.ShadowConstraintLayout;
import com.zyyoona7.wheel.WheelView;

import unnamed.Layouts;
import unnamed.ViewIds2;
import unnamed.ViewIds;

public final class WuniuAddressLocationSelectDialogBinding implements ViewBinding {

    /**
     * The root given to bind; getRoot returns it.
     */
    @NonNull
    public final ShadowConstraintLayout rootView;

    /**
     * 确定
     */
    @NonNull
    public final ShadowButton confirmButton;

    /**
     * dialog close
     */
    @NonNull
    public final ImageView dialogClose;

    /**
     * wheel city
     */
    @NonNull
    public final WheelView cityWheel;

    /**
     * wheel county
     */
    @NonNull
    public final WheelView countyWheel;

    /**
     * wheel province
     */
    @NonNull
    public final WheelView provinceWheel;

    /**
     * Stores the views unchecked; bind is where their presence is verified.
     */
    public WuniuAddressLocationSelectDialogBinding(
            @NonNull ShadowConstraintLayout rootView,
            @NonNull ShadowButton confirmButton,
            @NonNull ImageView dialogClose,
            @NonNull WheelView cityWheel,
            @NonNull WheelView countyWheel,
            @NonNull WheelView provinceWheel) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.dialogClose = dialogClose;
        this.cityWheel = cityWheel;
        this.countyWheel = countyWheel;
        this.provinceWheel = provinceWheel;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static WuniuAddressLocationSelectDialogBinding bind(@NonNull View rootView) {
        int id;
        // id keeps the latest id tried, so after a break it names the missing view; with several
        // views missing, the first in this order wins.
        missingId:
        {
            id = ViewIds2.confirm;
            ShadowButton confirmButton = (ShadowButton) ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            // This id comes from ViewIds rather than ViewIds2; the container must be present but
            // is not kept.
            id = ViewIds.container;
            LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = ViewIds2.dialog_close;
            ImageView dialogClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (dialogClose == null) {
                break missingId;
            }

            // The title must be present as well, but it is not exposed as a field.
            id = ViewIds2.dialog_title;
            TextView dialogTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dialogTitle == null) {
                break missingId;
            }

            // Wheels are checked in the order city, county, province, which only matters for which
            // missing id gets reported.
            id = ViewIds2.wheel_city;
            WheelView cityWheel = (WheelView) ViewBindings.findChildViewById(rootView, id);
            if (cityWheel == null) {
                break missingId;
            }

            id = ViewIds2.wheel_county;
            WheelView countyWheel = (WheelView) ViewBindings.findChildViewById(rootView, id);
            if (countyWheel == null) {
                break missingId;
            }

            id = ViewIds2.wheel_province;
            WheelView provinceWheel = (WheelView) ViewBindings.findChildViewById(rootView, id);
            if (provinceWheel == null) {
                break missingId;
            }

            return new WuniuAddressLocationSelectDialogBinding((ShadowConstraintLayout) rootView,
                    confirmButton, dialogClose, cityWheel, countyWheel, provinceWheel);
        }
        // The message names the resource, not the numeric id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static WuniuAddressLocationSelectDialogBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // inflate itself never attaches the view; attaching is done below so that the return value
        // is the layout root.
        View root = inflater.inflate(Layouts.wuniu_address_location_select_dialog, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WuniuAddressLocationSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless inflate: the root's layout params from XML are not applied.
        return inflate(inflater, null, false);
    }
}

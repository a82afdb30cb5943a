/*
 * Binds the photo-source dialog layout to typed view fields. inflate builds the views and passes
 * the root to bind, which finds each required child by id and builds the binding from them. The
 * camera option and the file option each have a text view and a separate ShadowButton background,
 * and there is also a cancel button. Lookup stops at the first missing view and reports its
 * resource name in a NullPointerException.
 */
package com.vallenix.android.kefu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.android.ui.shadow.ShadowButton;

import unnamed.Ids;
import unnamed.Layouts;

public final class KefuUdeskChoosePhotoDialogBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final ShadowButton cancelButton;
    @NonNull
    public final TextView chooseFileText;
    @NonNull
    public final ShadowButton chooseFileBackground;
    @NonNull
    public final FrameLayout divider;
    @NonNull
    public final TextView openCameraText;
    @NonNull
    public final ShadowButton openCameraBackground;

    /**
     * Stores the views as given without checking them; bind is the path that verifies each one
     * exists.
     */
    public KefuUdeskChoosePhotoDialogBinding(
            @NonNull FrameLayout rootView,
            @NonNull ShadowButton cancelButton,
            @NonNull TextView chooseFileText,
            @NonNull ShadowButton chooseFileBackground,
            @NonNull FrameLayout divider,
            @NonNull TextView openCameraText,
            @NonNull ShadowButton openCameraBackground) {
        this.root = rootView;
        this.cancelButton = cancelButton;
        this.chooseFileText = chooseFileText;
        this.chooseFileBackground = chooseFileBackground;
        this.divider = divider;
        this.openCameraText = openCameraText;
        this.openCameraBackground = openCameraBackground;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static KefuUdeskChoosePhotoDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KefuUdeskChoosePhotoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(Layouts.kefu_udesk_choose_photo_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KefuUdeskChoosePhotoDialogBinding bind(@NonNull View rootView) {

        int id;
        // Each lookup first stores its id in id, so breaking out of this labeled block leaves id
        // naming the missing view. Views are checked in the order cancel, choose_file,
        // choose_file_bg, divider, open_camera, open_camera_bg.
        missingId:
        {
            id = Ids.cancel;
            ShadowButton cancelButton = (ShadowButton) ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = Ids.choose_file;
            TextView chooseFileText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (chooseFileText == null) {
                break missingId;
            }

            id = Ids.choose_file_bg;
            ShadowButton chooseFileBackground = (ShadowButton) ViewBindings.findChildViewById(rootView, id);
            if (chooseFileBackground == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a FrameLayout; any other root type would throw
            // ClassCastException here.
            FrameLayout root = (FrameLayout) rootView;

            // The divider is only required to exist; it is not kept in the binding.
            id = Ids.divider;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = Ids.open_camera;
            TextView openCameraText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (openCameraText == null) {
                break missingId;
            }

            id = Ids.open_camera_bg;
            ShadowButton openCameraBackground = (ShadowButton) ViewBindings.findChildViewById(rootView, id);
            if (openCameraBackground == null) {
                break missingId;
            }

            return new KefuUdeskChoosePhotoDialogBinding(
                    root,
                    cancelButton,
                    chooseFileText,
                    chooseFileBackground,
                    root,
                    openCameraText,
                    openCameraBackground);
        }
        // Reached only through a break; getResourceName turns the numeric id into its resource
        // name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

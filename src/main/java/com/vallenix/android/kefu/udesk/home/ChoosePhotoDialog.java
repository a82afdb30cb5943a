/*
 * Shows a dialog offering camera, file choice or cancel, and wires each visible view to a click
 * listener built around the dialog itself. The constructor gives BaseDialog a
 * ChoosePhotoDialogListener that wraps the same actions, so cancelling the dialog leads to
 * cancelChoose. The actions are also kept in the public listener field.
 */
package com.vallenix.android.kefu.udesk.home;

import android.os.Bundle;

import com.vallenix.android.app.ui.dialog.BaseDialog;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.kefu.databinding.KefuUdeskChoosePhotoDialogBinding;
import com.vallenix.android.viewbinding.ViewBinding;

import unnamed.ActionClickListener;
import unnamed.CancelClickListener;
import unnamed.ChooseFileClickListener;
import unnamed.ClickHandler;
import unnamed.DialogClickListener;
import unnamed.OutsideClickListener;

public final class ChoosePhotoDialog extends BaseDialog {

    @ViewBinding
    private KefuUdeskChoosePhotoDialogBinding binding;
    public final ChoosePhotoListener listener;

    public ChoosePhotoDialog(FbActivity activity, ChoosePhotoActions listener) {
        super(
                activity,
                activity.dialogManager,
                new ChoosePhotoDialogListener(listener));

        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // super.onCreate runs first, and binding is dereferenced right after, so it must already
        // be set by then.
        super.onCreate(bundle);

        KefuUdeskChoosePhotoDialogBinding binding = this.binding;
        ClickHandler handler;
        DialogClickListener listener;
        ChooseFileClickListener chooseFileListener;
        ActionClickListener listener2;
        OutsideClickListener listener3;
        CancelClickListener listener4;

        // The camera option's text and its ShadowButton background each get their own listener
        // instance, as do the file option's text and background, so a tap on either part of an
        // option is caught.
        handler = new ClickHandler(this, 0);
        binding.openCameraText.setOnClickListener(handler);

        binding = this.binding;
        listener = new DialogClickListener(this, 0);
        binding.openCameraBackground.setOnClickListener(listener);

        binding = this.binding;
        chooseFileListener = new ChooseFileClickListener(this, 0);
        binding.chooseFileText.setOnClickListener(chooseFileListener);

        binding = this.binding;
        listener2 = new ActionClickListener(this, 0);
        binding.chooseFileBackground.setOnClickListener(listener2);

        binding = this.binding;
        listener3 = new OutsideClickListener(this, 0);
        binding.divider.setOnClickListener(listener3);

        binding = this.binding;
        listener4 = new CancelClickListener(this);

        binding.cancelButton.setOnClickListener(listener4);
    }

    /**
     * Callbacks for the three outcomes the dialog offers; ChoosePhotoActions is the implementation
     * passed in here.
     */
    public interface ChoosePhotoListener {
        void openCamera();

        void chooseFromAlbum();

        void cancelChoose();
    }
}

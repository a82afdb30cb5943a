/*
 * Deprecated base for dialog fragments that lets subclasses build the Dialog through createDialog
 * and adds lifecycle, cancel-broadcast and analytics hooks. onCreate creates the delegate through
 * the overridable createLifecycleDelegate and makes the dialog cancelable; pause, resume and
 * destroy forward to that delegate. When the dialog is cancelled, a DIALOG_CANCELED local
 * broadcast carries the dialog's class name and the component_hash taken from the fragment
 * arguments. The broadcast registry is empty and onBroadcast ignores its input.
 */
package com.vallenix.android.common.fragment.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.vallenix.android.common.activity.FbActivity;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.BroadcastRegistry;
import unnamed.BroadcastRegistryOwner;
import unnamed.DialogLifecycleDelegate;
import unnamed.LocalBroadcast;

@Deprecated
public abstract class FbDialogFragment extends DialogFragment implements BroadcastRegistryOwner, BroadcastRegistry.BroadcastListener {

        /**
         * Set in onCreate; it supplies the context for the cancel broadcast, so
         * notifyDialogCanceled relies on onCreate having run.
         */
        public DialogLifecycleDelegate lifecycleDelegate;

        /**
         * The returned Dialog must have a window, because onCreateDialog reads it right away.
         */
        public abstract Dialog createDialog();

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Colour 0 makes the window background transparent, so the inflated layout shapes the
            // dialog; binding against the decor view then fills BindView fields from the whole
            // window.
            Dialog dialog = createDialog();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            ButterKnife.bind(this, dialog.getWindow().getDecorView());
            return dialog;
        }

        /**
         * Expects fragment arguments to be set; if the component_hash key is missing, getInt
         * yields 0.
         */
        public void notifyDialogCanceled() {
            DialogLifecycleDelegate delegate = lifecycleDelegate;
            int componentHash = getArguments().getInt("component_hash");
            Class<?> dialogClass = getClass();
            Intent intent = new Intent("DIALOG_CANCELED");
            intent.putExtra("BUNDLE_DIALOG_CLASS", dialogClass.getName());
            intent.putExtra("component_hash", componentHash);
            // deliver synchronously: send, then flush the pending queue if anyone received it
            LocalBroadcast broadcast = LocalBroadcast.getInstance(delegate.getContext());
            broadcast.sendBroadcastSync(intent);
        }

        /**
         * Runs after super so the dialog exists; a cancel such as a back press triggers the
         * broadcast, while a plain dismiss does not.
         */
        @Override
        public final void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            getDialog().setOnCancelListener(new DialogInterface.OnCancelListener() {

                @Override
                public void onCancel(DialogInterface dialog) {
                    notifyDialogCanceled();
                }
            });
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            lifecycleDelegate = createLifecycleDelegate();
            lifecycleDelegate.onCreate(savedInstanceState);
            // Every dialog starts cancelable; a subclass can call setCancelable(false) after
            // super.onCreate.
            setCancelable(true);
        }

        @Override
        public final void onDestroy() {
            super.onDestroy();
            lifecycleDelegate.onDestroy();
        }

        /**
         * Reports the selected item to analytics after normal handling and returns the normal
         * result unchanged.
         */
        @Override
        @SensorsDataInstrumented
        public final boolean onOptionsItemSelected(MenuItem item) {
            boolean result = super.onOptionsItemSelected(item);
            SensorsDataAutoTrackHelper.trackMenuItem(this, item);
            return result;
        }

        @Override
        @SensorsDataInstrumented
        public final void onPause() {
            super.onPause();
            lifecycleDelegate.onPause();
            FragmentTrackHelper.trackFragmentPause(this);
        }

        @SensorsDataInstrumented
        @Override
        public void onResume() {
            super.onResume();
            lifecycleDelegate.onResume();
            FragmentTrackHelper.trackFragmentResume(this);
        }

        @Override
        public final void onStart() {
            super.onStart();
        }

        @Override
        public final void onStop() {
            super.onStop();
        }

        /**
         * Overridable factory, called once from onCreate.
         */
        public DialogLifecycleDelegate createLifecycleDelegate() {
            return new DialogLifecycleDelegate(this);
        }

        public final FbActivity getFbActivity() {
            return (FbActivity) getActivity();
        }

        /**
         * A fresh, empty registry on each call, so this dialog listens for no broadcasts.
         */
        @Override
        public final BroadcastRegistry getBroadcastRegistry() {
            return new BroadcastRegistry();
        }

        @Override
        public final void onBroadcast(Intent intent) {
        }

        @SensorsDataInstrumented
        @Override
        public void onHiddenChanged(boolean hidden) {
            super.onHiddenChanged(hidden);
            FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
        }

        @SensorsDataInstrumented
        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
        }

        @SensorsDataInstrumented
        @Override
        public void setUserVisibleHint(boolean isVisibleToUser) {
            super.setUserVisibleHint(isVisibleToUser);
            FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
        }

}

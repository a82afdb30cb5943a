/*
 * Base for the share host activities. As soon as the activity is created, it asks for external
 * storage write access. A PermissionCallback then sends the result back to the subclass's
 * onPermissionGranted or closes the screen. Because onCreate is final, every subclass goes through
 * this request before doing its own work.
 */
package com.vallenix.android.module.share.callbackhost;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;

import com.vallenix.android.base.activity.BaseActivity;

import java.io.File;

import unnamed.FileUtils2;
import unnamed.PermissionRequester;

abstract class RequestPermissionActivity extends BaseActivity {

    public static final int DEFAULT_CODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only WRITE_EXTERNAL_STORAGE is requested. The callback holds this activity so it can
        // call back into the subclass or finish it.
        PermissionRequester requester = PermissionRequester.create2(this);
        requester.addPermissionGroups(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        requester.start(new PermissionCallback(this));
    }

    public abstract void onPermissionGranted();

    public static void clearCache() {
        if (TextUtils.isEmpty(null)) {
            return;
        }
        File dir = new File((String) null);
        if (!dir.exists()) {
            return;
        }

        if (dir.isFile()) {
            FileUtils2.deleteFile(dir);
        } else if (dir.isDirectory()) {
            // delete the children first, stopping at the first one that cannot be deleted
            if (dir.exists() && dir.isDirectory()) {
                File[] files = dir.listFiles();
                if (files != null && files.length != 0) {
                    for (File child : files) {
                        // A plain file is removed with File.delete and a subdirectory with
                        // FileUtils2.deleteDirectory; either one reporting failure ends the loop.
                        if (child.isFile() ? !child.delete() : child.isDirectory() && !FileUtils2.deleteDirectory(child)) {
                            break;
                        }
                    }
                }
            }
            // The directory itself is deleted after its children, whether or not the loop stopped
            // early.
            FileUtils2.deleteFile(dir);
        }
    }
}

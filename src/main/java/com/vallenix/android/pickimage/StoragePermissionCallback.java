/*
 * Handles a storage permission result for one of two owners, the picking page or the viewer
 * fragment, chosen by which constructor was used. For the picker the result is passed straight on.
 * For the fragment, a grant downloads and saves the image on the pager's current page.
 */
package com.vallenix.android.pickimage;

import com.blankj.utilcode.util.ToastUtils;

import unnamed.ImageSaver;
import unnamed.PermissionCallback;
import unnamed.SaveResultConsumer;

public final class StoragePermissionCallback implements PermissionCallback {

    public final ViewImagesFragment fragment;
    /** The picking page, for its storage permission; null for the viewer fragment's. */
    public final PickImagesActivity activity;

    public StoragePermissionCallback(ViewImagesFragment fragment) {
        this.fragment = fragment;
        this.activity = null;
    }

    public StoragePermissionCallback(PickImagesActivity activity) {
        this.fragment = null;
        this.activity = activity;
    }

    @Override
    public final void onCancelled() {

    }

    @Override
    public final void onResult(boolean granted) {
        if (activity != null) {
            PickImagesActivity.onPermissionResult(activity, granted);
            return;
        }
        if (granted) {
            ViewImagesFragment fragment = this.fragment;
            // The page is read when the result arrives, so the image saved is whichever one is
            // showing at that moment.
            String imagePath = ((Image) ViewImagesFragment.getImages(fragment).get(fragment.viewPager.getCurrentItem())).getPath();
            ImageSaver.downloadAndSave(fragment.getActivity(), imagePath, new SaveResultConsumer());
        } else {
            // Shown on denial only. onCancelled does nothing.
            ToastUtils.showShort("请在设置中开启存储权限");
        }
    }
}

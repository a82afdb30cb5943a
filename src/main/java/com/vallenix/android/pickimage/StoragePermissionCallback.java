package com.vallenix.android.pickimage;

import com.blankj.utilcode.util.ToastUtils;

import unnamed.ImageSaveCallback;
import unnamed.ImageSaver;
import unnamed.PermissionCallback;

public final class StoragePermissionCallback implements PermissionCallback {

    public final ViewImagesFragment fragment;

    public StoragePermissionCallback(ViewImagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCancel() {

    }

    @Override
    public final void onResult(boolean granted) {
        if (granted) {
            ViewImagesFragment fragment = this.fragment;
            String imagePath = ((Image) ViewImagesFragment.getImages(fragment).get(fragment.viewPager.f)).getPath();
            ImageSaver.downloadAndSave(fragment.getActivity(), imagePath, new ImageSaveCallback());
        } else {
            // Shown on denial only. onCancel does nothing.
            ToastUtils.a("请在设置中开启存储权限", 0);
        }
    }
}

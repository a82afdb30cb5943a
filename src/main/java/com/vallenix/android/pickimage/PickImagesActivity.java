/*
 * Lets the user pick images through the system picker and returns them as the activity result.
 * onCreate requests permission to read storage; on a grant, the multi-select picker opens, and
 * onPickResult merges the chosen URIs into the existing selection, capped at maxImagesCount. A
 * multi-item pick opens ImagesGridFragment over the content area for review; otherwise the
 * activity finishes at once. As the PickCallback, it owns the selection list that the fragment and
 * its adapter read and toggle, and it renumbers indexes from 1 after every change.
 */
package com.vallenix.android.pickimage;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResult;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.log.logback.ExternalMarker;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.Anims;
import unnamed.AppLogger;
import unnamed.CollectionUtils;
import unnamed.CoroutineLauncher;
import unnamed.PermissionRequester;
import com.vallenix.android.pickimage.StoragePermissionCallback;
import unnamed.UriFileResolver;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

@Route({"/image/pick", "/moment/images/pick"})
public class PickImagesActivity extends BaseActivity implements PickCallback {
    @RequestParam
    private ArrayList<Image> images;
    @RequestParam
    private int maxImagesCount;

    @Override
    public final int getContentLayoutId() {
        // No layout of its own: the grid fragment is added straight to android.R.id.content.
        return 0;
    }

    public static void onPermissionResult(PickImagesActivity activity, boolean permissionGranted) {
        if (permissionGranted) {
            activity.maxImagesCount = activity.maxImagesCount <= 0 ? 9 : activity.maxImagesCount;
            if (activity.images == null) {
                // A null selection is replaced by an empty one before the picker opens, because
                // addImageFromUri, findSelectedImage and isSelectionFull all dereference it.
                activity.images = new ArrayList<>();
            }
            Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // With ALLOW_MULTIPLE, several chosen images come back as ClipData, while a single one
            // may come back only through getData.
            intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
            activity.pageHelper.launch(intent, result -> onPickResult(activity, result));
            return;
        }
        // Without the permission, the activity shows a toast and finishes without setting a
        // result.
        ToastUtils.showShort("请在设置中开启存储权限,并重启应用");
        activity.finish();
    }

    public static void onPickResult(PickImagesActivity activity, ActivityResult activityResult) {
        // A null result intent, such as the one returned when the picker is left without a choice,
        // ends the activity without a result.
        if (activityResult.getData() != null) {
            Intent imagesData = activityResult.getData();
            // Starts from the current selection, so earlier picks stay first and new ones are
            // appended after them.
            ArrayList newImages = new ArrayList();
            if (activity.images != null) {
                newImages.addAll(activity.images);
            }
            if (imagesData.getClipData() != null && imagesData.getClipData().getItemCount() > 0) {
                for (int i = 0; i < imagesData.getClipData().getItemCount(); i++) {
                    activity.addImageFromUri(newImages, imagesData.getClipData().getItemAt(i).getUri());
                }
            } else if (imagesData.getData() != null) {
                activity.addImageFromUri(newImages, imagesData.getData());
            }
            // Example: 3 earlier picks plus 8 new ones with maxImagesCount 9 make 11 entries,
            // which are trimmed to the first 9, so the last two new picks are dropped.
            if (newImages.size() > activity.maxImagesCount) {
                activity.setSelectedImages(newImages.subList(0, activity.maxImagesCount));
            } else {
                activity.setSelectedImages(newImages);
            }
            // Only a ClipData pick whose merged list is non-empty opens the review grid; a single
            // getData pick returns the result straight away.
            if (activityResult.getData().getClipData() != null && activityResult.getData().getClipData().getItemCount() > 0 && newImages.size() > 0) {
                Album album = new Album();
                album.setName("已选照片");
                ArrayList arrayList = new ArrayList();
                arrayList.addAll(newImages);
                album.setImages(arrayList);
                Bundle bundle = new Bundle();
                bundle.putSerializable(Album.class.getName(), album);
                ImagesGridFragment fragment = new ImagesGridFragment();
                fragment.setArguments(bundle);
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                int activityIn = Anims.activity_in;
                int activityOut = Anims.activity_out;
                transaction.setCustomAnimations(activityIn, activityOut, activityIn, activityOut);
                transaction.add(android.R.id.content, fragment, ImagesGridFragment.class.getName());
                // commitAllowingStateLoss lets the fragment be added even if this result arrives
                // after the activity's state was saved.
                transaction.commitAllowingStateLoss();
            } else {
                activity.finishWithResult();
            }
            Intent data = activityResult.getData();
            // The string "null" marks an absent data URI in the log record.
            String dataUri = data.getData() != null ? data.getData().toString() : "null";
            StringBuilder rawClipData = new StringBuilder();
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                int count = clipData.getItemCount();
                for (int i2 = 0; i2 < count; i2++) {
                    rawClipData.append("[index=");
                    rawClipData.append(i2);
                    rawClipData.append(", data=");
                    rawClipData.append(clipData.getItemAt(i2).getUri());
                    rawClipData.append("],");
                }
                // Drops the trailing comma left after the last bracketed entry; the parse result
                // below is trimmed the same way.
                if (rawClipData.length() > 0) {
                    rawClipData.deleteCharAt(rawClipData.length() - 1);
                }
            }
            StringBuilder sb = new StringBuilder();
            Iterator it = newImages.iterator();
            while (it.hasNext()) {
                Image image = (Image) it.next();
                sb.append("[index=");
                sb.append(image.getIndex());
                sb.append(", path=");
                sb.append(image.getPath());
                sb.append("],");
            }
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
            }
            AppLogger.logger.info(ExternalMarker.create("PickImagesActivity", "intent_data", dataUri, "intent_clip_data", rawClipData.toString(), "parse_result", sb.toString()), "select image result");
            return;
        }
        activity.finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PermissionRequester permissionRequester = PermissionRequester.create(this);
        permissionRequester.addPermission("android.permission.READ_EXTERNAL_STORAGE");
        permissionRequester.start(new StoragePermissionCallback(this));
    }

    public final void addImageFromUri(ArrayList<Image> newImages, Uri uri) {
        List<String> paths = new ArrayList<>();
        // Duplicates are judged against the selection as it was before this pick, since
        // setSelectedImages runs only after all URIs are added.
        for (Image image : this.images) {
            paths.add(image.getPath());
        }
        File file = UriFileResolver.resolve(uri);
        // Video files are skipped with a toast; the MIME check runs only when the URI resolved to
        // a file.
        if (file != null && CoroutineLauncher.getMimeType(file).startsWith("video")) {
            ToastUtils.showLong("已过滤选择的视频,只支持图片格式");
        } else if (file == null) {
            AppLogger.logger.error(ExternalMarker.create("PickImagesActivity", "uri", uri != null ? uri.toString() : "null"), "addNewImage null file.");
            ToastUtils.showLong("读取文件失败，请检查文件权限");
        } else {
            String path = file.getAbsolutePath();
            // A path that is already selected is skipped silently, so picking the same image again
            // adds no second entry.
            if (!paths.contains(path)) {
                Image image = new Image();
                image.setPath(path);
                newImages.add(image);
            }
        }
    }

    @Override
    public final Image findSelectedImage(Image image) {
        // indexOf relies on Image.equals, and the stored instance is returned so that callers get
        // its current index.
        int index = this.images.indexOf(image);
        if (index < 0) {
            return null;
        }
        return this.images.get(index);
    }

    @Override
    public final void toggleImage(Image image) {
        // A selected image is removed; an unselected one is added only while the selection is
        // below maxImagesCount, so at the limit a tap on an unselected image changes nothing apart
        // from the renumbering.
        if (this.images.contains(image)) {
            this.images.remove(image);
        } else if (!isSelectionFull()) {
            this.images.add(image);
        }
        // Example: removing b from [a, b, c] renumbers a to 1 and c to 2.
        for (int i = 0; i < this.images.size(); i++) {
            this.images.get(i).setIndex(i + 1);
        }
    }

    @Override
    public final ArrayList<Image> getSelectedImages() {
        return this.images;
    }

    @Override
    public final void setSelectedImages(List<Image> list) {
        if (CollectionUtils.isNotEmpty(list)) {
            // A non-empty list is copied into a fresh ArrayList, which also separates a subList
            // view from its backing list; any other list clears the current selection in place.
            this.images = new ArrayList<>(list);
        } else {
            this.images.clear();
        }
        for (int i = 0; i < this.images.size(); i++) {
            this.images.get(i).setIndex(i + 1);
        }
    }

    @Override
    public final boolean isSelectionFull() {
        // With maxImagesCount 9, selecting the ninth image makes this true.
        return this.images.size() >= this.maxImagesCount;
    }

    public final void finishWithResult() {
        Intent resultIntent = new Intent();
        // The selection is stored under Image's class name, the same key that
        // ImagesGridFragment.onActivityResult reads; -1 is RESULT_OK.
        resultIntent.putExtra(Image.class.getName(), this.images);
        setResult(-1, resultIntent);
        finish();
    }
}

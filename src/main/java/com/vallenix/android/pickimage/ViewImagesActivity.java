/*
 * Full-screen activity that shows a list of images one per page, with an "n/total" title and a dot
 * indicator. onCreate installs a shared image loader and turns a plain URL list into Image objects
 * when no Image list was passed. It also sets the title bar's right button to delete or save the
 * current image, depending on action. showImages rebuilds the adapter and page listener from the
 * list on each call, so a delete redraws the pager. On Back, the list, possibly shortened by
 * deletes, is returned as the result.
 */
package com.vallenix.android.pickimage;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.github.piasy.biv.view.BigImageView;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import okhttp3.OkHttpClient;

import unnamed.ActivityImageClickHandler;
import unnamed.ActivitySavePermissionCallback;
import unnamed.ActivityTickTask;
import unnamed.ApiCallInterceptor;
import unnamed.BasePagerAdapter;
import unnamed.ClientInterceptor;
import unnamed.NetworkOptions;
import unnamed.CollectionUtils;
import unnamed.Drawables;
import unnamed.ImageViewerConfig;
import unnamed.Layouts;
import unnamed.NetworkImageLoader;
import unnamed.HttpClientFactory;
import unnamed.PermissionRequester;
import unnamed.ViewClickListener;
import unnamed.ViewIds2;

@Route({"/image/view", "/view/image", "/moment/images/view"})
public class ViewImagesActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    @BindView(ViewIds2.indicator)
    CircleIndicator indicator;
    @BindView(ViewIds2.empty_view)
    View emptyView;
    @BindView(ViewIds2.view_pager)
    ViewPager viewPager;
    @BindView(ViewIds2.title_bar)
    TitleBar titleBar;
    @RequestParam
    private String action;
    // Used only when images arrives empty; onCreate then builds images from these URLs.
    @RequestParam
    private List<String> imageUrls;
    @RequestParam
    private int initIndex;
    @RequestParam
    private ArrayList<Image> images;
    // Started in onCreate and cancelled on pause and destroy. Each resume cancels it and then
    // starts it again.
    public ActivityTickTask presenter;
    // This class never assigns it; onBackPressed returns its current value under "life_time".
    public long lifeTime;
    // Kept so that showImages can detach the previous listener before it attaches a new one.
    private ViewPager.OnPageChangeListener pageChangeListener;

    @Override
    public final int getContentLayoutId() {
        return Layouts.pick_image_view_images_activity;
    }

    @Override
    public final void onBackPressed() {
        // The result carries the same images list under Image's class name, so the caller sees any
        // deletions made here. RESULT_OK is set even when nothing changed.
        Intent intent = new Intent();
        intent.putExtra(Image.class.getName(), images);
        intent.putExtra("life_time", lifeTime);
        setResult(Activity.RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getApplicationContext();
        // The loader gets its own OkHttp client, with two interceptors added on top of the
        // factory's builder.
        OkHttpClient.Builder builder = HttpClientFactory.create(new NetworkOptions(true));
        NetworkImageLoader imageLoader = new NetworkImageLoader(context,
                builder.addInterceptor(new ClientInterceptor()).addInterceptor(new ApiCallInterceptor()).build());
        // ImageViewerConfig.instance is static and shared, and ViewImagesFragment also replaces
        // it, so whichever screen sets it last decides the loader in use.
        ImageViewerConfig.instance = new ImageViewerConfig(imageLoader);
        // URLs are only a fallback, and a passed Image list wins. Each URL becomes an Image whose
        // id and index equal its position, so the third URL gets id 2 and index 2.
        if (CollectionUtils.isEmpty(images) && CollectionUtils.isNotEmpty(imageUrls)) {
            images = new ArrayList<>();
            for (int i = 0; i < imageUrls.size(); i++) {
                String imageUrl = imageUrls.get(i);
                Image image = new Image();
                image.setPath(imageUrl);
                image.setId(i);
                image.setIndex(i);
                images.add(image);
            }
        }
        titleBar.setVisibility(View.VISIBLE);
        // Any action other than "delete" or "save", null included, hides the title bar.
        if (TextUtils.equals(action, "delete")) {
            titleBar.setRightImage(Drawables.pick_image_image_delete);
            titleBar.listener = new TitleBar.NoOpTitleBarListener() {
                @Override
                public void onRightClick() {
                    if (CollectionUtils.isEmpty(images)) {
                        return;
                    }
                    // The item at the current position is removed and the list is shown again at
                    // that same position, which lands on the next image. With 3 images on index 2,
                    // the list drops to 2 and showImages clamps the position to index 1. Removing
                    // the only image shows the empty view.
                    images.remove(viewPager.getCurrentItem());
                    showImages(viewPager.getCurrentItem(), images);
                }
            };
        } else if (TextUtils.equals(action, "save")) {
            titleBar.setRightImage(Drawables.pick_image_download_bitmap);
            titleBar.listener = new TitleBar.NoOpTitleBarListener() {
                @Override
                public void onRightClick() {
                    if (CollectionUtils.isEmpty(images)) {
                        return;
                    }
                    // The path is read at tap time, before the permission request, so the image
                    // saved is the one showing when the button was tapped.
                    String imagePath = images.get(viewPager.getCurrentItem()).getPath();
                    PermissionRequester requester = PermissionRequester.create2(ViewImagesActivity.this);
                    requester.addPermissionGroups(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    requester.start(new ActivitySavePermissionCallback(ViewImagesActivity.this, imagePath));
                }
            };
        } else {
            titleBar.setVisibility(View.GONE);
        }
        // This needs the list built above. The tick task is created and started only after the
        // first display.
        showImages(initIndex, images);
        presenter = new ActivityTickTask(this);
        presenter.start();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.cancel();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.cancel();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.cancel();
            presenter.start();
        }
    }

    // Used both for the first display and after every delete.
    public final void showImages(int initIndex, ArrayList<Image> images) {
        // An empty list shows the placeholder view with a fixed title, and the pager and indicator
        // are hidden.
        if (CollectionUtils.isEmpty(images)) {
            titleBar.setTitle("照片");
            emptyView.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);
            indicator.setVisibility(View.GONE);
            return;
        }
        // The dot indicator appears only when there are two or more images.
        if (images.size() < 2) {
            indicator.setVisibility(View.GONE);
        } else {
            indicator.setVisibility(View.VISIBLE);
        }
        emptyView.setVisibility(View.GONE);
        viewPager.setVisibility(View.VISIBLE);
        // A start index past the end is clamped: initIndex 5 with 3 images gives index 2 and the
        // title "3/3".
        final int defaultIndex = Math.min(initIndex, images.size() - 1);
        titleBar.setTitle(String.format("%d/%d", (defaultIndex + 1), images.size()));
        // A fresh adapter on each call makes the pager rebuild its pages from the current list.
        viewPager.setAdapter(new ImagePagerAdapter(new ActivityImageClickHandler(this), images));
        // The old listener is removed first so only one is ever attached. Without this, each
        // delete would add another listener that holds a stale list.
        if (pageChangeListener != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ActivityPageChangeListener(this, images);
        viewPager.addOnPageChangeListener(pageChangeListener);
        // The indicator is attached after the new adapter is set, so it follows the new page
        // count.
        indicator.setViewPager(viewPager);
        viewPager.setCurrentItem(defaultIndex);
    }

    // Pager adapter shared by this activity and ViewImagesFragment. Each page is a newly created
    // view for one Image, and a click on any page is sent through a ViewClickListener built with
    // this adapter.
    public static final class ImagePagerAdapter extends BasePagerAdapter {
        public final List<Image> images;
        public final ClickHandler<Void> clickListener;

        public ImagePagerAdapter(ClickHandler<Void> clickListener, ArrayList<Image> images) {
            this.images = images;
            this.clickListener = clickListener;
        }

        @Override
        @NonNull
        public final Object instantiateItem(@NonNull ViewGroup container, int position) {
            Image image = images.get(position);
            ViewPager.LayoutParams layoutParams = new ViewPager.LayoutParams();
            View view;
            // gif and bmp files are shown with a plain ImageView, everything else with BigImageView
            if (!TextUtils.isEmpty(image.getPath()) && (image.getPath().endsWith("gif") || image.getPath().endsWith("bmp"))) {
                ImageView gifView = new ImageView(container.getContext());
                view = gifView;
                view.setLayoutParams(layoutParams);
                com.bumptech.glide.Glide.with(container).asDrawable().load(image.getPath()).into(gifView);
            } else {
                BigImageView imageView = new BigImageView(container.getContext());
                view = imageView;
                view.setLayoutParams(layoutParams);
                imageView.setImageShownCallback(new BigImageShownCallback(imageView));
                // With an empty path, the BigImageView is added but shows no image.
                if (!TextUtils.isEmpty(image.getPath())) {
                    String path = image.getPath();
                    if (!TextUtils.isEmpty(path) && path.startsWith("/")) {
                        path = String.format("file://%s", path);
                    }
                    imageView.showImage(Uri.parse(path));
                }
            }

            // The page view itself is returned as the page key, which isViewFromObject compares by
            // identity and destroyItem removes.
            container.addView(view);
            view.setOnClickListener(new ViewClickListener(this, 1));
            return view;
        }

        @Override
        public final void destroyItem(ViewGroup container, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public final int getCount() {
            return images.size();
        }

        @Override
        public final int getItemPosition() {
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public final boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}

/*
 * Fragment form of the image viewer. It uses the activity's layout and pager adapter and offers
 * the same delete and save actions. onActivityCreated injects the request fields from the
 * arguments, hooks Back to pop the back stack, installs a shared image loader and shows the list.
 * Deletes change the images list in place, and getImages exposes that live list so
 * StoragePermissionCallback can find the current image when saving.
 */
package com.vallenix.android.pickimage;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.router.annotation.RequestParam;

import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator;

import unnamed.BackPressedCallback;
import unnamed.CollectionUtils;
import unnamed.ActivityUtils;
import unnamed.Drawables;
import unnamed.FragmentImageClickHandler;
import unnamed.FragmentTickTask;
import unnamed.ImageViewerConfig;
import unnamed.Layouts;
import unnamed.NetworkImageLoader;
import unnamed.PermissionRequester;
import unnamed.MoshiAdapters;
import unnamed.Router;
import unnamed.ViewIds2;

public class ViewImagesFragment extends FbFragment {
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
    @RequestParam
    private ArrayList<Image> images;
    @RequestParam
    private int initIndex;
    /**
     * Created in onActivityCreated but started only by onResume, and cancelled on pause and
     * destroy.
     */
    public FragmentTickTask presenter;
    private ViewPager.OnPageChangeListener pageChangeListener;

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container) {
        // Inflated without attaching to the container, since the fragment host adds the returned
        // view.
        return inflater.inflate(Layouts.pick_image_view_images_activity, container, false);
    }

    /**
     * Does nothing when the fragment has no manager, for example when it is not attached.
     */
    public final void popBackStack() {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            fragmentManager.popBackStack();
        }
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Router.getInstance();
        // This must run before action, images and initIndex are read below, because nothing else
        // in this class assigns them.
        MoshiAdapters.injectExtras(getArguments(), this);
        // The callback is tied to the view's lifecycle owner, so it is removed when the view is
        // destroyed.
        getFbActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new BackPressedCallback(true) {
            @Override
            public void handleBackPressed() {
                popBackStack();
            }
        });
        FbActivity activity = getFbActivity();
        // The loader gets null as its second argument. Because ImageViewerConfig.instance is
        // static, this replaces whatever loader the activity set.
        NetworkImageLoader imageLoader = new NetworkImageLoader(activity, null);
        ImageViewerConfig.instance = new ImageViewerConfig(imageLoader);
        titleBar.setVisibility(View.VISIBLE);
        // There is no URL fallback here, so images must arrive filled. Any action other than
        // "delete" or "save" hides the title bar.
        if (TextUtils.equals(action, "delete")) {
            titleBar.setRightImage(Drawables.pick_image_image_delete);
            titleBar.listener = new TitleBar.NoOpTitleBarListener() {
                @Override
                public void onRightClick() {
                    if (CollectionUtils.isEmpty(images)) {
                        return;
                    }
                    // The clamping works as in the activity: deleting the last of 3 images from
                    // index 2 reopens the pager at index 1.
                    images.remove(viewPager.getCurrentItem());
                    showImages(viewPager.getCurrentItem(), images);
                }

                @Override
                public boolean interceptBack() {
                    popBackStack();
                    return true;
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
                    Fragment fragment = ViewImagesFragment.this;
                    // The requester needs an activity: the fragment's own, or one found from its
                    // context when getActivity returns null.
                    PermissionRequester requester = new PermissionRequester(fragment == null ? null
                            : fragment.getActivity() != null ? fragment.getActivity()
                            : ActivityUtils.findActivity(fragment.getContext()));
                    requester.addPermissionGroups(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    // No path is captured here, so StoragePermissionCallback reads the pager's
                    // current page when the result arrives.
                    requester.start(new StoragePermissionCallback(ViewImagesFragment.this));
                }
            };
        } else {
            titleBar.setVisibility(View.GONE);
        }
        // The presenter is only created here, and onResume is what starts it.
        showImages(initIndex, images);
        presenter = new FragmentTickTask(this);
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
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.cancel();
            presenter.start();
        }
    }

    public final void showImages(int initIndex, ArrayList<Image> images) {
        if (CollectionUtils.isEmpty(images)) {
            titleBar.setTitle("照片");
            emptyView.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);
            indicator.setVisibility(View.GONE);
            return;
        }
        if (images.size() < 2) {
            indicator.setVisibility(View.GONE);
        } else {
            indicator.setVisibility(View.VISIBLE);
        }
        emptyView.setVisibility(View.GONE);
        viewPager.setVisibility(View.VISIBLE);
        final int defaultIndex = Math.min(initIndex, images.size() - 1);
        // For these ints, %s gives the same text as %d, for example "2/5".
        titleBar.setTitle(String.format("%s/%s", (defaultIndex + 1), images.size()));
        // This reuses the activity's adapter, and only the click handler differs.
        viewPager.setAdapter(new ViewImagesActivity.ImagePagerAdapter(new FragmentImageClickHandler(this), images));
        // As in the activity, only one page listener is attached at a time.
        if (pageChangeListener != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new FragmentPageChangeListener(this, images);
        viewPager.addOnPageChangeListener(pageChangeListener);
        indicator.setViewPager(viewPager);
        viewPager.setCurrentItem(defaultIndex);
    }

    /**
     * Static accessor used by StoragePermissionCallback. It returns the live list, including any
     * deletions.
     */
    public static ArrayList getImages(ViewImagesFragment fragment) {
        return fragment.images;
    }
}

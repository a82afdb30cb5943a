/*
 * Shows one album's images in a selectable grid inside the picker. The hosting activity serves as
 * the PickCallback and owns the selection; the adapter asks it about each image's selection. The
 * activity-scoped ImagesViewModel carries the current selection, and it is published again after
 * setup and after a result for REQUEST_CODE comes back. onActivityCreated needs an Album under its
 * class name in the arguments and the bound views already in place.
 */
package com.vallenix.android.pickimage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.ui.responsive.recyclerview.RespGridLayoutManager;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import com.bumptech.glide.request.RequestOptions;
import unnamed.ClickDelegate;
import unnamed.DisplayUtils;
import unnamed.ImageItemClickListener;
import unnamed.Ids;
import unnamed.ImagesViewModel;
import unnamed.Integers;
import unnamed.Layouts;
import unnamed.PreviewClickListener;
import kotlin.jvm.internal.Intrinsics;
import unnamed.SpaceItemDecoration;
import unnamed.StringAppender;

public class ImagesGridFragment extends FbFragment {
    public static final int INITIAL_INDEX = 0;
    /**
     * onActivityResult takes only results with this code, RESULT_OK and non-null data.
     */
    public static final int REQUEST_CODE = 1999;
    public ImageGridAdapter adapter;
    @BindView(Ids.bottom)
    View bottom;
    @BindView(Ids.finish)
    TextView finish;
    public PickCallback pickCallback;
    @BindView(Ids.preview)
    View preview;
    @BindView(Ids.list_view)
    RecyclerView recyclerView;
    @BindView(Ids.title_bar)
    TitleBar titleBar;
    public ImagesViewModel viewModel;

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The arguments must hold an Album under Album's class name, which is how
        // PickImagesActivity fills the Bundle.
        Album album = (Album) getArguments().getSerializable(Album.class.getName());
        this.titleBar.setTitle(album.getName());
        this.bottom.setVisibility(View.VISIBLE);
        this.preview.setOnClickListener(new PreviewClickListener(this, 1));
        this.finish.setOnClickListener(new ClickDelegate(this, 0));
        // The view model is scoped to the activity, so its selection LiveData is shared with
        // anything else using that activity's ViewModelProvider; it is observed with the activity
        // as lifecycle owner.
        this.viewModel = new ViewModelProvider(getActivity()).get(ImagesViewModel.class);
        this.viewModel.selectingImages.observe(getActivity(), new ImagesGridSelectionListener(this));
        // The host activity must implement PickCallback, or this cast throws ClassCastException.
        this.pickCallback = (PickCallback) getActivity();
        // -1 is the ARGB int 0xFFFFFFFF, which is opaque white.
        this.recyclerView.setBackgroundColor(-1);
        this.recyclerView.setLayoutManager(new RespGridLayoutManager(getContext(), Integers.pick_image_album_span));
        RecyclerView recyclerView2 = this.recyclerView;
        Intrinsics.checkNotNullParameter(recyclerView2, "<this>");
        // Remove all existing item decorations before adding the spacing one
        while (true) {
            // Each pass takes a snapshot of the current decorations and removes the first one. Two
            // existing decorations therefore take three passes: remove, remove, then the empty
            // pass that sets up the grid and returns.
            ArrayList<RecyclerView.ItemDecoration> decorations = new ArrayList<>();
            for (int i = 0; i < recyclerView2.getItemDecorationCount(); i++) {
                decorations.add(recyclerView2.getItemDecorationAt(i));
            }
            if (decorations.size() > 0) {
                int size = decorations.size();
                if (size <= 0) {
                    throw new IndexOutOfBoundsException(StringAppender.concat("0 is an invalid index for size ", size));
                }
                int size2 = decorations.size();
                if (size2 <= 0) {
                    throw new IndexOutOfBoundsException(StringAppender.concat("0 is an invalid index for size ", size2));
                }
                recyclerView2.removeItemDecoration(decorations.get(0));
            } else {
                RecyclerView recyclerView3 = this.recyclerView;
                SpaceItemDecoration.Builder builder = new SpaceItemDecoration.Builder();
                builder.spacing = DisplayUtils.dpToPx(1.0f);
                // Both SpaceItemDecoration arguments are 1 dp converted to pixels.
                recyclerView3.addItemDecoration(new SpaceItemDecoration(builder.spacing, DisplayUtils.dpToPx(1.0f)));
                // The adapter shares the album's list and the PickCallback, and its canSelect is
                // fixed when it is built here.
                this.adapter = new ImageGridAdapter(getFbActivity(), album.getImages(), this.pickCallback);
                this.recyclerView.setAdapter(this.adapter);
                // A null or empty image list leaves the view model's selection as it was.
                // Otherwise the user's picks are published again for the new grid.
                boolean z = false;
                if (album.getImages() == null || album.getImages().size() == 0) {
                    z = true;
                }
                if (!z) {
                    this.viewModel.selectingImages.setValue(this.pickCallback.getSelectedImages());
                }
                RecyclerView.ItemAnimator itemAnimator = this.recyclerView.getItemAnimator();
                // Turning off change animations lets a selection update rebind an item in place
                // instead of cross-fading it.
                if (itemAnimator instanceof androidx.recyclerview.widget.SimpleItemAnimator) {
                    ((androidx.recyclerview.widget.SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
                    return;
                }
                return;
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result, including a cancelled one or one with no data, goes to the superclass
        // unchanged.
        if (requestCode != REQUEST_CODE || resultCode != Activity.RESULT_OK || data == null) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        List<Image> images = (List) data.getSerializableExtra(Image.class.getName());
        // A missing extra is treated as an empty selection, so both the callback and the view
        // model are cleared.
        if (images == null) {
            images = new LinkedList<>();
        }
        this.pickCallback.setSelectedImages(images);
        this.viewModel.selectingImages.setValue(images);
    }

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(Layouts.pick_image_albums_fagment, container, false);
    }

    public static final class ImageGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Read once at construction: true while the host still has room for more images. Later
         * selection changes do not update it.
         */
        public boolean canSelect;
        public final FbActivity activity;
        public final List<Image> images;
        public final PickCallback pickCallback;

        public ImageGridAdapter(FbActivity activity, List<Image> images, PickCallback pickCallback) {
            this.activity = activity;
            this.images = images;
            this.pickCallback = pickCallback;
            this.canSelect = !pickCallback.isSelectionFull();
        }

        @Override
        @NonNull
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(Layouts.pick_image_albums_image_item, parent, false));
        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Image image = this.images.get(position);
            ImageView imageView = (ImageView) holder.itemView.findViewById(Ids.image);
            // skipMemoryCache(false) keeps Glide's memory cache in use for the grid thumbnails.
            com.bumptech.glide.Glide.with(imageView).asDrawable().load(image.getPath()).apply(new RequestOptions().skipMemoryCache(false)).into(imageView);
            // The callback matches images by equals and returns the stored instance, which carries
            // the 1-based index shown in the badge.
            Image selectedImage = this.pickCallback.findSelectedImage(image);
            TextView index = (TextView) holder.itemView.findViewById(Ids.index);
            if (selectedImage != null) {
                index.setText(String.valueOf(selectedImage.getIndex()));
                index.setSelected(true);
            } else {
                index.setText((CharSequence) null);
                index.setSelected(false);
            }
            View mask = holder.itemView.findViewById(Ids.mask);
            // The mask is shown only when the selection was already full at construction and this
            // image is not among the selected ones.
            if (this.canSelect) {
                mask.setVisibility(View.GONE);
            } else if (selectedImage != null) {
                mask.setVisibility(View.GONE);
            } else {
                mask.setVisibility(View.VISIBLE);
            }
            holder.itemView.setOnClickListener(new ImageItemClickListener(this, image));
        }

        @Override
        public final int getItemCount() {
            return this.images.size();
        }
    }
}

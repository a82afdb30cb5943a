/*
 * Complaint screen reached through the route /complain/{bizType}. It loads report tags for the
 * business type, lets the user pick tags, write a description and attach images, then submits the
 * report. onCreate fetches the tags and only wires the tag grid, image grid and submit button once
 * they arrive; a failed fetch closes the screen. submitReport validates input, optionally requests
 * upload slots and runs ReportRequestFunction over the images, then flat-maps into SubmitFunction.
 * buildReportRequest assembles the reportSpam call, and ReportObserver handles the reply.
 */
package com.vallenix.android.module.share.complain;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.share.databinding.ShareComplainActivityBinding;
import com.vallenix.android.module.share.databinding.ShareComplainImageItemBinding;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.BaseRspObserver;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ui.shadow.ShadowButton;
import com.vallenix.android.viewbinding.ViewBinding;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import unnamed.BindingViewHolder;
import unnamed.ColorRes;
import unnamed.ComplainApiProvider;
import unnamed.DisplayUtils;
import unnamed.ImageClickListener;
import unnamed.ImageDeleteListener;
import unnamed.ImageLoader;
import unnamed.ImagePickRunnable;
import unnamed.ImageRemover;
import unnamed.JsonUtils;
import unnamed.McsLog;
import unnamed.PageHelper;
import unnamed.ReportRequestFunction;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableMap;
import unnamed.RunnableClickListener;
import io.reactivex.schedulers.Schedulers;
import unnamed.ShadowLayoutImpl;
import unnamed.SpacingItemDecoration;
import unnamed.StringRes;
import unnamed.StringUtils;
import unnamed.SubmitFunction;
import unnamed.TagClickListener;
import unnamed.TextSpanClickListener;

@Route("/complain/{bizType}")
public class ComplainActivity extends BaseActivity {

    public static final int DEFAULT_CODE = 0;
    /**
     * Adapter position of the add-image tile; images start one position after it.
     */
    private static final int IMAGE_ADD = 0;

    /**
     * Filled by the router from the {bizType} path segment. It selects which tags are offered and
     * is sent with both the upload-slot and report calls.
     */
    @PathVariable
    private long bizType;
    /**
     * Request parameter identifying the reported item; passed unchanged to reportSpam.
     */
    @RequestParam
    private String bizId;
    @ViewBinding
    ShareComplainActivityBinding binding;
    /**
     * Request parameter; when above zero, ReportObserver returns it to the caller as the postId
     * result extra.
     */
    @RequestParam
    private long postId;

    /**
     * Grid of selectable report tags taken straight from the server list. selectedTags is read
     * here to style each cell and by ReportClickListener at submit time.
     */
    public static final class TagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final LinkedList<String> selectedTags = new LinkedList<>();
        public final List<String> tags;

        public TagAdapter(List<String> tags) {
            this.tags = tags;
        }

        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each tag cell is a ShadowButton built in code with 15 dp padding and a 5 dp shadow
            // margin. postInvalidate redraws the shadow with that margin.
            ShadowButton shadowButton = new ShadowButton(parent.getContext());
            shadowButton.setGravity(Gravity.CENTER);
            shadowButton.setTextSize(15);
            int padding = DisplayUtils.dpToPx(15);
            shadowButton.setPadding(padding, padding, padding, padding);
            int margin = DisplayUtils.dpToPx(5);
            ShadowLayoutImpl shadowLayout = shadowButton.shadow;
            shadowLayout.setShadowMargin(margin, margin, margin, margin);
            shadowLayout.view.postInvalidate();
            return new TagViewHolder(shadowButton);
        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ShadowButton shadowButton = (ShadowButton) holder.itemView;
            String tag = tags.get(position);
            shadowButton.setText(tag);
            // Matching is by string equality. Selected tags get shadow level 0, blue bold text and
            // a light blue shadow colour. Unselected ones are reset to white with shadow level 1,
            // so a recycled view never keeps the selected look.
            if (selectedTags.contains(tag)) {
                shadowButton.setShadowColor(0xFFEEF4FF);
                shadowButton.shadow.setShadowLevel(0);
                shadowButton.setTextColor(shadowButton.getResources().getColor(ColorRes.fb_blue));
                shadowButton.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                shadowButton.setShadowColor(0xFFFFFFFF);
                shadowButton.shadow.resetColor();
                shadowButton.shadow.setShadowLevel(1);
                shadowButton.setTextColor(shadowButton.getResources().getColor(ColorRes.fb_black));
                shadowButton.setTypeface(Typeface.DEFAULT);
            }
            // A new listener is set on every bind so a recycled button acts on the tag it now
            // shows.
            shadowButton.setOnClickListener(new TagClickListener(0, this, tag));
        }

        @Override
        public final int getItemCount() {
            return tags.size();
        }
    }

    public static final class ImageViewHolder
            extends BindingViewHolder<ShareComplainImageItemBinding> {

        public static final int DEFAULT_VIEW_TYPE = 0;

        public ImageViewHolder(@NonNull ViewGroup parent) {
            super(parent, ShareComplainImageItemBinding.class);
        }
    }

    /**
     * Image picker grid: position 0 is always the add tile, and positions from 1 onward map to
     * images. The adapter passes itself to the pick, preview and delete listeners created in
     * onBindViewHolder.
     */
    public static final class ImageAdapter extends RecyclerView.Adapter<ImageViewHolder> {

        public final LinkedList<String> images = new LinkedList<>();
        public final PageHelper picker;

        public ImageAdapter(PageHelper picker) {
            this.picker = picker;
        }

        @NonNull
        @Override
        public final ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ImageViewHolder(parent);
        }

        @Override
        public final void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
            // Example: with two images there are three items; position 0 shows the add tile and
            // position 2 shows images.get(1).
            if (position == IMAGE_ADD) {
                ImagePickRunnable pickRunnable = new ImagePickRunnable(1, this, holder);
                holder.binding.addGroup.setVisibility(View.VISIBLE);
                holder.binding.imageGroup.setVisibility(View.GONE);
                holder.binding.add.setOnClickListener(new RunnableClickListener(pickRunnable, 1));
            } else {
                String uri = images.get(position - 1);
                ImageRemover remover = new ImageRemover(this, 2);
                ImageClickListener clickListener = new ImageClickListener(this, holder);
                holder.binding.addGroup.setVisibility(View.GONE);
                holder.binding.imageGroup.setVisibility(View.VISIBLE);
                ImageFilterView picture = holder.binding.image;
                ImageLoader.load(picture, uri);
                holder.binding.delete.setOnClickListener(new ImageDeleteListener(remover, uri));
                picture.setOnClickListener(clickListener);
            }
        }

        @Override
        public final int getItemCount() {
            // The extra item is the add tile, so an empty image list still shows one cell.
            return images.size() + 1;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The tag request runs on the io scheduler and delivers on the main thread, where the
        // views below are touched.
        ComplainApiProvider.getApi().getSpamTags(bizType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRspObserver<List<String>>() {
                    @Override
                    public final void onData(@NonNull List<String> data) {
                        // The note ends with the specification title in 《》 brackets, styled as a
                        // blue click span; the title text first passes through
                        // McsLog.replaceBrandName.
                        int value = StringRes.share_platform_use_specification_title;
                        String showTxt = McsLog.replaceBrandName(Utils.getApp().getString(value));
                        String specification = String.format("《%s》", showTxt);
                        TextView noteText = binding.complainNote;
                        SpanUtils spanUtils = SpanUtils.with(noteText);
                        spanUtils.append("投诉举报内容是否符合规范，详见");
                        spanUtils.append(specification);
                                                spanUtils.setClickSpan(getResources().getColor(ColorRes.fb_blue), false, new TextSpanClickListener(showTxt));
                        noteText.setText(spanUtils.create());

                        TagAdapter adapter = new TagAdapter(data);
                        binding.complainType.addItemDecoration(
                                new SpacingItemDecoration(2, DisplayUtils.dpToPx(15), DisplayUtils.dpToPx(15)));
                        // The tag grid has two columns.
                        binding.complainType.setLayoutManager(
                                new GridLayoutManager(binding.complainType.getContext(), 2));
                        binding.complainType.setAdapter(adapter);

                        ImageAdapter imageAdapter = new ImageAdapter(pageHelper);
                        binding.complainImages.addItemDecoration(
                                new SpacingItemDecoration(4, DisplayUtils.dpToPx(7), DisplayUtils.dpToPx(10)));
                        binding.complainImages.setAdapter(imageAdapter);

                        // The submit button is wired only after the tags load. The listener holds
                        // both adapters so it reads their current selections at click time.
                        binding.submit.setOnClickListener(new ReportClickListener(ComplainActivity.this, adapter, imageAdapter));
                    }

                    @Override
                    public final void handleError(int stat, Throwable throwable) {
                        // After the base observer handles an error, the screen closes, so no form
                        // is shown without tags.
                        super.handleError(stat, throwable);
                        finish();
                    }
                });
    }

    /**
     * Tags are checked before the comment, so with neither filled only the tag message shows. An
     * empty comment also opens the keyboard on the input field. Both checks return before the
     * loading dialog appears.
     */
    public static void submitReport(ComplainActivity activity, String comment, LinkedList<String> tags, LinkedList<String> images) {
        if (StringUtils.isEmptyList(tags)) {
            ToastUtils.showShort("至少选择一个举报类型");
            return;
        }
        if (TextUtils.isEmpty(comment)) {
            ToastUtils.showShort("请补充描述投诉举报详情");
            com.blankj.utilcode.util.KeyboardUtils.showSoftInput(activity.binding.complainInput);
            return;
        }

        Observable apiFlow;
        if (StringUtils.isEmptyList(images)) {
            // Without images the chain starts from an empty list and skips the upload step.
            apiFlow = Observable.just(new LinkedList<>());
        } else {
            // One upload slot is requested per image; for example, three images ask for
            // upload_count 3. The response is unwrapped to its data list, and
            // ReportRequestFunction then runs on the io scheduler with the local image list.
            Observable uploadUrls = ComplainApiProvider.getApi().getImageUploadUrls(images.size(), activity.bizType);
            Function<BaseRsp<List>, List> mapper = BaseRsp::getData;
            apiFlow = new ObservableMap<>(uploadUrls, mapper)
                    .observeOn(Schedulers.io())
                    .flatMap(new ReportRequestFunction(activity, images));
        }
        // The loading dialog is shown before subscribing, and ReportObserver.onFinally dismisses
        // it.
        activity.dialogManager.showLoading(activity, activity.getString(StringRes.submitting));
        // Whichever branch ran, the list it emits goes to SubmitFunction together with the comment
        // and tags. subscribeOn moves the subscription to the io scheduler.
        apiFlow.flatMap(new SubmitFunction(activity, comment, tags))
                .subscribeOn(Schedulers.io())
                .subscribe(new ReportObserver(activity));
    }

    /**
     * Builds the reportSpam call. The comment and image ids go into a ComplainPayLoad that is
     * serialized to JSON as the payload query, and the tags are joined into one string.
     */
    public static Observable buildReportRequest(ComplainActivity activity, String comment, List tags, List ids) {
        Log.d("testthread", "===flatMap_2: " + Thread.currentThread().getName());
        ComplainPayLoad payLoad = new ComplainPayLoad();
        payLoad.comment = comment;
        payLoad.imageIds = ids;
        ComplainApi api = ComplainApiProvider.getApi();
        long bizType = activity.bizType;
        String bizId = activity.bizId;
        // tags joined with ","; a null list gives null
        Iterator iterator;
        String joinedTags;
        // Examples: ["a","b"] gives "a,b"; ["a", null, "c"] gives "a,,c", because a null entry
        // adds nothing but keeps its comma. ["a"] gives "a", and both [null] and an empty list
        // give "".
        if (tags != null && (iterator = tags.iterator()) != null) {
            if (iterator.hasNext()) {
                Object first = iterator.next();
                if (iterator.hasNext()) {
                    StringBuilder builder = new StringBuilder(256);
                    if (first != null) {
                        builder.append(first);
                    }
                    while (iterator.hasNext()) {
                        builder.append(",");
                        Object next = iterator.next();
                        if (next != null) {
                            builder.append(next);
                        }
                    }
                    joinedTags = builder.toString();
                } else if (first != null) {
                    joinedTags = first.toString();
                } else {
                    joinedTags = "";
                }
            } else {
                joinedTags = "";
            }
        } else {
            joinedTags = null;
        }
        return api.reportSpam(bizType, bizId, joinedTags, JsonUtils.toJson(payLoad));
    }

    /**
     * Static accessor that lets ReportObserver, in the same package, read the private postId.
     */
    public static long getPostId(ComplainActivity activity) {
        return activity.postId;
    }
}

/*
 * Dialog that shares text to one of several targets given as int share types. onCreate inflates
 * the view full screen and then takes one of two paths. With exactly one type other than 100, it
 * hides the container and runs that type's handler flow directly, preparing on a single-use
 * background thread when the handler needs it. Otherwise it wires the cancel button and the root
 * to BackgroundClickListener and fills a five-column grid through ShareAppAdapter. On attach it
 * posts an IndexedTask to the container. applyBottomLayout with beginTransition animates the sheet
 * below bottom_line and dismisses the dialog once that transition ends.
 */
package unnamed;

import android.os.Bundle;
import android.transition.AutoTransition;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.vallenix.android.app.ui.dialog.BaseDialog;
import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.share.databinding.ShareViewBinding;
import com.vallenix.android.module.share.databinding.ShareViewItemBinding;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ShareDialog extends BaseDialog {
    public final String shareText;
    /**
     * Turns a share type into the icon info handed to its handler.
     */
    public final Mapper<Integer, ShareHandler.IconInfo> iconMapper;
    /**
     * Share types to offer; their count and first value decide which path onCreate takes.
     */
    public final int[] shareTypes;

    /**
     * Assigned in onCreate and null before it runs.
     */
    public ShareViewBinding binding;

    public ShareDialog(FbActivity activity, DialogManager dialogManager, ShareParams shareParams, String shareText, ShareIconMapper iconMapper, int[] shareTypes) {
        super(activity, dialogManager, shareParams);
        this.shareText = shareText;
        this.iconMapper = iconMapper;
        this.shareTypes = shareTypes;
    }

    /**
     * Maps a share type to its handler. Type 4 and any unlisted type get WeiboShareHandler. Only
     * type 100 gets a ComplainShareHandler, built from "share_" and the type.
     */
    public static ShareHandler createHandler(int shareType, ShareHandler.IconInfo iconInfo) {
        switch (shareType) {
            case 0:
                return new WeChatTimelineShareHandler(iconInfo);
            case 1:
                return new WeChatSessionShareHandler(iconInfo);
            case 2:
            case 3:
                return new QQShareHandler(iconInfo);
            case 5:
                return new CircleShareHandler(iconInfo);
            case 6:
                return new XiaohongshuAppShareHandler(iconInfo);
            case 100:
                return new ComplainShareHandler(iconInfo, Strings.concat("share_", shareType));
            default:
                return new WeiboShareHandler(iconInfo);

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ShareViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The sheet's root fills the screen: bottom_line is the screen's foot, and a tap beside the
        // sheet lands on the root.
        getWindow().setLayout(-1, -1);
        setCancelable(true);

        // A single directly shared type skips the picker grid
        if (shareTypes.length == 1 && shareTypes[0] != 100) {
            // INVISIBLE keeps the container in the layout while showing nothing, and it still
            // serves as the target for posting the callbacks' follow-ups.
            final ConstraintLayout container = (ConstraintLayout) findViewById(ViewIds.container);
            container.setVisibility(View.INVISIBLE);
            int shareType = shareTypes[0];
            ShareHandler.IconInfo iconInfo = iconMapper.apply(shareType);
            ShareHandler handler = createHandler(shareType, iconInfo);
            // Content for this type comes from contentProvider, so this path requires the dialog
            // to be a ContentShareDialog.
            ShareHandler.ShareContent shareParams1 = ((ContentShareDialog) this).contentProvider.getShareContent(shareType);
            ShareCallback callback = new ShareCallback(shareParams1) {
                @Override
                public final void onPrepared() {
                    super.onPrepared();
                    // Posting to the container runs the follow-up on the UI thread, whichever
                    // thread reports the preparation.
                    container.post(new ShareCompleteRunnable(this));
                }

                @Override
                public final void onPrepareFailed(Exception e) {
                    super.onPrepareFailed(e);
                    container.post(new ShareErrorRunnable(this));
                }
            };
            // The callback receives the type and text before either path below can report to it.
            callback.setup(shareType, shareText);
            // A handler that needs no preparation reports success straight away on the current
            // thread.
            if (!handler.needsPrepare()) {
                callback.onPrepared();
                return;
            }
            // A fresh single-thread executor per share; shutdown after submit lets the queued task
            // finish and then frees the thread.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.submit(new ShareTask(handler, callback));
            executor.shutdown();
            return;
        }

        // The cancel button and a tap on the root both go through BackgroundClickListener with
        // argument 0.
        binding.shareCancel.setOnClickListener(new BackgroundClickListener(this, 0));
        binding.getRoot().setOnClickListener(new BackgroundClickListener(this, 0));
        binding.shareAppContent.setLayoutManager(new GridLayoutManager(getContext(), 5));
        binding.shareAppContent.addItemDecoration(new GridSpacingDecoration(5, 0, SizeUtils.dp2px(20)));
        binding.shareAppContent.setAdapter(new ShareAppAdapter(ShareDialog.this, shareTypes));
    }

    public static final int DEFAULT_MODE = 0;
    /**
     * Scales the view on both axes around its own centre (0.5 relative to itself), for example
     * from 1f to 0f to shrink it to a point. The callback is handed to a
     * RunnableAnimationListener.
     */
    public static void animateScale(ImageView view, float from, float to, long duration, final Runnable callback) {
        Animation anim = new ScaleAnimation(from, to, from, to,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setAnimationListener(new RunnableAnimationListener(callback));
        anim.setDuration(duration);
        view.startAnimation(anim);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        ConstraintLayout container = (ConstraintLayout) findViewById(ViewIds.container);
        // Posting defers the IndexedTask to a later turn of the UI message queue instead of
        // running it during attach.
        container.post(new IndexedTask(3, this, container));

    }

    /**
     * Moves the app grid and the cancel button off the bottom edge. Each view loses its BOTTOM (4)
     * constraint and gets its TOP (3) tied to the bottom of the view above it: the grid under
     * bottom_line, and cancel under the grid.
     */
    public final void applyBottomLayout(ConstraintLayout container) {
        // Must run before applyTo, so the transition captures the old layout and animates into the
        // new one.
        beginTransition(container, true);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(container);
        int id = ViewIds2.share_app_container;
        constraintSet.clear(id, 4);
        constraintSet.connect(id, 3, ViewIds2.bottom_line, 4);
        id = ViewIds2.share_cancel;
        constraintSet.clear(id, 4);
        constraintSet.connect(id, 3, ViewIds2.share_app_container, 4);
        constraintSet.applyTo(container);

    }

    /**
     * Starts a 150 ms AutoTransition on the container's next layout change. With backToBottom true
     * it uses an accelerating curve and dismisses when the transition ends; with false it uses a
     * decelerating curve and leaves the dialog open.
     */
    public final void beginTransition(ConstraintLayout container, boolean backToBottom) {
        Transition transition = new AutoTransition();
        transition.setDuration(150L);
        transition.setInterpolator(backToBottom ? new AccelerateInterpolator() : new DecelerateInterpolator());
        if (backToBottom) {
            transition.addListener(new Transition.TransitionListener() {
                @Override
                public void onTransitionStart(Transition transition) {

                }

                @Override
                public void onTransitionEnd(Transition transition) {
                    // Only the end dismisses the dialog; a cancelled transition leaves it showing.
                    dismiss();
                }

                @Override
                public void onTransitionCancel(Transition transition) {

                }

                @Override
                public void onTransitionPause(Transition transition) {

                }

                @Override
                public void onTransitionResume(Transition transition) {

                }
            });
        }
        TransitionManager.beginDelayedTransition(container, transition);
    }

    public final class ItemHolder extends BindingViewHolder<ShareViewItemBinding> {
        public ItemHolder(@NonNull RecyclerView parent) {
            super(parent, ShareViewItemBinding.class);
        }
    }
}

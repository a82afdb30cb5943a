/*
 * Flattens a welcome-audio config and its groups into one list of RecyclerView rows: a summary
 * header, a "none" row, then each group's subject header followed by its audio rows. Each
 * AudioUIData row carries a type tag. getItemViewType returns that tag, onCreateViewHolder maps it
 * to a holder class, and onBindViewHolder fills the holder according to its class. Selection,
 * playback and download state are read from the host activity at bind time. A change to that state
 * appears only after the affected rows are bound again.
 */
package com.vallenix.android.setting.base.welcome;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.request.RequestOptions;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.setting.base.databinding.SettingWelcomeAudioConfigAudioItemBinding;
import com.vallenix.android.setting.base.databinding.SettingWelcomeAudioConfigSelectNonItemBinding;
import com.vallenix.android.setting.base.databinding.SettingWelcomeAudioConfigSubjectHeaderBinding;
import com.vallenix.android.setting.base.databinding.SettingWelcomeAudioConfigSummaryHeaderBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityClickDispatcher;
import unnamed.AnimationRunnable;
import unnamed.AudioItemClickListener;
import unnamed.BindingViewHolder;
import unnamed.Drawables;
import unnamed.ObjectsUtil;
import unnamed.PlayingViewRunnable;

public final class WelcomeAudioAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Filled once in the constructor; list order is adapter position order.
     */
    public final ArrayList<AudioUIData> items = new ArrayList();
    /**
     * Assigned from a WelcomeAudioSettingActivity, so the casts back to that class in
     * onBindViewHolder always succeed.
     */
    public final WelcomeAudioSettingMarker host;

    /**
     * Each row sets at most one of config, subjectName and welcomeAudio, according to which
     * factory built it; the rest stay null, and nonAudio sets none of them.
     */
    public static class AudioUIData extends BaseData {
        private final WelcomeAudioConfig config;
        private final String subjectName;
        private final int type;
        private final WelcomeAudioGroup.WelcomeAudio welcomeAudio;

        private AudioUIData(int i, WelcomeAudioConfig welcomeAudioConfig, String str, WelcomeAudioGroup.WelcomeAudio welcomeAudio) {
            this.type = i;
            this.config = welcomeAudioConfig;
            this.subjectName = str;
            this.welcomeAudio = welcomeAudio;
        }

        /**
         * The accessors are static and take the row as an argument instead of being instance
         * getters.
         */
        public static WelcomeAudioConfig getConfig(AudioUIData audioUIData) {
            return audioUIData.config;
        }

        public static String getSubjectName(AudioUIData audioUIData) {
            return audioUIData.subjectName;
        }

        public static int getType(AudioUIData audioUIData) {
            return audioUIData.type;
        }

        public static WelcomeAudioGroup.WelcomeAudio getWelcomeAudio(AudioUIData audioUIData) {
            return audioUIData.welcomeAudio;
        }

        public static AudioUIData summaryHeader(WelcomeAudioConfig welcomeAudioConfig) {
            // The four tags are 1997 for the summary, 1998 for a subject header, 1999 for an audio
            // row and 2000 for the none row. onCreateViewHolder must use the same numbers.
            return new AudioUIData(1997, welcomeAudioConfig, null, null);
        }

        public static AudioUIData subjectHeader(String str) {
            return new AudioUIData(1998, null, str, null);
        }

        public static AudioUIData audioItem(WelcomeAudioGroup.WelcomeAudio welcomeAudio) {
            return new AudioUIData(1999, null, null, welcomeAudio);
        }

        public static AudioUIData nonAudio() {
            return new AudioUIData(2000, null, null, null);
        }
    }

    /**
     * Each holder passes its parent and binding class to BindingViewHolder, which exposes the
     * typed binding that onBindViewHolder reads.
     */
    public static final class AudioItemHolder extends BindingViewHolder<SettingWelcomeAudioConfigAudioItemBinding> {
        public static final int DEFAULT_TYPE = 0;

        public AudioItemHolder(@NonNull ViewGroup recyclerView) {
            super(recyclerView, SettingWelcomeAudioConfigAudioItemBinding.class);
        }
    }

    public static final class SelectNonItemHolder extends BindingViewHolder<SettingWelcomeAudioConfigSelectNonItemBinding> {
        public static final int DEFAULT_TYPE = 0;

        public SelectNonItemHolder(@NonNull ViewGroup recyclerView) {
            super(recyclerView, SettingWelcomeAudioConfigSelectNonItemBinding.class);
        }
    }

    public static final class SubjectHeaderHolder extends BindingViewHolder<SettingWelcomeAudioConfigSubjectHeaderBinding> {
        public SubjectHeaderHolder(@NonNull ViewGroup recyclerView) {
            super(recyclerView, SettingWelcomeAudioConfigSubjectHeaderBinding.class);
        }
    }

    public static final class SummaryHeaderHolder extends BindingViewHolder<SettingWelcomeAudioConfigSummaryHeaderBinding> {
        public SummaryHeaderHolder(@NonNull ViewGroup recyclerView) {
            super(recyclerView, SettingWelcomeAudioConfigSummaryHeaderBinding.class);
        }
    }

    public WelcomeAudioAdapter(WelcomeAudioConfig welcomeAudioConfig, List<WelcomeAudioGroup> list, WelcomeAudioSettingActivity welcomeAudioSettingActivity) {
        // Example: group A with two audios and group B with one give seven rows: summary, none, A
        // header, A's two audios, B header, B's audio.
        this.items.add(AudioUIData.summaryHeader(welcomeAudioConfig));
        this.items.add(AudioUIData.nonAudio());
        for (WelcomeAudioGroup welcomeAudioGroup : list) {
            this.items.add(AudioUIData.subjectHeader(welcomeAudioGroup.getGroupName()));
            for (WelcomeAudioGroup.WelcomeAudio audioItem : welcomeAudioGroup.getAudioList()) {
                this.items.add(AudioUIData.audioItem(audioItem));
            }
        }
        this.host = welcomeAudioSettingActivity;
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup recyclerView, int i) {
        // Any tag not matched here, including 1999, gets an AudioItemHolder.
        if (i == 1997) {
            return new SummaryHeaderHolder(recyclerView);
        }
        if (i == 1998) {
            return new SubjectHeaderHolder(recyclerView);
        }
        if (i == 2000) {
            return new SelectNonItemHolder(recyclerView);
        }
        return new AudioItemHolder(recyclerView);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        // The row at this position is the one whose type chose this holder, so the getters used
        // below are the ones its factory filled.
        AudioUIData audioUIData = (AudioUIData) this.items.get(i);
        if (holder instanceof SummaryHeaderHolder) {
            BindingViewHolder bindingViewHolder = (SummaryHeaderHolder) holder;
            WelcomeAudioConfig config = AudioUIData.getConfig(audioUIData);
            // For example, a start date X and an end date Y, each formatted by
            // ObjectsUtil.formatDate, give the text "X - Y".
            String str = ObjectsUtil.formatDate(config.getStartTime()) + " - " + ObjectsUtil.formatDate(config.getEndTime());
            TextView textView = ((SettingWelcomeAudioConfigSummaryHeaderBinding) bindingViewHolder.binding).timeView;
            // A fixed label and the date range are appended as two spans, each followed by its own
            // foreground colour.
            SpanUtils spanUtils = new SpanUtils();
            spanUtils.append("活动周期：");
            spanUtils.setForegroundColor(-10981748);
            spanUtils.append(str);
            spanUtils.setForegroundColor(-30976);
            textView.setText(spanUtils.create());
        } else if (holder instanceof SubjectHeaderHolder) {
            BindingViewHolder bindingViewHolder2 = (SubjectHeaderHolder) holder;
            ((SettingWelcomeAudioConfigSubjectHeaderBinding) bindingViewHolder2.binding).subjectTitleView.setText(AudioUIData.getSubjectName(audioUIData));
        } else if (holder instanceof SelectNonItemHolder) {
            BindingViewHolder bindingViewHolder3 = (SelectNonItemHolder) holder;
            WelcomeAudioSettingActivity welcomeAudioSettingActivity = (WelcomeAudioSettingActivity) this.host;
            // The none row counts as selected exactly when the host has no selected audio.
            boolean z2 = welcomeAudioSettingActivity.selectedAudio == null;
            SettingWelcomeAudioConfigSelectNonItemBinding binding = (SettingWelcomeAudioConfigSelectNonItemBinding) bindingViewHolder3.binding;
            binding.checkboxView.setSelected(z2);
            binding.audioNameView.setSelected(z2);
            // The listener is given the host and the code 4, and is set again on every bind.
            binding.rootView.setOnClickListener(new ActivityClickDispatcher(welcomeAudioSettingActivity, 4));
        } else if (holder instanceof AudioItemHolder) {
            BindingViewHolder bindingViewHolder4 = (AudioItemHolder) holder;
            WelcomeAudioGroup.WelcomeAudio welcomeAudio3 = AudioUIData.getWelcomeAudio(audioUIData);
            SettingWelcomeAudioConfigAudioItemBinding binding2 = (SettingWelcomeAudioConfigAudioItemBinding) bindingViewHolder4.binding;
            // Glide loads the teacher picture as a circle-cropped bitmap, showing the default
            // avatar while loading and if the load fails.
            com.bumptech.glide.Glide.with(binding2.audioImageView).asBitmap().load(welcomeAudio3.getTeacherPicUrl()).apply(new RequestOptions().circleCrop().placeholder(Drawables.user_avatar_default).error(Drawables.user_avatar_default)).into(binding2.audioImageView);
            binding2.audioNameView.setText(welcomeAudio3.getTeacherName());
            WelcomeAudioSettingActivity welcomeAudioSettingActivity = (WelcomeAudioSettingActivity) this.host;
            // Selection is compared by identity, so only the same object as the host's
            // selectedAudio counts, not one with equal data.
            boolean z3 = welcomeAudio3 == welcomeAudioSettingActivity.selectedAudio;
            binding2.checkboxView.setSelected(z3);
            binding2.audioNameView.setSelected(z3);
            binding2.audioNameView.setTypeface(z3 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            boolean isDownloading = welcomeAudioSettingActivity.isDownloading(welcomeAudio3);
            ImageView downloadStateIconView = binding2.downloadStateIconView;
            if (isDownloading) {
                downloadStateIconView.setImageResource(Drawables.setting_welcome_audio_config_downloading);
                // Rotates from 0 to 360 degrees about the view's own centre (type 1 with 0.5 on
                // each axis), once every 800 ms, at constant speed, with a repeat count of -1 so
                // it never stops.
                Animation rotateAnimation = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
                rotateAnimation.setDuration(800);
                rotateAnimation.setInterpolator(new LinearInterpolator());
                rotateAnimation.setRepeatCount(-1);
                downloadStateIconView.setAnimation(rotateAnimation);
                // The animation is also passed, with code 3, to a runnable queued on the view,
                // which runs after this bind returns.
                downloadStateIconView.post(new AnimationRunnable(3, downloadStateIconView, rotateAnimation));
            } else {
                downloadStateIconView.setImageResource(Drawables.setting_welcome_audio_config_downloaded);
                // Clearing matters because a recycled holder may still carry the spinner from a
                // row that was downloading.
                downloadStateIconView.clearAnimation();
            }
            // Three states: downloading shows the spinning icon; cached and not downloading shows
            // only the finished text; neither shows the static icon.
            boolean downloaded = !welcomeAudioSettingActivity.isDownloading(welcomeAudio3) && WelcomeAudioPlayer.isAudioCached(welcomeAudio3.getAudioId());
            // Example: not downloading and cached hides the icon and shows the finished text;
            // downloading keeps the icon visible and the text hidden.
            downloadStateIconView.setVisibility(downloaded ? View.GONE : View.VISIBLE);
            int i2 = downloaded ? View.VISIBLE : View.GONE;
            binding2.downloadFinishTextView.setVisibility(i2);
            View audioPlayingSvgaView = binding2.audioPlayingSvgaView;
            // The playing row is also matched by identity with the host's playingAudio.
            if (welcomeAudio3 == welcomeAudioSettingActivity.playingAudio) {
                audioPlayingSvgaView.setVisibility(View.VISIBLE);
                // A PlayingViewRunnable with code 2 is queued on the view, so it runs after the
                // bind has made the view visible.
                audioPlayingSvgaView.post(new PlayingViewRunnable(audioPlayingSvgaView, 2));
            } else {
                // INVISIBLE, so the row keeps its layout space while not playing.
                audioPlayingSvgaView.setVisibility(View.INVISIBLE);
            }
            // A new listener is set on every bind so that a recycled row acts on its current
            // audio.
            binding2.rootView.setOnClickListener(new AudioItemClickListener(1, welcomeAudioSettingActivity, welcomeAudio3));
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // The tag read here is what onCreateViewHolder receives, so adding a row kind needs a new
        // tag there too.
        return AudioUIData.getType((AudioUIData) this.items.get(i));
    }
}

/*
 * Lets the user pick a welcome audio from groups loaded from the server, downloading each choice
 * on demand and previewing it through the shared player. onCreate fetches the config and groups,
 * restores the previously saved choice by id and builds the list. selectAudio then either stops
 * playback, queues a download whose callback later calls playAudio, or plays a cached file at
 * once. selectedAudio and playingAudio decide which rows notifyItemChanged refreshes.
 * onBackPressed stores the choice and reports it to the server and the caller only when it differs
 * from the id loaded at start.
 */
package com.vallenix.android.setting.base.welcome;

import android.content.Intent;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.downloader.FileMeta;
import com.vallenix.android.retrofit.observer.BaseRspObserver;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.setting.base.databinding.SettingWelcomeAudioConfigActivityBinding;
import com.vallenix.android.viewbinding.ViewBinding;
import com.vallenix.taskqueue.request.Status;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import okhttp3.OkHttpClient;

import unnamed.AdapterDecoration;
import unnamed.ApiClient;
import unnamed.AudioDownloadManager;
import unnamed.ActivityClickDispatcher;
import unnamed.DownloadRequest;
import unnamed.DownloadTaskListener;
import unnamed.FileKeys;
import unnamed.FileUtils2;
import unnamed.ObjectsUtil;
import unnamed.PrefsCache;
import unnamed.TaskExecutor;
import unnamed.TaskRecord;
import unnamed.TaskRunnable;
import unnamed.UserManager;
import unnamed.WelcomeAudioCompletionListener;
import unnamed.WelcomeAudioFetcher;

@Route({"/setting/welcomeAudio"})
public class WelcomeAudioSettingActivity extends BaseActivity implements WelcomeAudioSettingMarker {
    public static final int DEFAULT_VALUE;

    @ViewBinding
    SettingWelcomeAudioConfigActivityBinding binding;
    public WelcomeAudioConfig config;
    public List<WelcomeAudioGroup> groups;
    public WelcomeAudioAdapter adapter;

    // Audio id read from preferences once loading finished, or 0 when nothing was saved;
    // onBackPressed compares the final choice against it.
    public long savedAudioId;
    // selectedAudio is the user's choice, null for none; playingAudio is the one currently
    // sounding, which stays behind while a download runs or after playback fails.
    public WelcomeAudioGroup.WelcomeAudio selectedAudio = null, playingAudio = null;

    // Each screen has its own download manager; its runningKeys set marks url-and-path pairs
    // already queued, and both isDownloading and selectAudio read it.
    public final AudioDownloadManager downloadManager = new AudioDownloadManager();

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onBackPressed() {
        // Nothing was loaded, so there is no choice to store.
        if (config == null || ObjectsUtil.isEmpty(groups)) {
            super.onBackPressed();
            return;
        }
        // No selection is stored as id 0, the same value savedAudioId takes when nothing was
        // saved, so clearing an unsaved choice counts as no change.
        long newSelectedAudioId = (selectedAudio == null) ? 0L : selectedAudio.getAudioId();
        // For example, with saved id 0 and a picked id of 42 the ids differ, so the new choice is
        // stored, sent and returned; picking the saved audio again skips all of this and sets no
        // result.
        if (newSelectedAudioId != savedAudioId) {
            String key = "wel_last_play_" + UserManager.getInstance().getUserId();
            // The last-play record for this user is reset to 0 along with the new audio choice.
            PrefsCache.save("com.vallenix.android.module.setting_base.sp", key, 0L);

            key = "wel_audio_" + UserManager.getInstance().getUserId();
            PrefsCache.save("com.vallenix.android.module.setting_base.sp", key, SavedAudioInfo.of(config, selectedAudio));

            // Subscribed without an observer, so the screen closes without waiting for the server
            // reply.
            ApiClient.getInstance().updateWelcomeAudio(config.getActivityId(), savedAudioId, newSelectedAudioId).subscribe();
            Intent intent = new Intent();
            intent.putExtra("result_audio_name", selectedAudio == null ? "" : selectedAudio.getTeacherName());
            setResult(RESULT_OK, intent);
        }
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loading dialog is dismissed in onFinally.
        dialogManager.showLoading(this, "");
        ApiClient.getInstance()
                .welcomeAudioConfig()
                .flatMap(new WelcomeAudioFetcher(this))
                .subscribe(new BaseRspObserver<List<WelcomeAudioGroup>>() {
                    @Override
                    public void onData(@NonNull List<WelcomeAudioGroup> list) {
                        WelcomeAudioSettingActivity.this.groups = list;
                    }

                    @Override
                    public void onFinally() {
                        WelcomeAudioSettingActivity.this.dialogManager.dismissLoading();
                        // Everything below checks config and groups itself, so it still works when
                        // no list was stored by onData.
                        String key = "wel_audio_" + UserManager.getInstance().getUserId();
                        SavedAudioInfo audioInfo = PrefsCache.getParsed("com.vallenix.android.module.setting_base.sp", key, SavedAudioInfo.class);
                        WelcomeAudioSettingActivity.this.savedAudioId = audioInfo != null ? audioInfo.getAudioId() : 0L;
                        if (WelcomeAudioSettingActivity.this.config != null && !ObjectsUtil.isEmpty(WelcomeAudioSettingActivity.this.groups)) {
                            // The labeled break stops at the first audio whose id matches across
                            // all groups, so a duplicated id selects its earliest occurrence.
                            outer:
                            for (WelcomeAudioGroup group : WelcomeAudioSettingActivity.this.groups) {
                                List<WelcomeAudioGroup.WelcomeAudio> audioList = group.getAudioList();
                                if (!ObjectsUtil.isEmpty(audioList)) {
                                    Iterator<WelcomeAudioGroup.WelcomeAudio> it = audioList.iterator();
                                    while (it.hasNext()) {
                                        WelcomeAudioGroup.WelcomeAudio audio = it.next();
                                        if (audio.getAudioId() == WelcomeAudioSettingActivity.this.savedAudioId) {
                                            WelcomeAudioSettingActivity.this.selectedAudio = audio;
                                            break outer;
                                        }
                                    }
                                }
                            }
                        }

                        WelcomeAudioSettingActivity.this.binding.backView.setOnClickListener(new ActivityClickDispatcher(WelcomeAudioSettingActivity.this, 3));

                        // A missing config or an empty group list shows the empty tip instead of
                        // the list.
                        if (WelcomeAudioSettingActivity.this.config == null || ObjectsUtil.isEmpty(WelcomeAudioSettingActivity.this.groups)) {
                            WelcomeAudioSettingActivity.this.binding.emptyTipView.setVisibility(View.VISIBLE);
                            WelcomeAudioSettingActivity.this.binding.audioListView.setVisibility(View.GONE);
                            return;
                        }
                        WelcomeAudioSettingActivity.this.binding.emptyTipView.setVisibility(View.GONE);
                        WelcomeAudioSettingActivity.this.binding.audioListView.setVisibility(View.VISIBLE);
                        WelcomeAudioSettingActivity welcomeAudioSettingActivity = WelcomeAudioSettingActivity.this;
                        welcomeAudioSettingActivity.adapter = new WelcomeAudioAdapter(welcomeAudioSettingActivity.config, WelcomeAudioSettingActivity.this.groups, WelcomeAudioSettingActivity.this);
                        WelcomeAudioSettingActivity.this.binding.audioListView.setAdapter(WelcomeAudioSettingActivity.this.adapter);
                        WelcomeAudioAdapter welcomeAudioAdapter = WelcomeAudioSettingActivity.this.adapter;
                        RecyclerView recyclerView = WelcomeAudioSettingActivity.this.binding.audioListView;
                        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
                        if (itemAnimator != null) {
                            // A zero change duration makes the frequent row refreshes from
                            // selection and playback redraw at once instead of cross-fading.
                            itemAnimator.setChangeDuration(0L);
                        }
                        recyclerView.addItemDecoration(new AdapterDecoration(welcomeAudioAdapter));
                    }
                });
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The player is a process-wide singleton, so it must be stopped here or playback would
        // outlive the screen.
        WelcomeAudioPlayer.InstanceHolder.INSTANCE.stopPlayback();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Playback is also stopped whenever the screen leaves view.
        WelcomeAudioPlayer.InstanceHolder.INSTANCE.stopPlayback();
    }

    // Makes audio the selection and decides what follows: null stops playback, a running download
    // only shows a toast, an uncached audio is downloaded and a cached one plays at once; the old
    // and new rows are refreshed at the end.
    public final void selectAudio(WelcomeAudioGroup.WelcomeAudio audio) {
        WelcomeAudioGroup.WelcomeAudio oldSelectedAudio = selectedAudio;
        selectedAudio = audio;
        // Clearing the choice also clears playingAudio and refreshes its row before the player
        // stops.
        if (audio == null) {
            WelcomeAudioGroup.WelcomeAudio oldPlayingAudio = playingAudio;
            if (oldPlayingAudio != null) {
                playingAudio = null;
                notifyItemChanged(oldPlayingAudio);
            }
            WelcomeAudioPlayer.InstanceHolder.INSTANCE.stopPlayback();
        } else if (isDownloading(audio)) {
            // The selection still moves to this audio, so its row shows as chosen while the
            // download continues.
            ToastUtils.showShort("正在下载");
        } else if (isDownloading(audio) || !WelcomeAudioPlayer.isAudioCached(audio.getAudioId())) {
            String audioUrl = audio.getAudioUrl();
            long audioId = audio.getAudioId();
            String filePath = WelcomeAudioPlayer.getAudioFilePath(audioId);
            FileMeta fileMeta = new FileMeta(audioUrl, String.valueOf(audioId), System.currentTimeMillis(), "");
            WelcomeAudioDownloadCallback callback = new WelcomeAudioDownloadCallback(this, audio);
            String name = fileMeta.name;
            // A file present here is not counted as cached, so it has zero length; success is
            // reported directly and playAudio's own cache check then declines to play it.
            if (FileUtils2.isFileExistsByPath(filePath)) {
                callback.onDownloadSuccess();
            } else {
                // This is the same url-and-path key that isDownloading computes, so the two agree
                // on whether this audio is in flight.
                long key = FileKeys.keyOf(audioUrl, filePath);
                HashSet runningKeys = downloadManager.runningKeys;
                // a download for the same url and file is queued only once
                if (!runningKeys.contains(key)) {
                    OkHttpClient client = downloadManager.client;
                    DownloadRequest request = new DownloadRequest(client, fileMeta, filePath);
                    TaskRecord task = new TaskRecord(downloadManager.taskExecutor, request, key);
                    task.listener = new DownloadTaskListener(downloadManager, key, filePath, fileMeta, callback, name, audioUrl);
                    TaskExecutor executor = task.executor;
                    // The task is registered in the executor map, marked queued and given the next
                    // sequence number before being submitted to the pool.
                    executor.tasks.put(task.key, task);
                    task.status = Status.QUEUED;
                    task.sequence = executor.sequence.incrementAndGet();
                    task.future = executor.dispatcher.pool.executor.submit(new TaskRunnable(task));
                    // From here on isDownloading reports true for this audio, so a second tap only
                    // shows the toast.
                    runningKeys.add(key);
                }
            }
            // Refresh the row now that a download is queued for it.
            notifyItemChanged(audio);
        } else {
            playAudio(audio);
        }
        // When oldSelectedAudio equals audio, the same row is simply refreshed again.
        notifyItemChanged(oldSelectedAudio);
        notifyItemChanged(audio);
    }

    // Starts playback only when the audio is still selected, is not already playing and has a
    // non-empty cache file; download callbacks also call this, so a finished download of an
    // abandoned choice is ignored.
    public final void playAudio(WelcomeAudioGroup.WelcomeAudio audio) {
        if (audio == selectedAudio && audio != playingAudio && WelcomeAudioPlayer.isAudioCached(audio.getAudioId())) {
            WelcomeAudioGroup.WelcomeAudio oldPlayingAudio = playingAudio;
            playingAudio = audio;
            // The previous playing row is refreshed so it no longer shows as playing.
            if (oldPlayingAudio != null) {
                notifyItemChanged(oldPlayingAudio);
            }
            notifyItemChanged(audio);
            WelcomeAudioPlayer player = WelcomeAudioPlayer.InstanceHolder.INSTANCE;
            long audioId = audio.getAudioId();
            WelcomeAudioCompletionListener completionListener = new WelcomeAudioCompletionListener(this);
            // The shared MediaPlayer is created on first play and reused after that.
            if (player.mediaPlayer == null) {
                player.mediaPlayer = new MediaPlayer();
            }
            try {
                // The completion listener is cleared before the reset and attached again only once
                // the new source is set.
                player.mediaPlayer.setOnCompletionListener(null);
                // The reset returns the player to its idle state, which setDataSource requires.
                player.stopPlayback();
                player.mediaPlayer.setDataSource(WelcomeAudioPlayer.getAudioFilePath(audioId));
                player.mediaPlayer.setOnCompletionListener(completionListener);
                AudioAttributes attributes = new AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .build();
                player.mediaPlayer.setAudioAttributes(attributes);
                // prepare blocks until the local file is ready, so start can follow at once.
                player.mediaPlayer.prepare();
                player.mediaPlayer.start();
            } catch (IOException e) {
                e.printStackTrace();
                playingAudio = null;
                notifyItemChanged(audio);
            }
        }
    }

    // In flight means the url-and-path key is in runningKeys; getAudioFilePath also creates the
    // cache directory as a side effect.
    public final boolean isDownloading(WelcomeAudioGroup.WelcomeAudio audio) {
        String audioUrl = audio.getAudioUrl();
        String filePath = WelcomeAudioPlayer.getAudioFilePath(audio.getAudioId());
        long key = FileKeys.keyOf(audioUrl, filePath);
        return downloadManager.runningKeys.contains(key);
    }

    // Refreshes every row that holds this exact instance, compared by reference, by scanning all
    // adapter items; before the adapter exists it does nothing.
    public final void notifyItemChanged(WelcomeAudioGroup.WelcomeAudio audio) {
        WelcomeAudioAdapter welcomeAudioAdapter = this.adapter;
        if (welcomeAudioAdapter != null) {
            for (int i = 0; i < welcomeAudioAdapter.items.size(); i++) {
                ArrayList uiDataList = welcomeAudioAdapter.items;
                WelcomeAudioAdapter.AudioUIData data = (WelcomeAudioAdapter.AudioUIData) uiDataList.get(i);
                // only rows of these two view types hold an audio item
                if ((WelcomeAudioAdapter.AudioUIData.getType(data) == 1999 || WelcomeAudioAdapter.AudioUIData.getType(data) == 2000) && WelcomeAudioAdapter.AudioUIData.getWelcomeAudio(data) == audio) {
                    welcomeAudioAdapter.notifyItemChanged(i);
                }
            }
        }
    }
}

/*
 * Completion callback for one download. On either outcome it removes its id from the service's
 * running tasks, then reports to the given listener or, when there is none, calls ToastUtils.a. On
 * success it also writes the FileMeta as JSON to a "<fileName>.json" file and, with no listener,
 * sends a broadcast carrying the paper name. On failure it logs the source, destination, meta
 * extra and error text.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.common.BaseRuntime;
import com.vallenix.android.downloader.FileMeta;
import com.vallenix.android.log.logback.ExternalMarker;
import com.vallenix.android.setting.base.welcome.WelcomeAudioDownloadCallback;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public final class DownloadTask implements DownloadCallback {
    public final String fileName;
    public final String sourceUrl;
    public final String paperName;
    public final FileMeta fileMeta;
    public final long taskId;
    public final DownloadCallback listener;
    public final DownloadService downloadManager;

    public DownloadTask(DownloadService downloadManager, long taskId, String fileName, FileMeta fileMeta,
            WelcomeAudioDownloadCallback listener, String paperName, String sourceUrl) {
        this.downloadManager = downloadManager;
        this.taskId = taskId;
        this.fileName = fileName;
        this.fileMeta = fileMeta;
        this.listener = listener;
        this.paperName = paperName;
        this.sourceUrl = sourceUrl;
    }

    @Override
    public void onDownloaded() {
        // The id is removed first, so it is freed before any of the steps below can throw.
        downloadManager.runningTasks.remove(taskId);

        // The file meta is stored next to the download as "<fileName>.json"
        String string = String.format("%s.%s", fileName, "json");
        String json = JsonUtils.toJson(fileMeta);
        File file = FileUtils2.getFileByPath(string);
        // A null File or null JSON skips the write without any message, and the success report
        // below still runs. When k.c returns false, only an error is logged.
        if (file != null && json != null) {
            if (!com.blankj.utilcode.util.k.c(file)) {
                Log.e("FileIOUtils", "create file <" + file + "> failed.");
            } else {
                BufferedWriter writer = null;
                try {
                    // Passing false overwrites an existing meta file instead of appending to it.
                    writer = new BufferedWriter(new FileWriter(file, false));
                    writer.write(json);
                } catch (IOException e) {
                    // Write and close errors are only printed, and success is still reported to
                    // the listener or the user.
                    e.printStackTrace();
                } finally {
                    if (writer != null) {
                        try {
                            writer.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        if (listener != null) {
            listener.onDownloaded();
        } else {
            // With no listener, ToastUtils.a gets the paper name followed by the success text. A
            // broadcast with action pdf.action.download.succ then carries the same name under
            // key.paper.pdf.name.
            ToastUtils.a(paperName + " 下载成功", 0);
            Intent intent = new Intent("pdf.action.download.succ");
            intent.putExtra("key.paper.pdf.name", paperName);
            BroadcastSender.getInstance(BaseRuntime.getRuntime().application.getBaseContext()).sendBroadcast(intent);
        }
    }

    @Override
    public void onDownloadFailed(DownloadError deferredException) {
        downloadManager.runningTasks.remove(taskId);
        if (listener != null) {
            listener.onDownloadFailed(deferredException);
        } else {
            ToastUtils.a(paperName + "下载失败", 0);
        }
        // The result of Rl.b on the cause, like each value below, is replaced by an empty string
        // when null. This keeps the key/value array in pairs.
        String error = Rl.b(deferredException.cause);
        AppLog.logger.debug(ExternalMarker.create("download", new String[]{
                "source",
                sourceUrl == null ? "" : this.sourceUrl,
                "dest",
                fileName == null ? "" : this.fileName,
                "metaExtra",
                fileMeta.extra == null ? "" : this.fileMeta.extra,
                "exception",
                error == null ? "" : error
        }), "fail");
    }

}

/*
 * Turns a download that a WebView page starts into a request for the system download manager,
 * which saves the file under the public Downloads folder and shows a notification while it runs
 * and when it completes. The listener only enqueues the request and tells the user with a short
 * toast.
 */
package unnamed;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebView;

import com.blankj.utilcode.util.ToastUtils;

/**
 * A download the browser's page starts: the system's download manager fetches it into Downloads;
 * the browser's download receiver opens it when done.
 */
public final class DownloadListenerImpl implements DownloadListener {
    private final Activity activity;
    private final WebView webView;

    public DownloadListenerImpl(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // The name is guessed from the URL, the Content-Disposition header and the MIME type, and
        // serves as both the notification title and the saved file's name.
        String filename = URLUtil.guessFileName(url, contentDisposition, mimetype);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setTitle(filename)
                .setMimeType(mimetype)
                .addRequestHeader("User-Agent", userAgent)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename);
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // The id that enqueue returns is not kept, so this listener cannot cancel or follow the
        // download afterwards.
        manager.enqueue(request);
        ToastUtils.showShort("正在下载");
    }
}

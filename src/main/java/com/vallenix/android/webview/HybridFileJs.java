/*
 * A bridge exposed to JavaScript as hybridFile. download saves a URL into the public Downloads
 * folder through the system DownloadManager. openPdf routes to the /viewpdf page, passing the URL
 * as a parameter.
 */
package com.vallenix.android.webview;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.Toast;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.File;

import unnamed.Router;
import unnamed.UrlRequest;

public final class HybridFileJs extends JsMethodManager.JsMethod {
    public HybridFileJs(WebView webView) {
        super(webView);
    }

    @Override
    public final String getJsClassName() {
        return "hybridFile";
    }

    @JavascriptInterface
    public void download(String url, String contentDisposition) {
        File downloadFolderFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

        // The name comes from Content-Disposition when that supplies one, otherwise from the URL.
        String filename = URLUtil.guessFileName(url, contentDisposition, null);

        File file = new File(downloadFolderFile, String.format("%s", filename));
        // An existing file with the same name counts as already downloaded, and nothing is queued
        // even if its content differs.
        if (FileUtils.isFileExists(file)) {
            ToastUtils.showLong("文件已下载到本地。");
        } else {
            // The destination is the same file checked above, so a repeat call after completion
            // takes the existing-file branch.
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url)).setTitle(filename)
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE).setVisibleInDownloadsUi(true)
                    .setDestinationUri(Uri.fromFile(file));
            DownloadManager manager = (DownloadManager) webView.getContext().getSystemService(Context.DOWNLOAD_SERVICE);
            // enqueue returns at once while the system service runs the transfer, so the toast
            // marks the start, not the end.
            manager.enqueue(request);
            ToastUtils.showLong("正在下载");
        }
    }

    @JavascriptInterface
    public void openPdf(String url) {
        Router router = Router.getInstance();
        Context context = webView.getContext();
        UrlRequest.Builder builder = new UrlRequest.Builder();
        builder.url = "/viewpdf";
        // The URL is passed unchanged for the /viewpdf target to read from the request parameters.
        builder.params.put("url", url);
        router.open(context, builder.build());
    }
}

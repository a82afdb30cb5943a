/*
 * Opens a PDF, given either a direct url or a study material id that the server turns into a
 * download URL. Empty paths are rejected. Paths without an http prefix open straight away. Remote
 * files are cached in external cache under a name derived from the URL, and a cached copy is
 * reused. Otherwise the file downloads to a temporary file on an IO thread, and
 * DownloadCompleteAction receives both the temporary and the final file.
 */
package com.vallenix.downloader.singlefile;

import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okio.ByteString;

import unnamed.RetrofitClient;
import unnamed.ApiHosts;
import unnamed.CdnPrefixes;
import unnamed.DownloadCompleteAction;
import unnamed.DownloadErrorConsumer;
import unnamed.DownloadNextConsumer;
import unnamed.DownloadUtil;
import unnamed.ExternalLinkHelper;
import unnamed.FileUtils2;
import unnamed.StringUtils;
import unnamed.StudyMaterialApi;

/**
 * 单个文件下载器
 */
@Route({
        "/viewpdf",
        "/jingpinban/material"
})
public class SingleFileRouter extends BaseActivity {
    @RequestParam
    private String url;
    // When set, the PDF download URL is fetched from the server by this id
    @RequestParam
    private String userStudyMaterialId;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A non-empty material id takes precedence, and url is then ignored.
        if (StringUtils.isNotEmpty(userStudyMaterialId)) {
            String str2 = CdnPrefixes.getPrefix();
            // The base URL is the CDN prefix, then the API host, then a slash, so prefix P and
            // host H give "PH/".
            String str = String.format("%s%s/", str2, ApiHosts.getApiHost());
            ((StudyMaterialApi) RetrofitClient.getInstance(2).create(StudyMaterialApi.class, str))
                    .getDownloadUrl(userStudyMaterialId)
                    .subscribe(new ApiObserverNew() {
                        @Override
                        public final void handleError(Throwable th) {
                            super.handleError(th);
                            ToastUtils.showShort("获取 URL 下载地址失败。");
                            // If the download URL cannot be fetched, the screen closes after the
                            // toast.
                            SingleFileRouter.this.finish();
                        }
                        @Override
                        public final void onData(Object data) {
                            // The returned data is cast to String and goes through the same checks
                            // in openPdf as a direct url.
                            openPdf((String) ((BaseRsp) data).getData());
                        }
                    });
        } else {
            openPdf(url);
        }
    }

    public final void openPdf(String url) {
        // A null or empty path shows a toast and closes the screen.
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showShort("PDF路径无效");
            finish();
            return;
        }
        // Non-http paths are local files and open directly
        if (!url.startsWith("http")) {
            ExternalLinkHelper.openPdfView(this, url);
            finish();
            return;
        }

        dialogManager.showLoading(this, "正在下载 PDF");
        // MD5 of the URL's UTF-8 bytes, written as 32 hex chars, gives the same cache name for the
        // same URL, such as view_pdf_ followed by that hex and ".pdf".
        File targetDownloadFile = new File(getExternalCacheDir(), "view_pdf_" + ByteString.encodeUtf8(url).md5().hex() + ".pdf");
        if (FileUtils2.isFileExists(targetDownloadFile)) {
            ExternalLinkHelper.openPdfView(this, targetDownloadFile.getAbsolutePath());
            finish();
            return;
        }
        // The download writes to a sibling ".tmp" file, so the exists check above never sees a
        // partial write under the final name.
        File tempFile = new File(targetDownloadFile.getParent(), targetDownloadFile.getName() + ".tmp");
        // The download runs on the IO scheduler, and its callbacks come back on the main thread
        // for the UI work.
        DownloadUtil.observeDownload(tempFile, url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LambdaObserver<>(
                        new DownloadNextConsumer(this, 1),
                        new DownloadErrorConsumer(this, 1),
                        new DownloadCompleteAction(this, tempFile, targetDownloadFile),
                        Functions.emptyConsumer()
                ));
    }

    @Override
    public final int getContentLayoutId() {
        return 0;
    }
}

package unnamed;

import com.vallenix.android.base.activity.BaseActivity;

import java.io.File;

import io.reactivex.functions.Action;

/**
 * A finished PDF download: the temporary file takes the final name, the PDF opens, and the page
 * closes.
 */
public final class DownloadCompleteAction implements Action {
    public final BaseActivity activity;
    public final File tempFile;
    public final File targetFile;

    public DownloadCompleteAction(BaseActivity activity, File tempFile, File targetFile) {
        this.activity = activity;
        this.tempFile = tempFile;
        this.targetFile = targetFile;
    }

    @Override
    public void run() {
        activity.dialogManager.dismissLoading();
        tempFile.renameTo(targetFile);
        ExternalLinkHelper.openPdfView(activity, targetFile.getAbsolutePath());
        activity.finish();
    }
}

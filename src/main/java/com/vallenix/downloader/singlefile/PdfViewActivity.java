/*
 * Turns the pdfUri path into a FileProvider content URI once in onCreate and hands it, with a read
 * grant, to an external viewer or to the system share sheet. The viewer is started by itself on
 * first creation and again by the open button; the share button is shown only when enableShare is
 * set.
 */
package com.vallenix.downloader.singlefile;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.wuniuedu.android.math.R;

import java.io.File;

import unnamed.FileUriHelper;
import unnamed.StringResIds;

/**
 * A downloaded PDF (pdfUri, the file's path): the phone's PDF viewer gets it through the app's
 * FileProvider on opening and on 打开; with enableShare, 分享 sends it on through the system's
 * share. Without a viewer the user is told so.
 */
@Route({"/pdf/view"})
public class PdfViewActivity extends BaseActivity {
    // Filled from the route's query and extras under the field's own name.
    @RequestParam
    String pdfUri;
    @RequestParam
    boolean enableShare;

    private Uri contentUri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the path part is kept, so both a plain path and a file URI point at the same file.
        contentUri = FileUriHelper.getUriForFile(new File(Uri.parse(pdfUri).getPath()));
        findViewById(R.id.open).setOnClickListener(view -> open());
        View share = findViewById(R.id.share);
        share.setVisibility(enableShare ? View.VISIBLE : View.GONE);
        share.setOnClickListener(view -> share());
        // Skipped on recreation, so a rotation does not launch the viewer again.
        if (savedInstanceState == null) {
            open();
        }
    }

    private void open() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(contentUri, "application/pdf");
        // The viewer can read the content URI only through this grant.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShort(StringResIds.no_available_software);
        }
    }

    private void share() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("application/pdf");
        intent.putExtra(Intent.EXTRA_STREAM, contentUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // A chooser lets the user pick the target app each time; the null title leaves the
        // system's default.
        startActivity(Intent.createChooser(intent, null));
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.downloader_pdf_view_activity;
    }
}

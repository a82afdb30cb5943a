/*
 * Downloads a study material's PDF through its link against a local BackendServer, then drives
 * PdfViewActivity's open and share buttons through Robolectric's package manager. For a known
 * material SingleFileRouter asks the server's /download_url with the material id, writes the PDF
 * into the external cache under view_pdf_ and the URL's md5 hex, and finishes. With
 * checkActivities(true) a view intent no app resolves ends in a toast; after a PDF reader is
 * registered, the open button starts it with a file-provider URI and read grant. An unknown
 * material gets a failure toast and the router closes.
 */
package com.wuniuedu.android.math;

import static com.wuniuedu.android.math.SignInTest.signIn;
import static com.wuniuedu.android.math.SignInTest.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.vallenix.downloader.singlefile.PdfViewActivity;
import com.vallenix.downloader.singlefile.SingleFileRouter;
import com.wuniuedu.android.math.server.BackendServer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import okio.ByteString;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A study material's link resolves its PDF's URL with the server, downloads the PDF into the
 * external cache under the URL's md5 and closes; the PDF's page offers the file to the phone's PDF
 * viewer (or tells that there is none) and to the system's share.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PdfTest {
    /**
     * Shared by both tests: started once before the first test and stopped after the last.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = BackendServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void materialLinkDownloadsItsPdfAndOffersItToAViewer() throws Exception {
        startApp();
        signIn(server, "13900001111");
        // Registers material 9, titled Fractions, and returns the PDF URL the server will resolve
        // for it.
        String url = server.backend().content().addMaterial("9", "Fractions");
        // The same name the app derives: the md5 of the URL's UTF-8 bytes in hex.
        File pdf = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(),
                "view_pdf_" + ByteString.encodeUtf8(url).md5().hex() + ".pdf");
        // Removes a file left by an earlier run, so the checks below see only this download.
        pdf.delete();

        SingleFileRouter page = SettingsTest.open("/jingpinban/material?userStudyMaterialId=9", SingleFileRouter.class).get();
        MainLooper.waitFor(page::isFinishing);
        // The router sent the link's material id as user_study_material_id.
        assertEquals("9", server.lastRequest("/download_url").query.get("user_study_material_id"));
        // The file starts with the PDF header and carries the material's title.
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "US-ASCII").startsWith("%PDF-"));
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "US-ASCII").contains("(Fractions)"));

        // the PDF's page hands it to a viewer at once: none is installed yet
        Application app = RuntimeEnvironment.getApplication();
        // From here Robolectric throws ActivityNotFoundException for an intent no installed
        // activity resolves, as a device would.
        shadowOf(app).checkActivities(true);
        PdfViewActivity view = Robolectric.buildActivity(PdfViewActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        assertEquals("没有可以打开的应用", SignInTest.toast());

        ComponentName reader = new ComponentName("com.example.reader", "com.example.reader.Reader");
        IntentFilter pdfs = new IntentFilter(Intent.ACTION_VIEW);
        pdfs.addCategory(Intent.CATEGORY_DEFAULT);
        pdfs.addDataType("application/pdf");
        // A reader registered with a view filter for application/pdf lets the next tap's intent
        // resolve.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(reader);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(reader, pdfs);
        SignInTest.tap(view, R.id.open);
        Intent opened = shadowOf(view).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("application/pdf", opened.getType());
        // The file goes out as a content URI under the app's file provider and external_cache
        // path, not as a file path.
        assertEquals("content://com.wuniuedu.android.math.fileprovider/external_cache/" + pdf.getName(),
                opened.getData().toString());
        assertTrue((opened.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        // the system's chooser is no activity here
        shadowOf(app).checkActivities(false);
        SignInTest.tap(view, R.id.share);
        // The recorded start is the chooser; the share intent itself sits in its EXTRA_INTENT.
        Intent send = shadowOf(view).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(opened.getData(), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void anUnknownMaterialIsToldAndCloses() {
        startApp();
        signIn(server, "13900002222");
        // Material 404 was never registered on the server, so resolving its URL fails.
        SingleFileRouter page = SettingsTest.open("/jingpinban/material?userStudyMaterialId=404", SingleFileRouter.class).get();
        MainLooper.waitFor(page::isFinishing);
        assertEquals("获取 URL 下载地址失败。", SignInTest.toast());
    }
}

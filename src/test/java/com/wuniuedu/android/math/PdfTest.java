package com.wuniuedu.android.math;

import static com.wuniuedu.android.math.SignInTest.signIn;
import static com.wuniuedu.android.math.SignInTest.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * J37: a study material's link resolves its PDF's URL with the server, downloads the PDF into the
 * external cache under the URL's md5 and closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PdfTest {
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
    public void materialLinkDownloadsItsPdfIntoTheCache() throws IOException {
        startApp();
        signIn(server, "13900001111");
        String url = server.backend().content().addMaterial("9", "Fractions");
        File pdf = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(),
                "view_pdf_" + ByteString.encodeUtf8(url).md5().hex() + ".pdf");
        pdf.delete();

        SingleFileRouter page = SettingsTest.open("/jingpinban/material?userStudyMaterialId=9", SingleFileRouter.class).get();
        MainLooper.waitFor(page::isFinishing);
        assertEquals("9", server.lastRequest("/download_url").query.get("user_study_material_id"));
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "US-ASCII").startsWith("%PDF-"));
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "US-ASCII").contains("(Fractions)"));
    }

    @Test
    public void anUnknownMaterialIsToldAndCloses() {
        startApp();
        signIn(server, "13900002222");
        SingleFileRouter page = SettingsTest.open("/jingpinban/material?userStudyMaterialId=404", SingleFileRouter.class).get();
        MainLooper.waitFor(page::isFinishing);
        assertEquals("获取 URL 下载地址失败。", SignInTest.toast());
    }
}

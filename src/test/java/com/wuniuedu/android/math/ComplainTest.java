/*
 * Signs a user in, opens the complaint page through a route, then drives it with taps and checks
 * the result against the backend that the class starts once. The route's number and bizId reappear
 * in the stored report, and the tag rows map by position to ContentDesk.SPAM_TAGS. The image
 * picker is answered by hand: two content URIs are registered with the shadow content resolver
 * before the picker's result names them. After submitting, the test reads the report and its
 * uploads back from the backend and compares them with what it put in.
 */
package com.wuniuedu.android.math;

import static com.wuniuedu.android.math.SignInTest.signIn;
import static com.wuniuedu.android.math.SignInTest.startApp;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.share.complain.ComplainActivity;
import com.wuniuedu.android.math.server.BackendServer;
import com.wuniuedu.android.math.server.ContentDesk;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/**
 * A complaint link opens the form with the server's report types and 提交 on the screen; an
 * empty report is refused; two types, a description and two picked images reach the server, each
 * image in its own upload slot.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ComplainTest {
    /**
     * Shared by the class's tests; started before the first and stopped after the last.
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
    public void reportWithTwoTypesAndTwoImagesReachesTheServer() {
        startApp();
        signIn(server, "13900003333");
        // The path segment 3 and the query bizId=q42 become the report's bizType and bizId, as the
        // final assertions show.
        ComplainActivity page = SettingsTest.open("/complain/3?bizId=q42", ComplainActivity.class).get();
        RecyclerView types = page.findViewById(R.id.complain_type);
        MainLooper.waitFor(() -> types.getAdapter() != null);
        // Runs pending main-thread work so the adapter's rows are laid out as children; before
        // that getChildCount can be lower than the number of tags.
        ShadowLooper.idleMainLooper();
        assertEquals(ContentDesk.SPAM_TAGS.size(), types.getChildCount());

        // 提交 stands on the screen with its word; nothing chosen: refused before anything is sent
        TextView submit = page.findViewById(R.id.submit);
        assertEquals("提交", submit.getText().toString());
        Finger.tap(submit);
        assertEquals("至少选择一个举报类型", SignInTest.toast());
        // A null last request to the report endpoint shows the refusal happens on the device, with
        // no call made.
        assertNull(server.lastRequest("/spam/report"));

        // Rows 1 and 3 are chosen, so the report must carry SPAM_TAGS entries 1 and 3 in that
        // order.
        types.getChildAt(1).performClick();
        types.getChildAt(3).performClick();

        // the add cell asks the system for images; the picker answers with two
        byte[][] images = {"first image".getBytes(StandardCharsets.UTF_8), "second image".getBytes(StandardCharsets.UTF_8)};
        Uri[] uris = {Uri.parse("content://com.android.providers.media.documents/document/image%3A11"), Uri.parse("content://com.android.providers.media.documents/document/image%3A12")};
        for (int i = 0; i < 2; i++) {
            // Copied into a local because the supplier lambda needs an effectively final value,
            // which the loop index i is not.
            byte[] bytes = images[i];
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                    .registerInputStreamSupplier(uris[i], () -> new ByteArrayInputStream(bytes));
        }
        RecyclerView imageList = page.findViewById(R.id.complain_images);
        // Child 0 of the image list is the add cell while no image has been picked.
        imageList.getChildAt(0).findViewById(R.id.add).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        Intent picked = new Intent();
        // A multi-select picker answers with ClipData rather than a single data URI, so both URIs
        // go in as clip items.
        ClipData clip = ClipData.newRawUri("images", uris[0]);
        clip.addItem(new ClipData.Item(uris[1]));
        picked.setClipData(clip);
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        ShadowLooper.idleMainLooper();
        // One add cell plus the two picked images gives 3 rows.
        assertEquals(3, imageList.getChildCount());

        ((EditText) page.findViewById(R.id.complain_input)).setText("答案与题目不符");
        Finger.tap(submit);
        // The page finishes only after the report is accepted, so waiting for isFinishing orders
        // the backend reads after the upload.
        MainLooper.waitFor(page::isFinishing);
        ContentDesk.Report report = server.backend().content().reports().get(0);
        assertEquals(3L, report.bizType);
        assertEquals("q42", report.bizId);
        assertEquals(List.of(ContentDesk.SPAM_TAGS.get(1), ContentDesk.SPAM_TAGS.get(3)), report.tags);
        assertEquals("答案与题目不符", report.comment);
        assertEquals(2, report.imageIds.size());
        // Upload slots keep the picking order: the first id holds the first image's bytes.
        assertArrayEquals(images[0], server.backend().content().upload(report.imageIds.get(0)));
        assertArrayEquals(images[1], server.backend().content().upload(report.imageIds.get(1)));
        // Both images share one request for upload URLs, asking for exactly 2 slots.
        assertTrue(server.lastRequest("/image_upload_urls").query.get("upload_count").equals("2"));
    }
}

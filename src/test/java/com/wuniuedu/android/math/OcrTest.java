/*
 * Runs the OCR capture flows of a signed-in user against a local BackendServer and checks both the
 * app's results and what the server's OcrCenter recorded. Photo search goes from the home card
 * through CaptureActivity's album pick and crop to SearchActivity. The answer-sheet and essay
 * flows begin by routing a link through HomeActivity's pageHelper, which starts a router activity
 * that opens CaptureActivity for a result; since Robolectric starts no activities itself, the
 * tests build each recorded intent and hand every result back by hand. Two tests deny the camera
 * permission, one with a rationale allowed and one without. Helpers find the crop view as the
 * content root's first child and read the server's last upload.
 */
package com.wuniuedu.android.math;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;

import com.vallenix.android.module.ocr.answersheet.AlgoApi;
import com.vallenix.android.module.ocr.answersheet.AnswerSheetOcrRouter;
import com.vallenix.android.module.ocr.base.CaptureActivity;
import com.vallenix.android.module.ocr.base.CropView;
import com.vallenix.android.module.ocr.base.ui.guides.GridDecor;
import com.vallenix.android.module.ocr.shenlun.QuestionOcrRouter;
import com.vallenix.android.wuniu.home.HomeActivity;
import com.vallenix.android.wuniu.search.question.search.SearchActivity;
import com.wuniuedu.android.math.server.Backend;
import com.wuniuedu.android.math.server.BackendServer;
import com.wuniuedu.android.math.server.OcrCenter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import unnamed.CropTipsDialog;
import unnamed.PrefsCache;
import unnamed.R;
import unnamed.UrlRequest;
import unnamed.ViewIds2;

/**
 * The capture screens as a signed-in user meets them: photo search from the home card through the
 * album, the crop and the results, against what the replacement server received.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OcrTest {
    /**
     * Shared by every test in the class: started once before the first test and stopped after the
     * last.
     */
    private static BackendServer server;
    /**
     * Counts the tests run, so each one signs in a new number, 13500000001 first, then
     * 13500000002.
     */
    private static int phones;

    /**
     * The current test's user; its userId keys the server's search history checked in the
     * photo-search test.
     */
    private Backend.Account account;

    @BeforeClass
    public static void startServer() throws IOException {
        server = BackendServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** What the app's start sets up, and a newly signed-in user who lets the app use the camera. */
    @Before
    public void signIn() throws IOException {
        // The counter goes up before formatting, so each test registers a fresh user.
        account = SignInTest.oneClickUser(server, "1350000" + String.format("%04d", ++phones));
        // Both refusal tests take CAMERA back with denyPermissions before opening a capture
        // screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void searchingByAnAlbumPhotoCropsItAndShowsTheServersQuestions() throws IOException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(ViewIds2.souti_part).performClick();
        // Robolectric only records the start, so the test builds CaptureActivity from the recorded
        // intent itself.
        Intent captureIntent = shadowOf(home).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), captureIntent.getComponent().getClassName());
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, captureIntent).setup().get();

        // the album button asks the system picker for one image
        capture.captureView.binding.cancelView.performClick();
        // The album button's request is recorded as a start for result with ACTION_PICK.
        ShadowActivity.IntentForResult pick = shadowOf(capture).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // An 800 × 600 white JPEG that the picker hands back.
        File photo = photo(800, 600);
        shadowOf(capture).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        // the detector cannot run here: the crop box falls back to the middle four fifths
        CropView crop = cropView(capture);
        // Waits until the crop button is enabled and the crop image has at least one highlight
        // box.
        MainLooper.waitFor(() -> crop.binding.cropView.isEnabled() && !crop.binding.cropImageView.highlightViews.isEmpty());
        // The middle four fifths of 800 × 600 leave a tenth on each side: 800 / 10 = 80 and 600 /
        // 10 = 60, so the box runs from (80, 60) to (720, 540).
        assertEquals(new android.graphics.RectF(80, 60, 720, 540), crop.binding.cropImageView.highlightViews.get(0).cropRect);
        // The last request ending in .apk fetched OcrCenter.MODEL from the server.
        assertEquals(OcrCenter.MODEL, server.lastRequest(".apk").path);
        crop.binding.cropView.performClick();

        // Cropping finishes the capture screen and leaves its result intent behind.
        assertTrue(capture.isFinishing());
        Intent result = shadowOf(capture).getResultIntent();
        String picPath = result.getStringExtra("pic_path");
        Bitmap cropped = BitmapFactory.decodeFile(picPath);
        // The saved crop is the box's size: 720 − 80 = 640 wide and 540 − 60 = 480 high.
        assertEquals(640, cropped.getWidth());
        assertEquals(480, cropped.getHeight());

        // Hands the capture's result to the home screen under the intent it started, which starts
        // SearchActivity.
        shadowOf(home).receiveResult(captureIntent, Activity.RESULT_OK, result);
        Intent searchIntent = shadowOf(home).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), searchIntent.getComponent().getClassName());
        assertEquals(picPath, searchIntent.getStringExtra("image"));
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, searchIntent).setup().get();
        // Waiting on the tabs lets the search request finish; the first history entry on the
        // server then holds the exact bytes of the cropped file.
        MainLooper.waitFor(() -> search.getBinding().questionIndex.getTabCount() == 5);
        assertArrayEquals(Files.readAllBytes(new File(picPath).toPath()),
                server.backend().questions().history(account.userId).get(0).bytes);
        // the whole album photo went along to storeOriginImg
        MainLooper.waitFor(() -> !server.backend().ocr().uploads().isEmpty());
        // The first upload the server recorded is the origin image.
        OcrCenter.Upload origin = server.backend().ocr().uploads().get(0);
        assertEquals("origin xingce", origin.kind + " " + origin.fields.get("coursePrefix"));
        // A width of 800 shows the uncropped album photo went up, not the 640-wide crop.
        assertEquals(800, BitmapFactory.decodeByteArray(origin.bytes, 0, origin.bytes.length).getWidth());
    }

    @Test
    public void anAnswerSheetPhotoGoesToRecognitionAndItsAnswersBackToTheCaller() {
        Activity router = openLink("/ocr/answer/sheet");
        assertEquals(AnswerSheetOcrRouter.class, router.getClass());
        CaptureActivity capture = openCapture(router);
        // The answer-sheet route sets a grid guide on the capture screen.
        assertEquals(GridDecor.class, capture.guidesDecor.getClass());
        // the guide shows before the first capture; the stand-in camera takes the picture
        dismissDialog();
        capture.captureView.binding.captureView.performClick();
        CropView crop = cropView(capture);
        MainLooper.waitFor(() -> !crop.binding.cropImageView.highlightViews.isEmpty());
        // The crop screen shows the answer-sheet tips text.
        assertEquals("提交时请保持答题卡为垂直正向\n一次仅支持提交一张答题卡", crop.binding.cropTipsView.getText().toString());
        dismissDialog();
        crop.binding.cropView.performClick();

        // The capture's result is passed to the router under the intent the router started for
        // result.
        shadowOf(router).receiveResult(shadowOf(router).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, shadowOf(capture).getResultIntent());
        // The router finishes only after recognition answers, so the looper runs until then.
        MainLooper.waitFor(router::isFinishing);
        AlgoApi.OcrResult result = (AlgoApi.OcrResult) shadowOf(router).getResultIntent()
                .getSerializableExtra(AlgoApi.OcrResult.class.getName());
        assertTrue(result.success);
        // The server's answers come back keyed by question number: question "3" holds choices 1
        // and 3.
        assertArrayEquals(new int[]{1, 3}, result.answers.get("3"));
        // cropped to at most 1000 px, and within the 100 KB the server takes
        OcrCenter.Upload sheet = lastUpload();
        // The last upload was an answer_sheet image sent as image/jpeg.
        assertEquals("answer_sheet image/jpeg", sheet.kind + " " + sheet.contentType);
        Bitmap sent = BitmapFactory.decodeByteArray(sheet.bytes, 0, sheet.bytes.length);
        assertEquals(750, sent.getWidth());
        assertEquals(1000, sent.getHeight());
    }

    @Test
    public void anEssayAnswerPhotoComesBackAsTheRecognisedText() {
        // The link carries question 11, exercise 5 and jam 7, which reappear below as upload
        // fields.
        Activity router = openLink("/shenlun/ocr/question/11?extraExerciseId=5&extraJamId=7");
        assertEquals(QuestionOcrRouter.class, router.getClass());
        CaptureActivity capture = openCapture(router);
        capture.captureView.binding.captureView.performClick();
        CropView crop = cropView(capture);
        MainLooper.waitFor(() -> !crop.binding.cropImageView.highlightViews.isEmpty());
        // no turning for answers, and the crop tips show on the first crop
        assertFalse(crop.binding.rotateView.isShown());
        assertTrue(ShadowDialog.getLatestDialog() instanceof CropTipsDialog);
        // Cancelling the crop tips dialog stores dont.show.crop.tips as true under
        // essay.common.pref.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        assertTrue(PrefsCache.get("essay.common.pref", "dont.show.crop.tips", false));
        crop.binding.cropView.performClick();

        shadowOf(router).receiveResult(shadowOf(router).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, shadowOf(capture).getResultIntent());
        MainLooper.waitFor(router::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(router).getResultCode());
        // The router returns the recognised text exactly as the server's answer for shenlun
        // question 11.
        assertEquals(server.backend().ocr().answer("shenlun", 11),
                shadowOf(router).getResultIntent().getStringExtra("recognition_result"));
        OcrCenter.Upload answer = lastUpload();
        assertEquals("answer shenlun 11 5 7", answer.kind + " " + answer.fields.get("tiCourse") + " "
                + answer.fields.get("questionId") + " " + answer.fields.get("exerciseId") + " " + answer.fields.get("jamId"));
        // the 1200 x 1600 picture, cropped to its middle four fifths, fits 1400 px
        Bitmap sent = BitmapFactory.decodeByteArray(answer.bytes, 0, answer.bytes.length);
        // 1200 × 1600 cropped to four fifths is 960 × 1280, and 1280 is under 1400, so no further
        // scaling happens.
        assertEquals(960, sent.getWidth());
        assertEquals(1280, sent.getHeight());

        // "don't show again" holds for the next answer photo too
        Dialog tips = ShadowDialog.getLatestDialog();
        CaptureActivity again = openCapture(openLink("/shenlun/ocr/question/12"));
        again.captureView.binding.captureView.performClick();
        MainLooper.waitFor(() -> !cropView(again).binding.cropImageView.highlightViews.isEmpty());
        // The same dialog is still the latest and it is closed, so the second crop opened no tips
        // dialog.
        assertTrue(ShadowDialog.getLatestDialog() == tips && !tips.isShowing());
    }

    @Test
    public void refusingTheCameraClosesTheCaptureScreenWithNoPicture() {
        // Denied while a rationale may still be shown, so the app can ask again.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        Activity router = openLink("/ocr/answer/sheet");
        // The router opened CaptureActivity for a result; the test builds it from that recorded
        // intent.
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class,
                shadowOf(router).getNextStartedActivityForResult().intent).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(capture).getLastRequestedPermission();
        // The capture screen asked for the camera permission alone.
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, asked.requestedPermissions);
        // Answers the request as the user refusing it.
        capture.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});

        assertTrue(capture.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(capture).getResultCode());
        // The toast is shown through the main looper, so the check waits for it.
        MainLooper.waitFor(() -> "请在设置中开启相机权限".equals(SearchQuestionTest.toastText()));
    }

    @Test
    public void aCameraRefusedForGoodOffersTheSettingsPageBeforeTheScreenCloses() {
        // refused with "don't ask again": the system will not ask, so the app offers its settings page
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        Activity router = openLink("/ocr/answer/sheet");
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class,
                shadowOf(router).getNextStartedActivityForResult().intent).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(capture).getLastRequestedPermission();
        // Activity.requestPermissions starts the framework's permission request intent, which
        // Robolectric records as a started activity.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(capture).getNextStartedActivity().getAction());
        capture.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});

        android.app.AlertDialog settings = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(settings.isShowing());
        // With the settings dialog up, the capture screen has not closed yet.
        assertFalse(capture.isFinishing());
        settings.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work the button click posted, so the settings start is recorded.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                shadowOf(capture).getNextStartedActivity().getAction());
        // After sending the user to the settings page the capture screen is still open.
        assertFalse(capture.isFinishing());
    }

    /**
     * Routes a link from the home screen as EntryActivity routes the links it is handed (that page
     * is not in the build yet); returns the page opened.
     */
    private static Activity openLink(String link) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        UrlRequest.Builder request = new UrlRequest.Builder();
        request.url = link;
        // route returns true when the link is handled.
        assertTrue(home.pageHelper.route(home, request.build()));
        Intent page = shadowOf(home).getNextStartedActivity();
        try {
            // Loads the started page's class by name and builds it with the recorded intent; an
            // unknown class name fails the test.
            return Robolectric.buildActivity(Class.forName(page.getComponent().getClassName())
                    .asSubclass(Activity.class), page).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The capture screen that page opened for its result. */
    private static CaptureActivity openCapture(Activity page) {
        // Peeks, so the request stays queued for the test to take later with
        // getNextStartedActivityForResult and answer via receiveResult.
        Intent capture = shadowOf(page).peekNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), capture.getComponent().getClassName());
        return Robolectric.buildActivity(CaptureActivity.class, capture).setup().get();
    }

    private static OcrCenter.Upload lastUpload() {
        List<OcrCenter.Upload> uploads = server.backend().ocr().uploads();
        // Throws IndexOutOfBoundsException when the server has recorded no upload.
        return uploads.get(uploads.size() - 1);
    }

    private static void dismissDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Does nothing when no dialog exists or the latest one is already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.findViewById(R.id.ok_button).performClick();
        }
    }

    private static CropView cropView(Activity activity) {
        // The capture screen's content root holds the CropView as its first child; any other view
        // there fails the cast.
        return (CropView) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** A JPEG photo of this size on the device. */
    private static File photo(int width, int height) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        File file = File.createTempFile("album", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG quality 90; the file keeps the given width and height, which the tests read
            // back after decoding.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}

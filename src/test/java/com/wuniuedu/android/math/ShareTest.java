/*
 * Drives the web share bridge under Robolectric. The browser is opened on a page through the app's
 * deep link, and the test calls the WebView's "Share" JavaScript interface the way page script
 * would. The share JSON's shareTypes choose the sheet's channels in order; the test reads the
 * sheet dialog, taps channels, and follows the started intents into the share host activities,
 * feeding back their results by hand. One BackendServer serves the class, holding uploaded
 * pictures and recording share reports. The shareToQQ helpers install a fake QQ, tap QQ in the
 * sheet and return the TencentShareActivity it starts.
 */
package com.wuniuedu.android.math;

import static com.wuniuedu.android.math.SignInTest.signIn;
import static com.wuniuedu.android.math.SignInTest.startApp;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.vallenix.android.module.share.callbackhost.TencentShareActivity;
import com.vallenix.android.module.share.callbackhost.VallenixShareActivity;
import com.vallenix.android.module.share.complain.ComplainActivity;
import com.vallenix.android.module.share.webinterface.ShareWebInterface;
import com.vallenix.android.wuniu.base.browser.WebBrowserActivity;
import com.wuniuedu.android.math.server.BackendServer;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ViewIds2;

/**
 * A page in the app's browser calls Share.share(json); the share sheet shows the page's
 * channels at the foot of the screen and 取消 closes it; WeChat is not installed here, 举报 opens
 * the complaint screen, and a post to the circle reports the share to the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShareTest {
    /**
     * The page opened in the browser; the share JSON also passes it as jumpUrl, and QQ receives it
     * as targetUrl.
     */
    private static final String PAGE = "https://spa.learnhub.example/sample-h5-v2/mall?viewfrom=app";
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
    public void thePageSharesThroughTheSheetAndTheShareIsReported() {
        startApp();
        signIn(server, "13900005555");
        Application app = RuntimeEnvironment.getApplication();
        Intent browserIntent = EntryTest.open("wuniu://app/browser?url=" + Uri.encode(PAGE));
        WebBrowserActivity browser = Robolectric.buildActivity(WebBrowserActivity.class, browserIntent).setup().get();
        WebView web = BrowserBridgeTest.webView(browser.getWindow().getDecorView());
        ShareWebInterface share = (ShareWebInterface) shadowOf(web).getJavascriptInterface("Share");
        // the page has loaded: its loading dialog goes
        shadowOf(web).getWebViewClient().onPageFinished(web, PAGE);
        ShadowLooper.idleMainLooper();

        // web channels 0 朋友圈, 1 微信, 4 圈子 (app 5), -1 举报 (app 100)
        // its picture is on the web: the circle's host posts a copy
        String picture = server.backend().upkeep().putFile("report.png", new byte[]{1, 2, 3});
        // shareTypes [0,1,4,-1] must yield the four channel names below, in that order;
        // userLectureId 42 is expected back in the server's share report.
        share.share("{\"title\":\"函数精讲\",\"text\":\"我学完了\",\"jumpUrl\":\"" + PAGE + "\",\"imageUrl\":\""
                + picture + "\",\"issueNotes\":\"结课报告\",\"userLectureId\":42,\"shareTypes\":[0,1,4,-1]}");
        ShadowLooper.idleMainLooper();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // the window's own layout: the channels and 取消 stand at the foot of the screen, full width
        DisplayMetrics screen = app.getResources().getDisplayMetrics();
        View cancel = sheet.findViewById(ViewIds2.share_cancel);
        int[] at = new int[2];
        cancel.getLocationOnScreen(at);
        assertEquals(screen.widthPixels, sheet.findViewById(ViewIds2.share_app_container).getWidth());
        // The cancel button's bottom must sit 16 dp above the screen's foot: on a screen 800 px
        // high, a 40 px button with dp2px(16) equal to 16 needs its top at 744.
        assertEquals(screen.heightPixels, at[1] + cancel.getHeight() + SizeUtils.dp2px(16));
        RecyclerView channels = sheet.findViewById(ViewIds2.share_app_content);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < channels.getChildCount(); i++) {
            names.add(((TextView) channels.getChildAt(i).findViewById(ViewIds2.share_app_name)).getText().toString());
        }
        assertEquals(List.of("朋友圈", "微信", "圈子", "举报"), names);

        // no WeChat on this device: the SDK says so and the sheet stays
        Finger.tap(channels.getChildAt(0));
        assertEquals("微信未安装或版本太低", SignInTest.toast());

        // Drains the application's queue of started activities, so the next getNextStartedActivity
        // returns only what the following tap starts.
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
        Finger.tap(channels.getChildAt(3));
        Intent complain = shadowOf(app).getNextStartedActivity();
        assertEquals(ComplainActivity.class.getName(), complain.getComponent().getClassName());

        // the circle's host posts the share (取消 then slides the sheet down and closes it); the
        // editor's result reports the share
        Finger.tap(channels.getChildAt(2));
        Intent host = shadowOf(app).getNextStartedActivity();
        assertEquals(VallenixShareActivity.class.getName(), host.getComponent().getClassName());
        Finger.tap(cancel);
        // 300 ms of looper time lets the slide-down finish and the sheet close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertFalse(sheet.isShowing());
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        VallenixShareActivity circle = Robolectric.buildActivity(VallenixShareActivity.class, host).setup().get();
        // Feeds the editor's result by hand, with request code 1900 and extras for the user's text
        // and the number of added pictures; this result is what triggers the share report.
        circle.onActivityResult(1900, Activity.RESULT_OK,
                new Intent().putExtra("userInputText", "我学完了，很有收获").putExtra("userAddImagesNum", 2));
        assertTrue(circle.isFinishing());
        MainLooper.waitFor(() -> !server.backend().content().shareReports().isEmpty());
        Map<String, Object> report = server.backend().content().shareReports().get(0);
        // The report's fields arrive as strings: the picture count comes from the result's extra
        // and userLectureId from the share JSON.
        assertEquals("2", report.get("sharePicCount"));
        assertEquals("5", report.get("shareTextCount"));
        assertEquals("42", report.get("userLectureId"));
    }

    @Test
    public void aShareToQQReachesQQAndItsSuccessComesBack() {
        TencentShareActivity host = shareToQQ();
        // The host starts QQ for a result; the share JSON's title, description and jumpUrl travel
        // as the title, summary and targetUrl extras.
        ShadowActivity.IntentForResult toQQ = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(10103, toQQ.requestCode);
        assertEquals("com.tencent.mobileqq", toQQ.intent.getPackage());
        assertEquals("函数精讲", toQQ.intent.getStringExtra("title"));
        assertEquals("一节课讲清函数", toQQ.intent.getStringExtra("summary"));
        assertEquals(PAGE, toQQ.intent.getStringExtra("targetUrl"));

        // Answers as QQ would, with action_share and the result complete; the host must then show
        // its success toast and finish.
        shadowOf(host).receiveResult(toQQ.intent, Activity.RESULT_OK,
                new Intent().putExtra("key_action", "action_share").putExtra("result", "complete"));
        assertEquals("分享成功", SignInTest.toast());
        assertTrue(host.isFinishing());
    }

    @Test
    public void aRemoteImageReachesQQAsALocalCopy() throws IOException {
        // Arbitrary bytes, compared byte for byte with the local copy below.
        byte[] picture = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        String url = server.backend().upkeep().putFile("poster.png", picture);
        // shareTypes [1,2,0,-1] put QQ at row 1, the row shareToQQ taps.
        TencentShareActivity host = shareToQQ("{\"title\":\"函数精讲\",\"imageUrl\":\"" + url + "\",\"jumpUrl\":\""
                + PAGE + "\",\"shareTypes\":[1,2,0,-1]}");
        Intent toQQ = shadowOf(host).getNextStartedActivityForResult().intent;
        String local = toQQ.getStringExtra("imageLocalUrl");
        // The picture reaches QQ as a local file path whose contents equal the uploaded bytes
        // exactly.
        assertArrayEquals(picture, java.nio.file.Files.readAllBytes(new java.io.File(local).toPath()));
    }

    @Test
    public void qqsCancelAnswerIsToldAsACancel() {
        TencentShareActivity host = shareToQQ();
        Intent toQQ = shadowOf(host).getNextStartedActivityForResult().intent;
        // Same answer as a success, except that the result is cancel; the host must tell it as a
        // cancel and still finish.
        shadowOf(host).receiveResult(toQQ, Activity.RESULT_OK,
                new Intent().putExtra("key_action", "action_share").putExtra("result", "cancel"));
        assertEquals("分享取消", SignInTest.toast());
        assertTrue(host.isFinishing());
    }

    /**
     * Installs QQ (with an activity that takes a text share), opens the page and taps QQ in its
     * share sheet (web channels 1 微信, 2 QQ, 0 朋友圈, -1 举报); returns the QQ host that it starts.
     */
    private static TencentShareActivity shareToQQ() {
        return shareToQQ("{\"title\":\"函数精讲\",\"description\":\"一节课讲清函数\",\"jumpUrl\":\"" + PAGE
                + "\",\"shareTypes\":[1,2,0,-1]}");
    }

    private static TencentShareActivity shareToQQ(String json) {
        startApp();
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        qq.versionName = "9.0.0";
        // Registers QQ's package, then a share activity with an ACTION_SEND text/plain filter in
        // the default category, so a text share to QQ resolves on this device.
        shadowOf(app.getPackageManager()).installPackage(qq);
        ComponentName qqShare = new ComponentName(qq.packageName, qq.packageName + ".ShareActivity");
        IntentFilter textShare = IntentFilter.create(Intent.ACTION_SEND, "text/plain");
        textShare.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(qqShare);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(qqShare, textShare);

        Intent browserIntent = EntryTest.open("wuniu://app/browser?url=" + Uri.encode(PAGE));
        WebBrowserActivity browser = Robolectric.buildActivity(WebBrowserActivity.class, browserIntent).setup().get();
        WebView web = BrowserBridgeTest.webView(browser.getWindow().getDecorView());
        shadowOf(web).getWebViewClient().onPageFinished(web, PAGE);
        ShadowLooper.idleMainLooper();
        ((ShareWebInterface) shadowOf(web).getJavascriptInterface("Share")).share(json);
        ShadowLooper.idleMainLooper();
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // AT_MOST height lets the dialog take the height it needs; the layout then uses that
        // measured height, so the channel rows are created.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        RecyclerView channels = root.findViewById(ViewIds2.share_app_content);
        // Drains earlier started activities, so the intent read after the tap is the QQ host's.
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
        // Row 1 is the second entry of shareTypes, which in both helper JSONs is QQ.
        channels.getChildAt(1).performClick();
        Intent host = shadowOf(app).getNextStartedActivity();
        assertEquals(TencentShareActivity.class.getName(), host.getComponent().getClassName());
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(TencentShareActivity.class, host).setup().get();
    }
}

/*
 * Runs the app under Robolectric against a local backend that is told to answer the week check-in
 * path with a captcha demand. Each test waits for the slide-verify dialog, reaches its WebView's
 * JavaScript bridge, and reports a result as the page would. The outcome is then read from the
 * home screen, the blocked call and the backend's request log, counted from the index setUp
 * records.
 */
package com.wuniuedu.android.math;

import static com.wuniuedu.android.math.SignInTest.awaitStarted;
import static com.wuniuedu.android.math.SignInTest.startApp;
import static org.junit.Assert.assertEquals;
import static com.wuniuedu.android.math.SignInTest.toast;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.vallenix.android.business.common.security.verification.SlideVerifyDialog;
import com.vallenix.android.wuniu.home.HomeActivity;
import com.vallenix.android.wuniu.mine.checkin.CheckInApi;
import com.vallenix.android.wuniu.welcome.WelcomeActivity;
import com.wuniuedu.android.math.server.BackendServer;
import com.wuniuedu.android.math.server.RecordedRequest;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import retrofit2.Response;

import unnamed.PrivacyPolicyDialog;
import unnamed.ViewIds;
import unnamed.ViewIds2;

/**
 * A 430 reply with a contextId blocks the request while the captcha dialog shows the server's
 * captcha page; the page's success retries the request with the contextId, and its reply reaches
 * the home screen; a failed captcha ends the request with its 430.
 */
@RunWith(RobolectricTestRunner.class)
public class SlideCaptchaTest {
    /** What the home screen asks first: this week's check-in. */
    static final String LATEST_WEEKS = "/common/android/v3/user_tasks/user_check_in_tasks/latest";
    /**
     * One backend serves the whole class; it starts once before all tests and stops after them.
     */
    private static BackendServer server;
    /**
     * Size of the backend's request log when the current test began, so asked() skips requests
     * left by earlier tests.
     */
    private static int earlier;

    @BeforeClass
    public static void startServer() throws IOException {
        server = BackendServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        // Drops captcha rules set by a previous test, so only the rule a test sets itself applies
        // to it.
        server.backend().upkeep().clear();
        earlier = server.requests().size();
        startApp();
    }

    /** First launch, the privacy dialog declined: a tourist signs in and home opens. */
    static HomeActivity openHomeAsTourist() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Two seconds of main-looper time wait out the splash, so the privacy dialog is the latest
        // dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        PrivacyPolicyDialog privacy = (PrivacyPolicyDialog) ShadowDialog.getLatestDialog();
        privacy.findViewById(ViewIds.btn_privacy_negative).performClick();
        // Home is built from the intent the welcome screen started after the decline, which
        // awaitStarted waits for.
        return Robolectric.buildActivity(HomeActivity.class, awaitStarted(welcome)).setup().get();
    }

    @Test
    public void passedCaptchaRetriesWithTheContextId() {
        // Set before home opens, so home's very first check-in request is the one that meets the
        // captcha.
        server.backend().upkeep().requireCaptcha(LATEST_WEEKS);
        HomeActivity home = openHomeAsTourist();
        SlideVerifyDialog dialog = awaitCaptcha();
        // The captcha page lives in a WebView inside the dialog's window; its shadow exposes the
        // loaded URL and the registered bridge.
        ShadowWebView page = shadowOf(BrowserBridgeTest.webView(dialog.getWindow().getDecorView()));
        assertTrue(page.getLastLoadedUrl().startsWith(
                "https://www.app.example/fpr/verification/captcha/android/" + dialog.getAbxContextId() + "/true"));

        // what the page's script calls when the slider reaches its end
        ((SlideVerifyDialog.VerificationJsBridge) page.getJavascriptInterface("Verification")).onData("{\"result\":1}");
        // Home shows the week name only once the retried request has answered.
        MainLooper.waitFor(() -> "本周打卡".equals(weekName(home)));
        assertFalse(dialog.isShowing());
        List<RecordedRequest> asked = asked();
        // Exactly two asks: the one answered with 430 and the single retry.
        assertEquals(2, asked.size());
        assertEquals(dialog.getAbxContextId(), asked.get(1).query.get("abxContextId"));
    }

    @Test
    public void failedCaptchaFailsTheRequest() throws Exception {
        HomeActivity home = openHomeAsTourist();
        // Home's own first request finishes without a captcha before the rule is set, so only the
        // call below meets it.
        MainLooper.waitFor(() -> "本周打卡".equals(weekName(home)));
        server.backend().upkeep().requireCaptcha(LATEST_WEEKS);
        // the home screen's call again, on a thread of its own as the app makes it
        FutureTask<Response<?>> call = new FutureTask<>(() -> CheckInApi.Companion.fetchLatestWeeks().execute());
        // execute() does not return until the captcha ends, so calling it on this thread would
        // leave nobody to answer the page.
        new Thread(call).start();
        SlideVerifyDialog dialog = awaitCaptcha();
        ShadowWebView page = shadowOf(BrowserBridgeTest.webView(dialog.getWindow().getDecorView()));
        ((SlideVerifyDialog.VerificationJsBridge) page.getJavascriptInterface("Verification")).onData("{\"result\":-1}");
        MainLooper.waitFor(call::isDone);
        assertEquals(430, call.get().code());
        assertEquals("验证超时，请稍后重试", toast());
        // Home's first request plus this call's one attempt; a failed captcha sends no retry.
        assertEquals(2, asked().size());
        assertNull(asked().get(1).query.get("abxContextId"));
    }

    /**
     * Polls until a SlideVerifyDialog is the latest dialog, then insists it is showing before
     * handing it back.
     */
    private static SlideVerifyDialog awaitCaptcha() {
        MainLooper.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SlideVerifyDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return (SlideVerifyDialog) dialog;
    }

    /**
     * Requests to LATEST_WEEKS made since setUp, in the order the backend logged them.
     */
    private static List<RecordedRequest> asked() {
        List<RecordedRequest> asked = new ArrayList<>();
        List<RecordedRequest> requests = server.requests();
        for (RecordedRequest request : requests.subList(earlier, requests.size())) {
            if (request.path.equals(LATEST_WEEKS)) {
                asked.add(request);
            }
        }
        return asked;
    }

    /**
     * Null until home has inflated the current week's view and its name, so waiting callers just
     * keep polling.
     */
    private static String weekName(HomeActivity home) {
        View week = home.findViewById(ViewIds2.week_now);
        TextView name = week == null ? null : week.findViewById(ViewIds2.week_name);
        return name == null ? null : name.getText().toString();
    }

}

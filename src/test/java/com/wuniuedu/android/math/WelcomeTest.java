package com.wuniuedu.android.math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.vallenix.android.wuniu.welcome.WelcomeActivity;
import com.wuniuedu.android.math.server.BackendServer;

import java.io.IOException;
import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import org.slf4j.helpers.NOPLogger;

import unnamed.AppLogger;
import unnamed.PrefsCache;
import unnamed.PrivacyPolicyDialog;
import unnamed.PrivacyPrefs;
import unnamed.Router;
import unnamed.ViewIds;
import unnamed.ViewIds2;

/**
 * First launch: the welcome screen shows the splash, then the privacy dialog. Agreeing stores
 * the consent and opens the login route (no user is stored); declining signs in as a tourist at the
 * server and opens home.
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = BackendServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The screen the router opens for path. */
    private static String routeTarget(String path) {
        return Router.getInstance().find(path).targetClass.getName();
    }

    /** Starts the launcher screen and waits out the splash until the privacy dialog shows. */
    private static PrivacyPolicyDialog firstLaunch(ActivityController<WelcomeActivity> controller) {
        controller.setup();
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyPolicyDialog);
        assertTrue(dialog.isShowing());
        return (PrivacyPolicyDialog) dialog;
    }

    /** The next screen the welcome screen started, waiting for background work to land. */
    private static Intent nextStarted(WelcomeActivity activity) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            Thread.sleep(100);
        }
        return null;
    }

    /**
     * The first start as laid out: the welcome page reads logo, name, slogan, then the copyright at
     * its foot; the privacy dialog, no wider than the screen, reads title, text, then its two
     * buttons side by side at its foot.
     */
    @Test
    public void firstStartShowsTheWelcomePageAndThePrivacyDialogInReadingOrder() {
        ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class);
        PrivacyPolicyDialog dialog = firstLaunch(controller);
        View page = controller.get().getWindow().getDecorView();
        assertTopToBottom(page, ViewIds2.logo, ViewIds2.name, ViewIds.slogan, ViewIds2.copy_right);

        View window = dialog.getWindow().getDecorView();
        assertTrue(window.getWidth() > 0 && window.getWidth() <= page.getWidth());
        assertTopToBottom(window, ViewIds.text_privacy_title, ViewIds.text_privacy_desc, ViewIds.btn_privacy_negative);
        int[] no = screenTopLeft(window.findViewById(ViewIds.btn_privacy_negative));
        int[] yes = screenTopLeft(window.findViewById(ViewIds.btn_privacy_positive));
        assertEquals(no[1], yes[1]);
        assertTrue(no[0] < yes[0]);
    }

    /** Each view is shown, with a height, and starts below the one before. */
    private static void assertTopToBottom(View root, int... ids) {
        int above = Integer.MIN_VALUE;
        for (int id : ids) {
            View view = root.findViewById(id);
            assertTrue(view.getResources().getResourceEntryName(id), view.isShown() && view.getHeight() > 0);
            int top = screenTopLeft(view)[1];
            assertTrue(view.getResources().getResourceEntryName(id) + " is not below the view before", top > above);
            above = top;
        }
    }

    private static int[] screenTopLeft(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return new int[]{at[0], at[1]};
    }

    @Test
    public void agreeStoresConsentAndOpensLogin() throws Exception {
        String login = routeTarget("/login/router");
        ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class);
        PrivacyPolicyDialog dialog = firstLaunch(controller);
        dialog.findViewById(unnamed.ViewIds.btn_privacy_positive).performClick();

        assertTrue(PrivacyPrefs.isPrivacyAgreed());
        assertEquals(Boolean.TRUE, PrefsCache.get("business.common.pref", "key_user_privacy_dialog_agreed", false));
        // initLogger ran: the loggers of logback_release.xml replace the no-op ones.
        assertNotSame(NOPLogger.NOP_LOGGER, AppLogger.cloudLogger);
        Intent next = nextStarted(controller.get());
        assertNotNull(next);
        assertEquals(login, next.getComponent().getClassName());
    }

    @Test
    public void declineSignsInAsTouristAndOpensHome() throws Exception {
        String home = routeTarget("/home");
        ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class);
        PrivacyPolicyDialog dialog = firstLaunch(controller);
        dialog.findViewById(unnamed.ViewIds.btn_privacy_negative).performClick();

        Intent next = nextStarted(controller.get());
        assertNotNull(next);
        assertEquals(home, next.getComponent().getClassName());
        String token = PrefsCache.get("business.common.pref", "tourist.token", "");
        assertTrue(!token.isEmpty());
        boolean issued = false;
        for (com.wuniuedu.android.math.server.Backend.Account account : server.backend().accounts()) {
            issued |= token.equals(account.touristToken);
        }
        assertTrue(issued);
    }
}

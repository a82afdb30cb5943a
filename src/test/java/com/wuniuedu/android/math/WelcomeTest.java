package com.wuniuedu.android.math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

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

/**
 * J1, first launch: the welcome screen shows the splash, then the privacy dialog. Agreeing stores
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

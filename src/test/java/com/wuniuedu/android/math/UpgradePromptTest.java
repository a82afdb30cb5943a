package com.wuniuedu.android.math;

import static com.wuniuedu.android.math.SignInTest.awaitStarted;
import static com.wuniuedu.android.math.SignInTest.signIn;
import static com.wuniuedu.android.math.SignInTest.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.vallenix.android.wuniu.home.HomeActivity;
import com.wuniuedu.android.math.server.BackendServer;

import java.io.IOException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.LocalBroadcast;
import unnamed.Router;

/**
 * A reply with the forcetype header, to a tourist, prompts the login page; a login there ends the
 * prompt's wait.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradePromptTest {
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = BackendServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.backend().upkeep().clear();
        server.stop();
    }

    @Test
    public void forceTypeHeaderPromptsLogin() {
        server.backend().upkeep().forceType(SlideCaptchaTest.LATEST_WEEKS, 1);
        startApp();
        HomeActivity home = SlideCaptchaTest.openHomeAsTourist();
        assertEquals(Router.getInstance().find("/login/router").targetClass.getName(),
                awaitStarted(home).getComponent().getClassName());

        // the login goes through: the prompt's wait for a cancel ends with it
        server.backend().upkeep().clear();
        signIn(server, "13900007777");
        assertFalse(LocalBroadcast.getInstance(home).sendBroadcast(new Intent("login.canceled")));
    }
}

package com.wuniuedu.android.math;

import static com.wuniuedu.android.math.SignInTest.await;
import static com.wuniuedu.android.math.SignInTest.signIn;
import static com.wuniuedu.android.math.SignInTest.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.vallenix.android.wuniu.address.activity.AddressManagerActivity;
import com.vallenix.android.wuniu.base.browser.WebBrowserActivity;
import com.vallenix.android.wuniu.entry.EntryActivity;
import com.vallenix.android.wuniu.home.HomeActivity;
import com.wuniuedu.android.math.server.BackendServer;

import java.io.IOException;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A link from outside the app (a VIEW intent, as a browser or a push notification sends it)
 * reaches EntryActivity, which opens the link's screen and records a push's click; links to the
 * account and login screens, and the browser on a foreign host, open the home screen instead.
 * Either way the entry page ends.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EntryTest {
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = BackendServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The screen EntryActivity opens for a VIEW intent of this link, as Android delivers it. */
    static Intent open(String link) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        Application app = org.robolectric.RuntimeEnvironment.getApplication();
        view.setPackage(app.getPackageName());
        assertEquals(EntryActivity.class.getName(),
                app.getPackageManager().resolveActivity(view, 0).activityInfo.name);
        // screens started before (the home screen after signing in) are not this link's
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
        Activity entry = Robolectric.buildActivity(EntryActivity.class, view).setup().get();
        // every link ends the entry page: back from the screen it opened does not land on it
        assertTrue(link, entry.isFinishing());
        return shadowOf(entry).getNextStartedActivity();
    }

    @Test
    public void aPushLinkOpensItsScreenAndRecordsTheClick() {
        startApp();
        signIn(server, "13900000101");
        long userId = server.backend().accountByPhone("13900000101").userId;

        Intent started = open("wuniu://app/user/address?click_channel=push&push_id=p-42");

        assertEquals(AddressManagerActivity.class.getName(), started.getComponent().getClassName());
        await(() -> !server.backend().serviceDesk().pushClicks().isEmpty());
        Map<String, String> click = server.backend().serviceDesk().pushClicks().get(0);
        assertEquals("p-42", click.get("push_id"));
        assertEquals(String.valueOf(userId), click.get("user_id"));
    }

    @Test
    public void theBrowserOpensOnlyTheAppsOwnHostsAndAccountLinksAreRefused() {
        startApp();
        Intent browser = open("wuniu://app/browser?url=" + Uri.encode("https://spa.learnhub.example/sample-h5-v2/privacy"));
        assertEquals(WebBrowserActivity.class.getName(), browser.getComponent().getClassName());

        for (String refused : new String[]{"wuniu://app/login/code", "wuniu://app/account/layoff",
                "wuniu://app/browser?url=" + Uri.encode("https://badlearnhub.example/x"), "wuniu://app/no/such/page"}) {
            assertEquals(refused, HomeActivity.class.getName(), open(refused).getComponent().getClassName());
        }
        assertEquals(0, server.backend().serviceDesk().pushClicks().size());
    }
}

/*
 * Drives the app's push pieces under Robolectric against one BackendServer that the whole class
 * shares; it starts once before all tests and stops after them. Before each test the app starts,
 * DeviceReportReceiver is registered and a fresh phone number signs in. The tests then call vendor
 * receivers and services directly, or the entry screen. They poll the server's service desk for
 * the device reports and click records that these calls send, because those records arrive
 * asynchronously.
 */
package com.wuniuedu.android.math;

import static com.wuniuedu.android.math.SignInTest.await;
import static com.wuniuedu.android.math.SignInTest.signIn;
import static com.wuniuedu.android.math.SignInTest.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Looper;

import com.blankj.utilcode.util.DeviceUtils;
import com.huawei.hms.push.RemoteMessage;
import com.vallenix.android.business.push.plats.honor.HonorPushService;
import com.vallenix.android.business.push.plats.huawei.HuaweiMessageReceiver;
import com.vallenix.android.business.push.plats.vivo.VivoMessageReceiver;
import com.vallenix.android.business.push.plats.xiaomi.XiaomiMessageReceiver;
import com.vallenix.android.wuniu.address.activity.AddressManagerActivity;
import com.vallenix.android.wuniu.temp.DeviceReportReceiver;
import com.wuniuedu.android.math.server.BackendServer;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.Shadows;

import unnamed.LocalBroadcast;

/**
 * A sign-in reports the device; a vendor push service hands its token to the app's receiver, which
 * reports it; a message arrives and is broadcast, and a tap on it opens its url through
 * EntryActivity. No vendor service runs here: the test delivers as the service would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushTest {
    /**
     * Shared by every test in the class, so the device reports and push clicks of earlier tests
     * stay on it; awaitReport looks reports up by token for that reason.
     */
    private static BackendServer server;
    /**
     * Counter for unique sign-in numbers; the pre-increment makes the first test sign in as
     * 13600000001, the second as 13600000002.
     */
    private static int phones;

    @BeforeClass
    public static void startServer() throws IOException {
        server = BackendServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * A signed-in user. After consent the app registers DeviceReportReceiver for the login
     * broadcast (UniApplication.initLogger, whose crash reporting would end the test JVM); here it
     * is registered the same way before the sign-in sends the broadcast.
     */
    @Before
    public void signInAfterConsent() {
        startApp();
        LocalBroadcast.getInstance(RuntimeEnvironment.getApplication()).register(
                new DeviceReportReceiver(), new IntentFilter("action.account.login"));
        signIn(server, "1360000" + String.format("%04d", ++phones));
    }

    /**
     * Polls with SignInTest.await until a report whose plat_token equals the argument appears. The
     * loop does not break, so when several reports match, the last one in the list is returned.
     */
    private static Map<String, String> awaitReport(String platToken) {
        // One-element array because the lambda cannot assign a local variable; it carries the
        // match out of the polling condition.
        Map<String, String>[] found = new Map[1];
        await(() -> {
            for (Map<String, String> report : server.backend().serviceDesk().deviceReports()) {
                if (platToken.equals(report.get("plat_token"))) {
                    found[0] = report;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void signingInReportsTheDevice() {
        // With no vendor token yet, the sign-in's report is the one whose plat_token is empty.
        Map<String, String> report = awaitReport("");
        assertEquals("0", report.get("push_plat"));
        assertEquals("0", report.get("switch"));
        assertEquals(DeviceUtils.getAndroidID(), report.get("android_id"));
        assertEquals(Build.BRAND, report.get("brand"));
        assertEquals(Build.MODEL, report.get("ua"));
        assertTrue(!report.get("device_id").isEmpty());
    }

    @Test
    public void eachVendorsTokenIsReported() {
        Context app = RuntimeEnvironment.getApplication();
        // Hands the Xiaomi receiver a register command result carrying the token, result code 0,
        // as the SDK would deliver it.
        new XiaomiMessageReceiver().onCommandResult(app,
                new MiPushCommandMessage("register", Collections.singletonList("mi-token"), 0, null));
        new VivoMessageReceiver().onReceiveRegId(app, "vivo-token");
        // The Huawei and Honor receivers are services, so they are built and created through
        // Robolectric before onNewToken is called on them.
        Robolectric.buildService(HuaweiMessageReceiver.class).create().get().onNewToken("hms-token");
        Robolectric.buildService(HonorPushService.class).create().get().onNewToken("honor-token");

        // Each token is looked up by its own value, so the order in which the four reports reach
        // the server does not matter.
        assertEquals("2", awaitReport("mi-token").get("push_plat"));
        assertEquals("5", awaitReport("vivo-token").get("push_plat"));
        assertEquals("3", awaitReport("hms-token").get("push_plat"));
        Map<String, String> honor = awaitReport("honor-token");
        assertEquals("8", honor.get("push_plat"));
        assertEquals("1", honor.get("switch"));
    }

    @Test
    public void anArrivedMessageIsBroadcastAndItsUrlOpensItsScreen() {
        Application app = RuntimeEnvironment.getApplication();
        List<Intent> arrived = new ArrayList<>();
        // Collects every arrival broadcast in order, so the test can count them and inspect their
        // extras.
        LocalBroadcast.getInstance(app).register(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                arrived.add(intent);
            }
        }, new IntentFilter("com.vallenix.action.push.arrived"));
        // The push_id in the url is what the server records as the click later on.
        String url = "wuniu://app/user/address?click_channel=push&push_id=m-7";
        Map<String, String> extra = new HashMap<>();
        extra.put("title", "新地址");
        extra.put("url", url);
        new XiaomiMessageReceiver().onNotificationMessageArrived(app, new MiPushMessage("m-7", extra));
        // The Huawei message carries its title and url as a JSON string rather than a map.
        Robolectric.buildService(HuaweiMessageReceiver.class).create().get()
                .onMessageReceived(new RemoteMessage("h-8", "{\"title\":\"t\",\"url\":\"" + url + "\"}"));
        // a message with no data arrives too
        Robolectric.buildService(HuaweiMessageReceiver.class).create().get()
                .onMessageReceived(new RemoteMessage("h-9", null));
        // Runs the main looper's pending work so the broadcasts are delivered before arrived is
        // checked.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // Three messages were handed over, including the one with null data, so all three are
        // expected to be broadcast.
        assertEquals(3, arrived.size());
        // getIntExtra's default of 0 matches no expected platform, so a missing push.plat extra
        // fails here.
        assertEquals(2, arrived.get(0).getIntExtra("push.plat", 0));
        assertEquals(3, arrived.get(1).getIntExtra("push.plat", 0));
        // the user taps the notification: the vendor service opens its url
        MiPushMessage message = (MiPushMessage) arrived.get(0).getSerializableExtra("push.message");
        Intent opened = EntryTest.open(message.getExtra().get("url"));
        assertEquals(AddressManagerActivity.class.getName(), opened.getComponent().getClassName());
        // The click is reported asynchronously, so wait until the service desk has recorded one
        // before reading its push_id.
        await(() -> !server.backend().serviceDesk().pushClicks().isEmpty());
        assertEquals("m-7", server.backend().serviceDesk().pushClicks().get(0).get("push_id"));
    }
}

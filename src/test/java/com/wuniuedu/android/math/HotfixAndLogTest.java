package com.wuniuedu.android.math;

import static com.wuniuedu.android.math.SignInTest.await;
import static com.wuniuedu.android.math.SignInTest.startApp;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.vallenix.android.business.upgrade.hotfix.FBTinkerManager;
import com.vallenix.android.wuniu.welcome.WelcomeActivity;
import com.wuniuedu.android.math.server.BackendServer;
import com.wuniuedu.android.math.server.RecordedRequest;
import com.wuniuedu.android.math.server.Upkeep;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import unnamed.LogMdc;
import unnamed.PrivacyPolicyDialog;
import unnamed.ViewIds;

/**
 * The hot-fix check and the loggers, which start once a process at privacy consent: the loggers
 * write the app's log file, with the id of the user who signs in, and keep that id in the log
 * context; the hot-fix check downloads the patch of the rule that matches this build's TINKER_ID
 * into its md5 file and hands it to Tinker once, and ignores a rule for another base id. The native
 * graphics mode gives this class a sandbox (a process) of its own.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HotfixAndLogTest {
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

    private static Map<String, Object> rule(String patchUrl, String baseTinkerId) {
        Map<String, Object> rule = new LinkedHashMap<>();
        rule.put("patchUrl", patchUrl);
        rule.put("baseTinkerId", baseTinkerId);
        rule.put("changeLog", "fix");
        rule.put("enable", 1);
        rule.put("minIdentityCode", 0);
        rule.put("maxIdentityCode", 10000);
        rule.put("minApiLevel", 21);
        rule.put("maxApiLevel", 99);
        return rule;
    }

    private static int served(String url) {
        int count = 0;
        for (RecordedRequest request : server.requests()) {
            count += url.endsWith(request.path) ? 1 : 0;
        }
        return count;
    }

    @Test
    public void consentStartsTheLogsAndTheHotfixCheck() throws Exception {
        Upkeep upkeep = server.backend().upkeep();
        byte[] patch = "patch for 1.0.0".getBytes(StandardCharsets.UTF_8);
        String url = upkeep.putFile("patch-1.0.0.zip", patch);
        String otherUrl = upkeep.putFile("patch-0.9.0.zip", patch);
        upkeep.addPatchRule(rule(url, "1.0.0"));
        // the last rule that matches wins, so this one would be taken if its base id were not checked
        upkeep.addPatchRule(rule(otherUrl, "0.9.0"));
        startApp();
        Application app = RuntimeEnvironment.getApplication();

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ((PrivacyPolicyDialog) ShadowDialog.getLatestDialog()).findViewById(ViewIds.btn_privacy_positive).performClick();

        File patchFile = new File(app.getCacheDir(),
                "fbtinker/" + FBTinkerManager.getMessageDigest(url.getBytes(StandardCharsets.UTF_8)) + ".zip");
        // the config, the download and its hand-over run on other threads; a loaded machine is slow
        long end = System.currentTimeMillis() + 90_000;
        while (ShadowLog.getLogsForTag("Tinker.TinkerInstaller").isEmpty()) {
            assertTrue("no patch handed over: " + server.requests(), System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, ShadowLog.getLogsForTag("Tinker.TinkerInstaller").size());
        assertTrue(ShadowLog.getLogsForTag("Tinker.TinkerInstaller").get(0).msg.contains(patchFile.getAbsolutePath()));
        assertArrayEquals(patch, Files.readAllBytes(patchFile.toPath()));
        assertEquals(1, served(url));
        assertEquals(0, served(otherUrl));

        File log = new File(app.getFilesDir(), "logs/app.log");
        try {
            await(() -> log.exists() && read(log).contains("onPatchReceived"));
        } catch (AssertionError e) {
            throw new AssertionError("no line in " + log + ": " + (log.exists() ? read(log) : java.util.Arrays.toString(
                    Files.walk(app.getFilesDir().getParentFile().toPath()).toArray())), e);
        }
        // a sign-in logs its user's id into the file, and the login broadcast's receiver puts it
        // into the log context
        SignInTest.signIn(server, "13900139000");
        long userId = server.backend().accountByPhone("13900139000").userId;
        await(() -> read(log).contains(" login loginType=password loginUid=" + userId + " login success")
                && String.valueOf(userId).equals(LogMdc.get("uid")));
    }

    private static String read(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}

/*
 * Drives the customer-service entry through the real home screen against a local BackendServer.
 * Before each test a new phone number signs in, the remote config is fetched and applied, both
 * cached kefu configs are cleared and the notice flag in PrefsCache is set back to false. Tapping
 * the Mine tab's 客服中心 row then shows a DefaultAlertDialog notice: its positive button leads to
 * KefuWebActivity and its negative button starts nothing. With the flag set to true the tap goes
 * straight to the chat, whose URL, server-side token and visit are checked, and whose WebView file
 * chooser is driven by hand through the photo dialog to an album result.
 */
package com.wuniuedu.android.math;

import static com.wuniuedu.android.math.HomeTest.next;
import static com.wuniuedu.android.math.HomeTest.openHome;
import static com.wuniuedu.android.math.SignInTest.signIn;
import static com.wuniuedu.android.math.SignInTest.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.app.Dialog;
import android.net.Uri;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.app.ui.dialog.DefaultAlertDialog;
import com.vallenix.android.business.common.LoadConfigSuccessHandler;
import com.vallenix.android.business.common.RemoteConfig;
import com.vallenix.android.kefu.udesk.home.ChoosePhotoDialog;
import com.vallenix.android.kefu.udesk.home.KefuWebActivity;
import com.vallenix.android.wuniu.home.HomeActivity;
import com.wuniuedu.android.math.server.Backend;
import com.wuniuedu.android.math.server.BackendServer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import okhttp3.Request;
import okhttp3.Response;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ApiHosts;
import unnamed.PrefsCache;
import unnamed.RetrofitClient;
import unnamed.ViewIds2;

/**
 * The customer-service chat, from the home screen's Mine tab › 客服中心, through the one-time
 * notice, to the chat page signed with the kefu config's imUserKey.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KefuTest {
    /**
     * Shared by every test in the class: started once before the first test and stopped after the
     * last.
     */
    private static BackendServer server;
    /**
     * Counts the tests run, so each sign-in uses a new number: the first is "1340000" + "0001" =
     * 13400000001, the second 13400000002.
     */
    private static int phones;
    /**
     * The signed-in user of the current test; its userId is what the chat URL's web_token and the
     * server's visit list must hold.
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

    @Before
    public void signInByPassword() {
        startApp();
        // The counter goes up before formatting, so no two tests in this class share an account.
        String phone = "1340000" + String.format("%04d", ++phones);
        signIn(server, phone);
        account = server.backend().accountByPhone(phone);
        // the remote config, as the app's start fetches it (CommonInitializer)
        RemoteConfig.RemoteConfigApi api = (RemoteConfig.RemoteConfigApi) RetrofitClient.getInstance(2)
                .create(RemoteConfig.RemoteConfigApi.class, ApiHosts.getBaseUrl() + "/android/v3/");
        // blockingGet runs the config request on the test thread, and its response goes to the
        // same success handler the app's start uses.
        LoadConfigSuccessHandler.INSTANCE.invoke(api.getConfig().blockingGet());
        // Every test starts with the notice not yet seen; the file-chooser test sets this to true
        // to skip it.
        PrefsCache.save("module.kefu", "permission.dialog.showed", Boolean.FALSE);
        // the kefu config an earlier test class loaded came from its own server, with another imUserKey
        com.vallenix.android.kefu.udesk.UdeskKefuModule.INSTANCE.setKefuAppConfig(null);
        // Both holders are cleared, the module's and WuniuConfig's, so neither still holds the
        // earlier class's imUserKey.
        com.vallenix.android.wuniu.common.config.WuniuConfig.INSTANCE.getConfig().setKefuAppConfig(null);
    }

    /** Home › Mine › 客服中心. */
    private static HomeActivity tapKefu() {
        HomeActivity home = openHome();
        home.findViewById(ViewIds2.tab_mine).performClick();
        RecyclerView menu = home.findViewById(ViewIds2.menu_recycler_view);
        // The menu's rows are laid out on the main looper, so this waits until all six exist
        // before reading one.
        MainLooper.waitFor(() -> menu.getChildCount() == 6);
        View kefu = menu.getChildAt(4);
        // Checking the label of the fifth row (index 4) makes a reordered menu fail here instead
        // of tapping the wrong entry.
        assertEquals("客服中心", ((TextView) kefu.findViewById(ViewIds2.text)).getText().toString());
        kefu.performClick();
        return home;
    }

    /** The chat screen that the route opened, once it has loaded its signed page. */
    private static String chatUrl(HomeActivity home) {
        KefuWebActivity chat = next(home, KefuWebActivity.class);
        // A one-element array, because the lambda cannot assign a local variable.
        WebView[] web = new WebView[1];
        // Retries until a WebView turns up in the chat's view tree.
        MainLooper.waitFor(() -> (web[0] = BrowserBridgeTest.webView(chat.getWindow().getDecorView())) != null);
        // Robolectric's shadow WebView records the URL it was asked to load, which is the signed
        // chat page.
        return shadowOf(web[0]).getLastLoadedUrl();
    }

    @Test
    public void theNoticeOnceThenTheSignedChatPage() throws IOException {
        HomeActivity home = tapKefu();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice instanceof DefaultAlertDialog && notice.isShowing());
        notice.findViewById(ViewIds2.dialog_positive_btn).performClick();

        String url = chatUrl(home);
        Uri uri = Uri.parse(url);
        assertEquals(String.valueOf(account.userId), uri.getQueryParameter("web_token"));
        // Requests the signed page with the app's own OkHttp client, closing the response through
        // try-with-resources.
        try (Response page = RetrofitClient.getInstance().provideClient()
                .newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(200, page.code());
        }
        // The single chat open issued exactly one chat token on the server.
        assertEquals(1, server.backend().serviceDesk().chatTokens().size());
        // The visit reaches the server after the page opens, so this keeps the looper running
        // until it is recorded.
        MainLooper.waitFor(() -> server.backend().serviceDesk().kefuVisits().contains(account.userId));

        // the second entry goes straight to the chat
        ShadowDialog.reset();
        HomeActivity again = tapKefu();
        chatUrl(again);
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(shown instanceof DefaultAlertDialog);
        }
    }

    @Test
    public void leavingTheNoticeOpensNoChatAndItShowsAgain() {
        HomeActivity home = tapKefu();
        ShadowDialog.getLatestDialog().findViewById(ViewIds2.dialog_negative_btn).performClick();
        // Runs any pending main-looper work, so a chat started after the click would already be
        // recorded.
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(home).getNextStartedActivity());

        // Declining left the flag false, so the next tap must show the notice again.
        ShadowDialog.reset();
        tapKefu();
        assertTrue(ShadowDialog.getLatestDialog() instanceof DefaultAlertDialog);
    }

    @Test
    public void thePagesFileChooserTakesAnAlbumPicture() throws IOException {
        // A true flag skips the notice, so the tap opens the chat directly.
        PrefsCache.save("module.kefu", "permission.dialog.showed", Boolean.TRUE);
        HomeActivity home = tapKefu();
        KefuWebActivity chat = next(home, KefuWebActivity.class);
        WebView[] web = new WebView[1];
        MainLooper.waitFor(() -> (web[0] = BrowserBridgeTest.webView(chat.getWindow().getDecorView())) != null);
        // Granted before the page-finished call and the chooser, so the steps below run with album
        // read access.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Robolectric's WebView loads nothing and does not call its client, so the page-finished
        // callback is invoked by hand with the last loaded URL.
        shadowOf(web[0]).getWebViewClient().onPageFinished(web[0], shadowOf(web[0]).getLastLoadedUrl());
        ShadowLooper.idleMainLooper();

        // the page's <input type=file accept=image/*>: the photo chooser, then the album
        Uri[][] chosen = new Uri[1][];
        // The callback stores the Uri array the app returns in chosen[0]; the params describe a
        // single-file image input.
        shadowOf(web[0]).getWebChromeClient().onShowFileChooser(web[0], value -> chosen[0] = value,
                new WebChromeClient.FileChooserParams() {
                    public int getMode() { return MODE_OPEN; }
                    public String[] getAcceptTypes() { return new String[] {"image/*"}; }
                    public boolean isCaptureEnabled() { return false; }
                    public CharSequence getTitle() { return null; }
                    public String getFilenameHint() { return null; }
                    public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT); }
                });
        Dialog chooser = ShadowDialog.getLatestDialog();
        assertTrue(chooser instanceof ChoosePhotoDialog);
        // Taps the album entry of the photo dialog.
        chooser.findViewById(unnamed.Ids.choose_file_bg).performClick();
        ShadowLooper.idleMainLooper();
        // The album pick is recorded as a start for result with request code 1997 and ACTION_PICK.
        ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(1997, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File photo = new File(chat.getCacheDir(), "album.jpg");
        // A three-byte file in the chat's cache directory serves as the picked picture.
        Files.write(photo.toPath(), new byte[] {1, 2, 3});
        // Delivers the pick's result to the chat as if the system picker had returned this file.
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The page's file callback received exactly one Uri.
        assertEquals(1, chosen[0].length);
    }
}

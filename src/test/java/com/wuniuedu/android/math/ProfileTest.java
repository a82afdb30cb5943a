/*
 * Signs a fresh account in against a local backend server before each test, opens the home
 * screen's Mine tab and goes on by taps, checking both the screens and what the server received or
 * stored. The server is shared by every test in the class: it is started once before them and
 * stopped after them, so each test signs in with a new phone number to get an account of its own.
 * Pages started for a result are built by HomeTest.next, and their results go back through
 * receiveResult on the intent peeked beforehand. Pictures are random noise, which JPEG compresses
 * poorly, so avatar uploads come close to the size bound.
 */
package com.wuniuedu.android.math;

import static com.wuniuedu.android.math.HomeTest.next;
import static com.wuniuedu.android.math.HomeTest.openHome;
import static com.wuniuedu.android.math.SignInTest.signIn;
import static com.wuniuedu.android.math.SignInTest.startApp;
import static com.wuniuedu.android.math.SignInTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.wuniu.address.activity.AddressManagerActivity;
import com.vallenix.android.wuniu.address.data.Address;
import com.vallenix.android.wuniu.home.HomeActivity;
import com.vallenix.android.wuniu.mine.points.PointsMallActivity;
import com.vallenix.android.wuniu.mine.profile.ProfileActivity;
import com.vallenix.android.wuniu.mine.profile.avatar.AvatarRequestBody;
import com.vallenix.android.wuniu.mine.profile.avatar.ClipAvatarActivity;
import com.vallenix.android.wuniu.mine.profile.nickname.NicknameEditActivity;
import com.wuniuedu.android.math.server.Backend;
import com.wuniuedu.android.math.server.BackendServer;
import com.wuniuedu.android.math.server.ProfileDesk;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Random;

import javax.net.ssl.HttpsURLConnection;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import unnamed.AddressApi;
import unnamed.Router;
import unnamed.ViewIds2;
import unnamed.WebUrls;

/**
 * The profile, a new avatar, a new nickname and the points mall, each reached from the home
 * screen's Mine tab by taps through the router, against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w411dp-h891dp-xxhdpi")
public class ProfileTest {
    private static BackendServer server;
    /**
     * Counts sign-ins across the class, giving each test a phone of its own.
     */
    private static int phones;
    private Backend.Account account;
    private String session;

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
        // Padded to four digits: the first test signs in as 13600000001 and the second as
        // 13600000002.
        String phone = "1360000" + String.format("%04d", ++phones);
        session = signIn(server, phone);
        // signIn returns the session, and the account is then looked up by the phone it used.
        account = server.backend().accountByPhone(phone);
    }

    @Test
    public void theProfileShowsTheAccountNicknameAndAvatar() {
        ProfileActivity profile = openProfile(openMine());

        assertEquals(account.phone, text(profile.findViewById(ViewIds2.account_item), ViewIds2.info));
        assertEquals("我的地址", text(profile.findViewById(ViewIds2.address_item), ViewIds2.text));
        // Hidden while no nickname change is pending.
        assertEquals(View.GONE, profile.findViewById(ViewIds2.nick_name_changing).getVisibility());
        // no avatar yet: the default one
        assertEquals(R.drawable.wuniu_avatar_default, shadowOf(((android.widget.ImageView)
                profile.findViewById(ViewIds2.avatar)).getDrawable()).getCreatedFromResId());
        // the address row opens the address list
        profile.findViewById(ViewIds2.address_item).performClick();
        next(profile, AddressManagerActivity.class);
    }

    @Test
    public void aNewNicknameGoesToReviewAndAnEmptyOneIsRefused() {
        ProfileActivity profile = openProfile(openMine());
        profile.findViewById(ViewIds2.nick_name_item).performClick();
        // Peeked rather than taken, so next() can still build the editor, and kept so the editor's
        // result can be returned to the profile later.
        Intent started = shadowOf(profile).peekNextStartedActivity();
        NicknameEditActivity edit = next(profile, NicknameEditActivity.class);
        EditText field = edit.findViewById(ViewIds2.edit_view);
        assertEquals(account.nickname, field.getText().toString());

        // Spaces alone count as empty: the save is refused with a toast and no request reaches the
        // server.
        field.setText("  ");
        edit.findViewById(ViewIds2.save).performClick();
        assertEquals("昵称不能为空", toast());
        assertNull(server.lastRequest("/updateNickname"));

        field.setText("小明同学");
        // Four characters out of a limit of 12.
        assertEquals("4/12", ((TextView) edit.findViewById(ViewIds2.cnt)).getText().toString());
        edit.findViewById(ViewIds2.save).performClick();
        MainLooper.waitFor(edit::isFinishing);
        assertEquals("昵称已提交审核", toast());
        // The server holds the nickname as pending, and the request carried it as the nickname
        // query parameter.
        assertEquals("小明同学", server.backend().profiles().changingNickName(account.userId));
        assertEquals("小明同学", server.lastRequest("/updateNickname").query.get("nickname"));

        // back on the profile: the pending nickname, marked as under review, which a tap only tells
        shadowOf(profile).receiveResult(started, Activity.RESULT_OK, null);
        MainLooper.waitFor(() -> profile.findViewById(ViewIds2.nick_name_changing).getVisibility() == View.VISIBLE);
        assertEquals("小明同学", text(profile.getWindow().getDecorView(), ViewIds2.nick_name));
        profile.findViewById(ViewIds2.nick_name_item).performClick();
        assertEquals("昵称正在审核中～", toast());
        // The tap while under review starts no page.
        assertNull(shadowOf(profile).getNextStartedActivity());
    }

    @Test
    public void anAlbumPictureIsClippedCompressedWithinTheBoundAndUploaded() throws IOException {
        ProfileActivity profile = openProfile(openMine());
        profile.findViewById(ViewIds2.avatar_item).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        find(menu.getContentView(), "从相册选择").performClick();
        // Picking an entry closes the menu.
        assertTrue(!menu.isShowing());

        ShadowActivity.IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
        // Drops the same gallery intent from the plain started list, so that next() finds the clip
        // page after it.
        shadowOf(profile).getNextStartedActivity();
        // a noisy photo, whose clip at full quality is far above 409,600 bytes
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(noisyPhoto())));

        // Peeked so the clip page's result can later be returned to the profile against it.
        Intent started = shadowOf(profile).peekNextStartedActivity();
        ClipAvatarActivity clip = next(profile, ClipAvatarActivity.class);
        android.widget.ImageView zoom = clip.findViewById(ViewIds2.zoom_image);
        // Waits until the zoom view has both the picture and a laid-out width before confirming.
        MainLooper.waitFor(() -> zoom.getDrawable() != null && zoom.getWidth() > 0);
        clip.findViewById(ViewIds2.confirm).performClick();
        MainLooper.waitFor(clip::isFinishing);

        assertEquals("头像已提交审核", toast());
        ProfileDesk.PendingAvatar avatar = server.backend().profiles().pendingAvatar(account.userId);
        // 409,600 is 400 × 1024 bytes; staying above 100,000 shows the picture was not shrunk far
        // below the bound. The size is the failure message.
        assertTrue(String.valueOf(avatar.bytes.length), avatar.bytes.length <= 409_600 && avatar.bytes.length > 100_000);
        // The body starts with FF D8, the JPEG start-of-image marker.
        assertEquals(0xFF, avatar.bytes[0] & 0xFF);
        assertEquals(0xD8, avatar.bytes[1] & 0xFF);
        assertEquals(Activity.RESULT_OK, shadowOf(clip).getResultCode());

        // back on the profile: the avatar under review; a tap only tells so
        shadowOf(profile).receiveResult(started, Activity.RESULT_OK, shadowOf(clip).getResultIntent());
        MainLooper.waitFor(() -> profile.findViewById(ViewIds2.avatar_changing).getVisibility() == View.VISIBLE);
        profile.findViewById(ViewIds2.avatar_item).performClick();
        assertEquals("头像正在审核中～", toast());
    }

    @Test
    public void theCameraIsAskedForItsGrantThenItsPhotoGoesToTheClip() throws Exception {
        ProfileActivity profile = openProfile(openMine());
        profile.findViewById(ViewIds2.avatar_item).performClick();
        find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "拍照").performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(profile).getLastRequestedPermission();
        // The camera grant is asked for first.
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        // the system's dialog, and no capture yet
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(profile).getNextStartedActivityForResult().intent.getAction());

        // FileProvider works out its folders once a process, and each test here has folders of its own
        java.lang.reflect.Field folders = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        folders.setAccessible(true);
        ((java.util.Map<?, ?>) folders.get(null)).clear();
        // granted in the system's dialog: the capture starts with no second tap
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        profile.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult capture = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // Drops the capture intent from the plain started list, so that next() finds the clip
        // page.
        shadowOf(profile).getNextStartedActivity();
        // the camera app (none here) writes its photo where it was told, through the app's provider
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        assertTrue((capture.intent.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0);
        try (java.io.OutputStream photo = profile.getContentResolver().openOutputStream(output)) {
            java.nio.file.Files.copy(noisyPhoto().toPath(), photo);
        }
        shadowOf(profile).receiveResult(capture.intent, Activity.RESULT_OK, null);

        ClipAvatarActivity clip = next(profile, ClipAvatarActivity.class);
        android.widget.ImageView zoom = clip.findViewById(ViewIds2.zoom_image);
        // The clip page loads the photo that was written through the output URI.
        MainLooper.waitFor(() -> zoom.getDrawable() != null);
    }

    @Test
    public void theMallOpensWithTheSessionAndHearsTheChosenAddress() throws IOException {
        // Adds one address through the app's API, so the chooser later shows a single row; its id
        // is read back from the server's store to match the JavaScript call.
        AddressApi.Companion.addAddress(new Address(0, "张三", "13800138000", "浙江省", "杭州市", "西湖区",
                "文三路1号", false).toMap()).execute();
        long addressId = server.backend().addressBook().addresses(account.userId).get(0).id;
        HomeActivity home = openMine();
        RecyclerView menu = home.findViewById(ViewIds2.menu_recycler_view);
        // Waits for at least two menu rows, since the mall is row 1.
        MainLooper.waitFor(() -> menu.getChildCount() > 1);
        assertEquals("金币商城", text(menu.getChildAt(1), ViewIds2.text));
        menu.getChildAt(1).performClick();
        PointsMallActivity mall = next(home, PointsMallActivity.class);

        // the mall page without a title bar, with the session cookie copied into the WebView
        assertTrue(shadowOf(mall.webView).getLastLoadedUrl().startsWith(WebUrls.mallUrl));
        assertEquals(View.GONE, mall.findViewById(ViewIds2.title_bar).getVisibility());
        // (Robolectric's cookie jar ignores the cookie's domain attribute, which lets the WebView
        // send it to every sub-host: so it is asked for the domain itself)
        String cookies = CookieManager.getInstance().getCookie("https://learnhub.example/");
        assertTrue(cookies, cookies.contains(Backend.SESSION_COOKIE + "=" + session));
        // the page, fetched with those cookies, knows the user
        HttpsURLConnection page = (HttpsURLConnection) new URL(WebUrls.mallUrl).openConnection();
        page.setRequestProperty("Cookie", cookies);
        try (InputStream in = page.getInputStream()) {
            String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(html, html.contains("data-user-id=\"" + account.userId + "\""));
        }

        // the page asks for an address; the chosen one reaches the page
        Router.getInstance().open(mall, "/user/address?mode=choose", 0);
        AddressManagerActivity choose = next(mall, AddressManagerActivity.class);
        RecyclerView list = choose.findViewById(ViewIds2.recycler_view);
        MainLooper.waitFor(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        MainLooper.waitFor(() -> shadowOf(mall.webView).getLastEvaluatedJavascript() != null);
        // The chosen address id reaches the page as a quoted argument handed on to
        // onAddressSelected.
        assertTrue(shadowOf(mall.webView).getLastEvaluatedJavascript().contains("onAddressSelected(param); })('" + addressId + "')"));
    }

    @Test
    public void theAvatarBodyStaysWithinTheBoundWhateverThePicture() throws IOException {
        // pictures whose full-quality JPEG is above the bound by different amounts, so that the
        // search for the quality ends on either side
        for (int side = 400; side <= 560; side += 40) {
            Bitmap bitmap = noise(side, side);
            okio.Buffer body = new okio.Buffer();
            // Writes the request body into an in-memory buffer so that its size can be measured.
            new AvatarRequestBody(bitmap).writeTo(body);
            assertTrue(side + ": " + body.size(), body.size() <= 409_600);
        }
    }

    /** Home, on the Mine tab. */
    private static HomeActivity openMine() {
        HomeActivity home = openHome();
        home.findViewById(ViewIds2.tab_mine).performClick();
        MainLooper.waitFor(() -> home.findViewById(ViewIds2.nick_name).isShown());
        return home;
    }

    /** The profile, from the nickname on the Mine tab, once it has loaded the user. */
    private ProfileActivity openProfile(HomeActivity home) {
        home.findViewById(ViewIds2.nick_name).performClick();
        ProfileActivity profile = next(home, ProfileActivity.class);
        // Waits for the account's nickname rather than for any text, so the profile holds the
        // loaded user before the test reads it.
        MainLooper.waitFor(() -> account.nickname.equals(text(profile.getWindow().getDecorView(), ViewIds2.nick_name)));
        return profile;
    }

    private static Bitmap noise(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Seeded with the width, so each size gives the same pixels on every run.
        Random random = new Random(width);
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256));
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    private static File noisyPhoto() throws IOException {
        // 1200 by 1200 noise saved as a quality-95 JPEG in album.jpg in the cache dir, replaced on
        // each call.
        Bitmap bitmap = noise(1200, 1200);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    /**
     * Depth-first search in child order for the first TextView whose text matches exactly; returns
     * null when none does.
     */
    private static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String text(View root, int id) {
        // Throws if no view with that id is under root, or if that view is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}

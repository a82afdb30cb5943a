/*
 * Opens the settings sub-screens under Robolectric through the app's router, starting from a real
 * SettingActivity, against one BackendServer shared by the class. Before each test the app is
 * started, AppInitializer runs, and a new phone account signs in through the password screen, so
 * every test has its own userId and its own server-side settings. open() checks that the router
 * started the expected page and builds it from that intent, and layout() sizes the window so
 * RecyclerView rows exist. The tests then compare what the screens show with the server's state
 * and with the app's preferences.
 */
package com.wuniuedu.android.math;

import static com.wuniuedu.android.math.SignInTest.signIn;
import static com.wuniuedu.android.math.SignInTest.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.app.ui.SwitchView;
import com.vallenix.android.setting.base.permission.PermissionManageActivity;
import com.vallenix.android.setting.base.welcome.SavedAudioInfo;
import com.vallenix.android.setting.base.welcome.WelcomeAudioPlayer;
import com.vallenix.android.setting.base.welcome.WelcomeAudioSettingActivity;
import com.vallenix.android.wuniu.AppInitializer;
import com.vallenix.android.setting.base.recommend.RecommendSwitchActivity;
import com.vallenix.android.wuniu.mine.setting.SettingActivity;
import com.wuniuedu.android.math.server.Backend;
import com.wuniuedu.android.math.server.BackendServer;
import com.wuniuedu.android.math.server.SettingsCenter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import unnamed.LocalBroadcast;
import unnamed.PrefsCache;
import unnamed.Router;
import unnamed.ViewIds;

/**
 * The settings sub-screens, opened by their links through the app's router from the running
 * settings screen: app permissions, recommendation switches, welcome audio.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingsTest {
    private static BackendServer server;
    /**
     * Counter shared by all tests of the class, so each setUp signs in a different phone number.
     */
    private static int phones;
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
    public void setUp() {
        startApp();
        AppInitializer.init(RuntimeEnvironment.getApplication());
        // The first setUp raises phones to 1 and gets "13600000001"; %04d pads the counter to four
        // digits, so numbers stay eleven digits long up to 9999 tests.
        String phone = "1360000" + String.format("%04d", ++phones);
        signIn(server, phone);
        account = server.backend().accountByPhone(phone);
    }

    /** Opens a link with the app's router from the settings screen; answers the page it opened. */
    static <T extends Activity> ActivityController<T> open(String url, Class<T> page) {
        // A fresh settings screen serves as the context the router starts from; its shadow records
        // the intent that the router starts.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(Router.getInstance().open(settings, url, 0));
        Intent started = shadowOf(settings).getNextStartedActivity();
        assertEquals(page.getName(), started.getComponent().getClassName());
        // Building the page from the router's intent keeps whatever extras the router put on it.
        return Robolectric.buildActivity(page, started).setup();
    }

    static void layout(Activity page) {
        View root = page.getWindow().getDecorView();
        // Measures and lays out the decor view at exactly 1080x1920, so views get real sizes and
        // the RecyclerView creates its visible rows; the getChildCount and getChildAt checks
        // depend on this.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private static String rowText(RecyclerView list, int row, int id) {
        // row is a child index among the rows on screen, not an adapter position, so it only
        // reaches rows created by the last layout.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void permissionPageShowsEachGroupsStateAndOpensTheSystemSettings() {
        Application app = RuntimeEnvironment.getApplication();
        // Only the camera is granted at first, so one row must read as granted and the other as
        // not.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<PermissionManageActivity> controller = open("/setting/permission", PermissionManageActivity.class);
        PermissionManageActivity page = controller.get();
        layout(page);
        RecyclerView list = page.findViewById(R.id.permission_list);
        assertEquals(2, list.getChildCount());
        assertEquals("摄像头权限", rowText(list, 0, R.id.permission_name));
        assertEquals("已开启", rowText(list, 0, R.id.grant_status));
        assertEquals("储存空间权限", rowText(list, 1, R.id.permission_name));
        assertEquals("去设置", rowText(list, 1, R.id.grant_status));

        // Tapping the row that is not granted must open the system's app-details page for this
        // package.
        list.getChildAt(1).performClick();
        Intent settings = shadowOf(page).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());

        // granted in the system's settings page, then back
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Pausing and resuming makes the page check the permissions again; after a new layout the
        // storage row must read as granted.
        controller.pause().resume();
        layout(page);
        assertEquals("已开启", rowText(list, 1, R.id.grant_status));
    }

    /**
     * labels is filled in place with each row's label text, in container order and in step with
     * the returned switches.
     */
    private static List<SwitchView> switches(Activity page, List<String> labels) {
        ViewGroup container = page.findViewById(ViewIds.switch_container);
        List<SwitchView> switches = new ArrayList<>();
        for (int i = 0; i < container.getChildCount(); i++) {
            View row = container.getChildAt(i);
            labels.add(((TextView) row.findViewById(ViewIds.switch_label)).getText().toString());
            switches.add(row.findViewById(ViewIds.switch_view));
        }
        return switches;
    }

    @Test
    public void recommendSwitchesShowTheServersConfigAndSendEachChange() {
        // The server turns one switch off before the screen opens; the test then expects the
        // second switch off while the first shows on.
        server.backend().settings().setRecommend(account.userId, "allowLectureRecommend", false);
        RecommendSwitchActivity page = open("/settings/recommend/switch", RecommendSwitchActivity.class).get();
        List<String> labels = new ArrayList<>();
        List<SwitchView> switches = switches(page, labels);
        assertEquals(List.of("个性化优惠信息", "个性化课程推荐", "个性化通知提示", "个性化社区内容"), labels);
        // The first switch turning on shows that the server's config has arrived, so checking the
        // second switch afterwards does not read a default.
        MainLooper.waitFor(() -> switches.get(0).isChecked());
        assertFalse(switches.get(1).isChecked());

        // an off switch turns on at once; the change reaches the server, then the user's copy
        switches.get(1).performClick();
        assertTrue(switches.get(1).isChecked());
        // The change reaches the server first; the user's copy is then rewritten as JSON in the
        // business_setting preferences, under a key ending in the userId.
        MainLooper.waitFor(() -> server.backend().settings().recommendConfig(account.userId).get("allowLectureRecommend"));
        MainLooper.waitFor(() -> PrefsCache.getPrefs("business_setting")
                .getString("setting.recommend" + account.userId, "").contains("\"allowLectureRecommend\":true"));
    }

    @Test
    public void aLoginFetchesTheNewAccountsSwitchesAgain() {
        open("/settings/recommend/switch", RecommendSwitchActivity.class);
        String key = "setting.recommend" + account.userId;
        // Opening the screen caches this account's switches; waiting for allowNotify to read true
        // ensures the later change to false comes from a new fetch.
        MainLooper.waitFor(() -> PrefsCache.getPrefs("business_setting").getString(key, "").contains("\"allowNotify\":true"));
        server.backend().settings().setRecommend(account.userId, "allowNotify", false);
        // Only the login broadcast is sent, with no new sign-in; it alone must make the app fetch
        // again and replace the cached true with false.
        LocalBroadcast.getInstance(RuntimeEnvironment.getApplication()).send(new Intent("action.account.login"));
        MainLooper.waitFor(() -> PrefsCache.getPrefs("business_setting").getString(key, "").contains("\"allowNotify\":false"));
    }

    @Test
    public void disableAllShowsOnlyTheSwitchesTheLinkEnables() {
        // disableAll=true hides every switch the link does not enable, and notifyEnable=true
        // brings back just the notification row.
        RecommendSwitchActivity page = open("/settings/recommend/switch?disableAll=true&notifyEnable=true",
                RecommendSwitchActivity.class).get();
        List<String> labels = new ArrayList<>();
        switches(page, labels);
        assertEquals(List.of("个性化通知提示"), labels);
    }

    @Test
    public void welcomeAudioIsDownloadedPlayedKeptAndReportedByTheBackArrow() {
        // Deleting audio 101's file forces a download on the tap; the ShadowMediaPlayer entry
        // gives that path a duration of 60 000 ms and no preparation delay, so the player can
        // prepare and play it.
        String path = WelcomeAudioPlayer.getAudioFilePath(101);
        new File(path).delete();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        WelcomeAudioSettingActivity page = open("/setting/welcomeAudio", WelcomeAudioSettingActivity.class).get();
        RecyclerView list = page.findViewById(R.id.audio_list);
        // Waits until the list has an adapter before laying out, so the rows checked below exist.
        MainLooper.waitFor(() -> list.getAdapter() != null);
        layout(page);
        // the title bar above the list: a back arrow that shows, and the screen's name
        View back = page.findViewById(R.id.back);
        assertTrue(back.getWidth() > 0 && back.getHeight() > 0);
        assertEquals("欢迎语音", ((TextView) page.findViewById(R.id.title)).getText().toString());
        // the period, "no audio", then each subject with its teachers
        assertEquals(7, list.getChildCount());
        assertEquals("无", rowText(list, 1, R.id.audio_name));
        assertEquals("数学", rowText(list, 2, R.id.subject_title));
        assertEquals("王老师", rowText(list, 3, R.id.audio_name));
        assertEquals("张老师", rowText(list, 6, R.id.audio_name));

        list.getChildAt(3).performClick();
        // Both must hold: the file is cached after the download, and the page has an audio marked
        // as playing.
        MainLooper.waitFor(() -> WelcomeAudioPlayer.isAudioCached(101) && page.playingAudio != null);
        // A fresh layout so that row 3 shows its selected checkbox and its playing animation view.
        layout(page);
        assertTrue(list.getChildAt(3).findViewById(R.id.checkbox).isSelected());
        assertEquals(View.VISIBLE, list.getChildAt(3).findViewById(R.id.audio_playing_svga).getVisibility());
        assertTrue(WelcomeAudioPlayer.InstanceHolder.INSTANCE.mediaPlayer.isPlaying());

        // The back arrow finishes the page with RESULT_OK and the chosen teacher's name; it sends
        // the server a change from audio 0 (none chosen for this new account) to 101, and stores
        // the choice under wel_audio_ plus the userId.
        back.performClick();
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals("王老师", shadowOf(page).getResultIntent().getStringExtra("result_audio_name"));
        MainLooper.waitFor(() -> !server.backend().settings().audioChanges().isEmpty());
        SettingsCenter.AudioChange change = server.backend().settings().audioChanges().get(0);
        assertEquals(account.userId, change.userId);
        assertEquals(0L, change.oldAudioId);
        assertEquals(101L, change.newAudioId);
        assertEquals(101L, PrefsCache.getParsed("com.vallenix.android.module.setting_base.sp",
                "wel_audio_" + account.userId, SavedAudioInfo.class).getAudioId());
    }
}

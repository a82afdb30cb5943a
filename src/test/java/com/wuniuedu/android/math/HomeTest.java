/*
 * Drives the home screen and the pages behind it under Robolectric against a backend started once
 * for the class, with a new phone user signed in before each test. openHome builds HomeActivity
 * and waits until the current week's card reads 本周打卡, which marks that the week data has arrived.
 * From there a test clicks through, and next turns each intent the previous page started into a
 * created activity of the expected class, so every hop is checked. Assertions compare the views
 * with the backend's own state (points, checked weeks, records) and with the last recorded request
 * to an endpoint. The helpers read views by id, and layout gives a RecyclerView a fixed size so
 * its rows exist.
 */
package com.wuniuedu.android.math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.wuniu.base.browser.WebBrowserActivity;
import com.vallenix.android.wuniu.home.HomeActivity;
import com.vallenix.android.wuniu.mine.checkin.CheckInRecordActivity;
import com.vallenix.android.wuniu.mine.points.PointsHomeActivity;
import com.vallenix.android.wuniu.mine.points.PointsMallActivity;
import com.vallenix.android.wuniu.mine.points.PointsRecordActivity;
import com.vallenix.android.wuniu.mine.setting.AboutActivity;
import com.vallenix.android.wuniu.mine.setting.SettingActivity;
import com.wuniuedu.android.math.server.Backend;
import com.wuniuedu.android.math.server.BackendServer;
import com.wuniuedu.android.math.server.RecordedRequest;
import com.wuniuedu.android.math.server.TaskCenter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.ViewIds2;
import unnamed.WebUrls;

/**
 * The home screen, checking in, the year's check-in record, the Mine tab, the task center, the
 * points records, settings and About, each reached by taps through the router, against the
 * replacement server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeTest {
    /**
     * Shared by every test; users stay apart because each test signs in a different phone number.
     */
    private static BackendServer server;
    /**
     * Counts users made so far. It is static because JUnit creates a new instance per test, so an
     * instance field would restart at 0 and repeat the phone number.
     */
    private static int phones;

    /**
     * The current test's user, read where an assertion needs its userId or nickname.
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

    /**
     * What the app's start sets up (UniApplication.initOnAppStart), then a new phone user signed in
     * the way login ends: the session cookie, then the saved user.
     */
    @Before
    public void signIn() throws IOException {
        // ++phones runs before formatting, so the first test uses 13700000001 and the second
        // 13700000002; %04d pads to four digits, keeping every number eleven digits long up to the
        // 9999th.
        account = SignInTest.oneClickUser(server, "1370000" + String.format("%04d", ++phones));
    }

    @Test
    public void homeOpensOnTheCheckInTabWithTheServersWeeksAndPoints() {
        HomeActivity home = openHome();
        View root = home.getWindow().getDecorView();

        // The check-in tab is the fragment tagged "base"; home opens with it visible and the
        // "mine" fragment hidden.
        assertTrue(!fragment(home, "base").isHidden() && fragment(home, "mine").isHidden());
        // A user just made has no points.
        assertEquals("0", text(root, ViewIds2.check_in_part, ViewIds2.point_cnt));
        // last week is over, this week is open, next week is to come
        View previous = root.findViewById(ViewIds2.week_pre);
        // The past week is named by its date range, such as two dd.dd dates joined by a dash, not
        // by a word.
        assertTrue(text(root, ViewIds2.week_pre, ViewIds2.week_name).matches("\\d\\d\\.\\d\\d-\\d\\d\\.\\d\\d"));
        assertEquals("+" + TaskCenter.POINTS_PER_CHECK_IN, text(root, ViewIds2.week_pre, ViewIds2.point_cnt));
        // Last week is shown as expired and also unchecked, since this user never checked in.
        assertTrue(shown(previous, ViewIds2.expired) && shown(previous, ViewIds2.unchecked_part));
        View now = root.findViewById(ViewIds2.week_now);
        assertTrue(!shown(now, ViewIds2.expired) && shown(now, ViewIds2.unchecked_part));
        // The check-in button is offered while its finished state is hidden.
        assertTrue(shown(root, ViewIds2.check_in_right_now) && !shown(root, ViewIds2.check_in_finish));
    }

    @Test
    public void checkingInEarnsThisWeeksPoints() {
        View root = openHome().getWindow().getDecorView();

        root.findViewById(ViewIds2.check_in_right_now).performClick();
        // The finished state appears only after the server's answer, so this waits for the round
        // trip.
        MainLooper.waitFor(() -> shown(root, ViewIds2.check_in_finish));

        // The week start is computed here from the test's own clock with the backend's rule, so
        // app and backend must agree on which week is being checked.
        long thisWeek = TaskCenter.weekStart(System.currentTimeMillis());
        RecordedRequest checkIn = server.lastRequest("/user_tasks/user_check_in_tasks");
        assertEquals("POST", checkIn.method);
        assertEquals(String.valueOf(thisWeek), checkIn.query.get("start_time"));
        // Exactly one week, the current one, is recorded for this user.
        assertEquals(Collections.singletonList(thisWeek), server.backend().tasks().checkedWeeks(account.userId));
        assertEquals(TaskCenter.POINTS_PER_CHECK_IN, server.backend().tasks().points(account.userId));
        // The total on screen follows the server's new points, not a local count.
        assertEquals(String.valueOf(TaskCenter.POINTS_PER_CHECK_IN), text(root, ViewIds2.check_in_part, ViewIds2.point_cnt));
        assertTrue(shown(root.findViewById(ViewIds2.week_now), ViewIds2.checked_part));
        assertTrue(!shown(root, ViewIds2.check_in_right_now));
    }

    @Test
    public void theRecordShowsTheYearsWeeksFromThisWeek() {
        // Checks in on one home instance, then opens a second so the record page starts from a
        // state that already holds the check-in.
        openHome().getWindow().getDecorView().findViewById(ViewIds2.check_in_right_now).performClick();
        // Waiting on the backend's points ensures the check-in reached it before the second home
        // is built.
        MainLooper.waitFor(() -> server.backend().tasks().points(account.userId) > 0);

        HomeActivity home = openHome();
        home.getWindow().getDecorView().findViewById(ViewIds2.detail_entry).performClick();
        Activity record = next(home, CheckInRecordActivity.class);
        View root = record.getWindow().getDecorView();
        RecyclerView list = root.findViewById(ViewIds2.recycler_view);
        MainLooper.waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);

        // 52 or 53 weeks in twelve months, scrolled to this week; the header names the month of
        // the week at the top
        int weeks = list.getAdapter().getItemCount();
        // A year of weeks: 364 days fit 52 whole weeks, and a partial week at either end can make
        // it 53.
        assertTrue(String.valueOf(weeks), weeks == 52 || weeks == 53);
        // Finds the week of the top visible row: the week holding January 7 starts within the
        // year's first seven days, and each adapter position adds 7 days.
        Calendar top = Calendar.getInstance();
        top.set(top.get(Calendar.YEAR), Calendar.JANUARY, 7);
        top.setTimeInMillis(TaskCenter.weekStart(top.getTimeInMillis()));
        // If the top row is at position 10, that week start moves 70 days, landing in mid-March,
        // so the header must read "3" (Calendar.MONTH counts from 0, hence the +1).
        top.add(Calendar.DAY_OF_MONTH, 7 * list.getChildAdapterPosition(list.getChildAt(0)));
        assertEquals(String.valueOf(top.get(Calendar.MONTH) + 1),
                ((TextView) root.findViewById(ViewIds2.month)).getText().toString());
        View thisWeek = null;
        // Searches only the rows currently laid out for the one marked as the current week; if
        // several match, the last one wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shown(list.getChildAt(i), ViewIds2.curr_week)) {
                thisWeek = list.getChildAt(i);
            }
        }
        // The check-in made at the start of this test shows on this week's row.
        assertTrue(shown(thisWeek, ViewIds2.checked_part) && !shown(thisWeek, ViewIds2.unchecked_part));
        assertEquals("+" + TaskCenter.POINTS_PER_CHECK_IN,
                ((TextView) thisWeek.findViewById(ViewIds2.checked_point_cnt)).getText().toString());
        // The record page loads its weeks from the year-history endpoint.
        assertTrue(server.lastRequest("/user_check_in_tasks/year_history") != null);
    }

    @Test
    public void theMineTabShowsTheSignedInUserAndItsMenu() {
        HomeActivity home = openHome();
        View root = home.getWindow().getDecorView();

        root.findViewById(ViewIds2.tab_mine).performClick();
        // Tab switching happens after the click is handled, so the test waits for the "mine"
        // fragment to show.
        MainLooper.waitFor(() -> !fragment(home, "mine").isHidden());

        assertTrue(fragment(home, "base").isHidden());
        assertEquals(account.nickname, ((TextView) root.findViewById(ViewIds2.nick_name)).getText().toString());
        RecyclerView menu = root.findViewById(ViewIds2.menu_recycler_view);
        // Gives the menu a size so its rows are created before they are counted.
        layout(menu);
        List<String> items = new ArrayList<>();
        for (int i = 0; i < menu.getChildCount(); i++) {
            items.add(((TextView) menu.getChildAt(i).findViewById(ViewIds2.text)).getText().toString());
        }
        // The menu's entries and their order as the Mine tab lists them.
        assertEquals(java.util.Arrays.asList("任务中心", "金币商城", "我的错题", "搜题记录", "客服中心", "资质证照"), items);
    }

    @Test
    public void theTaskCenterShowsPointsTasksAndProductsAndOpensATasksPage() {
        Activity center = openTaskCenter();
        View root = center.getWindow().getDecorView();
        RecyclerView tasks = root.findViewById(ViewIds2.recycler_view);
        // Waits for exactly two task rows, the weekly check-in and a progress task.
        MainLooper.waitFor(() -> tasks.getChildCount() == 2);

        assertEquals("0", ((TextView) root.findViewById(ViewIds2.points)).getText().toString());
        View weekly = tasks.getChildAt(0);
        assertEquals("每周打卡", ((TextView) weekly.findViewById(ViewIds2.title)).getText().toString());
        assertEquals("+" + TaskCenter.POINTS_PER_CHECK_IN, ((TextView) weekly.findViewById(ViewIds2.points)).getText().toString());
        // The weekly task has no progress count; it offers a 去完成 button instead.
        assertTrue(!shown(weekly, ViewIds2.process) && shown(weekly, ViewIds2.unfinished));
        assertEquals("去完成", ((TextView) weekly.findViewById(ViewIds2.unfinished)).getText().toString());
        // The second task shows its progress as done over total, starting at 0/4.
        assertEquals("0/4", ((TextView) tasks.getChildAt(1).findViewById(ViewIds2.process)).getText().toString());
        assertEquals("草稿本", ((TextView) root.findViewById(ViewIds2.product_1_title)).getText().toString());
        assertTrue(server.lastRequest("/user_points/home") != null);

        // the weekly task leads to the home screen, where the check-in is
        weekly.performClick();
        // The weekly task starts HomeActivity again, where the check-in button is.
        assertEquals(HomeActivity.class.getName(),
                shadowOf(center).getNextStartedActivity().getComponent().getClassName());
        // the mall entry opens the mall; a product opens its own page in it
        center.findViewById(ViewIds2.mall_entry).performClick();
        // next builds the mall page from the intent it was started with, so its WebView shows the
        // URL the task center passed.
        assertTrue(shadowOf(next(center, PointsMallActivity.class).webView).getLastLoadedUrl().startsWith(WebUrls.mallUrl));
        center.findViewById(ViewIds2.product_0).performClick();
        // product_0 opens the mall on goodId=1, so the first product slot carries id 1.
        assertTrue(shadowOf(next(center, PointsMallActivity.class).webView).getLastLoadedUrl().startsWith(WebUrls.mallUrl + "&goodId=1"));
    }

    @Test
    public void thePointsRecordsListEachCheckIn() {
        openHome().getWindow().getDecorView().findViewById(ViewIds2.check_in_right_now).performClick();
        // The points must be on the backend before the records page asks for them.
        MainLooper.waitFor(() -> server.backend().tasks().points(account.userId) > 0);

        Activity center = openTaskCenter();
        center.findViewById(ViewIds2.records).performClick();
        Activity records = next(center, PointsRecordActivity.class);
        RecyclerView list = records.getWindow().getDecorView().findViewById(ViewIds2.recycler_view);
        // One check-in gives exactly one record row.
        MainLooper.waitFor(() -> list.getChildCount() == 1);

        View row = list.getChildAt(0);
        TaskCenter.PointsRecord record = server.backend().tasks().records(account.userId).get(0);
        assertEquals("每周打卡", ((TextView) row.findViewById(ViewIds2.title)).getText().toString());
        assertEquals("+" + TaskCenter.POINTS_PER_CHECK_IN, ((TextView) row.findViewById(ViewIds2.diff)).getText().toString());
        // The row shows the record's creation time in the default time zone, to the minute.
        assertEquals(new java.text.SimpleDateFormat("yyyy.MM.dd HH:mm").format(record.createdTime),
                ((TextView) row.findViewById(ViewIds2.time)).getText().toString());
    }

    @Test
    public void theGearOpensSettingsWhoseAboutPageShowsTheVersionCopyrightAndAgreements() throws IOException {
        HomeActivity home = openHome();
        home.findViewById(ViewIds2.tab_mine).performClick();
        MainLooper.waitFor(() -> !fragment(home, "mine").isHidden());
        // The gear sits in the Mine tab, so the tab is shown first.
        home.findViewById(ViewIds2.setting).performClick();
        Activity settings = next(home, SettingActivity.class);
        RecyclerView items = settings.findViewById(ViewIds2.recycler_view);
        MainLooper.waitFor(() -> items.getChildCount() > 0);
        // Settings rows are created only once the list has a size.
        layout(items);
        View about = items.getChildAt(0);
        assertEquals("关于", ((TextView) about.findViewById(ViewIds2.text)).getText().toString());

        about.performClick();
        AboutActivity aboutPage = next(settings, AboutActivity.class);
        View root = aboutPage.getWindow().getDecorView();
        RecyclerView list = root.findViewById(ViewIds2.recycler_view);
        // The About page lists two agreements, the user agreement and the privacy policy.
        MainLooper.waitFor(() -> list.getChildCount() == 2);

        assertEquals("V 1.0.0", ((TextView) root.findViewById(ViewIds2.version)).getText().toString());
        assertEquals("\u00a9 2023-" + Calendar.getInstance().get(Calendar.YEAR) + " Wuniu. All rights reserved.",
                ((TextView) root.findViewById(ViewIds2.copy_right)).getText().toString());
        assertEquals("用户协议", ((TextView) list.getChildAt(0).findViewById(ViewIds2.text)).getText().toString());
        assertEquals("隐私政策", ((TextView) list.getChildAt(1).findViewById(ViewIds2.text)).getText().toString());

        // An agreement opens in the app's browser with its title, and the server serves it
        list.getChildAt(1).performClick();
        WebBrowserActivity browser = next(aboutPage, WebBrowserActivity.class);
        assertEquals("隐私政策", ((TextView) browser.findViewById(ViewIds2.title_bar_title)).getText().toString());
        assertTrue(shadowOf(browser.webView).getLastLoadedUrl().startsWith(WebUrls.privacyUrl));
        // Fetches the same URL the WebView loaded; try-with-resources closes the stream even when
        // the assertion fails.
        try (java.io.InputStream page = new java.net.URL(WebUrls.privacyUrl).openStream()) {
            assertTrue(new String(page.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("<h1>隐私政策</h1>"));
        }
    }

    /** The task center, from the Mine tab's 任务中心. */
    private static Activity openTaskCenter() {
        // Builds a fresh home and reaches the task center through the Mine tab, as a user would.
        HomeActivity home = openHome();
        home.findViewById(ViewIds2.tab_mine).performClick();
        RecyclerView menu = home.findViewById(ViewIds2.menu_recycler_view);
        // Waits both for the tab to show and for its menu to have rows before clicking one.
        MainLooper.waitFor(() -> !fragment(home, "mine").isHidden() && menu.getChildCount() > 0);
        layout(menu);
        assertEquals("任务中心", ((TextView) menu.getChildAt(0).findViewById(ViewIds2.text)).getText().toString());
        menu.getChildAt(0).performClick();
        // Checks that 任务中心 leads to PointsHomeActivity and returns that page, already created.
        return next(home, PointsHomeActivity.class);
    }

    /**
     * The page that from started next, created from the intent the app started it with (which the
     * router built from the route), checked to be of the expected class.
     */
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        // A one-element array lets the lambda keep the intent it found for use after the wait.
        Intent[] started = new Intent[1];
        // Each poll takes the next started intent off the shadow's queue, so the first non-null
        // one is the one checked.
        MainLooper.waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        // setup runs the created page through create, start and resume, so its views and first
        // loads exist when it is returned.
        return Robolectric.buildActivity(expected, started[0]).setup().get();
    }

    static HomeActivity openHome() {
        // Built without an intent, as if launched directly.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View root = home.getWindow().getDecorView();
        // 本周打卡 appears only after the week data arrives, so returning after it means the check-in
        // views are filled.
        MainLooper.waitFor(() -> "本周打卡".equals(text(root, ViewIds2.week_now, ViewIds2.week_name)));
        return home;
    }

    private static Fragment fragment(HomeActivity home, String tag) {
        // Finds the tab fragment by the tag the activity gave it; null if none has that tag.
        return home.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static boolean shown(View root, int id) {
        View view = root.findViewById(id);
        // False both when the view is absent and when it or a parent is hidden.
        return view != null && view.isShown();
    }

    private static String text(View root, int partId, int viewId) {
        // partId must exist under root; the inner lookup runs inside that part, so the same viewId
        // in another part is not picked up.
        View view = root.findViewById(partId).findViewById(viewId);
        // Null when viewId is missing or is not a TextView.
        return view instanceof TextView ? ((TextView) view).getText().toString() : null;
    }

    private static void layout(View view) {
        // Measures with exact 1080x1920 specs then lays out at that size, so a RecyclerView binds
        // rows and getChildCount is no longer 0.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }
}

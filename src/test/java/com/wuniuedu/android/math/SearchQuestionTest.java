/*
 * Exercises the photo-search pages under Robolectric against one BackendServer that the class
 * shares, started once and stopped after all tests. Before each test a new one-click user signs in
 * with a fresh phone number, and the parental verified flag is cleared. Each test builds an
 * activity and waits on the main looper with MainLooper.waitFor until its views show server data.
 * It then compares what the views show with the requests the server recorded (lastRequest) and the
 * data it holds (backend().questions()). Private helpers look views up by id name, read UbbView
 * text from its laid-out spans, read the latest toast, and write a small JPEG to upload.
 */
package com.wuniuedu.android.math;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.wuniu.search.question.verify.ParentalVerifyLogic;
import com.vallenix.android.wuniu.search.question.Question;
import com.vallenix.android.wuniu.search.question.favorite.FavoriteDetailActivity;
import com.vallenix.android.wuniu.search.question.favorite.FavoriteListActivity;
import com.vallenix.android.wuniu.search.question.history.SearchHistoryActivity;
import com.vallenix.android.wuniu.search.question.search.SearchActivity;
import com.vallenix.android.wuniu.search.question.verify.UserVerifyActivity;
import com.wuniuedu.android.math.server.Backend;
import com.wuniuedu.android.math.server.BackendServer;
import com.wuniuedu.android.math.server.QuestionBank;
import com.wuniuedu.android.math.server.RecordedRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import unnamed.ImageSpanBase;
import unnamed.MoshiHolder;
import unnamed.PrefsCache;
import unnamed.QuestionApi;
import unnamed.StoragePaths;
import unnamed.TextElementSpan;
import unnamed.UbbLineLayout;
import unnamed.ViewIds2;

/**
 * The photo-search screens as a signed-in user meets them: the searched photo's results, their
 * solutions behind the adult check, favorites and the search history, against what the
 * replacement server received and holds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SearchQuestionTest {
    /**
     * Shared across the class's tests; its stores keep earlier tests' history and favorites, which
     * is why each test signs in a new user.
     */
    private static BackendServer server;
    /**
     * Makes each sign-in number unique, e.g. 13600000001 for the first test.
     */
    private static int phones;

    /**
     * The signed-in user; its userId keys the server's history, favorites and adult flag in the
     * assertions.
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

    /** What the app's start sets up for these pages, and a newly signed-in user. */
    @Before
    public void signIn() throws IOException {
        account = SignInTest.oneClickUser(server, "1360000" + String.format("%04d", ++phones));
        // user ids start again with each test class's server: a flag another class stored stays
        // in the process-wide prefs cache, so the new account starts unverified
        PrefsCache.write("user.parental", ParentalVerifyLogic.INSTANCE.getVerifiedKey(), false);
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")  // a phone's screen: the overlay's button is on it
    public void searchingAPhotoShowsOneTabPerResultWithItsQuestionAndHidesTheSolution() throws IOException {
        // A new temporary JPEG for each call, so every search uploads a file of its own.
        File photo = photo();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                new Intent().putExtra("image", photo.getPath())).setup().get();

        // Waits for all three at once, since the tab count, the question's UBB layout and the
        // verify overlay become ready at different times.
        MainLooper.waitFor(() -> search.getBinding().questionIndex.getTabCount() == 5
                && ubbText(root(search), "question_ubb").length() > 0 && shown(root(search), "user_verify_container"));
        // The upload asks for 5 results of course 7012, which is why the page is expected to show
        // 5 tabs.
        RecordedRequest upload = server.lastRequest("teenagePictureSearch");
        assertEquals("5", upload.query.get("length"));
        assertEquals("7012", upload.query.get("courseId"));
        // The server keeps the uploaded bytes unchanged as the user's first history entry, index
        // 0.
        assertArrayEquals(Files.readAllBytes(photo.toPath()),
                server.backend().questions().history(account.userId).get(0).bytes);
        // Only the first tab's label carries a prefix; later tabs show just the result's number.
        assertEquals("结果1", tabText(search, 0));
        assertEquals("2", tabText(search, 1));
        assertEquals("计算：36÷4+5×3=？", ubbText(root(search), "question_ubb"));
        // this user has not passed the adult check: the solution waits behind the verify overlay
        assertFalse(shown(root(search), "solution_ubb"));
        // the overlay's button, as a finger taps it
        Finger.tap(root(search).findViewById(id(root(search), "user_verify_btn")));
        // The tap on the overlay's button opens the verify page instead of showing the solution.
        assertEquals(UserVerifyActivity.class.getName(),
                shadowOf(search).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void addingTheShownResultToFavoritesStoresItOnTheServer() throws IOException {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                new Intent().putExtra("image", photo().getPath())).setup().get();
        // Waits for all 5 tabs before paging, so item 2 exists.
        MainLooper.waitFor(() -> search.getBinding().questionIndex.getTabCount() == 5);
        // Item 2 is the third result, which the assertions below expect to be question 3.
        search.getBinding().viewPager.setCurrentItem(2, false);

        search.getBinding().addFavoriteButton.performClick();
        // The success toast is shown only after the server's reply, so the favorites store is read
        // after it.
        MainLooper.waitFor(() -> "添加成功".equals(toastText()));
        assertEquals(Collections.singletonList(3L), server.backend().questions().favorites(account.userId));
        assertEquals(QuestionBank.keyOf(3), server.lastRequest("question/collect").query.get("qKey"));
    }

    @Test
    public void favoritesListShowsTheUsersQuestionsNewestFirstUnderTheirDay() throws IOException {
        // Collects question keys 2 and then 5 through the app's own API as the signed-in user, so
        // key 5 is the newer one.
        QuestionApi.Companion.collectQuestion(QuestionBank.keyOf(2), 7012).execute();
        QuestionApi.Companion.collectQuestion(QuestionBank.keyOf(5), 7012).execute();
        FavoriteListActivity list = Robolectric.buildActivity(FavoriteListActivity.class).setup().get();
        // The list is found by the app's id constant, while the rows' UBB views are found by id
        // name through ubbText.
        RecyclerView rows = root(list).findViewById(ViewIds2.recycler_view);

        // Row 0 is a day header; it is not enough for the rows to exist, the third row's UBB text
        // must also be laid out.
        MainLooper.waitFor(() -> rows.getChildCount() >= 3 && ubbText(rows.getChildAt(2), "question_content").length() > 0);
        // The header shows today's date in MM.dd form, because both favorites were made during
        // this test.
        assertEquals(new SimpleDateFormat("MM.dd").format(new Date()), ((TextView) rows.getChildAt(0)).getText().toString());
        assertEquals("一个三角形的两个内角分别是50°和60°，第三个内角是多少度？", ubbText(rows.getChildAt(1), "question_content"));
        assertEquals("一个长方形长8厘米，宽5厘米，它的周长是多少厘米？", ubbText(rows.getChildAt(2), "question_content"));
        RecordedRequest page = server.lastRequest("question/collect");
        // The page request's method, offset, limit, course and format are joined into one string
        // so a single assert reports all five.
        assertEquals("GET 0 10 7012 ubb", page.method + " " + page.query.get("offset") + " " + page.query.get("limit")
                + " " + page.query.get("courseId") + " " + page.query.get("format"));
    }

    @Test
    public void provingAnAdultsIdentityUnlocksTheSolutionOfAFavorite() {
        // a number whose check digit is wrong passes the form but not the server
        UserVerifyActivity wrong = verify("张三", "110105194912310021");
        // The page finishes after the server refuses, so the result code and toast are read after
        // that.
        MainLooper.waitFor(wrong::isFinishing);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(wrong).getResultCode());
        assertEquals("验证不通过，请确认信息", toastText());
        assertFalse(server.backend().questions().isAdult(account.userId));

        // The same digits with X as the last character, which the server accepts.
        UserVerifyActivity right = verify("张三", "11010519491231002X");
        MainLooper.waitFor(right::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(right).getResultCode());
        assertTrue(server.backend().questions().isAdult(account.userId));

        // Builds the favorite's JSON with the app's Moshi from the server's own content and
        // solution for question 3, as the list page would pass it in the question extra.
        String question = MoshiHolder.moshi.adapter(Question.class).toJson(new Question(3, 3,
                server.backend().questions().question(3).content, "x=6", server.backend().questions().question(3).solution));
        FavoriteDetailActivity detail = Robolectric.buildActivity(FavoriteDetailActivity.class,
                new Intent().putExtra("question", question)).setup().get();
        // Now that the server holds this user as adult, the detail page shows the solution and no
        // overlay.
        MainLooper.waitFor(() -> ubbText(root(detail), "solution_ubb").length() > 0);
        assertEquals("解方程：3x-7=11", ubbText(root(detail), "question_ubb"));
        assertEquals("移项得3x=18，两边同时除以3，得x=6。答案：x=6", ubbText(root(detail), "solution_ubb"));
        assertTrue(shown(root(detail), "solution_ubb"));
        assertFalse(shown(root(detail), "user_verify_container"));
    }

    @Test
    public void searchHistoryListsThePhotosByDayAndATapSearchesOneAgain() throws IOException {
        // The older entry is 24 hours before now (86,400,000 ms), so the two photos fall under
        // different day headers.
        long now = System.currentTimeMillis();
        byte[] older = Files.readAllBytes(photo().toPath());
        server.backend().questions().addHistory(account.userId, older, now - 24L * 60 * 60 * 1000);
        server.backend().questions().addHistory(account.userId, Files.readAllBytes(photo().toPath()), now);
        SearchHistoryActivity history = Robolectric.buildActivity(SearchHistoryActivity.class).setup().get();
        RecyclerView rows = root(history).findViewById(ViewIds2.recycler_view);

        // Four rows: today's header, today's photo, yesterday's header, yesterday's photo.
        MainLooper.waitFor(() -> rows.getChildCount() >= 4);
        SimpleDateFormat day = new SimpleDateFormat("MM.dd");
        assertEquals(day.format(new Date(now)), ((TextView) rows.getChildAt(0)).getText().toString());
        assertEquals(day.format(new Date(now - 24L * 60 * 60 * 1000)), ((TextView) rows.getChildAt(2)).getText().toString());
        RecordedRequest page = server.lastRequest("getUserSearchHistoryByCourse");
        assertEquals("0 10 7012", page.query.get("start") + " " + page.query.get("length") + " " + page.query.get("courseId"));

        // Row 3 is the older photo; tapping its image starts a new search of that photo by url.
        rows.getChildAt(3).findViewById(ViewIds2.search_image).performClick();
        Intent again = shadowOf(history).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), again.getComponent().getClassName());
        String url = again.getStringExtra("image");
        assertTrue(url, url.startsWith("https://algo.learnhub.example/android/teenage-souti-question-search/image/"));
        // The url's last path segment must be the id of the entry that the server holds at history
        // index 1.
        assertEquals(server.backend().questions().history(account.userId).get(1).id, url.substring(url.lastIndexOf('/') + 1));

        // the search page fetches the photo, keeps a copy while it uploads it, and searches it
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, again).setup().get();
        MainLooper.waitFor(() -> search.getBinding().questionIndex.getTabCount() == 5);
        assertEquals(3, server.backend().questions().history(account.userId).size());
        File base = StoragePaths.getInstance().externalAppDir;
        // externalAppDir can be null, in which case the copies folder is looked for under the
        // activity's files dir.
        File copies = new File(base != null ? base : search.getFilesDir(), "bitmap_compress");
        assertTrue(copies.isDirectory());
        // The folder exists but is empty, so the copy kept for the upload has been removed by the
        // time the tabs show.
        assertEquals(0, copies.list().length);
    }

    /** Opens the verify page, fills it in and submits it. */
    private static UserVerifyActivity verify(String name, String idCard) {
        // Runs the whole page lifecycle, so the binding is ready to be filled.
        UserVerifyActivity page = Robolectric.buildActivity(UserVerifyActivity.class).setup().get();
        page.getBinding().name.setText(name);
        // Seventeen characters must keep submit disabled; only the full eighteen enable it.
        page.getBinding().idNumber.setText(idCard.substring(0, 17));
        assertFalse(page.getBinding().submit.isEnabled());
        page.getBinding().idNumber.setText(idCard);
        assertTrue(page.getBinding().submit.isEnabled());
        page.getBinding().submit.performClick();
        return page;
    }

    /** The text of the last toast shown (the app's toasts carry their own text view). */
    static String toastText() {
        // Returns the text of the toast's own view, or of the first TextView among its direct
        // children. It returns null when there is no toast, or when neither holds a TextView.
        Toast toast = ShadowToast.getLatestToast();
        View view = toast == null ? null : toast.getView();
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (((ViewGroup) view).getChildAt(i) instanceof TextView) {
                    return ((TextView) ((ViewGroup) view).getChildAt(i)).getText().toString();
                }
            }
        }
        return null;
    }

    private static View root(Activity activity) {
        // The decor view, so lookups by id cover the whole window and not just the content view.
        return activity.getWindow().getDecorView();
    }

    private static String tabText(SearchActivity search, int index) {
        // Tabs use a custom view that is expected to be a TextView; any other view fails with a
        // ClassCastException.
        return ((TextView) search.getBinding().questionIndex.getTabAt(index).getCustomView()).getText().toString();
    }

    private static boolean shown(View root, String idName) {
        View view = root.findViewById(id(root, idName));
        // isShown is true only when the view and each of its ancestors are visible; a view that is
        // not found counts as not shown.
        return view != null && view.isShown();
    }

    private static int id(View root, String idName) {
        // Resolves the id by name at run time in the app's package; a name with no resource gives
        // 0.
        return root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName());
    }

    private static File photo() throws IOException {
        // A 40 by 30 bitmap filled with blue, written as a JPEG at quality 90 to a new temporary
        // file.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        File file = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** The text that the first UbbView under root with this id shows. */
    private static String ubbText(View root, String idName) {
        View view = root.findViewById(id(root, idName));
        StringBuilder text = new StringBuilder();
        // Before the view is laid out, layout is null and the result is empty, which the waitFor
        // conditions treat as not ready yet.
        if (view instanceof UbbView && ((UbbView) view).layout != null) {
            for (UbbLineLayout line : ((UbbView) view).layout.lines) {
                for (ImageSpanBase span : line.children) {
                    // Only text spans contribute, so images and other spans in the UBB content add
                    // nothing to the result.
                    if (span instanceof TextElementSpan) {
                        text.append(((TextElementSpan) span).text);
                    }
                }
            }
        }
        return text.toString();
    }

}

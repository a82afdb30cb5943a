/*
 * Checks the question bank endpoints of the local backend as a signed-in user. Before each test a
 * fresh server starts, and a one-key login for a fixed phone opens a session whose cookie rides on
 * every later call. The account's user id is kept for direct checks on the bank. The tests post
 * identity cards to the adult check, seed history straight into the bank, and read history and
 * favorites back through the search and collect endpoints.
 */
package com.wuniuedu.android.math.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The question bank's rules: who passes the adult check, what the history and favorites keep. */
public class QuestionBankTest {
    /**
     * Question bank host; SEARCH is a second host, reached with the same session.
     */
    private static final String TIKU = "https://tiku.learnhub.example/teen/uni/";
    private static final String SEARCH = "https://algo.learnhub.example/android/teenage-souti-question-search/";
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private BackendServer server;
    private OkHttpClient client;
    private long userId;

    @Before
    public void signIn() throws IOException {
        server = BackendServer.start();
        List<Cookie> jar = new ArrayList<>();
        client = new OkHttpClient.Builder().cookieJar(new CookieJar() {
            @Override
            public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                // Every cookie is kept and, below, sent to every host, so the session from the
                // user host also reaches TIKU and SEARCH.
                jar.addAll(cookies);
            }

            @Override
            public List<Cookie> loadForRequest(HttpUrl url) {
                return jar;
            }
        }).build();
        // Type 2 with a onekey- token signs the phone in without a code, and the test then finds
        // the account under that phone.
        call("POST", "https://domesticuser.learnhub.example/domestic/user/login",
                "{\"account\":\"\",\"token\":\"onekey-13500001111\",\"type\":2}");
        userId = server.backend().accountByPhone("13500001111").userId;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void onlyAValidCardOfSomeoneEighteenOrOlderPassesTheAdultCheck() throws IOException {
        // Region 110105, century 20, a birth date exactly 17 years back as yyMMdd, and sequence
        // 001 make the 17 digits the check digit is computed over.
        String minor = withCheckDigit("11010520" + LocalDate.now().minusYears(17).format(DateTimeFormatter.ofPattern("yyMMdd")) + "001");
        // The minor's card and the next two calls must all leave parentalModel at 0 and the user
        // not adult.
        assertEquals(0.0, verify("李四", minor).get("parentalModel"));
        assertEquals(0.0, verify("李四", "110105194912310021").get("parentalModel"));
        assertEquals(0.0, verify("4", "11010519491231002X").get("parentalModel"));
        assertFalse(server.backend().questions().isAdult(userId));
        // A body with neither name nor card is refused with 400.
        assertEquals(400.0, call("POST", TIKU + "verify/user/adult", "{}").get("code"));

        // the old 15-digit cards carry no check digit
        assertEquals(1.0, verify("李四", "110105491231002").get("parentalModel"));
        assertTrue(server.backend().questions().isAdult(userId));
    }

    @Test
    public void historyKeepsAYearNewestFirstAndFavoritesKeepAQuestionOnce() throws IOException {
        // One day in milliseconds; the three entries sit 400, 2 and 1 days back.
        long day = 24L * 60 * 60 * 1000;
        long now = System.currentTimeMillis();
        QuestionBank bank = server.backend().questions();
        bank.addHistory(userId, new byte[]{1}, now - 400 * day);
        bank.addHistory(userId, new byte[]{2}, now - 2 * day);
        bank.addHistory(userId, new byte[]{3}, now - day);
        List<?> page = (List<?>) ((Map<?, ?>) call("GET", SEARCH + "getUserSearchHistoryByCourse?start=1&length=5&courseId=7012", null)
                .get("pageHistoryInfo")).get("historyList");
        // Newest first, start=1 skips the one-day entry and the 400-day entry lies beyond a year,
        // which leaves only the two-day entry.
        assertEquals(1, page.size());
        // Moshi reads the timestamp as a Double, hence the cast.
        assertEquals((double) (now - 2 * day), ((Map<?, ?>) page.get(0)).get("searchTimestamp"));

        call("POST", TIKU + "question/collect?qKey=" + QuestionBank.keyOf(4) + "&courseId=7012", "");
        // The second collect of the same key must not add it again.
        call("POST", TIKU + "question/collect?qKey=" + QuestionBank.keyOf(4) + "&courseId=7012", "");
        // A key the bank cannot map to a question is refused with 404.
        assertEquals(404.0, call("POST", TIKU + "question/collect?qKey=bm8&courseId=7012", "").get("code"));
        assertEquals(Collections.singletonList(4L), bank.favorites(userId));
    }

    private Map<?, ?> verify(String name, String idCard) throws IOException {
        Map<String, Object> reply = call("POST", TIKU + "verify/user/adult", "{\"name\":\"" + name + "\",\"idCard\":\"" + idCard + "\"}");
        return (Map<?, ?>) reply.get("data");
    }

    /**
     * Each of the 17 digits is multiplied by its weight and the products are summed; the sum mod
     * 11 indexes "10X98765432", so a remainder of 0 gives 1 and a remainder of 2 gives X.
     */
    private static String withCheckDigit(String first17) {
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (first17.charAt(i) - '0') * weights[i];
        }
        return first17 + "10X98765432".charAt(sum % 11);
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> call(String method, String url, String jsonBody) throws IOException {
        RequestBody body = jsonBody == null ? null : RequestBody.create(jsonBody, JSON);
        try (Response response = client.newCall(new Request.Builder().url(url).method(method, body).build()).execute()) {
            // Moshi's Object adapter yields maps, lists, strings and Doubles, which callers cast
            // as needed.
            return (Map<String, Object>) new Moshi.Builder().build().adapter(Object.class).fromJson(response.body().string());
        }
    }
}

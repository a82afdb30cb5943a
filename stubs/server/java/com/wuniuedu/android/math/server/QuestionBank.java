// Part of the replacement server for the app's backend (stubs/server): the question store, photo
// search, the search history with the uploaded photos, favorites ("我的错题") and the adult check
// that unlocks solutions, kept in memory per user. Written from the app's QuestionApi
// (tiku.../teen/uni/...) and SearchApi (algo.../android/teenage-souti-question-search/...) and their
// models. Photo search is a plain stand-in: it recognises nothing in the photo and answers with
// the questions of its own small store.
package com.wuniuedu.android.math.server;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public final class QuestionBank {
    static final String TIKU = "/teen/uni/";
    static final String SEARCH = "/android/teenage-souti-question-search/";
    /** The one course the store holds. */
    public static final int COURSE = 7012;
    /** History entries older than this are no longer listed. */
    static final long HISTORY_KEPT_MS = 365L * 24 * 60 * 60 * 1000;
    static final int PARENT = 1;

    private static final Pattern NAME = Pattern.compile("^[\\p{IsHan}A-Za-z·]{2,}$");
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECK = "10X98765432";

    /** A question in UBB markup. */
    public static final class Question {
        public final long id;
        public final int type;
        public final String content;
        public final String correctAnswer;
        public final String solution;

        Question(long id, int type, String content, String correctAnswer, String solution) {
            this.id = id;
            this.type = type;
            this.content = content;
            this.correctAnswer = correctAnswer;
            this.solution = solution;
        }
    }

    /** A photo a user searched, as it was uploaded. */
    public static final class SearchedPhoto {
        public final String id;
        public final String contentType;
        public final byte[] bytes;
        public final long time;

        SearchedPhoto(String id, String contentType, byte[] bytes, long time) {
            this.id = id;
            this.contentType = contentType;
            this.bytes = bytes;
            this.time = time;
        }
    }

    private static final class UserData {
        /** Question id to the day it was added (midnight, local time), newest first. */
        final LinkedHashMap<Long, Long> favorites = new LinkedHashMap<>();
        /** Newest first. */
        final List<SearchedPhoto> history = new ArrayList<>();
        boolean adult;
    }

    private final SecureRandom random = new SecureRandom();
    private final List<Question> store = new ArrayList<>();
    private final Map<String, SearchedPhoto> photos = new LinkedHashMap<>();
    private final Map<Long, UserData> users = new LinkedHashMap<>();

    QuestionBank() {
        store.add(new Question(1, 3, "[p]计算：[tex]36\\div 4+5\\times 3[/tex]=？[/p]", "24",
                "[p]先算乘除：[tex]36\\div 4=9[/tex]，[tex]5\\times 3=15[/tex]。[/p][p]再算加法：9+15=24。[/p][p][b]答案：24[/b][/p]"));
        store.add(new Question(2, 3, "[p]一个长方形长8厘米，宽5厘米，它的周长是多少厘米？[/p]", "26",
                "[p]长方形的周长=(长+宽)[tex]\\times 2[/tex]=(8+5)[tex]\\times 2[/tex]=26（厘米）。[/p][p][b]答案：26厘米[/b][/p]"));
        store.add(new Question(3, 3, "[p]解方程：[tex]3x-7=11[/tex][/p]", "x=6",
                "[p]移项得[tex]3x=18[/tex]，两边同时除以3，得[tex]x=6[/tex]。[/p][p][b]答案：x=6[/b][/p]"));
        store.add(new Question(4, 3, "[p]计算：[tex]\\frac{1}{2}+\\frac{1}{3}[/tex][/p]", "5/6",
                "[p]先通分：[tex]\\frac{3}{6}+\\frac{2}{6}=\\frac{5}{6}[/tex]。[/p][p][b]答案：5/6[/b][/p]"));
        store.add(new Question(5, 3, "[p]一个三角形的两个内角分别是50°和60°，第三个内角是多少度？[/p]", "70°",
                "[p]三角形的内角和是180°，180°-50°-60°=70°。[/p][p][b]答案：70°[/b][/p]"));
    }

    // ---- test hooks ----

    /** The key the app sends for a question (encodeCheckInfo, qKey). */
    public static String keyOf(long questionId) {
        return Base64.getUrlEncoder().withoutPadding()
                .encodeToString((COURSE + ":" + questionId).getBytes(StandardCharsets.UTF_8));
    }

    public synchronized Question question(long id) {
        for (Question question : store) {
            if (question.id == id) {
                return question;
            }
        }
        return null;
    }

    /** The ids of this user's favorite questions, newest first. */
    public synchronized List<Long> favorites(long userId) {
        return new ArrayList<>(user(userId).favorites.keySet());
    }

    /** The photos this user searched, newest first. */
    public synchronized List<SearchedPhoto> history(long userId) {
        return new ArrayList<>(user(userId).history);
    }

    /** Adds a searched photo to this user's history as if it had been searched at the given time. */
    public synchronized void addHistory(long userId, byte[] photo, long time) {
        keep(user(userId), "image/jpeg", photo, time);
    }

    public synchronized boolean isAdult(long userId) {
        return user(userId).adult;
    }

    // ---- dispatch ----

    synchronized Backend.Reply handle(RecordedRequest request, Map<String, Object> json, Backend.Account account) {
        String path = request.path;
        boolean post = "POST".equals(request.method);
        if (path.startsWith(SEARCH + "image/") && !post) {
            SearchedPhoto photo = photos.get(path.substring((SEARCH + "image/").length()));
            return photo == null ? null : Backend.Reply.bytes(photo.contentType, photo.bytes);
        }
        if (account == null) {
            return new Backend.Reply(401, Backend.envelope(Backend.CODE_NOT_LOGGED_IN, "请先登录", null));
        }
        UserData user = user(account.userId);
        Map<String, String> query = request.query;
        if (path.equals(SEARCH + "teenagePictureSearch") && post) {
            return pictureSearch(request, user, intOf(query.get("length"), 5), intOf(query.get("courseId"), -1));
        } else if (path.equals(SEARCH + "getUserSearchHistoryByCourse") && !post) {
            return history(request, user, intOf(query.get("start"), 0), intOf(query.get("length"), 10), intOf(query.get("courseId"), -1));
        } else if (path.equals(TIKU + "question/collect")) {
            return post ? addFavorite(user, query.get("qKey"), intOf(query.get("courseId"), -1))
                    : favorites(user, intOf(query.get("offset"), 0), intOf(query.get("limit"), 10), intOf(query.get("courseId"), -1));
        } else if (path.equals(TIKU + "question/single/solution") && !post) {
            Question question = byKey(query.get("qKey"));
            return question == null ? Backend.fail(Backend.CODE_NOT_FOUND, "题目不存在") : Backend.ok(toJson(question));
        } else if (path.equals(TIKU + "user/info") && !post) {
            return Backend.ok(verifyResult(account.userId, user));
        } else if (path.equals(TIKU + "verify/user/adult") && post) {
            return verifyAdult(account.userId, user, json);
        }
        return null;
    }

    // ---- photo search and history (raw bodies, no envelope) ----

    private Backend.Reply pictureSearch(RecordedRequest request, UserData user, int length, int courseId) {
        Multipart.Part file = Multipart.part(request.header("content-type"), request.rawBody, "file");
        Map<String, Object> body = new LinkedHashMap<>();
        if (file == null || file.data.length == 0) {
            body.put("success", false);
            body.put("message", "图片为空");
            body.put("searchList", Collections.emptyList());
            return new Backend.Reply(200, body);
        }
        keep(user, file.contentType == null ? "image/jpeg" : file.contentType, file.data, System.currentTimeMillis());
        List<Map<String, Object>> results = new ArrayList<>();
        if (courseId == COURSE) {
            for (Question question : store.subList(0, Math.max(0, Math.min(length, store.size())))) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("questionId", String.valueOf(question.id));
                item.put("encodeCheckInfo", keyOf(question.id));
                results.add(item);
            }
        }
        body.put("success", true);
        body.put("message", "");
        body.put("searchList", results);
        return new Backend.Reply(200, body);
    }

    private void keep(UserData user, String contentType, byte[] bytes, long time) {
        SearchedPhoto photo = new SearchedPhoto(token(), contentType, bytes, time);
        photos.put(photo.id, photo);
        int at = 0;
        while (at < user.history.size() && user.history.get(at).time > time) {
            at++;
        }
        user.history.add(at, photo);
    }

    private Backend.Reply history(RecordedRequest request, UserData user, int start, int length, int courseId) {
        long oldest = System.currentTimeMillis() - HISTORY_KEPT_MS;
        List<Map<String, Object>> page = new ArrayList<>();
        if (courseId == COURSE) {
            List<SearchedPhoto> kept = new ArrayList<>();
            for (SearchedPhoto photo : user.history) {
                if (photo.time >= oldest) {
                    kept.add(photo);
                }
            }
            for (SearchedPhoto photo : slice(kept, start, length)) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("searchPictureUrl", "https://" + request.host + SEARCH + "image/" + photo.id);
                item.put("searchTimestamp", photo.time);
                page.add(item);
            }
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("historyList", page);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("success", true);
        body.put("message", "");
        body.put("pageHistoryInfo", info);
        return new Backend.Reply(200, body);
    }

    // ---- favorites ----

    private Backend.Reply addFavorite(UserData user, String key, int courseId) {
        Question question = byKey(key);
        if (question == null || courseId != COURSE) {
            return Backend.fail(Backend.CODE_NOT_FOUND, "题目不存在");
        }
        if (!user.favorites.containsKey(question.id)) {
            LinkedHashMap<Long, Long> newest = new LinkedHashMap<>();
            newest.put(question.id, today());
            newest.putAll(user.favorites);
            user.favorites.clear();
            user.favorites.putAll(newest);
        }
        return Backend.ok(true);
    }

    private Backend.Reply favorites(UserData user, int offset, int limit, int courseId) {
        List<Map<String, Object>> page = new ArrayList<>();
        if (courseId == COURSE) {
            for (Map.Entry<Long, Long> favorite : slice(new ArrayList<>(user.favorites.entrySet()), offset, limit)) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("question", toJson(question(favorite.getKey())));
                item.put("collectTime", favorite.getValue());
                page.add(item);
            }
        }
        return Backend.ok(page);
    }

    // ---- the adult check ----

    private static Map<String, Object> verifyResult(long userId, UserData user) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("userId", userId);
        data.put("parentalModel", user.adult ? PARENT : 0);
        return data;
    }

    /** Passes a real-looking name and the number of an identity card whose holder is 18 or older. */
    private Backend.Reply verifyAdult(long userId, UserData user, Map<String, Object> json) {
        if (json == null || !(json.get("name") instanceof String) || !(json.get("idCard") instanceof String)) {
            return Backend.fail(Backend.CODE_BAD_REQUEST, "请求参数错误");
        }
        String name = ((String) json.get("name")).trim();
        LocalDate birth = birthDate(((String) json.get("idCard")).trim().toUpperCase());
        if (NAME.matcher(name).matches() && birth != null && !birth.plusYears(18).isAfter(LocalDate.now())) {
            user.adult = true;
        }
        return Backend.ok(verifyResult(userId, user));
    }

    /** The holder's birth date, or null when the number is not a valid identity card number. */
    static LocalDate birthDate(String id) {
        String date;
        if (id.matches("\\d{17}[\\dX]")) {
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
            }
            if (ID_CHECK.charAt(sum % 11) != id.charAt(17)) {
                return null;
            }
            date = id.substring(6, 14);
        } else if (id.matches("\\d{15}")) {
            date = "19" + id.substring(6, 12);
        } else {
            return null;
        }
        try {
            LocalDate birth = LocalDate.parse(date, DateTimeFormatter.BASIC_ISO_DATE);
            return birth.isAfter(LocalDate.now()) ? null : birth;
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    // ---- helpers ----

    private Question byKey(String key) {
        if (key == null) {
            return null;
        }
        try {
            String[] parts = new String(Base64.getUrlDecoder().decode(key), StandardCharsets.UTF_8).split(":");
            if (parts.length == 2 && Integer.parseInt(parts[0]) == COURSE) {
                return question(Long.parseLong(parts[1]));
            }
        } catch (IllegalArgumentException e) {
            // not a key this server made
        }
        return null;
    }

    private static Map<String, Object> toJson(Question question) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", question.id);
        data.put("type", question.type);
        data.put("content", question.content);
        data.put("correctAnswer", question.correctAnswer);
        data.put("solution", question.solution);
        return data;
    }

    private UserData user(long userId) {
        return users.computeIfAbsent(userId, id -> new UserData());
    }

    private static <T> List<T> slice(List<T> list, int start, int length) {
        int from = Math.max(0, Math.min(start, list.size()));
        return list.subList(from, Math.max(from, Math.min(list.size(), from + Math.max(0, length))));
    }

    private static long today() {
        return LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static int intOf(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private String token() {
        byte[] raw = new byte[12];
        random.nextBytes(raw);
        StringBuilder hex = new StringBuilder();
        for (byte b : raw) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}

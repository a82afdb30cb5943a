// Part of the replacement server for the app's backend (stubs/server): weekly check-ins and
// points, kept in memory per user. Written from the app's CheckInApi (user_tasks/...) and
// PointsApi (user_points/...) and their models: a week runs Monday 00:00 to Sunday 24:00; only
// the current week can be checked in, once; each check-in earns points and a points record; the
// challenge tasks follow the user's check-ins; the products are the server's small catalogue.
package com.wuniuedu.android.math.server;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

public final class TaskCenter {
    static final String CHECK_IN = "/common/android/v3/user_tasks/";
    static final String POINTS = "/common/android/v3/user_points/";
    static final int CHECKED = 2;
    static final int UNCHECKED = 1;
    public static final int POINTS_PER_CHECK_IN = 10;
    /** The challenge: this many check-ins in all earns a one-time bonus. */
    static final int CHALLENGE_WEEKS = 4;
    public static final int CHALLENGE_BONUS = 20;
    static final long WEEK_MS = 7L * 24 * 60 * 60 * 1000;

    /** One change of a user's points. */
    public static final class PointsRecord {
        public final int points;
        public final boolean addition;
        public final String brief;
        public final long createdTime;

        PointsRecord(int points, boolean addition, String brief, long createdTime) {
            this.points = points;
            this.addition = addition;
            this.brief = brief;
            this.createdTime = createdTime;
        }
    }

    private static final class UserTasks {
        final TreeSet<Long> checkedWeeks = new TreeSet<>();
        final List<PointsRecord> records = new ArrayList<>();
        int points;
    }

    private final Map<Long, UserTasks> users = new LinkedHashMap<>();

    // ---- test hooks ----

    /** The start times of the weeks this user has checked in, oldest first. */
    public synchronized List<Long> checkedWeeks(long userId) {
        return new ArrayList<>(user(userId).checkedWeeks);
    }

    public synchronized int points(long userId) {
        return user(userId).points;
    }

    public synchronized List<PointsRecord> records(long userId) {
        return new ArrayList<>(user(userId).records);
    }

    /** The start of the week that holds the given time (Monday 00:00, this machine's zone). */
    public static long weekStart(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        int sinceMonday = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        calendar.add(Calendar.DAY_OF_MONTH, -sinceMonday);
        return calendar.getTimeInMillis();
    }

    // ---- dispatch (the caller has found the session's user) ----

    Backend.Reply handle(String method, String path, Map<String, String> query, Backend.Account account) {
        boolean post = "POST".equals(method);
        UserTasks user = user(account.userId);
        if (path.startsWith(CHECK_IN)) {
            String op = path.substring(CHECK_IN.length());
            if (!post && op.equals("user_check_in_tasks/latest")) {
                return Backend.ok(latestWeeks(user));
            } else if (!post && op.equals("user_check_in_tasks/year_history")) {
                return Backend.ok(yearHistory(user));
            } else if (post && op.equals("user_check_in_tasks")) {
                return checkIn(user, query.get("start_time"));
            }
        } else {
            String op = path.substring(POINTS.length());
            if (!post && op.equals("summary")) {
                return Backend.ok(Collections.singletonMap("currentPoints", user.points));
            } else if (!post && op.equals("home")) {
                return Backend.ok(pointsHome(user));
            } else if (!post && op.equals("records")) {
                return Backend.ok(records(user));
            }
        }
        return null;
    }

    // ---- check-ins ----

    /** The previous, the current and the next week. */
    private List<Map<String, Object>> latestWeeks(UserTasks user) {
        long current = weekStart(System.currentTimeMillis());
        List<Map<String, Object>> weeks = new ArrayList<>();
        for (long start : new long[]{weekStart(current - 1), current, weekStart(current + WEEK_MS + 1)}) {
            weeks.add(week(user, start, current));
        }
        return weeks;
    }

    /** The weeks of this year by the month they start in. */
    private Map<String, Object> yearHistory(UserTasks user) {
        long current = weekStart(System.currentTimeMillis());
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(current);
        int year = calendar.get(Calendar.YEAR);
        List<Map<String, Object>> months = new ArrayList<>();
        for (int month = 1; month <= 12; month++) {
            Map<String, Object> monthInfo = new LinkedHashMap<>();
            monthInfo.put("month", month);
            monthInfo.put("userCheckIns", new ArrayList<Map<String, Object>>());
            months.add(monthInfo);
        }
        calendar.clear();
        calendar.set(year, Calendar.JANUARY, 1);
        // every week that starts in this year, from the first Monday of January
        for (long start = weekStart(calendar.getTimeInMillis()); ; start = weekStart(start + WEEK_MS + 1)) {
            calendar.setTimeInMillis(start);
            if (calendar.get(Calendar.YEAR) > year) {
                break;
            }
            if (calendar.get(Calendar.YEAR) == year) {
                @SuppressWarnings("unchecked")
                List<Map<String, Object>> weeks =
                        (List<Map<String, Object>>) months.get(calendar.get(Calendar.MONTH)).get("userCheckIns");
                weeks.add(week(user, start, current));
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("yearIcon", "");
        data.put("monthCheckIns", months);
        return data;
    }

    private Map<String, Object> week(UserTasks user, long start, long currentStart) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(start);
        String from = String.format(Locale.ROOT, "%02d.%02d", calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        calendar.add(Calendar.DAY_OF_MONTH, 6);
        String to = String.format(Locale.ROOT, "%02d.%02d", calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        Map<String, Object> week = new LinkedHashMap<>();
        week.put("startTime", start);
        week.put("time", from + "-" + to);
        week.put("points", POINTS_PER_CHECK_IN);
        week.put("status", user.checkedWeeks.contains(start) ? CHECKED : UNCHECKED);
        week.put("expired", start < currentStart);
        week.put("currentWeek", start == currentStart);
        return week;
    }

    private Backend.Reply checkIn(UserTasks user, String startTime) {
        long start;
        try {
            start = Long.parseLong(startTime);
        } catch (NumberFormatException | NullPointerException e) {
            return Backend.fail(Backend.CODE_BAD_REQUEST, "请求参数错误");
        }
        if (start != weekStart(System.currentTimeMillis())) {
            return Backend.fail(Backend.CODE_DENIED, "只能为本周打卡");
        }
        if (!user.checkedWeeks.add(start)) {
            return Backend.fail(Backend.CODE_DENIED, "本周已打卡");
        }
        addPoints(user, POINTS_PER_CHECK_IN, "每周打卡");
        if (user.checkedWeeks.size() == CHALLENGE_WEEKS) {
            addPoints(user, CHALLENGE_BONUS, "累计打卡" + CHALLENGE_WEEKS + "周");
        }
        return Backend.ok(true);
    }

    // ---- points ----

    private void addPoints(UserTasks user, int points, String brief) {
        user.points += points;
        user.records.add(new PointsRecord(points, true, brief, System.currentTimeMillis()));
    }

    private Map<String, Object> pointsHome(UserTasks user) {
        boolean checkedThisWeek = user.checkedWeeks.contains(weekStart(System.currentTimeMillis()));
        List<Map<String, Object>> tasks = new ArrayList<>();
        tasks.add(task("每周打卡", checkedThisWeek ? "" : "/home", POINTS_PER_CHECK_IN,
                checkedThisWeek ? 1 : 0, 1));
        int weeks = Math.min(user.checkedWeeks.size(), CHALLENGE_WEEKS);
        tasks.add(task("累计打卡" + CHALLENGE_WEEKS + "周", weeks < CHALLENGE_WEEKS ? "/check_in/record" : "",
                CHALLENGE_BONUS, weeks, CHALLENGE_WEEKS));
        List<Map<String, Object>> products = new ArrayList<>();
        String[] names = {"错题本", "草稿本", "文具套装"};
        for (int i = 0; i < names.length; i++) {
            Map<String, Object> product = new LinkedHashMap<>();
            product.put("name", names[i]);
            product.put("thumbnailImage", "");
            product.put("productH5Url", "https://spa.learnhub.example/sample-h5-v2/mall?viewfrom=app&goodId=" + (i + 1));
            products.add(product);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("currentPoints", user.points);
        data.put("challengeTasks", tasks);
        data.put("products", products);
        return data;
    }

    private static Map<String, Object> task(String name, String jumpTo, int awardPoints,
                                            int progress, int threshold) {
        Map<String, Object> task = new LinkedHashMap<>();
        task.put("name", name);
        task.put("iconId", "");
        task.put("jumpTo", jumpTo);
        task.put("awardPoints", awardPoints);
        task.put("progress", progress);
        task.put("threshold", threshold);
        task.put("completed", progress >= threshold);
        return task;
    }

    /** Newest first. */
    private static List<Map<String, Object>> records(UserTasks user) {
        List<Map<String, Object>> records = new ArrayList<>();
        for (int i = user.records.size() - 1; i >= 0; i--) {
            PointsRecord record = user.records.get(i);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("points", record.points);
            item.put("addition", record.addition);
            item.put("brief", record.brief);
            item.put("createdTime", record.createdTime);
            records.add(item);
        }
        return records;
    }

    private UserTasks user(long userId) {
        return users.computeIfAbsent(userId, id -> new UserTasks());
    }
}

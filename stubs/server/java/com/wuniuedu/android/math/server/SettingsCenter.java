// Part of the replacement server for the app's backend (stubs/server): each user's personalised-
// recommendation switches (RecommendApi: the RecommendConfig {allowCommunityRecommend,
// allowDiscountRecommend, allowLectureRecommend, allowNotify}, all on for a new user) and the
// welcome-audio activity (ApiClient and ActivityApi: the running activity, its teachers'
// audio groups, each user's change of audio). The audio files are placeholders: a short silent
// WAV clip, the same for every teacher.
package com.wuniuedu.android.math.server;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class SettingsCenter {
    static final String RECOMMEND = "/android/v3/user_settings/recommend/config";
    static final String WELCOME_AUDIO = "/android/v3/welcome_audio/";
    static final long ACTIVITY_ID = 7;
    static final String[] SWITCHES = {"allowCommunityRecommend", "allowDiscountRecommend", "allowLectureRecommend", "allowNotify"};
    /** subject, then "audio id: teacher" entries. */
    private static final String[][] GROUPS = {
            {"数学", "101:王老师", "102:李老师"},
            {"物理", "201:张老师"},
    };

    /** One user's change of welcome audio, as the app reported it. */
    public static final class AudioChange {
        public final long userId;
        public final long activityId;
        public final long oldAudioId;
        public final long newAudioId;

        AudioChange(long userId, long activityId, long oldAudioId, long newAudioId) {
            this.userId = userId;
            this.activityId = activityId;
            this.oldAudioId = oldAudioId;
            this.newAudioId = newAudioId;
        }
    }

    private final Map<Long, Map<String, Boolean>> recommendConfigs = new LinkedHashMap<>();
    private final List<AudioChange> audioChanges = new ArrayList<>();
    private final long startTime = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1);

    // ---- test hooks ----

    /** This user's recommendation switches, by their JSON names. */
    public synchronized Map<String, Boolean> recommendConfig(long userId) {
        return new LinkedHashMap<>(config(userId));
    }

    /** Sets one of this user's switches, as another device of theirs would. */
    public synchronized void setRecommend(long userId, String name, boolean on) {
        config(userId).put(name, on);
    }

    public synchronized List<AudioChange> audioChanges() {
        return new ArrayList<>(audioChanges);
    }

    // ---- dispatch ----

    synchronized Backend.Reply handle(RecordedRequest request, Map<String, Object> json, Backend.Account account) {
        boolean post = "POST".equals(request.method);
        String path = request.path;
        if (path.startsWith(WELCOME_AUDIO + "files/")) {
            return Backend.Reply.bytes("audio/wav", silentClip());
        }
        if (account == null) {
            return new Backend.Reply(401, Backend.envelope(Backend.CODE_NOT_LOGGED_IN, "请先登录", null));
        }
        if (path.equals(RECOMMEND)) {
            Map<String, Boolean> config = config(account.userId);
            if (!post) {
                return Backend.ok(new LinkedHashMap<>(config));
            }
            if (json == null) {
                return Backend.fail(Backend.CODE_BAD_REQUEST, "缺少设置");
            }
            for (String name : SWITCHES) {
                if (json.get(name) instanceof Boolean) {
                    config.put(name, (Boolean) json.get(name));
                }
            }
            return Backend.ok(true);
        } else if (!post && path.equals(WELCOME_AUDIO + "config")) {
            Map<String, Object> config = new LinkedHashMap<>();
            config.put("activityId", ACTIVITY_ID);
            config.put("startTime", startTime);
            config.put("endTime", startTime + TimeUnit.DAYS.toMillis(30));
            return Backend.ok(config);
        } else if (!post && path.equals(WELCOME_AUDIO + "groups")) {
            if (!String.valueOf(ACTIVITY_ID).equals(request.query.get("activity_id"))) {
                return Backend.fail(Backend.CODE_NOT_FOUND, "活动不存在");
            }
            return Backend.ok(groups(request.host));
        } else if (post && path.equals(WELCOME_AUDIO + "user_audio")) {
            Map<String, String> form = AddressBook.form(request.body);
            try {
                audioChanges.add(new AudioChange(account.userId, Long.parseLong(form.get("activity_id")),
                        Long.parseLong(form.get("old_audio_id")), Long.parseLong(form.get("new_audio_id"))));
            } catch (NumberFormatException e) {
                return Backend.fail(Backend.CODE_BAD_REQUEST, "参数错误");
            }
            return Backend.ok(true);
        }
        return null;
    }

    private Map<String, Boolean> config(long userId) {
        return recommendConfigs.computeIfAbsent(userId, id -> {
            Map<String, Boolean> config = new LinkedHashMap<>();
            for (String name : SWITCHES) {
                config.put(name, true);
            }
            return config;
        });
    }

    private static List<Map<String, Object>> groups(String host) {
        List<Map<String, Object>> groups = new ArrayList<>();
        for (String[] data : GROUPS) {
            List<Map<String, Object>> audios = new ArrayList<>();
            for (String entry : Arrays.copyOfRange(data, 1, data.length)) {
                String[] parts = entry.split(":");
                Map<String, Object> audio = new LinkedHashMap<>();
                audio.put("audioId", Long.parseLong(parts[0]));
                audio.put("audioUrl", "https://" + host + WELCOME_AUDIO + "files/" + parts[0] + ".wav");
                audio.put("teacherName", parts[1]);
                audio.put("teacherPicUrl", "");
                audios.add(audio);
            }
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("groupName", data[0]);
            group.put("audioList", audios);
            groups.add(group);
        }
        return groups;
    }

    /** A tenth of a second of silence: 8 kHz, 8-bit mono PCM in a WAV file. */
    static byte[] silentClip() {
        int samples = 800;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeAscii(out, "RIFF");
        writeInt(out, 36 + samples);
        writeAscii(out, "WAVEfmt ");
        writeInt(out, 16);
        writeShort(out, 1);
        writeShort(out, 1);
        writeInt(out, 8000);
        writeInt(out, 8000);
        writeShort(out, 1);
        writeShort(out, 8);
        writeAscii(out, "data");
        writeInt(out, samples);
        for (int i = 0; i < samples; i++) {
            out.write(0x80);
        }
        return out.toByteArray();
    }

    private static void writeAscii(ByteArrayOutputStream out, String text) {
        for (char c : text.toCharArray()) {
            out.write(c);
        }
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        writeShort(out, value & 0xffff);
        writeShort(out, value >>> 16);
    }

    private static void writeShort(ByteArrayOutputStream out, int value) {
        out.write(value & 0xff);
        out.write((value >>> 8) & 0xff);
    }
}

// Part of the replacement server for the app's backend (stubs/server): the photo uploads of the
// capture screens, written from the app's AlgoApi (answer-sheet OCR), ShenlunOcrApi (answer
// recognition) and PicSearchApi (storeOriginImg), and the question detector's model file.
// Recognition is a plain stand-in: it reads nothing in the photo; it keeps each upload, checks
// what the app sent (part names, size bounds, course and question ids) and answers from its own
// small store.
package com.wuniuedu.android.math.server;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.awt.image.BufferedImage;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public final class OcrCenter {
    static final String ANSWER_SHEET = "/android/answer_sheet_ocr";
    static final String ORIGIN_IMAGE = "/android/picSearch/storeOriginImg";
    public static final String MODEL = "/apps/download/question_detect_model_best_float16_20240426.apk";
    private static final Pattern QUESTION = Pattern.compile("/android/([a-z]+)/ocr/question/(\\d+)");
    /** The bounds the capture routes set: answer sheets 100 KB and 1000 px, answers 256,000 B and 1400 px. */
    static final int SHEET_BYTES = 100 * 1024;
    static final int SHEET_PIXELS = 1000;
    static final int ANSWER_BYTES = 256000;
    static final int ANSWER_PIXELS = 1400;

    /** One upload as kept: what it was sent for, and the picture. */
    public static final class Upload {
        public final String kind;
        public final String contentType;
        public final byte[] bytes;
        public final Map<String, String> fields;

        Upload(String kind, String contentType, byte[] bytes, Map<String, String> fields) {
            this.kind = kind;
            this.contentType = contentType;
            this.bytes = bytes;
            this.fields = fields;
        }
    }

    private final List<Upload> uploads = new ArrayList<>();
    /** Recognised answers by course, then question id. */
    private final Map<String, Map<Long, String>> answers = new LinkedHashMap<>();

    OcrCenter() {
        Map<Long, String> shenlun = new LinkedHashMap<>();
        shenlun.put(11L, "材料反映了基层治理中群众参与不足的问题，应畅通渠道、完善机制。");
        shenlun.put(12L, "一要加强宣传引导，二要健全激励措施，三要落实监督考核。");
        answers.put("shenlun", shenlun);
    }

    public synchronized List<Upload> uploads() {
        return new ArrayList<>(uploads);
    }

    /** The answer kept for this question, or null. */
    public synchronized String answer(String course, long questionId) {
        Map<Long, String> questions = answers.get(course);
        return questions == null ? null : questions.get(questionId);
    }

    static boolean handles(String path) {
        return path.equals(ANSWER_SHEET) || path.equals(ORIGIN_IMAGE) || path.equals(MODEL)
                || QUESTION.matcher(path).matches();
    }

    synchronized Backend.Reply handle(RecordedRequest request) {
        boolean post = "POST".equals(request.method);
        if (!post && request.path.equals(MODEL)) {
            // a placeholder, not a model: the detector cannot load it and falls back to its default box
            return Backend.Reply.bytes("application/octet-stream",
                    "placeholder question detector model".getBytes(StandardCharsets.UTF_8));
        }
        if (post && request.path.equals(ORIGIN_IMAGE)) {
            Multipart.Part file = Multipart.part(request.header("content-type"), request.rawBody, "file");
            Multipart.Part prefix = Multipart.part(request.header("content-type"), request.rawBody, "coursePrefix");
            if (file == null || file.data.length == 0 || prefix == null) {
                return Backend.fail(Backend.CODE_BAD_REQUEST, "图片为空");
            }
            keep("origin", file, "coursePrefix", new String(prefix.data, StandardCharsets.UTF_8));
            return new Backend.Reply(200, new LinkedHashMap<>());
        }
        if (post && request.path.equals(ANSWER_SHEET)) {
            return answerSheet(request);
        }
        Matcher question = QUESTION.matcher(request.path);
        if (post && question.matches()) {
            return recognize(request, question.group(1), Long.parseLong(question.group(2)));
        }
        return null;
    }

    private Backend.Reply answerSheet(RecordedRequest request) {
        Multipart.Part file = Multipart.part(request.header("content-type"), request.rawBody, "file");
        Map<String, Object> result = new LinkedHashMap<>();
        String problem = check(file, SHEET_BYTES, SHEET_PIXELS);
        if (problem != null) {
            result.put("success", false);
            result.put("message", problem);
            return Backend.ok(result);
        }
        keep("answer_sheet", file);
        // the answers of the one sheet the store knows: question number to the marked options
        Map<String, int[]> marked = new LinkedHashMap<>();
        marked.put("1", new int[]{0});
        marked.put("2", new int[]{2});
        marked.put("3", new int[]{1, 3});
        result.put("answers", marked);
        result.put("success", true);
        result.put("message", "");
        return Backend.ok(result);
    }

    /** Answers as the app reads them, with no envelope: status 0 carries the text. */
    private Backend.Reply recognize(RecordedRequest request, String course, long questionId) {
        Multipart.Part file = Multipart.part(request.header("content-type"), request.rawBody, "file");
        Map<String, Object> result = new LinkedHashMap<>();
        String text = answer(course, questionId);
        String problem = check(file, ANSWER_BYTES, ANSWER_PIXELS);
        if (problem != null || text == null) {
            result.put("status", 1);
            result.put("waitTimeInSeconds", 0);
            result.put("text", problem != null ? problem : "没有这道题");
            return new Backend.Reply(200, result);
        }
        keep("answer", file, "tiCourse", course, "questionId", String.valueOf(questionId),
                "exerciseId", request.query.get("exerciseId"), "jamId", request.query.get("jamId"));
        result.put("status", 0);
        result.put("waitTimeInSeconds", 0);
        result.put("text", text);
        return new Backend.Reply(200, result);
    }

    /** Why the picture is refused (none, not a JPEG, too many bytes or pixels), or null. */
    private static String check(Multipart.Part file, int maxBytes, int maxPixels) {
        if (file == null || file.data.length == 0) {
            return "图片为空";
        }
        if (file.data.length > maxBytes) {
            return "图片过大";
        }
        try {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(file.data));
            if (image == null || !"image/jpeg".equals(file.contentType)) {
                return "图片格式不支持";
            }
            if (Math.max(image.getWidth(), image.getHeight()) > maxPixels) {
                return "图片尺寸过大";
            }
        } catch (IOException e) {
            return "图片无法读取";
        }
        return null;
    }

    private void keep(String kind, Multipart.Part file, String... fields) {
        Map<String, String> values = new LinkedHashMap<>();
        for (int i = 0; i + 1 < fields.length; i += 2) {
            values.put(fields[i], fields[i + 1]);
        }
        uploads.add(new Upload(kind, file.contentType, file.data, values));
    }
}

// Part of the replacement server for the app's backend (stubs/server): the users' study materials
// (StudyMaterialApi: a material id gives the URL of its PDF) and the PDF files themselves, a
// one-page PDF that this class writes with the material's title; complaints (ComplainApi:
// the report types, one upload slot per image that takes the image by PUT and keeps it, then the
// report with its types joined by commas and the payload {comment, imageIds}); shares of a lecture
// (PrimeLectureApi: the pictures and text that the user added, kept as reported).
package com.wuniuedu.android.math.server;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.squareup.moshi.Moshi;

public final class ContentDesk {
    static final String MATERIALS = "/android/v3/user_study_materials/";
    static final String FILES = "/android/v3/files/";

    static final String SPAM = "/android/v3/spam/";
    static final String PRIME_LECTURE = "/primelecture/";
    public static final List<String> SPAM_TAGS = List.of("色情低俗", "政治敏感", "违法犯罪", "广告引流", "侵权抄袭", "其他");

    /** One complaint as the app reported it. */
    public static final class Report {
        public final long userId;
        public final long bizType;
        public final String bizId;
        public final List<String> tags;
        public final String comment;
        public final List<String> imageIds;

        Report(long userId, long bizType, String bizId, List<String> tags, String comment, List<String> imageIds) {
            this.userId = userId;
            this.bizType = bizType;
            this.bizId = bizId;
            this.tags = tags;
            this.comment = comment;
            this.imageIds = imageIds;
        }
    }

    private final Map<String, String> materials = new LinkedHashMap<>();
    /** Upload slots by resource id: null until the image arrives. */
    private final Map<String, byte[]> uploads = new LinkedHashMap<>();
    private final List<Report> reports = new ArrayList<>();
    private final List<Map<String, Object>> shareReports = new ArrayList<>();
    private long nextResourceId = 1;

    // ---- test hooks ----

    /** Gives a user's study material with this id; answers the URL of its PDF. */
    public synchronized String addMaterial(String id, String title) {
        materials.put(id, title);
        return "https://keapi." + Backend.COOKIE_DOMAIN + FILES + "material_" + id + ".pdf";
    }

    public synchronized List<Report> reports() {
        return new ArrayList<>(reports);
    }

    /** Each share report as the app sent it. */
    public synchronized List<Map<String, Object>> shareReports() {
        return new ArrayList<>(shareReports);
    }

    /** The image uploaded to this slot, or null. */
    public synchronized byte[] upload(String resourceId) {
        return uploads.get(resourceId);
    }

    // ---- dispatch ----

    synchronized Backend.Reply handle(RecordedRequest request, Backend.Account account) {
        boolean post = "POST".equals(request.method);
        String path = request.path;
        if (!post && path.startsWith(FILES + "material_") && path.endsWith(".pdf")) {
            String id = path.substring((FILES + "material_").length(), path.length() - 4);
            String title = materials.get(id);
            return title == null ? new Backend.Reply(404, Backend.envelope(Backend.CODE_NOT_FOUND, "no such file", null))
                    : Backend.Reply.bytes("application/pdf", pdf(title));
        }
        if (post && path.equals(PRIME_LECTURE + "share/report")) {
            Object body;
            try {
                body = new Moshi.Builder().build().adapter(Object.class).fromJson(request.body);
            } catch (java.io.IOException | RuntimeException e) {
                body = null;
            }
            if (!(body instanceof Map) || !((Map<?, ?>) body).containsKey("userLectureId")) {
                return Backend.fail(Backend.CODE_BAD_REQUEST, "分享内容不完整");
            }
            Map<String, Object> report = new LinkedHashMap<>();
            ((Map<?, ?>) body).forEach((key, value) -> report.put(String.valueOf(key), value));
            report.put("userId", account == null ? null : account.userId);
            shareReports.add(report);
            return Backend.ok(true);
        }
        if (path.startsWith(SPAM)) {
            return spam(request, account);
        }
        if (!post && path.equals(MATERIALS + "download_url")) {
            if (account == null) {
                return new Backend.Reply(401, Backend.envelope(Backend.CODE_NOT_LOGGED_IN, "请先登录", null));
            }
            String id = request.query.get("user_study_material_id");
            if (id == null || !materials.containsKey(id)) {
                return Backend.fail(Backend.CODE_NOT_FOUND, "资料不存在");
            }
            return Backend.ok("https://" + request.host + FILES + "material_" + id + ".pdf");
        }
        return null;
    }

    private Backend.Reply spam(RecordedRequest request, Backend.Account account) {
        String op = request.path.substring(SPAM.length());
        if ("PUT".equals(request.method) && op.startsWith("uploads/")) {
            String id = op.substring("uploads/".length());
            if (!uploads.containsKey(id) || request.rawBody.length == 0) {
                return new Backend.Reply(404, Backend.envelope(Backend.CODE_NOT_FOUND, "no such upload slot", null));
            }
            uploads.put(id, request.rawBody);
            return new Backend.Reply(200, Backend.envelope(Backend.CODE_SUCCESS, "", null));
        }
        if (account == null) {
            return new Backend.Reply(401, Backend.envelope(Backend.CODE_NOT_LOGGED_IN, "请先登录", null));
        }
        Map<String, String> query = request.query;
        if ("GET".equals(request.method) && op.equals("tags")) {
            return Backend.ok(SPAM_TAGS);
        } else if ("GET".equals(request.method) && op.equals("image_upload_urls")) {
            int count = Integer.parseInt(query.getOrDefault("upload_count", "0"));
            if (count < 1 || count > 6) {
                return Backend.fail(Backend.CODE_BAD_REQUEST, "图片数量不正确");
            }
            List<Map<String, Object>> slots = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                String id = "img" + nextResourceId++;
                uploads.put(id, null);
                Map<String, Object> slot = new LinkedHashMap<>();
                slot.put("resourceId", id);
                slot.put("resourceUploadUrl", "https://" + request.host + SPAM + "uploads/" + id);
                slots.add(slot);
            }
            return Backend.ok(slots);
        } else if ("POST".equals(request.method) && op.equals("report")) {
            String tags = query.get("tags");
            Object payload;
            try {
                payload = new Moshi.Builder().build().adapter(Object.class).fromJson(query.getOrDefault("payload", ""));
            } catch (java.io.IOException | RuntimeException e) {
                payload = null;
            }
            if (tags == null || tags.isEmpty() || !(payload instanceof Map)) {
                return Backend.fail(Backend.CODE_BAD_REQUEST, "举报内容不完整");
            }
            Map<?, ?> body = (Map<?, ?>) payload;
            List<String> imageIds = new ArrayList<>();
            if (body.get("imageIds") instanceof List) {
                for (Object id : (List<?>) body.get("imageIds")) {
                    if (uploads.get(String.valueOf(id)) == null) {
                        return Backend.fail(Backend.CODE_BAD_REQUEST, "图片未上传");
                    }
                    imageIds.add(String.valueOf(id));
                }
            }
            reports.add(new Report(account.userId, Long.parseLong(query.getOrDefault("biz_type", "0")), query.get("biz_id"),
                    List.of(tags.split(",")), String.valueOf(body.get("comment")), imageIds));
            return Backend.ok(true);
        }
        return null;
    }

    /** A one-page PDF showing the text (ASCII letters stay, others become '?'). */
    static byte[] pdf(String text) {
        String shown = text.replaceAll("[^ -~]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
        String content = "BT /F1 24 Tf 72 720 Td (" + shown + ") Tj ET";
        List<String> objects = new ArrayList<>();
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [3 0 R] /Count 1 >>");
        objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R"
                + " /Resources << /Font << /F1 5 0 R >> >> >>");
        objects.add("<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        byte[] bytes = pdf.toString().getBytes(StandardCharsets.US_ASCII);
        out.write(bytes, 0, bytes.length);
        return out.toByteArray();
    }
}

// Part of the replacement server for the app's backend (stubs/server): the users' study materials
// (StudyMaterialApi, E33: a material id gives the URL of its PDF) and the PDF files themselves, a
// one-page PDF that this class writes with the material's title.
package com.wuniuedu.android.math.server;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ContentDesk {
    static final String MATERIALS = "/android/v3/user_study_materials/";
    static final String FILES = "/android/v3/files/";

    private final Map<String, String> materials = new LinkedHashMap<>();

    // ---- test hooks ----

    /** Gives a user's study material with this id; answers the URL of its PDF. */
    public synchronized String addMaterial(String id, String title) {
        materials.put(id, title);
        return "https://keapi." + Backend.COOKIE_DOMAIN + FILES + "material_" + id + ".pdf";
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

// Part of the backend stand-in (see BackendServer): reads multipart/form-data bodies. Text parts go
// into the request's params; a file part is kept by its field name with its file name and size.
package backend;

import java.nio.charset.StandardCharsets;

final class Multipart {

    private Multipart() {
    }

    static void parse(byte[] body, String contentType, BackendServer.Req req) {
        int b = contentType.indexOf("boundary=");
        if (b < 0) return;
        String boundary = "--" + contentType.substring(b + 9).replace("\"", "").trim();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) continue;
            String head = part.substring(0, headEnd);
            String value = part.substring(headEnd + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            String name = attr(head, "name");
            if (name == null) continue;
            String file = attr(head, "filename");
            if (file == null) {
                req.params.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            } else {
                req.params.put(name, file);
                req.files.put(name, value.getBytes(StandardCharsets.ISO_8859_1));
                req.params.put(name + ".size", String.valueOf(value.length()));
            }
        }
    }

    private static String attr(String head, String key) {
        int i = head.indexOf(key + "=\"");
        if (i < 0) return null;
        int start = i + key.length() + 2;
        return head.substring(start, head.indexOf('"', start));
    }
}

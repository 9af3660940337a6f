// Stand-in for the app's file-translate service (not available): takes an uploaded document, translates its text the way the text endpoint does and serves the result as a file.
package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.apache.pdfbox.text.PDFTextStripper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * POST translate/file (multipart: "file", "language") queues the upload and answers {"queue_id": n}.
 * GET translate/file/queue?queue_id=n answers {"value": {}} while the work runs, then
 * {"value": {"url": download address}}, or 500 when the document could not be translated.
 * GET translate/file/download/n serves the translated document. A PDF's text is read with PDFBox
 * and written page for page into a new PDF; in docx, pptx and xlsx the text runs are translated in
 * place. Each line or run becomes "[language] text", as translate/text answers.
 */
final class FileTranslateHandler {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();
    private static final AtomicLong NEXT_ID = new AtomicLong(1);
    private static final Map<Long, Future<byte[]>> QUEUE = new ConcurrentHashMap<>();
    private static final Map<Long, String> NAMES = new ConcurrentHashMap<>();
    private static final Pattern TEXT_RUN = Pattern.compile("(<(w:t|a:t|t)(?:\\s[^>]*)?>)([^<]+)(</\\2>)");

    private FileTranslateHandler() {
    }

    static void register(HttpServer server) {
        server.createContext("/translate/file", FileTranslateHandler::handle);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.equals("/translate/file") && "POST".equals(exchange.getRequestMethod())) {
            upload(exchange);
        } else if (path.equals("/translate/file/queue")) {
            queue(exchange);
        } else if (path.startsWith("/translate/file/download/")) {
            download(exchange, path.substring("/translate/file/download/".length()));
        } else {
            TranslateServer.answer(exchange, 404, TranslateServer.error("no such endpoint"));
        }
    }

    private static void upload(HttpExchange exchange) throws IOException {
        Map<String, Part> parts = parseMultipart(exchange.getRequestHeaders().getFirst("Content-Type"),
                exchange.getRequestBody().readAllBytes());
        Part file = parts.get("file");
        Part language = parts.get("language");
        if (file == null || language == null || file.fileName == null) {
            TranslateServer.answer(exchange, 400, TranslateServer.error("file and language are required"));
            return;
        }
        String to = new String(language.data, StandardCharsets.UTF_8).trim();
        long id = NEXT_ID.getAndIncrement();
        NAMES.put(id, file.fileName);
        QUEUE.put(id, WORKER.submit(() -> translate(file.fileName, file.data, to)));
        JsonObject body = new JsonObject();
        body.addProperty("queue_id", id);
        TranslateServer.answer(exchange, 200, body);
    }

    private static void queue(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        Long id = null;
        if (query != null && query.startsWith("queue_id=")) {
            try {
                id = Long.parseLong(query.substring("queue_id=".length()));
            } catch (NumberFormatException ignored) {
                // answered as unknown below
            }
        }
        Future<byte[]> work = id == null ? null : QUEUE.get(id);
        if (work == null) {
            TranslateServer.answer(exchange, 404, TranslateServer.error("unknown queue"));
            return;
        }
        JsonObject value = new JsonObject();
        if (work.isDone()) {
            try {
                work.get();
            } catch (Exception e) {
                TranslateServer.answer(exchange, 500, TranslateServer.error("translation failed: " + e.getCause()));
                return;
            }
            String host = exchange.getRequestHeaders().getFirst("Host");
            value.addProperty("url", "http://" + host + "/translate/file/download/" + id);
        }
        JsonObject body = new JsonObject();
        body.add("value", value);
        TranslateServer.answer(exchange, 200, body);
    }

    private static void download(HttpExchange exchange, String idText) throws IOException {
        Future<byte[]> work;
        try {
            work = QUEUE.get(Long.parseLong(idText));
        } catch (NumberFormatException e) {
            work = null;
        }
        if (work == null || !work.isDone()) {
            TranslateServer.answer(exchange, 404, TranslateServer.error("no such file"));
            return;
        }
        try {
            answer(exchange, 200, "application/octet-stream", work.get());
        } catch (Exception e) {
            TranslateServer.answer(exchange, 500, TranslateServer.error("translation failed"));
        }
    }

    /** The text endpoint's translation of one piece of text. */
    static String mark(String text, String to) {
        return "[" + to + "] " + text;
    }

    static byte[] translate(String fileName, byte[] data, String to) throws IOException {
        String extension = fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase();
        switch (extension) {
            case "pdf":
                return translatePdf(data, to);
            case "docx":
            case "pptx":
            case "xlsx":
                return translateOpenXml(data, to);
            default:
                throw new IOException("no readable text in a ." + extension + " file");
        }
    }

    private static byte[] translatePdf(byte[] data, String to) throws IOException {
        try (PDDocument source = Loader.loadPDF(data); PDDocument target = new PDDocument()) {
            PDType1Font font = new PDType1Font(Standard14Fonts.FontName.HELVETICA);
            PDFTextStripper stripper = new PDFTextStripper();
            for (int page = 1; page <= source.getNumberOfPages(); page++) {
                stripper.setStartPage(page);
                stripper.setEndPage(page);
                String text = stripper.getText(source);
                PDPage out = new PDPage(PDRectangle.A4);
                target.addPage(out);
                try (PDPageContentStream stream = new PDPageContentStream(target, out)) {
                    stream.beginText();
                    stream.setFont(font, 12);
                    stream.newLineAtOffset(50, PDRectangle.A4.getHeight() - 60);
                    for (String line : text.split("\\R")) {
                        if (line.isBlank()) continue;
                        stream.showText(encodable(font, mark(line.trim(), to)));
                        stream.newLineAtOffset(0, -16);
                    }
                    stream.endText();
                }
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            target.save(bytes);
            return bytes.toByteArray();
        }
    }

    /** Characters the standard font cannot draw become '?'. */
    private static String encodable(PDType1Font font, String text) {
        StringBuilder out = new StringBuilder();
        text.codePoints().forEach(c -> {
            String s = new String(Character.toChars(c));
            try {
                font.encode(s);
                out.append(s);
            } catch (IllegalArgumentException | IOException e) {
                out.append('?');
            }
        });
        return out.toString();
    }

    private static byte[] translateOpenXml(byte[] data, String to) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(data));
             ZipOutputStream out = new ZipOutputStream(bytes)) {
            ZipEntry entry;
            boolean read = false;
            while ((entry = in.getNextEntry()) != null) {
                read = true;
                byte[] content = in.readAllBytes();
                if (entry.getName().endsWith(".xml")) {
                    Matcher m = TEXT_RUN.matcher(new String(content, StandardCharsets.UTF_8));
                    StringBuilder xml = new StringBuilder();
                    while (m.find()) {
                        m.appendReplacement(xml, Matcher.quoteReplacement(m.group(1) + mark(m.group(3), to) + m.group(4)));
                    }
                    m.appendTail(xml);
                    content = xml.toString().getBytes(StandardCharsets.UTF_8);
                }
                out.putNextEntry(new ZipEntry(entry.getName()));
                out.write(content);
                out.closeEntry();
            }
            if (!read) throw new IOException("no zip entry in the document");
        }
        return bytes.toByteArray();
    }

    static final class Part {
        String fileName;
        byte[] data;
    }

    static Map<String, Part> parseMultipart(String contentType, byte[] body) {
        Map<String, Part> parts = new HashMap<>();
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0) return parts;
        String boundary = contentType.substring(at + 9).replace("\"", "").split(";")[0].trim();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int next = indexOf(body, delimiter, headersStart);
            if (headersEnd < 0 || next < 0) break;
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            Part part = new Part();
            String name = null;
            for (String header : headers.split("\r\n")) {
                if (header.toLowerCase().startsWith("content-disposition")) {
                    name = attribute(header, "name");
                    part.fileName = attribute(header, "filename");
                }
            }
            int dataStart = headersEnd + 4;
            int dataEnd = next - 2; // the CRLF before the delimiter
            part.data = java.util.Arrays.copyOfRange(body, dataStart, Math.max(dataStart, dataEnd));
            if (name != null) parts.put(name, part);
            start = next;
        }
        return parts;
    }

    private static String attribute(String header, String key) {
        Matcher m = Pattern.compile("(?:^|;\\s*)" + key + "=\"([^\"]*)\"").matcher(header.substring(header.indexOf(':') + 1).trim());
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }



    private static void answer(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

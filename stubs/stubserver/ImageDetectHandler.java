// Stand-in for the app's object detection (no served package recognises objects): finds the one region of an uploaded picture that differs from its border and labels it by its main colour.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicLong;

import javax.imageio.ImageIO;

/**
 * POST translate/image (multipart: "image", "language") queues the picture and answers
 * {"queue_id": n}. GET translate/image/queue?queue_id=n answers {"value": {"detections": []}} while
 * the work runs, then the detections: at most one box, {"label": "[language] colour",
 * "bbox": {"x_center", "y_center", "width", "height"}} relative to the picture, around the pixels
 * that differ from the border's colour. A picture without such pixels has no detections.
 */
final class ImageDetectHandler {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();
    private static final AtomicLong NEXT_ID = new AtomicLong(1);
    private static final Map<Long, Future<JsonArray>> QUEUE = new ConcurrentHashMap<>();
    /** Squared RGB distance above which a pixel is taken as not background. */
    private static final int THRESHOLD = 60 * 60;
    private static final String[] NAMES = {"black", "white", "gray", "red", "green", "blue", "yellow", "orange", "purple", "pink", "brown"};
    private static final int[][] COLOURS = {{0, 0, 0}, {255, 255, 255}, {128, 128, 128}, {220, 30, 30}, {30, 160, 50}, {30, 60, 220},
            {240, 220, 30}, {250, 140, 20}, {130, 40, 160}, {250, 150, 190}, {130, 80, 40}};

    private ImageDetectHandler() {
    }

    static void register(HttpServer server) {
        server.createContext("/translate/image", ImageDetectHandler::handle);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.equals("/translate/image") && "POST".equals(exchange.getRequestMethod())) {
            upload(exchange);
        } else if (path.equals("/translate/image/queue")) {
            queue(exchange);
        } else {
            TranslateServer.answer(exchange, 404, TranslateServer.error("no such endpoint"));
        }
    }

    private static void upload(HttpExchange exchange) throws IOException {
        Map<String, FileTranslateHandler.Part> parts = FileTranslateHandler.parseMultipart(
                exchange.getRequestHeaders().getFirst("Content-Type"), exchange.getRequestBody().readAllBytes());
        FileTranslateHandler.Part image = parts.get("image");
        FileTranslateHandler.Part language = parts.get("language");
        if (image == null || language == null) {
            TranslateServer.answer(exchange, 400, TranslateServer.error("image and language are required"));
            return;
        }
        BufferedImage picture = ImageIO.read(new ByteArrayInputStream(image.data));
        if (picture == null) {
            TranslateServer.answer(exchange, 400, TranslateServer.error("not a picture"));
            return;
        }
        String to = new String(language.data, StandardCharsets.UTF_8).trim();
        long id = NEXT_ID.getAndIncrement();
        QUEUE.put(id, WORKER.submit(() -> detect(picture, to)));
        JsonObject body = new JsonObject();
        body.addProperty("queue_id", id);
        TranslateServer.answer(exchange, 200, body);
    }

    private static void queue(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        Future<JsonArray> work = null;
        if (query != null && query.startsWith("queue_id=")) {
            try {
                work = QUEUE.get(Long.parseLong(query.substring("queue_id=".length())));
            } catch (NumberFormatException ignored) {
                // answered as unknown below
            }
        }
        if (work == null) {
            TranslateServer.answer(exchange, 404, TranslateServer.error("unknown queue"));
            return;
        }
        JsonObject value = new JsonObject();
        JsonArray detections = new JsonArray();
        if (work.isDone()) {
            try {
                detections = work.get();
            } catch (Exception e) {
                TranslateServer.answer(exchange, 500, TranslateServer.error("detection failed: " + e.getCause()));
                return;
            }
        }
        value.add("detections", detections);
        JsonObject body = new JsonObject();
        body.add("value", value);
        TranslateServer.answer(exchange, 200, body);
    }

    /** One box around the pixels unlike the border, labelled by their mean colour; none if all match. */
    static JsonArray detect(BufferedImage picture, String to) {
        int w = picture.getWidth();
        int h = picture.getHeight();
        long[] border = new long[3];
        int count = 0;
        for (int x = 0; x < w; x++) {
            count += add(border, picture.getRGB(x, 0)) + add(border, picture.getRGB(x, h - 1));
        }
        for (int y = 0; y < h; y++) {
            count += add(border, picture.getRGB(0, y)) + add(border, picture.getRGB(w - 1, y));
        }
        int[] background = {(int) (border[0] / count), (int) (border[1] / count), (int) (border[2] / count)};
        int left = w, top = h, right = -1, bottom = -1;
        long[] sum = new long[3];
        int found = 0;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int rgb = picture.getRGB(x, y);
                if (distance(rgb, background) > THRESHOLD) {
                    found += add(sum, rgb);
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        JsonArray detections = new JsonArray();
        if (found == 0) {
            return detections;
        }
        int[] mean = {(int) (sum[0] / found), (int) (sum[1] / found), (int) (sum[2] / found)};
        String name = NAMES[0];
        int best = Integer.MAX_VALUE;
        for (int i = 0; i < COLOURS.length; i++) {
            int d = distance((COLOURS[i][0] << 16) | (COLOURS[i][1] << 8) | COLOURS[i][2], mean);
            if (d < best) {
                best = d;
                name = NAMES[i];
            }
        }
        JsonObject box = new JsonObject();
        box.addProperty("x_center", (left + right + 1) / 2.0 / w);
        box.addProperty("y_center", (top + bottom + 1) / 2.0 / h);
        box.addProperty("width", (right - left + 1) / (double) w);
        box.addProperty("height", (bottom - top + 1) / (double) h);
        JsonObject detection = new JsonObject();
        // The label is translated the way translate/text marks a translation.
        detection.addProperty("label", "[" + to + "] " + name);
        detection.add("bbox", box);
        detections.add(detection);
        return detections;
    }

    private static int add(long[] sum, int rgb) {
        sum[0] += (rgb >> 16) & 0xFF;
        sum[1] += (rgb >> 8) & 0xFF;
        sum[2] += rgb & 0xFF;
        return 1;
    }

    private static int distance(int rgb, int[] colour) {
        int r = ((rgb >> 16) & 0xFF) - colour[0];
        int g = ((rgb >> 8) & 0xFF) - colour[1];
        int b = (rgb & 0xFF) - colour[2];
        return r * r + g * g + b * b;
    }
}

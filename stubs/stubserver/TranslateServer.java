// Stand-in for the app's translate service (not available): a local HTTP server whose text translation marks the text with the target code, "[fr] good morning", or each "[n] " line after its marker; a text translated into its own language comes back as it is.
package stubserver;

import com.auth0.jwt.JWT;
import com.auth0.jwt.algorithms.Algorithm;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import network.ApiSettings;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Listens on 127.0.0.1 on a free port. POST translate/text takes the form fields text, from and to
 * and answers {"value": {"content": "[to] text"}}; where lines start with "[n] " markers (the OCR
 * lines), each line's text is marked after its marker, as a service keeps such markers:
 * "[0] [fr] HELLO". Where from equals to, the text comes back unchanged. A request with a Bearer token must be signed
 * with the key of the setting ApiSettings.JWT_KEY_PROPERTY, or it gets 401.
 */
public final class TranslateServer {
    private static final Pattern LINE_MARKER = Pattern.compile("(?m)^(\\[\\d+] )");
    private final HttpServer server;

    private TranslateServer(HttpServer server) {
        this.server = server;
    }

    /** Starts a server and points the base-URL setting (ApiSettings.BASE_URL_PROPERTY) at it. */
    public static TranslateServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/translate/text", TranslateServer::translateText);
        FileTranslateHandler.register(server);
        ImageDetectHandler.register(server);
        server.start();
        TranslateServer started = new TranslateServer(server);
        System.setProperty(ApiSettings.BASE_URL_PROPERTY, started.baseUrl());
        return started;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private static void translateText(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            answer(exchange, 405, error("POST only"));
            return;
        }
        if (!authorized(exchange.getRequestHeaders().getFirst("Authorization"))) {
            answer(exchange, 401, error("bad token"));
            return;
        }
        Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String text = form.get("text");
        String to = form.get("to");
        if (text == null || to == null || to.isEmpty()) {
            answer(exchange, 400, error("text and to are required"));
            return;
        }
        JsonObject value = new JsonObject();
        Matcher markers = LINE_MARKER.matcher(text);
        value.addProperty("content", to.equals(form.get("from")) ? text : markers.find()
                ? markers.replaceAll("$1" + Matcher.quoteReplacement("[" + to + "] "))
                : "[" + to + "] " + text);
        JsonObject body = new JsonObject();
        body.add("value", value);
        answer(exchange, 200, body);
    }

    private static boolean authorized(String header) {
        if (header == null) {
            return true;
        }
        String key = ApiSettings.jwtKey();
        if (key == null || !header.startsWith("Bearer ")) {
            return false;
        }
        try {
            JWT.require(Algorithm.HMAC256(key)).build().verify(header.substring(7));
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    static JsonObject error(String message) {
        JsonObject body = new JsonObject();
        body.addProperty("error", message);
        return body;
    }

    static void answer(HttpExchange exchange, int status, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

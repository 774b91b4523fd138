/*
 * Stand-in for the clean app's server, which can't be had here: it serves the app's three calls
 * on this machine's loopback address. GET /index and GET /user answer from index.json and
 * user.json beside this file; POST /feedback parses the JSON body, refuses one without content or
 * contact, and keeps the others (feedbacks()).
 * Run from the project's root: java stubs/backend/Backend.java [port]   (port 8080 by default)
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Backend {
    private static final Pattern STRING_FIELD = Pattern.compile("\"((?:[^\"\\\\]|\\\\.)*)\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"");

    private final HttpServer server;
    private final List<Map<String, String>> feedbacks = new CopyOnWriteArrayList<>();

    public Backend(int port, Path dataDir) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/index", exchange -> answer(exchange, 200, Files.readAllBytes(dataDir.resolve("index.json"))));
        server.createContext("/user", exchange -> answer(exchange, 200, Files.readAllBytes(dataDir.resolve("user.json"))));
        server.createContext("/feedback", this::feedback);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The feedback entries stored so far, each the fields of its JSON body. */
    public List<Map<String, String>> feedbacks() {
        return feedbacks;
    }

    public void stop() {
        server.stop(0);
    }

    private void feedback(HttpExchange exchange) throws IOException {
        Map<String, String> fields = parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
        if (!"POST".equals(exchange.getRequestMethod())) {
            answer(exchange, 405, "POST only".getBytes(StandardCharsets.UTF_8));
        } else if (fields.getOrDefault("content", "").trim().isEmpty() || fields.getOrDefault("contact", "").trim().isEmpty()) {
            answer(exchange, 400, "content and contact are required".getBytes(StandardCharsets.UTF_8));
        } else {
            feedbacks.add(fields);
            answer(exchange, 200, "ok".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The string fields of a flat JSON object. */
    static Map<String, String> parse(String json) {
        Map<String, String> fields = new HashMap<>();
        Matcher matcher = STRING_FIELD.matcher(json);
        while (matcher.find()) {
            fields.put(unescape(matcher.group(1)), unescape(matcher.group(2)));
        }
        return fields;
    }

    private static String unescape(String text) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c != '\\') {
                out.append(c);
                continue;
            }
            c = text.charAt(++i);
            switch (c) {
                case 'n': out.append('\n'); break;
                case 't': out.append('\t'); break;
                case 'r': out.append('\r'); break;
                case 'b': out.append('\b'); break;
                case 'f': out.append('\f'); break;
                case 'u': out.append((char) Integer.parseInt(text.substring(i + 1, i + 5), 16)); i += 4; break;
                default: out.append(c);
            }
        }
        return out.toString();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void answer(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        new Backend(port, Paths.get("stubs", "backend"));
        System.out.println("Backend stand-in listening on http://127.0.0.1:" + port + "/");
    }
}

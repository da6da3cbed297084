// Stand-in for the app's own servers (main API, legacy request classes, uploads), which can't be had here.
// It runs on this machine for the start and the tests; the app reaches it through the `app.server` setting.
// Each endpoint is keyed on the last path segment the app sends (encoded names stay as they are), and computes
// its answer from the request, the seed data and what the app posted before (kept in Db).
package standin;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class StandInServer {
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** One request: its endpoint name, its query and form parameters, and uploaded files. */
    public static final class Req {
        public final String name;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();

        Req(String name) {
            this.name = name;
        }

        public String p(String key) {
            String v = params.get(key);
            if (v == null) {
                for (Map.Entry<String, String> e : params.entrySet()) if (e.getKey().equalsIgnoreCase(key)) return e.getValue();
            }
            return v == null ? "" : v;
        }

        public int i(String key, int def) {
            try {
                return Integer.parseInt(p(key).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    static final Map<String, Handler> ROUTES = new ConcurrentHashMap<>();
    static final Gson GSON = new Gson();
    private static HttpServer server;
    private static String base;

    public static void route(String name, Handler h) {
        ROUTES.put(name, h);
    }

    /** Starts the server once per JVM and points the app at it (system property app.server). */
    public static synchronized String start() throws IOException {
        if (base != null) return base;
        Endpoints.registerAll();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", StandInServer::serve);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("app.server", base);
        return base;
    }

    private static void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        Req req = new Req(name);
        parseQuery(ex.getRequestURI().getRawQuery(), req.params);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) parseMultipart(body, type, req);
        else if (body.length > 0 && (type == null || type.contains("form-urlencoded"))) parseQuery(new String(body, StandardCharsets.UTF_8), req.params);
        else if (body.length > 0) req.params.put("body", new String(body, StandardCharsets.UTF_8));
        Handler h = ROUTES.get(name);
        int status = 200;
        String out = null;
        byte[] bytes = null;
        try {
            if (h == null) {
                status = 404;
                out = "{\"S\":\"0\",\"M\":\"no such endpoint: " + name + "\"}";
                System.err.println("stand-in server: no endpoint " + name + " " + req.params);
            } else {
                Object r = h.handle(req);
                if (r instanceof byte[]) bytes = (byte[]) r;
                else out = r instanceof String ? (String) r : GSON.toJson(r);
            }
        } catch (Exception e) {
            status = 500;
            out = "{\"S\":\"0\",\"M\":\"" + e + "\"}";
            e.printStackTrace();
        }
        ex.getResponseHeaders().set("Content-Type", bytes != null ? "image/jpeg" : "application/json; charset=utf-8");
        if (bytes == null) bytes = out.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        in.transferTo(bo);
        return bo.toByteArray();
    }

    private static void parseQuery(String q, Map<String, String> into) {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            int eq = kv.indexOf('=');
            String k = eq < 0 ? kv : kv.substring(0, eq);
            String v = eq < 0 ? "" : kv.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(byte[] body, String type, Req req) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) continue;
            String head = part.substring(0, headEnd);
            String content = part.substring(headEnd + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!m.find()) continue;
            if (head.contains("filename=")) req.files.put(m.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
            else req.params.put(m.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }
}

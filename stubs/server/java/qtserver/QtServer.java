// Backend stand-in: the app's REST server (common/*, user/*, pay/*, the update check) on 127.0.0.1, state in memory.
package qtserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Routes each request by its path ("common/getNewsApi", "user/login", ...) to a handler, which computes the answer
 * from the request and the {@link Store}. Answers are {@code BaseJson} ({code,msg,data,success}) or, for the paged
 * lists, {@code HttpTwoResult} ({code,msg,total,data}); the image captcha is a PNG, the value-added services a web page.
 */
public class QtServer {

    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    static final String OK = "200";

    /** A handler's view of one request. */
    public static class Req {
        final Map<String, String> query = new HashMap<>();
        final com.sun.net.httpserver.Headers headers;
        JsonObject body = new JsonObject();
        byte[] file;
        String fileName;
        Store.User user;

        Req(HttpExchange ex) {
            headers = ex.getRequestHeaders();
        }

        /** A @Query argument, or a field of the JSON body. */
        String p(String name) {
            String v = query.get(name);
            if (v == null && body.has(name) && !body.get(name).isJsonNull()) v = body.get(name).getAsString();
            return v == null ? "" : v.trim();
        }

        int i(String name, int def) {
            try {
                return Integer.parseInt(p(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    /** One endpoint. Returns a reply object (see {@link #ok}/{@link #fail}), or {@link Bytes}. */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** An answer that is no JSON: a PNG or a web page. */
    static class Bytes {
        final String type;
        final byte[] bytes;

        Bytes(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** An answer sent as it is, without the envelope. */
    static class Raw {
        final Object json;

        Raw(Object json) {
            this.json = json;
        }
    }

    final Store store;
    private final Map<String, Handler> open = new HashMap<>();
    private final Map<String, Handler> authed = new HashMap<>();
    private HttpServer http;

    public QtServer(Store store) {
        this.store = store;
        new UserApi(this).register();
        new CommonApi(this).register();
        new PayApi(this).register();
        new ShareApi(this).register();
    }

    /** An endpoint anybody may call. */
    void open(String path, Handler h) {
        open.put(path, h);
    }

    /** An endpoint that needs the login token (the user it names is the token's user). */
    void authed(String path, Handler h) {
        authed.put(path, h);
    }

    /** Starts on 127.0.0.1:port (0 picks a free port); returns the port. */
    public int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        store.baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        return http.getAddress().getPort();
    }

    public void stop() {
        if (http != null) http.stop(0);
    }

    static Map<String, Object> ok(Object data) {
        return reply(OK, "成功", data);
    }

    static Map<String, Object> fail(String code, String msg) {
        return reply(code, msg, null);
    }

    static Map<String, Object> reply(String code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("success", OK.equals(code));
        m.put("data", data);
        return m;
    }

    /** The paged envelope over the slice [start, end) of a list (end ≤ start means end is a row count). */
    static Map<String, Object> page(List<?> all, String start, String end) {
        int a = Math.max(0, parse(start, 0));
        int b = parse(end, 10);
        if (b <= a) b = a + Math.max(b, 1);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", OK);
        m.put("msg", "成功");
        m.put("total", all.size());
        m.put("data", all.subList(Math.min(a, all.size()), Math.min(b, all.size())));
        return m;
    }

    static int parse(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return def;
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
            if (path.startsWith("files/")) {
                byte[] f = store.upload(path.substring(6));
                send(ex, f == null ? 404 : 200, "image/png", f == null ? new byte[0] : f);
                return;
            }
            Handler h = open.get(path);
            Handler a = authed.get(path);
            if (h == null && a == null) {
                send(ex, 404, "application/json", GSON.toJson(fail("404", "没有这个接口: " + path)).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req r = read(ex);
            Object out;
            // one request at a time changes the state
            synchronized (store) {
                r.user = store.byToken(r.headers);
                if (a != null) {
                    out = r.user == null ? fail("401", "登录已失效,请重新登录") : a.handle(r);
                } else {
                    out = h.handle(r);
                }
            }
            if (out instanceof Bytes) {
                send(ex, 200, ((Bytes) out).type, ((Bytes) out).bytes);
            } else {
                Object json = out instanceof Raw ? ((Raw) out).json : out;
                send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json", GSON.toJson(fail("500", "服务器错误: " + e)).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private Req read(HttpExchange ex) throws IOException {
        Req r = new Req(ex);
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) {
            for (String kv : q.split("&")) {
                int eq = kv.indexOf('=');
                if (eq > 0) r.query.put(dec(kv.substring(0, eq)), dec(kv.substring(eq + 1)));
            }
        }
        byte[] raw = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            multipart(r, raw, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        } else if (raw.length > 0) {
            String s = new String(raw, StandardCharsets.UTF_8).trim();
            if (s.startsWith("{")) {
                JsonElement e = JsonParser.parseString(s);
                if (e.isJsonObject()) r.body = e.getAsJsonObject();
            } else {
                for (String kv : s.split("&")) {
                    int eq = kv.indexOf('=');
                    if (eq > 0) r.query.put(dec(kv.substring(0, eq)), dec(kv.substring(eq + 1)));
                }
            }
        }
        return r;
    }

    /** Takes the first file part (and any plain fields) of a multipart body. */
    private static void multipart(Req r, byte[] raw, String boundary) {
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            String content = part.substring(head + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (file.find()) {
                if (r.file == null) {
                    r.fileName = Path.of(file.group(1)).getFileName().toString();
                    r.file = content.getBytes(StandardCharsets.ISO_8859_1);
                }
            } else if (name.find()) {
                r.query.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String dec(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }
}

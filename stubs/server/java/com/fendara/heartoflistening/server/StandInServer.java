// Stand-in for the app's backend (the server behind HttpService, which can't be had): a small
// working replacement on the JDK's HTTP server, with an in-memory store seeded from
// standin-seed.json. Test scope only.
package com.fendara.heartoflistening.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Answers the app's POSTs at http://localhost:8089/&lt;path&gt; with the envelope BaseHttpResult
 * {status, message, data}, and serves the COS stand-in's uploads at /cos/&lt;bucket&gt;/&lt;path&gt;
 * (PUT stores the bytes, GET serves them back; the seed's pictures, seed/*.png, fall back to
 * placeholders). Handlers are registered by path with
 * {@link #on(String, Handler)}; see the *Api classes.
 */
public final class StandInServer {
    public static final int PORT = 8089;
    public static final String BASE_URL = "http://localhost:" + PORT + "/";

    /** One endpoint: reads the call and answers the envelope's data, or throws ApiError. */
    public interface Handler {
        Object handle(Call call) throws ApiError;
    }

    private static final Gson GSON = new Gson();
    private static StandInServer running;

    private final Store store = new Store();
    private final Map<String, Handler> handlers = new HashMap<>();
    private HttpServer http;

    private StandInServer() {
        AccountApi.register(this);
        HomeApi.register(this);
        LiveApi.register(this);
        ReadApi.register(this);
        LingApi.register(this);
        AppointApi.register(this);
        ReplayApi.register(this);
        MineApi.register(this);
        WalletApi.register(this);
        SupportApi.register(this);
        MessageApi.register(this);
        TestApi.register(this);
        OldHomeApi.register(this);
        VideoApi.register(this);
        ReleaseApi.register(this);
        OldReadApi.register(this);
    }

    /**
     * Starts the server (seeded) and returns it; later calls return the running one. Robolectric
     * loads this class once per sandbox, so the JVM's system properties hold the instance that has
     * the port, and a server of another sandbox is stopped before this one takes the port over.
     */
    public static synchronized StandInServer start() {
        if (running == null) {
            Object other = System.getProperties().get(StandInServer.class.getName());
            if (other != null) {
                try {
                    other.getClass().getMethod("stop").invoke(other);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
            StandInServer server = new StandInServer();
            server.store.load();
            server.listen();
            running = server;
            System.getProperties().put(StandInServer.class.getName(), server);
        }
        return running;
    }

    /** Reloads the seed: users, content, relations, tokens, SMS codes and uploads start over. */
    public void reset() {
        store.load();
    }

    public Store store() {
        return store;
    }

    /** Registers (or replaces) the handler of a path such as "customer/login". */
    public void on(String path, Handler handler) {
        handlers.put(path, handler);
    }

    /** Stops listening; the next start() makes a fresh server. */
    public void stop() {
        synchronized (StandInServer.class) {
            http.stop(0);
            if (running == this) {
                running = null;
            }
            System.getProperties().remove(StandInServer.class.getName(), this);
        }
    }

    private void listen() {
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        } catch (IOException e) {
            throw new IllegalStateException("port " + PORT + " is taken", e);
        }
        http.createContext("/", this::serve);
        // The dispatcher thread inherits daemon-ness from the thread that starts it, so the server
        // never keeps a JVM alive on its own.
        Thread starter = new Thread(http::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] in = ex.getRequestBody().readAllBytes();
            if (path.startsWith("/cos/")) {
                cos(ex, path.substring("/cos/".length()), in);
                return;
            }
            String name = path.substring(1);
            Handler handler = handlers.get(name);
            JsonObject body = body(ex, in);
            JsonObject reply;
            if (handler == null) {
                System.out.println("[stand-in] no endpoint " + name);
                reply = envelope(ApiError.NOT_FOUND, "stand-in server has no endpoint " + name, null);
            } else if (body == null) {
                reply = envelope(ApiError.BAD_REQUEST, "请求体不是 JSON 对象", null);
            } else {
                Call call = new Call(store, body, query(ex.getRequestURI().getRawQuery()),
                        ex.getRequestHeaders().getFirst("token"));
                try {
                    Object data;
                    synchronized (store) {
                        data = handler.handle(call);
                    }
                    reply = envelope(200, "success", data);
                } catch (ApiError e) {
                    reply = envelope(e.status, e.getMessage(), null);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    reply = envelope(500, "服务器错误: " + e, null);
                }
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static JsonObject envelope(int status, String message, Object data) {
        return Json.obj("status", status, "message", message, "data", data);
    }

    /** PUT stores the bytes under bucket/path, GET serves them back. */
    private void cos(HttpExchange ex, String key, byte[] in) throws IOException {
        if ("PUT".equals(ex.getRequestMethod())) {
            store.putFile(key, in);
            ex.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(in)) + "\"");
            send(ex, 200, null, new byte[0]);
            return;
        }
        byte[] bytes = store.file(key);
        if (bytes == null && key.startsWith("seed/") && key.endsWith(".png")) {
            bytes = seedPicture(key.substring("seed/".length()).replaceAll("\\d.*", ""));
        }
        if (bytes == null) {
            send(ex, 404, null, new byte[0]);
        } else {
            String type = java.net.URLConnection.guessContentTypeFromName(key);
            send(ex, 200, type == null ? "application/octet-stream" : type, bytes);
        }
    }

    /** The seed's pictures that no upload replaced: one placeholder per kind, told by the name's letters. */
    private static byte[] seedPicture(String letters) throws IOException {
        String kind = letters.equals("u") ? "avatar" : letters.equals("b") || letters.equals("ad") ? "banner"
                : letters.equals("l") ? "label" : "cover";
        try (java.io.InputStream in = StandInServer.class.getResourceAsStream("/seed-pictures/" + kind + ".png")) {
            return in.readAllBytes();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        if (type != null) {
            ex.getResponseHeaders().set("Content-Type", type);
        }
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    /** A JSON object body, or form fields (checkVersion.do), as one object; null when the JSON is broken. */
    private static JsonObject body(HttpExchange ex, byte[] in) {
        String text = new String(in, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            try {
                return JsonParser.parseString(text).getAsJsonObject();
            } catch (JsonParseException e) {
                return null;
            }
        }
        JsonObject o = new JsonObject();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.contains("x-www-form-urlencoded")) {
            query(text).forEach(o::addProperty);
        }
        return o;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }
        return map;
    }
}

// Stand-in for the shop's backend server, which can't be had (details below).
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the shop's backend server, which can't be had: a small HTTP server on 127.0.0.1
 * that answers every call of the app's Retrofit interfaces (AuthApi, CommonApi, MallApi, CartApi,
 * MineApi, OrderApi). Requests are form-encoded POSTs; every reply is HTTP 200 with
 * {"status", "message", "data"}, where only status 200000 is success and 400009 / 400012 mean
 * not logged in / session expired. The work is done on state kept in memory (ShopState), seeded
 * from shop-data.json with a user 13800138000 / 123456. The payment providers are not rebuilt, so
 * nothing ever marks an order paid: orders in the later statuses come from the seed data.
 */
public class ShopServer {
    static final int OK = 200000;
    static final int NOT_LOGGED_IN = 400009;
    static final int SESSION_EXPIRED = 400012;
    static final int FAILED = 400001;
    static final int PAGE_SIZE = 10;

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService executor;
    private final Map<String, Endpoint> routes = new HashMap<>();
    private ShopState state;

    /** Starts the server on the port in args[0] (0 or none picks a free one) and prints its base URL. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        ShopServer server = start(port);
        System.out.println(server.baseUrl());
    }

    /** Starts a server with the seed state on 127.0.0.1:port; port 0 picks a free one. */
    public static ShopServer start(int port) throws IOException {
        return new ShopServer(port);
    }

    private ShopServer(int port) throws IOException {
        state = ShopState.load();
        MallEndpoints.register(routes);
        AccountEndpoints.register(routes);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "shop-server");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
    }

    /** "http://127.0.0.1:port/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Drops every change and session: back to the seed state. */
    public synchronized void reset() {
        state = ShopState.load();
    }

    public synchronized ShopState state() {
        return state;
    }

    /** Logs a user in without the app, as Login/login would; returns the session id, or null for an unknown phone. */
    public synchronized String openSession(String phone) {
        ShopState.User user = state.userByPhone(phone);
        return user == null ? null : newSession(state, user);
    }

    /** The caller's user: 400009 without a session id, 400012 for an unknown or logged-out one. */
    static ShopState.User user(ShopState state, Request request) {
        String id = request.session();
        if (id == null) {
            throw new Fail(NOT_LOGGED_IN, "您还未登录，请先登录");
        }
        ShopState.Session session = state.sessions.get(id);
        if (session == null) {
            throw new Fail(SESSION_EXPIRED, "登录信息已过期，请重新登录");
        }
        return state.user(session.user_id);
    }

    /** The caller's user, or null for a caller without a valid session. */
    static ShopState.User userOrNull(ShopState state, Request request) {
        String id = request.session();
        ShopState.Session session = id == null ? null : state.sessions.get(id);
        return session == null ? null : state.user(session.user_id);
    }

    static String newSession(ShopState state, ShopState.User user) {
        ShopState.Session session = new ShopState.Session();
        session.id = UUID.randomUUID().toString().replace("-", "");
        session.user_id = user.id;
        state.sessions.put(session.id, session);
        return session.id;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            Endpoint endpoint = routes.get(path);
            Map<String, Object> reply;
            int code = 200;
            if (endpoint == null) {
                code = 404;
                reply = envelope(FAILED, "没有这个接口: " + path, obj());
            } else {
                Request request = new Request(exchange);
                synchronized (this) {
                    try {
                        reply = envelope(OK, "成功", endpoint.handle(state, request));
                    } catch (Fail fail) {
                        reply = envelope(fail.status, fail.getMessage(), obj());
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                        code = 500;
                        reply = envelope(FAILED, "服务器错误", obj());
                    }
                }
            }
            byte[] body = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(code, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } finally {
            exchange.close();
        }
    }

    private static Map<String, Object> envelope(int status, String message, Object data) {
        return obj("status", status, "message", message, "data", data);
    }

    static String toJson(Object value) {
        return GSON.toJson(value);
    }

    static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    /** A JSON object from key, value pairs, in that order. */
    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** Page (from 1) of PAGE_SIZE items; [] past the end. */
    static <T> List<T> page(List<T> all, int page) {
        int from = (page - 1) * PAGE_SIZE;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    static double money(double value) {
        return Math.round(value * 100) / 100.0;
    }

    /**
     * Whole seconds since 1970, as the app's timestamp strings. Read from Instant: under
     * Robolectric a direct System.currentTimeMillis() call gives the test's fake clock.
     */
    static String now() {
        return String.valueOf(Instant.now().getEpochSecond());
    }

    interface Endpoint {
        Object handle(ShopState state, Request request);
    }

    /** A failed call: answered with this status and message (a non-200000 status). */
    static class Fail extends RuntimeException {
        final int status;

        Fail(String message) {
            this(FAILED, message);
        }

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /**
     * The form fields of a call; an absent field is null.
     */
    static class Request {
        final Map<String, String> fields = new HashMap<>();
        final String sessionHeader;

        Request(HttpExchange exchange) throws IOException {
            sessionHeader = exchange.getRequestHeaders().getFirst("session_id");
            parse(exchange.getRequestURI().getRawQuery());
            parse(readBody(exchange.getRequestBody()));
        }

        private static String readBody(InputStream in) throws IOException {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                bytes.write(buf, 0, n);
            }
            return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        }

        private void parse(String form) throws UnsupportedEncodingException {
            if (form == null || form.isEmpty()) {
                return;
            }
            for (String pair : form.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                fields.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }

        String str(String name) {
            return fields.get(name);
        }

        /** The field, or "" when absent. */
        String text(String name) {
            String value = fields.get(name);
            return value == null ? "" : value.trim();
        }

        /** The field as a number; null when absent or empty. */
        Integer integer(String name) {
            String value = text(name);
            if (value.isEmpty()) {
                return null;
            }
            try {
                return Integer.valueOf(value);
            } catch (NumberFormatException e) {
                throw new Fail("参数错误: " + name);
            }
        }

        int integer(String name, int absent) {
            Integer value = integer(name);
            return value == null ? absent : value;
        }

        double decimal(String name) {
            String value = text(name);
            if (value.isEmpty()) {
                return 0;
            }
            try {
                return Double.parseDouble(value);
            } catch (NumberFormatException e) {
                throw new Fail("参数错误: " + name);
            }
        }

        /** The page asked for, from "page" or "Page"; 1 when absent. */
        int page() {
            Integer page = integer("page");
            if (page == null) {
                page = integer("Page");
            }
            return page == null || page < 1 ? 1 : page;
        }

        /** The ids in a field like "12,15". */
        List<Integer> ids(String name) {
            List<Integer> ids = new ArrayList<>();
            for (String id : text(name).split(",")) {
                if (!id.trim().isEmpty()) {
                    try {
                        ids.add(Integer.valueOf(id.trim()));
                    } catch (NumberFormatException e) {
                        throw new Fail("参数错误: " + name);
                    }
                }
            }
            return ids;
        }

        /** The session_id field when present, otherwise the session_id header; null for neither. */
        String session() {
            String id = text("session_id");
            if (id.isEmpty() && sessionHeader != null) {
                id = sessionHeader.trim();
            }
            return id.isEmpty() ? null : id;
        }
    }
}

// Stand-in for the app's backend (the server behind HttpService): one request as a handler sees it.
package com.fendara.heartoflistening.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * The request's JSON body (or form fields) and query parameters, the token header and the store.
 * Values are read by name from the body first, then from the query.
 */
public final class Call {
    public final Store store;
    private final JsonObject body;
    private final Map<String, String> query;
    private final String token;

    Call(Store store, JsonObject body, Map<String, String> query, String token) {
        this.store = store;
        this.body = body;
        this.query = query;
        this.token = token;
    }

    /** The value sent under key, or null when it is absent or empty. */
    public String str(String key) {
        String v = Json.str(body, key);
        if (v == null) {
            v = query.get(key);
        }
        return v == null || v.isEmpty() || v.equals("null") ? null : v;
    }

    /** The value sent under key; a missing one answers 400. */
    public String need(String key) throws ApiError {
        String v = str(key);
        if (v == null) {
            throw new ApiError(ApiError.BAD_REQUEST, "缺少参数 " + key);
        }
        return v;
    }

    /** The number sent under key, or def when it is absent or not a number. */
    public long num(String key, long def) {
        String v = str(key);
        try {
            return v == null ? def : (long) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The number sent under key; a missing or malformed one answers 400. */
    public long id(String key) throws ApiError {
        long v = num(key, Long.MIN_VALUE);
        if (v == Long.MIN_VALUE) {
            throw new ApiError(ApiError.BAD_REQUEST, "缺少参数 " + key);
        }
        return v;
    }

    /** True when the request does not send param, or sends the value the row holds under field. */
    public boolean matches(JsonObject row, String param, String field) {
        String want = str(param);
        String have = Json.str(row, field);
        if (want == null) {
            return true;
        }
        if (have == null) {
            return false;
        }
        try {
            return Double.parseDouble(want) == Double.parseDouble(have);
        } catch (NumberFormatException e) {
            return want.equals(have);
        }
    }

    /** True when the request sends no param, or one of the row's fields contains its text. */
    public boolean contains(JsonObject row, String param, String... fields) {
        String want = str(param);
        if (want == null) {
            return true;
        }
        for (String f : fields) {
            String have = Json.str(row, f);
            if (have != null && have.contains(want)) {
                return true;
            }
        }
        return false;
    }

    /** The signed-in user, or null when no token was sent; an unknown token answers 503. */
    public JsonObject viewer() throws ApiError {
        if (token == null || token.isEmpty()) {
            return null;
        }
        JsonObject u = store.userByToken(token);
        if (u == null) {
            throw new ApiError(ApiError.SESSION, "登录已过期，请重新登录");
        }
        return u;
    }

    /** The viewer's id, 0 when logged out. */
    public long viewerId() throws ApiError {
        JsonObject u = viewer();
        return u == null ? 0 : Json.num(u, "id");
    }

    /** The signed-in user; without one the answer is 503 (the app then opens Login). */
    public JsonObject user() throws ApiError {
        JsonObject u = viewer();
        if (u == null) {
            throw new ApiError(ApiError.SESSION, "请先登录");
        }
        return u;
    }

    /** Answers 13000 unless the user is a VIP. */
    public void needVip(JsonObject user) throws ApiError {
        if (!store.isVip(user)) {
            throw new ApiError(ApiError.NEED_VIP, "开通会员后可用");
        }
    }

    /** Page number: "page" or "pageNum", from 1. */
    public int pageNo() {
        return (int) Math.max(1, num("page", num("pageNum", 1)));
    }

    /** Page size: "size" or "rows". */
    public int pageSize(int def) {
        return (int) Math.max(1, num("size", num("rows", def)));
    }

    /** The requested page of rows ({page,size} or {pageNum,rows}, 10 a page by default). */
    public <T> List<T> slice(List<T> rows) {
        int size = pageSize(10);
        int from = Math.min(rows.size(), (pageNo() - 1) * size);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    /** The requested page as {records, total, pages}, each record turned into its bean shape. */
    public JsonObject page(List<JsonObject> rows, Function<JsonObject, JsonObject> shape) {
        int size = pageSize(10);
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject r : slice(rows)) {
            records.add(shape.apply(r));
        }
        return Json.obj("records", records, "total", rows.size(), "pages", (rows.size() + size - 1) / size);
    }
}

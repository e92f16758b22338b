// Stand-in for the app's backend (the server behind HttpService): the in-memory store, seeded from
// standin-seed.json on the class path (stubs/server/resources).
package com.fendara.heartoflistening.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Tables of JSON rows (users, labels, banners, articles, tests, lives, notices, replays, videos,
 * posts, echoes, comments, messages, vipPlans, rechargeAmounts, faqs, agreements, activeLogs and
 * any table a handler inserts into), relations between a user and an item ("follow 1003 1002"),
 * login tokens, issued SMS codes and uploaded files. Every method is synchronized; the server runs
 * each handler while holding this store's lock.
 */
public final class Store {
    public static final String SEED = "standin-seed.json";
    public static final String TIME = "yyyy-MM-dd HH:mm:ss";

    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, Integer> relations = new LinkedHashMap<>();
    private final Map<String, String> since = new HashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private JsonObject settings = new JsonObject();

    /** Drops everything and reads the seed again. */
    public synchronized void load() {
        tables.clear();
        relations.clear();
        since.clear();
        tokens.clear();
        codes.clear();
        files.clear();
        JsonObject seed;
        try (InputStream in = Store.class.getClassLoader().getResourceAsStream(SEED)) {
            if (in == null) {
                throw new IllegalStateException(SEED + " is not on the class path");
            }
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        settings = seed.getAsJsonObject("settings");
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getValue().isJsonArray() && !e.getKey().equals("relations")) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement row : e.getValue().getAsJsonArray()) {
                    rows.add(row.getAsJsonObject());
                }
                tables.put(e.getKey(), rows);
            }
        }
        for (JsonElement r : seed.getAsJsonArray("relations")) {
            String[] p = r.getAsString().split(" ");
            relate(p[0], Long.parseLong(p[1]), Long.parseLong(p[2]), Integer.parseInt(p[3]));
        }
    }

    // ---- tables

    /** The live rows of a table (an empty table is made on first use). */
    public synchronized List<JsonObject> rows(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    /** The row with this id, or null. */
    public synchronized JsonObject row(String table, long id) {
        for (JsonObject r : rows(table)) {
            if (Json.num(r, "id") == id) {
                return r;
            }
        }
        return null;
    }

    /** Adds a row, giving it the next id and, when it has none, the current time as createTime. */
    public synchronized JsonObject insert(String table, JsonObject row) {
        long max = 0;
        for (JsonObject r : rows(table)) {
            max = Math.max(max, Json.num(r, "id"));
        }
        row.addProperty("id", max + 1);
        if (!row.has("createTime")) {
            row.addProperty("createTime", now());
        }
        rows(table).add(row);
        return row;
    }

    /** A named object of the seed's "settings" (version, upload). */
    public synchronized JsonObject setting(String name) {
        return settings.getAsJsonObject(name);
    }

    public synchronized List<JsonObject> comments() {
        return rows("comments");
    }

    // ---- users and sessions

    public synchronized JsonObject user(long id) {
        return row("users", id);
    }

    public synchronized JsonObject userByPhone(String phone) {
        for (JsonObject u : rows("users")) {
            if (phone != null && phone.equals(Json.str(u, "phone"))) {
                return u;
            }
        }
        return null;
    }

    /** Issues a new login token for the user. */
    public synchronized String login(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, Json.num(user, "id"));
        return token;
    }

    /** The user a token was issued to, or null for an unknown token. */
    public synchronized JsonObject userByToken(String token) {
        Long id = token == null ? null : tokens.get(token);
        return id == null ? null : user(id);
    }

    /** VIP: a member level above 0 whose member time has not passed. */
    public synchronized boolean isVip(JsonObject user) {
        String until = Json.str(user, "memberTime");
        return user != null && Json.num(user, "memberLevel") > 0 && until != null && until.compareTo(now()) > 0;
    }

    /**
     * Takes amount from the user's wallet, or answers 12000 when the balance is short; the wallet
     * keeps a spending record of it (WalletApi), its id as the order id.
     */
    public synchronized void pay(JsonObject user, long amount) throws ApiError {
        long balance = Json.num(user, "balance");
        if (balance < amount) {
            throw new ApiError(ApiError.NO_MONEY, "余额不足");
        }
        user.addProperty("balance", balance - amount);
        JsonObject row = insert("wallet", Json.obj("uid", user.get("id"), "type", 0, "price", amount, "balance", balance - amount,
                "describe", "聆听币消费"));
        row.addProperty("orderId", String.valueOf(Json.num(row, "id")));
    }

    // ---- relations: kind + user id + item id -> value

    private static String key(String kind, long uid, long id) {
        return kind + " " + uid + " " + id;
    }

    /** The value of the relation, or null when there is none. */
    public synchronized Integer relation(String kind, long uid, long id) {
        return relations.get(key(kind, uid, id));
    }

    public synchronized boolean has(String kind, long uid, long id) {
        return relations.containsKey(key(kind, uid, id));
    }

    public synchronized void relate(String kind, long uid, long id, int value) {
        relations.put(key(kind, uid, id), value);
        since.putIfAbsent(key(kind, uid, id), now());
    }

    public synchronized void unrelate(String kind, long uid, long id) {
        relations.remove(key(kind, uid, id));
        since.remove(key(kind, uid, id));
    }

    /** When the relation was made (yyyy-MM-dd HH:mm:ss), or null when there is none. */
    public synchronized String since(String kind, long uid, long id) {
        return since.get(key(kind, uid, id));
    }

    /** The ids of the items the user holds this relation to, the latest made first. */
    public synchronized List<Long> related(String kind, long uid) {
        List<Long> ids = new ArrayList<>();
        for (String k : relations.keySet()) {
            String[] p = k.split(" ");
            if (p[0].equals(kind) && Long.parseLong(p[1]) == uid) {
                ids.add(0, Long.parseLong(p[2]));
            }
        }
        return ids;
    }

    /** Adds the relation when absent, removes it when present; answers whether it is now present. */
    public synchronized boolean toggle(String kind, long uid, long id) {
        if (has(kind, uid, id)) {
            unrelate(kind, uid, id);
            return false;
        }
        relate(kind, uid, id, 1);
        return true;
    }

    /** How many users hold this relation to the item (e.g. the fans of a user for "follow"). */
    public synchronized int countTo(String kind, long id) {
        int n = 0;
        for (String k : relations.keySet()) {
            String[] p = k.split(" ");
            if (p[0].equals(kind) && Long.parseLong(p[2]) == id) {
                n++;
            }
        }
        return n;
    }

    /** How many items the user holds this relation to (e.g. whom a user follows for "follow"). */
    public synchronized int countFrom(String kind, long uid) {
        int n = 0;
        for (String k : relations.keySet()) {
            String[] p = k.split(" ");
            if (p[0].equals(kind) && Long.parseLong(p[1]) == uid) {
                n++;
            }
        }
        return n;
    }

    // ---- SMS codes (the gateway's stand-in prints them)

    /** Makes a random 6-digit code for purpose (register, find, bind) and phone, and prints it. */
    public synchronized String issueCode(String purpose, String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(purpose + " " + phone, code);
        System.out.println("SMS to " + phone + ": " + code);
        return code;
    }

    /** The last code issued for purpose and phone, or null. */
    public synchronized String smsCode(String purpose, String phone) {
        return codes.get(purpose + " " + phone);
    }

    /** True when code is the one issued; a matching code is used up. */
    public synchronized boolean useCode(String purpose, String phone, String code) {
        if (code == null || !code.equals(codes.get(purpose + " " + phone))) {
            return false;
        }
        codes.remove(purpose + " " + phone);
        return true;
    }

    // ---- uploaded files, by "bucket/path"

    public synchronized void putFile(String path, byte[] bytes) {
        files.put(path, bytes);
    }

    public synchronized byte[] file(String path) {
        return files.get(path);
    }

    public static String now() {
        return new SimpleDateFormat(TIME).format(new Date());
    }
}

// Stand-in for the app's backend (the server behind HttpService): follows and fans, another user's
// page, the message center, private chat and reports, and the IM relay (a WebSocket server on the
// port after the HTTP one, org.java-websocket) that stores and delivers private messages.
package com.fendara.heartoflistening.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.stream.Collectors;

final class MessageApi {

    /** The IM relay: ws://localhost:IM_PORT/listen/im/&lt;own user id&gt;. */
    static final int IM_PORT = StandInServer.PORT + 1;
    static final String IM_PATH = "/listen/im/";

    private static Relay relay;

    private MessageApi() {
    }

    static void register(StandInServer server) {
        startRelay(server.store());
        // {toUid, type=0} -> Boolean: follows the user, or unfollows when already following; a new
        // follow leaves the followed user an interaction message
        server.on("relation/subscription/add", c -> {
            long uid = Json.num(c.user(), "id");
            long to = c.id("toUid");
            if (c.store.user(to) == null || to == uid) {
                throw new ApiError(ApiError.BAD_REQUEST, "不能关注该用户");
            }
            boolean following = c.store.toggle("follow", uid, to);
            if (following) {
                c.store.insert("chats", Json.obj("kind", 1, "fromUid", uid, "toUid", to, "title", "新增关注",
                        "content", "关注了你", "readState", 1));
            }
            return following;
        });
        // FansRequest {type, realName, pageNum, rows} -> FansResponse: whom the user follows / who
        // follows the user, by name
        server.on("relation/subscription/list", c -> people(c, true));
        server.on("relation/fans/list", c -> people(c, false));
        // q:userid -> UserInfoBean
        server.on("user/infoSimple", c -> {
            JsonObject u = c.store.user(c.id("userid"));
            if (u == null) {
                throw new ApiError(ApiError.NOT_FOUND, "用户不存在");
            }
            return Shapes.userInfo(c.store, c.viewerId(), u);
        });
        // {pageNum, rows[, userId][, type]} -> QingSuBean / LingTingHotBean: posts, newest first
        server.on("comarticle/list", c -> {
            long viewer = c.viewerId();
            List<JsonObject> rows = c.store.rows("posts").stream()
                    .filter(p -> Json.num(p, "state") == 1 && c.matches(p, "userId", "userId") && c.matches(p, "type", "type"))
                    .sorted(HomeApi.NEWEST).collect(Collectors.toList());
            return c.page(rows, p -> {
                JsonObject o = Shapes.hotPost(c.store, viewer, p);
                o.addProperty("isRes", Json.num(Shapes.author(c.store, p, "userId"), "role") == 2);
                return o;
            });
        });
        // {cuid, page, size} -> AllCommentBean: the user's comments, newest first
        server.on("listen/comment/getCompanyByUser", c -> {
            long cuid = c.num("cuid", c.viewerId());
            List<JsonObject> rows = c.store.comments().stream().filter(m -> Json.num(m, "uid") == cuid)
                    .sorted(HomeApi.NEWEST).collect(Collectors.toList());
            return c.page(rows, m -> comment(c.store, m));
        });
        // -> List<AllMsgNewBean>: one row per conversation (type 0), interactions (1), system (2)
        server.on("listen/message/getMsgList", c -> msgList(c.store, Json.num(c.user(), "id")));
        // marks every message of the user read
        server.on("listen/message/readAll", c -> {
            long uid = Json.num(c.user(), "id");
            for (JsonObject m : c.store.rows("messages")) {
                if (HomeApi.forUser(m, uid)) {
                    c.store.relate("read", uid, Json.num(m, "id"), 1);
                }
            }
            for (JsonObject m : c.store.rows("chats")) {
                if (Json.num(m, "toUid") == uid) {
                    m.addProperty("readState", 2);
                }
            }
            return null;
        });
        // q:mid: marks one private or interaction message to the user read
        server.on("listen/message/readOne", c -> {
            long uid = Json.num(c.user(), "id");
            JsonObject m = c.store.row("chats", c.id("mid"));
            if (m == null || Json.num(m, "toUid") != uid) {
                throw new ApiError(ApiError.NOT_FOUND, "消息不存在");
            }
            m.addProperty("readState", 2);
            return null;
        });
        // {page, size, id} -> HudongAndPrivateMsgBean, newest first: id 0 = the interactions to the
        // user, else the conversation with user id (whose messages to the user become read)
        server.on("listen/message/getMsgInfoPages", c -> {
            long uid = Json.num(c.user(), "id");
            long other = c.num("id", 0);
            List<JsonObject> rows = c.store.rows("chats").stream()
                    .filter(m -> other == 0 ? Json.num(m, "kind") == 1 && Json.num(m, "toUid") == uid
                            : Json.num(m, "kind") == 0 && between(m, uid, other) && !c.store.has("hideMsg", uid, Json.num(m, "id")))
                    .sorted(HomeApi.NEWEST.thenComparing(HomeApi.most("id"))).collect(Collectors.toList());
            JsonObject page = c.page(rows, m -> record(c.store, uid, m));
            if (other != 0) {
                c.slice(rows).stream().filter(m -> Json.num(m, "toUid") == uid).forEach(m -> m.addProperty("readState", 2));
            }
            return page;
        });
        // q:userId: removes the conversation with that user from the user's list
        server.on("listen/message/deletePrivateMsgByuser", c -> {
            long uid = Json.num(c.user(), "id");
            long other = c.id("userId");
            for (JsonObject m : c.store.rows("chats")) {
                if (Json.num(m, "kind") == 0 && between(m, uid, other)) {
                    c.store.relate("hideMsg", uid, Json.num(m, "id"), 1);
                }
            }
            return null;
        });
        // q:content, userId: stores a report on a user
        server.on("user/report", c -> {
            long uid = Json.num(c.user(), "id");
            long reported = c.id("userId");
            if (c.store.user(reported) == null) {
                throw new ApiError(ApiError.NOT_FOUND, "用户不存在");
            }
            c.store.insert("reports", Json.obj("uid", uid, "userId", reported, "content", c.need("content")));
            return null;
        });
    }

    /** FansResponse: the users the viewer follows (follows) or who follow the viewer, by realName. */
    static JsonObject people(Call c, boolean follows) throws ApiError {
        long uid = Json.num(c.user(), "id");
        List<JsonObject> rows = c.store.rows("users").stream()
                .filter(u -> follows ? c.store.has("follow", uid, Json.num(u, "id")) : c.store.has("follow", Json.num(u, "id"), uid))
                .filter(u -> c.contains(u, "realName", "nickname")).collect(Collectors.toList());
        return Json.obj("records", c.slice(rows).stream().map(u -> Json.obj("id", u.get("id"), "realName", u.get("nickname"),
                "icon", u.get("icon"), "job", u.get("job"), "isSubscribed", c.store.has("follow", uid, Json.num(u, "id")),
                "isRes", Json.num(u, "role") == 2)).collect(Collectors.toList()));
    }

    /** AllCommentBean.RecordsBean: decompressionId is what the row opens (the post, for an echo). */
    static JsonObject comment(Store s, JsonObject m) {
        long type = Json.num(m, "type");
        JsonObject item = s.row(type == 1 ? "replays" : type == 2 ? "tests" : type == 3 ? "articles" : "echoes", Json.num(m, "mid"));
        if (type == 4 && item != null) {
            item = s.row("posts", Json.num(item, "resumeId"));
        }
        JsonObject u = Shapes.author(s, m, "uid");
        String title = Json.str(item, type == 1 ? "subject" : "title");
        String cover = Json.str(item, type == 1 ? "cover" : type == 2 ? "img" : "coverImg");
        return Json.obj("id", m.get("id"), "type", type, "decompressionId", Json.str(item, "id"), "createTime", m.get("createTime"),
                "content", m.get("content"), "decTiele", title, "decIcon", cover, "icon", u.get("icon"), "nickname", u.get("nickname"));
    }

    static boolean between(JsonObject m, long a, long b) {
        long from = Json.num(m, "fromUid");
        long to = Json.num(m, "toUid");
        return from == a && to == b || from == b && to == a;
    }

    /**
     * HudongAndPrivateMsgBean.RecordsBean as user uid sees it: type 1 an interaction or a message
     * the user sent, 2 a message the user received; toUid is the other user, icon and nickName the
     * sender's.
     */
    static JsonObject record(Store s, long uid, JsonObject m) {
        long from = Json.num(m, "fromUid");
        long other = from == uid ? Json.num(m, "toUid") : from;
        JsonObject sender = s.user(from);
        int type = Json.num(m, "kind") == 1 || from == uid ? 1 : 2;
        return Json.obj("id", m.get("id"), "type", type, "fromid", String.valueOf(from), "toUid", String.valueOf(other),
                "nickName", Json.str(sender, "nickname"), "icon", Json.str(sender, "icon"), "title", m.get("title"),
                "content", m.get("content"), "jumpId", String.valueOf(from), "readState", m.get("readState"),
                "isAppoint", Json.num(s.user(other), "role") == 2, "createTime", m.get("createTime"));
    }

    static List<JsonObject> msgList(Store s, long uid) {
        List<JsonObject> out = new ArrayList<>();
        Map<Long, List<JsonObject>> chats = s.rows("chats").stream()
                .filter(m -> Json.num(m, "kind") == 0 && (Json.num(m, "fromUid") == uid || Json.num(m, "toUid") == uid)
                        && !s.has("hideMsg", uid, Json.num(m, "id")))
                .collect(Collectors.groupingBy(m -> Json.num(m, "fromUid") == uid ? Json.num(m, "toUid") : Json.num(m, "fromUid")));
        chats.forEach((other, rows) -> {
            JsonObject last = rows.get(rows.size() - 1);
            JsonObject u = s.user(other);
            out.add(Json.obj("uid", other, "type", 0, "title", Json.str(u, "nickname"), "icon", Json.str(u, "icon"),
                    "content", last.get("content"), "createTime", last.get("createTime"), "noReadNum", unread(rows, uid)));
        });
        out.sort(HomeApi.NEWEST);
        List<JsonObject> hudong = s.rows("chats").stream().filter(m -> Json.num(m, "kind") == 1 && Json.num(m, "toUid") == uid)
                .sorted(HomeApi.NEWEST).collect(Collectors.toList());
        if (!hudong.isEmpty()) {
            JsonObject last = hudong.get(0);
            out.add(Json.obj("uid", 0, "type", 1, "title", "互动消息",
                    "content", Json.str(s.user(Json.num(last, "fromUid")), "nickname") + Json.str(last, "content"),
                    "createTime", last.get("createTime"), "noReadNum", unread(hudong, uid)));
        }
        List<JsonObject> system = s.rows("messages").stream().filter(m -> Json.num(m, "messageType") == 1 && HomeApi.forUser(m, uid))
                .sorted(HomeApi.NEWEST).collect(Collectors.toList());
        if (!system.isEmpty()) {
            out.add(Json.obj("uid", 0, "type", 2, "title", "系统消息", "content", system.get(0).get("content"),
                    "createTime", system.get(0).get("createTime"),
                    "noReadNum", system.stream().filter(m -> !s.has("read", uid, Json.num(m, "id"))).count()));
        }
        return out;
    }

    /** How many of the rows are to uid and unread. */
    static long unread(List<JsonObject> rows, long uid) {
        return rows.stream().filter(m -> Json.num(m, "toUid") == uid && Json.num(m, "readState") != 2).count();
    }

    /** Unread private and interaction messages to the user (part of the Mine tab's badge). */
    static long unreadChats(Store s, long uid) {
        return unread(s.rows("chats").stream().filter(m -> !s.has("hideMsg", uid, Json.num(m, "id"))).collect(Collectors.toList()), uid);
    }

    // ---- the IM relay

    private static synchronized void startRelay(Store store) {
        if (relay == null) {
            relay = new Relay();
            relay.setReuseAddr(true);
            // Started from a daemon thread, so its threads never keep a JVM alive on their own.
            Thread starter = new Thread(relay::start);
            starter.setDaemon(true);
            starter.start();
            try {
                starter.join();
                relay.started.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            if (relay.failure != null) {
                Exception failure = relay.failure;
                relay = null;
                throw new IllegalStateException("port " + IM_PORT + " is taken", failure);
            }
        }
        relay.store = store;
    }

    /**
     * Each user opens ws://localhost:IM_PORT/listen/im/&lt;id&gt; and sends {toUserId, contentText};
     * the message is stored as unread and sent at once, as {data: record}, to the receiver's open
     * sockets.
     */
    private static final class Relay extends WebSocketServer {
        /** Counted down once the relay listens, or when it fails to (failure). */
        final CountDownLatch started = new CountDownLatch(1);
        volatile Exception failure;
        final Map<Long, List<WebSocket>> open = new ConcurrentHashMap<>();
        volatile Store store;

        Relay() {
            super(new InetSocketAddress("localhost", IM_PORT));
        }

        @Override
        public void onStart() {
            started.countDown();
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
            String path = handshake.getResourceDescriptor();
            long uid = path.startsWith(IM_PATH) ? Json.num(Json.obj("id", path.substring(IM_PATH.length())), "id") : 0;
            if (store.user(uid) == null) {
                conn.close(1008, "unknown user");
                return;
            }
            conn.setAttachment(uid);
            open.computeIfAbsent(uid, k -> new CopyOnWriteArrayList<>()).add(conn);
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            Long uid = conn.getAttachment();
            if (uid != null) {
                open.getOrDefault(uid, new ArrayList<>()).remove(conn);
            }
        }

        @Override
        public void onMessage(WebSocket conn, String message) {
            long from = conn.<Long>getAttachment();
            JsonObject in;
            try {
                in = JsonParser.parseString(message).getAsJsonObject();
            } catch (JsonParseException | IllegalStateException e) {
                return;
            }
            long to = Json.num(in, "toUserId");
            String text = Json.str(in, "contentText");
            JsonObject data;
            synchronized (store) {
                if (store.user(to) == null || to == from || text == null || text.trim().isEmpty()) {
                    return;
                }
                JsonObject row = store.insert("chats", Json.obj("kind", 0, "fromUid", from, "toUid", to, "content", text,
                        "readState", 1));
                data = record(store, to, row);
            }
            String out = Json.obj("data", data).toString();
            for (WebSocket s : open.getOrDefault(to, new ArrayList<>())) {
                s.send(out);
            }
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
            if (conn == null) {
                failure = ex;
                started.countDown();
            }
            ex.printStackTrace();
        }
    }
}

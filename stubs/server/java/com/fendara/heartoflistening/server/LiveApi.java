// Stand-in for the app's backend (the server behind HttpService): lives, live notices and replays.
package com.fendara.heartoflistening.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * A live room is known by its host's uid (the app's liveId and roomid); its "lives" row names the
 * notice it was announced by (noticeId), whose prices it keeps: livePay per minute, voicePay per
 * minute of mic link, privateChatPay per private message, allMin the planned minutes. Notice
 * states: 9 awaiting review, 8 refused, 0 approved and upcoming, 1 on air, 2 done. Room messages
 * are in "liveMsgs" (type 1 public, 2 private to the host). Relations: buy:live (viewer, notice),
 * like:live, watch (in the room), mute and kick (user, room).
 */
final class LiveApi {
    static final String MSGS = "liveMsgs";

    private LiveApi() {
    }

    static void register(StandInServer server) {
        // {lableId, userId, page, size, state, sort, condition} -> List<LiveHuifangBean>.
        // condition: 0 all, 1 free, 2 VIP, 3 paid; sort 1 (or state 9, the hot tab) by views, else newest.
        server.on("listen/replay/getReplayList", c -> {
            long viewer = c.viewerId();
            long condition = c.num("condition", 0);
            boolean hot = c.num("sort", 0) == 1 || c.num("state", 0) == 9;
            List<JsonObject> rows = c.store.rows("replays").stream()
                    .filter(r -> c.matches(r, "lableId", "lableId") && c.matches(r, "userId", "uid"))
                    .filter(r -> condition == 0
                            || condition == 1 && Json.num(r, "price") == 0 && Json.num(r, "needVip") == 0
                            || condition == 2 && Json.num(r, "needVip") == 1
                            || condition == 3 && Json.num(r, "price") > 0)
                    .sorted(hot ? HomeApi.most("viewsNumber") : HomeApi.NEWEST)
                    .collect(Collectors.toList());
            return c.slice(rows).stream().map(r -> Shapes.replay(c.store, viewer, r)).collect(Collectors.toList());
        });
        // {lableId, pageNum, rows} -> LiveOnLineResponse: lives on air, most watched first
        server.on("live/online", c -> {
            long viewer = c.viewerId();
            List<JsonObject> rows = c.store.rows("lives").stream()
                    .filter(l -> Json.num(l, "state") == 1 && c.matches(l, "lableId", "lableId"))
                    .sorted(HomeApi.most("viewsNumber")).collect(Collectors.toList());
            return c.page(rows, l -> Shapes.liveOnline(c.store, viewer, l));
        });
        // {lableId, pageNum, rows} -> LiveNoticeList {list}: upcoming lives, soonest first
        server.on("live/getNoticeList", c -> {
            long viewer = c.viewerId();
            List<JsonObject> rows = c.store.rows("notices").stream()
                    .filter(n -> Json.num(n, "state") == 0 && c.matches(n, "lableId", "lableId"))
                    .sorted(Comparator.comparing((JsonObject n) -> Json.str(n, "startTime"))).collect(Collectors.toList());
            return Json.obj("list", c.slice(rows).stream().map(n -> Shapes.notice(c.store, viewer, n))
                    .collect(Collectors.toList()));
        });
        // {liveId} -> LiveInfoBean of the host's room
        server.on("live/getLiveInfo", c -> liveInfo(c.store, c.viewerId(), live(c, c.need("liveId"))));
        // q:noticeId: buys the whole live at allPay (disPrice for a VIP); VIP-only lives need a VIP
        server.on("live/buyLive", c -> {
            JsonObject user = c.user();
            JsonObject notice = c.store.row("notices", c.id("noticeId"));
            if (notice == null) {
                throw new ApiError(ApiError.NOT_FOUND, "直播不存在");
            }
            long uid = Json.num(user, "id");
            if (c.store.has("buy:live", uid, Json.num(notice, "id"))) {
                throw new ApiError(ApiError.BAD_REQUEST, "已购买");
            }
            boolean vip = c.store.isVip(user);
            if (Json.num(notice, "needVip") == 1 && !vip) {
                c.needVip(user);
            }
            earn(c.store, user, notice, vip ? disPrice(notice) : allPay(notice));
            c.store.relate("buy:live", uid, Json.num(notice, "id"), 1);
            return true;
        });
        // {liveId}: entering the room; a viewer who has not bought it pays one minute (livePay),
        // nothing for a VIP in a VIP live; kicked users stay out
        server.on("live/payLive", c -> {
            JsonObject user = c.user();
            JsonObject live = live(c, c.need("liveId"));
            JsonObject notice = notice(c.store, live);
            long uid = Json.num(user, "id");
            long room = Json.num(live, "uid");
            if (c.store.has("kick", uid, room)) {
                throw new ApiError(ApiError.BAD_REQUEST, "你已被主播踢出直播间");
            }
            boolean vip = c.store.isVip(user);
            if (Json.num(notice, "needVip") == 1 && !vip) {
                c.needVip(user);
            }
            if (uid != room && !c.store.has("buy:live", uid, Json.num(notice, "id")) && !(vip && Json.num(notice, "needVip") == 1)) {
                earn(c.store, user, notice, Json.num(notice, "livePay"));
            }
            if (!c.store.has("watch", uid, room)) {
                c.store.relate("watch", uid, room, 1);
                live.addProperty("viewsNumber", Json.num(live, "viewsNumber") + 1);
            }
            return true;
        });
        // {liveId, uId} -> UserStateBean
        server.on("live/getLiveUserState", c -> Json.obj("prohibition",
                c.store.has("mute", c.id("uId"), Json.num(live(c, c.need("liveId")), "uid")) ? 1 : 0));
        // {liveId[, type]} -> List<AllMsgBean>, oldest first: public messages, and the private ones
        // the viewer sent (all of them for the host); type picks one kind
        server.on("live/getAllMsg", c -> {
            long viewer = c.viewerId();
            long room = Json.num(live(c, c.need("liveId")), "uid");
            return c.store.rows(MSGS).stream()
                    .filter(m -> Json.num(m, "liveId") == room && c.matches(m, "type", "type"))
                    .filter(m -> Json.num(m, "type") == 1 || viewer == room || Json.num(m, "uid") == viewer)
                    .map(m -> Json.obj("uid", m.get("uid"), "name", m.get("name"), "icon", m.get("icon"),
                            "meaasge", m.get("message"), "type", m.get("type"), "createTime", m.get("createTime")))
                    .collect(Collectors.toList());
        });
        // {liveId, name, message, type}: a muted user's messages are refused
        server.on("live/addMsg", c -> {
            JsonObject user = c.user();
            long room = Json.num(live(c, c.need("liveId")), "uid");
            if (c.store.has("mute", Json.num(user, "id"), room)) {
                throw new ApiError(ApiError.BAD_REQUEST, "您已被主播禁言");
            }
            c.store.insert(MSGS, Json.obj("liveId", room, "uid", user.get("id"), "name", user.get("nickname"),
                    "icon", user.get("icon"), "message", c.need("message"), "type", c.num("type", 1)));
            return true;
        });
        // {liveId}: one private message (privateChatPay) / one mic link (voicePay)
        server.on("live/payPrivateChat", c -> pay(c, "privateChatPay"));
        server.on("live/payMic", c -> pay(c, "voicePay"));
        // {id = liveId} -> Boolean: the like toggles and whether it is now on
        server.on("live/like/add", c -> {
            long uid = Json.num(c.user(), "id");
            JsonObject live = live(c, c.need("id"));
            boolean on = c.store.toggle("like:live", uid, Json.num(live, "id"));
            live.addProperty("likesNumber", Json.num(live, "likesNumber") + (on ? 1 : -1));
            return on;
        });
        // {customerIds: "[id,...]"} -> List<UserIconBean>
        server.on("customer/getCustomerIconByIds", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement id : JsonParser.parseString(c.need("customerIds")).getAsJsonArray()) {
                JsonObject u = c.store.user(id.getAsLong());
                if (u != null) {
                    out.add(Json.obj("icon", u.get("icon")));
                }
            }
            return out;
        });
        // {liveId} -> List<OnlineUserResponce>: the users in the room
        server.on("live/getLiveCustomerList", c -> {
            long room = Json.num(live(c, c.need("liveId")), "uid");
            return c.store.rows("users").stream().filter(u -> c.store.has("watch", Json.num(u, "id"), room))
                    .map(u -> Json.obj("id", Json.str(u, "id"), "icon", u.get("icon"), "nickname", u.get("nickname"),
                            "memberLevel", String.valueOf(c.store.isVip(u) ? Json.num(u, "memberLevel") : 0),
                            "prohibition", c.store.has("mute", Json.num(u, "id"), room) ? 1 : 0))
                    .collect(Collectors.toList());
        });
        // q:liveId, state (1 mute, 0 unmute), userId: the host only
        server.on("live/prohibition", c -> {
            long room = host(c);
            if (c.num("state", 0) == 1) {
                c.store.relate("mute", c.id("userId"), room, 1);
            } else {
                c.store.unrelate("mute", c.id("userId"), room);
            }
            return true;
        });
        // q:liveId, userId: the host puts a user out of the room for good
        server.on("live/doKickout", c -> {
            long room = host(c);
            c.store.unrelate("watch", c.id("userId"), room);
            c.store.relate("kick", c.id("userId"), room, 1);
            return true;
        });
        // {uid} -> Integer
        server.on("relation/getFansCount", c -> c.store.countTo("follow", c.id("uid")));
        // {noticeid, type}: books or unbooks an upcoming live
        server.on("live/noticeAppoint", c -> {
            long uid = Json.num(c.user(), "id");
            JsonObject n = c.store.row("notices", c.id("noticeid"));
            if (n == null || Json.num(n, "state") != 0) {
                throw new ApiError(ApiError.NOT_FOUND, "预告不存在");
            }
            return c.store.toggle("appoint", uid, Json.num(n, "id"));
        });
        // q:noticeId -> NoticeDetailBeanNew; list = the icons of those who booked it
        server.on("notice/getNoticeDetail", c -> {
            long viewer = c.viewerId();
            JsonObject n = notice(c, "noticeId");
            long id = Json.num(n, "id");
            JsonObject host = Shapes.author(c.store, n, "uid");
            List<JsonObject> booked = bookerIcons(c.store, id).collect(Collectors.toList());
            return Json.obj("uid", Json.str(n, "uid"), "name", host.get("nickname"), "icon", host.get("icon"),
                    "subject", n.get("subject"), "content", n.get("content"), "cover", n.get("cover"),
                    "labelName", Shapes.lableName(c.store, n), "startTime", n.get("startTime"), "state", appState(n),
                    "livePay", n.get("livePay"), "allPay", allPay(n), "disPrice", String.valueOf(disPrice(n)),
                    "allMin", n.get("allMin"), "novip", appVip(n),
                    "isAppoint", c.store.has("appoint", viewer, id), "isBuy", c.store.has("buy:live", viewer, id),
                    "isFollow", c.store.has("follow", viewer, Json.num(n, "uid")), "list", booked);
        });
        // {id = the consultant, pageNum, rows} -> NoticeResponce {records}: their notices, newest first
        server.on("notice/list", c -> {
            JsonObject user = c.user();
            List<JsonObject> rows = c.store.rows("notices").stream()
                    .filter(n -> Json.num(n, "uid") == Json.num(user, "id"))
                    .sorted(HomeApi.most("id")).collect(Collectors.toList());
            return Json.obj("records", c.slice(rows).stream().map(n -> Json.obj("id", Json.str(n, "id"),
                    "state", appState(n), "subject", n.get("subject"), "content", n.get("content"), "cover", n.get("cover"),
                    "startTime", n.get("startTime"), "lableId", n.get("lableId"), "labelName", Shapes.lableName(c.store, n),
                    "livePay", Json.str(n, "livePay"), "voicePay", Json.str(n, "voicePay"),
                    "privateChatPay", Json.str(n, "privateChatPay"), "reason", n.get("reason"),
                    "icon", user.get("icon"), "name", user.get("nickname"), "job", user.get("job")))
                    .collect(Collectors.toList()));
        });
        // -> DefPricelBean: the prices a new notice starts from
        server.on("notice/defPrice", c -> c.store.setting("livePrice"));
        // {id, subject, cover, lableId, startTime, livePay, voicePay, privateChatPay, content}: a
        // consultant sends a new notice (no id) or an edit of one of theirs for review
        server.on("notice/check/commit", c -> {
            JsonObject user = c.user();
            if (Json.num(user, "role") != 2) {
                throw new ApiError(ApiError.BAD_REQUEST, "仅咨询师可发布直播预告");
            }
            JsonObject n = c.str("id") == null ? new JsonObject() : c.store.row("notices", c.id("id"));
            if (n == null || n.has("uid") && Json.num(n, "uid") != Json.num(user, "id")) {
                throw new ApiError(ApiError.NOT_FOUND, "预告不存在");
            }
            if (n.has("state") && Json.num(n, "state") != 9 && Json.num(n, "state") != 8 && Json.num(n, "state") != 0) {
                throw new ApiError(ApiError.BAD_REQUEST, "直播已开始，不能修改");
            }
            for (String k : new String[]{"subject", "cover", "startTime", "content"}) {
                n.addProperty(k, c.need(k));
            }
            // the form sends yyyy-MM-dd HH:mm
            if (Json.str(n, "startTime").length() == 16) {
                n.addProperty("startTime", Json.str(n, "startTime") + ":00");
            }
            for (String k : new String[]{"lableId", "livePay", "voicePay", "privateChatPay"}) {
                n.addProperty(k, c.num(k, 0));
            }
            n.addProperty("uid", Json.num(user, "id"));
            n.addProperty("state", 9);
            if (!n.has("needVip")) {
                n.addProperty("needVip", 0);
                n.addProperty("allMin", 60);
                c.store.insert("notices", n);
            }
            return true;
        });
        // {id = notice}: the host goes live with an approved notice -> PushBean; the room is the host's uid
        server.on("notice/push/url", c -> {
            JsonObject user = c.user();
            long uid = Json.num(user, "id");
            JsonObject n = c.store.row("notices", c.id("id"));
            if (n == null || Json.num(n, "uid") != uid) {
                throw new ApiError(ApiError.NOT_FOUND, "预告不存在");
            }
            if (Json.num(n, "state") != 0 && Json.num(n, "state") != 1) {
                throw new ApiError(ApiError.BAD_REQUEST, "预告未通过审核");
            }
            n.addProperty("state", 1);
            JsonObject live = c.store.rows("lives").stream().filter(l -> Json.num(l, "uid") == uid).findFirst()
                    .orElseGet(() -> c.store.insert("lives", Json.obj("uid", uid, "viewsNumber", 0, "likesNumber", 0)));
            if (Json.num(live, "noticeId") != Json.num(n, "id")) {
                live.addProperty("viewsNumber", 0);
                live.addProperty("likesNumber", 0);
            }
            for (String k : new String[]{"lableId", "subject", "cover", "needVip"}) {
                live.add(k, n.get(k));
            }
            live.addProperty("price", Json.str(n, "livePay"));
            live.addProperty("noticeId", Json.num(n, "id"));
            live.addProperty("roomId", String.valueOf(uid));
            live.addProperty("state", 1);
            live.addProperty("startTime", Store.now());
            return Json.obj("pushUrl", "rtmp://localhost/live/" + uid, "roomId", String.valueOf(uid), "roomName", n.get("subject"));
        });
        // listen/replay/getReplayPage (the replay search): SupportApi
        // listen/index/getSeachHot (type 2 lives): ReadApi
    }

    /** The notice whose id the request gives under key. */
    static JsonObject notice(Call c, String key) throws ApiError {
        JsonObject n = c.store.row("notices", c.id(key));
        if (n == null) {
            throw new ApiError(ApiError.NOT_FOUND, "预告不存在");
        }
        return n;
    }

    /** The icons of the users who booked notice id. */
    static Stream<JsonObject> bookerIcons(Store s, long id) {
        return s.rows("users").stream().filter(u -> s.has("appoint", Json.num(u, "id"), id))
                .map(u -> Json.obj("icon", u.get("icon")));
    }

    /** The room of host uid liveId: its live on air, else its last one. */
    static JsonObject live(Call c, String liveId) throws ApiError {
        long uid;
        try {
            uid = Long.parseLong(liveId);
        } catch (NumberFormatException e) {
            throw new ApiError(ApiError.BAD_REQUEST, "直播间号有误");
        }
        return c.store.rows("lives").stream().filter(l -> Json.num(l, "uid") == uid)
                .max(Comparator.comparingLong((JsonObject l) -> Json.num(l, "state")).thenComparing(l -> Json.num(l, "id")))
                .orElseThrow(() -> new ApiError(ApiError.NOT_FOUND, "直播不存在"));
    }

    static JsonObject notice(Store s, JsonObject live) {
        JsonObject n = s.row("notices", Json.num(live, "noticeId"));
        return n == null ? new JsonObject() : n;
    }

    /** The signed-in host of the room sent as liveId. */
    static long host(Call c) throws ApiError {
        long uid = Json.num(c.user(), "id");
        if (uid != Json.num(live(c, c.need("liveId")), "uid")) {
            throw new ApiError(ApiError.BAD_REQUEST, "只有主播可以管理直播间");
        }
        return uid;
    }

    static long allPay(JsonObject notice) {
        return Json.num(notice, "livePay") * Json.num(notice, "allMin");
    }

    /** The whole live for a VIP: 80% of allPay. */
    static long disPrice(JsonObject notice) {
        return allPay(notice) * 8 / 10;
    }

    /** Takes the amount from the user's wallet (12000 when short) and credits the host. */
    static void earn(Store s, JsonObject user, JsonObject notice, long amount) throws ApiError {
        s.pay(user, amount);
        JsonObject host = s.user(Json.num(notice, "uid"));
        host.addProperty("earnings", Json.num(host, "earnings") + amount);
    }

    /** Pays the room's price under key (VIP-only rooms need a VIP). */
    static Object pay(Call c, String key) throws ApiError {
        JsonObject user = c.user();
        JsonObject notice = notice(c.store, live(c, c.need("liveId")));
        if (Json.num(notice, "needVip") == 1) {
            c.needVip(user);
        }
        earn(c.store, user, notice, Json.num(notice, key));
        return true;
    }

    /** The state NoticeResponce carries: 0 under review, 1 approved, 2 refused, 3 on air, 6 ended. */
    static int appState(JsonObject n) {
        switch ((int) Json.num(n, "state")) {
            case 9: return 0;
            case 8: return 2;
            case 0: return 1;
            case 1: return 3;
            default: return 6;
        }
    }

    /** needVip as the app reads it: 0 for a VIP-only live, notice or replay, 1 otherwise. */
    static int appVip(JsonObject row) {
        return Json.num(row, "needVip") == 1 ? 0 : 1;
    }

    /** LiveInfoBean; needVip as the app reads it: 0 for a VIP-only room, 1 otherwise. */
    static JsonObject liveInfo(Store s, long viewer, JsonObject l) {
        long uid = Json.num(l, "uid");
        JsonObject host = Shapes.author(s, l, "uid");
        JsonObject n = notice(s, l);
        return Json.obj("id", String.valueOf(uid), "uid", uid, "noticeId", Json.str(n, "id"), "subject", l.get("subject"),
                "cover", l.get("cover"), "content", n.get("content"), "lableId", Json.str(l, "lableId"),
                "lableName", Shapes.lableName(s, l), "nickname", host.get("nickname"), "icon", host.get("icon"),
                "livePay", Json.num(n, "livePay"), "voicePay", Json.num(n, "voicePay"),
                "privateChatPay", Json.str(n, "privateChatPay"), "allMin", Json.num(n, "allMin"),
                "allPay", allPay(n), "disPrice", disPrice(n), "needVip", appVip(n),
                "isBuy", s.has("buy:live", viewer, Json.num(n, "id")), "subscribed", s.has("follow", viewer, uid),
                "fansCount", s.countTo("follow", uid), "myLike", s.has("like:live", viewer, Json.num(l, "id")),
                "likesNumber", Json.str(l, "likesNumber"), "viewsNumber", Json.num(l, "viewsNumber"),
                "count", s.countTo("watch", uid), "type", Json.num(l, "state"),
                "makeMoney", Json.str(host, "earnings"), "realStartTime", l.get("startTime"));
    }
}

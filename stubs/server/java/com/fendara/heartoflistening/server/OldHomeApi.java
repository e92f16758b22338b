// Stand-in for the app's backend (the server behind HttpService): the endpoints only the earlier
// screens call (the old home tabs, real-name authentication, the viewing record).
package com.fendara.heartoflistening.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Old home tabs: the hot and label pages (lives on air, upcoming notices and replays in one page),
 * a notice's state, a replay's price for the viewer and paying it from the wallet, and whether the
 * viewer may enter a live. Real-name applications are kept in "authentications" (uid and the
 * fields sent); the user's authenticationState becomes 1 (under review). The viewing record lists
 * the videos a user opened (relation watch:video, ReplayApi's video detail records it).
 */
final class OldHomeApi {

    private OldHomeApi() {
    }

    static void register(StandInServer server) {
        // {state 9 (hot) | lableId, pageNum, rows} -> HomeResponse {liveList, noticesList, replyList}:
        // one page over lives on air (id: the host's uid, by which a room is opened), upcoming notices
        // (soonest first) and replays (most viewed first)
        server.on("listen/replay/getLiveList", c -> {
            long viewer = c.viewerId();
            List<JsonObject> all = new ArrayList<>();
            c.store.rows("lives").stream().filter(l -> Json.num(l, "state") == 1 && c.matches(l, "lableId", "lableId"))
                    .sorted(HomeApi.most("viewsNumber")).forEach(l -> {
                        JsonObject item = Shapes.homeLive(c.store, viewer, l);
                        item.add("id", l.get("uid"));
                        all.add(item);
                    });
            c.store.rows("notices").stream().filter(n -> Json.num(n, "state") == 0 && c.matches(n, "lableId", "lableId"))
                    .sorted(Comparator.comparing((JsonObject n) -> Json.str(n, "startTime")))
                    .forEach(n -> all.add(Shapes.homeNotice(c.store, viewer, n)));
            c.store.rows("replays").stream().filter(r -> c.matches(r, "lableId", "lableId"))
                    .sorted(HomeApi.most("viewsNumber")).forEach(r -> all.add(replay(c.store, viewer, r)));
            List<JsonObject> lives = new ArrayList<>();
            List<JsonObject> notices = new ArrayList<>();
            List<JsonObject> replays = new ArrayList<>();
            for (JsonObject item : c.slice(all)) {
                long type = Json.num(item, "type");
                (type == 1 ? lives : type == 3 ? notices : replays).add(item);
            }
            return Json.obj("liveList", lives, "noticesList", notices, "replyList", replays,
                    "liveCount", lives.size(), "noticesCount", notices.size(), "replyCount", replays.size());
        });
        // {id} -> NoticeDetailBean: the notice's state and the room (host uid) it goes live in
        server.on("listen/replay/getNoticeDetail", c -> {
            JsonObject n = LiveApi.notice(c, "id");
            return Json.obj("noticeId", String.valueOf(Json.num(n, "id")), "liveId", String.valueOf(Json.num(n, "uid")),
                    "state", Json.num(n, "state"));
        });
        // {uid, productId} -> DiscountPrice: what the signed-in user pays for the replay (0 once bought)
        server.on("listen/replay/getReplayPrice", c -> {
            JsonObject user = c.user();
            JsonObject r = replay(c);
            boolean bought = c.store.has("buy:replay", Json.num(user, "id"), Json.num(r, "id"));
            return Json.obj("discountPrice", String.valueOf(bought ? 0 : price(c.store, user, r)));
        });
        // {uid, productId}: buys the replay from the wallet at that price; 12000 when the balance is short
        server.on("listen/replay/blancePay", c -> {
            JsonObject user = c.user();
            JsonObject r = replay(c);
            long uid = Json.num(user, "id");
            if (!c.store.has("buy:replay", uid, Json.num(r, "id"))) {
                c.store.pay(user, price(c.store, user, r));
                c.store.relate("buy:replay", uid, Json.num(r, "id"), 1);
            }
            return null;
        });
        // {liveId} -> Boolean: true when the viewer may enter the room (its host, a buyer, a VIP in a
        // VIP live, or one who can pay a minute), false when a VIP or coins are wanting; no data for
        // a viewer the host kicked out
        server.on("live/canPayLive", c -> {
            JsonObject user = c.user();
            JsonObject live = LiveApi.live(c, c.need("liveId"));
            JsonObject notice = LiveApi.notice(c.store, live);
            long uid = Json.num(user, "id");
            long room = Json.num(live, "uid");
            if (c.store.has("kick", uid, room)) {
                return null;
            }
            boolean vip = c.store.isVip(user);
            if (Json.num(notice, "needVip") == 1) {
                return vip;
            }
            return uid == room || c.store.has("buy:live", uid, Json.num(notice, "id"))
                    || Json.num(user, "balance") >= Json.num(notice, "livePay");
        });
        // {realName, identityCardNumber, authenticationMobile, identityCardPictureFace,
        // identityCardPictureBack}: stores the application and puts the user under review
        server.on("user/authentication/commit", c -> {
            JsonObject user = c.user();
            long state = Json.num(user, "authenticationState");
            if (state == 1 || state == 2) {
                throw new ApiError(ApiError.BAD_REQUEST, state == 1 ? "认证审核中" : "已认证");
            }
            c.store.insert("authentications", Json.obj("uid", user.get("id"), "realName", c.need("realName"),
                    "identityCardNumber", c.need("identityCardNumber"), "authenticationMobile", c.need("authenticationMobile"),
                    "identityCardPictureFace", c.need("identityCardPictureFace"),
                    "identityCardPictureBack", c.need("identityCardPictureBack")));
            user.addProperty("authenticationState", 1);
            return null;
        });
        // {pageNum, rows} -> WatchRecordResponse {records}: the videos the signed-in user opened, latest first
        server.on("video/watch/record", c -> {
            long uid = Json.num(c.user(), "id");
            List<JsonObject> records = new ArrayList<>();
            for (long id : c.slice(c.store.related("watch:video", uid))) {
                JsonObject v = c.store.row("videos", id);
                JsonObject au = Shapes.author(c.store, v, "uid");
                records.add(Json.obj("title", v.get("title"), "coverImg", v.get("coverImg"), "video", v.get("video"),
                        "nickname", au.get("nickname"), "icon", au.get("icon"),
                        "createTime", c.store.since("watch:video", uid, id)));
            }
            return Json.obj("records", records);
        });
    }

    private static JsonObject replay(Call c) throws ApiError {
        JsonObject r = c.store.row("replays", c.id("productId"));
        if (r == null) {
            throw new ApiError(ApiError.NOT_FOUND, "内容不存在");
        }
        return r;
    }

    /** A replay's price for the user: disPrice for a VIP, as listen/replay/buyReplay charges. */
    private static long price(Store s, JsonObject user, JsonObject r) {
        return s.isVip(user) && r.has("disPrice") ? Json.num(r, "disPrice") : Json.num(r, "price");
    }

    /** HomeResponse.LiveListBean type 2 (a replay); num 1 once the viewer bought it. */
    private static JsonObject replay(Store s, long viewer, JsonObject r) {
        long id = Json.num(r, "id");
        JsonObject host = Shapes.author(s, r, "uid");
        return Json.obj("type", 2, "id", String.valueOf(id), "userId", r.get("uid"), "subject", r.get("subject"),
                "cover", r.get("cover"), "lableName", Shapes.lableName(s, r), "name", host.get("nickname"),
                "icon", host.get("icon"), "viewsNumber", r.get("viewsNumber"), "likesNumber", r.get("likesNumber"),
                "price", Json.str(r, "price"), "mprice", Json.str(r, "price"), "needVip", LiveApi.appVip(r),
                "totalTimeStr", r.get("totalTimeStr"), "url", r.get("url"),
                "num", s.has("buy:replay", viewer, id) ? 1 : 0);
    }
}

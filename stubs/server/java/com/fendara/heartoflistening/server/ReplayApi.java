// Stand-in for the app's backend (the server behind HttpService): a replay's detail, buying,
// liking, collecting, following and commenting on it, a consultant's own replays, and videos.
package com.fendara.heartoflistening.server;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.stream.Collectors;

final class ReplayApi {

    private ReplayApi() {
    }

    static void register(StandInServer server) {
        // q:id -> ReplayDetail, with the viewer's like, collect (ctype 2), buy and follow state
        server.on("listen/replay/getReplayDetailInfo", c -> detail(c.store, c.viewerId(), item(c, "replays", "id")));
        // {uid, productId}: the signed-in user buys the replay from the wallet (VIPs at disPrice);
        // 12000 when the balance is short
        server.on("listen/replay/buyReplay", c -> {
            JsonObject user = c.user();
            long uid = Json.num(user, "id");
            JsonObject r = item(c, "replays", "productId");
            long id = Json.num(r, "id");
            if (!c.store.has("buy:replay", uid, id)) {
                c.store.pay(user, c.store.isVip(user) && r.has("disPrice") ? Json.num(r, "disPrice") : Json.num(r, "price"));
                c.store.relate("buy:replay", uid, id, 1);
            }
            return null;
        });
        // {replayId, state}: state 0 likes, 1 takes the like back; likesNumber counts the likes
        server.on("listen/replay/like/add", c -> {
            long uid = Json.num(c.user(), "id");
            JsonObject r = item(c, "replays", "replayId");
            long id = Json.num(r, "id");
            boolean liked = c.store.has("like:replay", uid, id);
            if (c.id("state") == 0 && !liked) {
                c.store.relate("like:replay", uid, id, 1);
                r.addProperty("likesNumber", Json.num(r, "likesNumber") + 1);
            } else if (c.id("state") == 1 && liked) {
                c.store.unrelate("like:replay", uid, id);
                r.addProperty("likesNumber", Json.num(r, "likesNumber") - 1);
            }
            return null;
        });
        // {productName, productId, ctype} -> Boolean: toggles the collect, answers whether it is now collected
        server.on("listen/collect/add", c -> c.store.toggle("collect:" + c.need("ctype"), Json.num(c.user(), "id"), c.id("productId")));
        // relation/subscription/add (follow, with a message to the followed user): MessageApi
        // {mid, page, size, type} -> TestCommentBean: comments of type on item mid, newest first
        server.on("listen/comment/getCommentByType", c -> {
            List<JsonObject> rows = c.store.comments().stream()
                    .filter(r -> c.matches(r, "type", "type") && c.matches(r, "mid", "mid"))
                    .sorted(HomeApi.NEWEST).collect(Collectors.toList());
            JsonObject page = c.page(rows, r -> comment(c.store, r));
            page.addProperty("total", String.valueOf(rows.size()));
            return page;
        });
        // {decompressionId, uid, content, type}: the signed-in user comments on item decompressionId
        server.on("listen/comment/addComment", c -> {
            long uid = Json.num(c.user(), "id");
            return c.store.insert("comments", Json.obj("type", c.id("type"), "mid", c.id("decompressionId"),
                    "uid", uid, "content", c.need("content"))).get("id");
        });
        // {id} -> ReplayResponse: the replays of user id, newest first
        server.on("live/replay/list", c -> {
            long uid = c.id("id");
            return Json.obj("records", c.store.rows("replays").stream().filter(r -> Json.num(r, "uid") == uid)
                    .sorted(HomeApi.NEWEST)
                    .map(r -> Json.obj("id", r.get("id"), "cover", r.get("cover"), "subject", r.get("subject")))
                    .collect(Collectors.toList()));
        });
        // q:id, uId -> VideoDetail, isBought for the signed-in user, who has now watched it (OldHomeApi's record)
        server.on("video/getVideoDetail", c -> {
            JsonObject v = item(c, "videos", "id");
            if (c.viewerId() != 0) {
                c.store.relate("watch:video", c.viewerId(), Json.num(v, "id"), 1);
            }
            return Json.obj("id", v.get("id"), "video", v.get("video"), "coverImg", v.get("coverImg"), "free", v.get("free"),
                    "price", Json.str(v, "price"), "isBought", c.store.has("buy:video", c.viewerId(), Json.num(v, "id")));
        });
        // {id}: the signed-in user buys the video from the wallet; 12000 when the balance is short
        server.on("video/pay", c -> {
            JsonObject user = c.user();
            JsonObject v = item(c, "videos", "id");
            long uid = Json.num(user, "id");
            if (!c.store.has("buy:video", uid, Json.num(v, "id"))) {
                c.store.pay(user, Json.num(v, "price"));
                c.store.relate("buy:video", uid, Json.num(v, "id"), 1);
            }
            return null;
        });
    }

    /** The row of table whose id is sent under param; 404 when there is none. */
    private static JsonObject item(Call c, String table, String param) throws ApiError {
        JsonObject row = c.store.row(table, c.id(param));
        if (row == null) {
            throw new ApiError(ApiError.NOT_FOUND, "内容不存在");
        }
        return row;
    }

    /** ReplayDetail */
    static JsonObject detail(Store s, long viewer, JsonObject r) {
        long id = Json.num(r, "id");
        long host = Json.num(r, "uid");
        JsonObject au = Shapes.author(s, r, "uid");
        return Json.obj("id", id, "userId", host, "name", au.get("nickname"), "icon", au.get("icon"),
                "subject", r.get("subject"), "content", r.get("content"), "cover", r.get("cover"), "url", r.get("url"),
                "lableName", Shapes.lableName(s, r), "price", Json.str(r, "price"),
                "disPrice", r.has("disPrice") ? r.get("disPrice") : r.get("price"), "needVip", LiveApi.appVip(r),
                "free", r.get("free"), "num", s.has("buy:replay", viewer, id) ? 1 : 0, "followNum", s.countTo("follow", host),
                "isFollow", s.has("follow", viewer, host) ? 1 : 0, "likesNumber", r.get("likesNumber"),
                "isMyLike", s.has("like:replay", viewer, id), "isBought", s.has("buy:replay", viewer, id),
                "isCollect", s.has("collect:2", viewer, id), "createTime", r.get("createTime"));
    }

    /** TestCommentBean.RecordsBean; isRes marks a consultant's comment. */
    static JsonObject comment(Store s, JsonObject r) {
        JsonObject au = Shapes.author(s, r, "uid");
        return Json.obj("uid", r.get("uid"), "nickname", au.get("nickname"), "icon", au.get("icon"),
                "content", r.get("content"), "createTime", r.get("createTime"), "isRes", Json.num(au, "role") == 2);
    }
}

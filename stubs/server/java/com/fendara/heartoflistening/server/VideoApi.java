// Stand-in for the app's backend (the server behind HttpService): video courses (by label and by
// author, likes, the price to pay), another user's page (follow relation, lives and replays,
// articles) and the viewers who booked a notice.
package com.fendara.heartoflistening.server;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.stream.Collectors;

final class VideoApi {

    private VideoApi() {
    }

    static void register(StandInServer server) {
        // {type (label id), pageNum, rows} -> XinliVideoResponse: the label's videos, newest first
        server.on("video/list/type", c -> videos(c, "type", "lableId"));
        // {userId, pageNum, rows} -> VideoAllList: the author's videos, newest first
        server.on("video/list/byUser", c -> videos(c, "userId", "uid"));
        // {videoId} -> DiscountPriceResponse: what video/pay takes from the wallet
        server.on("video/getDiscountPrice", c -> Json.obj("discountPrice", String.valueOf(Json.num(video(c, "videoId"), "price"))));
        // {id} -> Boolean: toggles the signed-in user's like, answers whether it is now liked
        server.on("video/like", c -> {
            JsonObject v = video(c, "id");
            boolean liked = c.store.toggle("like:video", Json.num(c.user(), "id"), Json.num(v, "id"));
            v.addProperty("likeCount", Json.num(v, "likeCount") + (liked ? 1 : -1));
            return liked;
        });
        // q:cuid, uid -> Integer: 1 when user uid follows user cuid, else 0
        server.on("relation/getHasRelation", c -> c.store.has("follow", c.id("uid"), c.id("cuid")) ? 1 : 0);
        // {id, pageNum, rows} -> HomeResponse: user id's lives on air (first page; needVip as the app reads it) and a
        // page of replays
        server.on("live/user/liveAndReplay", c -> {
            long viewer = c.viewerId();
            long uid = c.id("id");
            List<JsonObject> lives = c.pageNo() > 1 ? List.of() : c.store.rows("lives").stream()
                    .filter(l -> Json.num(l, "uid") == uid && Json.num(l, "state") == 1)
                    .map(l -> Json.obj("id", l.get("id"), "liveId", uid, "userId", uid, "subject", l.get("subject"),
                            "cover", l.get("cover"), "lableName", Shapes.lableName(c.store, l), "needVip", LiveApi.appVip(l),
                            "livePay", Json.str(l, "price"), "price", Json.str(l, "price"), "mprice", Json.str(l, "price"),
                            "viewsNumber", l.get("viewsNumber")))
                    .collect(Collectors.toList());
            List<JsonObject> replays = c.slice(c.store.rows("replays").stream().filter(r -> Json.num(r, "uid") == uid)
                    .sorted(HomeApi.NEWEST).collect(Collectors.toList())).stream()
                    .map(r -> Json.obj("id", r.get("id"), "userId", uid, "subject", r.get("subject"), "cover", r.get("cover"),
                            "lableName", Shapes.lableName(c.store, r), "needVip", LiveApi.appVip(r), "price", Json.str(r, "price"),
                            "totalTimeStr", r.get("totalTimeStr"), "viewsNumber", r.get("viewsNumber"),
                            "num", c.store.has("buy:replay", viewer, Json.num(r, "id")) ? 1 : 0))
                    .collect(Collectors.toList());
            return Json.obj("lives", lives, "replays", replays);
        });
        // {id, pageNum, rows} -> ArticleListResponse: user id's published articles, newest first
        server.on("article/list/uid", c -> {
            long viewer = c.viewerId();
            List<JsonObject> rows = c.store.rows("articles").stream()
                    .filter(a -> Json.num(a, "state") == 1 && c.matches(a, "id", "userId"))
                    .sorted(HomeApi.NEWEST).collect(Collectors.toList());
            return Json.obj("records", c.slice(rows).stream().map(a -> Shapes.article(c.store, viewer, a)).collect(Collectors.toList()));
        });
        // {noticeId} -> AppointBean: the notice, whether the viewer booked it (isAppoint 0) and the
        // icons of the first ten who booked it
        server.on("live/getNoticAppointTop10", c -> {
            long viewer = c.viewerId();
            JsonObject n = LiveApi.notice(c, "noticeId");
            long id = Json.num(n, "id");
            JsonObject host = Shapes.author(c.store, n, "uid");
            List<JsonObject> booked = LiveApi.bookerIcons(c.store, id).limit(10).collect(Collectors.toList());
            return Json.obj("noticeId", id, "name", host.get("nickname"), "icon", host.get("icon"), "subject", n.get("subject"),
                    "content", n.get("content"), "startDate", n.get("startTime"),
                    "isAppoint", c.store.has("appoint", viewer, id) ? 0 : 1, "list", booked);
        });
    }

    /** The video whose id is sent under param; 404 when there is none. */
    private static JsonObject video(Call c, String param) throws ApiError {
        JsonObject v = c.store.row("videos", c.id(param));
        if (v == null) {
            throw new ApiError(ApiError.NOT_FOUND, "视频不存在");
        }
        return v;
    }

    /** A page of the videos whose field holds the value sent under param, as {records}. */
    private static JsonObject videos(Call c, String param, String field) throws ApiError {
        long viewer = c.viewerId();
        List<JsonObject> rows = c.store.rows("videos").stream().filter(v -> c.matches(v, param, field))
                .sorted(HomeApi.NEWEST).collect(Collectors.toList());
        return Json.obj("records", c.slice(rows).stream().map(v -> record(c.store, viewer, v)).collect(Collectors.toList()));
    }

    /** XinliVideoResponse.RecordsBean / VideoAllList.RecordsBean */
    private static JsonObject record(Store s, long viewer, JsonObject v) {
        long id = Json.num(v, "id");
        long uid = Json.num(v, "uid");
        JsonObject au = Shapes.author(s, v, "uid");
        return Json.obj("id", id, "consultantId", uid, "title", v.get("title"), "coverImg", v.get("coverImg"),
                "video", v.get("video"), "free", v.get("free"), "price", v.get("price"), "createTime", v.get("createTime"),
                "lableId", v.get("lableId"), "lableName", Shapes.lableName(s, v), "icon", au.get("icon"),
                "nickname", au.get("nickname"), "job", au.get("job"),
                "likeCount", v.get("likeCount"), "isMyLike", s.has("like:video", viewer, id),
                "isSubscribed", s.has("follow", viewer, uid), "subCount", String.valueOf(s.countTo("follow", uid)),
                "isBought", s.has("buy:video", viewer, id));
    }
}

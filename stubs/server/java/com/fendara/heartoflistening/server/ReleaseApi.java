// Stand-in for the app's backend (the server behind HttpService): the earlier screens' stress-relief
// posts (publish, lists, detail, likes, comments), their replay search and their VIP purchase.
package com.fendara.heartoflistening.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Stress-relief posts live in "decompressions": userId, labelId (a classification 2 label whose
 * lableType is the post's form: 1 video, 2 pictures, 3 text, 4 game link), title, content, img
 * (picture URLs), video, url, state (0 under review, 1 approved, 2 refused). Only approved posts
 * are listed to everyone; the author sees all of theirs. Likes are the relation
 * "like:decompression", comments rows of "decompressionComments".
 */
final class ReleaseApi {
    static final String POSTS = "decompressions";
    static final String COMMENTS = "decompressionComments";
    static final String LIKE = "like:decompression";

    private ReleaseApi() {
    }

    static void register(StandInServer server) {
        // {labelId, pageNum, rows} -> DecompressionResponse: the label's approved posts, newest first
        server.on("listen/decompression/getDecompressionList", c -> {
            long viewer = c.viewerId();
            return list(c, c.store.rows(POSTS).stream()
                    .filter(d -> c.matches(d, "labelId", "labelId") && Json.num(d, "state") == 1), viewer);
        });
        // {labelId, pageNum, rows} -> DecompressionResponse: the signed-in user's posts of the label, any state
        server.on("listen/decompression/myPublish", c -> {
            long uid = Json.num(c.user(), "id");
            return list(c, c.store.rows(POSTS).stream()
                    .filter(d -> c.matches(d, "labelId", "labelId") && Json.num(d, "userId") == uid), uid);
        });
        // {decompressionId} -> DecompressionDetailResponse
        server.on("listen/decompression/getDecompressionDetail", c -> {
            JsonObject d = post(c);
            long id = Json.num(d, "id");
            JsonObject au = Shapes.author(c.store, d, "userId");
            return Json.obj("name", au.get("nickname"), "icon", au.get("icon"), "title", d.get("title"),
                    "content", d.get("content"), "img", d.get("img"), "video", d.get("video"),
                    "createTime", d.get("createTime"), "likeCount", String.valueOf(c.store.countTo(LIKE, id)),
                    "isLike", c.store.has(LIKE, c.viewerId(), id));
        });
        // {uid, decompressionId, num}: num 1 likes, 2 takes the like back -> DianzanBean {isLike 1/0, likeCount}
        server.on("listen/decompression/addLike", c -> {
            long uid = Json.num(c.user(), "id");
            long id = Json.num(post(c), "id");
            long num = c.id("num");
            if (num == 1) {
                c.store.relate(LIKE, uid, id, 1);
            } else if (num == 2) {
                c.store.unrelate(LIKE, uid, id);
            } else {
                throw new ApiError(ApiError.BAD_REQUEST, "num 只能是 1 或 2");
            }
            return Json.obj("isLike", c.store.has(LIKE, uid, id) ? 1 : 0, "likeCount", String.valueOf(c.store.countTo(LIKE, id)));
        });
        // {decompressionId, pageNum, rows} -> DianzanListResponse: who liked the post, latest first
        server.on("listen/decompression/getLikeList", c -> {
            long id = Json.num(post(c), "id");
            List<JsonObject> likers = c.store.rows("users").stream().filter(u -> c.store.has(LIKE, Json.num(u, "id"), id))
                    .sorted(Comparator.comparing((JsonObject u) -> c.store.since(LIKE, Json.num(u, "id"), id)).reversed())
                    .collect(Collectors.toList());
            return Json.obj("commentList", c.slice(likers).stream().map(u -> Json.obj("nickname", u.get("nickname"),
                    "icon", u.get("icon"), "createTime", c.store.since(LIKE, Json.num(u, "id"), id))).collect(Collectors.toList()));
        });
        // {userId, labelId, title, content[, img "u1,u2", video, url]}: the signed-in user's post, under review
        server.on("listen/decompression/addDecompression", c -> {
            JsonObject user = c.user();
            JsonObject label = c.store.row("labels", c.id("labelId"));
            if (label == null || Json.num(label, "classification") != 2) {
                throw new ApiError(ApiError.BAD_REQUEST, "标签不存在");
            }
            JsonArray img = new JsonArray();
            String urls = c.str("img");
            for (String u : urls == null ? new String[0] : urls.split(",")) {
                if (!u.trim().isEmpty()) {
                    img.add(u.trim());
                }
            }
            c.store.insert(POSTS, Json.obj("userId", user.get("id"), "labelId", label.get("id"), "title", c.need("title"),
                    "content", c.str("content") == null ? "" : c.str("content"), "img", img, "video", c.str("video"),
                    "url", c.str("url"), "state", 0));
            return null;
        });
        // {uid, decompressionId, content}: the signed-in user comments on the post
        server.on("listen/decompression/addComment", c -> {
            long uid = Json.num(c.user(), "id");
            long id = Json.num(post(c), "id");
            return c.store.insert(COMMENTS, Json.obj("decompressionId", id, "uid", uid, "content", c.need("content"))).get("id");
        });
        // {decompressionId, pageNum, rows} -> PinglunResponse: the post's comments, newest first
        server.on("listen/decompression/getCommentList", c -> {
            long id = Json.num(post(c), "id");
            List<JsonObject> rows = c.store.rows(COMMENTS).stream().filter(m -> Json.num(m, "decompressionId") == id)
                    .sorted(HomeApi.NEWEST).collect(Collectors.toList());
            return Json.obj("commentList", c.slice(rows).stream().map(m -> {
                JsonObject au = Shapes.author(c.store, m, "uid");
                return Json.obj("icon", au.get("icon"), "nickname", au.get("nickname"), "content", m.get("content"),
                        "createTime", m.get("createTime"));
            }).collect(Collectors.toList()));
        });
        // {keyWord} -> SearchResultResponse: users by name, lives by subject (id = the host's uid,
        // which opens the room), published articles by title or synopsis
        server.on("listen/replay/searchFor", c -> {
            long viewer = c.viewerId();
            return Json.obj("resumeList", c.store.rows("users").stream().filter(u -> c.contains(u, "keyWord", "nickname"))
                            .map(u -> Json.obj("id", u.get("id"), "name", u.get("nickname"), "icon", u.get("icon"), "job", u.get("job"),
                                    "isSubscribed", c.store.has("follow", viewer, Json.num(u, "id")))).collect(Collectors.toList()),
                    "liveList", c.store.rows("lives").stream().filter(l -> c.contains(l, "keyWord", "subject"))
                            .map(l -> Json.obj("id", l.get("uid"), "subject", l.get("subject"), "cover", l.get("cover"),
                                    "lableName", Shapes.lableName(c.store, l), "price", Json.str(l, "price"),
                                    "viewsNumber", Json.str(l, "viewsNumber"), "needVip", LiveApi.appVip(l))).collect(Collectors.toList()),
                    "articleList", c.store.rows("articles").stream()
                            .filter(a -> Json.num(a, "state") == 1 && c.contains(a, "keyWord", "title", "synopsis"))
                            .sorted(HomeApi.NEWEST).map(a -> {
                                JsonObject o = Shapes.article(c.store, viewer, a);
                                o.add("name", o.get("nickname"));
                                return o;
                            }).collect(Collectors.toList()));
        });
        // -> AllVipResponse {resultList}: the VIP plans
        server.on("listen/vip/getVipAll", c -> Json.obj("resultList", c.store.rows("vipPlans").stream()
                .map(p -> Json.obj("vipGrade", p.get("vipGrade"), "price", Json.str(p, "price"), "giftPrice", Json.str(p, "giftPrice"),
                        "videoDiscount", p.get("videoDiscount"), "isActivity", p.get("activity"))).collect(Collectors.toList())));
        // {uid, nickname, vipGrade, amount, paymentType} -> RechargeOrderResponse: an unpaid order for the
        // plan of that grade (WalletApi's table), with Alipay's order string as key or WeChat's prepay fields
        server.on("listen/recharge/addRechargeOrder", c -> {
            JsonObject user = c.user();
            long paymentType = c.num("paymentType", 0);
            if (paymentType != WalletApi.PAY_ALIPAY && paymentType != WalletApi.PAY_WECHAT) {
                throw new ApiError(ApiError.BAD_REQUEST, "不支持的支付方式");
            }
            long grade = c.id("vipGrade");
            JsonObject plan = c.store.rows("vipPlans").stream().filter(p -> Json.num(p, "vipGrade") == grade).findFirst().orElse(null);
            if (plan == null || c.num("amount", -1) != Json.num(plan, "price")) {
                throw new ApiError(ApiError.BAD_REQUEST, "充值金额有误");
            }
            JsonObject order = c.store.insert(WalletApi.ORDERS, Json.obj("uid", user.get("id"), "nickname", c.str("nickname"),
                    "vipId", plan.get("vipId"), "kind", "vip", "amount", plan.get("price"), "coins", plan.get("giftPrice"),
                    "paymentType", paymentType, "state", 1));
            order.addProperty("outTradeNo", "LT" + Store.now().replaceAll("\\D", "") + Json.num(order, "id"));
            if (paymentType == WalletApi.PAY_WECHAT) {
                return AppointApi.wxPrepay(order);
            }
            return Json.obj("key", WalletApi.alipayOrder(order, Json.str(plan, "name")));
        });
    }

    /** The post whose id is sent as decompressionId; 404 when there is none. */
    private static JsonObject post(Call c) throws ApiError {
        JsonObject d = c.store.row(POSTS, c.id("decompressionId"));
        if (d == null) {
            throw new ApiError(ApiError.NOT_FOUND, "内容不存在");
        }
        return d;
    }

    /** The requested page of posts, newest first, as DecompressionResponse {resultList}. */
    private static JsonObject list(Call c, Stream<JsonObject> posts, long viewer) {
        List<JsonObject> rows = posts.sorted(HomeApi.NEWEST).collect(Collectors.toList());
        return Json.obj("resultList", c.slice(rows).stream().map(d -> item(c.store, viewer, d)).collect(Collectors.toList()));
    }

    /** DecompressionResponse.ResultListBean; type is the label's form. */
    private static JsonObject item(Store s, long viewer, JsonObject d) {
        long id = Json.num(d, "id");
        JsonObject au = Shapes.author(s, d, "userId");
        JsonObject label = s.row("labels", Json.num(d, "labelId"));
        long comments = s.rows(COMMENTS).stream().filter(m -> Json.num(m, "decompressionId") == id).count();
        return Json.obj("decompressionId", String.valueOf(id), "name", au.get("nickname"), "icon", au.get("icon"),
                "type", Json.num(label, "lableType"), "state", d.get("state"), "lableName", Json.str(label, "lableName"),
                "content", d.get("content"), "img", d.get("img"), "video", d.get("video"), "url", d.get("url"),
                "createTime", d.get("createTime"), "commentCount", comments, "likeCount", s.countTo(LIKE, id),
                "isLike", s.has(LIKE, viewer, id) ? 1 : 0);
    }
}

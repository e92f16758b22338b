// Stand-in for the app's backend (the server behind HttpService): consultants, their schedules and
// ratings, and booking, paying, listing, cancelling and rating video or voice appointments.
package com.fendara.heartoflistening.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

/**
 * Orders live in the "appointOrders" table, one row per booking in OrderListBean.RecordsBean's
 * terms: uid (customer), cuid (consultant), type (2 video, 3 voice), appointTime (first booked
 * hour), hours, lastPay, state (1 unpaid, 2 paid and waiting, 3 running, 4 done, 9 cancelled),
 * isComment, paymentType (2 WeChat Pay, 3 聆听币) and, for WeChat, the prepayId last issued.
 * A paid order runs (3) from appointTime and is done (4) once its hours have passed. A
 * consultant's schedule is the "workTimes" table {uid, workDate "yyyy-MM-dd", workTime "9,10"};
 * an hour that an unpaid, paid or running order holds is not free. Ratings are the
 * "appointComments" table {oid, uid, cuid, otype, content, star1..3, state (0 satisfied,
 * 1 so-so, 2 unsatisfied), tips (label ids "12,13"), replay, iftop}.
 */
final class AppointApi {
    static final String ORDERS = "appointOrders";
    static final String WORK = "workTimes";
    static final String COMMENTS = "appointComments";
    static final int PAY_WECHAT = 2;
    static final int PAY_LINGTING = 3;
    /** The merchant identity of the WeChat Pay stand-in; nothing leaves the machine. */
    static final String WX_APP_ID = "wxstandin0000000";
    static final String WX_PARTNER_ID = "1900000000";

    private AppointApi() {
    }

    static void register(StandInServer server) {
        // {id, uid, cuid, type, appointTime, hours, lastPay, paymentType}: id empty books a new
        // order, else pays the viewer's unpaid order id. paymentType 3 takes lastPay from the
        // wallet (12000 when short; a new order is then not kept) and answers the order id;
        // paymentType 2 keeps the order unpaid and answers PayBean, WeChat's prepay parameters.
        server.on("appointOrder/saveAppoint", c -> {
            JsonObject user = c.user();
            long paymentType = c.num("paymentType", 0);
            if (paymentType != PAY_WECHAT && paymentType != PAY_LINGTING) {
                throw new ApiError(ApiError.BAD_REQUEST, "不支持的支付方式");
            }
            boolean isNew = c.str("id") == null;
            JsonObject order = isNew ? newOrder(c, Json.num(user, "id")) : unpaid(c, Json.num(user, "id"));
            order.addProperty("paymentType", paymentType);
            if (paymentType == PAY_LINGTING) {
                long amount = Json.num(order, "lastPay");
                c.store.pay(user, amount);
                JsonObject consultant = c.store.user(Json.num(order, "cuid"));
                consultant.addProperty("earnings", Json.num(consultant, "earnings") + amount);
                order.addProperty("state", 2);
                order.addProperty("payTime", Store.now());
            }
            if (isNew) {
                c.store.insert(ORDERS, order);
            }
            return paymentType == PAY_LINGTING ? String.valueOf(Json.num(order, "id")) : wxPrepay(order);
        });
        // {labelId, keyStr, page, size} -> ConsultantsList / HomeSearchResult.AppointPageBean:
        // consultants open for appointments, best rated first
        server.on("appoint/list", c -> {
            long label = c.num("labelId", 0);
            List<JsonObject> rows = c.store.rows("users").stream()
                    .filter(u -> Json.num(u, "role") == 2 && Json.num(u, "appointState") == 1 && c.contains(u, "keyStr", "nickname", "job"))
                    .filter(u -> label == 0 || u.getAsJsonArray("lableIds").contains(Json.tree(label)))
                    .sorted(HomeApi.most("star")).collect(Collectors.toList());
            return c.page(rows, u -> Shapes.consultant(c.store, u));
        });
        // q:uid -> UserDetailBean: what the slot sheet shows and charges
        server.on("appoint/detail", c -> {
            JsonObject u = AccountApi.consultant(c, c.id("uid"));
            return Json.obj("icon", u.get("icon"), "nickname", u.get("nickname"), "job", u.get("job"),
                    "otherInfo", u.get("otherInfo"), "type", u.get("appointType"), "state", u.get("appointState"),
                    "nowstate", u.get("appointState"), "voicePay", u.get("voicePay"), "livePay", u.get("livePay"),
                    "longTime", u.get("longTime"));
        });
        // q:uid -> TeacherDetailInfoBean: profile, newest ratings, answers, articles and replays
        server.on("appoint/detailInfo", c -> {
            long viewer = c.viewerId();
            JsonObject u = AccountApi.consultant(c, c.id("uid"));
            long uid = Json.num(u, "id");
            JsonObject info = Shapes.consultant(c.store, u);
            for (String k : new String[]{"basicData", "jiyu", "otherInfo", "professional", "trainingRecord", "jobUrls", "helpNum"}) {
                info.add(k, u.get(k));
            }
            info.addProperty("id", String.valueOf(uid));
            info.add("state", u.get("appointState"));
            info.addProperty("comments", comments(c.store, uid, -1).size());
            info.addProperty("follow", c.store.has("follow", viewer, uid));
            info.add("appointcoms", Json.tree(comments(c.store, uid, -1).stream().limit(3)
                    .map(r -> comment(c.store, r)).collect(Collectors.toList())));
            info.add("artcoms", Json.tree(c.store.rows("echoes").stream().filter(e -> Json.num(e, "uid") == uid)
                    .sorted(HomeApi.NEWEST).limit(3).map(e -> answer(c.store, viewer, e)).collect(Collectors.toList())));
            info.add("articles", Json.tree(c.store.rows("articles").stream()
                    .filter(a -> Json.num(a, "userId") == uid && Json.num(a, "state") == 1).sorted(HomeApi.NEWEST).limit(3)
                    .map(a -> Shapes.article(c.store, viewer, a)).collect(Collectors.toList())));
            info.add("replays", Json.tree(c.store.rows("replays").stream().filter(r -> Json.num(r, "uid") == uid)
                    .sorted(HomeApi.NEWEST).limit(3).map(r -> Shapes.replay(c.store, viewer, r)).collect(Collectors.toList())));
            return info;
        });
        // {cid | userId, resumeId, page, size} -> ResCommentList: the echoes of post cid, oldest first,
        // or the answers (echoes) a user gave, newest first
        server.on("resume/resCommentList", c -> {
            long viewer = c.viewerId();
            List<JsonObject> rows = c.store.rows("echoes").stream()
                    .filter(e -> c.matches(e, "cid", "resumeId") && c.matches(e, "userId", "uid")
                            && c.matches(e, "resumeId", "resumeId"))
                    .collect(Collectors.toList());
            if (c.str("cid") == null) {
                rows.sort(HomeApi.NEWEST);
            }
            return c.page(rows, e -> answer(c.store, viewer, e));
        });
        // q:uid -> List<AppointWt> from today on; to anyone but the consultant, booked hours are left out
        server.on("appoint/getAwtList", c -> {
            long uid = AccountApi.consultant(c, c.id("uid")).get("id").getAsLong();
            boolean own = c.viewerId() == uid;
            String today = Store.now().substring(0, 10);
            return c.store.rows(WORK).stream()
                    .filter(w -> Json.num(w, "uid") == uid && Json.str(w, "workDate").compareTo(today) >= 0)
                    .sorted(Comparator.comparing((JsonObject w) -> Json.str(w, "workDate")))
                    .map(w -> {
                        Set<String> hours = hours(Json.str(w, "workTime"));
                        if (!own) {
                            hours.removeAll(booked(c.store, uid, Json.str(w, "workDate")));
                        }
                        return Json.obj("uid", String.valueOf(uid), "workDate", w.get("workDate"), "workTime", String.join(",", hours));
                    }).collect(Collectors.toList());
        });
        // {livePay, type, uid, voicePay, workTime: [AppointWt]}: the consultant's prices, kinds and hours
        server.on("appoint/saveAppoint", c -> {
            JsonObject u = c.user();
            long uid = Json.num(u, "id");
            if (uid != c.id("uid") || Json.num(u, "role") != 2) {
                throw new ApiError(ApiError.BAD_REQUEST, "只能修改自己的预约设置");
            }
            long type = c.id("type");
            if (type < 1 || type > 3 || c.num("livePay", -1) < 0 || c.num("voicePay", -1) < 0) {
                throw new ApiError(ApiError.BAD_REQUEST, "预约方式或价格有误");
            }
            u.addProperty("appointType", type);
            u.addProperty("livePay", c.id("livePay"));
            u.addProperty("voicePay", c.id("voicePay"));
            for (JsonElement e : JsonParser.parseString(c.need("workTime")).getAsJsonArray()) {
                JsonObject wt = e.getAsJsonObject();
                String date = Json.str(wt, "workDate");
                c.store.rows(WORK).removeIf(w -> Json.num(w, "uid") == uid && date.equals(Json.str(w, "workDate")));
                c.store.insert(WORK, Json.obj("uid", uid, "workDate", date, "workTime", String.join(",", hours(Json.str(wt, "workTime")))));
            }
            return null;
        });
        // {state, page, size, uid} -> OrderListBean: the orders a user placed or a consultant received, newest first
        server.on("appointOrder/orderList", c -> {
            long uid = Json.num(c.user(), "id");
            if (uid != c.id("uid")) {
                throw new ApiError(ApiError.BAD_REQUEST, "只能查看自己的订单");
            }
            List<JsonObject> rows = orders(c.store).stream()
                    .filter(o -> (Json.num(o, "uid") == uid || Json.num(o, "cuid") == uid) && c.matches(o, "state", "state"))
                    .sorted(HomeApi.NEWEST).collect(Collectors.toList());
            return c.page(rows, o -> order(c.store, o));
        });
        // q:oid: the customer cancels an order that has not started; a wallet payment is refunded
        server.on("appointOrder/cancelOrder", c -> {
            JsonObject user = c.user();
            JsonObject order = own(c, user, c.id("oid"));
            long state = state(order);
            if (state != 1 && state != 2) {
                throw new ApiError(ApiError.BAD_REQUEST, "订单已开始或已结束，不能取消");
            }
            if (state == 2 && Json.num(order, "paymentType") == PAY_LINGTING) {
                long amount = Json.num(order, "lastPay");
                user.addProperty("balance", Json.num(user, "balance") + amount);
                JsonObject consultant = c.store.user(Json.num(order, "cuid"));
                consultant.addProperty("earnings", Json.num(consultant, "earnings") - amount);
            }
            order.addProperty("state", 9);
            return null;
        });
        // {content, oid, star1..3, state, tips, uid} -> SaveCommentBean: rates a finished order once
        server.on("appointOrder/saveComment", c -> {
            JsonObject user = c.user();
            JsonObject order = own(c, user, c.id("oid"));
            if (state(order) != 4) {
                throw new ApiError(ApiError.BAD_REQUEST, "订单完成后才能评价");
            }
            if (Json.num(order, "isComment") == 1) {
                throw new ApiError(ApiError.BAD_REQUEST, "该订单已评价");
            }
            long st = c.id("state");
            long[] stars = {c.id("star1"), c.id("star2"), c.id("star3")};
            if (st < 0 || st > 2 || Arrays.stream(stars).anyMatch(x -> x < 1 || x > 5)) {
                throw new ApiError(ApiError.BAD_REQUEST, "评分有误");
            }
            order.addProperty("isComment", 1);
            c.store.insert(COMMENTS, Json.obj("oid", order.get("id"), "uid", order.get("uid"), "cuid", order.get("cuid"),
                    "otype", order.get("type"), "content", c.need("content"), "star1", stars[0], "star2", stars[1],
                    "star3", stars[2], "state", st, "tips", c.str("tips") == null ? "" : c.str("tips"), "replay", "", "iftop", 0));
            return new JsonObject();
        });
        // q:cuid -> CountComentBean: counts by satisfaction, average stars, label counts
        server.on("appointOrder/countComment", c -> {
            long cuid = Json.num(AccountApi.consultant(c, c.id("cuid")), "id");
            List<JsonObject> all = comments(c.store, cuid, -1);
            long nice = all.stream().filter(r -> Json.num(r, "state") == 0).count();
            List<JsonObject> tips = new ArrayList<>();
            for (JsonObject l : c.store.rows("labels")) {
                long n = all.stream().filter(r -> tipIds(r).contains(Json.num(l, "id"))).count();
                if (Json.num(l, "classification") == 8 && n > 0) {
                    tips.add(Json.obj("num", n, "lableName", l.get("lableName"), "cuid", cuid, "tip", l.get("lableName")));
                }
            }
            return Json.obj("cuid", cuid, "allnum", all.size(), "nicenum", nice,
                    "oknum", all.stream().filter(r -> Json.num(r, "state") == 1).count(),
                    "badnum", all.stream().filter(r -> Json.num(r, "state") == 2).count(),
                    "ratio", all.isEmpty() ? "0%" : Math.round(100.0 * nice / all.size()) + "%",
                    "star1", average(all, "star1"), "star2", average(all, "star2"), "star3", average(all, "star3"), "tips", tips);
        });
        // {cuid, page, size, state} -> CommentList: a consultant's ratings of one satisfaction, newest first
        server.on("appointOrder/commentList", c -> {
            long cuid = c.id("cuid");
            return c.page(comments(c.store, cuid, c.num("state", -1)), r -> comment(c.store, r));
        });
        // q:oid -> MyCommentBean: the rating of an order, for its customer or consultant
        server.on("appointOrder/getComment", c -> {
            long uid = Json.num(c.user(), "id");
            JsonObject order = c.store.row(ORDERS, c.id("oid"));
            if (order == null || Json.num(order, "uid") != uid && Json.num(order, "cuid") != uid) {
                throw new ApiError(ApiError.NOT_FOUND, "订单不存在");
            }
            for (JsonObject r : c.store.rows(COMMENTS)) {
                if (Json.num(r, "oid") == Json.num(order, "id")) {
                    return comment(c.store, r);
                }
            }
            throw new ApiError(ApiError.NOT_FOUND, "该订单还没有评价");
        });
        // q:id, replay: the rated consultant answers a rating
        server.on("appointOrder/replayComment", c -> {
            long uid = Json.num(c.user(), "id");
            JsonObject r = c.store.row(COMMENTS, c.id("id"));
            if (r == null || Json.num(r, "cuid") != uid) {
                throw new ApiError(ApiError.NOT_FOUND, "评价不存在");
            }
            r.addProperty("replay", c.need("replay"));
            return null;
        });
    }

    /** The orders, each paid one moved on to running (3) or done (4) as its hours come and pass. */
    static List<JsonObject> orders(Store s) {
        for (JsonObject o : s.rows(ORDERS)) {
            o.addProperty("state", state(o));
        }
        return s.rows(ORDERS);
    }

    static long state(JsonObject o) {
        long state = Json.num(o, "state");
        if (state != 2 && state != 3) {
            return state;
        }
        String start = Json.str(o, "appointTime");
        String end = shift(start, Json.num(o, "hours"));
        String now = Store.now();
        return now.compareTo(end) >= 0 ? 4 : now.compareTo(start) >= 0 ? 3 : 2;
    }

    static String shift(String time, long hours) {
        SimpleDateFormat f = new SimpleDateFormat(Store.TIME);
        try {
            return f.format(new java.util.Date(f.parse(time).getTime() + hours * 3600000L));
        } catch (ParseException e) {
            throw new IllegalArgumentException("时间格式有误: " + time);
        }
    }

    /** The viewer's own order (as its customer). */
    static JsonObject own(Call c, JsonObject user, long oid) throws ApiError {
        JsonObject order = c.store.row(ORDERS, oid);
        if (order == null || Json.num(order, "uid") != Json.num(user, "id")) {
            throw new ApiError(ApiError.NOT_FOUND, "订单不存在");
        }
        order.addProperty("state", state(order));
        return order;
    }

    /** "9,10,,14" as the ordered hours 9, 10, 14. */
    static Set<String> hours(String workTime) {
        Set<String> hours = new LinkedHashSet<>();
        if (workTime != null) {
            Arrays.stream(workTime.split(",")).map(String::trim).filter(h -> !h.isEmpty())
                    .map(Integer::parseInt).sorted().forEach(h -> hours.add(String.valueOf(h)));
        }
        return hours;
    }

    /** The hours of a consultant's day that unpaid, paid or running orders hold. */
    static Set<String> booked(Store s, long cuid, String date) {
        Set<String> hours = new LinkedHashSet<>();
        for (JsonObject o : orders(s)) {
            String t = Json.str(o, "appointTime");
            long state = Json.num(o, "state");
            if (Json.num(o, "cuid") == cuid && t.startsWith(date) && state >= 1 && state <= 3) {
                int first = Integer.parseInt(t.substring(11, 13));
                for (int h = first; h < first + Json.num(o, "hours"); h++) {
                    hours.add(String.valueOf(h));
                }
            }
        }
        return hours;
    }

    /** The consultant's ratings, newest first; state -1 for all of them. */
    static List<JsonObject> comments(Store s, long cuid, long state) {
        return s.rows(COMMENTS).stream()
                .filter(r -> Json.num(r, "cuid") == cuid && (state < 0 || Json.num(r, "state") == state))
                .sorted(HomeApi.NEWEST).collect(Collectors.toList());
    }

    static List<Long> tipIds(JsonObject r) {
        return hours(Json.str(r, "tips")).stream().map(Long::parseLong).collect(Collectors.toList());
    }

    static double average(List<JsonObject> rows, String field) {
        return rows.stream().mapToLong(r -> Json.num(r, field)).average().orElse(0);
    }

    /** CommentList.RecordsBean, MyCommentBean and TeacherDetailInfoBean.AppointcomsBean: a rating by its customer. */
    static JsonObject comment(Store s, JsonObject r) {
        JsonObject au = Shapes.author(s, r, "uid");
        List<JsonObject> tips = tipIds(r).stream().map(id -> Json.obj("tip", Json.str(s.row("labels", id), "lableName")))
                .collect(Collectors.toList());
        String t = Json.str(r, "createTime");
        return Json.obj("id", r.get("id"), "uid", r.get("uid"), "cuid", r.get("cuid"), "nickname", au.get("nickname"),
                "icon", au.get("icon"), "content", r.get("content"), "replay", r.get("replay"), "timestr", t.substring(0, 16),
                "iftop", r.get("iftop"), "otype", r.get("otype"), "state", r.get("state"), "star1", r.get("star1"),
                "star2", r.get("star2"), "star3", r.get("star3"), "tips", tips);
    }

    /** ResCommentList.RecordsBean: an answer (echo) and the post it answers. */
    static JsonObject answer(Store s, long viewer, JsonObject e) {
        JsonObject o = Shapes.echo(s, viewer, e);
        JsonObject post = s.row("posts", Json.num(e, "resumeId"));
        JsonObject asker = Shapes.author(s, post, "userId");
        o.add("upTime", e.get("createTime"));
        o.addProperty("comNum", String.valueOf(Json.num(o, "comNum")));
        o.add("resname", asker.get("nickname"));
        o.add("resicon", asker.get("icon"));
        o.add("resContent", post == null ? null : post.get("content"));
        o.add("urlList", post == null ? null : post.get("urlList"));
        return o;
    }

    /** OrderListBean.RecordsBean: an order with both sides' names and pictures. */
    static JsonObject order(Store s, JsonObject o) {
        JsonObject u = Shapes.author(s, o, "uid");
        JsonObject cu = Shapes.author(s, o, "cuid");
        String start = Json.str(o, "appointTime");
        return Json.obj("id", String.valueOf(Json.num(o, "id")), "type", o.get("type"), "state", o.get("state"),
                "isComment", o.get("isComment"), "appointTime", start, "startTime", start,
                "endTime", shift(start, Json.num(o, "hours")), "hours", o.get("hours"), "lastPay", Json.str(o, "lastPay"),
                "uid", Json.str(o, "uid"), "unickname", u.get("nickname"), "uicon", u.get("icon"),
                "cuid", Json.str(o, "cuid"), "cnickname", cu.get("nickname"), "cicon", cu.get("icon"));
    }

    /** An unpaid order row from the request, not yet stored. */
    static JsonObject newOrder(Call c, long uid) throws ApiError {
        JsonObject consultant = AccountApi.consultant(c, c.id("cuid"));
        if (Json.num(consultant, "appointState") != 1) {
            throw new ApiError(ApiError.BAD_REQUEST, "当前咨询师为不可预约状态");
        }
        long type = c.id("type");
        if (type != 2 && type != 3) {
            throw new ApiError(ApiError.BAD_REQUEST, "预约类型有误");
        }
        long hours = c.id("hours");
        long lastPay = c.id("lastPay");
        if (hours < 1 || lastPay < 0) {
            throw new ApiError(ApiError.BAD_REQUEST, "预约时长或金额有误");
        }
        String appointTime = c.need("appointTime");
        if (!appointTime.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:00:00")) {
            throw new ApiError(ApiError.BAD_REQUEST, "预约时间有误");
        }
        // Every booked hour must be one the consultant offers that day and that no order holds.
        long cuid = Json.num(consultant, "id");
        String date = appointTime.substring(0, 10);
        Set<String> free = new LinkedHashSet<>();
        for (JsonObject w : c.store.rows(WORK)) {
            if (Json.num(w, "uid") == cuid && date.equals(Json.str(w, "workDate"))) {
                free.addAll(hours(Json.str(w, "workTime")));
            }
        }
        free.removeAll(booked(c.store, cuid, date));
        int first = Integer.parseInt(appointTime.substring(11, 13));
        for (int h = first; h < first + hours; h++) {
            if (!free.contains(String.valueOf(h))) {
                throw new ApiError(ApiError.BAD_REQUEST, "所选时间已被预约或不在咨询师的预约时间内");
            }
        }
        return Json.obj("uid", uid, "cuid", cuid, "type", type,
                "appointTime", appointTime, "hours", hours, "lastPay", lastPay,
                "state", 1, "isComment", 0);
    }

    /** The viewer's order sent as id, which must still be unpaid. */
    static JsonObject unpaid(Call c, long uid) throws ApiError {
        JsonObject order = c.store.row(ORDERS, c.id("id"));
        if (order == null || Json.num(order, "uid") != uid) {
            throw new ApiError(ApiError.NOT_FOUND, "订单不存在");
        }
        if (Json.num(order, "state") != 1) {
            throw new ApiError(ApiError.BAD_REQUEST, "订单已支付或已取消");
        }
        return order;
    }

    /** PayBean: a new prepay id for the order and WeChat's other prepay fields, unsigned. */
    static JsonObject wxPrepay(JsonObject order) {
        String prepayId = "wx" + Json.num(order, "id") + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        String nonce = UUID.randomUUID().toString().replace("-", "");
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        order.addProperty("prepayId", prepayId);
        return Json.obj("appid", WX_APP_ID, "partnerid", WX_PARTNER_ID, "prepayid", prepayId, "packageX", "Sign=WXPay",
                "noncestr", nonce, "timestamp", timestamp, "sign", "");
    }
}

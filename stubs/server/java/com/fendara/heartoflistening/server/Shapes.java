// Stand-in for the app's backend (the server behind HttpService): turns store rows into the JSON
// shapes of the app's beans. The JSON keys are the beans' field names (shared/BEANS.md); each
// method names the bean it serves.
package com.fendara.heartoflistening.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class Shapes {

    private Shapes() {
    }

    // ---- helpers

    static JsonObject author(Store s, JsonObject row, String key) {
        JsonObject u = s.user(Json.num(row, key));
        return u == null ? new JsonObject() : u;
    }

    static String lableName(Store s, JsonObject row) {
        return Json.str(s.row("labels", Json.num(row, "lableId")), "lableName");
    }

    static String day(JsonObject row) {
        String t = Json.str(row, "createTime");
        return t == null ? null : t.substring(0, Math.min(10, t.length()));
    }

    static boolean signedToday(Store s, long uid) {
        return s.has("sign", uid, AccountApi.today());
    }

    // ---- users

    /** UserData (LoginResponse.userData, saved by the app as the signed-in user). */
    static JsonObject userData(Store s, JsonObject u) {
        long id = Json.num(u, "id");
        String until = Json.str(u, "memberTime");
        boolean vip = s.isVip(u);
        return Json.obj("id", id, "account", u.get("phone"), "nickname", u.get("nickname"), "icon", u.get("icon"),
                "role", u.get("role"), "memberLevel", vip ? u.get("memberLevel") : 0,
                "memberTimeStr", vip ? until.substring(0, 10) : "", "authenticationState", u.get("authenticationState"),
                "subscriptionCount", s.countFrom("follow", id), "fansCount", s.countTo("follow", id),
                "birthday", u.get("birthday"), "sex", u.get("sex"), "job", u.get("job"));
    }

    /** UserInfoBean; wallet figures only for the user themself. */
    static JsonObject userInfo(Store s, long viewer, JsonObject u) {
        long id = Json.num(u, "id");
        boolean self = viewer == id;
        return Json.obj("id", id, "account", self ? u.get("phone") : null, "nickname", u.get("nickname"),
                "icon", u.get("icon"), "role", u.get("role"), "memberLevel", s.isVip(u) ? u.get("memberLevel") : 0,
                "authenticationState", u.get("authenticationState"), "birthday", u.get("birthday"), "age", u.get("age"),
                "sex", u.get("sex"), "job", u.get("job"), "married", u.get("married"), "education", u.get("education"),
                "history", u.get("history"), "createTime", u.get("createTime"), "platform", 0,
                "balance", self ? u.get("balance") : 0, "earnings", self ? u.get("earnings") : 0,
                "fansCount", s.countTo("follow", id), "subscriptionCount", s.countFrom("follow", id),
                "subscription", s.has("follow", viewer, id), "signIn", signedToday(s, id));
    }

    /** ConsultantsList.RecordsBean (also HomeOtherBean.appointList). */
    static JsonObject consultant(Store s, JsonObject u) {
        List<String> names = new ArrayList<>();
        for (JsonElement l : u.getAsJsonArray("lableIds")) {
            names.add(Json.str(s.row("labels", l.getAsLong()), "lableName"));
        }
        return Json.obj("uid", u.get("id"), "nickname", u.get("nickname"), "icon", u.get("icon"), "sex", u.get("sex"),
                "age", u.get("age"), "job", u.get("job"), "jobTime", u.get("jobTime"), "longTime", u.get("longTime"),
                "star", u.get("star"), "starlevel", u.get("starlevel"), "voicePay", u.get("voicePay"),
                "livePay", u.get("livePay"), "type", u.get("appointType"), "lableNames", names,
                "comments", AppointApi.comments(s, Json.num(u, "id"), -1).size());
    }

    /** AppointInfo: a consultant's appointment settings. */
    static JsonObject appointInfo(Store s, JsonObject u) {
        JsonArray lables = new JsonArray();
        for (JsonElement l : u.getAsJsonArray("lableIds")) {
            lables.add(Json.obj("id", l, "lableName", Json.str(s.row("labels", l.getAsLong()), "lableName")));
        }
        return Json.obj("state", u.get("appointState"), "type", u.get("appointType"), "voicePay", Json.str(u, "voicePay"),
                "livePay", Json.str(u, "livePay"), "lables", lables);
    }

    // ---- labels, banners, messages

    /** LabelResponse.RecordsBean */
    static JsonObject label(JsonObject l) {
        return Json.obj("id", l.get("id"), "lableName", l.get("lableName"), "lableType", l.get("lableType"), "icon", l.get("icon"));
    }

    /** BannerListResponse.bannerList element: bannerUrl is the target id, or the web address for jumpType 0. */
    static JsonObject banner(JsonObject b) {
        return Json.obj("bannerImg", b.get("bannerImg"), "bannerUrl", b.get("bannerUrl"), "jumpType", b.get("jumpType"));
    }

    /** MyMessageResponse.ResultListBean */
    static JsonObject message(JsonObject m) {
        return Json.obj("title", m.get("title"), "content", m.get("content"), "cover", m.get("cover"),
                "jumpType", m.get("jumpType"), "messageUrl", m.get("messageUrl"), "createTime", m.get("createTime"));
    }

    /** HomeTodayBean: type 1 replay, 2 test, 3 article. */
    static JsonObject today(int type, JsonObject row, String titleKey) {
        return Json.obj("type", type, "id", row.get("id"), "title", row.get(titleKey));
    }

    // ---- articles and tests

    /** ArticleDetailResponse (ReadHotBean / HomeSearchResult.AritPageBean records, HomeOtherBean.articleList). */
    static JsonObject article(Store s, long viewer, JsonObject a) {
        long id = Json.num(a, "id");
        JsonObject au = author(s, a, "userId");
        return Json.obj("articleId", id, "title", a.get("title"), "synopsis", a.get("synopsis"), "content", a.get("content"),
                "coverImg", a.get("coverImg"), "price", a.get("price"), "likeNumber", a.get("likeNumber"),
                "readTime", a.get("readTime"), "lableId", a.get("lableId"), "lableName", lableName(s, a),
                "state", a.get("state"), "createTime", a.get("createTime"), "createTimeStr", day(a),
                "userId", a.get("userId"), "nickname", au.get("nickname"), "icon", au.get("icon"),
                "isMyLike", s.has("like:article", viewer, id), "isCollect", s.has("collect:4", viewer, id),
                "isBought", s.has("buy:article", viewer, id),
                "isFollow", s.has("follow", viewer, Json.num(a, "userId")) ? 1 : 0,
                "isAppoint", Json.num(au, "appointState") == 1);
    }

    /** IntroductionListResponse.RecordsBean */
    static JsonObject test(Store s, long viewer, JsonObject t) {
        long id = Json.num(t, "id");
        return Json.obj("introductionId", id, "title", t.get("title"), "img", t.get("img"), "content", t.get("content"),
                "price", t.get("price"), "lableName", lableName(s, t), "topicCount", t.getAsJsonArray("topics").size(),
                "isBought", s.has("buy:test", viewer, id),
                "createTime", t.get("createTime"), "createTimeStr", day(t));
    }

    // ---- lives, notices, replays

    /** LiveHuifangBean */
    static JsonObject replay(Store s, long viewer, JsonObject r) {
        long id = Json.num(r, "id");
        return Json.obj("id", id, "subject", r.get("subject"), "cover", r.get("cover"), "price", r.get("price"),
                "needVip", LiveApi.appVip(r), "lableName", lableName(s, r), "viewsNumber", r.get("viewsNumber"),
                "totalTimeStr", r.get("totalTimeStr"),
                "isBought", s.has("buy:replay", viewer, id));
    }

    /** LiveOnLineResponse.RecordsBean; the app opens a live by its host's uid (the room id), and its needVip 0 marks a VIP live. */
    static JsonObject liveOnline(Store s, long viewer, JsonObject l) {
        JsonObject host = author(s, l, "uid");
        return Json.obj("id", l.get("uid"), "uid", l.get("uid"), "subject", l.get("subject"), "cover", l.get("cover"),
                "price", Json.str(l, "price"), "needVip", LiveApi.appVip(l), "viewsNumber", l.get("viewsNumber"),
                "lableName", lableName(s, l), "nickname", host.get("nickname"),
                "isSubscribed", s.has("follow", viewer, Json.num(l, "uid")));
    }

    /** HomeLiveBean type 1 (a live on air). */
    static JsonObject homeLive(Store s, long viewer, JsonObject l) {
        long uid = Json.num(l, "uid");
        JsonObject host = author(s, l, "uid");
        return Json.obj("type", 1, "id", l.get("id"), "liveId", uid, "userId", uid, "subject", l.get("subject"),
                "cover", l.get("cover"), "lableName", lableName(s, l), "name", host.get("nickname"), "icon", host.get("icon"),
                "startTime", l.get("startTime"), "startDate", l.get("startTime"), "viewsNumber", l.get("viewsNumber"),
                "relationCount", l.get("viewsNumber"), "likesNumber", l.get("likesNumber"), "price", Json.str(l, "price"),
                "livePay", Json.str(l, "price"), "needVip", LiveApi.appVip(l), "subscribed", s.has("follow", viewer, uid),
                "isFollow", s.has("follow", viewer, uid) ? 1 : 0, "followNum", s.countTo("follow", uid));
    }

    /** HomeLiveBean type 3 (an upcoming live); isAppoint 0 = booked, as the app's adapters read it. */
    static JsonObject homeNotice(Store s, long viewer, JsonObject n) {
        long uid = Json.num(n, "uid");
        JsonObject host = author(s, n, "uid");
        return Json.obj("type", 3, "id", n.get("id"), "noticeId", n.get("id"), "userId", uid, "subject", n.get("subject"),
                "cover", n.get("cover"), "lableName", lableName(s, n), "name", host.get("nickname"), "icon", host.get("icon"),
                "startTime", n.get("startTime"), "startDate", n.get("startTime"), "price", Json.str(n, "livePay"),
                "livePay", Json.str(n, "livePay"), "mprice", Json.str(n, "livePay"), "needVip", LiveApi.appVip(n),
                "num", s.has("buy:live", viewer, Json.num(n, "id")) ? 1 : 0,
                "isAppoint", s.has("appoint", viewer, Json.num(n, "id")) ? 0 : 1,
                "subscribed", s.has("follow", viewer, uid), "isFollow", s.has("follow", viewer, uid) ? 1 : 0,
                "followNum", s.countTo("follow", uid));
    }

    /** LiveNoticeList.ListBean; isAppoint 0 = booked, needVip 0 = VIP only. */
    static JsonObject notice(Store s, long viewer, JsonObject n) {
        return Json.obj("noticeId", n.get("id"), "subject", n.get("subject"), "cover", n.get("cover"),
                "name", author(s, n, "uid").get("nickname"), "price", Json.str(n, "livePay"), "needVip", LiveApi.appVip(n),
                "lableName", lableName(s, n), "startTime", n.get("startTime"), "startDate", n.get("startTime"),
                "isAppoint", s.has("appoint", viewer, Json.num(n, "id")) ? 0 : 1);
    }

    // ---- posts (倾诉) and echoes (回声)

    /** likeState of the viewer: 0 like, 1 dislike, 2 neither. */
    static int likeState(Store s, String kind, long viewer, long id) {
        Integer v = s.relation(kind, viewer, id);
        return v == null ? 2 : v;
    }

    static int echoCount(Store s, long postId) {
        int n = 0;
        for (JsonObject e : s.rows("echoes")) {
            if (Json.num(e, "resumeId") == postId) {
                n++;
            }
        }
        return n;
    }

    /** QingSuBean.RecordsBean */
    static JsonObject post(Store s, long viewer, JsonObject p) {
        long id = Json.num(p, "id");
        JsonObject au = author(s, p, "userId");
        return Json.obj("id", id, "title", p.get("title"), "content", p.get("content"), "type", p.get("type"),
                "urlList", p.get("urlList"), "lableName", lableName(s, p), "createTime", p.get("createTime"),
                "likeNum", p.get("likeNum"), "likeState", likeState(s, "postLike", viewer, id),
                "comNum", echoCount(s, id), "userId", p.get("userId"), "nickname", au.get("nickname"),
                "icon", au.get("icon"), "isRes", Json.num(au, "role") == 2);
    }

    /** LingTingHotBean.RecordsBean (HomeOtherBean.comAritList); commentResume is the adopted echo. */
    static JsonObject hotPost(Store s, long viewer, JsonObject p) {
        long id = Json.num(p, "id");
        JsonObject au = author(s, p, "userId");
        JsonObject adopted = s.row("echoes", Json.num(p, "adoptId"));
        String t = Json.str(p, "createTime");
        return Json.obj("id", id, "title", p.get("title"), "content", p.get("content"), "synopsis", p.get("content"),
                "type", p.get("type"), "ctype", 1, "amount", p.get("amount"), "coverImg", p.get("coverImg"),
                "urlList", p.get("urlList"), "lableId", p.get("lableId"), "lableName", lableName(s, p),
                "ishot", p.get("ishot"), "istop", p.get("istop"), "state", p.get("state"),
                "createTime", t, "upTime", t, "year", t.substring(0, 4), "mounth", t.substring(5, 7), "day", t.substring(8, 10),
                "likeNum", p.get("likeNum"), "likeState", likeState(s, "postLike", viewer, id), "comNum", echoCount(s, id),
                "userId", p.get("userId"), "nickname", au.get("nickname"), "icon", au.get("icon"),
                "isAdopt", adopted != null,
                "commentResume", adopted == null ? null : Json.obj("nickname", author(s, adopted, "uid").get("nickname"),
                        "content", adopted.get("content")));
    }

    /** HuiShengBean.RecordsBean; comNum counts the comments (type 4) on the echo. */
    static JsonObject echo(Store s, long viewer, JsonObject e) {
        long id = Json.num(e, "id");
        JsonObject au = author(s, e, "uid");
        int comments = 0;
        for (JsonObject c : s.comments()) {
            if (Json.num(c, "type") == 4 && Json.num(c, "mid") == id) {
                comments++;
            }
        }
        return Json.obj("id", id, "resumeId", e.get("resumeId"), "resTitle", Json.str(s.row("posts", Json.num(e, "resumeId")), "title"),
                "content", e.get("content"), "type", e.get("type"), "createTime", e.get("createTime"),
                "likeNum", e.get("likeNum"), "likeState", likeState(s, "echoLike", viewer, id), "comNum", comments,
                "uid", e.get("uid"), "nickname", au.get("nickname"), "icon", au.get("icon"), "isRes", Json.num(au, "role") == 2);
    }
}

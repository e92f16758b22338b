// Stand-in for the app's backend (the server behind HttpService): the home tab, banners, labels
// and messages.
package com.fendara.heartoflistening.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

final class HomeApi {

    private HomeApi() {
    }

    static final Comparator<JsonObject> NEWEST = Comparator.comparing((JsonObject r) -> Json.str(r, "createTime")).reversed();

    static Comparator<JsonObject> most(String field) {
        return Comparator.comparingLong((JsonObject r) -> Json.num(r, field)).reversed();
    }

    static void register(StandInServer server) {
        // {bannerType} -> BannerListResponse {bannerList}
        server.on("listen/banner/getBannerList", c -> Json.obj("bannerList", c.store.rows("banners").stream()
                .filter(b -> c.matches(b, "bannerType", "bannerType")).map(Shapes::banner).collect(Collectors.toList())));
        // {classification[, lableType]} -> LabelResponse {records}
        server.on("lable/list", c -> {
            return Json.obj("records", c.store.rows("labels").stream()
                    .filter(l -> c.matches(l, "classification", "classification") && c.matches(l, "lableType", "lableType"))
                    .map(Shapes::label).collect(Collectors.toList()));
        });
        // -> List<HomeTodayBean>
        server.on("listen/index/getDayList", c -> dayList(c.store));
        // -> HomeOtherBean: open consultants by rating, hot posts, most liked articles
        server.on("listen/index/getIndexDate", c -> {
            long viewer = c.viewerId();
            List<JsonObject> consultants = c.store.rows("users").stream()
                    .filter(u -> Json.num(u, "role") == 2 && Json.num(u, "appointState") == 1)
                    .sorted(most("star")).map(u -> Shapes.consultant(c.store, u)).collect(Collectors.toList());
            List<JsonObject> posts = c.store.rows("posts").stream()
                    .sorted(most("ishot").thenComparing(most("likeNum"))).limit(3)
                    .map(p -> Shapes.hotPost(c.store, viewer, p)).collect(Collectors.toList());
            List<JsonObject> articles = c.store.rows("articles").stream()
                    .sorted(most("likeNumber")).limit(3)
                    .map(a -> Shapes.article(c.store, viewer, a)).collect(Collectors.toList());
            return Json.obj("appointList", consultants, "comAritList", posts, "articleList", articles,
                    "todayLists", dayList(c.store));
        });
        // {state=9, the home page's mix} -> List<HomeLiveBean>: lives on air (type 1), then upcoming
        // lives (type 3), soonest first
        server.on("listen/replay/getIndexLive", c -> {
            long viewer = c.viewerId();
            List<JsonObject> out = new ArrayList<>();
            c.store.rows("lives").stream().filter(l -> Json.num(l, "state") == 1).sorted(most("viewsNumber"))
                    .forEach(l -> out.add(Shapes.homeLive(c.store, viewer, l)));
            c.store.rows("notices").stream().filter(n -> Json.num(n, "state") == 0)
                    .sorted(Comparator.comparing((JsonObject n) -> Json.str(n, "startTime")))
                    .forEach(n -> out.add(Shapes.homeNotice(c.store, viewer, n)));
            return out;
        });
        // {messageType, pageNum, rows} -> MyMessageResponse {resultList, noread}; messages for
        // everyone and for the signed-in user, newest first
        server.on("listen/message/getMessageList", c -> {
            long viewer = c.viewerId();
            List<JsonObject> rows = c.store.rows("messages").stream()
                    .filter(m -> c.matches(m, "messageType", "messageType") && forUser(m, viewer))
                    .sorted(NEWEST).collect(Collectors.toList());
            long unread = rows.stream().filter(m -> viewer != 0 && !c.store.has("read", viewer, Json.num(m, "id"))).count();
            return Json.obj("resultList", c.slice(rows).stream().map(Shapes::message).collect(Collectors.toList()),
                    "noread", unread);
        });
        // -> Integer: unread system (1) and activity (2) messages, private and interaction messages
        // of the signed-in user
        server.on("listen/message/noreadCount", c -> {
            long uid = Json.num(c.user(), "id");
            return c.store.rows("messages").stream()
                    .filter(m -> Json.num(m, "messageType") != 3 && forUser(m, uid) && !c.store.has("read", uid, Json.num(m, "id")))
                    .count() + MessageApi.unreadChats(c.store, uid);
        });
    }

    static boolean forUser(JsonObject message, long uid) {
        long to = Json.num(message, "userId");
        return to == 0 || to == uid;
    }

    /** Today's picks: the newest replay (type 1), test (type 2) and article (type 3). */
    static List<JsonObject> dayList(Store s) {
        List<JsonObject> out = new ArrayList<>();
        s.rows("replays").stream().sorted(NEWEST).findFirst().ifPresent(r -> out.add(Shapes.today(1, r, "subject")));
        s.rows("tests").stream().sorted(NEWEST).findFirst().ifPresent(t -> out.add(Shapes.today(2, t, "title")));
        s.rows("articles").stream().sorted(NEWEST).findFirst().ifPresent(a -> out.add(Shapes.today(3, a, "title")));
        return out;
    }
}

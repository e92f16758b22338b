// Stand-in for the app's backend (the server behind HttpService): feedback, customer service,
// the help center and the home search.
package com.fendara.heartoflistening.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

final class SupportApi {

    private SupportApi() {
    }

    static void register(StandInServer server) {
        // {userId, label, phone, content, url}: stores the feedback (url: the uploaded pictures, comma separated)
        server.on("user/postFeedBack", c -> {
            long uid = Json.num(c.user(), "id");
            c.store.insert("feedbacks", Json.obj("userId", uid, "label", c.need("label"), "phone", c.need("phone"),
                    "content", c.need("content"), "url", c.str("url") == null ? "" : c.str("url")));
            return null;
        });
        // {userId, problem}: the user's question, kept until customer service replies
        server.on("listen/problem/userQuestion", c -> {
            long uid = Json.num(c.user(), "id");
            c.store.insert("problems", Json.obj("userId", uid, "problem", c.need("problem"), "reply", ""));
            return null;
        });
        // {userId} -> ProblemReplyResponse: the viewer's questions (type 1), each followed by its reply (type 2)
        server.on("listen/problem/getReply", c -> {
            JsonObject u = c.user();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : c.store.rows("problems")) {
                if (Json.num(p, "userId") == Json.num(u, "id")) {
                    list.add(Json.obj("type", 1, "problem", p.get("problem"), "icon", u.get("icon")));
                    if (Json.str(p, "reply") != null && !Json.str(p, "reply").isEmpty()) {
                        list.add(Json.obj("type", 2, "reply", p.get("reply")));
                    }
                }
            }
            return Json.obj("resultList", list);
        });
        // -> List<QestionBean>: the help FAQs grouped by name
        server.on("user/getArticleHelpList", c -> {
            Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
            for (JsonObject f : c.store.rows("faqs")) {
                if ("help".equals(Json.str(f, "kind"))) {
                    groups.computeIfAbsent(Json.str(f, "name"), k -> new ArrayList<>())
                            .add(Json.obj("title", f.get("title"), "content", f.get("content")));
                }
            }
            return groups.entrySet().stream().map(e -> Json.obj("name", e.getKey(), "list", e.getValue()))
                    .collect(Collectors.toList());
        });
        // q:keyStr -> HomeSearchResult: the first page of each area's matches
        server.on("listen/index/getSeachIndex", c -> Json.obj("repPage", replays(c), "testPage", tests(c),
                "aritPage", articles(c), "appointPage", consultants(c), "comPage", posts(c)));
        // {keyStr, page, size} -> HomeSearchResult.RepPageBean
        server.on("listen/replay/getReplayPage", SupportApi::replays);
        // test/introduction/list (tests by keyStr, label, price, popularity): TestApi
        // appoint/list (consultants by keyStr) and comarticle/listSeach (posts by keyStr): AppointApi, LingApi
    }

    private static JsonObject replays(Call c) throws ApiError {
        long viewer = c.viewerId();
        List<JsonObject> rows = c.store.rows("replays").stream()
                .filter(r -> c.matches(r, "lableId", "lableId") && c.contains(r, "keyStr", "subject", "content"))
                .sorted(HomeApi.NEWEST).collect(Collectors.toList());
        return c.page(rows, r -> searchReplay(c.store, viewer, r));
    }

    private static JsonObject tests(Call c) throws ApiError {
        long viewer = c.viewerId();
        List<JsonObject> rows = c.store.rows("tests").stream()
                .filter(t -> c.matches(t, "lableId", "lableId") && c.contains(t, "keyStr", "title", "content"))
                .sorted(HomeApi.NEWEST).collect(Collectors.toList());
        return c.page(rows, t -> Shapes.test(c.store, viewer, t));
    }

    private static JsonObject articles(Call c) throws ApiError {
        long viewer = c.viewerId();
        List<JsonObject> rows = c.store.rows("articles").stream()
                .filter(a -> Json.num(a, "state") == 1 && c.contains(a, "keyStr", "title", "synopsis", "content"))
                .sorted(HomeApi.NEWEST).collect(Collectors.toList());
        return c.page(rows, a -> Shapes.article(c.store, viewer, a));
    }

    private static JsonObject consultants(Call c) {
        List<JsonObject> rows = c.store.rows("users").stream()
                .filter(u -> Json.num(u, "role") == 2 && c.contains(u, "keyStr", "nickname", "job"))
                .collect(Collectors.toList());
        return c.page(rows, u -> Shapes.consultant(c.store, u));
    }

    private static JsonObject posts(Call c) throws ApiError {
        long viewer = c.viewerId();
        List<JsonObject> rows = c.store.rows("posts").stream()
                .filter(p -> Json.num(p, "state") == 1 && c.contains(p, "keyStr", "title", "content"))
                .sorted(HomeApi.NEWEST).collect(Collectors.toList());
        return c.page(rows, p -> Shapes.hotPost(c.store, viewer, p));
    }

    /** SearchReplyBean: name is the host's nickname. */
    private static JsonObject searchReplay(Store s, long viewer, JsonObject r) {
        long id = Json.num(r, "id");
        return Json.obj("id", id, "name", Shapes.author(s, r, "uid").get("nickname"), "subject", r.get("subject"),
                "cover", r.get("cover"), "lableName", Shapes.lableName(s, r), "viewsNumber", Json.str(r, "viewsNumber"),
                "price", r.get("price"), "isBought", s.has("buy:replay", viewer, id),
                "createTime", r.get("createTime"), "createTimeStr", Shapes.day(r));
    }
}

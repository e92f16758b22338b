// Stand-in for the app's backend (the server behind HttpService): the endpoints only the earlier
// screens call (old reader, old test list, post reports).
package com.fendara.heartoflistening.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

final class OldReadApi {

    private OldReadApi() {
    }

    static void register(StandInServer server) {
        // {id}: the signed-in user reports a post (倾诉); it is kept for review
        server.on("comarticle/report", c -> {
            long uid = Json.num(c.user(), "id");
            JsonObject p = LingApi.post(c, c.id("id"));
            c.store.insert("reports", Json.obj("uid", uid, "postId", p.get("id")));
            return null;
        });
        // -> List<ReaderResponse>: each article label with published articles, its newest three
        server.on("article//list/index", c -> {
            long viewer = c.viewerId();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject l : c.store.rows("labels")) {
                List<JsonObject> list = published(c.store).filter(a -> Json.num(a, "lableId") == Json.num(l, "id"))
                        .sorted(HomeApi.NEWEST).limit(3).map(a -> Shapes.article(c.store, viewer, a)).collect(Collectors.toList());
                if (Json.num(l, "classification") == 6 && !list.isEmpty()) {
                    out.add(Json.obj("lable", Json.obj("id", Json.str(l, "id"), "lableName", l.get("lableName")), "list", list));
                }
            }
            return out;
        });
        // {type, pageNum, rows} -> ArticleListResponse: the published articles of label type, newest first
        server.on("article//list/type", c -> {
            long viewer = c.viewerId();
            long type = c.id("type");
            List<JsonObject> rows = published(c.store).filter(a -> Json.num(a, "lableId") == type)
                    .sorted(HomeApi.NEWEST).collect(Collectors.toList());
            return c.page(rows, a -> Shapes.article(c.store, viewer, a));
        });
        // {pageNum, rows} -> HotListResponse: tests, the most taken first
        server.on("test/introduction/hotList", c -> {
            long viewer = c.viewerId();
            List<JsonObject> rows = c.store.rows("tests").stream()
                    .sorted(Comparator.comparingLong((JsonObject t) -> c.store.rows("testRecords").stream()
                            .filter(r -> Json.num(r, "introductionId") == Json.num(t, "id")).count()).reversed()
                            .thenComparing(HomeApi.NEWEST)).collect(Collectors.toList());
            return c.page(rows, t -> Shapes.test(c.store, viewer, t));
        });
        // -> TestRecordResponse {list}: who took a test lately, the latest ten
        server.on("test/introduction/getTestRecord", c -> Json.obj("list", c.store.rows("testRecords").stream()
                .sorted(HomeApi.NEWEST.thenComparing(HomeApi.most("id"))).limit(10)
                .map(r -> Json.obj("nickname", Shapes.author(c.store, r, "uid").get("nickname"),
                        "introductionId", r.get("introductionId")))
                .collect(Collectors.toList())));
        // live/canPayLive (the old live tabs enter a room with it): OldHomeApi
    }

    private static java.util.stream.Stream<JsonObject> published(Store s) {
        return s.rows("articles").stream().filter(a -> Json.num(a, "state") == 1);
    }
}

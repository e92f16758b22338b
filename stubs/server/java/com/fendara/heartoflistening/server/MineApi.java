// Stand-in for the app's backend (the server behind HttpService): what the signed-in user bought
// (replays, articles, tests) and collected (replays, posts, articles, tests).
package com.fendara.heartoflistening.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class MineApi {

    /** Collect kinds (ctype) and the table of each: 1 posts, 2 replays, 3 tests, 4 articles. */
    private static final String[] COLLECT_TABLES = {null, "posts", "replays", "tests", "articles"};

    /** A Shapes method that turns a row into its bean for a viewer. */
    private interface Shape {
        JsonObject of(Store s, long viewer, JsonObject row);
    }

    private MineApi() {
    }

    static void register(StandInServer server) {
        // {page, size} -> HomeSearchResult.RepPageBean: bought replays, the latest bought first
        server.on("listen/order/getReplayListOrder", c -> bought(c, "replay", "replays", (s, viewer, r) -> {
            JsonObject out = Shapes.replay(s, viewer, r);
            out.add("name", Shapes.author(s, r, "uid").get("nickname"));
            return out;
        }));
        // {page, size} -> HomeSearchResult.AritPageBean: bought articles, the latest bought first
        server.on("listen/order/getArticleListOrder", c -> bought(c, "article", "articles", Shapes::article));
        // {page, size} -> HomeSearchResult.TestPageBean: bought tests, the latest bought first
        server.on("listen/order/getTestListOrder", c -> bought(c, "test", "tests", Shapes::test));
        // {ctype, page, size, uid} -> MyCollectBean: the signed-in user's collects of a kind, the latest first
        server.on("listen/collect/page", c -> {
            long uid = Json.num(c.user(), "id");
            int ctype = (int) c.id("ctype");
            if (ctype < 1 || ctype >= COLLECT_TABLES.length) {
                throw new ApiError(ApiError.BAD_REQUEST, "ctype 不正确");
            }
            List<JsonObject> rows = new ArrayList<>();
            for (long id : c.store.related("collect:" + ctype, uid)) {
                JsonObject row = c.store.row(COLLECT_TABLES[ctype], id);
                if (row != null) {
                    rows.add(collected(c.store, ctype, row, c.store.since("collect:" + ctype, uid, id)));
                }
            }
            return c.page(rows, r -> r);
        });
        // the signed-in user's collects of every kind are removed
        server.on("listen/collect/deletaAll", c -> {
            long uid = Json.num(c.user(), "id");
            for (int ctype = 1; ctype < COLLECT_TABLES.length; ctype++) {
                for (long id : c.store.related("collect:" + ctype, uid)) {
                    c.store.unrelate("collect:" + ctype, uid, id);
                }
            }
            return null;
        });
    }

    /** The page of the items the user bought of a kind, each shaped, dated when it was bought. */
    private static JsonObject bought(Call c, String kind, String table, Shape shape)
            throws ApiError {
        long uid = Json.num(c.user(), "id");
        List<JsonObject> rows = new ArrayList<>();
        for (long id : c.store.related("buy:" + kind, uid)) {
            JsonObject row = c.store.row(table, id);
            if (row != null) {
                JsonObject out = shape.of(c.store, uid, row);
                String at = c.store.since("buy:" + kind, uid, id);
                out.addProperty("createTime", at);
                out.addProperty("createTimeStr", at.substring(0, 10));
                rows.add(out);
            }
        }
        return c.page(rows, r -> r);
    }

    /** MyCollectBean.RecordsBean, dated when it was collected. */
    private static JsonObject collected(Store s, int ctype, JsonObject row, String at) {
        boolean post = ctype == 1, replay = ctype == 2, test = ctype == 3;
        JsonObject au = Shapes.author(s, row, replay ? "uid" : "userId");
        return Json.obj("productId", row.get("id"),
                "productName", row.get(replay ? "subject" : "title"),
                "cover", row.get(replay ? "cover" : test ? "img" : "coverImg"),
                "content", row.get(ctype == 4 ? "synopsis" : "content"),
                "labelName", Shapes.lableName(s, row),
                "nickname", test ? null : au.get("nickname"), "icon", test ? null : au.get("icon"),
                "createTime", at, "createTimeStr", at.substring(0, 10));
    }
}

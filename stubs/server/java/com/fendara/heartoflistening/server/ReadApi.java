// Stand-in for the app's backend (the server behind HttpService): articles and psychological tests.
package com.fendara.heartoflistening.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

final class ReadApi {

    private ReadApi() {
    }

    static void register(StandInServer server) {
        // {size} -> ReadHotBean {records}: published articles in random order
        server.on("article/list/rand", c -> {
            long viewer = c.viewerId();
            List<JsonObject> rows = new ArrayList<>(c.store.rows("articles"));
            rows.removeIf(a -> Json.num(a, "state") != 1);
            Collections.shuffle(rows);
            return Json.obj("records", rows.stream().limit(c.pageSize(4)).map(a -> Shapes.article(c.store, viewer, a))
                    .collect(Collectors.toList()));
        });
        // {page, size, sort, condition, lableId, keyStr, userId} -> HomeSearchResult.AritPageBean / ReadHotBean.
        // condition: 0 all, 1 free, 2 paid; sort 1 by likes, else newest.
        server.on("article/list/seach", c -> {
            long viewer = c.viewerId();
            long condition = c.num("condition", 0);
            List<JsonObject> rows = c.store.rows("articles").stream()
                    .filter(a -> Json.num(a, "state") == 1 && c.matches(a, "lableId", "lableId") && c.matches(a, "userId", "userId")
                            && c.contains(a, "keyStr", "title", "synopsis", "content"))
                    .filter(a -> condition == 0 || condition == 1 && Json.num(a, "price") == 0
                            || condition == 2 && Json.num(a, "price") > 0)
                    .sorted(c.num("sort", 0) == 1 ? HomeApi.most("likeNumber") : HomeApi.NEWEST)
                    .collect(Collectors.toList());
            return c.page(rows, a -> Shapes.article(c.store, viewer, a));
        });
        // {pageNum, rows} -> IntroductionListResponse: tests in random order
        server.on("test/introduction/randlist", c -> {
            long viewer = c.viewerId();
            List<JsonObject> rows = new ArrayList<>(c.store.rows("tests"));
            Collections.shuffle(rows);
            return c.page(rows, t -> Shapes.test(c.store, viewer, t));
        });
    }
}

// Stand-in for the app's backend (the server behind HttpService): psychological tests (list,
// detail, purchase, questions, results, the records of tests taken), collections, comments and
// hot search words.
package com.fendara.heartoflistening.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

final class TestApi {

    private TestApi() {
    }

    static void register(StandInServer server) {
        // {pageNum, rows, sort, condition, type, keyStr} -> IntroductionListResponse / HomeSearchResult.TestPageBean.
        // type is a label id; condition 0 all, 1 free, 2 paid; sort 1 by how often a test was taken, else newest.
        // A searched keyStr is counted for the hot words of type 5.
        server.on("test/introduction/list", c -> {
            long viewer = c.viewerId();
            long condition = c.num("condition", 0);
            if (c.str("keyStr") != null) {
                LingApi.countSearch(c.store, 5, c.str("keyStr"));
            }
            List<JsonObject> rows = c.store.rows("tests").stream()
                    .filter(t -> c.matches(t, "type", "lableId") && c.matches(t, "lableId", "lableId")
                            && c.contains(t, "keyStr", "title", "content"))
                    .filter(t -> condition == 0 || condition == 1 && Json.num(t, "price") == 0
                            || condition == 2 && Json.num(t, "price") > 0)
                    .sorted(c.num("sort", 0) == 1
                            ? Comparator.comparingLong((JsonObject t) -> taken(c.store, Json.num(t, "id"))).reversed()
                            .thenComparing(HomeApi.NEWEST) : HomeApi.NEWEST)
                    .collect(Collectors.toList());
            return c.page(rows, t -> Shapes.test(c.store, viewer, t));
        });
        // -> List<TestRecordBean>: the latest tests taken, by whom
        server.on("test/introduction/getTestRecords", c -> c.store.rows("testRecords").stream()
                .sorted(HomeApi.NEWEST.thenComparing(HomeApi.most("id"))).limit(10)
                .map(r -> Json.obj("introductionId", r.get("introductionId"),
                        "nickname", Shapes.author(c.store, r, "uid").get("nickname"),
                        "title", Json.str(c.store.row("tests", Json.num(r, "introductionId")), "title")))
                .collect(Collectors.toList()));
        // q:aid -> TestDetailInfo
        server.on("test/introduction/detailInfo", c -> {
            long viewer = c.viewerId();
            JsonObject t = test(c, "aid");
            JsonObject d = Shapes.test(c.store, viewer, t);
            d.addProperty("isCollect", c.store.has("collect:3", viewer, Json.num(t, "id")));
            return d;
        });
        // {id}: buys the test from the wallet (12000 when short); a free or bought test costs nothing
        server.on("test/introduction/pay", c -> {
            JsonObject u = c.user();
            JsonObject t = test(c, "id");
            long uid = Json.num(u, "id");
            long id = Json.num(t, "id");
            if (!c.store.has("buy:test", uid, id)) {
                c.store.pay(u, Json.num(t, "price"));
                c.store.relate("buy:test", uid, id, 1);
            }
            return null;
        });
        // {id} -> List<TopicResponse>; answerNumber is the option's place, from 1
        server.on("test/topic/introductionId", c -> {
            JsonObject t = test(c, "id");
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : t.getAsJsonArray("topics")) {
                JsonObject topic = e.getAsJsonObject();
                out.add(Json.obj("introductionId", t.get("id"), "subjectContent", topic.get("subjectContent"),
                        "list", topic.get("answers")));
            }
            return out;
        });
        // {introductionId, score} -> TestResultResponse: the result whose score range holds the
        // score (sent back as source); the test taken is recorded for the signed-in user
        server.on("test/result/id", c -> {
            JsonObject t = test(c, "introductionId");
            long score = c.id("score");
            List<JsonElement> results = new ArrayList<>();
            t.getAsJsonArray("results").forEach(results::add);
            for (int i = 0; i < results.size(); i++) {
                JsonObject r = results.get(i).getAsJsonObject();
                if (Json.num(r, "minScore") <= score && score <= Json.num(r, "maxScore")) {
                    long viewer = c.viewerId();
                    if (viewer != 0) {
                        c.store.insert("testRecords", Json.obj("uid", viewer, "introductionId", t.get("id"), "score", score));
                    }
                    return Json.obj("resultId", i + 1, "introductionId", t.get("id"), "resultContent", r.get("resultContent"),
                            "resultMin", r.get("minScore"), "resultMax", r.get("maxScore"), "source", score, "adImg", r.get("adImg"),
                            "createTime", Store.now());
                }
            }
            throw new ApiError(ApiError.NOT_FOUND, "没有对应的测试结果");
        });
        // listen/index/getSeachHot (the hot words of every area, type 5 tests): ReadApi
    }

    /** The test whose id is sent under key; an unknown one answers 404. */
    private static JsonObject test(Call c, String key) throws ApiError {
        JsonObject t = c.store.row("tests", c.id(key));
        if (t == null) {
            throw new ApiError(ApiError.NOT_FOUND, "测试不存在");
        }
        return t;
    }

    /** How many times the test has been taken. */
    private static long taken(Store s, long id) {
        return s.rows("testRecords").stream().filter(r -> Json.num(r, "introductionId") == id).count();
    }
}

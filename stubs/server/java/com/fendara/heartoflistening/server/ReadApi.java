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
        // A searched keyStr is counted for the hot words of type 4.
        server.on("article/list/seach", c -> {
            long viewer = c.viewerId();
            long condition = c.num("condition", 0);
            if (c.str("keyStr") != null) {
                LingApi.countSearch(c.store, 4, c.str("keyStr"));
            }
            List<JsonObject> rows = c.store.rows("articles").stream()
                    .filter(a -> Json.num(a, "state") == 1 && c.matches(a, "lableId", "lableId") && c.matches(a, "userId", "userId")
                            && c.contains(a, "keyStr", "title", "synopsis", "content"))
                    .filter(a -> condition == 0 || condition == 1 && Json.num(a, "price") == 0
                            || condition == 2 && Json.num(a, "price") > 0)
                    .sorted(c.num("sort", 0) == 1 ? HomeApi.most("likeNumber") : HomeApi.NEWEST)
                    .collect(Collectors.toList());
            return c.page(rows, a -> Shapes.article(c.store, viewer, a));
        });
        // q:articleId -> ArticleDetailResponse; a paid article the viewer has not bought carries
        // only its synopsis as content
        server.on("article/getArticleDetailInfo", c -> {
            long viewer = c.viewerId();
            JsonObject a = article(c, "articleId");
            JsonObject out = Shapes.article(c.store, viewer, a);
            if (!readable(c.store, viewer, a)) {
                out.add("content", a.get("synopsis"));
            }
            return out;
        });
        // {id} -> ArticleDetailResponse with the full content: the price is taken from the wallet
        // (12000 when it is short) unless the article is free, the viewer's own or bought before
        server.on("article/pay", c -> {
            JsonObject user = c.user();
            long uid = Json.num(user, "id");
            JsonObject a = article(c, "id");
            long id = Json.num(a, "id");
            if (!readable(c.store, uid, a)) {
                c.store.pay(user, Json.num(a, "price"));
                c.store.relate("buy:article", uid, id, 1);
            }
            return Shapes.article(c.store, uid, a);
        });
        // {articleId} -> Boolean: the viewer's like, toggled; likeNumber follows
        server.on("article/like/add", c -> {
            long uid = Json.num(c.user(), "id");
            JsonObject a = article(c, "articleId");
            boolean liked = c.store.toggle("like:article", uid, Json.num(a, "id"));
            a.addProperty("likeNumber", Json.num(a, "likeNumber") + (liked ? 1 : -1));
            return liked;
        });
        // listen/collect/add, relation/subscription/add and listen/comment/* serve every area: ReplayApi
        // q:type -> List<String>: the hot search words of a search area (2 lives, 3 Ling posts, 4 articles), most
        // searched first
        server.on("listen/index/getSeachHot", c -> c.store.rows("hotWords").stream()
                .filter(w -> c.matches(w, "type", "type")).sorted(HomeApi.most("hits"))
                .map(w -> Json.str(w, "word")).collect(Collectors.toList()));
        // {pageNum, rows} -> IntroductionListResponse: tests in random order
        server.on("test/introduction/randlist", c -> {
            long viewer = c.viewerId();
            List<JsonObject> rows = new ArrayList<>(c.store.rows("tests"));
            Collections.shuffle(rows);
            return c.page(rows, t -> Shapes.test(c.store, viewer, t));
        });
    }

    /** The article whose id is sent under key; 404 when there is none. */
    static JsonObject article(Call c, String key) throws ApiError {
        JsonObject a = c.store.row("articles", c.id(key));
        if (a == null) {
            throw new ApiError(ApiError.NOT_FOUND, "文章不存在");
        }
        return a;
    }

    /** Free, written by the viewer, or bought by the viewer. */
    static boolean readable(Store s, long viewer, JsonObject a) {
        return Json.num(a, "price") == 0 || Json.num(a, "userId") == viewer || s.has("buy:article", viewer, Json.num(a, "id"));
    }
}

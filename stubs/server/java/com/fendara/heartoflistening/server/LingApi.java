// Stand-in for the app's backend (the server behind HttpService): the Ling community, posts (倾诉)
// and their echoes (回声).
package com.fendara.heartoflistening.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

final class LingApi {

    private LingApi() {
    }

    static void register(StandInServer server) {
        // {page, size} -> QingSuBean: pinned posts first, then newest
        server.on("comarticle/indexAriList", c -> {
            long viewer = c.viewerId();
            List<JsonObject> rows = c.store.rows("posts").stream().filter(p -> Json.num(p, "state") == 1)
                    .sorted(HomeApi.most("istop").thenComparing(HomeApi.NEWEST)).collect(Collectors.toList());
            return c.page(rows, p -> Shapes.post(c.store, viewer, p));
        });
        // {page, size[, userId]} -> HuiShengBean: echoes, newest first
        server.on("comarticle/indexComList", c -> {
            long viewer = c.viewerId();
            List<JsonObject> rows = c.store.rows("echoes").stream().filter(e -> c.matches(e, "userId", "uid"))
                    .sorted(HomeApi.NEWEST).collect(Collectors.toList());
            return c.page(rows, e -> Shapes.echo(c.store, viewer, e));
        });
        // {id, state}: the user's like state of a post (0 like, 1 dislike, 2 neither)
        server.on("comarticle/like/save", c -> likeSave(c, "posts", "postLike"));
        // {id, state}: the same for an echo
        server.on("resume/like/save", c -> likeSave(c, "echoes", "echoLike"));
        // q:aid -> ArticleDetailBean; commentResume is the adopted echo
        server.on("comarticle/comArticleDetail", c -> {
            long viewer = c.viewerId();
            JsonObject p = post(c, c.id("aid"));
            JsonObject d = Shapes.hotPost(c.store, viewer, p);
            JsonObject adopted = c.store.row("echoes", Json.num(p, "adoptId"));
            d.add("commentResume", adopted == null ? null : Shapes.echo(c.store, viewer, adopted));
            d.addProperty("isCollect", c.store.has("collect:1", viewer, Json.num(p, "id")));
            d.addProperty("isRes", Json.num(Shapes.author(c.store, p, "userId"), "role") == 2);
            return d;
        });
        // resume/resCommentList (a post's echoes, or a user's answers): AppointApi
        // q:cid -> QingSuCommentBean
        server.on("resume/resCommentInfo", c -> Shapes.echo(c.store, c.viewerId(), echo(c, c.id("cid"))));
        // {content, type, resumeId}: the signed-in user echoes a post
        server.on("resume/saveResComment", c -> {
            long uid = Json.num(c.user(), "id");
            JsonObject p = post(c, c.id("resumeId"));
            return c.store.insert("echoes", Json.obj("resumeId", p.get("id"), "uid", uid, "type", c.num("type", 1),
                    "content", c.need("content"), "likeNum", 0));
        });
        // q:cid: the post's author adopts one echo, once; a reward goes to the echo's author
        server.on("resume/selResComment", c -> {
            long uid = Json.num(c.user(), "id");
            JsonObject e = echo(c, c.id("cid"));
            JsonObject p = post(c, Json.num(e, "resumeId"));
            if (Json.num(p, "userId") != uid) {
                throw new ApiError(ApiError.BAD_REQUEST, "只有发帖人可以采纳");
            }
            if (Json.num(p, "adoptId") != 0) {
                throw new ApiError(ApiError.BAD_REQUEST, "已采纳过回声");
            }
            p.addProperty("adoptId", Json.num(e, "id"));
            JsonObject author = Shapes.author(c.store, e, "uid");
            author.addProperty("balance", Json.num(author, "balance") + Json.num(p, "amount"));
            return null;
        });
        // {lableId, rows, cid} -> QingSuBean: other posts (of the topic when lableId is sent), in random order
        server.on("comarticle/listRand", c -> {
            long viewer = c.viewerId();
            long cid = c.num("cid", 0);
            List<JsonObject> rows = c.store.rows("posts").stream().filter(p -> Json.num(p, "state") == 1
                    && Json.num(p, "id") != cid && c.matches(p, "lableId", "lableId")).collect(Collectors.toList());
            Collections.shuffle(rows);
            return Json.obj("records", rows.stream().limit(c.pageSize(3)).map(p -> Shapes.post(c.store, viewer, p))
                    .collect(Collectors.toList()));
        });
        // {title, content, lableId, type, coverImg[, amount]}: type 2 takes the reward from the wallet
        server.on("comarticle/save", c -> {
            JsonObject u = c.user();
            long type = c.num("type", 1);
            long amount = type == 2 ? c.num("amount", 0) : 0;
            if (type == 2 && amount <= 0) {
                throw new ApiError(ApiError.BAD_REQUEST, "请选择赏金");
            }
            if (c.store.row("labels", c.id("lableId")) == null) {
                throw new ApiError(ApiError.BAD_REQUEST, "话题不存在");
            }
            String title = c.need("title");
            String content = c.need("content");
            c.store.pay(u, amount);
            List<String> urls = new ArrayList<>();
            String cover = c.str("coverImg");
            for (String url : cover == null ? new String[0] : cover.trim().split(",")) {
                if (!url.isEmpty()) {
                    urls.add(url);
                }
            }
            c.store.insert("posts", Json.obj("userId", u.get("id"), "lableId", c.id("lableId"), "type", type,
                    "amount", amount, "title", title, "content", content, "coverImg", urls.isEmpty() ? "" : urls.get(0),
                    "urlList", urls, "likeNum", 0, "ishot", 0, "istop", 0, "state", 1, "adoptId", 0));
            return null;
        });
        // {page, size[, lableId]} -> LingHuatiBean: posts of a topic, newest first, with their first echoes
        server.on("comarticle/ariListByType", c -> {
            long viewer = c.viewerId();
            List<JsonObject> rows = c.store.rows("posts").stream()
                    .filter(p -> Json.num(p, "state") == 1 && c.matches(p, "lableId", "lableId"))
                    .sorted(HomeApi.NEWEST).collect(Collectors.toList());
            return c.page(rows, p -> {
                JsonObject r = Shapes.post(c.store, viewer, p);
                r.add("commentList", Json.tree(echoesOf(c.store, Json.num(p, "id")).stream().limit(2)
                        .map(e -> Json.obj("nickname", Shapes.author(c.store, e, "uid").get("nickname"), "content", e.get("content")))
                        .collect(Collectors.toList())));
                return r;
            });
        });
        // {pageNum, rows[, type][, keyStr]} -> HomeSearchResult.ComPageBean; type 2 = reward posts; a
        // searched word counts towards the hot words of type 3
        server.on("comarticle/listSeach", c -> {
            long viewer = c.viewerId();
            String key = c.str("keyStr");
            if (key != null) {
                countSearch(c.store, 3, key);
            }
            List<JsonObject> rows = c.store.rows("posts").stream()
                    .filter(p -> Json.num(p, "state") == 1 && c.matches(p, "type", "type") && c.contains(p, "keyStr", "title", "content"))
                    .sorted(HomeApi.NEWEST).collect(Collectors.toList());
            return c.page(rows, p -> Shapes.hotPost(c.store, viewer, p));
        });
        // {page, size} -> HuiShengBean: the echoes of consultants, newest first
        server.on("comarticle/appointComResList", c -> {
            long viewer = c.viewerId();
            List<JsonObject> rows = c.store.rows("echoes").stream()
                    .filter(e -> Json.num(Shapes.author(c.store, e, "uid"), "role") == 2)
                    .sorted(HomeApi.NEWEST).collect(Collectors.toList());
            return c.page(rows, e -> Shapes.echo(c.store, viewer, e));
        });
        // listen/index/getSeachHot (the hot words of every area): ReadApi
        // {userId, pageNum, rows} -> LingTingHotBean / QingSuBean: a user's posts, newest first
        server.on("comarticle/list", c -> {
            long viewer = c.viewerId();
            long userId = c.id("userId");
            List<JsonObject> rows = c.store.rows("posts").stream().filter(p -> Json.num(p, "userId") == userId)
                    .sorted(HomeApi.NEWEST).collect(Collectors.toList());
            return c.page(rows, p -> {
                JsonObject r = Shapes.hotPost(c.store, viewer, p);
                r.add("isRes", Shapes.post(c.store, viewer, p).get("isRes"));
                return r;
            });
        });
        // q:id: the author deletes a post with its echoes
        server.on("comarticle/delete", c -> {
            long uid = Json.num(c.user(), "id");
            JsonObject p = post(c, c.id("id"));
            if (Json.num(p, "userId") != uid) {
                throw new ApiError(ApiError.BAD_REQUEST, "只能删除自己的倾诉");
            }
            c.store.rows("posts").remove(p);
            c.store.rows("echoes").removeIf(e -> Json.num(e, "resumeId") == Json.num(p, "id"));
            return null;
        });
        // {page, size} -> MyAnswerBean: the posts the signed-in user echoed, each with those echoes
        server.on("comarticle/commentlist", c -> {
            long uid = Json.num(c.user(), "id");
            List<JsonObject> posts = new ArrayList<>();
            for (JsonObject e : c.store.rows("echoes")) {
                JsonObject p = c.store.row("posts", Json.num(e, "resumeId"));
                if (Json.num(e, "uid") == uid && p != null && !posts.contains(p)) {
                    posts.add(p);
                }
            }
            posts.sort(HomeApi.NEWEST);
            return c.page(posts, p -> Json.obj("id", p.get("id"), "type", p.get("type"), "content", p.get("title"),
                    "commentList", echoesOf(c.store, Json.num(p, "id")).stream().filter(e -> Json.num(e, "uid") == uid)
                            .map(e -> Json.obj("id", e.get("id"), "content", e.get("content"), "createTime", e.get("createTime")))
                            .collect(Collectors.toList())));
        });
        // q:cid -> Boolean: the author deletes an echo
        server.on("resume/delComment", c -> {
            long uid = Json.num(c.user(), "id");
            JsonObject e = echo(c, c.id("cid"));
            if (Json.num(e, "uid") != uid) {
                throw new ApiError(ApiError.BAD_REQUEST, "只能删除自己的回声");
            }
            return c.store.rows("echoes").remove(e);
        });
        // listen/collect/add and listen/comment/addComment, getCommentByType serve every area: ReplayApi
        // {cuid, page, size} -> AllCommentBean: a user's comments with the commented item, newest first
        server.on("listen/comment/getCompanyByUser", c -> {
            long cuid = c.id("cuid");
            List<JsonObject> rows = c.store.comments().stream().filter(m -> Json.num(m, "uid") == cuid)
                    .sorted(HomeApi.NEWEST).collect(Collectors.toList());
            return c.page(rows, m -> commented(c.store, m));
        });
        // q:cid: the author deletes a comment
        server.on("listen/comment/delete", c -> {
            long uid = Json.num(c.user(), "id");
            JsonObject m = c.store.row("comments", c.id("cid"));
            if (m == null || Json.num(m, "uid") != uid) {
                throw new ApiError(ApiError.BAD_REQUEST, "只能删除自己的评论");
            }
            c.store.comments().remove(m);
            return null;
        });
    }

    static JsonObject post(Call c, long id) throws ApiError {
        JsonObject p = c.store.row("posts", id);
        if (p == null) {
            throw new ApiError(ApiError.NOT_FOUND, "倾诉不存在");
        }
        return p;
    }

    static JsonObject echo(Call c, long id) throws ApiError {
        JsonObject e = c.store.row("echoes", id);
        if (e == null) {
            throw new ApiError(ApiError.NOT_FOUND, "回声不存在");
        }
        return e;
    }

    static List<JsonObject> echoesOf(Store s, long postId) {
        return s.rows("echoes").stream().filter(e -> Json.num(e, "resumeId") == postId).collect(Collectors.toList());
    }

    /** Counts one search for a word in the hot words of a kind. */
    static void countSearch(Store s, long type, String word) {
        for (JsonObject w : s.rows("hotWords")) {
            if (Json.num(w, "type") == type && word.equals(Json.str(w, "word"))) {
                w.addProperty("hits", Json.num(w, "hits") + 1);
                return;
            }
        }
        s.insert("hotWords", Json.obj("type", type, "word", word, "hits", 1));
    }

    /**
     * AllCommentBean.RecordsBean: type 1 replay, 2 test, 3 article, 4 echo; decompressionId is what the
     * app opens (the echo's post for type 4), decTiele and decIcon describe the commented item.
     */
    static JsonObject commented(Store s, JsonObject m) {
        long type = Json.num(m, "type");
        JsonObject item = s.row(type == 1 ? "replays" : type == 2 ? "tests" : type == 3 ? "articles" : "echoes", Json.num(m, "mid"));
        JsonObject u = Shapes.author(s, m, "uid");
        String title = item == null ? null : Json.str(item, type == 1 ? "subject" : type == 4 ? "content" : "title");
        String icon = item == null ? null : Json.str(item, type == 1 ? "cover" : type == 2 ? "img" : "coverImg");
        return Json.obj("id", m.get("id"), "type", type, "decompressionId", type == 4 && item != null ? item.get("resumeId") : m.get("mid"),
                "createTime", m.get("createTime"), "content", m.get("content"), "decTiele", title, "decIcon", icon,
                "icon", u.get("icon"), "nickname", u.get("nickname"));
    }

    /** Stores the user's like state and keeps the item's likeNum counting the likes (state 0). */
    static Object likeSave(Call c, String table, String kind) throws ApiError {
        long uid = Json.num(c.user(), "id");
        JsonObject item = c.store.row(table, c.id("id"));
        if (item == null) {
            throw new ApiError(ApiError.NOT_FOUND, "内容不存在");
        }
        long id = Json.num(item, "id");
        int before = Shapes.likeState(c.store, kind, uid, id);
        int after = (int) c.id("state");
        if (after < 0 || after > 2) {
            throw new ApiError(ApiError.BAD_REQUEST, "state 只能是 0、1、2");
        }
        if (after == 2) {
            c.store.unrelate(kind, uid, id);
        } else {
            c.store.relate(kind, uid, id, after);
        }
        item.addProperty("likeNum", Json.num(item, "likeNum") + (after == 0 ? 1 : 0) - (before == 0 ? 1 : 0));
        return null;
    }
}

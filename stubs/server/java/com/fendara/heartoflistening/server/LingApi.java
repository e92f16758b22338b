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
        // {title, content, lableId, type, coverImg[, amount]}: type 2 takes the reward from the wallet;
        // the earlier publish screens send no topic, and their help posts (type 2) no title
        server.on("comarticle/save", c -> {
            JsonObject u = c.user();
            long type = c.num("type", 1);
            long amount = type == 2 ? c.num("amount", 0) : 0;
            if (type == 2 && amount <= 0) {
                throw new ApiError(ApiError.BAD_REQUEST, "请选择赏金");
            }
            if (c.str("lableId") != null && c.store.row("labels", c.id("lableId")) == null) {
                throw new ApiError(ApiError.BAD_REQUEST, "话题不存在");
            }
            String title = type == 2 ? c.str("title") : c.need("title");
            String content = c.need("content");
            c.store.pay(u, amount);
            List<String> urls = new ArrayList<>();
            String cover = c.str("coverImg");
            for (String url : cover == null ? new String[0] : cover.trim().split(",")) {
                if (!url.isEmpty()) {
                    urls.add(url);
                }
            }
            c.store.insert("posts", Json.obj("userId", u.get("id"), "lableId", c.num("lableId", 0), "type", type,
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
        // comarticle/list (a user's posts): MessageApi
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
        // listen/comment/getCompanyByUser (a user's comments): MessageApi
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

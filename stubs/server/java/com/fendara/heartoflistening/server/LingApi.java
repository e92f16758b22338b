// Stand-in for the app's backend (the server behind HttpService): the Ling community, posts (倾诉)
// and their echoes (回声).
package com.fendara.heartoflistening.server;

import com.google.gson.JsonObject;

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

// Stand-in for the app's backend (the server behind HttpService): lives, live notices and replays.
package com.fendara.heartoflistening.server;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

final class LiveApi {

    private LiveApi() {
    }

    static void register(StandInServer server) {
        // {lableId, userId, page, size, state, sort, condition} -> List<LiveHuifangBean>.
        // condition: 0 all, 1 free, 2 VIP, 3 paid; sort 1 (or state 9, the hot tab) by views, else newest.
        server.on("listen/replay/getReplayList", c -> {
            long viewer = c.viewerId();
            long condition = c.num("condition", 0);
            boolean hot = c.num("sort", 0) == 1 || c.num("state", 0) == 9;
            List<JsonObject> rows = c.store.rows("replays").stream()
                    .filter(r -> c.matches(r, "lableId", "lableId") && c.matches(r, "userId", "uid"))
                    .filter(r -> condition == 0
                            || condition == 1 && Json.num(r, "price") == 0 && Json.num(r, "needVip") == 0
                            || condition == 2 && Json.num(r, "needVip") == 1
                            || condition == 3 && Json.num(r, "price") > 0)
                    .sorted(hot ? HomeApi.most("viewsNumber") : HomeApi.NEWEST)
                    .collect(Collectors.toList());
            return c.slice(rows).stream().map(r -> Shapes.replay(c.store, viewer, r)).collect(Collectors.toList());
        });
        // {lableId, pageNum, rows} -> LiveOnLineResponse: lives on air, most watched first
        server.on("live/online", c -> {
            long viewer = c.viewerId();
            List<JsonObject> rows = c.store.rows("lives").stream()
                    .filter(l -> Json.num(l, "state") == 1 && c.matches(l, "lableId", "lableId"))
                    .sorted(HomeApi.most("viewsNumber")).collect(Collectors.toList());
            return c.page(rows, l -> Shapes.liveOnline(c.store, viewer, l));
        });
        // {lableId, pageNum, rows} -> LiveNoticeList {list}: upcoming lives, soonest first
        server.on("live/getNoticeList", c -> {
            long viewer = c.viewerId();
            List<JsonObject> rows = c.store.rows("notices").stream()
                    .filter(n -> Json.num(n, "state") == 0 && c.matches(n, "lableId", "lableId"))
                    .sorted(Comparator.comparing((JsonObject n) -> Json.str(n, "startTime"))).collect(Collectors.toList());
            return Json.obj("list", c.slice(rows).stream().map(n -> Shapes.notice(c.store, viewer, n))
                    .collect(Collectors.toList()));
        });
    }
}

// Stand-in for the app's backend (the server behind HttpService): accounts, sessions, SMS codes,
// the signed-in user's profile, sign-in, upload keys and consultant availability.
package com.fendara.heartoflistening.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.UUID;

final class AccountApi {

    private AccountApi() {
    }

    static void register(StandInServer server) {
        // LoginRequest {account, password} -> LoginResponse {token, userData}
        server.on("customer/login", c -> {
            JsonObject u = c.store.userByPhone(c.need("account"));
            if (u == null || !c.need("password").equals(Json.str(u, "password"))) {
                throw new ApiError(ApiError.BAD_REQUEST, "账号或密码错误");
            }
            return session(c.store, u, c.store.login(u));
        });
        // TokenRequest {token} -> LoginResponse; the token stays valid
        server.on("customer/login/token", c -> {
            String token = c.need("token");
            JsonObject u = c.store.userByToken(token);
            if (u == null) {
                throw new ApiError(ApiError.SESSION, "登录已过期，请重新登录");
            }
            return session(c.store, u, token);
        });
        // RegisterCodeRequest {account}
        server.on("customer/code/register", c -> {
            String phone = phone(c);
            if (c.store.userByPhone(phone) != null) {
                throw new ApiError(ApiError.BAD_REQUEST, "该手机号已注册");
            }
            c.store.issueCode("register", phone);
            return null;
        });
        // RegisterRequest {account, code, password, qudao}
        server.on("customer/register", c -> {
            String phone = phone(c);
            if (c.store.userByPhone(phone) != null) {
                throw new ApiError(ApiError.BAD_REQUEST, "该手机号已注册");
            }
            if (!c.store.useCode("register", phone, c.str("code"))) {
                throw new ApiError(ApiError.BAD_REQUEST, "验证码错误");
            }
            newUser(c, phone, password(c), c.str("qudao"));
            return null;
        });
        // {platform, openid, name, iconurl} -> LoginResponse; an identity bound to no phone yet
        // answers only uid (its id in "thirds"), which customer/bind takes as id
        server.on("customer/login/third", c -> {
            String platform = c.need("platform");
            String openid = c.need("openid");
            JsonObject third = null;
            for (JsonObject t : c.store.rows("thirds")) {
                if (platform.equals(Json.str(t, "platform")) && openid.equals(Json.str(t, "openid"))) {
                    third = t;
                }
            }
            if (third == null) {
                third = c.store.insert("thirds", Json.obj("platform", platform, "openid", openid, "uid", 0));
            }
            third.addProperty("name", c.str("name"));
            third.addProperty("iconurl", c.str("iconurl"));
            JsonObject u = c.store.user(Json.num(third, "uid"));
            return u == null ? Json.obj("uid", Json.str(third, "id")) : session(c.store, u, c.store.login(u));
        });
        // {account}
        server.on("customer/code/bind", c -> {
            c.store.issueCode("bind", phone(c));
            return null;
        });
        // {account, id, code, password, channelno} -> LoginResponse; binds the third-party identity
        // to the phone's account, made with that password when the phone is new
        server.on("customer/bind", c -> {
            String phone = phone(c);
            JsonObject third = c.store.row("thirds", c.id("id"));
            if (third == null) {
                throw new ApiError(ApiError.NOT_FOUND, "第三方账号不存在，请重新登录");
            }
            if (!c.store.useCode("bind", phone, c.str("code"))) {
                throw new ApiError(ApiError.BAD_REQUEST, "验证码错误");
            }
            JsonObject u = c.store.userByPhone(phone);
            if (u == null) {
                u = newUser(c, phone, c.need("password"), c.str("channelno"));
                u.addProperty("nickname", Json.str(third, "name"));
                u.addProperty("icon", Json.str(third, "iconurl"));
            }
            third.addProperty("uid", Json.num(u, "id"));
            return session(c.store, u, c.store.login(u));
        });
        // FindPsdCodeRequest {account}: only a registered phone gets a code
        server.on("customer/code/find", c -> {
            String phone = phone(c);
            if (c.store.userByPhone(phone) == null) {
                throw new ApiError(ApiError.NOT_FOUND, "该手机号未注册");
            }
            c.store.issueCode("find", phone);
            return null;
        });
        // FindPsdRequest {account, code, password}
        server.on("customer/find", c -> {
            String phone = phone(c);
            JsonObject u = c.store.userByPhone(phone);
            if (u == null) {
                throw new ApiError(ApiError.NOT_FOUND, "该手机号未注册");
            }
            if (!c.store.useCode("find", phone, c.str("code"))) {
                throw new ApiError(ApiError.BAD_REQUEST, "验证码错误");
            }
            u.addProperty("password", password(c));
            return null;
        });
        // q:id -> CompanyBean: the agreement text of that id
        server.on("listen/company/getCompanyByid", c -> {
            JsonObject a = c.store.row("agreements", c.id("id"));
            if (a == null) {
                throw new ApiError(ApiError.NOT_FOUND, "内容不存在");
            }
            return Json.obj("content", a.get("content"));
        });
        // {nickname | sex | icon | job | birthday | married | education | history}: the fields sent change
        server.on("user/update/info", c -> {
            JsonObject u = c.user();
            for (String key : new String[]{"nickname", "icon", "job", "birthday"}) {
                if (c.str(key) != null) {
                    u.addProperty(key, c.str(key));
                }
            }
            for (String key : new String[]{"sex", "married", "education", "history"}) {
                if (c.str(key) != null) {
                    u.addProperty(key, c.id(key));
                }
            }
            return null;
        });
        // {uId} -> UserInfoBean (the signed-in user when uId is not sent)
        server.on("user/select/info", c -> {
            long viewer = c.viewerId();
            JsonObject u = c.store.user(c.num("uId", viewer));
            if (u == null) {
                throw new ApiError(ApiError.NOT_FOUND, "用户不存在");
            }
            return Shapes.userInfo(c.store, viewer, u);
        });
        // -> VersionBean
        server.on("customer/getVersion", c -> c.store.setting("version"));
        // {activeDate, times}: adds the online seconds to the user's log of that day
        server.on("user/saveActiveLog", c -> {
            long uid = Json.num(c.user(), "id");
            long date = c.id("activeDate");
            long times = c.num("times", 0);
            for (JsonObject log : c.store.rows("activeLogs")) {
                if (Json.num(log, "uid") == uid && Json.num(log, "activeDate") == date) {
                    log.addProperty("times", Json.num(log, "times") + times);
                    return null;
                }
            }
            c.store.insert("activeLogs", Json.obj("uid", uid, "activeDate", date, "times", times));
            return null;
        });
        // {id} -> 1 when the user signed in today, else 0
        server.on("user/signIned", c -> Shapes.signedToday(c.store, Json.num(c.user(), "id")) ? 1 : 0);
        // {id}: today's sign-in, paid with gift.clockAmount
        server.on("user/signIn", c -> {
            JsonObject u = c.user();
            long uid = Json.num(u, "id");
            if (Shapes.signedToday(c.store, uid)) {
                throw new ApiError(ApiError.BAD_REQUEST, "今天已经签到过了");
            }
            c.store.relate("sign", uid, today(), 1);
            return reward(u, "clockAmount", c.store);
        });
        // -> UploadTempSecretResponse; the COS stand-in PUTs to /cos/<bucket>/<path><file name>
        server.on("file/upload/tempSecret", c -> {
            long uid = Json.num(c.user(), "id");
            JsonObject upload = c.store.setting("upload");
            return Json.obj("bucket", upload.get("bucket"), "region", upload.get("region"), "path", "upload/" + uid + "/",
                    "tmpSecretId", "standin-" + UUID.randomUUID(), "tmpSecretKey", UUID.randomUUID().toString(),
                    "sessionToken", UUID.randomUUID().toString());
        });
        // -> FuliBean: today's state and the amount of each reward
        server.on("listen/gift/getGiftMoneyByUser", c -> {
            long uid = Json.num(c.user(), "id");
            JsonObject fuli = c.store.setting("gift").deepCopy();
            fuli.addProperty("clockState", Shapes.signedToday(c.store, uid));
            fuli.addProperty("clockDays", c.store.countFrom("sign", uid));
            fuli.addProperty("dShareState", c.store.has("share", uid, today()));
            fuli.addProperty("fShareState", c.store.has("share", uid, 0));
            fuli.addProperty("activeState", c.store.has("gift:active", uid, today()));
            fuli.addProperty("pulAritState", c.store.rows("posts").stream().anyMatch(p -> Json.num(p, "userId") == uid
                    && Store.now().substring(0, 10).equals(Shapes.day(p))));
            return fuli;
        });
        // the online reward: once a day; the app asks once its own count of today passes an hour
        // (it sends a day's time to user/saveActiveLog only after that day has ended)
        server.on("listen/gift/getActivitiyAmount", c -> {
            JsonObject u = c.user();
            long uid = Json.num(u, "id");
            if (c.store.has("gift:active", uid, today())) {
                throw new ApiError(ApiError.BAD_REQUEST, "今日奖励已领取");
            }
            c.store.relate("gift:active", uid, today(), 1);
            return reward(u, "activeAmount", c.store);
        });
        // a share done: the first share ever and the first of each day are rewarded
        server.on("user/firstShare", c -> {
            JsonObject u = c.user();
            long uid = Json.num(u, "id");
            if (!c.store.has("share", uid, 0)) {
                c.store.relate("share", uid, 0, 1);
                c.store.relate("share", uid, today(), 1);
                return reward(u, "fShareAmount", c.store) + "，" + reward(u, "dShareAmount", c.store);
            }
            if (c.store.has("share", uid, today())) {
                throw new ApiError(ApiError.BAD_REQUEST, "今日分享奖励已领取");
            }
            c.store.relate("share", uid, today(), 1);
            return reward(u, "dShareAmount", c.store);
        });
        // -> ShareInfoBean: how many the user invited, what that earned, the rules
        server.on("user/getShareInfo", c -> {
            int invited = c.store.countFrom("invite", Json.num(c.user(), "id"));
            return Json.obj("invitedNum", invited, "amount", invited * Json.num(c.store.setting("gift"), "inviteAmount"),
                    "content", c.store.setting("share").get("content"));
        });
        // q:tips ("3,8,12"), uid: the consultant's own topic labels
        server.on("appoint/updateAtips", c -> {
            JsonObject u = c.user();
            if (Json.num(u, "id") != c.id("uid")) {
                throw new ApiError(ApiError.BAD_REQUEST, "只能修改自己的话题标签");
            }
            JsonArray ids = new JsonArray();
            for (String id : c.need("tips").split(",")) {
                if (c.store.row("labels", Long.parseLong(id.trim())) == null) {
                    throw new ApiError(ApiError.NOT_FOUND, "标签不存在");
                }
                ids.add(Long.parseLong(id.trim()));
            }
            consultant(c, c.id("uid")).add("lableIds", ids);
            return null;
        });
        // q:userid -> AppointInfo of a consultant
        server.on("appoint/getAppointInfo", c -> Shapes.appointInfo(c.store, consultant(c, c.id("userid"))));
        // q:state, uid -> AppointInfo after the consultant opened (1) or closed (0) appointments
        server.on("appoint/updateAstate", c -> {
            JsonObject u = c.user();
            if (Json.num(u, "id") != c.id("uid")) {
                throw new ApiError(ApiError.BAD_REQUEST, "只能修改自己的预约状态");
            }
            consultant(c, c.id("uid")).addProperty("appointState", c.id("state"));
            return Shapes.appointInfo(c.store, u);
        });
    }

    /** LoginResponse {token, userData} */
    static JsonObject session(Store s, JsonObject u, String token) {
        return Json.obj("token", token, "userData", Shapes.userData(s, u));
    }

    static JsonObject newUser(Call c, String phone, String password, String qudao) {
        return c.store.insert("users", Json.obj("phone", phone, "password", password, "nickname", "聆听者" + phone.substring(7),
                "icon", "", "role", 1, "memberLevel", 0, "memberTime", "", "balance", 0, "earnings", 0, "sex", 2,
                "birthday", "", "age", 0, "job", "", "married", 0, "education", 0, "history", 0,
                "authenticationState", 0, "qudao", qudao));
    }

    static String password(Call c) throws ApiError {
        String password = c.need("password");
        if (password.length() < 6) {
            throw new ApiError(ApiError.BAD_REQUEST, "密码至少6位");
        }
        return password;
    }

    /** Adds the reward of the setting gift.key to the wallet and answers its message. */
    static String reward(JsonObject u, String key, Store s) {
        long amount = Json.num(s.setting("gift"), key);
        u.addProperty("balance", Json.num(u, "balance") + amount);
        return "获得" + amount + "聆听币";
    }

    static String phone(Call c) throws ApiError {
        String phone = c.need("account");
        if (!phone.matches("1\\d{10}")) {
            throw new ApiError(ApiError.BAD_REQUEST, "手机号格式不正确");
        }
        return phone;
    }

    static JsonObject consultant(Call c, long uid) throws ApiError {
        JsonObject u = c.store.user(uid);
        if (u == null || Json.num(u, "role") != 2) {
            throw new ApiError(ApiError.NOT_FOUND, "咨询师不存在");
        }
        return u;
    }

    static long today() {
        return Long.parseLong(Store.now().substring(0, 10).replace("-", ""));
    }
}

// Stand-in for the app's backend (the server behind HttpService): accounts, sessions, SMS codes,
// the signed-in user's profile, sign-in, upload keys and consultant availability.
package com.fendara.heartoflistening.server;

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
            String password = c.need("password");
            if (password.length() < 6) {
                throw new ApiError(ApiError.BAD_REQUEST, "密码至少6位");
            }
            c.store.insert("users", Json.obj("phone", phone, "password", password, "nickname", "聆听者" + phone.substring(7),
                    "icon", "", "role", 1, "memberLevel", 0, "memberTime", "", "balance", 0, "earnings", 0, "sex", 0,
                    "birthday", "", "age", 0, "job", "", "married", 0, "education", 0, "history", 0,
                    "authenticationState", 0, "qudao", c.str("qudao")));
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
        // {id}: today's sign-in
        server.on("user/signIn", c -> {
            long uid = Json.num(c.user(), "id");
            if (Shapes.signedToday(c.store, uid)) {
                throw new ApiError(ApiError.BAD_REQUEST, "今天已经签到过了");
            }
            c.store.relate("sign", uid, today(), 1);
            return null;
        });
        // -> UploadTempSecretResponse; the COS stand-in PUTs to /cos/<bucket>/<path><file name>
        server.on("file/upload/tempSecret", c -> {
            long uid = Json.num(c.user(), "id");
            JsonObject upload = c.store.setting("upload");
            return Json.obj("bucket", upload.get("bucket"), "region", upload.get("region"), "path", "upload/" + uid + "/",
                    "tmpSecretId", "standin-" + UUID.randomUUID(), "tmpSecretKey", UUID.randomUUID().toString(),
                    "sessionToken", UUID.randomUUID().toString());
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

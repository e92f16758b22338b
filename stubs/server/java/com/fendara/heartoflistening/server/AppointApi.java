// Stand-in for the app's backend (the server behind HttpService): booking and paying a video or
// voice appointment with a consultant (ComfirmOrderActivity).
package com.fendara.heartoflistening.server;

import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

/**
 * Orders live in the "appointOrders" table, one row per booking in OrderListBean.RecordsBean's
 * terms: uid (customer), cuid (consultant), type (2 video, 3 voice), appointTime (first booked
 * hour), hours, lastPay, state (1 unpaid, 2 paid and waiting, 3 running, 4 done, 9 cancelled),
 * isComment, paymentType (2 WeChat Pay, 3 聆听币) and, for WeChat, the prepayId last issued.
 */
final class AppointApi {
    static final String ORDERS = "appointOrders";
    static final int PAY_WECHAT = 2;
    static final int PAY_LINGTING = 3;
    /** The merchant identity of the WeChat Pay stand-in; nothing leaves the machine. */
    static final String WX_APP_ID = "wxstandin0000000";
    static final String WX_PARTNER_ID = "1900000000";
    static final String WX_KEY = "standin-merchant-key";

    private AppointApi() {
    }

    static void register(StandInServer server) {
        // {id, uid, cuid, type, appointTime, hours, lastPay, paymentType}: id empty books a new
        // order, else pays the viewer's unpaid order id. paymentType 3 takes lastPay from the
        // wallet (12000 when short; a new order is then not kept) and answers the order id;
        // paymentType 2 keeps the order unpaid and answers PayBean, WeChat's prepay parameters.
        server.on("appointOrder/saveAppoint", c -> {
            JsonObject user = c.user();
            long paymentType = c.num("paymentType", 0);
            if (paymentType != PAY_WECHAT && paymentType != PAY_LINGTING) {
                throw new ApiError(ApiError.BAD_REQUEST, "不支持的支付方式");
            }
            boolean isNew = c.str("id") == null;
            JsonObject order = isNew ? newOrder(c, Json.num(user, "id")) : unpaid(c, Json.num(user, "id"));
            order.addProperty("paymentType", paymentType);
            if (paymentType == PAY_LINGTING) {
                long amount = Json.num(order, "lastPay");
                c.store.pay(user, amount);
                JsonObject consultant = c.store.user(Json.num(order, "cuid"));
                consultant.addProperty("earnings", Json.num(consultant, "earnings") + amount);
                order.addProperty("state", 2);
                order.addProperty("payTime", Store.now());
            }
            if (isNew) {
                c.store.insert(ORDERS, order);
            }
            return paymentType == PAY_LINGTING ? String.valueOf(Json.num(order, "id")) : wxPrepay(order);
        });
    }

    /** An unpaid order row from the request, not yet stored. */
    static JsonObject newOrder(Call c, long uid) throws ApiError {
        JsonObject consultant = AccountApi.consultant(c, c.id("cuid"));
        if (Json.num(consultant, "appointState") != 1) {
            throw new ApiError(ApiError.BAD_REQUEST, "当前咨询师为不可预约状态");
        }
        long type = c.id("type");
        if (type != 2 && type != 3) {
            throw new ApiError(ApiError.BAD_REQUEST, "预约类型有误");
        }
        long hours = c.id("hours");
        long lastPay = c.id("lastPay");
        if (hours < 1 || lastPay < 0) {
            throw new ApiError(ApiError.BAD_REQUEST, "预约时长或金额有误");
        }
        return Json.obj("uid", uid, "cuid", Json.num(consultant, "id"), "type", type,
                "appointTime", c.need("appointTime"), "hours", hours, "lastPay", lastPay,
                "state", 1, "isComment", 0);
    }

    /** The viewer's order sent as id, which must still be unpaid. */
    static JsonObject unpaid(Call c, long uid) throws ApiError {
        JsonObject order = c.store.row(ORDERS, c.id("id"));
        if (order == null || Json.num(order, "uid") != uid) {
            throw new ApiError(ApiError.NOT_FOUND, "订单不存在");
        }
        if (Json.num(order, "state") != 1) {
            throw new ApiError(ApiError.BAD_REQUEST, "订单已支付或已取消");
        }
        return order;
    }

    /** PayBean: a new prepay id for the order, signed the way WeChat signs (MD5 of the sorted fields and key). */
    static JsonObject wxPrepay(JsonObject order) {
        String prepayId = "wx" + Json.num(order, "id") + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        String nonce = UUID.randomUUID().toString().replace("-", "");
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        order.addProperty("prepayId", prepayId);
        String sign = md5("appid=" + WX_APP_ID + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + WX_PARTNER_ID
                + "&prepayid=" + prepayId + "&timestamp=" + timestamp + "&key=" + WX_KEY);
        return Json.obj("appid", WX_APP_ID, "partnerid", WX_PARTNER_ID, "prepayid", prepayId, "packageX", "Sign=WXPay",
                "noncestr", nonce, "timestamp", timestamp, "sign", sign);
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

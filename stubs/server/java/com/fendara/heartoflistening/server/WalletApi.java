// Stand-in for the app's backend (the server behind HttpService): VIP plans and FAQs, recharge
// orders for Alipay and WeChat Pay, the wallet's balance and records, and consultants' withdrawals.
// Payments are never confirmed here: no payment host can be reached, so every order stays unpaid.
package com.fendara.heartoflistening.server;

import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Recharge orders live in "rechargeOrders": uid, nickname, vipId (a VIP plan's or a recharge
 * tier's; 0 for an amount the user typed), kind ("vip" or "coins"), amount (yuan), coins,
 * paymentType (1 Alipay, 2 WeChat Pay), outTradeNo and state (1 unpaid). Wallet records live in
 * "wallet" as UserIncomeListResponse.ResultListBean rows plus uid: type 0 a balance-paid purchase
 * (Store.pay writes it), type 3 a consultant's income (balance 0) or withdrawal (balance 1, money
 * out, as XiaofeiNewAdapter reads it). A consultant's income also counts the paid appointOrders
 * booked with them. Coins: 1 聆听币 a yuan, plus the bonus (seed giftPrice) of the highest
 * recharge tier the amount reaches.
 */
final class WalletApi {
    static final String ORDERS = "rechargeOrders";
    static final String WALLET = "wallet";
    static final int PAY_ALIPAY = 1;
    static final int PAY_WECHAT = 2;
    /** The kinds of withdrawal account, by accountType 1..3. */
    static final String[] KINDS = {"支付宝", "微信", "银行卡"};

    private WalletApi() {
    }

    static void register(StandInServer server) {
        // -> VipInfos {resultList}
        server.on("listen/vip/getVipInfos", c -> Json.obj("resultList", c.store.rows("vipPlans")));
        // -> [VipHelpBean]
        server.on("user/getVipHelps", c -> c.store.rows("faqs").stream().filter(f -> "vip".equals(Json.str(f, "kind")))
                .map(f -> Json.obj("title", f.get("title"), "content", f.get("content"))).collect(Collectors.toList()));
        // -> VipAmountBean {resultList}; giftPrice is the coins the tier buys
        server.on("listen/vip/getVipAmounts", c -> Json.obj("resultList", c.store.rows("rechargeAmounts").stream()
                .map(a -> Json.obj("vipId", a.get("vipId"), "price", Json.str(a, "price"), "giftPrice", String.valueOf(coins(c.store, Json.num(a, "price")))))
                .collect(Collectors.toList())));
        // q:price -> the coins that amount buys, as text
        server.on("listen/recharge/getRechangeAmount", c -> {
            long price = c.num("price", -1);
            if (price <= 0) {
                throw new ApiError(ApiError.BAD_REQUEST, "请输入正确的充值金额");
            }
            return String.valueOf(coins(c.store, price));
        });
        // {uid, nickname, vipGrade (the vipId), amount, paymentType} -> RechargeOrderResponse: an
        // unpaid order, with Alipay's order string as key, or WeChat's prepay fields
        server.on("listen/recharge/addRechargeOrderNew", c -> {
            JsonObject user = c.user();
            long paymentType = c.num("paymentType", 0);
            if (paymentType != PAY_ALIPAY && paymentType != PAY_WECHAT) {
                throw new ApiError(ApiError.BAD_REQUEST, "不支持的支付方式");
            }
            long vipId = c.id("vipGrade");
            long amount = c.num("amount", -1);
            JsonObject plan = find(c.store.rows("vipPlans"), vipId);
            JsonObject tier = find(c.store.rows("rechargeAmounts"), vipId);
            if (plan == null && tier == null && vipId != 0 || amount <= 0
                    || plan != null && amount != Json.num(plan, "price") || tier != null && amount != Json.num(tier, "price")) {
                throw new ApiError(ApiError.BAD_REQUEST, "充值金额有误");
            }
            long coins = plan != null ? Json.num(plan, "giftPrice") : coins(c.store, amount);
            JsonObject order = c.store.insert(ORDERS, Json.obj("uid", user.get("id"), "nickname", c.str("nickname"),
                    "vipId", vipId, "kind", plan != null ? "vip" : "coins", "amount", amount, "coins", coins,
                    "paymentType", paymentType, "state", 1));
            order.addProperty("outTradeNo", "LT" + Store.now().replaceAll("\\D", "") + Json.num(order, "id"));
            if (paymentType == PAY_WECHAT) {
                return AppointApi.wxPrepay(order);
            }
            return Json.obj("key", alipayOrder(order, plan != null ? Json.str(plan, "name") : coins + "聆听币"));
        });
        // {uid} -> IncomeBalanceResponse of the signed-in user
        server.on("listen/income/getCustomerBalance", c -> {
            JsonObject user = c.user();
            return Json.obj("balance", Json.num(user, "balance"), "earnings", Json.num(user, "earnings"));
        });
        // {type 0 spending (2 on the old wallet) | 3 income, uid, pageNum, rows} -> UserIncomeListResponse {resultList}, newest first
        server.on("listen/income/userIncomeList", c -> {
            long uid = Json.num(c.user(), "id");
            long type = c.id("type") == 2 ? 0 : c.id("type");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject w : c.store.rows(WALLET)) {
                if (Json.num(w, "uid") == uid && Json.num(w, "type") == type) {
                    rows.add(w);
                }
            }
            if (type == 3) {
                for (JsonObject o : c.store.rows(AppointApi.ORDERS)) {
                    long state = Json.num(o, "state");
                    if (Json.num(o, "cuid") == uid && state >= 2 && state <= 4) {
                        rows.add(Json.obj("type", 3, "price", Json.num(o, "lastPay"), "balance", 0, "describe", "咨询收入",
                                "orderId", String.valueOf(Json.num(o, "id")), "createTime", o.has("payTime") ? o.get("payTime") : o.get("createTime")));
                    }
                }
            }
            rows.sort(Comparator.comparing((JsonObject r) -> Json.str(r, "createTime")).reversed());
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject r : c.slice(rows)) {
                list.add(Json.obj("orderId", r.get("orderId"), "type", r.get("type"), "price", Json.str(r, "price"),
                        "balance", r.get("balance"), "describe", r.get("describe"), "createTime", r.get("createTime")));
            }
            return Json.obj("resultList", list);
        });
        // {uid, nickname, account, number, accountType 1 Alipay | 2 WeChat | 3 card[, bank, bankCard]}:
        // refused above the earnings, else recorded and deducted
        server.on("listen/withdraw/userWithdraw", c -> {
            JsonObject user = c.user();
            long number = c.num("number", -1);
            String account = c.need("account");
            long earnings = Json.num(user, "earnings");
            long accountType = c.num("accountType", 1);
            if (accountType < 1 || accountType > KINDS.length) {
                throw new ApiError(ApiError.BAD_REQUEST, "不支持的提现方式");
            }
            if (number <= 0) {
                throw new ApiError(ApiError.BAD_REQUEST, "请输入有效提现金额");
            }
            if (number > earnings) {
                throw new ApiError(ApiError.BAD_REQUEST, "提现金额超出可提现收益");
            }
            user.addProperty("earnings", earnings - number);
            JsonObject w = c.store.insert("withdrawals", Json.obj("uid", user.get("id"), "nickname", c.str("nickname"),
                    "account", account, "accountType", accountType, "bank", c.str("bank"),
                    "bankCard", c.str("bankCard"), "number", number, "state", 0));
            c.store.insert(WALLET, Json.obj("uid", user.get("id"), "type", 3, "price", number, "balance", 1,
                    "describe", "提现至" + KINDS[(int) accountType - 1] + " " + account, "orderId", String.valueOf(Json.num(w, "id"))));
            return null;
        });
    }

    private static JsonObject find(List<JsonObject> rows, long vipId) {
        for (JsonObject r : rows) {
            if (Json.num(r, "vipId") == vipId) {
                return r;
            }
        }
        return null;
    }

    /** The coins an amount buys: one a yuan, plus the bonus of the highest tier it reaches. */
    static long coins(Store s, long price) {
        long bonus = 0;
        long reached = 0;
        for (JsonObject t : s.rows("rechargeAmounts")) {
            long p = Json.num(t, "price");
            if (p <= price && p >= reached) {
                reached = p;
                bonus = Json.num(t, "giftPrice");
            }
        }
        return price + bonus;
    }

    /** Alipay's app-pay order string: the order's number, amount and subject, URL-encoded and unsigned. */
    static String alipayOrder(JsonObject order, String subject) {
        return "out_trade_no=" + Json.str(order, "outTradeNo") + "&total_amount=" + Json.str(order, "amount")
                + "&subject=" + URLEncoder.encode(subject, StandardCharsets.UTF_8);
    }
}

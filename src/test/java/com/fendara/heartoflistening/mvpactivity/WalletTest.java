/*
 * Walks the money screens: buying a VIP plan, recharging coins, listing spending, and a
 * consultant's income and withdrawal. Payments go through the Alipay and WeChat SDKs, which cannot
 * complete here, so the tests check the order written to the store and that nothing was paid.
 * dialog and text read views from the DialogPlus panel added as the last child of the activity's
 * content view, and orders reads the store's recharge orders. The withdrawal case checks a refused
 * over-limit request and then an accepted one that lowers the earnings and adds a negative income
 * row.
 */
package com.fendara.heartoflistening.mvpactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.heartoflistening.AppTest;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.UserIncomeListResponse;
import com.fendara.heartoflistening.server.Json;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Buying VIP and recharging coins (billing answers unpaid), spending, income and withdrawal. */
public class WalletTest extends AppTest {

    /** What PayUtils shows for every Alipay answer other than 9000 (paid). */
    private static final List<String> UNPAID = java.util.Arrays.asList("支付已取消", "正在处理中,请稍后", "请勿重复请求");

    /**
     * Each test starts with no recharge orders, so the first one placed is at index 0.
     */
    private List<JsonObject> orders() {
        return store.rows("rechargeOrders");
    }

    /** A view of the DialogPlus last shown over the activity (it is the content view's last child). */
    private static View dialog(Activity a, int id) {
        ViewGroup content = a.findViewById(android.R.id.content);
        // If any view were added after the panel, that view would be searched instead.
        return content.getChildAt(content.getChildCount() - 1).findViewById(id);
    }

    private static String text(Activity a, int id) {
        return ((TextView) dialog(a, id)).getText().toString();
    }

    @Test
    public void buyingVipOrdersThePlanAndAlipayLeavesItUnpaid() {
        login(USER);
        VipManangeActivity a = Robolectric.buildActivity(VipManangeActivity.class).setup().get();
        BaseQuickAdapter<?, ?> plans = (BaseQuickAdapter<?, ?>) a.rcvVipDengji.getAdapter();
        // Three plans and two questions must load before tapping.
        until(() -> plans.getData().size() == 3 && a.rclQuestion.getAdapter().getItemCount() == 2);
        settle();
        assertEquals("尚未开通会员", a.tvTime.getText().toString());

        // The second plan, which costs 78 and gives 3 months plus 10 coins.
        a.rcvVipDengji.getChildAt(1).performClick();
        a.ivBuy.performClick();
        idle();
        assertEquals("VIP×3个月 + 聆听币×10.0", text(a, R.id.tv_lingting));
        dialog(a, R.id.tv_zhifubao_pay).performClick();
        until(() -> orders().size() == 1);
        JsonObject order = orders().get(0);
        assertEquals(1001, Json.num(order, "uid"));
        assertEquals(2, Json.num(order, "vipId"));
        // The order stores the plan id, the price and state 1, and it stays unpaid.
        assertEquals(78, Json.num(order, "amount"));
        assertEquals(1, Json.num(order, "state"));
        // Alipay's SDK answers on its own thread; without the Alipay app or network it reports no payment
        until(() -> UNPAID.contains(ShadowToast.getTextOfLatestToast()));
        Intent next = started(a);
        // Payment success must not open and the user must stay non-VIP, whichever unpaid answer
        // came back.
        assertTrue(next == null || !PaySuccessActivity.class.getName().equals(next.getComponent().getClassName()));
        assertFalse(store.isVip(store.user(1001)));
        assertEquals("尚未开通会员", a.tvTime.getText().toString());
    }

    @Test
    public void rechargingByWeChatStaysUnpaidAndSpendingIsListed() throws Exception {
        login(USER);
        NewMyCountActivity a = Robolectric.buildActivity(NewMyCountActivity.class).setup().get();
        BaseQuickAdapter<?, ?> tiers = (BaseQuickAdapter<?, ?>) a.rcvBi.getAdapter();
        // The balance shows 20 once loaded.
        until(() -> tiers.getData().size() == 3 && "20".equals(a.tvMyYue.getText().toString()));
        settle();

        // The second tier sells 33 coins for 30.
        a.rcvBi.getChildAt(1).performClick();
        idle();
        assertEquals("聆听币×33", text(a, R.id.tv_lingting));
        dialog(a, R.id.tv_weixin_pay).performClick();
        until(() -> orders().size() == 1);
        JsonObject order = orders().get(0);
        assertEquals(30, Json.num(order, "amount"));
        assertEquals(33, Json.num(order, "coins"));
        // paymentType is 2 for this WeChat order, and a prepayId was made for the SDK.
        assertEquals(2, Json.num(order, "paymentType"));
        assertTrue(order.has("prepayId"));
        // the WeChat SDK finds no WeChat app on this device: nothing is paid
        until(() -> "未安装微信".equals(ShadowToast.getTextOfLatestToast()));
        // No coins are credited without payment, so the balance stays at 20.
        assertEquals(20, Json.num(store.user(1001), "balance"));

        // a balance-paid purchase of 10 coins is listed under spending
        store.pay(store.user(1001), 10);
        a.tvXiaofei.performClick();
        Intent next = started(a);
        assertEquals(MySpendingActivity.class.getName(), next.getComponent().getClassName());
        MySpendingActivity s = Robolectric.buildActivity(MySpendingActivity.class, next).setup().get();
        BaseQuickAdapter<?, ?> spent = (BaseQuickAdapter<?, ?>) s.rcvXiaofei.getAdapter();
        until(() -> spent.getData().size() == 1);
        UserIncomeListResponse.ResultListBean row = (UserIncomeListResponse.ResultListBean) spent.getData().get(0);
        // The spending row shows the price as the text 10, type 0 and an order id.
        assertEquals("10", row.getPrice());
        assertEquals(0, row.getType());
        assertNotNull(row.getOrderId());
    }

    @Test
    public void consultantSeesIncomeAndWithdrawsNoMoreThanTheEarnings() {
        login(CONSULTANT);
        NewMyIncomeActivity a = Robolectric.buildActivity(NewMyIncomeActivity.class).setup().get();
        BaseQuickAdapter<?, ?> income = (BaseQuickAdapter<?, ?>) a.rcvIncome.getAdapter();
        // Earnings of 1280 show once loaded; records keeps the row count for the later comparison.
        until(() -> !income.getData().isEmpty() && "1280".equals(a.tvMyPrice.getText().toString()));
        int records = income.getData().size();
        a.tvZhuanchu.performClick();
        Intent next = started(a);
        // The earnings pass to the withdrawal screen as a String extra.
        assertEquals("1280", next.getStringExtra("money"));

        ZhuanchuActivity z = Robolectric.buildActivity(ZhuanchuActivity.class, next).setup().get();
        z.editNum.setText("2000");
        z.editAccount.setText("wang@alipay.example");
        z.findViewById(R.id.btn_sure).performClick();
        // 2000 is more than the 1280 earned, so the request is refused: the screen stays open, the
        // earnings are unchanged and no withdrawal row is written.
        until(() -> "提现金额超出可提现收益".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(z.isFinishing());
        assertEquals(1280, Json.num(store.user(1002), "earnings"));
        assertTrue(store.rows("withdrawals").isEmpty());

        z.tvAll.performClick();
        // tvAll fills in the full 1280.
        assertEquals("1280", z.editNum.getText().toString());
        z.editNum.setText("1000");
        z.findViewById(R.id.btn_sure).performClick();
        until(z::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // 1280 less 1000 leaves 280.
        assertEquals(280, Json.num(store.user(1002), "earnings"));
        assertEquals("wang@alipay.example", Json.str(store.rows("withdrawals").get(0), "account"));

        NewMyIncomeActivity again = Robolectric.buildActivity(NewMyIncomeActivity.class).setup().get();
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) again.rcvIncome.getAdapter();
        // A newly built income screen gains one row for the withdrawal and shows 280.
        until(() -> rows.getData().size() == records + 1 && "280".equals(again.tvMyPrice.getText().toString()));
        settle();
        // The withdrawal is the first row, shown as -1000.
        assertEquals("-1000", ((TextView) again.rcvIncome.getChildAt(0).findViewById(R.id.tv_price)).getText().toString());
    }
}

package com.fendara.heartoflistening.mvpactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

/** Jobs 59-61: buying VIP and recharging coins (billing answers unpaid), spending, income and withdrawal. */
public class WalletTest extends AppTest {

    /** What PayUtils shows for every Alipay answer other than 9000 (paid). */
    private static final List<String> UNPAID = java.util.Arrays.asList("支付已取消", "正在处理中,请稍后", "请勿重复请求");

    private List<JsonObject> orders() {
        return store.rows("rechargeOrders");
    }

    /** A view of the DialogPlus last shown over the activity (it is the content view's last child). */
    private static View dialog(Activity a, int id) {
        ViewGroup content = a.findViewById(android.R.id.content);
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
        until(() -> plans.getData().size() == 3 && a.rclQuestion.getAdapter().getItemCount() == 2);
        settle();
        assertEquals("尚未开通会员", a.tvTime.getText().toString());

        a.rcvVipDengji.getChildAt(1).performClick();
        a.ivBuy.performClick();
        idle();
        assertEquals("VIP×3个月 + 聆听币×10.0", text(a, R.id.tv_lingting));
        dialog(a, R.id.tv_zhifubao_pay).performClick();
        until(() -> orders().size() == 1);
        JsonObject order = orders().get(0);
        assertEquals(1001, Json.num(order, "uid"));
        assertEquals(2, Json.num(order, "vipId"));
        assertEquals(78, Json.num(order, "amount"));
        assertEquals(1, Json.num(order, "state"));
        // Alipay's SDK answers on its own thread; without the Alipay app or network it reports no payment
        until(() -> UNPAID.contains(ShadowToast.getTextOfLatestToast()));
        Intent next = started(a);
        assertTrue(next == null || !PaySuccessActivity.class.getName().equals(next.getComponent().getClassName()));
        assertFalse(store.isVip(store.user(1001)));
        assertEquals("尚未开通会员", a.tvTime.getText().toString());
    }

}

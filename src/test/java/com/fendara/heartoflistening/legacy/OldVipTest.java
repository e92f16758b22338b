/*
 * Walks the VIP purchase from the plan list to the order screen and billing. Confirming with no
 * plan chosen must show a toast and start nothing. After the three plans load, choosing the second
 * and confirming opens SureOrderActivity, whose labels and created recharge order are checked.
 * Billing goes through Alipay, which reports no payment here, so the test accepts any unpaid toast
 * and expects no next screen and no VIP status.
 */
package com.fendara.heartoflistening.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.heartoflistening.AppTest;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.mvpactivity.AllVipActivity;
import com.fendara.heartoflistening.mvpactivity.SureOrderActivity;
import com.fendara.heartoflistening.server.Json;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The earlier VIP purchase: a plan is chosen, its order is created, and billing leaves it unpaid. */
public class OldVipTest extends AppTest {

    /** What PayUtils shows for every Alipay answer other than 9000 (paid). */
    private static final List<String> UNPAID = Arrays.asList("支付已取消", "正在处理中,请稍后", "请勿重复请求");

    /**
     * A wrong id gives a NullPointerException, or a ClassCastException if the view is not a
     * TextView.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void chosenPlanIsOrderedAndStaysUnpaid() {
        login(USER);
        AllVipActivity plans = Robolectric.buildActivity(AllVipActivity.class).setup().get();
        plans.findViewById(R.id.tv_sure).performClick();
        assertEquals("请选择充值类型", ShadowToast.getTextOfLatestToast());
        // Nothing is started while no plan is chosen, so started returns null.
        assertNull(started(plans));

        RecyclerView rv = plans.findViewById(R.id.recyclerView);
        // The three plans load asynchronously; rows at positions 1 and 2 are read only after the
        // count reaches 3.
        until(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 3);
        // The decor view is laid out with the 1600 argument so the view holders of rows 1 and 2
        // exist when asked for.
        layout(plans.getWindow().getDecorView(), 1600);
        // the plan on offer shows its replay and video discount
        TextView offer = rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_subject);
        assertEquals(View.VISIBLE, offer.getVisibility());
        assertEquals("看回放/视频专场7.0折", offer.getText().toString());
        // Choosing row 1 selects the plan the order screen then shows as VIP3, and stores as vipId
        // 2 for 78.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        // the single-click aspect lets the same button through again after 500 ms
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        plans.findViewById(R.id.tv_sure).performClick();
        Intent next = started(plans);
        assertEquals(SureOrderActivity.class.getName(), next.getComponent().getClassName());

        SureOrderActivity order = Robolectric.buildActivity(SureOrderActivity.class, next).setup().get();
        assertEquals("VIP3", text(order, R.id.tv_level));
        assertEquals("送10聆听币", text(order, R.id.tv_vip_title));
        assertEquals("¥ 78", text(order, R.id.tv_money));
        order.findViewById(R.id.tv_pay).performClick();
        // Paying first creates the recharge order, so the test waits for exactly one row before
        // reading it.
        until(() -> store.rows("rechargeOrders").size() == 1);
        JsonObject row = store.rows("rechargeOrders").get(0);
        assertEquals(1001, Json.num(row, "uid"));
        assertEquals(2, Json.num(row, "vipId"));
        assertEquals(78, Json.num(row, "amount"));
        assertEquals(1, Json.num(row, "paymentType"));
        // paymentType 1 and state 1 are the values the order holds while it is still unpaid.
        assertEquals(1, Json.num(row, "state"));
        // Alipay's SDK answers on its own thread; without the Alipay app or network it reports no payment
        until(() -> UNPAID.contains(ShadowToast.getTextOfLatestToast()));
        // With no payment, no next screen is started and 1001 is not a VIP.
        assertNull(started(order));
        assertFalse(store.isVip(store.user(1001)));
    }
}

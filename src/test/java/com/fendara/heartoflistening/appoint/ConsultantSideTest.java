/*
 * Checks the consultant side of orders under Robolectric: answering a rating, the order tabs by
 * state, withdrawing earnings, and saving hours and prices. Each test signs in as CONSULTANT,
 * builds the screen, waits for its asynchronous load and reads the results from store rows. Order
 * lists are found through tab, which moves the pager and picks the OrderFragment whose "type"
 * argument is the tab index plus one. Row counts and views come from ConsultantsTest's data and
 * row helpers.
 */
package com.fendara.heartoflistening.appoint;

import static com.fendara.heartoflistening.appoint.ConsultantsTest.data;
import static com.fendara.heartoflistening.appoint.ConsultantsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.fendara.heartoflistening.AppTest;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.OrderListBean;
import com.fendara.heartoflistening.fragment.OrderFragment;
import com.fendara.heartoflistening.mvpactivity.AppointmentTimeActivity;
import com.fendara.heartoflistening.mvpactivity.MyCommentActivity;
import com.fendara.heartoflistening.mvpactivity.MyOrderActivity;
import com.fendara.heartoflistening.mvpactivity.WithdrawActivity;
import com.fendara.heartoflistening.mvpactivity.WithdrawSucActivity;
import com.fendara.heartoflistening.server.Json;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSystemClock;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

/** A consultant's received orders and answering a rating, and setting hours and prices. */
public class ConsultantSideTest extends AppTest {

    /** The rating of the seed's finished order is shown and answered. */
    @Test
    public void replyToARating() {
        login(CONSULTANT);
        // The screen is given the seed's finished order "1" as the same serializable bean the
        // order list would pass.
        MyCommentActivity reply = Robolectric.buildActivity(MyCommentActivity.class,
                new Intent().putExtra("onetooneVideo", OrdersTest.bean("1"))).setup().get();
        until(() -> "老师很耐心，聊完轻松多了。".equals(((TextView) reply.findViewById(R.id.tv_user_comment)).getText().toString()));
        ((EditText) reply.findViewById(R.id.et_comment)).setText("谢谢你的信任");
        reply.findViewById(R.id.tv_comfrim).performClick();
        until(reply::isFinishing);
        // The answer is stored on comment row 1 under "replay".
        assertEquals("谢谢你的信任", Json.str(store.row("appointComments", 1), "replay"));
    }

    /** The orders a consultant received are listed by state; a rated one opens its rating. */
    @Test
    public void receivedOrdersByState() {
        // Rounds the clock down to the hour and adds 48 hours; at 10:37 this gives 10:00 two days
        // later, safely in the future.
        long soon = System.currentTimeMillis() / 3600000L * 3600000L + 3600000L * 48;
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // One order in state 2 and one in state 9 for the same pair, so two different tabs each
        // gain one row.
        for (int state : new int[]{2, 9}) {
            store.insert("appointOrders", Json.obj("uid", 1001, "cuid", 1002, "type", 3, "appointTime",
                    f.format(new Date(soon)), "hours", 1, "lastPay", 30, "state", state, "isComment", 0));
        }
        login(CONSULTANT);
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        RecyclerView coming = tab(orders, 0);
        until(() -> data(coming) == 1 && row(coming, 0) != null);
        assertEquals("1200小时", ((TextView) orders.findViewById(R.id.tv_time)).getText().toString());
        assertEquals("林小北", ((TextView) row(coming, 0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("开始", ((TextView) row(coming, 0).findViewById(R.id.tv_down)).getText().toString());
        // The void tab lists the state-9 order, and its row shows no action button.
        RecyclerView lapsed = tab(orders, 3);
        until(() -> data(lapsed) == 1 && row(lapsed, 0) != null);
        assertEquals(View.GONE, row(lapsed, 0).findViewById(R.id.tv_down).getVisibility());
        RecyclerView ended = tab(orders, 2);
        until(() -> data(ended) == 1 && row(ended, 0) != null);
        TextView check = row(ended, 0).findViewById(R.id.tv_down);
        assertEquals("查看评价", check.getText().toString());
        check.performClick();
        // "查看评价" opens MyCommentActivity with the row's bean; its id "1" shows it is the seed's
        // rated order.
        Intent next = started(orders);
        assertEquals(MyCommentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", ((OrderListBean.RecordsBean) next.getSerializableExtra("onetooneVideo")).getId());
    }

    /** 提现 shows the earnings, 全部 fills them in, and WeChat and card withdrawals are recorded and deducted. */
    @Test
    public void withdrawToWeChat() {
        login(CONSULTANT);
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        orders.findViewById(R.id.tv_tixian).performClick();
        WithdrawActivity w = Robolectric.buildActivity(WithdrawActivity.class, started(orders)).setup().get();
        TextView money = w.findViewById(R.id.tv_money);
        // The withdraw screen loads the consultant's earnings of 1280.
        until(() -> "1280".equals(money.getText().toString()));
        EditText amount = w.findViewById(R.id.edit_num);
        // 全部 copies the whole balance into the amount field.
        w.findViewById(R.id.tv_all).performClick();
        idle();
        assertEquals("1280", amount.getText().toString());
        amount.setText("300");
        w.findViewById(R.id.rb_wechat).performClick();
        idle();
        ((EditText) w.findViewById(R.id.edit_account)).setText("wx-wang");
        w.findViewById(R.id.tv_submit).performClick();
        Intent[] next = new Intent[1];
        until(() -> (next[0] = started(w)) != null);
        assertEquals(WithdrawSucActivity.class.getName(), next[0].getComponent().getClassName());
        JsonObject row = store.rows("withdrawals").get(0);
        assertEquals("wx-wang", Json.str(row, "account"));
        // A WeChat withdrawal is stored with accountType 2 and the typed amount of 300.
        assertEquals(2, Json.num(row, "accountType"));
        assertEquals(300, Json.num(row, "number"));
        // 1280 minus 300 leaves 980 in earnings.
        assertEquals(980, Json.num(store.user(1002), "earnings"));

        // to a bank card: the bank and the card number go with it, and the wallet row names the card
        forgetLastTap();
        w.findViewById(R.id.rb_card).performClick();
        idle();
        amount.setText("100");
        ((EditText) w.findViewById(R.id.edit_account)).setText("王老师");
        ((EditText) w.findViewById(R.id.edit_bank)).setText("招商银行");
        ((EditText) w.findViewById(R.id.edit_bank_card)).setText("6225880000000001");
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        w.findViewById(R.id.tv_submit).performClick();
        until(() -> store.rows("withdrawals").size() == 2);
        JsonObject card = store.rows("withdrawals").get(1);
        assertEquals("招商银行", Json.str(card, "bank"));
        assertEquals("6225880000000001", Json.str(card, "bankCard"));
        // Each withdrawal adds a wallet row whose description names the method and the account
        // typed.
        assertTrue(store.rows("wallet").stream().anyMatch(r -> "提现至银行卡 王老师".equals(Json.str(r, "describe"))));
        assertTrue(store.rows("wallet").stream().anyMatch(r -> "提现至微信 wx-wang".equals(Json.str(r, "describe"))));
    }

    /** The order list of the consultant's tab i (0 to start, 1 running, 2 ended, 3 void). */
    static RecyclerView tab(MyOrderActivity orders, int i) {
        ViewPager pager = orders.findViewById(R.id.vp);
        // Selecting the page lets the pager create that tab's fragment before it is looked up.
        pager.setCurrentItem(i);
        idle();
        // Fragments are matched by their "type" argument, i + 1, not by position; get() throws if
        // that tab's fragment does not exist.
        return orders.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OrderFragment && f.getArguments().getInt("type") == i + 1).findFirst().get().getView().findViewById(R.id.rv);
    }

    /** Today's 9:00 cell and new prices are saved as the consultant's schedule. */
    @Test
    public void setHoursAndPrices() {
        login(CONSULTANT);
        AppointmentTimeActivity time = Robolectric.buildActivity(AppointmentTimeActivity.class).setup().get();
        GridView grid = time.findViewById(R.id.gv_time);
        // Waits until the schedule grid holds all its 105 cells before laying it out.
        until(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 105);
        // The grid is tall, so the root view is laid out at 4000 to give every cell a child view.
        layout(grid.getRootView(), 4000);
        // Cell 0 is today's 9:00 hour, per this test's doc.
        grid.getChildAt(0).findViewById(R.id.tv_tag).performClick();
        idle();
        ((EditText) time.findViewById(R.id.edit_voice_num)).setText("35");
        ((EditText) time.findViewById(R.id.edit_video)).setText("70");
        time.findViewById(R.id.tv_sure).performClick();
        until(time::isFinishing);
        JsonObject consultant = store.user(1002);
        assertEquals(35, Json.num(consultant, "voicePay"));
        assertEquals(70, Json.num(consultant, "livePay"));
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String hours = null;
        // Keeps the last stored row for today, so hours saved by this test win over any earlier
        // row.
        for (JsonObject w : store.rows("workTimes")) {
            if (today.equals(Json.str(w, "workDate"))) {
                hours = Json.str(w, "workTime");
            }
        }
        assertEquals("9", hours);
    }
}

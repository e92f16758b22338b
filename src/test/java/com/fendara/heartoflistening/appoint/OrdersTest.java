/*
 * Exercises the user's order screens against rows put straight into the server store. The order
 * helper writes an appointment whose state and start hour each test chooses. The tests then read
 * both the screens and the store rows the server answers changed. Cancelling goes through the
 * unpaid tab, a confirmation dialog and the cancelled page of the order pager. Rating builds the
 * rating activity from a bean that carries only the order id. The tests keep the store's
 * JsonObject rows, and assertions on state and isComment read them after the actions, so the
 * server's changes are seen on those same objects.
 */
package com.fendara.heartoflistening.appoint;

import static com.fendara.heartoflistening.appoint.ConsultantsTest.data;
import static com.fendara.heartoflistening.appoint.ConsultantsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fendara.heartoflistening.AppTest;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.OrderListBean;
import com.fendara.heartoflistening.mvpactivity.CancleSucActivity;
import com.fendara.heartoflistening.mvpactivity.CommentShowActivity;
import com.fendara.heartoflistening.mvpactivity.EvaluateActivity;
import com.fendara.heartoflistening.mvpactivity.UserMyOrderActivity;
import com.fendara.heartoflistening.server.Json;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.willy.ratingbar.ScaleRatingBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

/** A user's appointments by state, cancelling one, rating a finished one. */
public class OrdersTest extends AppTest {

    /** An order of the user 1001 with consultant 1002 starting hoursFromNow hours from now (whole hours). */
    JsonObject order(int state, int hoursFromNow) {
        // The start is counted from the current whole hour: with now at 10:37 and hoursFromNow of
        // -3 it is 07:00, one hour long and so already over, while positive values give future
        // orders.
        long start = (System.currentTimeMillis() / 3600000L + hoursFromNow) * 3600000L;
        return store.insert("appointOrders", Json.obj("uid", 1001, "cuid", 1002, "type", 3,
                "appointTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(start)), "hours", 1,
                "lastPay", 30, "state", state, "isComment", 0, "paymentType", 3));
    }

    static OrderListBean.RecordsBean bean(String id) {
        // Only the id is set, and Gson leaves every other field at its default, so the screen
        // under test has to work from the order id alone.
        return new Gson().fromJson("{\"id\": \"" + id + "\"}", OrderListBean.RecordsBean.class);
    }

    /** The unpaid tab lists the order; cancelling it moves it to cancelled. */
    @Test
    public void cancelAnUnpaidAppointment() {
        JsonObject unpaid = order(1, 48);
        // This paid order must not appear in the unpaid tab; the wait for exactly one row below
        // checks that.
        order(2, 72);
        login(USER);
        UserMyOrderActivity orders = Robolectric.buildActivity(UserMyOrderActivity.class).setup().get();
        // Fragment 0 of the manager is taken as the unpaid tab, the first page the pager creates.
        RecyclerView rv = orders.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv);
        until(() -> data(rv) == 1 && row(rv, 0) != null);
        // tv_start on an unpaid row opens the cancel sheet, and tv_sure confirms it.
        row(rv, 0).findViewById(R.id.tv_start).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.tv_sure).performClick();
        // A one-element array lets the lambda keep the intent it found, since a local captured by
        // a lambda must be effectively final.
        Intent[] next = new Intent[1];
        until(() -> (next[0] = started(orders)) != null);
        assertEquals(CancleSucActivity.class.getName(), next[0].getComponent().getClassName());
        // The held row now carries state 9, the state the cancelled page lists.
        assertEquals(9, Json.num(unpaid, "state"));

        // the cancelled tab lists it without 去支付
        ((ViewPager) orders.findViewById(R.id.vp)).setCurrentItem(4);
        Fragment[] tab = new Fragment[1];
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>", so page 4
        // is found only once the pager has created it, and its view is checked as well because the
        // view comes later.
        until(() -> (tab[0] = orders.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":4")) != null
                && tab[0].getView() != null);
        RecyclerView cancelled = tab[0].getView().findViewById(R.id.rv);
        until(() -> data(cancelled) == 1 && row(cancelled, 0) != null);
        assertEquals(View.GONE, row(cancelled, 0).findViewById(R.id.tv_goto_pay).getVisibility());
    }

    /** A finished order is rated with stars, satisfaction, labels and text. */
    @Test
    public void rateAFinishedAppointment() {
        JsonObject done = order(2, -3);
        login(USER);
        EvaluateActivity rate = Robolectric.buildActivity(EvaluateActivity.class,
                new Intent().putExtra("onetooneVideo", bean(Json.str(done, "id")))).setup().get();
        // All three bars are set, though only star2 is read back below.
        for (int id : new int[]{R.id.rtb_jishi, R.id.rtb_taidu, R.id.rtb_nengli}) {
            ((ScaleRatingBar) rate.findViewById(id)).setRating(4);
        }
        ((EditText) rate.findViewById(R.id.et_comment)).setText("很有帮助");
        rate.findViewById(R.id.tv_comfrim).performClick();
        until(() -> rate.isFinishing());
        // The newest comment is the last row in the store; one seeded comment exists before it,
        // hence 评价(2) here and a size of 1 in the refusal test.
        JsonObject comment = store.rows("appointComments").get(store.rows("appointComments").size() - 1);
        assertEquals("很有帮助", Json.str(comment, "content"));
        assertEquals(4, Json.num(comment, "star2"));
        // The new comment is stored with state 0, and the order row is marked isComment 1.
        assertEquals(0, Json.num(comment, "state"));
        assertEquals(1, Json.num(done, "isComment"));

        // the new rating, without a reply, heads the consultant's satisfied ratings
        CommentShowActivity show = Robolectric.buildActivity(CommentShowActivity.class,
                new Intent().putExtra("uid", "1002")).setup().get();
        until(() -> "评价(2)".equals(((TextView) show.findViewById(R.id.tv_title)).getText().toString()));
        RecyclerView comments = show.findViewById(R.id.rcv_comment);
        until(() -> comments.getAdapter() != null && data(comments) == 2 && row(comments, 0) != null);
        assertEquals("很有帮助", ((TextView) row(comments, 0).findViewById(R.id.tv_user_comment)).getText().toString());
    }

    /** Only a finished order can be rated: an order still to come is refused and the screen stays. */
    @Test
    public void unfinishedAppointmentCannotBeRated() {
        // Five hours ahead, so the one-hour order has not finished.
        JsonObject coming = order(2, 5);
        login(USER);
        EvaluateActivity rate = Robolectric.buildActivity(EvaluateActivity.class,
                new Intent().putExtra("onetooneVideo", bean(Json.str(coming, "id")))).setup().get();
        for (int id : new int[]{R.id.rtb_jishi, R.id.rtb_taidu, R.id.rtb_nengli}) {
            ((ScaleRatingBar) rate.findViewById(id)).setRating(5);
        }
        ((EditText) rate.findViewById(R.id.et_comment)).setText("还没开始");
        rate.findViewById(R.id.tv_comfrim).performClick();
        // settle lets the submit answer arrive first; without it the checks could pass only
        // because no answer had come back yet.
        settle();
        assertEquals(false, rate.isFinishing());
        // Still only the one seeded comment, so the refused rating wrote nothing.
        assertEquals(1, store.rows("appointComments").size());
        assertNull(started(rate));
    }
}

/*
 * Books video appointments with consultant 1002 through the profile's slot sheet, the order screen
 * and payment. offerTomorrow seeds three hour slots, openSheet opens the sheet, and slots lays it
 * out so cells can be tapped. The started intent is then carried into ComfirmOrderActivity, and
 * results are read from the store's appointOrders rows and user balances. Tests cover paying from
 * the wallet, a wallet too small for the price, and a second booking of a taken hour.
 */
package com.fendara.heartoflistening.appoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.fendara.heartoflistening.AppTest;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.mvpactivity.ComfirmOrderActivity;
import com.fendara.heartoflistening.mvpactivity.PaySuccessActivity;
import com.fendara.heartoflistening.mvpactivity.TeacherDetailInfo;
import com.fendara.heartoflistening.server.Json;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/** Booking a video appointment through the slot sheet, the order step and paying. */
public class BookingTest extends AppTest {

    /**
     * Adds one day in milliseconds and formats the result in the default time zone, so the date
     * matches what the screens compute.
     */
    static String tomorrow() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 86400000L));
    }

    /** The consultant 1002 offers 9:00 to 12:00 tomorrow. */
    void offerTomorrow() {
        // Hours 9, 10 and 11 give the three one-hour slots from 9:00 to 12:00 that the sheet
        // shows.
        store.insert("workTimes", Json.obj("uid", 1002, "workDate", tomorrow(), "workTime", "9,10,11"));
    }

    /** Opens the profile of 1002, taps 预约 and waits for the slot sheet. */
    static TeacherDetailInfo openSheet() {
        TeacherDetailInfo detail = Robolectric.buildActivity(TeacherDetailInfo.class,
                new Intent().putExtra("id", "1002")).setup().get();
        // Waits for the consultant's name to load, so the booking button works on a filled
        // profile.
        until(() -> ((TextView) detail.findViewById(R.id.tv_name)).getText().length() > 0);
        detail.findViewById(R.id.tv_yuyue).performClick();
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return detail;
    }

    /** The hour slots the sheet shows, after a layout pass of its window. */
    static GridView slots() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The sheet's grid has no children until its window is laid out; 1600 gives room for all
        // the slots.
        layout(dialog.getWindow().getDecorView(), 1600);
        return dialog.findViewById(R.id.gv_time);
    }

    static String slot(GridView grid, int i) {
        return ((TextView) grid.getChildAt(i).findViewById(R.id.tv_tag)).getText().toString();
    }

    /** The sheet is one for the whole program: a sheet left open would only be closed by the next tap. */
    @After
    public void closeSheet() {
        // Dismisses every dialog still showing after each test, so a sheet left open cannot be
        // closed by the next test's first tap.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            dialog.dismiss();
        }
    }

    @Test
    public void bookTwoHoursAndPayFromWallet() {
        offerTomorrow();
        login(VIP);
        TeacherDetailInfo detail = openSheet();
        GridView grid = slots();
        assertEquals(3, grid.getChildCount());
        grid.getChildAt(0).findViewById(R.id.tv_tag).performClick();
        idle();
        grid.getChildAt(1).findViewById(R.id.tv_tag).performClick();
        idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Two slots at 60 each: the sheet shows the sum as 60*2=￥120.
        assertEquals("60*2=￥120", ((TextView) sheet.findViewById(R.id.tv_price)).getText().toString());
        sheet.findViewById(R.id.tv_appoint).performClick();
        Intent order = started(detail);
        assertEquals(ComfirmOrderActivity.class.getName(), order.getComponent().getClassName());

        ComfirmOrderActivity confirm = Robolectric.buildActivity(ComfirmOrderActivity.class, order).setup().get();
        assertEquals("￥120", ((TextView) confirm.findViewById(R.id.tv_money)).getText().toString());
        assertEquals("2小时", ((TextView) confirm.findViewById(R.id.tv_duration)).getText().toString());
        confirm.findViewById(R.id.tv_pay).performClick();
        // The lambda cannot assign a local, so a one-slot array carries the started intent out of
        // the wait.
        Intent[] paid = new Intent[1];
        until(() -> (paid[0] = started(confirm)) != null);
        assertEquals(PaySuccessActivity.class.getName(), paid[0].getComponent().getClassName());

        List<JsonObject> orders = store.rows("appointOrders");
        JsonObject booked = orders.get(orders.size() - 1);
        // The booking starts at the first chosen hour, 9:00 tomorrow, runs 2 hours and is stored
        // in state 2.
        assertEquals(tomorrow() + " 09:00:00", Json.str(booked, "appointTime"));
        assertEquals(2, Json.num(booked, "hours"));
        assertEquals(2, Json.num(booked, "state"));
        // 180 is the VIP's wallet after the 120 price has been taken.
        assertEquals(180, Json.num(store.user(1003), "balance"));
    }

    /** A wallet short of the price: the order step asks to recharge, in a box as wide as the screen's. */
    @Test
    public void shortWalletIsAskedToRecharge() {
        offerTomorrow();
        login(USER);
        TeacherDetailInfo detail = openSheet();
        // A single slot is enough: USER's balance of 20 cannot pay for it.
        slots().getChildAt(0).findViewById(R.id.tv_tag).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_appoint).performClick();
        ComfirmOrderActivity confirm = Robolectric.buildActivity(ComfirmOrderActivity.class, started(detail)).setup().get();
        confirm.findViewById(R.id.tv_pay).performClick();
        // The recharge prompt is built only after the pay tap, so the wait ends when its message
        // view exists.
        until(() -> confirm.findViewById(R.id.tv_msg) != null);
        layout(confirm);
        TextView msg = confirm.findViewById(R.id.tv_msg);
        assertEquals("聆听币余额不足，是否去充值？", msg.getText().toString());
        // Laying out the screen first gives the prompt's box a real width; more than 240 pixels
        // shows it is sized to the screen.
        assertTrue(((View) msg.getParent()).getWidth() > 240);
        assertEquals(20, Json.num(store.user(1001), "balance"));
    }

    /** The slot rule: booked hours leave the sheet, and the same order step again is refused. */
    @Test
    public void bookedSlotCannotBeBookedTwice() {
        offerTomorrow();
        login(VIP);
        TeacherDetailInfo detail = openSheet();
        GridView grid = slots();
        grid.getChildAt(0).findViewById(R.id.tv_tag).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_appoint).performClick();
        Intent order = started(detail);
        ComfirmOrderActivity first = Robolectric.buildActivity(ComfirmOrderActivity.class, order).setup().get();
        first.findViewById(R.id.tv_pay).performClick();
        until(() -> started(first) != null);
        int count = store.rows("appointOrders").size();

        login(USER);
        // Clears the recorded dialogs, so the latest dialog is the new user's sheet and not the
        // VIP's old one.
        ShadowDialog.reset();
        openSheet();
        grid = slots();
        // The booked 9:00 hour is gone, leaving two slots that start at 10:00.
        assertEquals(2, grid.getChildCount());
        assertEquals("10:00-11:00", slot(grid, 0));

        // Reuses the first order's intent to attempt the same hour again, this time paying by
        // WeChat.
        ComfirmOrderActivity again = Robolectric.buildActivity(ComfirmOrderActivity.class, order).setup().get();
        again.findViewById(R.id.rl_wechat_pay).performClick();
        idle();
        again.findViewById(R.id.tv_pay).performClick();
        settle();
        // After everything settles, no next screen has started and no order row has been added.
        assertNull(started(again));
        assertEquals(count, store.rows("appointOrders").size());
    }
}

/*
 * Plays the consultant's side of a booked one-to-one session. A paid order is inserted straight
 * into the server store, the consultant opens it from the order list, and the session activity is
 * built from the intent that tap started. The room callback is taken from the session's
 * mZegoLiveRoom by reflection and fed a stream update, so the test acts as the user without a
 * second client. Other tests check that the order list refuses an early start and build a voice
 * session directly from an order bean passed as the onetooneVideo extra. The order tabs come from
 * ConsultantSideTest.tab, and the list helpers come from ConsultantsTest.
 */
package com.fendara.heartoflistening.appoint;

import static com.fendara.heartoflistening.appoint.ConsultantsTest.data;
import static com.fendara.heartoflistening.appoint.ConsultantsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fendara.heartoflistening.AppTest;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.OrderListBean;
import com.fendara.heartoflistening.mvpactivity.MyOrderActivity;
import com.fendara.heartoflistening.mvpactivity.live.OnetoOneVideoActivity;
import com.fendara.heartoflistening.server.Json;
import com.fendara.heartoflistening.widget.VideoLiveView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The consultant holds the one-to-one session of a running order over the Zego stand-in. */
public class OneToOneSessionTest extends AppTest {

    /** A paid video order of user 1001 with the consultant that starts at the given time and lasts two hours. */
    private JsonObject paidOrder(long start) {
        // The start time is formatted in the JVM's default time zone, and the inserted row is
        // returned so the caller can read the id the store gave it.
        return store.insert("appointOrders", Json.obj("uid", 1001, "cuid", 1002, "type", 2,
                "appointTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(start)), "hours", 2,
                "lastPay", 60, "state", 2, "isComment", 0, "paymentType", 3));
    }

    /** A running order is entered from the "running" tab; the user's stream fills the big view and leaving ends the session. */
    @Test
    public void holdTheSessionOfARunningOrder() {
        // Rounds now down to the whole hour, for example 10:37:12 to 10:00:00, so the two-hour
        // order is already running when the list loads.
        long hour = System.currentTimeMillis() / 3600000L * 3600000L;
        JsonObject order = paidOrder(hour);
        String id = String.valueOf(Json.num(order, "id"));
        // Camera and microphone are granted before any activity is built, so the session screen
        // starts with both permissions held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        login(CONSULTANT);
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        // Tab 1 of the consultant's orders is the running list used here; the early-start test
        // reads tab 0 for coming orders.
        RecyclerView running = ConsultantSideTest.tab(orders, 1);
        until(() -> data(running) == 1 && row(running, 0) != null);
        TextView enter = row(running, 0).findViewById(R.id.tv_down);
        assertEquals("进入直播间", enter.getText().toString());
        enter.performClick();
        Intent intent = started(orders);
        assertEquals(OnetoOneVideoActivity.class.getName(), intent.getComponent().getClassName());

        OnetoOneVideoActivity session = Robolectric.buildActivity(OnetoOneVideoActivity.class, intent).setup().get();
        VideoLiveView big = session.findViewById(R.id.vt_big_video_window);
        // Before the user publishes, the big view plays stream 1002, the consultant's own id.
        until(() -> "1002".equals(big.getStreamID()));
        assertEquals("直播间ID " + id, ((TextView) session.findViewById(R.id.tv_room_id)).getText().toString());
        assertEquals("林小北", ((TextView) session.findViewById(R.id.tv_name)).getText().toString());
        // With the order started at the top of the hour and two hours long, the remaining time is
        // 120 minus the minutes past the hour; at 10:37 that gives 83, so any minute of the first
        // hour falls in 60 to 120.
        long left = Long.parseLong(((TextView) session.findViewById(R.id.tv_time)).getText().toString());
        assertTrue(left >= 60 && left <= 120);

        // the user joins the room of the order and publishes: the consultant plays that stream full screen
        ZegoStreamInfo stream = new ZegoStreamInfo();
        stream.userID = "1001";
        stream.userName = "林小北";
        stream.streamID = "1001";
        // The callback is a private field inside the private room field, so both levels are read
        // by reflection; the last argument passes the order id, which the screen shows as its room
        // ID.
        IZegoRoomCallback room = ReflectionHelpers.getField(ReflectionHelpers.getField(session, "mZegoLiveRoom"), "mRoomCallback");
        room.onStreamUpdated(2001, new ZegoStreamInfo[]{stream}, id);
        until(() -> "1001".equals(big.getStreamID()));

        // the consultant sees the user's profile from user/select/info
        until(() -> org.robolectric.util.ReflectionHelpers.getField(session, "userInfoBean") != null);
        session.findViewById(R.id.ll_user_info).performClick();
        AlertDialog info = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("称呼：林小北", ((TextView) info.findViewById(R.id.tv_name)).getText().toString());
        // tv_submit closes the dialog, and idle runs the work it posted before the session is
        // left.
        info.findViewById(R.id.tv_submit).performClick();
        idle();

        session.findViewById(R.id.ll_down).performClick();
        until(session::isFinishing);
    }

    /** A session still more than 30 s away can't be started: the order stays listed and nothing opens. */
    @Test
    public void sessionCannotStartEarly() {
        // Forty-eight hours ahead is far beyond the 30-second limit named in this test's
        // description, so the start must be refused.
        paidOrder(System.currentTimeMillis() + 3600000L * 48);
        login(CONSULTANT);
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        RecyclerView coming = ConsultantSideTest.tab(orders, 0);
        until(() -> data(coming) == 1 && row(coming, 0) != null);
        row(coming, 0).findViewById(R.id.tv_down).performClick();
        assertEquals("只能提前五分钟开始！", ShadowToast.getTextOfLatestToast());
        // Nothing may open, and the order must stay in the coming list, meaning the refusal
        // changed no state.
        assertNull(started(orders));
        assertEquals(1, data(coming));
    }

    /** A voice session the consultant starts before its hour shows the voice controls and the whole booked length. */
    @Test
    public void voiceSessionStartedEarlyCountsTheBookedLength() {
        login(CONSULTANT);
        // Only the fields the screen reads are set; type 3 selects the voice layout that the
        // assertions below expect.
        OrderListBean.RecordsBean bean = new Gson().fromJson("{\"id\": \"7\", \"type\": 3, \"state\": 2, \"hours\": 2,"
                + " \"uid\": \"1001\", \"cuid\": \"1002\", \"unickname\": \"林小北\"}", OrderListBean.RecordsBean.class);
        OnetoOneVideoActivity session = Robolectric.buildActivity(OnetoOneVideoActivity.class,
                new Intent().putExtra("onetooneVideo", bean)).setup().get();
        // The bean has no appointTime, and the screen shows the whole booked length: 2 hours × 60
        // = 120 minutes.
        assertEquals("剩余120分", ((TextView) session.findViewById(R.id.tv_voice_time)).getText().toString());
        assertEquals("林小北", ((TextView) session.findViewById(R.id.tv_name_voice)).getText().toString());
        assertEquals(View.GONE, session.findViewById(R.id.vt_big_video_window).getVisibility());
        assertEquals(View.VISIBLE, session.findViewById(R.id.rl_bottom_voice).getVisibility());
        session.findViewById(R.id.ll_down_voice).performClick();
        // No wait is needed here, because the click itself puts the activity into finishing.
        assertTrue(session.isFinishing());
    }
}

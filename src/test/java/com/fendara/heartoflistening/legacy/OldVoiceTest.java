/*
 * Checks the one-to-one voice screen for the first appointment order. The order's time is set to
 * the present, the VIP user logs in, and that user's order is fetched through the HTTP service.
 * The Zego SDK is initialised and camera and audio permissions granted before the activity is
 * built with the order. The test then waits for the customer's stream in the big window, and fires
 * a stream update through the room callback, read reflectively, to check that the consultant's
 * stream enters the grid.
 */
package com.fendara.heartoflistening.legacy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.fendara.heartoflistening.AppTest;
import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.OrderListBean;
import com.fendara.heartoflistening.mvpactivity.adapter.VideoLiveViewAdapter;
import com.fendara.heartoflistening.mvpactivity.live.OnetoOneVioceActivity;
import com.fendara.heartoflistening.server.Store;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.ZegoApiManager;
import com.fendara.heartoflistening.widget.VideoLiveView;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.Map;

/** The earlier one-to-one voice session: both sides of an order meet in the order's room. */
public class OldVoiceTest extends AppTest {

    @Test
    public void customerAndConsultantHearEachOtherInTheOrdersRoom() {
        // The appointTime is moved to Store.now() before anything reads it, so the session counts
        // as due now; tv_time is then expected to show 59.
        store.rows("appointOrders").get(0).addProperty("appointTime", Store.now());
        login(VIP);
        Map<String, String> query = new HashMap<>();
        query.put("uid", "1003");
        query.put("page", "1");
        query.put("size", "10");
        OrderListBean.RecordsBean order = Http.getHttpService().orderList(MyUtils.getBody(query))
                .blockingFirst().getData().getRecords().get(0);

        // The SDK is initialised and the permissions granted before setup(), because the activity
        // uses the room and devices as it starts.
        ZegoApiManager.getInstance().initSDK();
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        OnetoOneVioceActivity voice = Robolectric.buildActivity(OnetoOneVioceActivity.class,
                new Intent().putExtra("onetooneVideo", order)).setup().get();
        assertEquals("王若溪", ((TextView) voice.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("59", ((TextView) voice.findViewById(R.id.tv_time)).getText().toString());
        // the customer publishes in the room of order 1
        VideoLiveView big = voice.findViewById(R.id.vt_big_video_window);
        // The big window's stream id becomes 1003, the customer's own uid, once publishing begins.
        until(() -> "1003".equals(big.getStreamID()));

        // the consultant speaks in the room: the customer plays that stream
        ZegoStreamInfo stream = new ZegoStreamInfo();
        stream.userID = "1002";
        stream.userName = "王若溪";
        stream.streamID = "1002";
        // The callback is read from the private field mRoomCallback of the activity's
        // mZegoLiveRoom, so renaming either field breaks this test.
        IZegoRoomCallback room = ReflectionHelpers.getField(ReflectionHelpers.getField(voice, "mZegoLiveRoom"), "mRoomCallback");
        // Calling onStreamUpdated directly with the consultant's stream in room "1" stands in for
        // the room server reporting a new stream.
        room.onStreamUpdated(2001, new ZegoStreamInfo[]{stream}, "1");
        RecyclerView grid = voice.findViewById(R.id.vt_normal_video_window_set);
        until(() -> grid.getAdapter().getItemCount() == 1);
        // The grid's single entry plays stream 1002, the consultant's.
        assertEquals("1002", ((VideoLiveViewAdapter) grid.getAdapter()).getStream(0).streamID);
    }
}

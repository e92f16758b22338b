package com.fendara.heartoflistening.legacy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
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
import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The earlier one-to-one voice session: both sides of an order meet in the order's room. */
public class OldVoiceTest extends AppTest {

    @Test
    public void customerAndConsultantHearEachOtherInTheOrdersRoom() {
        store.rows("appointOrders").get(0).addProperty("appointTime", Store.now());
        login(VIP);
        Map<String, String> query = new HashMap<>();
        query.put("uid", "1003");
        query.put("page", "1");
        query.put("size", "10");
        OrderListBean.RecordsBean order = Http.getHttpService().orderList(MyUtils.getBody(query))
                .blockingFirst().getData().getRecords().get(0);

        // the consultant is already in the room of order 1, speaking
        List<String> heard = new ArrayList<>();
        ZegoLiveRoom.setUser("1002", "王若溪");
        ZegoLiveRoom consultant = new ZegoLiveRoom();
        consultant.setZegoRoomCallback(new Heard(heard));
        consultant.loginRoom("1", "王若溪", 1, (code, streams) -> { });
        consultant.startPublishing("1002", "1002", 0);

        ZegoApiManager.getInstance().initSDK();
        shadowOf((Application) RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        OnetoOneVioceActivity voice = Robolectric.buildActivity(OnetoOneVioceActivity.class,
                new Intent().putExtra("onetooneVideo", order)).setup().get();
        assertEquals("王若溪", ((TextView) voice.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("59", ((TextView) voice.findViewById(R.id.tv_time)).getText().toString());
        RecyclerView grid = voice.findViewById(R.id.vt_normal_video_window_set);
        until(() -> grid.getAdapter().getItemCount() == 1 && !heard.isEmpty());
        assertEquals("1002", ((VideoLiveViewAdapter) grid.getAdapter()).getStream(0).streamID);
        assertEquals("[1003]", heard.toString());
    }

    /** The consultant's side: the streams that start in the room. */
    private static final class Heard implements IZegoRoomCallback {
        private final List<String> heard;

        Heard(List<String> heard) {
            this.heard = heard;
        }

        @Override
        public void onStreamUpdated(int type, ZegoStreamInfo[] listStream, String roomID) {
            for (ZegoStreamInfo s : listStream) {
                if (type == 2001) {
                    heard.add(s.streamID);
                }
            }
        }

        @Override
        public void onKickOut(int reason, String roomID) {
        }

        @Override
        public void onDisconnect(int errorCode, String roomID) {
        }

        @Override
        public void onReconnect(int errorCode, String roomID) {
        }

        @Override
        public void onTempBroken(int errorCode, String roomID) {
        }

        @Override
        public void onStreamExtraInfoUpdated(ZegoStreamInfo[] listStream, String roomID) {
        }

        @Override
        public void onRecvCustomCommand(String fromUserID, String fromUserName, String content, String roomID) {
        }
    }
}

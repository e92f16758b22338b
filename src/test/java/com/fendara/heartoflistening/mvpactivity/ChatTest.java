/*
 * Exercises the private chat screen between USER (1001) and user 1002. openChat builds the screen
 * with the other user's id and name. rows reads the screen's adapter data, and last returns the
 * newest message text, or null when there is none. The first test connects a WebSocket client as
 * the other side, checks the loaded history and the read mark, and then sends messages both ways.
 * The second test taps report, picks a reason and checks the stored report. Both end by pausing,
 * stopping and destroying the controller.
 */
package com.fendara.heartoflistening.mvpactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.fendara.heartoflistening.AppTest;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.HudongAndPrivateMsgBean;
import com.fendara.heartoflistening.server.Json;
import com.fendara.heartoflistening.utils.JWebSocketClient;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** Private chat over the IM relay, and reporting the other user. */
public class ChatTest extends AppTest {

    private static ActivityController<MsgContentActivity> openChat() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MsgContentActivity.class)
                .putExtra("userId", "1002").putExtra("userName", "王若溪");
        return Robolectric.buildActivity(MsgContentActivity.class, intent).setup();
    }

    @SuppressWarnings("unchecked")
    private static List<HudongAndPrivateMsgBean.RecordsBean> rows(MsgContentActivity chat) {
        // Reads through the screen's recyclerView field. The cast to the bean type is unchecked,
        // which is why the method suppresses the warning.
        return ((com.chad.library.adapter.base.BaseQuickAdapter<HudongAndPrivateMsgBean.RecordsBean, ?>) chat.recyclerView.getAdapter()).getData();
    }

    private static String last(MsgContentActivity chat) {
        List<HudongAndPrivateMsgBean.RecordsBean> rows = rows(chat);
        // Returns null for an empty chat, so callers comparing a literal with equals do not throw.
        return rows.isEmpty() ? null : rows.get(rows.size() - 1).getContent();
    }

    @Test
    public void messagesGoBothWaysOverTheRelay() throws Exception {
        login(USER);
        BlockingQueue<String> toHer = new LinkedBlockingQueue<>();
        // The subclass puts every message delivered to 1002 into a queue, so the test thread can
        // wait on it with a timeout.
        JWebSocketClient her = new JWebSocketClient(URI.create("ws://localhost:8090/listen/im/1002")) {
            @Override
            public void onMessage(String message) {
                toHer.add(message);
            }
        };
        // Connected before the chat opens, so the message sent below has a live recipient.
        assertTrue(her.connectBlocking(10, TimeUnit.SECONDS));
        ActivityController<MsgContentActivity> controller = openChat();
        MsgContentActivity chat = controller.get();
        until(() -> rows(chat).size() == 3);
        // oldest first, hers on the left (2), mine on the right (1); opening reads hers
        assertEquals(2, rows(chat).get(0).getType());
        assertEquals(1, rows(chat).get(1).getType());
        assertEquals("睡前可以试试呼吸练习。", last(chat));
        // Chat row 3 is the other user's message, and opening the chat must set its readState to
        // 2.
        assertEquals(2, Json.num(store.row("chats", 3), "readState"));

        // The leading and trailing spaces check that the text is trimmed before it is shown and
        // sent.
        chat.editContent.setText(" 今晚就试试 ");
        chat.tvSend.performClick();
        idle();
        assertEquals("今晚就试试", last(chat));
        // poll returns null after ten seconds. The contains call then throws and fails the test.
        String delivered = toHer.poll(10, TimeUnit.SECONDS);
        assertTrue(delivered, delivered.contains("今晚就试试"));
        // The stored copy must come from 1001, be trimmed and have readState 1.
        until(() -> store.rows("chats").stream().anyMatch(m -> Json.num(m, "fromUid") == 1001
                && "今晚就试试".equals(Json.str(m, "content")) && Json.num(m, "readState") == 1));

        // Sent from the other side with toUserId 1001, the reply must become the chat's newest row
        // with type 2.
        JsonObject reply = Json.obj("toUserId", "1001", "contentText", "好的，晚安");
        her.send(reply.toString());
        until(() -> "好的，晚安".equals(last(chat)));
        assertEquals(2, rows(chat).get(rows(chat).size() - 1).getType());
        her.closeBlocking();
        controller.pause().stop().destroy();
    }

    @Test
    public void reportingTheUserIsStored() {
        login(USER);
        ActivityController<MsgContentActivity> controller = openChat();
        MsgContentActivity chat = controller.get();
        chat.ivJubao.performClick();
        // Advances the main looper by one second so the report options are shown before tv_saorao
        // is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        chat.getWindow().getDecorView().findViewById(R.id.tv_saorao).performClick();
        until(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
        // The first reports row holds the reporter as uid, the reported user as userId and the
        // chosen reason as content.
        JsonObject report = store.rows("reports").get(0);
        assertEquals(1001, Json.num(report, "uid"));
        assertEquals(1002, Json.num(report, "userId"));
        assertEquals("骚扰刷屏", Json.str(report, "content"));
        controller.pause().stop().destroy();
    }
}

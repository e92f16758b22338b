/*
 * Opens NewHuiFangActivity for a replay id and checks, as a VIP, buying, likes, collects,
 * comments, following and sharing. It then checks the end of the free preview and the refusal when
 * coins run short. open waits for the replay title, which appears once the detail has loaded.
 * click taps a view and settles all queued work, so each step sees the effects of the one before.
 * The player's onProgress is called directly with a position past the free minute instead of
 * playing the video, and the store holds the balances and relations the checks read.
 */
package com.fendara.heartoflistening.mvpactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fendara.heartoflistening.AppTest;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.ReplayDetail;
import com.fendara.heartoflistening.fragment.adapter.TestCommentAdapter;
import com.fendara.heartoflistening.server.Json;
import com.fendara.heartoflistening.widget.LoginOutDialog;
import com.fendara.heartoflistening.widget.XinliJzvdStd;
import com.easydblib.helper.DBHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Watching a replay in NewHuiFangActivity, and the pay gate its player keeps. */
public class ReplayTest extends AppTest {

    private NewHuiFangActivity open(String id) {
        Intent intent = new Intent().putExtra("huifangId", id);
        NewHuiFangActivity a = Robolectric.buildActivity(NewHuiFangActivity.class, intent).setup().get();
        TextView title = a.findViewById(R.id.tv_reply_title);
        // The title is set from the loaded detail, so its text marks the end of loading.
        until(() -> title.getText().length() > 0);
        return a;
    }

    private static void click(View v) {
        v.performClick();
        // settle, not idle, so that work posted further along by the tap also finishes before the
        // next check.
        settle();
    }

    @Test
    public void vipBuysLikesCollectsCommentsAndFollows() {
        login(VIP);
        // Removes any fixture follow from 1003 to 1002, so the follow step has one to add.
        store.unrelate("follow", 1003, 1002);
        NewHuiFangActivity a = open("5");
        assertEquals("婚恋中的沟通", ((TextView) a.findViewById(R.id.tv_reply_title)).getText().toString());
        layout(a);
        // After layout the player must have a height and the title must be on screen.
        assertTrue(a.findViewById(R.id.jz_video).getHeight() > 0);
        assertTrue(a.findViewById(R.id.tv_reply_title).getGlobalVisibleRect(new Rect()));
        // A visible iv_buy means this user has not yet bought the replay.
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_buy).getVisibility());
        List<ReplayDetail> history = DBHelper.get().dao(ReplayDetail.class).queryAll();
        // Opening loads the detail twice (create and resume); the second visit replaces the row.
        assertEquals(1, history.size());
        assertEquals("5", history.get(0).getId());
        // The history row carries the replay id and a creation time set when it was saved.
        assertNotNull(history.get(0).getMyCreateTime());

        click(a.findViewById(R.id.iv_buy));
        // iv_buy opens the purchase panel, and tv_count_price pays from the balance.
        click(a.findViewById(R.id.tv_count_price));
        until(() -> store.has("buy:replay", 1003, 5));
        settle();
        // A balance of 300 less the 15 charged for this replay.
        assertEquals(300 - 15, Json.num(store.user(1003), "balance"));
        // INVISIBLE, not GONE, so the button keeps its space in the layout.
        assertEquals(View.INVISIBLE, a.findViewById(R.id.iv_buy).getVisibility());

        click(a.findViewById(R.id.btn_zan));
        // The like count must reach 23; contentEquals compares the CharSequence without converting
        // it.
        until(() -> "23".contentEquals(((TextView) a.findViewById(R.id.tv_zan_count)).getText()));
        assertTrue(store.has("like:replay", 1003, 5));

        click(a.findViewById(R.id.btn_shoucang));
        until(() -> "已收藏".contentEquals(((TextView) a.findViewById(R.id.tv_shoucang)).getText()));
        assertTrue(store.has("collect:2", 1003, 5));

        ((TextView) a.findViewById(R.id.et_reply)).setText("讲得很透彻");
        click(a.findViewById(R.id.tv_commit));
        RecyclerView comments = a.findViewById(R.id.rcv_comment);
        until(() -> ((TestCommentAdapter) comments.getAdapter()).getData().size() == 1);
        assertEquals("讲得很透彻", ((TestCommentAdapter) comments.getAdapter()).getData().get(0).getContent());
        // The stored comment belongs to the VIP user 1003.
        assertEquals(1003, Json.num(store.comments().get(store.comments().size() - 1), "uid"));
        ((TextView) a.findViewById(R.id.et_reply)).setText("第二条");
        click(a.findViewById(R.id.tv_commit));
        until(() -> ((TestCommentAdapter) comments.getAdapter()).getData().size() == 2);
        settle();
        // Both comments must be laid out as child rows, not only held in the adapter.
        assertEquals(2, comments.getChildCount());

        // Tapping the anchor's head opens the view whose tv_add_guanzhu sends the follow.
        click(a.findViewById(R.id.anchor_iv_head_icon));
        click(a.findViewById(R.id.tv_add_guanzhu));
        until(() -> store.has("follow", 1003, 1002));
        // Once followed, the concern button is hidden.
        assertEquals(View.GONE, a.findViewById(R.id.btn_concern).getVisibility());

        click(a.findViewById(R.id.btn_share));
        click(a.findViewById(R.id.icon_wechat_share));
        // The share panel closes after WeChat is picked, so its icon is no longer found.
        assertNull(a.findViewById(R.id.icon_wechat_share));
        assertNotEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void boughtReplayPlaysOnAndUnboughtPaidOneStopsAtItsFreeSeconds() {
        login(VIP);
        NewHuiFangActivity bought = open("2");
        assertEquals(View.INVISIBLE, bought.findViewById(R.id.iv_buy).getVisibility());
        // Position 61000 ms of 300000 is past the free minute; a bought replay keeps playing and
        // no dialog appears.
        bought.<XinliJzvdStd>findViewById(R.id.jz_video).onProgress(20, 61000, 300000);
        settle();
        assertNull(ShadowDialog.getLatestDialog());

        // Switching to the user reopens the same replay, this time unbought.
        login(USER);
        NewHuiFangActivity a = open("2");
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_buy).getVisibility());
        // An unbought paid replay warns of its one-minute preview when it opens.
        assertEquals("该视频可以试看1分钟", ShadowToast.getTextOfLatestToast());
        // The same 61 seconds now passes the end of the preview and shows the ended dialog.
        a.<XinliJzvdStd>findViewById(R.id.jz_video).onProgress(20, 61000, 300000);
        settle();
        Dialog over = ShadowDialog.getLatestDialog();
        assertTrue(over.isShowing());
        assertEquals("试看已结束", ((TextView) over.findViewById(R.id.tv_dec)).getText().toString());
        // Not a VIP, and the replay is not VIP-only: the dialog sells it at its price.
        click(over.findViewById(R.id.iv_buy));
        click(a.findViewById(R.id.tv_buy));
        until(() -> store.has("buy:replay", 1001, 2));
        // The user's 20 coins less this replay's price of 9.
        assertEquals(20 - 9, Json.num(store.user(1001), "balance"));
    }

    @Test
    public void shortWalletBuysNothingAndOffersTopUp() {
        login(VIP);
        // 10 coins is below this replay's price of 15.
        store.user(1003).addProperty("balance", 10);
        NewHuiFangActivity a = open("5");
        click(a.findViewById(R.id.iv_buy));
        click(a.findViewById(R.id.tv_count_price));
        until(() -> ShadowDialog.getLatestDialog() instanceof LoginOutDialog);
        settle();
        Dialog topUp = ShadowDialog.getLatestDialog();
        assertEquals("余额不足，是否去开通VIP？", ((TextView) topUp.findViewById(R.id.tv_msg)).getText().toString());
        // The refusal dialog must be wider than half the screen.
        assertTrue(topUp.getWindow().getDecorView().getWidth() > a.getResources().getDisplayMetrics().widthPixels / 2);
        assertFalse(store.has("buy:replay", 1003, 5));
        // Nothing is charged, so the balance stays at 10 and iv_buy stays visible.
        assertEquals(10, Json.num(store.user(1003), "balance"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_buy).getVisibility());
    }
}

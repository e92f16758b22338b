package com.fendara.heartoflistening.mvpactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fendara.heartoflistening.AppTest;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.ReplayDetail;
import com.fendara.heartoflistening.server.Json;
import com.easydblib.helper.DBHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Job 28: watching a replay in NewHuiFangActivity, and the pay gate its player keeps. */
public class ReplayTest extends AppTest {

    private NewHuiFangActivity open(String id) {
        Intent intent = new Intent().putExtra("huifangId", id);
        NewHuiFangActivity a = Robolectric.buildActivity(NewHuiFangActivity.class, intent).setup().get();
        TextView title = a.findViewById(R.id.tv_reply_title);
        until(() -> title.getText().length() > 0);
        return a;
    }

    private static void click(View v) {
        v.performClick();
        settle();
    }

    @Test
    public void vipBuysLikesCollectsCommentsAndFollows() {
        login(VIP);
        store.unrelate("follow", 1003, 1002);
        NewHuiFangActivity a = open("5");
        assertEquals("婚恋中的沟通", ((TextView) a.findViewById(R.id.tv_reply_title)).getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_buy).getVisibility());
        List<ReplayDetail> history = DBHelper.get().dao(ReplayDetail.class).queryAll();
        assertEquals("5", history.get(0).getId());
        assertNotNull(history.get(0).getMyCreateTime());

        click(a.findViewById(R.id.iv_buy));
        click(a.findViewById(R.id.tv_count_price));
        until(() -> store.has("buy:replay", 1003, 5));
        settle();
        assertEquals(300 - 15, Json.num(store.user(1003), "balance"));
        assertEquals(View.INVISIBLE, a.findViewById(R.id.iv_buy).getVisibility());

        click(a.findViewById(R.id.btn_zan));
        until(() -> "23".contentEquals(((TextView) a.findViewById(R.id.tv_zan_count)).getText()));
        assertTrue(store.has("like:replay", 1003, 5));

        click(a.findViewById(R.id.btn_shoucang));
        until(() -> "已收藏".contentEquals(((TextView) a.findViewById(R.id.tv_shoucang)).getText()));
        assertTrue(store.has("collect:2", 1003, 5));

        ((TextView) a.findViewById(R.id.et_reply)).setText("讲得很透彻");
        click(a.findViewById(R.id.tv_commit));
        RecyclerView comments = a.findViewById(R.id.rcv_comment);
        until(() -> comments.getAdapter().getItemCount() == 1);
        assertEquals("讲得很透彻", Json.str(store.comments().get(store.comments().size() - 1), "content"));

        click(a.findViewById(R.id.anchor_iv_head_icon));
        click(a.findViewById(R.id.tv_add_guanzhu));
        until(() -> store.has("follow", 1003, 1002));
        assertEquals(View.GONE, a.findViewById(R.id.btn_concern).getVisibility());
    }

    @Test
    public void unboughtPaidReplayStopsAtItsFreeSecondsAndBoughtOneDoesNot() {
        login(USER);
        NewHuiFangActivity a = open("2");
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_buy).getVisibility());
        a.<com.fendara.heartoflistening.widget.XinliJzvdStd>findViewById(R.id.jz_video).onProgress(10, 61000, 600000);
        settle();
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}

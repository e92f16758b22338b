/*
 * Exercises the post detail screen opened by id. The author likes and collects post 5, adopts its
 * one echo, which pays the echo's consultant and closes the reward, then unfolds the adopted echo
 * and comments on it. A second test, as another user, checks that the adopt control is hidden,
 * that an echo can be liked and its consultant and topic opened, and that the adopt endpoint
 * refuses a non-author and a second adoption. Each step waits on store rows or view text before
 * asserting.
 */
package com.fendara.heartoflistening.ling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fendara.heartoflistening.AppTest;
import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.mvpactivity.LingTingHuaTiActivity;
import com.fendara.heartoflistening.mvpactivity.QingSuDetailActivity;
import com.fendara.heartoflistening.server.Json;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Reading a post; like, collect, adopt an echo and comment on it. */
public class QingSuDetailTest extends AppTest {

    /**
     * Returns once the title shows and loading has settled, so later checks see the echoes and
     * counts.
     */
    private QingSuDetailActivity open(String id) {
        QingSuDetailActivity a = Robolectric.buildActivity(QingSuDetailActivity.class,
                new Intent().putExtra("qingsuId", id)).setup().get();
        TextView title = a.findViewById(R.id.tv_title);
        until(() -> title.getText().length() > 0);
        settle();
        return a;
    }

    @Test
    public void authorLikesCollectsAdoptsAndComments() {
        login(USER);
        QingSuDetailActivity a = open("5");
        assertEquals("换了城市总是睡不好", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        // 悬赏中 marks the reward as open; after adoption the same view must read 已截止.
        assertEquals("悬赏中", ((TextView) a.findViewById(R.id.tv_xuanshang)).getText().toString());

        a.findViewById(R.id.ll_like).performClick();
        until(() -> store.relation("postLike", 1001, 5) != null);
        idle();
        // idle() lets the like's update run before the collect tap.
        a.findViewById(R.id.iv_collect).performClick();
        until(() -> store.has("collect:1", 1001, 5));
        // With one like stored the count label reads 1人同感.
        until(() -> ((TextView) a.findViewById(R.id.tv_like_count)).getText().toString().equals("1人同感"));

        RecyclerView echoes = a.findViewById(R.id.rcv_huisheng);
        until(() -> echoes.getAdapter() != null && echoes.getAdapter().getItemCount() == 1);
        layout(a);
        assertTrue(a.findViewById(R.id.tv_cotent).isShown() && echoes.isShown());
        // no adopted echo yet: no comment box to write on it
        assertFalse(a.findViewById(R.id.et_reply_dialog).isShown());
        // The adopt control ll_caina_click is visible to the post's author.
        View adopt = echoes.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_caina_click);
        assertEquals(View.VISIBLE, adopt.getVisibility());
        adopt.performClick();
        // Adopting echo 5 sets the post's adoptId to 5 and credits consultant 1002, whose balance
        // becomes 10.
        until(() -> Json.num(store.row("posts", 5), "adoptId") == 5);
        assertEquals(10, Json.num(store.user(1002), "balance"));
        until(() -> a.findViewById(R.id.ll_yicaina).getVisibility() == View.VISIBLE
                && ((TextView) a.findViewById(R.id.tv_xuanshang)).getText().toString().equals("已截止"));

        idle();
        layout(a);
        // After adoption the reply box is shown, where before it was not.
        assertTrue(a.findViewById(R.id.et_reply_dialog).isShown());
        // a tap on the adopted echo's text unfolds it
        TextView adopted = a.findViewById(R.id.ctv_comment);
        // The adopted text starts folded to 4 lines; a down then up touch at (5, 5) unfolds it to
        // Integer.MAX_VALUE lines.
        assertEquals(4, adopted.getMaxLines());
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            adopted.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 5, 5, 0));
        }
        idle();
        assertEquals(Integer.MAX_VALUE, adopted.getMaxLines());
        a.findViewById(R.id.et_reply_dialog).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        ((EditText) dialog.findViewById(R.id.et_reply)).setText("谢谢你的建议");
        dialog.findViewById(R.id.tv_send).performClick();
        // The comment must be stored with type 4, mid 5 and uid 1001.
        until(() -> store.comments().stream().anyMatch(c -> "谢谢你的建议".equals(Json.str(c, "content"))
                && Json.num(c, "type") == 4 && Json.num(c, "mid") == 5 && Json.num(c, "uid") == 1001));
        RecyclerView comments = a.findViewById(R.id.rcv_caina_comment);
        until(() -> comments.getAdapter().getItemCount() == 1);
    }

    /** Only the post's author adopts, and only once. */
    @Test
    public void onlyTheAuthorAdoptsOnce() {
        login(VIP);
        QingSuDetailActivity a = open("5");
        RecyclerView echoes = a.findViewById(R.id.rcv_huisheng);
        until(() -> echoes.getAdapter() != null && echoes.getAdapter().getItemCount() == 1);
        layout(a);
        View echo = echoes.findViewHolderForAdapterPosition(0).itemView;
        // A user who is not the author sees no adopt control on the echo.
        assertEquals(View.GONE, echo.findViewById(R.id.ll_caina_click).getVisibility());
        // a liked echo still opens its consultant's profile
        echo.findViewById(R.id.ll_like_caina).performClick();
        until(() -> ((TextView) echo.findViewById(R.id.tv_like_count_caina)).getText().toString().equals("1"));
        echo.findViewById(R.id.rl_head).performClick();
        assertEquals("1002", started(a).getStringExtra("id"));
        // the topic opens on the post's label (15, 失眠)
        a.findViewById(R.id.rl_type).performClick();
        Intent topic = started(a);
        assertEquals(LingTingHuaTiActivity.class.getName(), topic.getComponent().getClassName());
        // The topic screen gets the post's label as the int extra labID, 15; the default -1 would
        // mean it was absent.
        assertEquals(15, topic.getIntExtra("labID", -1));
        // Called directly as the VIP, the adopt endpoint answers 400 and adoptId stays 0.
        assertEquals(400, Http.getHttpService().selResComment(5).blockingFirst().getStatus());
        assertEquals(0, Json.num(store.row("posts", 5), "adoptId"));

        login(USER);
        // As the author the first call gets 200 and a repeat 400; the consultant's balance stays
        // 10, so it was credited once.
        assertEquals(200, Http.getHttpService().selResComment(5).blockingFirst().getStatus());
        assertEquals(400, Http.getHttpService().selResComment(5).blockingFirst().getStatus());
        assertEquals(10, Json.num(store.user(1002), "balance"));
    }
}

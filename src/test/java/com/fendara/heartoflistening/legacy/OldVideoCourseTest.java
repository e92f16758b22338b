/*
 * Exercises the video course list and the single course player under Robolectric on a screen
 * 2000dp tall, set by the Config qualifier. openList builds XinliVideoActivity and polls until row
 * 1 has a view holder. row reaches a view inside a laid-out row, and playPastFreePart drives row
 * 0's player past its free part and confirms the price. One test checks titles, prices, a like and
 * the purchase against the store and wallet. The other fetches a course bean through the HTTP
 * service and checks that the player, the replays tab and the comments tab load for it.
 */
package com.fendara.heartoflistening.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.heartoflistening.AppTest;
import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.AllCommentBean;
import com.fendara.heartoflistening.bean.LiveHuifangBean;
import com.fendara.heartoflistening.bean.XinliVideoResponse;
import com.fendara.heartoflistening.fragment.HisCommentFragment;
import com.fendara.heartoflistening.fragment.LiveReplyFragment;
import com.fendara.heartoflistening.mvpactivity.PsychologicalVideoActivity;
import com.fendara.heartoflistening.mvpactivity.XinliVideoActivity;
import com.fendara.heartoflistening.server.Json;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.widget.XinliJzvdStd;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import cn.jzvd.JzvdStd;

/** Video courses: browse by label, like and buy (XinliVideoActivity, XinliFragment), watch one (PsychologicalVideoActivity). */
@Config(qualifiers = "h2000dp")
public class OldVideoCourseTest extends AppTest {

    /** Opens the courses as the old recommend tab does; its first label's list holds v2 (12 coins) then v1 (free). */
    private static XinliVideoActivity openList() {
        XinliVideoActivity a = Robolectric.buildActivity(XinliVideoActivity.class).setup().get();
        // Waiting for position 1 rather than 0 means both seeded rows, v2 and v1, are bound before
        // the tests read them.
        until(() -> a.findViewById(R.id.recycle_view) != null
                && ((RecyclerView) a.findViewById(R.id.recycle_view)).findViewHolderForAdapterPosition(1) != null);
        return a;
    }

    private static View row(RecyclerView list, int position, int id) {
        // Throws NullPointerException when the row at that position is not laid out, so callers
        // must first wait as openList does.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Plays the paid course of row 0 past its 30 free seconds and confirms the price asked. */
    private static void playPastFreePart(XinliVideoActivity a, RecyclerView list) {
        ((XinliJzvdStd) row(list, 0, R.id.jz_video)).onProgress(10, 31000, 300000);
        // The dialog holding tv_determine appears only after the player reports that position, so
        // its presence is polled before the confirm click.
        until(() -> a.findViewById(R.id.tv_determine) != null);
        a.findViewById(R.id.tv_determine).performClick();
    }

    @Test
    public void userBrowsesLikesAndBuysPaidCourse() {
        login(USER);
        XinliVideoActivity a = openList();
        RecyclerView list = a.findViewById(R.id.recycle_view);
        assertEquals("正念入门", ((TextView) row(list, 0, R.id.tb_title)).getText().toString());
        assertEquals("12聆听币", ((TextView) row(list, 0, R.id.tv_price)).getText().toString());
        assertEquals("免费", ((TextView) row(list, 1, R.id.tv_price)).getText().toString());

        row(list, 1, R.id.tv_dianzan).performClick();
        // The like on row 1 raises its count to 16, and the store holds a like from 1001 on video
        // 1, the free v1.
        until(() -> "16".contentEquals(((TextView) row(list, 1, R.id.tv_dianzan)).getText()));
        assertTrue(store.has("like:video", 1001, 1));

        playPastFreePart(a, list);
        // The purchase of video 2, the 12-coin row 0, is recorded first, then row 0's price label
        // changes to the bought state.
        until(() -> store.has("buy:video", 1001, 2));
        until(() -> "已购买".contentEquals(((TextView) row(list, 0, R.id.tv_price)).getText()));
        // 20 - 12 states the expected balance as a starting wallet of 20 less the 12-coin price,
        // which is 8.
        assertEquals(20 - 12, Json.num(store.user(1001), "balance"));
    }

    /**
     * Returns the first fragment of the class even if its view is not created yet, and fails the
     * test with an AssertionError naming the class when there is none.
     */
    private static Fragment tab(PsychologicalVideoActivity a, Class<? extends Fragment> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void courseVideoPlaysWithItsConsultantsReplaysAndComments() {
        login(USER);
        // Seeds one comment with mid 1 from uid 1002, so the comments tab of course 1 has exactly
        // one row.
        store.insert("comments", Json.obj("type", 1, "mid", 1, "uid", 1002, "content", "欢迎常来听"));
        Map<String, String> query = new HashMap<>();
        query.put("type", "19");
        // The bean comes from the HTTP service, blocking on its first answer, so the intent
        // carries the same data the list gets; record 1 is the free v1.
        XinliVideoResponse.RecordsBean free = Http.getHttpService().getVideoList(MyUtils.getBody(query))
                .blockingFirst().getData().getRecords().get(1);
        PsychologicalVideoActivity a = Robolectric.buildActivity(PsychologicalVideoActivity.class,
                new Intent().putExtra("playVideoBean", free)).setup().get();
        // The player's source is v1.mp4 from the local server on port 8089, which shows the bean's
        // video URL reached the player.
        assertEquals("http://localhost:8089/cos/seed/v1.mp4",
                ((JzvdStd) a.findViewById(R.id.player_video)).jzDataSource.getCurrentUrl().toString());
        RecyclerView replays = tab(a, LiveReplyFragment.class).getView().findViewById(R.id.rv);
        RecyclerView comments = tab(a, HisCommentFragment.class).getView().findViewById(R.id.rv);
        // Both lists load separately, so the condition needs three replays and one comment
        // together before either is read.
        until(() -> ((BaseQuickAdapter<?, ?>) replays.getAdapter()).getData().size() == 3
                && ((BaseQuickAdapter<?, ?>) comments.getAdapter()).getData().size() == 1);
        assertEquals("婚恋中的沟通", ((LiveHuifangBean) ((BaseQuickAdapter<?, ?>) replays.getAdapter()).getData().get(0)).getSubject());
        assertEquals("欢迎常来听", ((AllCommentBean.RecordsBean) ((BaseQuickAdapter<?, ?>) comments.getAdapter()).getData().get(0)).getContent());
    }
}

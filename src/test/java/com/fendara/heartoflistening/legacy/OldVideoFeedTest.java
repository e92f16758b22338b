/*
 * Tests the short-video feed, opened with a notice id and a user id as intent extras. The first
 * test waits for both the notice dialog and the first feed row, then checks the author's single
 * video, the dialog's title, name, booking avatars and booking label, and a like recorded in the
 * store. The second opens the feed for user 1004 and notice 2, reports playback past the free
 * part, and checks that confirming the price buys video 2 and takes 12 coins from a balance of 20.
 */
package com.fendara.heartoflistening.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fendara.heartoflistening.AppTest;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.mvpactivity.RecyclieVideoActivity1;
import com.fendara.heartoflistening.mvpactivity.adapter.VideoAdapter1;
import com.fendara.heartoflistening.server.Json;
import com.fendara.heartoflistening.widget.VideoJzvd;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The short-video feed (RecyclieVideoActivity1): an author's videos under the countdown of their next live. */
public class OldVideoFeedTest extends AppTest {

    @Test
    public void feedShowsAuthorsVideosAndTheirNoticeAndTakesALike() {
        login(USER);
        RecyclieVideoActivity1 a = Robolectric.buildActivity(RecyclieVideoActivity1.class, new Intent()
                .putExtra("yugaoNoticeId", "1").putExtra("yugaoUserId", "1002")).setup().get();
        RecyclerView feed = a.findViewById(R.id.recyclerView);
        // The notice dialog and the list come from separate loads, so the condition needs both;
        // ShadowDialog.getLatestDialog gives the most recently created dialog.
        until(() -> ShadowDialog.getLatestDialog() != null && feed.findViewHolderForAdapterPosition(0) != null);
        VideoAdapter1 videos = (VideoAdapter1) feed.getAdapter();
        assertEquals(1, videos.getData().size());
        assertEquals("认识情绪", videos.getData().get(0).getTitle());

        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("亲子沟通的艺术", ((TextView) notice.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("王若溪", ((TextView) notice.findViewById(R.id.tv_name)).getText().toString());
        // one viewer (1003) booked it; this viewer has not
        assertEquals(1, ((ViewGroup) notice.findViewById(R.id.pile_head)).getChildCount());
        assertEquals("预约直播", ((TextView) notice.findViewById(R.id.tv_yuyue)).getText().toString());

        feed.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_zan).performClick();
        // The like count is read from the same row after the click; the condition rereads its text
        // until it shows 16.
        TextView likes = feed.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_zan_count);
        until(() -> "16".contentEquals(likes.getText()));
        // The like is stored as from 1001 on video 1, the one video in this author's feed.
        assertTrue(store.has("like:video", 1001, 1));
    }

    @Test
    public void paidVideoStopsAfterItsFreePartAndIsBoughtFromTheWallet() {
        login(USER);
        RecyclieVideoActivity1 a = Robolectric.buildActivity(RecyclieVideoActivity1.class, new Intent()
                .putExtra("yugaoNoticeId", "2").putExtra("yugaoUserId", "1004")).setup().get();
        RecyclerView feed = a.findViewById(R.id.recyclerView);
        // Once row 0 is bound, its VideoJzvd is given a position of 31000 ms out of 300000 ms,
        // beyond the free part, which should raise the price dialog.
        until(() -> feed.findViewHolderForAdapterPosition(0) != null);
        ((VideoJzvd) feed.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.video_player))
                .onProgress(10, 31000, 300000);
        until(() -> a.findViewById(R.id.tv_determine) != null);
        a.findViewById(R.id.tv_determine).performClick();
        // Confirming buys video 2 for 1001, and the balance drops from 20 to 8.
        until(() -> store.has("buy:video", 1001, 2));
        assertEquals(20 - 12, Json.num(store.user(1001), "balance"));
    }
}

package com.fendara.heartoflistening.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fendara.heartoflistening.AppTest;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.mvpactivity.XinliVideoActivity;
import com.fendara.heartoflistening.server.Json;
import com.fendara.heartoflistening.widget.LoginOutDialog;
import com.fendara.heartoflistening.widget.XinliJzvdStd;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Video courses (XinliVideoActivity, XinliFragment): browse by label, like, buy a paid one. */
@Config(qualifiers = "h2000dp")
public class OldVideoCourseTest extends AppTest {

    /** Opens the courses as the old recommend tab does; its first label's list holds v2 (12 coins) then v1 (free). */
    private static RecyclerView openList(XinliVideoActivity[] out) {
        XinliVideoActivity a = Robolectric.buildActivity(XinliVideoActivity.class).setup().get();
        out[0] = a;
        until(() -> a.findViewById(R.id.recycle_view) != null
                && ((RecyclerView) a.findViewById(R.id.recycle_view)).findViewHolderForAdapterPosition(1) != null);
        return a.findViewById(R.id.recycle_view);
    }

    private static View row(RecyclerView list, int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Plays the paid course of row 0 past its 30 free seconds and confirms the price asked. */
    private static void playPastFreePart(XinliVideoActivity a, RecyclerView list) {
        ((XinliJzvdStd) row(list, 0, R.id.jz_video)).onProgress(10, 31000, 300000);
        until(() -> a.findViewById(R.id.tv_determine) != null);
        a.findViewById(R.id.tv_determine).performClick();
    }

    @Test
    public void userBrowsesLikesAndBuysPaidCourse() {
        login(USER);
        XinliVideoActivity[] a = new XinliVideoActivity[1];
        RecyclerView list = openList(a);
        assertEquals("正念入门", ((TextView) row(list, 0, R.id.tb_title)).getText().toString());
        assertEquals("12聆听币", ((TextView) row(list, 0, R.id.tv_price)).getText().toString());
        assertEquals("免费", ((TextView) row(list, 1, R.id.tv_price)).getText().toString());

        row(list, 1, R.id.tv_dianzan).performClick();
        until(() -> "16".contentEquals(((TextView) row(list, 1, R.id.tv_dianzan)).getText()));
        assertTrue(store.has("like:video", 1001, 1));

        playPastFreePart(a[0], list);
        until(() -> store.has("buy:video", 1001, 2));
        until(() -> "已购买".contentEquals(((TextView) row(list, 0, R.id.tv_price)).getText()));
        assertEquals(20 - 12, Json.num(store.user(1001), "balance"));
    }

    @Test
    public void shortWalletBuysNothingAndOffersTopUp() {
        login(CONSULTANT);
        XinliVideoActivity[] a = new XinliVideoActivity[1];
        RecyclerView list = openList(a);
        playPastFreePart(a[0], list);
        until(() -> ShadowDialog.getLatestDialog() instanceof LoginOutDialog);
        assertFalse(store.has("buy:video", 1002, 2));
        assertEquals("12聆听币", ((TextView) row(list, 0, R.id.tv_price)).getText().toString());
    }
}

/*
 * Opens MainActivity, whose Home tab loads from the test server, and checks its lists, the badges
 * and prices of live rows, the label filter for replays, the shortcuts and the banner links. start
 * waits until the replay list has data and then calls settle, so each test begins with the page
 * loaded. Expected values come from the server's store: replayIdsOfLabel collects one label's
 * replay ids so the list can be compared as a set, and the banner tests change a banner row before
 * start so the page loads the change. Only aBoughtNoticeReadsBought logs in; the other tests run
 * logged out.
 */
package com.fendara.heartoflistening.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.heartoflistening.AppTest;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.HomeLiveBean;
import com.fendara.heartoflistening.bean.LabelResponse;
import com.fendara.heartoflistening.bean.LiveHuifangBean;
import com.fendara.heartoflistening.mvpactivity.FuliActivity;
import com.fendara.heartoflistening.mvpactivity.LiveDecActivity;
import com.fendara.heartoflistening.mvpactivity.MainActivity;
import com.fendara.heartoflistening.mvpactivity.XinliTestNewActivity;
import com.fendara.heartoflistening.mvpactivity.YuGaoActivity;
import com.fendara.heartoflistening.server.Json;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.net.URL;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.imageio.ImageIO;

/** The Home tab, filled from the server, and where its links lead. */
public class HomeFragmentNewTest extends AppTest {

    private MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final RecyclerView replays = main.findViewById(R.id.rv_kecheng);
        // The replay list is waited on, and settle then lets the page's other requests answer.
        until(() -> ((BaseQuickAdapter<?, ?>) replays.getAdapter()).getData().size() > 0);
        settle();
        return main;
    }

    /**
     * Matches on the store's lableId field and returns the ids as strings, because
     * LiveHuifangBean.getId returns a String.
     */
    private Set<String> replayIdsOfLabel(long labelId) {
        Set<String> ids = new HashSet<>();
        for (JsonObject replay : store.rows("replays")) {
            if (Json.num(replay, "lableId") == labelId) {
                ids.add(String.valueOf(Json.num(replay, "id")));
            }
        }
        return ids;
    }

    /** Whether the live list's row of that subject shows its VIP badge, a picture with a size. */
    private static boolean vipBadgeShown(RecyclerView lives, String subject) {
        // Rows are found by subject, not by position, and findViewHolderForAdapterPosition returns
        // null for a row that was not laid out, so callers run layout(main) first; an unknown
        // subject fails with an AssertionError.
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) lives.getAdapter();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (subject.equals(((HomeLiveBean) adapter.getData().get(i)).getSubject())) {
                ImageView badge = lives.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.iv_vip);
                return badge.isShown() && badge.getDrawable() != null && badge.getWidth() > 0 && badge.getHeight() > 0;
            }
        }
        throw new AssertionError("no live " + subject);
    }

    @Test
    public void homeShowsTheServersContentAndALabelReloadsItsReplays() {
        MainActivity main = start();
        for (int list : new int[]{R.id.rcv_tuijian, R.id.rv_teacher, R.id.rcv_read, R.id.rcv_test}) {
            assertTrue(((RecyclerView) main.findViewById(list)).getAdapter().getItemCount() > 0);
        }
        // the VIP-only notice wears the VIP badge, the open live none
        RecyclerView lives = main.findViewById(R.id.rcv_live);
        until(() -> lives.getAdapter().getItemCount() > 0);
        layout(main);
        assertTrue(vipBadgeShown(lives, "告别拖延"));
        assertFalse(vipBadgeShown(lives, "夜聊：走出情绪低谷"));
        RecyclerView labels = main.findViewById(R.id.rv_kecheng_type);
        BaseQuickAdapter<?, ?> replays = (BaseQuickAdapter<?, ?>) ((RecyclerView) main.findViewById(R.id.rv_kecheng)).getAdapter();
        // The label at position 1 is read before the click, so the expected ids come from that
        // label's own id.
        LabelResponse.RecordsBean second = (LabelResponse.RecordsBean) ((BaseQuickAdapter<?, ?>) labels.getAdapter()).getData().get(1);

        labels.findViewHolderForAdapterPosition(1).itemView.performClick();
        final Set<String> expected = replayIdsOfLabel(second.getId());
        // The comparison uses sets, so order and duplicates are ignored, and the wait ends only
        // when the list shows exactly that label's replays.
        until(() -> {
            Set<String> shown = new HashSet<>();
            for (Object replay : replays.getData()) {
                shown.add(((LiveHuifangBean) replay).getId());
            }
            return shown.equals(expected);
        });
    }

    /** A notice the viewer bought reads 已购买 instead of its price a minute. */
    @Test
    public void aBoughtNoticeReadsBought() {
        login(USER);
        // The purchase is recorded for user 1001 and notice 1 before the page is built, so the
        // first load already reflects it.
        store.relate("buy:live", 1001, 1, 1);
        MainActivity main = start();
        RecyclerView lives = main.findViewById(R.id.rcv_live);
        until(() -> lives.getAdapter().getItemCount() > 0);
        layout(main);
        List<?> rows = ((BaseQuickAdapter<?, ?>) lives.getAdapter()).getData();
        // The notice is looked up by its id so that the order of the live list does not matter; if
        // it is missing, the test fails after the loop.
        for (int i = 0; i < rows.size(); i++) {
            if ("1".equals(((HomeLiveBean) rows.get(i)).getNoticeId())) {
                TextView price = lives.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_price_min);
                assertEquals("已购买", price.getText().toString());
                return;
            }
        }
        throw new AssertionError("no notice 1");
    }

    @Test
    public void shortcutsOpenTheirScreensOrSwitchTabs() {
        MainActivity main = start();
        main.findViewById(R.id.tv_xlcs).performClick();
        // idle after each click lets the click's work run before started or the fragment manager
        // is checked.
        idle();
        assertEquals(XinliTestNewActivity.class.getName(), started(main).getComponent().getClassName());
        main.findViewById(R.id.tv_xlzb).performClick();
        idle();
        assertEquals(FuliActivity.class.getName(), started(main).getComponent().getClassName());
        main.findViewById(R.id.tv_read_more).performClick();
        idle();
        // The shortcut switches tabs in place, so the check is that the Read fragment, tagged with
        // its class name, is now visible.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(ReadFragmentNew.class.getName()).isVisible());
    }

    @Test
    public void theSeedsPicturesAreServedUntilAnUploadTakesTheirName() throws Exception {
        String url = Json.str(store.rows("banners").get(0), "bannerImg");
        // The seeded banner URL must serve a picture that decodes with a width.
        assertTrue(ImageIO.read(new URL(url)).getWidth() > 0);
        // 5 is the length of "/cos/", so the stored name is everything after it, and the same URL
        // then serves those three bytes instead of the picture.
        store.putFile(url.substring(url.indexOf("/cos/") + 5), new byte[]{1, 2, 3});
        assertEquals(3, new URL(url).openStream().readAllBytes().length);
    }

    @Test
    public void aNoticeBannerOpensTheNoticeByItsId() {
        JsonObject banner = store.rows("banners").get(0);
        // The row is changed before start, so the page loads a first banner that, by the
        // assertions below, opens notice 1.
        banner.addProperty("jumpType", "4");
        banner.addProperty("bannerUrl", "1");
        MainActivity main = start();
        BGABanner bannerView = main.findViewById(R.id.banner);
        View first = bannerView.getItemView(0);
        first.performClick();
        Intent intent = started(main);
        assertEquals(YuGaoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("yugaoNoticeId"));
    }

    @Test
    public void aLiveBannerOpensTheLiveWhenLoggedOut() {
        JsonObject banner = store.rows("banners").get(0);
        // With jumpType "1", the first banner leads to the live with id 1, even without a login.
        banner.addProperty("jumpType", "1");
        banner.addProperty("bannerUrl", "1");
        MainActivity main = start();
        ((BGABanner) main.findViewById(R.id.banner)).getItemView(0).performClick();
        Intent intent = started(main);
        assertEquals(LiveDecActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("liveId"));
    }
}

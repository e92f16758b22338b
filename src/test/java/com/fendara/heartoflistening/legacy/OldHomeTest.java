/*
 * Drives the old home screen under Robolectric against the test store. home() adds HomeFragment to
 * a bare FragmentActivity and waits for its TuijianFragment child, while child(), page() and
 * hotList() dig child fragments and their adapters out of it. Each test clicks an item, a banner
 * or the floating notice, then reads the started intent or the store rows. confirmFromBanner edits
 * the second banner row before home() is built, so the banner data the screen loads already
 * carries the new jump type and target. Every test calls login(USER), and the balance and purchase
 * checks read user 1001.
 */
package com.fendara.heartoflistening.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.heartoflistening.AppTest;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.FansResponse;
import com.fendara.heartoflistening.bean.HomeResponse;
import com.fendara.heartoflistening.fragment.GuanzhuFragment;
import com.fendara.heartoflistening.fragment.HomeFragment;
import com.fendara.heartoflistening.fragment.HotFragment;
import com.fendara.heartoflistening.fragment.TuijianFragment;
import com.fendara.heartoflistening.mvpactivity.LiveDecActivity;
import com.fendara.heartoflistening.mvpactivity.NewHuiFangActivity;
import com.fendara.heartoflistening.mvpactivity.YuGaoActivity;
import com.fendara.heartoflistening.mvpactivity.live.LivePlayNewActivity;
import com.fendara.heartoflistening.server.Json;
import com.fendara.heartoflistening.widget.LoginOutDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The old home tabs: recommended (hot and label pages), followed, and paying for a replay from a banner. */
public class OldHomeTest extends AppTest {

    /** Nothing in the program opens the old home: it is shown in an activity as MainActivity shows its tabs. */
    private HomeFragment home() {
        // commitNow attaches the fragment at once, so it has a view before the wait. The wait is
        // on the recommended child and its view, which this helper never adds itself.
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeFragment home = new HomeFragment();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        until(() -> child(home, TuijianFragment.class) != null && child(home, TuijianFragment.class).getView() != null);
        return home;
    }

    /**
     * Returns the first child fragment of the given class, or null when none is attached yet. The
     * wait in home() depends on that null.
     */
    private static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** The items the hot or label page of that label id shows, once it has loaded. */
    private static List<?> page(TuijianFragment tuijian, String labelId) {
        // Pages are matched on their labelId argument: "hotTag" for the hot page and the label id,
        // such as "3", for a label page. A page without a view yields an empty list rather than
        // null, so a size check inside until keeps failing until the page loads.
        for (Fragment f : tuijian.getChildFragmentManager().getFragments()) {
            if (f instanceof HotFragment && labelId.equals(f.getArguments().getString("labelId")) && f.getView() != null) {
                RecyclerView rv = f.getView().findViewById(R.id.rv);
                return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
            }
        }
        return new ArrayList<>();
    }

    /**
     * Unlike page(), this does not check for a view. It calls layout first so that
     * findViewHolderForAdapterPosition has laid-out holders to return. It returns null when no hot
     * page is attached.
     */
    private static RecyclerView hotList(TuijianFragment tuijian) {
        for (Fragment f : tuijian.getChildFragmentManager().getFragments()) {
            if (f instanceof HotFragment && "hotTag".equals(f.getArguments().getString("labelId"))) {
                layout(tuijian.getActivity());
                return f.getView().findViewById(R.id.rv);
            }
        }
        return null;
    }

    /**
     * Formats each item as its type, a space, then its subject, so one list of strings checks kind
     * and order together. Any item that is not a LiveListBean throws ClassCastException.
     */
    private static List<String> subjects(List<?> items) {
        List<String> out = new ArrayList<>();
        for (Object o : items) {
            HomeResponse.LiveListBean b = (HomeResponse.LiveListBean) o;
            out.add(b.getType() + " " + b.getSubject());
        }
        return out;
    }

    @Test
    public void hotAndLabelPagesListLivesNoticesAndReplaysAndTheSecondTabTheFollowed() {
        login(USER);
        HomeFragment home = home();
        TuijianFragment tuijian = child(home, TuijianFragment.class);
        ViewPager pager = tuijian.getView().findViewById(R.id.viewpager);
        // Waits for both the pager adapter and all 8 hot items, because the first four are then
        // compared in order.
        until(() -> pager.getAdapter() != null && page(tuijian, "hotTag").size() == 8);
        // The pager holds four pages. The page at index 3 is later opened and found under labelId
        // "3".
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("职场", pager.getAdapter().getPageTitle(3).toString());
        assertEquals(List.of("1 夜聊：走出情绪低谷", "3 亲子沟通的艺术", "3 告别拖延", "2 远离职场倦怠"),
                subjects(page(tuijian, "hotTag")).subList(0, 4));
        // The first hot item starts LiveDecActivity with liveId 1002, the same id the followed
        // list shows below.
        hotList(tuijian).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent live = started(tuijian.getActivity());
        assertEquals(LiveDecActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("1002", live.getStringExtra("liveId"));

        // Moving the pager to index 3 lets the label page there load its three items.
        pager.setCurrentItem(3);
        until(() -> page(tuijian, "3").size() == 3);
        assertEquals(List.of("3 告别拖延", "2 远离职场倦怠", "2 职场人际关系"), subjects(page(tuijian, "3")));

        // ll2 switches home to the followed tab. idle runs the pending work so the GuanzhuFragment
        // child exists. The recommended child ends up hidden rather than removed, as the last
        // assertion checks.
        home.getView().findViewById(R.id.ll2).performClick();
        idle();
        GuanzhuFragment followed = child(home, GuanzhuFragment.class);
        RecyclerView rv = followed.getView().findViewById(R.id.rv);
        until(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 1);
        assertEquals("1002", ((FansResponse.RecordsBean) ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().get(0)).getId());
        assertTrue(tuijian.isHidden());
    }

    /** Opens the second home banner, pointed at the target, and confirms the price dialog it leads to. */
    private TuijianFragment confirmFromBanner(String jumpType, String target) {
        // Both properties are set before home() runs, so the loaded banners carry them. Index 1 is
        // the second of the three banners the wait below expects.
        store.rows("banners").get(1).addProperty("jumpType", jumpType);
        store.rows("banners").get(1).addProperty("bannerUrl", target);
        HomeFragment home = home();
        TuijianFragment tuijian = child(home, TuijianFragment.class);
        BGABanner banner = tuijian.getView().findViewById(R.id.banner);
        until(() -> banner.getItemCount() == 3);
        // The item view is clicked right after it is selected, with no wait for scrolling.
        banner.setCurrentItem(1);
        banner.getItemView(1).performClick();
        // The price dialog is found under the activity's content view, not as a Dialog, and its
        // tv_determine button is the one confirmed.
        View content = tuijian.getActivity().findViewById(android.R.id.content);
        until(() -> content.findViewById(R.id.tv_determine) != null);
        content.findViewById(R.id.tv_determine).performClick();
        return tuijian;
    }

    @Test
    public void aReplayBannerIsPaidFromTheWalletAndOpened() {
        login(USER);
        // Jump type "3" with target "2" points the banner at replay 2, which the started intent
        // names as huifangId.
        TuijianFragment tuijian = confirmFromBanner("3", "2");
        until(() -> shadowOf(tuijian.getActivity()).peekNextStartedActivity() != null);
        Intent replay = started(tuijian.getActivity());
        assertEquals(NewHuiFangActivity.class.getName(), replay.getComponent().getClassName());
        assertEquals("2", replay.getStringExtra("huifangId"));
        // After payment the wallet row holds 11, and a buy:replay row ties user 1001 to replay 2.
        assertEquals(11, Json.num(store.user(1001), "balance"));
        assertTrue(store.has("buy:replay", 1001, 2));
    }

    /** A balance short of the price answers 12000: the low-balance dialog shows, nothing is bought or opened. */
    @Test
    public void aReplayDearerThanTheWalletIsNotBought() {
        store.user(1001).addProperty("balance", 5);
        login(USER);
        TuijianFragment tuijian = confirmFromBanner("3", "2");
        until(() -> ShadowDialog.getLatestDialog() instanceof LoginOutDialog);
        // started() gives null, so no activity was launched. The balance is still 5 and no
        // purchase row exists.
        assertNull(started(tuijian.getActivity()));
        assertEquals(5, Json.num(store.user(1001), "balance"));
        assertFalse(store.has("buy:replay", 1001, 2));
    }

    /** A paid live (2 聆听币 a minute): confirming the price checks the entry and opens the room. */
    @Test
    public void aPaidLiveBannerOpensTheRoomOnceThePriceIsAccepted() {
        login(USER);
        // Jump type "1" with target "1002" points the banner at live 1002, which the room intent
        // carries as roomid.
        TuijianFragment tuijian = confirmFromBanner("1", "1002");
        until(() -> shadowOf(tuijian.getActivity()).peekNextStartedActivity() != null);
        Intent room = started(tuijian.getActivity());
        assertEquals(LivePlayNewActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("1002", room.getStringExtra("roomid"));
    }

    /** The small floating notice (the newest message of type 4) opens an upcoming notice by its id. */
    @Test
    public void theSmallNoticeOpensItsUpcomingNotice() {
        // The message is inserted before login and before the screen loads, so the notice query
        // already finds it. Its messageUrl "2" becomes the yugaoNoticeId of the started intent.
        store.insert("messages", Json.obj("messageType", 4, "userId", 0, "title", "告别拖延", "cover", "",
                "jumpType", "4", "messageUrl", "2"));
        login(USER);
        TuijianFragment tuijian = child(home(), TuijianFragment.class);
        ImageView small = tuijian.getView().findViewById(R.id.iv_huodong);
        // The click waits until the image has a drawable, which shows the notice data has arrived.
        until(() -> small.getDrawable() != null);
        small.performClick();
        until(() -> shadowOf(tuijian.getActivity()).peekNextStartedActivity() != null);
        Intent notice = started(tuijian.getActivity());
        assertEquals(YuGaoActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals("2", notice.getStringExtra("yugaoNoticeId"));
    }
}

/*
 * Drives the other-user profile screen for user 1002 under Robolectric while logged in as USER,
 * and reads each tab's list through the fragment manager. The helpers list and rows find a tab's
 * RecyclerView by fragment class and expose its BaseQuickAdapter data, returning null while that
 * fragment has no view, so the until conditions test for null first. One test checks the follow
 * label and title, the order of the lives tab, the articles tab, then unfollows and checks the
 * store. The other taps the first live row, confirms the price dialog and checks the intent that
 * opens the live room.
 */
package com.fendara.heartoflistening.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.heartoflistening.AppTest;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.ArticleDetailResponse;
import com.fendara.heartoflistening.bean.HomeResponse;
import com.fendara.heartoflistening.fragment.UserFragment1;
import com.fendara.heartoflistening.fragment.UserFragment3;
import com.fendara.heartoflistening.mvpactivity.UserInfoActivity;
import com.fendara.heartoflistening.mvpactivity.live.LivePlayNewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/** Another user's page (UserInfoActivity): profile, follow, their lives and replays, their articles, entering a live. */
public class OldUserPageTest extends AppTest {

    /**
     * Scans every fragment the activity's manager holds and returns the R.id.rv list of the first
     * one of the given class whose view already exists; null means no such fragment has created
     * its view yet.
     */
    private static RecyclerView list(UserInfoActivity a, Class<? extends Fragment> tab) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f) && f.getView() != null) {
                return f.getView().findViewById(R.id.rv);
            }
        }
        return null;
    }

    /**
     * A null list passes through as null so the until conditions can check it before calling size;
     * the cast assumes the tab's adapter is a BaseQuickAdapter and throws ClassCastException
     * otherwise.
     */
    private static List<?> rows(UserInfoActivity a, Class<? extends Fragment> tab) {
        RecyclerView rv = list(a, tab);
        return rv == null ? null : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
    }

    @Test
    public void followerSeesConsultantsLivesReplaysAndArticlesAndUnfollows() {
        login(USER);
        UserInfoActivity a = Robolectric.buildActivity(UserInfoActivity.class,
                new Intent().putExtra("id", "1002")).setup().get();
        TextView concern = a.findViewById(R.id.tv_concern);
        // Both texts come from the profile answer, so the test goes on only once the label shows
        // the followed state and the title holds the consultant's name.
        until(() -> "取消关注".contentEquals(concern.getText())
                && "王若溪详情".contentEquals(((TextView) a.findViewById(R.id.tv_title)).getText()));

        // the 视频 tab: the live on air first, then the replays, newest first
        ViewPager tabs = a.findViewById(R.id.viewpager);
        tabs.setCurrentItem(1);
        // Page 1 holds UserFragment1; four rows are expected, and the check repeats rows so a
        // fragment whose view appears between calls is still handled.
        until(() -> rows(a, UserFragment1.class) != null && rows(a, UserFragment1.class).size() == 4);
        List<?> shows = rows(a, UserFragment1.class);
        assertEquals(1, ((HomeResponse.LiveListBean) shows.get(0)).getType());
        assertEquals("夜聊：走出情绪低谷", ((HomeResponse.LiveListBean) shows.get(0)).getSubject());
        assertEquals("婚恋中的沟通", ((HomeResponse.LiveListBean) shows.get(1)).getSubject());
        // Type 1 on row 0 and type 2 on row 3 (the last row) match the order in the comment above:
        // the live on air, then the replays.
        assertEquals(2, ((HomeResponse.LiveListBean) shows.get(3)).getType());

        // Page 3 holds UserFragment3, whose three rows are ArticleDetailResponse beans.
        tabs.setCurrentItem(3);
        until(() -> rows(a, UserFragment3.class) != null && rows(a, UserFragment3.class).size() == 3);
        assertEquals("婚姻里的倾听", ((ArticleDetailResponse) rows(a, UserFragment3.class).get(0)).getTitle());

        // Clicking the follow area while it shows the followed state flips the label back, and the
        // store must then hold no follow row between 1001 and 1002.
        a.findViewById(R.id.ll_concern).performClick();
        until(() -> "关注".contentEquals(concern.getText()));
        assertFalse(store.has("follow", 1001, 1002));
    }

    @Test
    public void aLiveOnThePageOpensOnceItsPriceIsConfirmed() {
        login(USER);
        UserInfoActivity a = Robolectric.buildActivity(UserInfoActivity.class,
                new Intent().putExtra("id", "1002")).setup().get();
        ((ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(1);
        until(() -> rows(a, UserFragment1.class) != null && rows(a, UserFragment1.class).size() == 4);
        // Layout runs before the click, since findViewHolderForAdapterPosition returns null for
        // rows that have not been laid out.
        layout(a);
        list(a, UserFragment1.class).findViewHolderForAdapterPosition(0).itemView.performClick();

        ViewGroup content = a.findViewById(android.R.id.content);
        // The price dialog is taken to be the last child added to the content view, so it must be
        // attached there rather than in its own window.
        View price = content.getChildAt(content.getChildCount() - 1);
        assertEquals("观看直播需要花费2聆听币/分钟", ((TextView) price.findViewById(R.id.tv_msg)).getText().toString());
        price.findViewById(R.id.tv_determine).performClick();
        // The room is started after the confirm click has been handled, so the next started
        // activity is polled before started(a) reads the intent.
        until(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent room = started(a);
        assertEquals(LivePlayNewActivity.class.getName(), room.getComponent().getClassName());
        // The roomid extra carries the profile id 1002 that the page was opened with.
        assertEquals("1002", room.getStringExtra("roomid"));
    }
}

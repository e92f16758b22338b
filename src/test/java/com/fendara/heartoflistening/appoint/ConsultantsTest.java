/*
 * Drives the consultant list, the label popup and the consultant profile through Robolectric as
 * the logged-in user, checking the text each screen shows and which activity each tap starts. Each
 * test builds an activity and waits with until for the adapter data a server answer fills. It
 * reads rows only after a forced layout pass, because a RecyclerView attaches child views only
 * while it lays out. The static helpers data, row and section are shared with the other
 * appointment tests: data reads the adapter's list size, while row and section lay out the window
 * before returning a view. After a click, started reads the intent it fired, and that intent is
 * fed back into buildActivity to open the next screen.
 */
package com.fendara.heartoflistening.appoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fendara.heartoflistening.AppTest;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.mvpactivity.CommentShowActivity;
import com.fendara.heartoflistening.mvpactivity.OnetoOneActivity;
import com.fendara.heartoflistening.mvpactivity.TeacherDetailInfo;
import com.fendara.heartoflistening.mvpactivity.TeacherPicActivity;
import com.fendara.heartoflistening.mvpactivity.TeacherQuestionActivity;
import com.fendara.heartoflistening.mvpactivity.TeacherReaderActivity;
import com.fendara.heartoflistening.mvpactivity.TeacherReplyActivity;
import com.fendara.heartoflistening.widget.CustomPopWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Browsing consultants by label, their ratings and their profile. */
public class ConsultantsTest extends AppTest {

    /** The open consultants are listed; the rating count opens their ratings by satisfaction. */
    @Test
    public void browseConsultantsAndReadTheirRatings() {
        login(USER);
        OnetoOneActivity list = Robolectric.buildActivity(OnetoOneActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rcv_list);
        // Both parts are needed because the data can arrive before any child view is attached, and
        // checking only the data would let row(rv, 0) below return null.
        until(() -> data(rv) == 1 && row(rv, 0) != null);
        assertEquals("全部", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("王若溪", ((TextView) row(rv, 0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("收到 1 条评价", ((TextView) row(rv, 0).findViewById(R.id.tv_evaluate)).getText().toString());

        // The intent that this tap starts is reused to build the ratings screen, so that screen
        // gets exactly the extras the list put in.
        row(rv, 0).findViewById(R.id.tv_evaluate).performClick();
        Intent ratings = started(list);
        assertEquals(CommentShowActivity.class.getName(), ratings.getComponent().getClassName());
        CommentShowActivity show = Robolectric.buildActivity(CommentShowActivity.class, ratings).setup().get();
        // The title carries the rating count, so waiting on the count of one makes sure the
        // ratings have loaded before the percentage and the pager are read.
        until(() -> "评价(1)".equals(((TextView) show.findViewById(R.id.tv_title)).getText().toString()));
        assertEquals("100%", ((TextView) show.findViewById(R.id.tv_haopinglv)).getText().toString());
        ViewPager pager = show.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        RecyclerView comments = show.findViewById(R.id.rcv_comment);
        // The comment list's adapter may only be set once loading ends, so the null check comes
        // first; data(comments) would throw on a missing adapter.
        until(() -> comments.getAdapter() != null && data(comments) == 1 && row(comments, 0) != null);
        assertEquals("老师很耐心，聊完轻松多了。",
                ((TextView) row(comments, 0).findViewById(R.id.tv_user_comment)).getText().toString());
    }

    /** The label title opens the label list; choosing a label titles the list with it and closes the list. */
    @Test
    public void chooseALabel() {
        login(USER);
        OnetoOneActivity list = Robolectric.buildActivity(OnetoOneActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rcv_list);
        until(() -> data(rv) == 1);
        // ll_top opens the label popup, which is read from the activity's private mListPopWindow
        // field by reflection.
        list.findViewById(R.id.ll_top).performClick();
        PopupWindow pop = ((CustomPopWindow) ReflectionHelpers.getField(list, "mListPopWindow")).getPopupWindow();
        RecyclerView labels = pop.getContentView().findViewById(R.id.recyclerView);
        // The popup's content is not part of the activity's window, so its own root gets a layout
        // pass before getChildAt can return any row.
        layout(labels.getRootView(), 800);
        // Child 3 is the fourth label row; its name is asserted first so that a change in label
        // order fails here rather than at the click.
        View anxiety = labels.getChildAt(3);
        assertEquals("焦虑抑郁", ((TextView) anxiety.findViewById(R.id.tv_type_name)).getText().toString());
        anxiety.performClick();
        // Choosing a label must both close the popup and retitle the list; the list then reloads
        // with the same single consultant.
        assertFalse(pop.isShowing());
        assertEquals("焦虑抑郁", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
        until(() -> data(rv) == 1 && row(rv, 0) != null);
        assertEquals("王若溪", ((TextView) row(rv, 0).findViewById(R.id.tv_name)).getText().toString());
    }

    /** The profile shows the consultant's header and its sections, with a tab for each. */
    @Test
    public void profileShowsHeaderAndSections() {
        login(USER);
        TeacherDetailInfo detail = Robolectric.buildActivity(TeacherDetailInfo.class,
                new Intent().putExtra("id", "1002")).setup().get();
        RecyclerView rv = detail.findViewById(R.id.recyclerView);
        // The profile counts as loaded once its list holds two sections; the header fields sit
        // outside the list and are read from the activity.
        until(() -> data(rv) >= 2);
        assertEquals("王若溪", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("8年", ((TextView) detail.findViewById(R.id.tv_work_time)).getText().toString());
        assertEquals("已关注", ((TextView) detail.findViewById(R.id.tv_guanzhu)).getText().toString());
        android.support.design.widget.TabLayout tabs = detail.findViewById(R.id.tabs);
        // The five tabs match the five sections asserted below, one tab per section.
        assertEquals(5, tabs.getTabCount());
        assertEquals("回答", tabs.getTabAt(3).getText().toString());
        assertEquals(5, data(rv));
    }

    /** The booking entries, the replay cards (whole) and each section's link (the album's once expanded) show and lead on. */
    @Test
    @Config(qualifiers = "w320dp-h533dp-hdpi")
    public void profileBookingEntriesAndLinksLeadOn() {
        login(USER);
        TeacherDetailInfo detail = Robolectric.buildActivity(TeacherDetailInfo.class,
                new Intent().putExtra("id", "1002")).setup().get();
        RecyclerView rv = detail.findViewById(R.id.recyclerView);
        // All five sections must be present, because section(rv, i, id) is called for every i from
        // 0 to 4 below.
        until(() -> data(rv) == 5);
        View video = section(rv, 0, R.id.ll_video);
        // On the narrow screen of the qualifier above, both booking entries must still get a real
        // height, and the video entry must be shown.
        assertTrue(video.isShown() && video.getHeight() > 0 && section(rv, 0, R.id.ll_yuyin).getHeight() > 0);
        video.performClick();
        // This consultant has no bookable time, so the video entry answers with a toast instead of
        // opening a screen.
        until(() -> "当前咨询师没有可预约时间".equals(ShadowToast.getTextOfLatestToast()));
        // ll_more expands the album in section 1 so that its link tv_xiangce_more is shown when
        // the loop reaches i = 1.
        section(rv, 1, R.id.ll_more).performClick();
        View card = ((RecyclerView) section(rv, 2, R.id.rcv_huifang)).getChildAt(1).findViewById(R.id.cardView);
        // The second replay card must be no wider than its parent, meaning it is shown whole on
        // the 320dp-wide screen.
        assertTrue(card.getWidth() > 0 && card.getWidth() <= ((View) card.getParent()).getWidth());
        // the link of section i and the screen it opens
        int[] links = {R.id.tv_pingjia_more, R.id.tv_xiangce_more, R.id.tv_huifang_all, R.id.tv_more_question, R.id.tv_more_read};
        Class<?>[] screens = {CommentShowActivity.class, TeacherPicActivity.class, TeacherReplyActivity.class,
                TeacherQuestionActivity.class, TeacherReaderActivity.class};
        // Each pass lays the window out again, checks that the link is shown with a size, clicks
        // it and compares the started class with screens[i], so the two arrays must keep the same
        // order and length.
        for (int i = 0; i < links.length; i++) {
            View link = section(rv, i, links[i]);
            assertTrue(screens[i].getSimpleName(), link.isShown() && link.getWidth() > 0 && link.getHeight() > 0);
            link.performClick();
            assertEquals(screens[i].getName(), started(detail).getComponent().getClassName());
        }
    }

    /** The view of the given id in the profile's section at the given position, after a layout pass of its window. */
    static View section(RecyclerView rv, int position, int id) {
        // A height of 3000 leaves room to lay out all five sections; findViewByPosition returns
        // null for a position that was not laid out, and that would throw here.
        layout(rv.getRootView(), 3000);
        return rv.getLayoutManager().findViewByPosition(position).findViewById(id);
    }

    /** Row i of a list after a layout pass of its window (Robolectric draws no frames of its own). */
    static View row(RecyclerView rv, int i) {
        // getChildAt counts attached children, so i matches the adapter position only while the
        // list sits unscrolled at its top.
        layout(rv.getRootView(), 1600);
        return rv.getChildAt(i);
    }

    /** The rows an adapter of the list holds (without its empty view or load-more footer). */
    static int data(RecyclerView rv) {
        // The cast throws for any other adapter type, and a list whose adapter is not set yet
        // throws too, which is why some callers test getAdapter first.
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }
}

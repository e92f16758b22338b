/*
 * Checks the my-publish screen, whose three pager pages list the user's posts grouped under date
 * headers, the posts the user echoed, and the user's comments. Helpers find a page's fragment
 * among the attached ones that have a view, read its list, and flatten section data into header
 * text or post ids so the order can be compared as strings. One test deletes a post through its
 * confirm dialog and checks both the list and the store; the other inserts a post for a user with
 * none and refreshes the empty list.
 */
package com.fendara.heartoflistening.ling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.heartoflistening.AppTest;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.AllCommentBean;
import com.fendara.heartoflistening.bean.MyAnswerBean;
import com.fendara.heartoflistening.fragment.MyAnswerFragment;
import com.fendara.heartoflistening.fragment.MyCommentFragment;
import com.fendara.heartoflistening.fragment.MyPublishFragment1;
import com.fendara.heartoflistening.mvpactivity.MyPublishNewActivity;
import com.fendara.heartoflistening.mvpactivity.adapter.PublishSection;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The user's posts, echoes and comments, and deleting a post. */
public class MyPublishTest extends AppTest {

    /**
     * Every page reuses the list id rv, so the list is read from the view of the fragment of the
     * requested class.
     */
    private static RecyclerView list(MyPublishNewActivity a, Class<? extends Fragment> page) {
        return page(a, page).getView().findViewById(R.id.rv);
    }

    /**
     * Takes the first attached fragment of the class that already has a view; fragments kept
     * without a view are skipped, and when none matches the test fails with the class name.
     */
    private static <T extends Fragment> T page(MyPublishNewActivity a, Class<T> page) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f) && f.getView() != null) {
                return page.cast(f);
            }
        }
        throw new AssertionError(page.getSimpleName() + " is not shown");
    }

    /**
     * A header contributes its text and an item its post id, so a header followed by posts 5, 3
     * and 1 becomes [2025, 5, 3, 1].
     */
    private static List<String> posts(BaseQuickAdapter<?, ?> adapter) {
        List<String> ids = new ArrayList<>();
        for (Object o : adapter.getData()) {
            PublishSection s = (PublishSection) o;
            ids.add(s.isHeader ? s.header : s.t.getId());
        }
        return ids;
    }

    @Test
    public void listsPostsEchoesAndCommentsAndDeletesAPost() {
        login(USER);
        MyPublishNewActivity a = Robolectric.buildActivity(MyPublishNewActivity.class).setup().get();
        RecyclerView mine = list(a, MyPublishFragment1.class);
        BaseQuickAdapter<?, ?> posts = (BaseQuickAdapter<?, ?>) mine.getAdapter();
        until(() -> posts.getData().size() == 4);
        // One header, 2025, leads the three posts, in the order the adapter holds them.
        assertEquals(List.of("2025", "5", "3", "1"), posts(posts));

        layout(a);
        // Position 0 is the header, so adapter position 2 is post 3.
        mine.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_delete).performClick();
        // The delete icon only opens a dialog; its tv_update button carries out the delete.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_update).performClick();
        until(() -> posts.getData().size() == 3);
        assertEquals(List.of("2025", "5", "1"), posts(posts));
        assertNull(store.row("posts", 3));
        // Removing post 3 also leaves echo 4 absent from the store.
        assertNull(store.row("echoes", 4));

        ViewPager pager = a.findViewById(R.id.view_pager);
        pager.setCurrentItem(1);
        // Page 1 lists the posts the user echoed, each with the user's echo in its comment list.
        BaseQuickAdapter<?, ?> echoed = (BaseQuickAdapter<?, ?>) list(a, MyAnswerFragment.class).getAdapter();
        until(() -> echoed.getData().size() == 1);
        MyAnswerBean.RecordsBean post = (MyAnswerBean.RecordsBean) echoed.getData().get(0);
        assertEquals("分手三个月了还是放不下", post.getContent());
        assertEquals("抱抱你，时间会帮忙的。", post.getCommentList().get(0).getContent());

        pager.setCurrentItem(2);
        BaseQuickAdapter<?, ?> comments = (BaseQuickAdapter<?, ?>) list(a, MyCommentFragment.class).getAdapter();
        until(() -> comments.getData().size() == 2);
        assertEquals("写得很好，收藏了。", ((AllCommentBean.RecordsBean) comments.getData().get(0)).getContent());
    }

    @Test
    public void aFirstPostShowsOnRefreshAfterAnEmptyList() {
        login(CONSULTANT);
        MyPublishNewActivity a = Robolectric.buildActivity(MyPublishNewActivity.class).setup().get();
        BaseQuickAdapter<?, ?> posts = (BaseQuickAdapter<?, ?>) list(a, MyPublishFragment1.class).getAdapter();
        // settle() lets loading finish, so the size of 0 is the loaded result and not an unloaded
        // list.
        settle();
        assertEquals(0, posts.getData().size());
        // deepCopy keeps the seeded post 1 unchanged; the copy is reassigned to user 1002 so it
        // becomes the consultant's first post.
        JsonObject post = store.row("posts", 1).deepCopy();
        post.addProperty("userId", 1002);
        store.insert("posts", post);
        // onRefresh is called directly on the page fragment; the list goes from 0 to 2 entries.
        page(a, MyPublishFragment1.class).onRefresh();
        until(() -> posts.getData().size() == 2); // the date header and the post
    }
}

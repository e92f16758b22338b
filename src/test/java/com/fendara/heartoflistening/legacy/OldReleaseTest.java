/*
 * Exercises the stress-relief posting screens against the local store: a hosted ReleaseFragment
 * with label tabs, a post's detail with likes and comments, the publish form with a picture
 * upload, and the user's own posts. Each screen is built with Robolectric from the Intent its
 * predecessor started. Lists are read through BaseQuickAdapter data once page and current have
 * waited for the pager's current fragment to hold rows. Two recursive view searches, find and
 * confirm, reach into the label picker dialog by type and by text rather than by id. Store rows
 * identify CONSULTANT as uid 1002 and VIP as uid 1003.
 */
package com.fendara.heartoflistening.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.heartoflistening.AppTest;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.DecompressionResponse;
import com.fendara.heartoflistening.bean.DianzanListResponse;
import com.fendara.heartoflistening.bean.PinglunResponse;
import com.fendara.heartoflistening.fragment.DianzanFragment;
import com.fendara.heartoflistening.fragment.PinglunFragment;
import com.fendara.heartoflistening.fragment.ReleaseFragment;
import com.fendara.heartoflistening.mvpactivity.CommetActivity;
import com.fendara.heartoflistening.mvpactivity.DecompressionDetailActivity;
import com.fendara.heartoflistening.mvpactivity.FabuJianyaActivity;
import com.fendara.heartoflistening.mvpactivity.MyPublishActivity;
import com.fendara.heartoflistening.mvpactivity.PublishSuccessActivity;
import com.fendara.heartoflistening.mvpactivity.ShiMingActivity;
import com.fendara.heartoflistening.server.Json;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The earlier stress-relief module: list, open, like, comment, publish with a picture, my posts. */
public class OldReleaseTest extends AppTest {

    /** Nothing in the first commit shows ReleaseFragment; this holds it as a page of the app would. */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is applied before super.onCreate so that it is in force for everything the
            // activity and the fragment inflate.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            FrameLayout frame = new FrameLayout(this);
            // The frame gets R.id.frameLayout so that the fragment transaction below has a
            // container id to add into.
            frame.setId(R.id.frameLayout);
            setContentView(frame);
            // commitNow attaches the fragment synchronously, so its view and tabs exist as soon as
            // setup() returns rather than after a later looper pass.
            getSupportFragmentManager().beginTransaction().add(R.id.frameLayout, new ReleaseFragment()).commitNow();
        }
    }

    /** The list of the pager's current page, once it holds rows. */
    private static BaseQuickAdapter<?, ?> page(Activity a, ViewPager pager) {
        // Layout runs again on every check because the current page's fragment view and its
        // RecyclerView may appear only after a layout pass. The condition passes once that list
        // holds at least one row.
        until(() -> {
            layout(a);
            RecyclerView rv = current(pager);
            return rv != null && ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() > 0;
        });
        // current is asked again after the wait, so the adapter returned belongs to the page that
        // is present now.
        return (BaseQuickAdapter<?, ?>) current(pager).getAdapter();
    }

    private static RecyclerView current(ViewPager pager) {
        // instantiateItem hands back the fragment the pager's adapter holds for the current
        // position. Its view is null until the fragment has created it; in that case null is
        // returned and page keeps waiting.
        View page = ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
        return page == null ? null : page.findViewById(R.id.rv);
    }

    private static String content(BaseQuickAdapter<?, ?> adapter, int i) {
        // Rows are cast to the post bean, so a list holding any other row type throws
        // ClassCastException.
        return ((DecompressionResponse.ResultListBean) adapter.getData().get(i)).getContent();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens the host with its label tabs and moves to the picture label's page. */
    private Host releasePage(String phone) {
        login(phone);
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        TabLayout tabs = host.findViewById(R.id.tabs);
        until(() -> tabs.getTabCount() == 2);
        assertEquals("晒图", tabs.getTabAt(1).getText().toString());
        return host;
    }

    @Test
    public void listShowsApprovedPostsAndOpensOne() {
        Host host = releasePage(USER);
        ViewPager pager = host.findViewById(R.id.viewpager);
        // Page 1 is the picture label's tab. releasePage only checks that tab's text, so the move
        // to it is made here.
        pager.setCurrentItem(1);
        BaseQuickAdapter<?, ?> posts = page(host, pager);
        // Two posts show; the second reports isLike 1 and a comment count of 1.
        assertEquals(2, posts.getData().size());
        assertEquals("下班路上抬头看见的晚霞。", content(posts, 0));
        DecompressionResponse.ResultListBean mine = (DecompressionResponse.ResultListBean) posts.getData().get(1);
        assertEquals(1, mine.getIsLike());
        assertEquals(1, mine.getCommentCount());

        layout(host);
        // Adapter position 1 is that second post. Its Intent carries the post id as the string "1"
        // and the label type as the int 2, the same extra types the next test builds by hand.
        current(pager).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent open = started(host);
        assertEquals(DecompressionDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1", open.getStringExtra("decompressionId"));
        assertEquals(2, open.getIntExtra("labelType", -1));
        DecompressionDetailActivity detail = Robolectric.buildActivity(DecompressionDetailActivity.class, open).setup().get();
        until(() -> "每天看它一点点长大，心情也跟着变好。".equals(text(detail, R.id.tv_content)));
        assertEquals("陈一诺", text(detail, R.id.tv_name));
        assertEquals("1", text(detail, R.id.tv_dianzan));
        // a picture post hides the player, and its text shows in the first screen
        layout(detail.getWindow().getDecorView(), 800);
        View body = detail.findViewById(R.id.tv_content);
        int[] at = new int[2];
        body.getLocationInWindow(at);
        // at[1] is the content's top in window coordinates, so top plus height at most 800 means
        // the whole text fits in the 800-pixel first screen.
        assertTrue(body.isShown() && body.getHeight() > 0 && at[1] + body.getHeight() <= 800);
        assertFalse(detail.findViewById(R.id.jz_video).isShown());
    }

    /** Like and unlike from the detail, its likers' tab, and a comment that the comment tab then lists. */
    @Test
    public void likeAndCommentFromTheDetail() {
        // VIP's actions are recorded in the store under uid 1003.
        login(VIP);
        Intent open = new Intent().putExtra("decompressionId", "2").putExtra("labelType", 2);
        DecompressionDetailActivity detail = Robolectric.buildActivity(DecompressionDetailActivity.class, open).setup().get();
        // Post 2 starts with no likes, so the count text is the string "0".
        until(() -> "0".equals(text(detail, R.id.tv_dianzan)));
        detail.findViewById(R.id.tv_dianzan).performClick();
        until(() -> "1".equals(text(detail, R.id.tv_dianzan)));
        assertTrue(store.has("like:decompression", 1003, 2));
        // a second tap (after the single-click aspect's 500 ms) takes the like back
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        detail.findViewById(R.id.tv_dianzan).performClick();
        until(() -> "0".equals(text(detail, R.id.tv_dianzan)));
        assertFalse(store.has("like:decompression", 1003, 2));
        // Another 600 ms pass before the third tap, which likes the post again so the likers tab
        // has a row to show.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        detail.findViewById(R.id.tv_dianzan).performClick();
        until(() -> "1".equals(text(detail, R.id.tv_dianzan)));
        // rb2 switches to the likers tab. The wait reads that tab's first row through first, which
        // returns null while the fragment or its list is still missing.
        detail.findViewById(R.id.rb2).performClick();
        until(() -> {
            DianzanListResponse.CommentListBean liker = first(detail, DianzanFragment.class, DianzanListResponse.CommentListBean.class);
            return liker != null && "陈一诺".equals(liker.getNickname());
        });

        detail.findViewById(R.id.tv_comment).performClick();
        Intent write = started(detail);
        assertEquals(CommetActivity.class.getName(), write.getComponent().getClassName());
        CommetActivity comment = Robolectric.buildActivity(CommetActivity.class, write).setup().get();
        ((EditText) comment.findViewById(R.id.et_content)).setText("  真好看  ");
        // The text set just above is padded with spaces; the stored row below is expected to hold
        // it trimmed.
        comment.findViewById(R.id.tv_publish).performClick();
        // The comment screen finishing is the signal that the publish call has completed.
        until(comment::isFinishing);
        // Index 1 means one comment row was already stored, so the new one is the second.
        // decompressionId is stored as the number 2, although the Intent carried the string "2".
        JsonObject row = store.rows("decompressionComments").get(1);
        assertEquals(2, Json.num(row, "decompressionId"));
        assertEquals(1003, Json.num(row, "uid"));
        assertEquals("真好看", Json.str(row, "content"));
        // rb1 switches to the comments tab, whose first row is expected to be the comment just
        // written.
        detail.findViewById(R.id.rb1).performClick();
        until(() -> {
            PinglunResponse.CommentListBean newest = first(detail, PinglunFragment.class, PinglunResponse.CommentListBean.class);
            return newest != null && "真好看".equals(newest.getContent());
        });
    }

    /** The first row of the list on the detail's tab page of that fragment class, or null. */
    private static <T> T first(DecompressionDetailActivity detail, Class<? extends Fragment> page, Class<T> row) {
        // Tab fragments are found by a tag equal to their class name. Each missing step (fragment,
        // view, list or empty data) yields null, so the caller's wait retries.
        Fragment f = detail.getSupportFragmentManager().findFragmentByTag(page.getName());
        RecyclerView rv = f == null || f.getView() == null ? null : f.getView().findViewById(R.id.rv);
        List<?> data = rv == null ? null : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
        // row.cast throws if the first row is not of the given bean type.
        return data == null || data.isEmpty() ? null : row.cast(data.get(0));
    }

    @Test
    public void publishWithAPictureThenFindItUnderMyPosts() throws Exception {
        // CONSULTANT can publish, and the post row records it as userId 1002.
        Host host = releasePage(CONSULTANT);
        host.findViewById(R.id.tv_publish).performClick();
        Intent next = started(host);
        assertEquals(FabuJianyaActivity.class.getName(), next.getComponent().getClassName());
        FabuJianyaActivity form = Robolectric.buildActivity(FabuJianyaActivity.class, next).setup().get();
        // The form's private records field is read by reflection, and the label picker is opened
        // only once that field is non-null.
        until(() -> org.robolectric.util.ReflectionHelpers.getField(form, "records") != null);
        form.findViewById(R.id.rl_label).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker wheel = find(picker.getWindow().getDecorView(), NumberPicker.class);
        // With NumberPicker's default minimum of 0, a maximum of 1 means two labels. Value 1 is
        // the second label: it shows the same text as the second tab and is stored as labelId 20.
        assertEquals(1, wheel.getMaxValue());
        wheel.setValue(1);
        // The picker is confirmed by finding its confirm text, since no id of its button is used.
        confirm(picker.getWindow().getDecorView());
        assertEquals("晒图", text(form, R.id.tv_label));
        ((EditText) form.findViewById(R.id.edit_title)).setText("雨后的小路");
        ((EditText) form.findViewById(R.id.edit_desc)).setText("走一走就不那么烦了。");

        layout(form);
        ((RecyclerView) form.findViewById(R.id.dy_rv)).getChildAt(0).performClick();
        // Tapping the first cell of the picture grid opens a chooser dialog; its album entry
        // starts an activity for result.
        ShadowDialog.getLatestDialog().findViewById(R.id.album).performClick();
        // The pick Intent is kept so that receiveResult answers that exact request.
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        // Six bytes go into a temporary file, so the uploaded copy can later be checked by its
        // length of 6.
        File picture = File.createTempFile("road", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 4, 5});
        }
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The grid goes from the one cell tapped above to two once the returned picture is taken
        // in.
        assertEquals(2, ((RecyclerView) form.findViewById(R.id.dy_rv)).getAdapter().getItemCount());

        idle();
        form.findViewById(R.id.tv_submit).performClick();
        // Three posts are seeded, so a fourth row means the submit reached the store; index 3 is
        // that new row.
        until(() -> store.rows("decompressions").size() == 4);
        JsonObject post = store.rows("decompressions").get(3);
        assertEquals(1002, Json.num(post, "userId"));
        assertEquals(20, Json.num(post, "labelId"));
        // State 0 is the value whose row later shows the status text asserted at the end of this
        // test.
        assertEquals(0, Json.num(post, "state"));
        String url = post.getAsJsonArray("img").get(0).getAsString();
        // The store key is the part of the URL after "/cos/", which is 5 characters long. For
        // example, a URL ending in /cos/seed/r3.mp4 gives seed/r3.mp4. The stored file must be the
        // six bytes written above.
        assertEquals(6, store.file(url.substring(url.indexOf("/cos/") + 5)).length);
        until(() -> {
            Intent done = started(form);
            return done != null && PublishSuccessActivity.class.getName().equals(done.getComponent().getClassName());
        });

        // MyPublishActivity is opened with no extras and lists the logged-in CONSULTANT's posts;
        // page 1 is the page that holds the new post.
        MyPublishActivity mine = Robolectric.buildActivity(MyPublishActivity.class).setup().get();
        ViewPager pager = mine.findViewById(R.id.viewpager);
        until(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        pager.setCurrentItem(1);
        BaseQuickAdapter<?, ?> posts = page(mine, pager);
        List<?> rows = posts.getData();
        // The new post heads the three rows, still at state 0.
        assertEquals(3, rows.size());
        assertEquals("走一走就不那么烦了。", content(posts, 0));
        assertEquals(0, ((DecompressionResponse.ResultListBean) rows.get(0)).getState());
        layout(mine);
        assertEquals("审核中", ((TextView) current(pager).findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_status)).getText().toString());
    }

    /** Only a user whose real name is confirmed may publish; others are sent to confirm it. */
    @Test
    public void unconfirmedUserIsSentToRealNameCheck() {
        Host host = releasePage(USER);
        host.findViewById(R.id.tv_publish).performClick();
        assertEquals(ShiMingActivity.class.getName(), started(host).getComponent().getClassName());
    }

    private static <T extends View> T find(View v, Class<T> type) {
        // Searches depth-first and pre-order: the view itself is tested before its children. It
        // returns the first match in child order, or null when no view in the tree matches.
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the picker's confirm word. */
    private static boolean confirm(View v) {
        // contentEquals compares the CharSequence text directly, so a spanned or non-String text
        // still matches the confirm word.
        if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) {
            // performClick returns true only when a click listener ran, so a matching TextView
            // without a listener does not end the search.
            return v.performClick();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                // Stops at the first subtree whose confirm click ran; if every child returns
                // false, the method falls through to false.
                if (confirm(((ViewGroup) v).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}

/*
 * Hosts LingFragment in a themed FragmentActivity and reads the hot and help pages from its child
 * fragments. It then follows the publish button into the publish activity and drives that activity
 * step by step. OldLiveTest also uses host() and later(). Each test first commits with a required
 * part missing and checks that the store still holds its 5 posts. It then completes the form,
 * commits again and reads the newest post row.
 */
package com.fendara.heartoflistening.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.heartoflistening.AppTest;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.LingTingHotBean;
import com.fendara.heartoflistening.fragment.LingFragment;
import com.fendara.heartoflistening.mvpactivity.PublishArticleActivity;
import com.fendara.heartoflistening.mvpactivity.PublishHelpActivity;
import com.fendara.heartoflistening.server.Json;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/** The old Ling tab: hot posts and help posts, publishing a help post with a reward and pictures, and an article. */
public class OldLingTest extends AppTest {

    /** Hosts a fragment of the old tabs in a plain activity of the app's theme, as a tab of the old main screen. */
    static FragmentActivity host(Fragment fragment) {
        org.robolectric.android.controller.ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class);
        // The theme is set on the controller's activity before setup, so it is in place when the
        // views inflate.
        c.get().setTheme(R.style.AppTheme);
        FragmentActivity a = c.setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // idle lets work posted after the commit run before the caller reads any views.
        idle();
        return a;
    }

    /** Lets the click aspect's 500 ms window pass before the same view is clicked again. */
    static void later() {
        // Idles the main looper for 600 ms, 100 ms past the window, so the repeated click is not
        // dropped.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /**
     * The last row of posts is taken to be the one just published. An empty table throws here.
     */
    private JsonObject newest() {
        return store.rows("posts").get(store.rows("posts").size() - 1);
    }

    @SuppressWarnings("unchecked")
    private static BaseQuickAdapter<LingTingHotBean.RecordsBean, ?> list(Fragment f) {
        return (BaseQuickAdapter<LingTingHotBean.RecordsBean, ?>) ((RecyclerView) f.getView().findViewById(R.id.rv)).getAdapter();
    }

    @Test
    public void helpPostWithARewardAndAPictureIsPaidAndListed() throws Exception {
        login(USER);
        LingFragment ling = new LingFragment();
        FragmentActivity main = host(ling);
        ViewPager pager = main.findViewById(R.id.view_pager);
        // Child fragment 0 is the hot page and child 1 the help page. Index 1 is read only after
        // the pager has moved to it.
        Fragment hot = ling.getChildFragmentManager().getFragments().get(0);
        until(() -> list(hot).getData().size() == 3);
        assertEquals("考研失利后的迷茫", list(hot).getData().get(0).getTitle());
        pager.setCurrentItem(1);
        Fragment help = ling.getChildFragmentManager().getFragments().get(1);
        until(() -> list(help).getData().size() == 2);
        assertEquals(10, list(help).getData().get(0).getAmount());
        // From the help page, iv_fabu starts PublishHelpActivity. From the hot page, in the second
        // test, it starts PublishArticleActivity.
        main.findViewById(R.id.iv_fabu).performClick();
        Intent publish = started(main);
        assertEquals(PublishHelpActivity.class.getName(), publish.getComponent().getClassName());

        PublishHelpActivity a = Robolectric.buildActivity(PublishHelpActivity.class, publish).setup().get();
        ((EditText) a.findViewById(R.id.et_content)).setText("新工作压力很大，怎么调整？");
        // The picture comes through the album choice. The gallery intent is answered with the Uri
        // of a 5-byte file, then idle lets the result be handled.
        a.findViewById(R.id.iv_picture).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.album).performClick();
        Intent gallery = shadowOf(a).getNextStartedActivityForResult().intent;
        File photo = new File(a.getCacheDir(), "help.png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4, 5});
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idle();

        // Reads the private lingtingbi field and waits until the screen has loaded a value of 20.
        until(() -> (int) org.robolectric.util.ReflectionHelpers.getField(a, "lingtingbi") == 20);
        // No reward has been chosen yet, so the first commit only opens the reward dialog. Posts
        // stay at 5 and the dialog shows the 20.
        a.findViewById(R.id.tv_commit).performClick();
        Dialog reward = ShadowDialog.getLatestDialog();
        assertEquals(5, store.rows("posts").size());
        assertEquals("聆听币：20", ((TextView) reward.findViewById(R.id.tv_lingtingbi)).getText().toString());
        GridView prices = reward.findViewById(R.id.gv_price);
        // Item 2 of the price grid is the reward of 10. Its view is built from the adapter and its
        // tag clicked, and dismissing the dialog puts 10 in tv_select_price.
        prices.getAdapter().getView(2, null, prices).findViewById(R.id.tv_tag).performClick();
        reward.dismiss();
        idle();
        assertEquals("10", ((TextView) a.findViewById(R.id.tv_select_price)).getText().toString());
        later();
        a.findViewById(R.id.tv_commit).performClick();
        until(a::isFinishing);

        // The newest row has type 2, amount 10, the typed text and one picture URL ending in the
        // picked file's name. The balance ends at 20 − 10 = 10.
        JsonObject post = newest();
        assertEquals(2, Json.num(post, "type"));
        assertEquals(10, Json.num(post, "amount"));
        assertEquals("新工作压力很大，怎么调整？", Json.str(post, "content"));
        String url = post.getAsJsonArray("urlList").get(0).getAsString();
        assertTrue(url, url.endsWith("help.png"));
        assertEquals(10, Json.num(store.user(1001), "balance"));
    }

    @Test
    public void articleIsPublishedFromTheHotPage() {
        login(USER);
        LingFragment ling = new LingFragment();
        FragmentActivity main = host(ling);
        main.findViewById(R.id.iv_fabu).performClick();
        Intent publish = started(main);
        assertEquals(PublishArticleActivity.class.getName(), publish.getComponent().getClassName());

        PublishArticleActivity a = Robolectric.buildActivity(PublishArticleActivity.class, publish).setup().get();
        ((EditText) a.findViewById(R.id.et_content)).setText("每天睡前写三件好事。");
        // A commit with content but no title adds nothing, so posts stay at 5 after settle.
        a.findViewById(R.id.tv_commit).performClick();
        settle();
        assertEquals(5, store.rows("posts").size());
        ((EditText) a.findViewById(R.id.et_title)).setText("一个小习惯");
        later();
        a.findViewById(R.id.tv_commit).performClick();
        until(a::isFinishing);
        // An article is stored with type 1 and an amount of 0.
        JsonObject post = newest();
        assertEquals("一个小习惯", Json.str(post, "title"));
        assertEquals(1, Json.num(post, "type"));
        assertEquals(0, Json.num(post, "amount"));
    }
}

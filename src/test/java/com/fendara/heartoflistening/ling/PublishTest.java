/*
 * Walks the two-screen publish flow: the first screen takes a title, a body and a topic chosen on
 * a tip screen whose result is handed back by hand, and its next button starts the second screen
 * with an intent that carries these choices. On the second screen a checked button picks a reward,
 * and committing writes a post row to the store. Tests check the row's title, label, type and
 * amount, the wallet after paying, a refused reward that leaves store and balance unchanged, the
 * tag preselected at start, and a picture upload whose stored file length is checked.
 */
package com.fendara.heartoflistening.ling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.fendara.heartoflistening.AppTest;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.mvpactivity.LingPublishActivity2;
import com.fendara.heartoflistening.mvpactivity.LingPublishTipActivity;
import com.fendara.heartoflistening.mvpactivity.PublishLingActivity;
import com.fendara.heartoflistening.server.Json;
import com.google.gson.JsonObject;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** Publishing a post, free with a picture or with a reward paid from the wallet. */
public class PublishTest extends AppTest {

    /** Fills the first screen, picks the topic on the tip screen and answers the next screen's intent. */
    private Intent fillAndPickTopic() {
        PublishLingActivity first = Robolectric.buildActivity(PublishLingActivity.class).setup().get();
        ((EditText) first.findViewById(R.id.et_title)).setText("总在深夜想很多");
        ((EditText) first.findViewById(R.id.et_content)).setText("一到晚上就开始回想白天说过的每一句话，越想越睡不着。");
        first.findViewById(R.id.rl_tip).performClick();
        // started() gives the intent the first screen launched; the test builds the tip screen
        // from it so that screen gets the same extras.
        Intent tipIntent = started(first);
        assertEquals(LingPublishTipActivity.class.getName(), tipIntent.getComponent().getClassName());

        LingPublishTipActivity tip = Robolectric.buildActivity(LingPublishTipActivity.class, tipIntent).setup().get();
        GridView grid = tip.findViewById(R.id.gv_tip);
        until(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 3);
        // The tv_tag inside grid position 2, the third of three topics, is clicked; it then shows
        // as # 压力 and is stored as label 17.
        grid.getAdapter().getView(2, null, grid).findViewById(R.id.tv_tag).performClick();
        tip.findViewById(R.id.tv_submit).performClick();
        assertTrue(tip.isFinishing());
        // The two activities are built separately, so the tip screen's result code and intent are
        // passed to the first screen explicitly.
        shadowOf(first).receiveResult(tipIntent, shadowOf(tip).getResultCode(), shadowOf(tip).getResultIntent());
        assertEquals("# 压力", ((TextView) first.findViewById(R.id.tv_tip)).getText().toString());
        idle();
        first.findViewById(R.id.tv_next).performClick();
        Intent next = started(first);
        assertEquals(LingPublishActivity2.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * The last row of posts is taken as the one just published, which holds as long as inserts are
     * appended.
     */
    private JsonObject newest() {
        return store.rows("posts").get(store.rows("posts").size() - 1);
    }

    @Test
    public void rewardPostIsPaidFromTheWallet() {
        login(USER);
        LingPublishActivity2 second = Robolectric.buildActivity(LingPublishActivity2.class, fillAndPickTopic()).setup().get();
        ((CompoundButton) second.findViewById(R.id.btn2)).setChecked(true);
        second.findViewById(R.id.tv_commit).performClick();
        until(second::isFinishing);
        JsonObject post = newest();
        assertEquals("总在深夜想很多", Json.str(post, "title"));
        assertEquals(17, Json.num(post, "lableId"));
        assertEquals(2, Json.num(post, "type"));
        assertEquals(20, Json.num(post, "amount"));
        assertEquals(0, Json.num(store.user(1001), "balance"));
    }

    /** A reward larger than the wallet is refused: nothing is stored and the screen stays. */
    @Test
    public void rewardLargerThanTheWalletIsRefused() {
        login(USER);
        LingPublishActivity2 second = Robolectric.buildActivity(LingPublishActivity2.class, fillAndPickTopic()).setup().get();
        ((CompoundButton) second.findViewById(R.id.btn3)).setChecked(true);
        second.findViewById(R.id.tv_commit).performClick();
        // Settled twice so the commit and any follow-up work finish before the negative checks.
        settle();
        settle();
        assertFalse(second.isFinishing());
        // Five is the seeded number of posts; a sixth row would mean the refused reward post was
        // stored.
        assertEquals(5, store.rows("posts").size());
        // The balance stays 20 because the reward chosen with btn3 is above it.
        assertEquals(20, Json.num(store.user(1001), "balance"));
    }

    /** Keeping the tag shown at start publishes under that tag. */
    @Test
    public void theDefaultTagIsTheOnePublishedUnder() {
        login(USER);
        PublishLingActivity first = Robolectric.buildActivity(PublishLingActivity.class).setup().get();
        TextView tag = first.findViewById(R.id.tv_tip);
        // Before anything is chosen, the first screen fills the tag itself with # 失眠, which is
        // label 15.
        until(() -> "# 失眠".equals(tag.getText().toString()));
        ((EditText) first.findViewById(R.id.et_title)).setText("总在深夜想很多");
        ((EditText) first.findViewById(R.id.et_content)).setText("一到晚上就开始回想白天说过的每一句话，越想越睡不着。");
        first.findViewById(R.id.tv_next).performClick();
        Intent next = started(first);
        // The label travels as the string extra tip with value 15 and ends as the number lableId
        // 15 on the stored post.
        assertEquals("15", next.getStringExtra("tip"));
        LingPublishActivity2 second = Robolectric.buildActivity(LingPublishActivity2.class, next).setup().get();
        second.findViewById(R.id.tv_commit).performClick();
        until(second::isFinishing);
        assertEquals(15, Json.num(newest(), "lableId"));
    }

    @Test
    public void freePostUploadsItsPicture() throws Exception {
        login(USER);
        File picture = File.createTempFile("ling", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // Seven bytes are written so the stored upload's length can be matched exactly.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        ArrayList<LocalMedia> pics = new ArrayList<>();
        pics.add(new LocalMedia(picture.getPath()));
        // The picture list goes into the pics extra of the intent built by the flow.
        Intent next = fillAndPickTopic().putParcelableArrayListExtra("pics", pics);
        LingPublishActivity2 second = Robolectric.buildActivity(LingPublishActivity2.class, next).setup().get();
        second.findViewById(R.id.tv_commit).performClick();
        until(second::isFinishing);
        JsonObject post = newest();
        // With no reward chosen the post is type 1.
        assertEquals(1, Json.num(post, "type"));
        String url = post.getAsJsonArray("urlList").get(0).getAsString();
        assertTrue(url, url.endsWith(picture.getName()));
        // The store key is the URL text after the marker /cos/, whose 5 characters are skipped; a
        // URL ending /cos/ling123.png gives ling123.png.
        assertEquals(7, store.file(url.substring(url.indexOf("/cos/") + 5)).length);
    }
}

/*
 * Opens ReadDetailNewActivity for an article id and drives likes, collects, follows, comments and
 * sharing, then the paid-article flow, checking both the screen and the store. open builds the
 * activity from an articleId extra. Each action is tapped and then awaited with until, because the
 * answers arrive asynchronously. The paid case runs twice on one screen: first with a balance
 * below the price, which offers VIP, then with enough coins, which unlocks the content.
 */
package com.fendara.heartoflistening.mvpactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.easydblib.helper.DBHelper;
import com.fendara.heartoflistening.AppTest;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.ArticleDetailResponse;
import com.fendara.heartoflistening.bean.TestCommentBean;
import com.fendara.heartoflistening.server.Json;
import com.fendara.heartoflistening.widget.LoginOutDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** Reading an article and acting on it; the paid-article rule. */
public class ReadDetailNewActivityTest extends AppTest {

    private static ReadDetailNewActivity open(String articleId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReadDetailNewActivity.class)
                .putExtra("articleId", articleId);
        return Robolectric.buildActivity(ReadDetailNewActivity.class, intent).setup().get();
    }

    @Test
    public void readsLikesCollectsCommentsFollowsAndShares() {
        login(USER);
        // Removes any fixture follow first, so the follow button starts in its not-followed state.
        store.unrelate("follow", 1001, 1002);
        ReadDetailNewActivity a = open("1");
        BaseQuickAdapter<?, ?> comments = (BaseQuickAdapter<?, ?>) a.rcvComment.getAdapter();
        // Both the detail and its one fixture comment must arrive before asserting.
        until(() -> a.articleDetailResponse != null && comments.getData().size() == 1);
        assertEquals("如何与焦虑和平相处", a.tvTitle.getText().toString());
        assertEquals("12", a.tvRedDot2.getText().toString());
        // Opening an article saves it to the local DBHelper history, where it is the first row.
        List<ArticleDetailResponse> history = DBHelper.get().dao(ArticleDetailResponse.class).queryAll();
        assertEquals("1", history.get(0).getArticleId());

        a.rlZan.performClick();
        // The like count goes from 12 to 13 once the like is accepted.
        until(() -> "13".equals(a.tvRedDot2.getText().toString()));
        assertTrue(store.has("like:article", 1001, 1));
        a.rl_shoucang.performClick();
        until(() -> "已收藏".equals(a.tv_shoucang.getText().toString()));
        assertTrue(store.has("collect:4", 1001, 1));
        // The not-followed drawable must be on the button before the tap.
        assertTrue(shows(a.ivGuanzhu, R.drawable.button_guanzhu_read_new));
        a.ivGuanzhu.performClick();
        until(() -> store.has("follow", 1001, 1002));
        until(() -> shows(a.ivGuanzhu, R.drawable.button_yiguanzhu_new));

        a.etReply.setText("很有帮助");
        a.tv_commit.performClick();
        until(() -> comments.getData().size() == 2);
        // The new comment is listed first, above the fixture comment.
        assertEquals("很有帮助", ((TestCommentBean.RecordsBean) comments.getData().get(0)).getContent());
        // Sending the comment clears the input.
        assertEquals("", a.etReply.getText().toString());

        a.rlShare.performClick();
        idle();
        a.findViewById(R.id.icon_wechat_share).performClick();
        // settle runs the share's queued work before the latest toast is read.
        settle();
        assertNotEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareAndFollowWaitForTheArticle() {
        login(USER);
        store.unrelate("follow", 1001, 1002);
        ReadDetailNewActivity a = open("99"); // no such article: the detail never arrives
        settle();
        a.rlShare.performClick();
        a.ivGuanzhu.performClick();
        settle();
        // Without a loaded detail, tapping follow must send nothing and tapping share must not
        // close the screen.
        assertFalse(store.has("follow", 1001, 1002));
        assertFalse(a.isFinishing());
    }

    @Test
    public void paidArticleTakesTheWalletOrOffersVip() {
        login(USER);
        // A balance of 5 is below the article's 10-coin price.
        store.user(1001).addProperty("balance", 5);
        ReadDetailNewActivity a = open("4");
        until(() -> a.articleDetailResponse != null);
        assertEquals(View.VISIBLE, a.llFee.getVisibility());
        assertEquals("以下内容需10聆听币", a.tvPrice.getText().toString());

        a.llFee.performClick();
        idle();
        a.findViewById(R.id.tv_determine).performClick();
        until(() -> ShadowDialog.getLatestDialog() instanceof LoginOutDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_determine).performClick();
        idle();
        assertEquals(VipManangeActivity.class.getName(), started(a).getComponent().getClassName());
        // The refused purchase leaves the balance untouched.
        assertEquals(5, Json.num(store.user(1001), "balance"));

        store.user(1001).addProperty("balance", 20);
        ShadowDialog.getLatestDialog().dismiss();
        // Moves the clock on, so the second tap on llFee is not taken as a repeat of the first.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        a.llFee.performClick();
        idle();
        a.findViewById(R.id.tv_determine).performClick();
        until(() -> a.llFee.getVisibility() == View.GONE);
        // 20 coins less the 10-coin price leaves 10.
        assertEquals(10, Json.num(store.user(1001), "balance"));
        assertTrue(store.has("buy:article", 1001, 4));
    }
}

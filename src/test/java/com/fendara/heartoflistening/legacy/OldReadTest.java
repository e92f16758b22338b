/*
 * Drives the old reader screens end to end under Robolectric: the sections fragment, a label's
 * article list and an article's detail, each built from the Intent the previous screen started.
 * The first test follows a section's more link to a paid article and buys it. The second seeds a
 * balance of 3 and checks that the purchase is refused. Results are read back from the views and
 * from the shared store that AppTest exposes, keyed by user id 1001.
 */
package com.fendara.heartoflistening.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.heartoflistening.AppTest;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.ArticleDetailResponse;
import com.fendara.heartoflistening.bean.ReaderResponse;
import com.fendara.heartoflistening.fragment.ReaderFragment;
import com.fendara.heartoflistening.mvpactivity.ArticleListActivity;
import com.fendara.heartoflistening.mvpactivity.ReaderDetailActivity;
import com.fendara.heartoflistening.server.Json;
import com.fendara.heartoflistening.widget.LoginOutDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The old reader: sections by article label, a label's list, and buying a paid article on its detail screen. */
public class OldReadTest extends AppTest {

    /**
     * Returns the view with the given id inside the content frame's last child, where the confirm
     * dialog's button is looked for. With an empty content frame, getChildAt(-1) yields null and
     * the lookup throws.
     */
    private static View dialog(Activity a, int id) {
        ViewGroup content = a.findViewById(android.R.id.content);
        return content.getChildAt(content.getChildCount() - 1).findViewById(id);
    }

    @Test
    public void sectionsLeadToALabelsArticlesAndAPaidArticleIsBought() {
        login(USER);
        FragmentActivity main = OldLingTest.host(new ReaderFragment());
        RecyclerView sections = main.findViewById(R.id.rv);
        BaseQuickAdapter<?, ?> reader = (BaseQuickAdapter<?, ?>) sections.getAdapter();
        until(() -> reader.getData().size() == 3);
        ReaderResponse first = (ReaderResponse) reader.getData().get(0);
        assertEquals("成长", first.getLable().getLableName());
        assertEquals("写给职场新人的情绪手册", first.getList().get(0).getTitle());
        // RecyclerView creates view holders only during layout, so without this pass
        // findViewHolderForAdapterPosition returns null.
        layout(main);
        forgetLastTap();
        // Header rows come before data rows in the adapter, so header count plus 1 is the second
        // section. Its label type is the "7" asserted below; the first section's label is paired
        // with "6" in the next test.
        sections.findViewHolderForAdapterPosition(reader.getHeaderLayoutCount() + 1).itemView.findViewById(R.id.tv_more).performClick();
        Intent list = started(main);
        assertEquals(ArticleListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("7", list.getStringExtra("labelType"));

        ArticleListActivity a = Robolectric.buildActivity(ArticleListActivity.class, list).setup().get();
        RecyclerView rows = a.findViewById(R.id.recycle_view);
        BaseQuickAdapter<?, ?> articles = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        until(() -> articles.getData().size() == 2);
        assertEquals("婚恋", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("婚姻里的倾听", ((ArticleDetailResponse) articles.getData().get(0)).getTitle());
        layout(a);
        forgetLastTap();
        // Position 1 is the second article: its detail title is asserted below, and the purchase
        // is later recorded under article 2.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = started(a);
        assertEquals(ReaderDetailActivity.class.getName(), detail.getComponent().getClassName());

        ReaderDetailActivity d = Robolectric.buildActivity(ReaderDetailActivity.class, detail).setup().get();
        assertEquals("亲密关系中的边界感", ((TextView) d.findViewById(R.id.tv_article_title)).getText().toString());
        assertEquals("以下内容需6聆听币", ((TextView) d.findViewById(R.id.tv_price)).getText().toString());
        // Tapping the unlock text brings up a confirm dialog, and the purchase goes through when
        // its determine button is tapped.
        d.findViewById(R.id.tv_unclock).performClick();
        dialog(d, R.id.tv_determine).performClick();
        until(() -> d.findViewById(R.id.ll_fee).getVisibility() == View.GONE);
        // 14 plus the 6-coin price shown above gives 20, the same starting balance that the
        // test-purchase test implies with 15 plus 5.
        assertEquals(14, Json.num(store.user(1001), "balance"));
        assertTrue(store.has("buy:article", 1001, 2));
    }

    /** A wallet short of the price buys nothing: the article stays locked and top-up is offered. */
    @Test
    public void aShortWalletLeavesThePaidArticleLocked() {
        // The balance is set before login and before any screen is built, so the screens opened
        // afterwards see 3 coins.
        store.user(1001).addProperty("balance", 3);
        login(USER);
        Intent list = new Intent(RuntimeEnvironment.getApplication(), ArticleListActivity.class)
                .putExtra("labelType", "6").putExtra("labelName", "成长");
        ArticleListActivity a = Robolectric.buildActivity(ArticleListActivity.class, list).setup().get();
        RecyclerView rows = a.findViewById(R.id.recycle_view);
        until(() -> rows.getAdapter().getItemCount() == 2);
        layout(a);
        forgetLastTap();
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        ReaderDetailActivity d = Robolectric.buildActivity(ReaderDetailActivity.class, started(a)).setup().get();
        // Here the fee bar itself is tapped rather than the unlock text, and it still leads to a
        // dialog with the determine button.
        d.findViewById(R.id.ll_fee).performClick();
        dialog(d, R.id.tv_determine).performClick();
        until(() -> ShadowDialog.getLatestDialog() instanceof LoginOutDialog);
        assertEquals(View.VISIBLE, d.findViewById(R.id.ll_fee).getVisibility());
        // The balance stays at the seeded 3 and no purchase row exists for article 4, so nothing
        // was charged or recorded.
        assertEquals(3, Json.num(store.user(1001), "balance"));
        assertFalse(store.has("buy:article", 1001, 4));
    }
}

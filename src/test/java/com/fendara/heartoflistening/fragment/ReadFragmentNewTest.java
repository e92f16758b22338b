/*
 * Switches MainActivity to its Read tab and checks the articles, labels and hot picks the server
 * returns. It then filters the articles through the sort dialog and opens a label and an article.
 * The counts and titles are those of the server's seeded articles. title reads an article's title
 * from adapter data, and clickItem taps a row by adapter position, which works only for rows that
 * are laid out.
 */
package com.fendara.heartoflistening.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.heartoflistening.AppTest;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.ArticleDetailResponse;
import com.fendara.heartoflistening.bean.LabelResponse;
import com.fendara.heartoflistening.mvpactivity.MainActivity;
import com.fendara.heartoflistening.mvpactivity.ReadAllTypeActivity;
import com.fendara.heartoflistening.mvpactivity.ReadDetailNewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The Read tab lists articles, labels and hot picks, sorts and filters, and opens them. */
public class ReadFragmentNewTest extends AppTest {

    @Test
    public void readTabListsSortsAndOpensArticles() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.bbl)).getChildAt(3).performClick();
        idle();
        RecyclerView list = main.findViewById(R.id.recycle_hot);
        BaseQuickAdapter<?, ?> articles = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // All five seeded articles are listed before any filter is applied.
        until(() -> articles.getData().size() == 5);
        layout(main);
        RecyclerView tips = main.findViewById(R.id.rcv_tip);
        BaseQuickAdapter<?, ?> labels = (BaseQuickAdapter<?, ?>) tips.getAdapter();
        BaseQuickAdapter<?, ?> hot = (BaseQuickAdapter<?, ?>) ((RecyclerView) main.findViewById(R.id.rcv_hot_read)).getAdapter();
        until(() -> labels.getData().size() == 3 && hot.getData().size() == 4);
        assertEquals("婚姻里的倾听", title(articles, 0));
        assertEquals("成长", ((LabelResponse.RecordsBean) labels.getData().get(0)).getLableName());

        main.findViewById(R.id.tv_choose_hide).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // btn_hot and btn_fufei are chosen together and then confirmed, leaving two articles in
        // the order asserted below.
        dialog.findViewById(R.id.btn_hot).performClick();
        dialog.findViewById(R.id.btn_fufei).performClick();
        dialog.findViewById(R.id.tv_comfirm).performClick();
        until(() -> articles.getData().size() == 2);
        assertEquals("亲密关系中的边界感", title(articles, 0));
        assertEquals("写给职场新人的情绪手册", title(articles, 1));

        // The list changed after filtering, so it is laid out again before rows are tapped.
        layout(main);
        clickItem(tips, 1);
        Intent category = started(main);
        assertEquals(ReadAllTypeActivity.class.getName(), category.getComponent().getClassName());
        // The position extra is the tapped label's position, here 1.
        assertEquals(1, category.getIntExtra("position", -1));
        forgetLastTap();
        clickItem(list, 1);
        Intent detail = started(main);
        assertEquals(ReadDetailNewActivity.class.getName(), detail.getComponent().getClassName());
        // The row at adapter position 1 is the article with id "2".
        assertEquals("2", detail.getStringExtra("articleId"));
    }

    static String title(BaseQuickAdapter<?, ?> adapter, int i) {
        return ((ArticleDetailResponse) adapter.getData().get(i)).getTitle();
    }

    /** Taps the row at an adapter position (headers count). */
    static void clickItem(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a row that was not laid out, so this
        // throws unless a layout pass ran first.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}

/*
 * Types a search word into the old search bar, follows the Intent it starts, and reads the result
 * screen's three tab pages. Each page's rows come from rows, which moves the pager and then
 * fetches that page's fragment and list.
 */
package com.fendara.heartoflistening.legacy;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.heartoflistening.AppTest;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.ArticleDetailResponse2;
import com.fendara.heartoflistening.bean.SearchResultResponse;
import com.fendara.heartoflistening.mvpactivity.SearchActivity;
import com.fendara.heartoflistening.mvpactivity.SearchResultActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/** The earlier search: the typed word opens the results, with related users, lives and articles. */
public class OldSearchTest extends AppTest {

    /** The rows the result page at position holds, once the pager shows it. */
    private static List<?> rows(ViewPager pager, int position) {
        // The pager is moved and idle() is called before the page is read. getView returns null
        // for a fragment that has not created its view, and the findViewById call below would then
        // throw.
        pager.setCurrentItem(position);
        idle();
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, position);
        RecyclerView rv = page.getView().findViewById(R.id.recyclerView);
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
    }

    @Test
    public void searchWordListsRelatedUsersLivesAndArticles() {
        login(USER);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ViewGroup bar = search.findViewById(R.id.searchView);
        ((EditText) bar.getChildAt(1)).setText(" 职场 ");
        // The search bar's children are used by position: child 1 is the text field and child 2 is
        // the search trigger. A change in the bar's child order breaks this test.
        bar.getChildAt(2).performClick();
        Intent next = started(search);
        assertEquals(SearchResultActivity.class.getName(), next.getComponent().getClassName());
        // The typed word had spaces around it, and the key passed on is expected trimmed.
        assertEquals("职场", next.getStringExtra("key"));

        SearchResultActivity result = Robolectric.buildActivity(SearchResultActivity.class, next).setup().get();
        TabLayout tabs = result.findViewById(R.id.tabs);
        until(() -> tabs.getTabCount() == 3);
        assertEquals("相关直播", tabs.getTabAt(1).getText().toString());
        ViewPager pager = result.findViewById(R.id.viewpager);
        // For this word, page 0 holds no rows, page 1 holds one live whose id is the string
        // "1004", and page 2 holds one article.
        assertEquals(0, rows(pager, 0).size());
        List<?> lives = rows(pager, 1);
        assertEquals(1, lives.size());
        assertEquals("职场压力怎么办", ((SearchResultResponse.LiveListBean) lives.get(0)).getSubject());
        assertEquals("1004", ((SearchResultResponse.LiveListBean) lives.get(0)).getId());
        List<?> articles = rows(pager, 2);
        assertEquals(1, articles.size());
        assertEquals("写给职场新人的情绪手册", ((ArticleDetailResponse2) articles.get(0)).getTitle());
    }
}

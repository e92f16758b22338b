/*
 * Walks the old psychological-test screens: the list with its hot tests, label tabs and
 * recent-takers marquee; a paid test's intro and purchase; and a free test's questions and result.
 * Screens are opened directly through open, which builds an explicit Intent carrying the test id
 * as a string extra. Results are checked in the views and in the store's testRecords and purchase
 * rows for user 1001.
 */
package com.fendara.heartoflistening.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.heartoflistening.AppTest;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.IntroductionListResponse;
import com.fendara.heartoflistening.mvpactivity.TestResultActivity;
import com.fendara.heartoflistening.mvpactivity.TestResultNewActivity;
import com.fendara.heartoflistening.mvpactivity.XinliTest2Activity;
import com.fendara.heartoflistening.mvpactivity.XinliTest2NewActivity;
import com.fendara.heartoflistening.mvpactivity.XinliTest2NewActivity2;
import com.fendara.heartoflistening.mvpactivity.XinliTest3Activity;
import com.fendara.heartoflistening.mvpactivity.XinliTest3NewActivity;
import com.fendara.heartoflistening.mvpactivity.XinliTestActivity;
import com.fendara.heartoflistening.server.Json;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The old psychological tests: the list with hot tests and who took one lately, an intro, the questions and the result. */
public class OldTestTest extends AppTest {

    private static Intent open(Class<?> screen, String id) {
        // The id goes in as a String, the same type as the extra the list itself puts, such as "2"
        // for the third hot test.
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("id", id);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Same lookup as in the reader test: searches the content frame's last child for the confirm
     * dialog's button, and throws if the frame has no children.
     */
    private static View dialog(Activity a, int id) {
        ViewGroup content = a.findViewById(android.R.id.content);
        return content.getChildAt(content.getChildCount() - 1).findViewById(id);
    }

    @Test
    public void listShowsHotTestsAndLabelsAndAPaidTestIsBoughtOnItsIntro() {
        // Two records for introduction 3, from users 1001 and 1002, are seeded before the list is
        // opened.
        store.insert("testRecords", Json.obj("uid", 1001, "introductionId", 3, "score", 1));
        store.insert("testRecords", Json.obj("uid", 1002, "introductionId", 3, "score", 2));
        login(USER);
        XinliTestActivity list = Robolectric.buildActivity(XinliTestActivity.class).setup().get();
        LinearLayout hot = list.findViewById(R.id.ll_add);
        TabLayout tabs = list.findViewById(R.id.tabs);
        ViewFlipper taken = list.findViewById(R.id.discovery_marqueeView);
        // One wait covers all three parts together: three hot tests, two label tabs and three
        // marquee children.
        until(() -> hot.getChildCount() == 3 && tabs.getTabCount() == 2 && taken.getChildCount() == 3);
        assertEquals("亲密关系依恋类型", ((TextView) hot.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("5聆听币", ((TextView) hot.getChildAt(2).findViewById(R.id.tv_price)).getText().toString());
        assertEquals("性格", tabs.getTabAt(0).getText().toString());
        RecyclerView byLabel = list.findViewById(R.id.recycle_view);
        BaseQuickAdapter<?, ?> tests = (BaseQuickAdapter<?, ?>) byLabel.getAdapter();
        until(() -> tests.getData().size() == 2);
        assertEquals("3", ((IntroductionListResponse.RecordsBean) tests.getData().get(0)).getIntroductionId());
        // The third hot test, priced at 5 coins, starts its intro with the id "2".
        hot.getChildAt(2).performClick();
        Intent intro = started(list);
        assertEquals(XinliTest2NewActivity.class.getName(), intro.getComponent().getClassName());
        assertEquals("2", intro.getStringExtra("id"));

        // The purchase is made on XinliTest2Activity with that same id, not on the
        // XinliTest2NewActivity the list started.
        XinliTest2Activity a = Robolectric.buildActivity(XinliTest2Activity.class, open(XinliTest2Activity.class, "2")).setup().get();
        until(() -> text(a, R.id.tv_price).equals("温馨提示：本次测试将消耗5聆听币"));
        a.findViewById(R.id.tv_start).performClick();
        // Confirming buys the test: the store records test 2 for user 1001, and the balance falls
        // to 15, which with the 5-coin price implies a start of 20.
        dialog(a, R.id.tv_determine).performClick();
        until(() -> store.has("buy:test", 1001, 2));
        assertEquals(15, Json.num(store.user(1001), "balance"));
        // The questions screen is read only once some activity has been started after the
        // purchase.
        until(() -> org.robolectric.Shadows.shadowOf(a).peekNextStartedActivity() != null);
        Intent questions = started(a);
        assertEquals(XinliTest3NewActivity.class.getName(), questions.getComponent().getClassName());
        assertEquals("2", questions.getStringExtra("id"));
    }

    @Test
    public void aFreeTestIsAnsweredAndItsResultShown() {
        login(USER);
        XinliTest2NewActivity2 intro = Robolectric.buildActivity(XinliTest2NewActivity2.class, open(XinliTest2NewActivity2.class, "1")).setup().get();
        // Test 1 is free, so its intro shows the bought text in place of a price; the count text
        // states two questions.
        until(() -> text(intro, R.id.tv_price).equals("已购买"));
        assertEquals("2道精选题目", text(intro, R.id.tv_count));

        XinliTest3Activity q = Robolectric.buildActivity(XinliTest3Activity.class, open(XinliTest3Activity.class, "1")).setup().get();
        until(() -> text(q, R.id.tv_test_title).equals("最近一周你睡得好吗？"));
        assertEquals("你的压力指数有多高", text(q, R.id.tv_title));
        // rb4 is hidden, so the first question offers fewer than four answers.
        assertEquals(View.GONE, q.findViewById(R.id.rb4).getVisibility());
        // Tapping next with no answer chosen leaves the screen on the first question.
        q.findViewById(R.id.tv_next).performClick();
        assertEquals("最近一周你睡得好吗？", text(q, R.id.tv_test_title));
        ((RadioButton) q.findViewById(R.id.rb3)).performClick();
        OldLingTest.later();
        q.findViewById(R.id.tv_next).performClick();
        assertEquals("你是否经常感到烦躁？", text(q, R.id.tv_test_title));
        // On the last question the next button shows the submit text, and tapping it there starts
        // the result screen.
        assertEquals("提交", text(q, R.id.tv_next));
        ((RadioButton) q.findViewById(R.id.rb2)).performClick();
        OldLingTest.later();
        q.findViewById(R.id.tv_next).performClick();
        Intent result = started(q);
        assertEquals(TestResultNewActivity.class.getName(), result.getComponent().getClassName());
        // The score travels as a string, and "3" is what the rb3 and rb2 choices gave.
        assertEquals("3", result.getStringExtra("score"));

        // The older result screen is fed the id and score taken from the Intent of the newer
        // screen.
        Intent old = new Intent(RuntimeEnvironment.getApplication(), TestResultActivity.class)
                .putExtra("id", result.getStringExtra("id")).putExtra("score", result.getStringExtra("score"));
        TestResultActivity r = Robolectric.buildActivity(TestResultActivity.class, old).setup().get();
        until(() -> text(r, R.id.tv_content).equals("压力偏高，试着给自己留一点空白时间。"));
        assertEquals("3", text(r, R.id.tv_score));
        // anyMatch is used because testRecords may hold other rows; one row with uid 1001 and
        // score 3 is enough.
        assertTrue(store.rows("testRecords").stream().anyMatch(t -> Json.num(t, "uid") == 1001 && Json.num(t, "score") == 3));
    }
}

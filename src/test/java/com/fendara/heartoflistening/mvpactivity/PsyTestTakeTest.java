/*
 * Follows a paid test from its intro through purchase, answering and the result, and checks the
 * coin balance and the store rows that each step writes. intro opens XinliTest2NewActivity for an
 * id and waits for the question count. answer takes the Intent that the intro started, taps one
 * radio button per question in order, commits, and opens the result screen from the Intent that
 * follows. A second case logs in a consultant with too few coins, so the purchase is refused with
 * a dialog that leads to VipManangeActivity.
 */
package com.fendara.heartoflistening.mvpactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.heartoflistening.AppTest;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.server.Json;
import com.fendara.heartoflistening.widget.LoginOutDialog;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;


/** Open a test's intro, buy it when it is paid, answer every question and see the result. */
public class PsyTestTakeTest extends AppTest {

    static XinliTest2NewActivity intro(String id) {
        XinliTest2NewActivity intro = Robolectric.buildActivity(XinliTest2NewActivity.class,
                new Intent().putExtra("id", id)).setup().get();
        // tvCount is filled only when the intro detail arrives, so its text serves as the signal
        // that loading is done.
        until(() -> intro.tvCount.getText().length() > 0);
        return intro;
    }

    /** Answers with the options at these places (from 0) and commits; answers the result screen. */
    static TestResultNewActivity answer(Intent open, int... options) {
        XinliTest3NewActivity questions = Robolectric.buildActivity(XinliTest3NewActivity.class, open).setup().get();
        until(() -> questions.tv_all_count.getText().length() > 0);
        // The count shows as /N, so passing one option per question also checks the count:
        // answer(open, 0) expects /1.
        assertEquals("/" + options.length, questions.tv_all_count.getText().toString());
        // Options are indexed from 0 into these three buttons; an index of 3 or more throws
        // ArrayIndexOutOfBoundsException.
        View[] buttons = {questions.radioButton1, questions.radioButton2, questions.radioButton3};
        for (int option : options) {
            buttons[option].performClick();
            // idle after each tap lets the screen move on to the next question before the next
            // option is tapped.
            idle();
        }
        questions.iv_commit.performClick();
        idle();
        Intent result = started(questions);
        assertEquals(TestResultNewActivity.class.getName(), result.getComponent().getClassName());
        TestResultNewActivity shown = Robolectric.buildActivity(TestResultNewActivity.class, result).setup().get();
        until(() -> shown.tvDec.getText().length() > 0);
        return shown;
    }

    static void clickDialog(Activity activity, int id) {
        // Looks the id up in the activity's own window, so it finds a dialog's view only when that
        // view is part of this window.
        activity.getWindow().getDecorView().findViewById(id).performClick();
        idle();
    }

    @Test
    public void buyPaidTestAnswerAndSeeResult() {
        login(USER);
        XinliTest2NewActivity intro = intro("2");
        assertEquals("1道精选题目", intro.tvCount.getText().toString());
        assertEquals("5聆听币", intro.tvPrice.getText().toString());

        intro.iv_collect.performClick();
        // Collecting writes a collect:3 relation from user 1001 to test 2.
        until(() -> store.has("collect:3", 1001, 2));

        intro.tvStart.performClick();
        idle();
        clickDialog(intro, R.id.tv_determine);
        // A started activity appears only once the purchase call has returned, so waiting for it
        // waits for the purchase.
        until(() -> shadowOf(intro).peekNextStartedActivity() != null);
        assertTrue(store.has("buy:test", 1001, 2));
        // The 5-coin price leaves 15 of this user's 20 coins.
        assertEquals(15, Json.num(store.user(1001), "balance"));
        Intent open = started(intro);
        assertEquals(XinliTest3NewActivity.class.getName(), open.getComponent().getClassName());

        TestResultNewActivity result = answer(open, 0);
        assertEquals("你偏外向，从人群中获得能量。", result.tvDec.getText().toString());
        // The newest testRecords row is the last one, written when the answers were committed.
        JsonObject taken = store.rows("testRecords").get(store.rows("testRecords").size() - 1);
        assertEquals(1001, Json.num(taken, "uid"));
        assertEquals(2, Json.num(taken, "introductionId"));

        result.etReply.setText("挺准的");
        result.tvCommit.performClick();
        until(() -> ((BaseQuickAdapter<?, ?>) result.rcvComment.getAdapter()).getData().size() == 1);
        JsonObject comment = store.comments().get(store.comments().size() - 1);
        assertEquals("挺准的", Json.str(comment, "content"));
        // A comment on a test is stored with type 2 and the test id as mid.
        assertEquals(2, Json.num(comment, "type"));
        assertEquals(2, Json.num(comment, "mid"));

        result.ivZixun.performClick();
        idle();
        assertEquals(OnetoOneActivity.class.getName(), started(result).getComponent().getClassName());
    }

    @Test
    public void shortWalletBuysNothingAndOffersVip() {
        login(CONSULTANT);
        XinliTest2NewActivity intro = intro("2");
        intro.tvStart.performClick();
        idle();
        clickDialog(intro, R.id.tv_determine);
        until(() -> ShadowDialog.getLatestDialog() instanceof LoginOutDialog);
        assertFalse(store.has("buy:test", 1002, 2));
        // started returns null when no activity was started, which shows that the questions screen
        // never opened.
        assertNull(started(intro));

        // The confirm button of the refusal dialog opens VIP management.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_determine).performClick();
        idle();
        assertEquals(VipManangeActivity.class.getName(), started(intro).getComponent().getClassName());
    }
}

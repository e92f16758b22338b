/*
 * Opens the two old post detail screens directly, each by an intent with a lingtingId extra, and
 * waits on a field that shows loading has finished. The test store then confirms what the report
 * and delete actions wrote. report() opens the more menu and picks its first entry. For the post's
 * author, the screen shows a delete button in place of that menu.
 */
package com.fendara.heartoflistening.legacy;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.fendara.heartoflistening.AppTest;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.mvpactivity.HelpDetailActivity;
import com.fendara.heartoflistening.mvpactivity.HotReadDetailActivity;
import com.fendara.heartoflistening.server.Json;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Reading a hot post or a help post on the old detail screens, and reporting it. */
public class OldLingDetailTest extends AppTest {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The latest dialog is taken as the menu, so this must run right after the click that opens
     * it. Entry 0 is the one the tests expect to file a report.
     */
    private static void report(Activity a) {
        a.findViewById(R.id.iv_more).performClick();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        menu.getListView().performItemClick(null, 0, 0);
    }

    @Test
    public void hotPostAndHelpPostAreReadAndReported() {
        login(USER);
        Intent hot = new Intent(RuntimeEnvironment.getApplication(), HotReadDetailActivity.class).putExtra("lingtingId", "4");
        HotReadDetailActivity a = Robolectric.buildActivity(HotReadDetailActivity.class, hot).setup().get();
        // Post 4's title on screen shows its details have loaded. The more button stays visible
        // because this user is not the author.
        until(() -> "考研失利后的迷茫".equals(text(a, R.id.tv_title_read)));
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_more).getVisibility());
        report(a);
        // Each report adds one row holding the post id and the reporter's uid, 1001 here.
        until(() -> store.rows("reports").size() == 1);
        assertEquals(4, Json.num(store.rows("reports").get(0), "postId"));
        assertEquals(1001, Json.num(store.rows("reports").get(0), "uid"));

        Intent help = new Intent(RuntimeEnvironment.getApplication(), HelpDetailActivity.class).putExtra("lingtingId", "2");
        HelpDetailActivity b = Robolectric.buildActivity(HelpDetailActivity.class, help).setup().get();
        // The help post counts as loaded once its price text appears. Its ll_caina section is
        // visible for this user.
        until(() -> "10聆听币".equals(text(b, R.id.tv_price)));
        assertEquals(View.VISIBLE, b.findViewById(R.id.ll_caina).getVisibility());
        report(b);
        until(() -> store.rows("reports").size() == 2);
        assertEquals(2, Json.num(store.rows("reports").get(1), "postId"));
    }

    /** The author sees no report menu but a delete button, and deleting removes the post. */
    @Test
    public void theAuthorDeletesTheirPostInsteadOfReportingIt() {
        login(USER);
        Intent hot = new Intent(RuntimeEnvironment.getApplication(), HotReadDetailActivity.class).putExtra("lingtingId", "3");
        HotReadDetailActivity a = Robolectric.buildActivity(HotReadDetailActivity.class, hot).setup().get();
        until(() -> a.findViewById(R.id.iv_delete).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.iv_more).getVisibility());
        a.findViewById(R.id.iv_delete).performClick();
        android.view.ViewGroup content = a.findViewById(android.R.id.content);
        // The confirm dialog is taken as the last child added to the content view, not looked up
        // as a Dialog.
        content.getChildAt(content.getChildCount() - 1).findViewById(R.id.tv_determine).performClick();
        until(a::isFinishing);
        // Once the activity finishes, post 3 no longer exists in the store.
        assertEquals(null, store.row("posts", 3));
    }
}

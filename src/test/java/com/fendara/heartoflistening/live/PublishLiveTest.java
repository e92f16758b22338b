/*
 * Walks a consultant through publishing a notice and then editing it. The publish form gets a
 * title, an introduction, a cover picked from a temporary six-byte file, a label and a start date,
 * and is then submitted. The last row of store's notices is checked field by field, and the
 * uploaded cover file must have the same six bytes. A second notice list opens that notice at
 * position 0, and its detail offers editing. Resubmitting must change the subject while keeping
 * the cover and the notice count. tap reaches dialog buttons by their text, and picker digs the
 * wheel and date widgets out of a dialog's view tree.
 */
package com.fendara.heartoflistening.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.EditText;
import android.widget.TextView;

import com.fendara.heartoflistening.AppTest;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.mvpactivity.LiveBroadCastActivity;
import com.fendara.heartoflistening.mvpactivity.PublishLiveActivity;
import com.fendara.heartoflistening.mvpactivity.YuGaoXQActivity;
import com.fendara.heartoflistening.server.Json;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** The consultant publishes a notice with a cover, then edits it while it awaits review. */
public class PublishLiveTest extends AppTest {

    /** Clicks the view of the dialog that shows this word. */
    private static void tap(Dialog dialog, String word) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // findViewsWithText matches on shown text, so buttons without known ids can be reached.
        // get(0) throws if no view shows the word.
        dialog.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        idle();
    }

    /**
     * Returns the root when it is of the type; otherwise searches the children depth first in
     * child order and returns the first match. Returns null when nothing in the tree matches.
     */
    private static <T extends View> T picker(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = picker(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void consultantPublishesANoticeWithACoverAndEditsIt() throws Exception {
        login(CONSULTANT);
        LiveBroadCastActivity notices = Robolectric.buildActivity(LiveBroadCastActivity.class).setup().get();
        notices.findViewById(R.id.tv_publish).performClick();
        PublishLiveActivity publish = Robolectric.buildActivity(PublishLiveActivity.class, started(notices)).setup().get();
        EditText liveFee = publish.findViewById(R.id.edit_live_fee);
        // the default prices, locked by the live setting
        until(() -> "2".equals(liveFee.getText().toString()));
        ((EditText) publish.findViewById(R.id.edit_title)).setText("睡个好觉");
        ((EditText) publish.findViewById(R.id.edit_introduce)).setText("失眠的时候可以做什么。");

        publish.findViewById(R.id.tv_add).performClick();
        idle();
        // Choosing from the album starts an activity for result, which the lines below answer.
        tap(ShadowDialog.getLatestDialog(), "从相册选择");
        File picture = File.createTempFile("cover", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // Six bytes are written, and that count is compared with the stored upload after
            // submit.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 4, 5});
        }
        // The pick intent is taken from the activity shadow and answered with RESULT_OK and the
        // temp file's URI as the chosen image.
        Intent pick = shadowOf(publish).getNextStartedActivityForResult().intent;
        shadowOf(publish).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        // The screen's records field is read by reflection, and the label picker is opened only
        // once it is set.
        until(() -> org.robolectric.util.ReflectionHelpers.getField(publish, "records") != null);
        publish.findViewById(R.id.rl_label).performClick();
        idle();
        // the wheel shows the labels by name
        assertEquals("情感", picker(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class).getDisplayedValues()[0]);
        tap(ShadowDialog.getLatestDialog(), "确定");
        publish.findViewById(R.id.rl_time).performClick();
        idle();
        Dialog time = ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so the month index passed here appears one higher in
        // the startTime prefix checked below.
        picker(time.getWindow().getDecorView(), DatePicker.class).updateDate(2029, 5, 1);
        tap(time, "确定");

        publish.findViewById(R.id.tv_submit).performClick();
        until(publish::isFinishing);
        // The notice just published is the last row of the notices table.
        JsonObject notice = store.rows("notices").get(store.rows("notices").size() - 1);
        assertEquals("睡个好觉", Json.str(notice, "subject"));
        assertEquals(1002, Json.num(notice, "uid"));
        assertEquals(9, Json.num(notice, "state"));
        // livePay must equal the locked default fee of 2 that the form showed.
        assertEquals(2, Json.num(notice, "livePay"));
        assertTrue(Json.str(notice, "startTime").startsWith("2029-06-01 "));
        String cover = Json.str(notice, "cover");
        assertTrue(cover, cover.endsWith(picture.getName()));
        // The cover is a URL containing /cos/. The part starting 5 characters past the start of
        // that marker names the stored file, whose length must equal the six bytes written.
        assertEquals(6, store.file(cover.substring(cover.indexOf("/cos/") + 5)).length);

        // awaiting review, it opens for editing from its detail
        LiveBroadCastActivity again = Robolectric.buildActivity(LiveBroadCastActivity.class).setup().get();
        RecyclerView list = again.findViewById(R.id.rv);
        // At least four notices: the three listed before plus the new one, which is the newest and
        // so sits at position 0.
        until(() -> list.getAdapter().getItemCount() >= 4);
        idle();
        list.getLayoutManager().findViewByPosition(0).performClick();
        YuGaoXQActivity detail = Robolectric.buildActivity(YuGaoXQActivity.class, started(again)).setup().get();
        TextView edit = detail.findViewById(R.id.tv_reedit);
        assertEquals("编辑", edit.getText().toString());
        edit.performClick();
        PublishLiveActivity editing = Robolectric.buildActivity(PublishLiveActivity.class, started(detail)).setup().get();
        EditText title = editing.findViewById(R.id.edit_title);
        assertEquals("睡个好觉", title.getText().toString());
        title.setText("睡个好觉：失眠怎么办");
        editing.findViewById(R.id.tv_submit).performClick();
        until(editing::isFinishing);
        // The JsonObject read before the edit now holds the new subject, so the edit changed the
        // existing row.
        assertEquals("睡个好觉：失眠怎么办", Json.str(notice, "subject"));
        assertEquals(cover, Json.str(notice, "cover"));
        // Six rows in total, so the edit added no new notice.
        assertEquals(6, store.rows("notices").size());
    }
}

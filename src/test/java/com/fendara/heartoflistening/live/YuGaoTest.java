/*
 * Covers the notice screen of an upcoming live as seen by USER. The first test stubs the device
 * calendar with a cursor that reports one calendar and books the reminder. It then checks the
 * appointment row, the inserted calendar event and the bell icon, buys the live and checks the
 * wallet. The second test taps the follow icon once and checks that it flips to the unfollowed
 * image and that the follow row is gone.
 */
package com.fendara.heartoflistening.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.provider.CalendarContract;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendara.heartoflistening.AppTest;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.mvpactivity.YuGaoActivity;
import com.fendara.heartoflistening.server.Json;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowContentResolver;

/** An upcoming live's notice, booked with a calendar reminder, and bought. */
public class YuGaoTest extends AppTest {

    @Test
    public void viewerBooksTheNoticeAndBuysTheLive() {
        login(USER);
        // A balance of 1000 makes the purchase below affordable and the remainder easy to check.
        store.user(1001).addProperty("balance", 1000);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        // the device's calendar
        BaseCursor calendars = new BaseCursor() {
            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public long getLong(int column) {
                return 1;
            }

            @Override
            public void close() {
            }
        };
        // Only queries on the Calendars URI get this cursor. Event inserts are recorded by the
        // shadow resolver and read back after the tap.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .setCursor(CalendarContract.Calendars.CONTENT_URI, calendars);
        YuGaoActivity yugao = Robolectric.buildActivity(YuGaoActivity.class,
                new Intent().putExtra("yugaoNoticeId", "1")).setup().get();
        TextView title = yugao.findViewById(R.id.tv_title_top);
        until(() -> title.getText().length() > 0);
        assertEquals("亲子沟通的艺术", title.getText().toString());
        ImageView tixing = yugao.findViewById(R.id.iv_tixing);
        // Before booking, the bell is expected to show its unbooked image.
        assertTrue(shows(tixing, R.drawable.button_tixing_yugap));

        tixing.performClick();
        ShadowContentResolver calendar = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
        // The insert list fills once the reminder is written, and its first entry is the event.
        until(() -> !calendar.getInsertStatements().isEmpty());
        assertTrue(store.has("appoint", 1001, 1));
        ContentValues event = calendar.getInsertStatements().get(0).getContentValues();
        assertEquals("亲子沟通的艺术", event.getAsString(CalendarContract.Events.TITLE));
        assertTrue(shows(tixing, R.drawable.button_yugao_yiyuyue));

        yugao.findViewById(R.id.iv_buy).performClick();
        idle();
        // After idle has shown the purchase confirmation, its buy button is reached through the
        // decor view.
        yugao.getWindow().getDecorView().findViewById(R.id.tv_buy).performClick();
        until(() -> store.has("buy:live", 1001, 1));
        // the whole live: 10 a minute for 60 minutes
        assertEquals(1000 - 600, Json.num(store.user(1001), "balance"));
    }

    @Test
    public void followButtonShowsTheAnswerOfEachTap() {
        login(USER);
        // the seed has 1001 following 1002, the notice's host
        YuGaoActivity yugao = Robolectric.buildActivity(YuGaoActivity.class,
                new Intent().putExtra("yugaoNoticeId", "1")).setup().get();
        ImageView follow = yugao.findViewById(R.id.iv_guanzhu);
        // Waiting for the followed icon first makes the single tap an unfollow.
        until(() -> shows(follow, R.drawable.button_yihuanzhu_yugao_new));
        follow.performClick();
        until(() -> shows(follow, R.drawable.button_guanzhu_yugao_new));
        // The follow row between 1001 and 1002 must be removed, matching the icon.
        assertFalse(store.has("follow", 1001, 1002));
    }
}

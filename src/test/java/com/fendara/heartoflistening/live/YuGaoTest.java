package com.fendara.heartoflistening.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.provider.CalendarContract;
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

/** Job 24: an upcoming live's notice, booked with a calendar reminder, and bought. */
public class YuGaoTest extends AppTest {

    @Test
    public void viewerBooksTheNoticeAndBuysTheLive() {
        login(USER);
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
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .setCursor(CalendarContract.Calendars.CONTENT_URI, calendars);
        YuGaoActivity yugao = Robolectric.buildActivity(YuGaoActivity.class,
                new Intent().putExtra("yugaoNoticeId", "1")).setup().get();
        TextView title = yugao.findViewById(R.id.tv_title_top);
        until(() -> title.getText().length() > 0);
        assertEquals("亲子沟通的艺术", title.getText().toString());

        yugao.findViewById(R.id.iv_tixing).performClick();
        ShadowContentResolver calendar = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
        until(() -> !calendar.getInsertStatements().isEmpty());
        assertTrue(store.has("appoint", 1001, 1));
        ContentValues event = calendar.getInsertStatements().get(0).getContentValues();
        assertEquals("亲子沟通的艺术", event.getAsString(CalendarContract.Events.TITLE));

        yugao.findViewById(R.id.iv_buy).performClick();
        idle();
        yugao.getWindow().getDecorView().findViewById(R.id.tv_buy).performClick();
        until(() -> store.has("buy:live", 1001, 1));
        // the whole live: 10 a minute for 60 minutes
        assertEquals(1000 - 600, Json.num(store.user(1001), "balance"));
    }
}

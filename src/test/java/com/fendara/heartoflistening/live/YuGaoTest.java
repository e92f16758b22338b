package com.fendara.heartoflistening.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.database.MatrixCursor;
import android.provider.CalendarContract;
import android.widget.TextView;

import com.fendara.heartoflistening.AppTest;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.mvpactivity.YuGaoActivity;
import com.fendara.heartoflistening.server.Json;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Job 24: an upcoming live's notice, booked with a calendar reminder, and bought. */
public class YuGaoTest extends AppTest {

    @Test
    public void viewerBooksTheNoticeAndBuysTheLive() {
        login(VIP);
        store.user(1003).addProperty("balance", 1000);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        // the device's calendar
        MatrixCursor calendars = new MatrixCursor(new String[]{CalendarContract.Calendars._ID});
        calendars.addRow(new Object[]{1L});
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .setCursor(CalendarContract.Calendars.CONTENT_URI, calendars);
        YuGaoActivity yugao = Robolectric.buildActivity(YuGaoActivity.class,
                new Intent().putExtra("yugaoNoticeId", "1")).setup().get();
        TextView title = yugao.findViewById(R.id.tv_title_top);
        until(() -> title.getText().length() > 0);
        assertEquals("亲子沟通的艺术", title.getText().toString());

        yugao.findViewById(R.id.iv_tixing).performClick();
        until(() -> store.has("appoint", 1003, 1));
        idle();
        ContentValues event = shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .getInsertStatements().get(0).getContentValues();
        assertEquals("亲子沟通的艺术", event.getAsString(CalendarContract.Events.TITLE));

        yugao.findViewById(R.id.iv_buy).performClick();
        idle();
        yugao.getWindow().getDecorView().findViewById(R.id.tv_count_price).performClick();
        until(() -> store.has("buy:live", 1003, 1));
        // the VIP price of the whole live: 80% of 10 a minute for 60 minutes
        assertEquals(1000 - 480, Json.num(store.user(1003), "balance"));
        assertTrue(store.has("appoint", 1003, 1));
    }
}

package com.fendara.heartoflistening.appoint;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.fendara.heartoflistening.AppTest;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.mvpactivity.AppointmentTimeActivity;
import com.fendara.heartoflistening.mvpactivity.MyCommentActivity;
import com.fendara.heartoflistening.server.Json;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Jobs 37 and 38: a consultant answers a rating, and sets hours and prices. */
public class ConsultantSideTest extends AppTest {

    /** Job 37: the rating of the seed's finished order is shown and answered. */
    @Test
    public void replyToARating() {
        login(CONSULTANT);
        MyCommentActivity reply = Robolectric.buildActivity(MyCommentActivity.class,
                new Intent().putExtra("onetooneVideo", OrdersTest.bean("1"))).setup().get();
        until(() -> "老师很耐心，聊完轻松多了。".equals(((TextView) reply.findViewById(R.id.tv_user_comment)).getText().toString()));
        ((EditText) reply.findViewById(R.id.et_comment)).setText("谢谢你的信任");
        reply.findViewById(R.id.tv_comfrim).performClick();
        until(reply::isFinishing);
        assertEquals("谢谢你的信任", Json.str(store.row("appointComments", 1), "replay"));
    }

    /** Job 38: today's 9:00 cell and new prices are saved as the consultant's schedule. */
    @Test
    public void setHoursAndPrices() {
        login(CONSULTANT);
        AppointmentTimeActivity time = Robolectric.buildActivity(AppointmentTimeActivity.class).setup().get();
        GridView grid = time.findViewById(R.id.gv_time);
        until(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 105);
        View root = grid.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 4000);
        grid.getChildAt(0).findViewById(R.id.tv_tag).performClick();
        idle();
        ((EditText) time.findViewById(R.id.edit_voice_num)).setText("35");
        ((EditText) time.findViewById(R.id.edit_video)).setText("70");
        time.findViewById(R.id.tv_sure).performClick();
        until(time::isFinishing);
        JsonObject consultant = store.user(1002);
        assertEquals(35, Json.num(consultant, "voicePay"));
        assertEquals(70, Json.num(consultant, "livePay"));
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String hours = null;
        for (JsonObject w : store.rows("workTimes")) {
            if (today.equals(Json.str(w, "workDate"))) {
                hours = Json.str(w, "workTime");
            }
        }
        assertEquals("9", hours);
    }
}

/*
 * Logs in as the consultant, waits until MyReplayListActivity lists exactly three replays, and
 * checks the first row's title. Tapping that row must then start NewHuiFangActivity with huifangId
 * "5".
 */
package com.fendara.heartoflistening.mvpactivity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.fendara.heartoflistening.AppTest;
import com.fendara.heartoflistening.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A consultant lists their own replays and opens one. */
public class MyReplayListTest extends AppTest {

    @Test
    public void consultantSeesOwnReplaysAndOpensOne() {
        login(CONSULTANT);
        MyReplayListActivity a = Robolectric.buildActivity(MyReplayListActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv);
        until(() -> rv.getAdapter().getItemCount() == 3);
        // Idling after the wait lets the rows be bound before the view holder at position 0 is
        // read.
        idle();
        RecyclerView.ViewHolder first = rv.findViewHolderForAdapterPosition(0);
        assertEquals("婚恋中的沟通", ((TextView) first.itemView.findViewById(R.id.tv_title)).getText().toString());

        first.itemView.performClick();
        Intent intent = started(a);
        assertEquals(NewHuiFangActivity.class.getName(), intent.getComponent().getClassName());
        // The first row is the replay with id 5, and its id is passed as a string extra.
        assertEquals("5", intent.getStringExtra("huifangId"));
    }
}

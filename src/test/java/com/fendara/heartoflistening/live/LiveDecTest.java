/*
 * Tests the live detail screen opened by live id and its enter button. For a bought live the
 * player opens straight away; otherwise a buying sheet shows a price and a join-VIP link, and a
 * VIP-only live shows a different dialog to a non-VIP. Buying debits the wallet, records the
 * purchase and finishes the screen after starting the player with the room id. open() is shared
 * and returns once the title shows or the screen has already finished.
 */
package com.fendara.heartoflistening.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendara.heartoflistening.AppTest;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.mvpactivity.LiveDecActivity;
import com.fendara.heartoflistening.mvpactivity.VipManangeActivity;
import com.fendara.heartoflistening.mvpactivity.live.LivePlayNewActivity;
import com.fendara.heartoflistening.server.Json;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A live's detail page, and entering the live free, bought or as a VIP. */
public class LiveDecTest extends AppTest {

    /**
     * The finishing check matters for a bought live, which finishes at once and may never fill the
     * title.
     */
    static LiveDecActivity open(String liveId) {
        LiveDecActivity dec = Robolectric.buildActivity(LiveDecActivity.class,
                new Intent().putExtra("liveId", liveId)).setup().get();
        TextView title = dec.findViewById(R.id.tv_title);
        until(() -> title.getText().length() > 0 || dec.isFinishing());
        return dec;
    }

    @Test
    public void vipBuysThePaidLiveAtTheDiscountAndEntersIt() {
        login(VIP);
        LiveDecActivity dec = open("1002");
        assertEquals("夜聊：走出情绪低谷", ((TextView) dec.findViewById(R.id.tv_title)).getText().toString());
        dec.findViewById(R.id.iv_into_live).performClick();
        idle();
        // The buying sheet is searched from the window's decor view, not the activity's content.
        TextView buy = dec.getWindow().getDecorView().findViewById(R.id.tv_buy_all);
        // The VIP is offered the discounted price of 96.
        assertEquals("96币购买", buy.getText().toString());
        buy.performClick();
        until(dec::isFinishing);
        Intent play = started(dec);
        assertEquals(LivePlayNewActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("1002", play.getStringExtra("roomid"));
        // VIP user 1003 starts at 300 and pays 96, leaving 204, and a buy:live record 4 is stored
        // for that user.
        assertEquals(300 - 96, Json.num(store.user(1003), "balance"));
        assertTrue(store.has("buy:live", 1003, 4));
    }

    @Test
    public void aShortWalletBuysNothingAndABoughtLiveOpensAtOnce() {
        login(USER);
        LiveDecActivity dec = open("1002");
        dec.findViewById(R.id.iv_into_live).performClick();
        idle();
        dec.getWindow().getDecorView().findViewById(R.id.tv_buy_all).performClick();
        // User 1001's 20 cannot pay, so nothing starts, the screen stays and the balance remains
        // 20.
        settle();
        assertFalse(dec.isFinishing());
        assertNull(started(dec));
        assertEquals(20, Json.num(store.user(1001), "balance"));

        // With a purchase stored, opening the same live finishes at once and starts the player for
        // room 1002.
        store.relate("buy:live", 1001, 4, 1);
        LiveDecActivity again = open("1002");
        until(again::isFinishing);
        assertEquals("1002", started(again).getStringExtra("roomid"));
    }

    @Test
    public void theBuySheetClosesOrLeadsANonVipToJoin() {
        login(USER);
        LiveDecActivity dec = open("1002");
        dec.findViewById(R.id.iv_into_live).performClick();
        idle();
        dec.getWindow().getDecorView().findViewById(R.id.iv_close).performClick();
        settle();
        // Once the close icon is tapped the sheet is gone, so its buy button is no longer found.
        assertNull(dec.getWindow().getDecorView().findViewById(R.id.tv_buy_all));
        dec.findViewById(R.id.iv_into_live).performClick();
        idle();
        // The join link starts the VIP screen and leaves the detail screen open.
        dec.getWindow().getDecorView().findViewById(R.id.tv_go_vip).performClick();
        assertEquals(VipManangeActivity.class.getName(), started(dec).getComponent().getClassName());
        assertFalse(dec.isFinishing());
    }

    @Test
    public void aVipOnlyLiveAsksANonVipToJoin() {
        login(USER);
        // For live 1004 a non-VIP's tap on enter gets no buy button.
        LiveDecActivity dec = open("1004");
        dec.findViewById(R.id.iv_into_live).performClick();
        idle();
        // the "open VIP" dialog, not the buying one
        assertNull(dec.getWindow().getDecorView().findViewById(R.id.tv_buy_all));
        assertFalse(dec.isFinishing());
    }

    @Test
    public void followButtonShowsTheAnswerOfEachTap() {
        login(USER);
        // the seed has 1001 following 1002, the live's host
        LiveDecActivity dec = open("1002");
        ImageView follow = dec.findViewById(R.id.iv_guanzhu);
        // The follow state is read from the icon's drawable; one tap flips it from followed to not
        // followed and removes the store relation.
        assertTrue(shows(follow, R.drawable.button_yihuanzhu_yugao_new));
        follow.performClick();
        until(() -> shows(follow, R.drawable.button_guanzhu_yugao_new));
        assertFalse(store.has("follow", 1001, 1002));
    }
}

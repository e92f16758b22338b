/*
 * Opens each old Mine screen the way the tab does. openFromMine hosts MineFragment, waits for its
 * status text, clicks an entry and checks the class of the started intent, and the test then
 * builds its activity from that intent. The tests drive that activity and either read its lists
 * through column() or check the rows and files in the test store. pick() and file() work as a pair
 * for the ID pictures: pick() sends bytes from the album, and file() reads back what the store
 * kept under the URL's /cos/ path.
 */
package com.fendara.heartoflistening.legacy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.heartoflistening.AppTest;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.MyMessageResponse;
import com.fendara.heartoflistening.fragment.MineFragment;
import com.fendara.heartoflistening.fragment.XiaofeiFragment;
import com.fendara.heartoflistening.mvpactivity.GuankanJiluActivity;
import com.fendara.heartoflistening.mvpactivity.HuiFangNewActivity;
import com.fendara.heartoflistening.mvpactivity.MyLingTingBiActivity;
import com.fendara.heartoflistening.mvpactivity.MyNewsActivity;
import com.fendara.heartoflistening.mvpactivity.ShiMingActivity;
import com.fendara.heartoflistening.server.Json;
import com.fendara.heartoflistening.utils.SpUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The old Mine tab and the screens it opens: real-name authentication, the old wallet, the viewing record, the old news list. */
public class OldMineTest extends AppTest {

    /**
     * Shows the old Mine tab in an activity, as MainActivity shows its tabs (nothing in the program
     * opens it), clicks the entry and answers the intent it starts.
     */
    private Intent openFromMine(int entry, Class<? extends Activity> expected) {
        // A non-empty tv_status shows the fragment has loaded the user before the entry is
        // clicked.
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineFragment mine = new MineFragment();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        TextView status = mine.getView().findViewById(R.id.tv_status);
        until(() -> status.getText().length() > 0);
        mine.getView().findViewById(entry).performClick();
        Intent intent = started(a);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Calls layout first so each position has a holder. It reads one view's text per row for
     * positions 0 to size − 1, in adapter order.
     */
    private static List<String> column(Activity a, BaseQuickAdapter<?, ?> adapter, RecyclerView rv, int id) {
        layout(a);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getData().size(); i++) {
            out.add(((TextView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(id)).getText().toString());
        }
        return out;
    }

    /** Picks a picture for one side of the ID card from the album and waits for its upload. */
    private File pick(ShiMingActivity a, int side, String name, byte[] bytes) throws Exception {
        // side is iv_zm or iv_fm, and the toast awaited after the result depends on which one.
        a.findViewById(side).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.album).performClick();
        Intent gallery = shadowOf(a).getNextStartedActivityForResult().intent;
        File photo = new File(a.getCacheDir(), name);
        Files.write(photo.toPath(), bytes);
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        String done = side == R.id.iv_zm ? "身份证正面上传成功" : "身份证背面上传成功";
        // The success toast marks the upload as done, and idle then runs whatever follows it.
        until(() -> done.equals(ShadowToast.getTextOfLatestToast()));
        idle();
        return photo;
    }

    private byte[] file(String url) {
        return store.file(url.substring(url.indexOf("/cos/") + 5));
    }

    @Test
    public void realNameAuthenticationUploadsBothSidesAndPutsTheUserUnderReview() throws Exception {
        login(USER);
        ShiMingActivity a = Robolectric.buildActivity(ShiMingActivity.class,
                openFromMine(R.id.ll_shiming, ShiMingActivity.class)).setup().get();
        // The front and back pictures use different byte arrays so they can be told apart in the
        // stored row.
        pick(a, R.id.iv_zm, "face.jpg", new byte[]{1, 2, 3});
        pick(a, R.id.iv_fm, "back.jpg", new byte[]{4, 5});
        ((EditText) a.findViewById(R.id.edit_name)).setText("林小北");
        ((EditText) a.findViewById(R.id.edit_sfz)).setText("110101199804120021");
        ((EditText) a.findViewById(R.id.edit_phone)).setText(" 13800000001 ");
        // The phone number is typed with spaces around it and stored trimmed, as the mobile
        // assertion checks.
        a.findViewById(R.id.tv_submit).performClick();
        until(a::isFinishing);
        JsonObject row = store.rows("authentications").get(0);
        assertEquals(1001, Json.num(row, "uid"));
        assertEquals("林小北", Json.str(row, "realName"));
        assertEquals("110101199804120021", Json.str(row, "identityCardNumber"));
        assertEquals("13800000001", Json.str(row, "authenticationMobile"));
        assertArrayEquals(new byte[]{1, 2, 3}, file(Json.str(row, "identityCardPictureFace")));
        assertArrayEquals(new byte[]{4, 5}, file(Json.str(row, "identityCardPictureBack")));
        // Submitting sets authenticationState to 1 both in the store and in the user data SpUtils
        // keeps locally.
        assertEquals(1, Json.num(store.user(1001), "authenticationState"));
        assertEquals(1, SpUtils.getUserData(a).getAuthenticationState());
    }

    /** Without the ID pictures nothing is sent and the screen stays. */
    @Test
    public void authenticationWithoutPicturesIsNotSent() {
        login(USER);
        // Only the name is filled in, with no pictures, ID number or phone.
        ShiMingActivity a = Robolectric.buildActivity(ShiMingActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.edit_name)).setText("林小北");
        a.findViewById(R.id.tv_submit).performClick();
        settle();
        // The front picture is the first missing item reported. The screen stays open and no row
        // is added.
        assertEquals("身份证正面照上传失败，请重新上传", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertTrue(store.rows("authentications").isEmpty());
    }

    @Test
    public void oldWalletShowsTheBalanceAndTheSpending() throws Exception {
        login(USER);
        // Pays 5 for user 1001 before the wallet opens, which then shows 15 and one spending row
        // of -5.
        store.pay(store.user(1001), 5);
        MyLingTingBiActivity a = Robolectric.buildActivity(MyLingTingBiActivity.class,
                openFromMine(R.id.ll_jinbi, MyLingTingBiActivity.class)).setup().get();
        TextView balance = a.findViewById(R.id.tv_lingtingbi);
        until(() -> "15".equals(balance.getText().toString()));
        // The pager has two pages, and the spending list is fragment 1 of the activity's manager.
        // The transfer-out button stays hidden.
        assertEquals(2, ((ViewPager) a.findViewById(R.id.vp)).getAdapter().getCount());
        assertEquals(View.GONE, a.findViewById(R.id.tv_zhuanchu).getVisibility());
        XiaofeiFragment spending = (XiaofeiFragment) a.getSupportFragmentManager().getFragments().get(1);
        RecyclerView rv = spending.getView().findViewById(R.id.rv);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        until(() -> adapter.getData().size() == 1);
        assertEquals(List.of("-5"), column(a, adapter, rv, R.id.tv_price));
        assertEquals(List.of("聆听币消费"), column(a, adapter, rv, R.id.tv_desc));
    }

    @Test
    public void viewingRecordListsTheWatchedVideosAndPlaysOne() {
        login(USER);
        GuankanJiluActivity a = Robolectric.buildActivity(GuankanJiluActivity.class,
                openFromMine(R.id.ll_guankan, GuankanJiluActivity.class)).setup().get();
        // The list holds one watched video. Clicking it starts HuiFangNewActivity with the video's
        // store URL.
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        until(() -> adapter.getData().size() == 1);
        assertEquals(List.of("认识情绪"), column(a, adapter, rv, R.id.tv_title));
        assertEquals(List.of("王若溪"), column(a, adapter, rv, R.id.tv_nick));
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent play = started(a);
        assertEquals(HuiFangNewActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("http://localhost:8089/cos/seed/v1.mp4", play.getStringExtra("url"));
    }

    @Test
    public void oldNewsListsTheSystemMessagesForTheUserNewestFirst() {
        login(USER);
        // Messages come back newest first, as the order of titles checks. Item 0 also carries its
        // content.
        MyNewsActivity a = Robolectric.buildActivity(MyNewsActivity.class,
                openFromMine(R.id.iv_news, MyNewsActivity.class)).setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        until(() -> adapter.getData().size() == 2);
        assertEquals(List.of("欢迎加入聆听之心", "系统升级通知"), column(a, adapter, rv, R.id.tv_title));
        assertEquals("完善资料，遇见懂你的人。", ((MyMessageResponse.ResultListBean) adapter.getData().get(0)).getContent());
    }
}

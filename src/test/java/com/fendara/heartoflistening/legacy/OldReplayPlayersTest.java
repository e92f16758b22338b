/*
 * Opens each old replay player under Robolectric with the extras it reads, and checks what its
 * JzvdStd player was given. The player opened by id is also checked for following the replay's
 * host, which the store records as user 1001 following 1004. The two players opened by address
 * share one helper, which differs only in the view tapped to close them.
 */
package com.fendara.heartoflistening.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fendara.heartoflistening.AppTest;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.mvpactivity.BannerHuifangActivity;
import com.fendara.heartoflistening.mvpactivity.HuiFangActivity;
import com.fendara.heartoflistening.mvpactivity.HuiFangNewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.jzvd.JzvdStd;

/** The old replay players: HuiFangActivity by replay id, HuiFangNewActivity and BannerHuifangActivity by address. */
public class OldReplayPlayersTest extends AppTest {

    @Test
    public void replayPlaysWithItsHostWhomTheViewerFollows() {
        login(USER);
        HuiFangActivity a = Robolectric.buildActivity(HuiFangActivity.class,
                new Intent().putExtra("huifangId", "3")).setup().get();
        TextView title = a.findViewById(R.id.tv_title);
        // The player URL and host name are asserted only after the title text has appeared, so
        // both are read from the loaded replay.
        until(() -> "远离职场倦怠".contentEquals(title.getText()));
        assertEquals("http://localhost:8089/cos/seed/r3.mp4",
                ((JzvdStd) a.findViewById(R.id.jz_video)).jzDataSource.getCurrentUrl().toString());
        assertEquals("周明", ((TextView) a.findViewById(R.id.tv_nick_name)).getText().toString());

        a.findViewById(R.id.btn_concern).performClick();
        // The follow button hides once following succeeds. The store then holds the follow from
        // 1001 to 1004, and the count text shows 1.
        until(() -> a.findViewById(R.id.btn_concern).getVisibility() == View.GONE);
        assertTrue(store.has("follow", 1001, 1004));
        assertEquals("关注数：1", ((TextView) a.findViewById(R.id.tv_concern_counts)).getText().toString());
    }

    /** Opens a player with the extras the watch records pass; its back image (id back) closes it. */
    private static void playsAddressAndClosesOnBack(Class<? extends Activity> player, int back) {
        Activity a = Robolectric.buildActivity(player, new Intent()
                .putExtra("url", "http://localhost:8089/cos/seed/v1.mp4").putExtra("imgUrl", "http://localhost:8089/cos/seed/v1.png")
                .putExtra("title", "认识情绪")).setup().get();
        JzvdStd video = a.findViewById(R.id.jz_video);
        assertEquals("http://localhost:8089/cos/seed/v1.mp4", video.jzDataSource.getCurrentUrl().toString());
        assertEquals("认识情绪", video.jzDataSource.title);
        // The back view differs per player: img_close for HuiFangNewActivity and tv_title for
        // BannerHuifangActivity.
        a.findViewById(back).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void addressPlayersPlayAndClose() {
        playsAddressAndClosesOnBack(HuiFangNewActivity.class, R.id.img_close);
        playsAddressAndClosesOnBack(BannerHuifangActivity.class, R.id.tv_title);
    }
}

/*
 * Exercises the personal-info screen for a signed-in user and a consultant, writing through its
 * dialogs and picker and checking the stored user rows. The nickname, sex and avatar test edits
 * each field, waits for the store to reflect it, then opens a second screen to prove the values
 * load back and the saved session user carries the new icon. The consultant test follows the tag
 * row to TipActivity, toggles one tag in its grid and checks the submitted label list.
 */
package com.fendara.heartoflistening.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.GridView;

import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.mvpactivity.PersonalInfoActivity;
import com.fendara.heartoflistening.mvpactivity.TipActivity;
import com.fendara.heartoflistening.server.Json;
import com.fendara.heartoflistening.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/** The profile screen changes the user's fields, the avatar and a consultant's topic tags. */
public class ProfileTest extends AccountTest {

    /**
     * Each call builds a new screen, so a second call shows what loads from the store rather than
     * what the first screen still holds.
     */
    private static PersonalInfoActivity open() {
        return Robolectric.buildActivity(PersonalInfoActivity.class, new Intent()).setup().get();
    }

    @Test
    public void nicknameSexAndAvatarAreStoredAndComeBack() throws Exception {
        login(USER);
        PersonalInfoActivity screen = open();
        // Waits for the profile to arrive from the store before any field is edited, so later
        // edits aren't overwritten by the initial load.
        until(() -> "本科".equals(text(screen, R.id.tv_xueli)));
        assertEquals("男", text(screen, R.id.tv_sex));

        click(screen, R.id.ll_nick);
        // The nickname dialog's content view is the EditText itself, so its text is set directly
        // before the positive button is pressed.
        AlertDialog input = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(input).getView()).setText("小北");
        input.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until(() -> "小北".equals(Json.str(store.user(1001), "nickname")));

        click(screen, R.id.ll_sex);
        // In the sex dialog the chos_camera view selects sex 1, which the reopened screen later
        // shows as "女".
        ShadowDialog.getLatestDialog().findViewById(R.id.chos_camera).performClick();
        until(() -> Json.num(store.user(1001), "sex") == 1);

        click(screen, R.id.ll_head);
        Dialog pick = ShadowDialog.getLatestDialog();
        pick.findViewById(R.id.album).performClick();
        // The album option launches a picker for a result; the test takes that intent so it can
        // answer the very same request.
        Intent gallery = shadowOf(screen).getNextStartedActivityForResult().intent;
        File photo = new File(screen.getCacheDir(), "me.png");
        // The file holds only the four PNG signature bytes; it is enough to give the upload
        // content under the name me.png.
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // Feeding back a file Uri as the picker's result triggers the upload, whose stored icon
        // URL ends in "_me.png".
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        until(() -> Json.str(store.user(1001), "icon").endsWith("_me.png"));
        String icon = Json.str(store.user(1001), "icon");
        // The stored file key is whatever follows "/cos/" in the icon URL; the offset 5 is the
        // length of "/cos/", so ".../cos/x_me.png" gives "x_me.png".
        assertNotNull(store.file(icon.substring(icon.indexOf("/cos/") + 5)));

        PersonalInfoActivity again = open();
        assertEquals("小北", text(again, R.id.et_name));
        assertEquals("女", text(again, R.id.tv_sex));
        // The icon must also be written into the locally saved user, not only into the store.
        assertEquals(Json.str(store.user(1001), "icon"), SpUtils.getUserData(again).getIcon());
    }

    @Test
    public void consultantTopicTagsAreChosenOnTheTipScreen() {
        login(CONSULTANT);
        PersonalInfoActivity screen = open();
        // A "、" separator appears only once the tag text lists at least two tags, which shows the
        // consultant's tags have loaded.
        until(() -> text(screen, R.id.tv_tip).contains("、"));
        click(screen, R.id.ll_tip);
        Intent tips = started(screen);
        assertEquals(TipActivity.class.getName(), tips.getComponent().getClassName());
        TipActivity tip = Robolectric.buildActivity(TipActivity.class, tips).setup().get();
        GridView grid = tip.findViewById(R.id.gv_tip);
        until(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);

        // The grid creates no child views until it is laid out, so getChildAt would otherwise
        // return null.
        layout(tip);
        grid.getChildAt(1).findViewById(R.id.tv_tag).performClick();
        click(tip, R.id.tv_submit);
        until(tip::isFinishing);
        // Toggling the second cell and submitting leaves the consultant's labels as 9, 10 and 11.
        assertEquals("[9,10,11]", store.user(1002).get("lableIds").toString());
    }
}

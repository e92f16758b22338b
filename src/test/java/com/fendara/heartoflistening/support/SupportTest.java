/*
 * Exercises three support screens under Robolectric with a logged-in user where one is needed. The
 * feedback test taps the first cell of the picture grid and picks the album in the dialog. It
 * answers the gallery request with a file URI, chooses the second label and submits; it then
 * checks the stored row, the uploaded bytes and the success screen. The customer service test
 * reads the user's questions and replies, then sends one more. The help center test expands a
 * group and opens an answer screen from its child.
 */
package com.fendara.heartoflistening.support;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.heartoflistening.AppTest;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.Level0Item;
import com.fendara.heartoflistening.bean.Level1Item;
import com.fendara.heartoflistening.bean.ProblemReplyResponse;
import com.fendara.heartoflistening.mvpactivity.FeedbackActivity;
import com.fendara.heartoflistening.mvpactivity.MyKefuActivity;
import com.fendara.heartoflistening.mvpactivity.PublishSuccessActivity;
import com.fendara.heartoflistening.mvpactivity.QestionActivity2;
import com.fendara.heartoflistening.mvpactivity.QuestionActivity;
import com.fendara.heartoflistening.server.Json;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Feedback with a picture, customer service, help center. */
public class SupportTest extends AppTest {

    @Test
    public void feedbackWithAPictureIsUploadedAndStored() throws Exception {
        login(USER);
        FeedbackActivity a = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        RecyclerView grid = a.findViewById(R.id.dy_rv);
        layout(a);
        // Position 0 has a view holder only after the layout pass just before.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Dialog pick = ShadowDialog.getLatestDialog();
        pick.findViewById(R.id.album).performClick();
        // The shadow records the gallery request; receiveResult then answers that same request
        // with RESULT_OK and the photo's file URI.
        Intent gallery = shadowOf(a).getNextStartedActivityForResult().intent;
        File photo = new File(a.getCacheDir(), "shot.jpg");
        byte[] bytes = {9, 8, 7, 6};
        Files.write(photo.toPath(), bytes);
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        GridView labels = a.findViewById(R.id.gv_yijian);
        layout(a);
        // getChildAt also needs the layout pass. The second label cell, index 1, is the one stored
        // as "功能优化建议".
        labels.getChildAt(1).findViewById(R.id.tv_tag).performClick();
        ((EditText) a.findViewById(R.id.et_comment)).setText("搜索结果不够准确");
        ((EditText) a.findViewById(R.id.et_qq)).setText("13800000001");
        idle();
        a.findViewById(R.id.tv_comfrim).performClick();
        // Exactly one row must be stored.
        until(() -> store.rows("feedbacks").size() == 1);
        JsonObject f = store.rows("feedbacks").get(0);
        assertEquals("功能优化建议", Json.str(f, "label"));
        assertEquals("搜索结果不够准确", Json.str(f, "content"));
        assertEquals(1001, Json.num(f, "userId"));
        String url = Json.str(f, "url");
        // The URL part after "/cos/" (5 characters) is the store key; for example
        // ".../cos/a/b.jpg" gives "a/b.jpg", whose bytes must equal the photo's.
        assertArrayEquals(bytes, store.file(url.substring(url.indexOf("/cos/") + 5)));
        // Started activities are taken one at a time until one is PublishSuccessActivity, so other
        // screens started first do not fail the test.
        until(() -> {
            Intent next = started(a);
            return next != null && next.getComponent().getClassName().equals(PublishSuccessActivity.class.getName());
        });
    }

    @Test
    public void customerServiceShowsTheUsersOwnQuestionsAndReplies() {
        login(USER);
        MyKefuActivity a = Robolectric.buildActivity(MyKefuActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Three items arrive. subList(1, 3) compares the second and third items, a question and
        // its reply, and skips the first.
        until(() -> adapter.getData().size() == 3);
        assertEquals(List.of("会员怎么开通？", "在“我的”页面点击会员管理即可开通。"), texts(adapter).subList(1, 3));

        ((EditText) a.findViewById(R.id.edit_content)).setText("怎么联系咨询师？");
        a.findViewById(R.id.tv_send).performClick();
        // The sent question comes back as a fourth item.
        until(() -> adapter.getData().size() == 4);
        assertEquals("怎么联系咨询师？", texts(adapter).get(3));
        // After the send, the store's problems table holds three rows.
        assertEquals(3, store.rows("problems").size());
    }

    @Test
    public void helpCenterGroupsQuestionsAndOpensAnAnswer() {
        QuestionActivity a = Robolectric.buildActivity(QuestionActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.rcv_question);
        // The adapter is null-checked first because the list gets one only after loading; 2 items
        // means two collapsed groups.
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        assertEquals("账号", ((Level0Item) adapter.getData().get(0)).title);
        layout(a);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        layout(a);
        // Tapping group 0 expands it, so the count goes from 2 to 3 with one child, "忘记密码怎么办？",
        // under "账号".
        assertEquals(3, adapter.getItemCount());
        // Position 1 is the child just inserted under the first group.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent answer = started(a);
        assertEquals(QestionActivity2.class.getName(), answer.getComponent().getClassName());
        assertEquals("忘记密码怎么办？", ((Level1Item) answer.getSerializableExtra("subItem")).title);
        // The answer screen is built from the intent the click produced, so it receives the same
        // serialized Level1Item.
        QestionActivity2 b = Robolectric.buildActivity(QestionActivity2.class, answer).setup().get();
        assertEquals("忘记密码怎么办？", ((TextView) b.findViewById(R.id.title)).getText().toString());
    }

    private static List<String> texts(BaseQuickAdapter<?, ?> adapter) {
        List<String> out = new ArrayList<>();
        for (Object o : adapter.getData()) {
            ProblemReplyResponse.ResultListBean b = (ProblemReplyResponse.ResultListBean) o;
            // Items of type 1 are questions and show their problem; every other type shows its
            // reply.
            out.add(b.getItemType() == 1 ? b.getProblem() : b.getReply());
        }
        return out;
    }

}

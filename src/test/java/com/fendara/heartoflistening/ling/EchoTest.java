/*
 * Covers echoes on posts. The first test, as VIP, opens post 4, taps the comment area to reach
 * FaShengActivity, submits text, and expects the activity to finish and an echo row with resumeId
 * 4, uid 1003 and that content. The second, as USER, opens echo 2, waits for its content and its
 * one reply, then likes it and checks the echoLike relation and the echo's likeNum.
 */
package com.fendara.heartoflistening.ling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.fendara.heartoflistening.AppTest;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.mvpactivity.FaShengActivity;
import com.fendara.heartoflistening.mvpactivity.QingSuAllCommentActivity;
import com.fendara.heartoflistening.mvpactivity.QingSuDetailActivity;
import com.fendara.heartoflistening.server.Json;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Echoing a post, and an echo with all its replies. */
public class EchoTest extends AppTest {

    @Test
    public void echoIsPostedFromThePost() {
        login(VIP);
        QingSuDetailActivity detail = Robolectric.buildActivity(QingSuDetailActivity.class,
                new Intent().putExtra("qingsuId", "4")).setup().get();
        // A non-empty title marks that the post has loaded before the comment area is tapped.
        until(() -> ((TextView) detail.findViewById(R.id.tv_title)).getText().length() > 0);
        detail.findViewById(R.id.ll_comment).performClick();
        Intent next = started(detail);
        assertEquals(FaShengActivity.class.getName(), next.getComponent().getClassName());

        FaShengActivity fa = Robolectric.buildActivity(FaShengActivity.class, next).setup().get();
        ((EditText) fa.findViewById(R.id.et_content)).setText("先休息一阵，再慢慢想。");
        fa.findViewById(R.id.tv_commit).performClick();
        // Finishing is the sign that the submit went through; the store is checked only after it.
        until(fa::isFinishing);
        // anyMatch rather than a count, so other echoes already on post 4 do not change the
        // outcome.
        assertTrue(store.rows("echoes").stream().anyMatch(e -> Json.num(e, "resumeId") == 4
                && Json.num(e, "uid") == 1003 && "先休息一阵，再慢慢想。".equals(Json.str(e, "content"))));
    }

    @Test
    public void echoShowsItsRepliesAndTakesALike() {
        login(USER);
        QingSuAllCommentActivity a = Robolectric.buildActivity(QingSuAllCommentActivity.class,
                new Intent().putExtra("commentId", "2")).setup().get();
        TextView content = a.findViewById(R.id.tv_cotent);
        until(() -> content.getText().toString().equals("允许自己难过，想念并不代表要回去。"));
        RecyclerView replies = a.findViewById(R.id.rcv_huisheng);
        // The adapter is set only once the answer arrives, so it is checked for null before its
        // count is read.
        until(() -> replies.getAdapter() != null && replies.getAdapter().getItemCount() == 1);
        // Layout runs so that findViewHolderForAdapterPosition(0) finds the reply row.
        layout(a);
        assertEquals("谢谢老师。", ((TextView) replies.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_cotent)).getText().toString());
        a.findViewById(R.id.ll_like_caina).performClick();
        until(() -> store.relation("echoLike", 1001, 2) != null);
        // The (int) cast compares the relation value as a primitive: after the like it is 0, and
        // likeNum rises to 7.
        assertEquals(0, (int) store.relation("echoLike", 1001, 2));
        assertEquals(7, Json.num(store.row("echoes", 2), "likeNum"));
    }
}

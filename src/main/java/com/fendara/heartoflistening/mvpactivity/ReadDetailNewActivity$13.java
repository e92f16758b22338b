/*
 * Click listener for the pay dialog. onClick wraps each click in an AspectJ join point and hands
 * it to SingleClickAspect, which decides whether to go on through the closure into onClickBody.
 * onClickBody sends the purchase request when the confirm view is tapped, and it dismisses the
 * dialog for any view. The static join point description is built in the class initializer, so it
 * exists before the first click.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.ArticleDetailResponse;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.MyUtils;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ReadDetailNewActivity$13 implements OnClickListener {
    /**
     * A description of onClick shared by all instances and set once when the class is initialized.
     */
    private static JoinPoint.StaticPart onClickJp;
    final ReadDetailNewActivity activity;

    static {
        initJoinPoints();
    }

    //点击事件经 SingleClickAspect 织入,防止重复点击
    private static void initJoinPoints() {
        Factory jp = new Factory("ReadDetailNewActivity.java", ReadDetailNewActivity$13.class);
        // The signature strings record onClick's name, declaring type, parameter types and names,
        // and void return for the join point.
        onClickJp = jp.makeSJP("method-execution", jp.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.ReadDetailNewActivity$13", "com.orhanobut.dialogplus.DialogPlus:android.view.View", "dialog:view", "", "void"), 684);
    }

    ReadDetailNewActivity$13(ReadDetailNewActivity activity) {
        this.activity = activity;
    }

    /**
     * Reads listener.activity.articleDetailResponse. The dialog is only opened from the ll_fee
     * branch, which onViewClickedBody blocks until the detail has loaded, so the field is set by
     * the time this runs.
     */
    static final void onClickBody(ReadDetailNewActivity$13 listener, DialogPlus dialog, View view, JoinPoint point) {
        switch(view.getId()) {
            case R.id.tv_determine:
                Map<String, String> map = new HashMap<>();
                map.put("id", "" + listener.activity.articleDetailResponse.getArticleId());
                // The article id is sent as a string inside the request body that MyUtils.getBody
                // builds. The result goes to ReadDetailNewActivity$13$1, which is created with the
                // application context.
                Http.getHttpService().articlepay(MyUtils.getBody(map)).compose(CommonTransformer.<ArticleDetailResponse>compose()).subscribe(new ReadDetailNewActivity$13$1(listener, ProApplication.getAppContext()));
                break;
        }
        // Runs for every view id, so both the cancel and the confirm button close the dialog.
        dialog.dismiss();
    }

    @Override
    public void onClick(DialogPlus dialog, View view) {
        try {
            JoinPoint point = Factory.makeJP(onClickJp, this, this, dialog, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order {this, dialog, view, point} must match the indices that
            // ReadDetailNewActivity$13$AjcClosure1.run reads.
            Object[] args = {this, dialog, view, point};
            aspect.aroundJoinPoint(new ReadDetailNewActivity$13$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            // Any throwable from the aspect, checked or not, is rethrown unchanged through
            // rethrow.
            throw rethrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }
}

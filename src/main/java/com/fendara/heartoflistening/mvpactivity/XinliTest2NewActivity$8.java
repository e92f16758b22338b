/*
 * Handles the buttons of the price confirmation dialog shown before a paid test starts. onClick
 * does not run the body itself. It builds a join point from the static part prepared at class load
 * and hands SingleClickAspect a closure, which calls onClickBody when the aspect proceeds. A
 * confirm click sends the unlock request, and XinliTest2NewActivity$8$1 handles its result.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.MyUtils;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class XinliTest2NewActivity$8 implements OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0;
    final XinliTest2NewActivity activity;

    static {
        ajc$preClinit();
    }

    XinliTest2NewActivity$8(XinliTest2NewActivity activity) {
        this.activity = activity;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("XinliTest2NewActivity.java", XinliTest2NewActivity$8.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.XinliTest2NewActivity$8", "com.orhanobut.dialogplus.DialogPlus:android.view.View", "dialog:view", "", "void"), 459);
    }

    static final void onClickBody(XinliTest2NewActivity$8 listener, DialogPlus dialog, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                break;
            case R.id.tv_determine:
                Map<String, String> map = new HashMap<>();
                // Reads the activity's id at click time; this is the id extra taken from the
                // launching Intent.
                map.put("id", listener.activity.id);
                Http.getHttpService().introductionPay(MyUtils.getBody(map)).compose(CommonTransformer.compose()).subscribe(new XinliTest2NewActivity$8$1(listener, ProApplication.getAppContext()));
                break;
            default:
                break;
        }
        // Every button, including cancel and any unlisted id, reaches this dismiss, so the dialog
        // closes once the request is sent and before its result arrives.
        dialog.dismiss();
    }

    @Override
    public void onClick(DialogPlus dialog, View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, dialog, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The state array order must match the indexes that
            // XinliTest2NewActivity$8$AjcClosure1.run reads.
            aspect.aroundJoinPoint(new XinliTest2NewActivity$8$AjcClosure1(new Object[]{this, dialog, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Anything thrown by the aspect or the body, checked or not, is rethrown unchanged
            // rather than wrapped.
            throw rethrow(throwable);
        }
    }

    //将受检异常原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable escape without a throws clause. The
        // RuntimeException return type only exists so callers can write throw rethrow(...).
        throw (T) thrown;
    }
}

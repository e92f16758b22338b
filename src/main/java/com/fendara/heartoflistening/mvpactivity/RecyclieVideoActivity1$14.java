/*
 * Click listener for the booking button of the notice dialog. As in the other listeners, onClick
 * builds a join point, passes it through SingleClickAspect and lets the closure call
 * onClick_aroundBody0, whose permission path is described on that method; $14$1 keeps a reference
 * to this listener so it can reach the activity once the request returns.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;
import android.widget.Toast;

import cn.leo.click.SingleClickAspect;

import com.jia.jspermission.utils.JsPermission;
import com.jia.jspermission.utils.JsPermissionUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RecyclieVideoActivity1$14 implements View.OnClickListener {
    /**
     * Static part for this onClick, built in the static block before any instance exists, so
     * makeJP in onClick never receives it as null.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    final RecyclieVideoActivity1 activity;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("RecyclieVideoActivity1.java", RecyclieVideoActivity1$14.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.fendara.heartoflistening.mvpactivity.RecyclieVideoActivity1$14", "android.view.View", "v", "",
                "void"), 697);
    }

    RecyclieVideoActivity1$14(RecyclieVideoActivity1 activity) {
        this.activity = activity;
    }

    /**
     * When needRequestPermission() is true, READ_CALENDAR and WRITE_CALENDAR are requested with
     * code 30, and booking continues in $14$1. When it is false, no runtime request is needed and
     * the booking is sent at once.
     */
    static final void onClick_aroundBody0(RecyclieVideoActivity1$14 listener, View view, JoinPoint joinPoint) {
        if (JsPermissionUtils.needRequestPermission()) {
            // \u5148\u5224\u65AD\u662F\u5426\u6709\u6743\u9650\u3002
            JsPermission.with(listener.activity).requestCode(30).permission(new String[] {
                "android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR"
            }).callBack(new RecyclieVideoActivity1$14$1(listener)).send();
        } else {
            listener.activity.appoint();
        }
    }

    @Override
    public void onClick(View view) {
        // 交给 SingleClickAspect 处理，防止重复点击
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            // The array order, this, view, joinPoint, is what $14$AjcClosure1.run casts back from
            // slots 0, 1 and 2.
            aspect.aroundJoinPoint(new RecyclieVideoActivity1$14$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * The unchecked cast to T lets checked Throwables from the aspect leave onClick without being
     * wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Handles the buttons of the payment confirm dialog opened from XinliTest2Activity. onClick does
 * not act by itself: it packs itself, the dialog, the view and a join point into a
 * PayConfirmClosure and hands it to SingleClickAspect, whose advice may then run
 * handleConfirmClick. That handler sends a pay request for the activity's id when the confirm
 * button is pressed, hands the result to PayObserver, and dismisses the dialog for any button.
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

class PayConfirmListener implements OnClickListener {
    private static final JoinPoint.StaticPart clickStaticPart;
    /**
     * Read by handleConfirmClick for the id, and later by PayObserver and PayLoginOutListener to
     * start screens from this activity.
     */
    final XinliTest2Activity activity;

    static {
        // join point metadata used to route onClick through SingleClickAspect
        Factory factory = new Factory("PayConfirmListener.java", PayConfirmListener.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.PayConfirmListener", "com.orhanobut.dialogplus.DialogPlus:android.view.View", "dialog:view", "", "void"), 217);
    }

    PayConfirmListener(XinliTest2Activity activity) {
        this.activity = activity;
    }

    static void handleConfirmClick(PayConfirmListener listener, DialogPlus dialog, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                break;
            case R.id.tv_determine:
                // The request body holds only the test id, and PayObserver receives the result.
                Map<String, String> map = new HashMap<>();
                map.put("id", listener.activity.id);
                Http.getHttpService().introductionPay(MyUtils.getBody(map)).compose(CommonTransformer.compose()).subscribe(new PayObserver(listener, ProApplication.getAppContext()));
                //扣款
                break;
        }
        // Runs for cancel, confirm and any other view id, so every handled click closes the
        // dialog.
        dialog.dismiss();
    }

    @Override
    public void onClick(DialogPlus dialog, View view) {
        // the click is handled in handleConfirmClick, wrapped by SingleClickAspect
        try {
            JoinPoint point = Factory.makeJP(clickStaticPart, this, this, dialog, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, dialog, view, point};
            aspect.aroundJoinPoint(new PayConfirmClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows whatever the advice or handler threw, including checked exceptions, without
            // wrapping it.
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

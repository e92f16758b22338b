/*
 * Shows a screen whose title is set to "确认订单" and whose back button closes it. Header clicks are
 * bound to onViewClicked, which wraps each one in a join point and a PaySucActivity$AjcClosure1
 * and passes it to SingleClickAspect. onViewClicked_aroundBody0 runs only when the aspect
 * proceeds.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseActivity;
import com.fendara.heartoflistening.base.BasePresenter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PaySucActivity extends BaseActivity {

    /**
     * Built once in the static block before any click can arrive, and reused for every join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_ok)
    TextView tv_ok;

    static {
        ajc$preClinit();
    }

    //onViewClicked 的执行经过 SingleClickAspect
    private static void ajc$preClinit() {
        Factory factory = new Factory("PaySucActivity.java", PaySucActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.fendara.heartoflistening.mvpactivity.PaySucActivity",
                        "android.view.View", "view", "", "void"), 59);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_order_success;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tvTitle.setText("确认订单");

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void receiveScancode(String scanCode) {

    }

    /**
     * Static so the closure can call it with the activity passed in; only the back button's case
     * takes an action.
     */
    static final void onViewClicked_aroundBody0(PaySucActivity activity, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.iv_back:
                activity.finish();
                break;
            case R.id.tv_ok:
                break;
        }
    }

    /**
     * The state array order, activity then view then join point, must match the casts in
     * PaySucActivity$AjcClosure1.run.
     */
    @OnClick({R.id.tv_ok, R.id.iv_back})
    public void onViewClicked(View view) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, point};
            aspect.aroundJoinPoint(new PaySucActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Throws any Throwable unchanged without a throws clause, since T is taken as RuntimeException
     * at the call site.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

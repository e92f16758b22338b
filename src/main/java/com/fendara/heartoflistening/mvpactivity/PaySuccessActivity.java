/*
 * Post-payment screen offering three exits: open the order list, open personal info, or go back.
 * ButterKnife binds the views and sends clicks to onViewClicked. That method wraps each click in
 * an AspectJ join point and hands a closure to SingleClickAspect. The closure calls
 * onViewClicked_aroundBody0, where the navigation happens. The activity has no presenter and
 * ignores scan codes.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseActivity;
import com.fendara.heartoflistening.base.BasePresenter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PaySuccessActivity extends BaseActivity {

    /**
     * Static join-point description, built once in the static block and reused for every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        Factory factory = new Factory("PaySuccessActivity.java", PaySuccessActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.fendara.heartoflistening.mvpactivity.PaySuccessActivity", "android.view.View", "view", "", "void"), 65);
    }

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_check_order)
    TextView tv_check_order;
    @Bind(R.id.tv_info)
    TextView tv_info;
    @Bind(R.id.iv_back)
    ImageView ivBack;

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void receiveScancode(String code) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_success;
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

    @OnClick({R.id.iv_back, R.id.tv_check_order, R.id.tv_info})
    public void onViewClicked(View view) {
        try {
            // Per-click join point, with this activity as both this and target and the clicked
            // view as its argument.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The closure reads index 0 as the activity, 1 as the view and 2 as the join point, so
            // this order must not change.
            Object[] args = new Object[]{this, view, point};
            aspect.aroundJoinPoint((new PaySuccessActivity$AjcClosure1(
                    args)).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Click handling, run through SingleClickAspect
    static final void onViewClicked_aroundBody0(PaySuccessActivity activity, View view, JoinPoint point) {
        // Any id other than these three falls through the switch with no effect.
        switch (view.getId()) {
            case R.id.tv_check_order:
                // Both forward branches start the next screen and then finish this one, so going
                // back from there does not return here.
                activity.startActivity(new Intent(activity, UserMyOrderActivity.class));
                activity.finish();
                break;
            case R.id.tv_info:
                activity.startActivity(new Intent(activity, PersonalInfoActivity.class));
                activity.finish();
                break;
            case R.id.iv_back:
                // Back here closes both order screens.
                ProApplication.finishActivity(SureOrderActivity.class);
                ProApplication.finishActivity(ComfirmOrderActivity.class);
                activity.finish();
                break;
        }
    }

    // Rethrows any throwable unchanged, without wrapping checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates unwrapped and
        // without a ClassCastException.
        throw (T) thrown;
    }
}

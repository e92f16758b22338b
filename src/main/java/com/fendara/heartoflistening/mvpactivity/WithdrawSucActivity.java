/*
 * Shows that a withdrawal finished: it sets the title and closes itself when the back arrow or the
 * OK button is clicked. Each click goes through onViewClicked, which wraps the call in a join
 * point and a closure for SingleClickAspect. onViewClickedBody runs only if that advice proceeds.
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

public class WithdrawSucActivity extends BaseActivity {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_ok)
    TextView tvOk;

    // join point of onViewClicked, advised by SingleClickAspect
    private static JoinPoint.StaticPart joinPointStaticPart = null;

    static {
        // The static part is built once at class load, so each click only creates its own per-call
        // join point.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("WithdrawSucActivity.java", WithdrawSucActivity.class);
        joinPointStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked",
                        "com.fendara.heartoflistening.mvpactivity.WithdrawSucActivity", "android.view.View", "view", "",
                        "void"), 58);
    }


    @Override
    protected void receiveScancode(String code) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_success;
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tvTitle.setText("收益提现");
    }

    /**
     * Both ids finish the activity; any other id does nothing. The join point argument is not
     * read.
     */
    static final void onViewClickedBody(WithdrawSucActivity activity, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.iv_back:
                activity.finish();
                break;
            case R.id.tv_ok:
                activity.finish();
                break;
        }
    }


    @OnClick({R.id.iv_back, R.id.tv_ok})
    public void onViewClicked(View view) {
        try {
            // this serves as both this and target, and the clicked view is the single argument
            // recorded.
            JoinPoint point = Factory.makeJP(joinPointStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, point};
            aspect.aroundJoinPoint(new WithdrawSucActivity$ViewClickedClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any throwable from the advice propagates unchanged, without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast lets a checked throwable escape without being declared.
        throw (T) thrown;
    }
}

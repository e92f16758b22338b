/*
 * Screen with the fixed title shown in initView, where each handled click closes the activity. A
 * click enters onViewClicked, which packs the activity, the view and a JoinPoint built from the
 * static part into a closure and hands it to SingleClickAspect. If the aspect proceeds, the
 * closure calls onViewClickedAround, where the switch runs. The class initializer must create the
 * static part before any click arrives.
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

public class FeebackSuccessActivity extends BaseActivity {
    /**
     * Describes the execution of onViewClicked for the aspect. It is set once in the static block
     * and shared by all instances.
     */
    private static JoinPoint.StaticPart onViewClickedPart = null;

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("FeebackSuccessActivity.java", FeebackSuccessActivity.class);
        onViewClickedPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked",
                        "com.fendara.heartoflistening.mvpactivity.FeebackSuccessActivity", "android.view.View", "view", "",
                        "void"), 57);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fabusuccess;
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        tvTitle.setText("意见反馈");
        // Hidden, so although iv_back is still wired to finish, the user cannot tap it on this
        // screen.
        ivBack.setVisibility(View.GONE);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void receiveScancode(String result) {

    }

    @Override
    protected void initListener() {

    }


    @OnClick({R.id.iv_back, R.id.tv_wancheng})
    public void onViewClicked(View view) {
        try {
            JoinPoint point = Factory.makeJP(onViewClickedPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, point};
            // The single-click aspect decides whether the click body below runs
            aspect.aroundJoinPoint(new FeebackSuccessActivityClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Any id other than the two listed does nothing.
     */
    static final void onViewClickedAround(FeebackSuccessActivity activity, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.iv_back:
                activity.finish();
                break;
            case R.id.tv_wancheng:
                activity.finish();
                break;
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, so a checked Throwable escapes without
     * being wrapped. The method never returns; the throw in the caller only satisfies the
     * compiler.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * A screen that confirms a publish: it sets its header text, hides the back arrow and offers a
 * completion button. The button and the system back key both ask ProApplication to finish
 * FabuJianyaActivity and then close this screen. A button click does not run directly:
 * onViewClicked builds a join point and hands a closure to SingleClickAspect, and the closure
 * calls onViewClicked_aroundBody0, which holds the real body. Among BaseActivity's hooks, only
 * getLayoutId and initView do work here, and loadPresenter returns no presenter.
 */
package com.fendara.heartoflistening.mvpactivity;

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

public class PublishSuccessActivity extends BaseActivity {
    /**
     * Static description of the onViewClicked execution, filled by ajc$preClinit in the static
     * initializer so it is set before any click builds a join point from it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_back)
    ImageView ivBack;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("PublishSuccessActivity.java", PublishSuccessActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked",
                        "com.fendara.heartoflistening.mvpactivity.PublishSuccessActivity", "", "", "", "void"), 57);
    }

    @Override
    protected void receiveScancode(String result) {

    }

    @Override
    protected void initView() {

        tvTitle.setText("发布");
        ivBack.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fabusuccess;
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    /**
     * The real click body, called from the closure's run, so it executes only when
     * SingleClickAspect lets the click proceed.
     */
    static final void onViewClicked_aroundBody0(PublishSuccessActivity activity, JoinPoint point) {
        ProApplication.finishActivity(FabuJianyaActivity.class);
        activity.finish();
    }

    // The click body runs through SingleClickAspect
    @OnClick(R.id.tv_wancheng)
    public void onViewClicked() {
        try {
            // The join point uses this as both the executing object and the target, and it is
            // packed with the activity into the state array the closure unpacks.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, point};
            aspect.aroundJoinPoint(new PublishSuccessActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // rethrow$ passes on any Throwable from the aspect unchanged, because its generic cast
            // hides checked exceptions from the compiler while the method keeps a plain signature.
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, this closes the same screens the completion button
        // closes.
        super.onBackPressed();
        ProApplication.finishActivity(FabuJianyaActivity.class);
        PublishSuccessActivity.this.finish();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Confirms that an order was cancelled. initView sets the title, and both the back icon and the OK
 * text close the screen. Each click passes through SingleClickAspect, which holds a
 * CancleSucActivityClickClosure whose run calls the static handleViewClicked.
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

public class CancleSucActivity extends BaseActivity {
    /**
     * Built once in the static initializer, before any click passes it to makeJP.
     */
    private static JoinPoint.StaticPart viewClickedPart = null;


    @Bind(R.id.iv_back)
    ImageView ivBack;

    @Bind(R.id.tv_title)
    TextView tvTitle;


    @Bind(R.id.tv_ok)
    TextView tvOk;

    static {
        preClinit();
    }

    // Join point descriptor used by SingleClickAspect
    private static void preClinit() {
        Factory factory = new Factory("CancleSucActivity.java", CancleSucActivity.class);
        // The signature records onViewClicked with one View parameter named view and a void
        // return.
        viewClickedPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.fendara.heartoflistening.mvpactivity.CancleSucActivity",
                "android.view.View", "view", "", "void"), 58);
    }


    @Override
    protected BasePresenter loadPresenter() {
        // No presenter is used; this screen only shows a title and closes itself.
        return null;
    }

    @Override
    protected void receiveScancode(String code) {


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cancle_success;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Set in initView because the layout's shared title view carries no text of its own for
        // this screen.
        tvTitle.setText("取消订单");

    }

    /*
    * 事件监听
    * */
    @Override
    protected void initListener() {

    }


    @OnClick({R.id.iv_back, R.id.tv_ok})
    public void onViewClicked(View view) {
        // Dispatched through SingleClickAspect, which runs handleViewClicked
        try {
            JoinPoint point = Factory.makeJP(viewClickedPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, point};
            // The state order {activity, view, point} must match the casts in
            // CancleSucActivityClickClosure.run; the handler runs only if the aspect proceeds.
            aspect.aroundJoinPoint(new CancleSucActivityClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void handleViewClicked(CancleSucActivity activity, View view, JoinPoint point) {
        // Both ids close the activity in the same way; clicks from any other id do nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                activity.finish();
                break;
            case R.id.tv_ok:
                activity.finish();

                break;
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so checked throwables escape without
        // a throws clause.
        throw (T) thrown;
    }
}

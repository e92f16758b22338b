/*
 * Shows the user's review of one consultation order and lets them post a reply. initData reads the
 * order from the intent and fetches its review. The review is cached in order and used to fill the
 * header, satisfaction label, comment text and tag grid. Clicks on back and confirm first go
 * through SingleClickAspect, then reach onViewClicked_aroundBody0. Confirm posts the typed reply
 * and closes the screen on success.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseActivity;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.MyCommentBean;
import com.fendara.heartoflistening.bean.OrderListBean;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.mvpactivity.adapter.MyCommentAdapter;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.DividerGridItemDecoration;
import com.fendara.heartoflistening.utils.GlideUtils;
import com.fendara.heartoflistening.utils.UIUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MyCommentActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_more)
    ImageView ivMore;
    @Bind(R.id.iv_head)
    ImageView ivHead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_time_and_type)
    TextView tvTimeAndType;
    @Bind(R.id.tv_manyi)
    TextView tvManyi;
    @Bind(R.id.tv_user_comment)
    TextView tvUserComment;
    @Bind(R.id.rcv_tip)
    RecyclerView rcvTip;
    @Bind(R.id.et_comment)
    EditText etComment;
    @Bind(R.id.tv_comfrim)
    TextView tvComfrim;
    /**
     * Order passed in under the "onetooneVideo" extra. Its id keys the review request, so it must
     * be set before getMyComment runs.
     */
    private OrderListBean.RecordsBean recordsBean;
    private static final String TAG = "MyCommentActivity";
    /**
     * Static part of the onViewClicked join point. It is built once when the class loads and
     * shared by every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    // Join point of onViewClicked, advised by SingleClickAspect
    private static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("MyCommentActivity.java", MyCommentActivity.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.fendara.heartoflistening.mvpactivity.MyCommentActivity",
                "android.view.View", "view", "", "void"), 160);
    }

    @Override
    protected BasePresenter loadPresenter() {
        // There is no presenter; requests go straight through Http.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_comment;
    }

    @Override
    protected void initData() {
        // The extra must be present, because getMyComment reads recordsBean.getId() right away.
        recordsBean = (OrderListBean.RecordsBean) getIntent().getSerializableExtra("onetooneVideo");
        getMyComment();
    }

    /**
     * Last loaded review. It stays null until a fetch succeeds, and comfrim checks it before
     * sending a reply.
     */
    private MyCommentBean order;

    private void getMyComment() {
        Http.getHttpService().getComment(recordsBean.getId())
                .compose(CommonTransformer.<MyCommentBean>compose())
                .subscribe(new BaseObserver<MyCommentBean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(MyCommentBean orderListBean) {
                        Log.e(TAG, "onSuccess orderListBean==" + orderListBean.toString());
                        // The review is stored before display so a later confirm can use its id.
                        order = orderListBean;
                        showSuccess(orderListBean);
                    }

                    // Failures are not reported here. order stays null, so a later confirm
                    // refetches instead of replying.
                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFail(int code, String msg) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    private void showSuccess(MyCommentBean order) {
        GlideUtils.loadCircleImg(this, order.getIcon(), ivHead, R.drawable.icon_default_head, R.drawable.icon_default_head);
        tvName.setText(order.getNickname());
        // An otype other than 2 or 3 leaves tvTimeAndType unchanged.
        if (order.getOtype() == 2) {//2为视频, 3为音频
            tvTimeAndType.setText(order.getTimestr() + " 购买了视频咨询服务");
        } else if (order.getOtype() == 3) {
            tvTimeAndType.setText(order.getTimestr() + " 购买了音频咨询服务");
        }
        // A state outside 0–2 leaves tvManyi with whatever text it already had.
        if (order.getState() == 0) {//0为满意 1 为一般  2为不满意
            tvManyi.setText("满意");
        } else if (order.getState() == 1) {
            tvManyi.setText("一般");
        } else if (order.getState() == 2) {
            tvManyi.setText("不满意");
        }
        tvUserComment.setText(order.getContent());
        // A new adapter is built on each load and replaces any earlier one.
        MyCommentAdapter myCommentAdapter = new MyCommentAdapter();
        myCommentAdapter.setNewData(order.getTips());
        rcvTip.setAdapter(myCommentAdapter);
    }

    @Override
    protected void initView() {
        tvTitle.setText("我的评价");

        // Tips are laid out four per row.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        DividerGridItemDecoration gridItemDecoration = new DividerGridItemDecoration(this, getResources().getColor(R.color.white), UIUtils.dip2px(8), UIUtils.dip2px(10));
        rcvTip.setLayoutManager(manager);
        rcvTip.addItemDecoration(gridItemDecoration);
        rcvTip.setHasFixedSize(true);
        // The grid then does not run its own nested scrolling.
        rcvTip.setNestedScrollingEnabled(false);

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void receiveScancode(String code) {

    }

    /**
     * The real click handling, reached only when the aspect lets the closure proceed. It is static
     * and takes the activity as a parameter so the closure can call it. Ids other than the two
     * cases do nothing.
     */
    static final void onViewClicked_aroundBody0(MyCommentActivity activity, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.iv_back:
                activity.finish();
                break;
            case R.id.tv_comfrim:
                // An empty reply shows a prompt and sends nothing. Whitespace-only text counts as
                // non-empty and is sent.
                if (TextUtils.isEmpty(activity.etComment.getText().toString())) {
                    activity.toast("请填写你的回评");
                } else {
                    activity.comfrim();
                }

                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_comfrim})
    public void onViewClicked(View view) {
        try {
            // Builds this call's join point from ajc$tjp_0 and packs activity, view and point in
            // the order AjcClosure1.run reads them. The aspect then decides whether the body runs.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] os = {this, view, point};
            aspect.aroundJoinPoint(new MyCommentActivity$AjcClosure1(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // rethrow$ lets any throwable from aroundJoinPoint escape without being declared. The
            // throw keeps the compiler satisfied, but rethrow$ itself never returns.
            throw rethrow$(undeclared$);
        }
    }

    private void comfrim() {
        // With no loaded review there is no id to reply to. The review is fetched again, and the
        // user has to tap confirm once more.
        if (order == null) {
            getMyComment();
            return;
        }
        // The numeric id is turned into a String by concatenating it with "".
        Http.getHttpService().replayComment(order.getId() + "", etComment.getText().toString())
                .compose(CommonTransformer.<Object>compose())
                .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(Object o) {
                        // On success a toast is shown and the screen closes. Errors leave the user
                        // on the page with the typed text intact.
                        toast("回评成功");
                        finish();
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFail(int code, String msg) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is thrown
        // unchanged.
        throw (T) thrown;
    }

}

/*
 * Shows a support conversation for the stored user. initData loads past replies, puts a locally
 * built greeting entry in front and hands the list to MyKefuAdapter, and pull-to-refresh rebuilds
 * that list from a fresh request. A tv_send click goes through SingleClickAspect and
 * SendClickClosure into SendClickListener.onClickBody, which posts the trimmed text and, on
 * success, appends it as a type 1 entry. All three paths share resultListBeans and adapter, and
 * each response is handled by a BaseObserver whose callbacks update the list, toasts and progress
 * indicators.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseActivity;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.ProblemReplyResponse;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.mvpactivity.adapter.MyKefuAdapter;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.SpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 我的客服页面
 *
 */
public class MyKefuActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_send)
    TextView tvSend;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.edit_content)
    EditText editContent;
    @Bind(R.id.refresh)
    SwipeRefreshLayout mRefreshLayout;
    /**
     * Created in initView around resultListBeans; every response callback dereferences it, so it
     * must exist before any request completes.
     */
    MyKefuAdapter adapter;
    /**
     * The single list behind the adapter: initData appends to it, onRefresh clears and refills it,
     * and a successful send appends one entry.
     */
    List<ProblemReplyResponse.ResultListBean> resultListBeans = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_kefu;
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        // Paired with hideLoading in this request's onFinish; onSuccess and onFail do not hide it
        // themselves.
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("userId", SpUtils.getUserData(this).getId());
        Http.getHttpService().getReply(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<ProblemReplyResponse>(ProApplication.getAppContext()) {

                    @Override
                    protected void onSuccess(ProblemReplyResponse problemReplyResponse) {
                        // The greeting is built here rather than fetched and goes first so it
                        // heads the conversation; it uses type 2, while a sent question uses type
                        // 1.
                        ProblemReplyResponse.ResultListBean resultListBean = new ProblemReplyResponse.ResultListBean();
                        resultListBean.setType(2);
                        resultListBean.setReply("HI！~我是聆听之心客服，请问有什么可以帮到你？");
                        resultListBeans.add(resultListBean);
                        // Server entries follow the greeting in the order getResultList returns
                        // them, so three returned entries give a list of four.
                        resultListBeans.addAll(problemReplyResponse.getResultList());
                        // The same list instance the adapter was created with is passed back after
                        // the additions.
                        adapter.setNewData(resultListBeans);
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFail(int failCode, String message) {
                        toast(message);
                    }

                    @Override
                    protected void onFinish() {
                        hideLoading();
                    }
                });
    }

    @Override
    protected void initListener() {
        // The refresh spinner gets a white background, the newColor scheme and an end offset of 24
        // dp in pixels; at density 2.0 that is 48 px, and the int cast drops fractions, so a
        // density of 1.33 gives 31.92 and then 31.
        mRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        //modify the color of loading
        mRefreshLayout.setColorSchemeResources(R.color.newColor);
        //set the distance of loading and the height of view
        mRefreshLayout.setProgressViewOffset(false, 0,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        mRefreshLayout.setOnRefreshListener(this);
        // Back only finishes; unlike send, it is not routed through SingleClickAspect.
        ivBack.setOnClickListener(v -> finish());
        tvSend.setOnClickListener(new SendClickListener(this));
    }

    @Override
    protected void initView() {
        tvTitle.setText("我的客服");
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds resultListBeans itself, so the callbacks mutate that list and then
        // call setNewData with it.
        adapter = new MyKefuAdapter(resultListBeans);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void receiveScancode(String result) {
    }

    @Override
    public void onRefresh() {
        // Same request as initData but without showLoading; the SwipeRefreshLayout's own spinner
        // shows progress instead.
        Map<String, String> map = new HashMap<>();
        map.put("userId", SpUtils.getUserData(this).getId());
        Http.getHttpService().getReply(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<ProblemReplyResponse>(ProApplication.getAppContext()) {

                    @Override
                    protected void onSuccess(ProblemReplyResponse problemReplyResponse) {
                        ProblemReplyResponse.ResultListBean resultListBean = new ProblemReplyResponse.ResultListBean();
                        resultListBean.setType(2);
                        resultListBean.setReply("HI！~我是聆听之心客服，请问有什么可以帮到你？");
                        // Clearing first replaces the whole conversation, so repeated refreshes do
                        // not stack greetings: a greeting plus two replies stays three entries
                        // after another refresh returning the same two.
                        resultListBeans.clear();
                        resultListBeans.add(resultListBean);
                        resultListBeans.addAll(problemReplyResponse.getResultList());
                        adapter.setNewData(resultListBeans);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // onError, onFail and onFinish all stop the spinner, so it stops whichever
                        // is called; the null test covers a response after unbind, and
                        // isRefreshing makes repeat calls do nothing.
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onFail(int failCode, String message) {
                        toast(message);
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onFinish() {
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }
                });
    }

    /**
     * 发送按钮点击监听，点击经 SingleClickAspect 处理后再执行
     */
    static class SendClickListener implements View.OnClickListener {
        /**
         * Built once when the class loads and reused; each onClick makes a fresh join point from
         * it.
         */
        private static JoinPoint.StaticPart onClickStaticPart;
        /**
         * Kept because the static onClickBody receives only the listener and reaches the
         * activity's views, list and adapter through it.
         */
        final MyKefuActivity activity;

        static {
            initStaticPart();
        }

        private static void initStaticPart() {
            Factory factory = new Factory("MyKefuActivity.java", SendClickListener.class);
            onClickStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick",
                            "com.fendara.heartoflistening.mvpactivity.MyKefuActivity$SendClickListener",
                            "android.view.View", "view", "", "void"), 117);
        }

        SendClickListener(MyKefuActivity activity) {
            this.activity = activity;
        }

        /**
         * Runs once SingleClickAspect proceeds: blank input gets a toast and no request, otherwise
         * userId and the question go to userQuestion and the question is appended on success; the
         * join point is not read.
         */
        static final void onClickBody(SendClickListener listener, View view, JoinPoint point) {
            MyKefuActivity activity = listener.activity;
            // Trimming first makes input of only spaces count as empty.
            if (TextUtils.isEmpty(activity.editContent.getText().toString().trim())) {
                activity.toast("问题不能为空");
                return;
            }
            Map<String, String> map = new HashMap<>();
            map.put("userId", SpUtils.getUserData(activity).getId());
            // Read once and captured by the observer, so edits made while the request runs change
            // neither what is sent nor the appended entry; input "  hi " is sent and shown as
            // "hi".
            final String problem = activity.editContent.getText().toString().trim();
            map.put("problem", problem);
            Http.getHttpService().userQuestion(MyUtils.getBody(map))
                    .compose(CommonTransformer.compose())
                    .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {

                        @Override
                        protected void onSuccess(Object o) {
                            ProblemReplyResponse.ResultListBean resultListBean = new ProblemReplyResponse.ResultListBean();
                            resultListBean.setType(1);
                            // The bubble shows the text that was sent with the request.
                            resultListBean.setProblem(problem);
                            // The user's icon is read from SpUtils when the response arrives, not
                            // when the click happened.
                            resultListBean.setIcon(SpUtils.getUserData(activity).getIcon());
                            activity.resultListBeans.add(resultListBean);
                            activity.adapter.setNewData(activity.resultListBeans);
                            // The input is cleared only after success, so a failed send keeps the
                            // text for another try; the null test covers a response after unbind.
                            if (activity.editContent != null) {
                                activity.editContent.getText().clear();
                                activity.editContent.setHint("描述你的问题");
                            }
                        }

                        @Override
                        protected void onError(ApiException e) {

                        }

                        @Override
                        protected void onFail(int failCode, String message) {
                            activity.toast(message);
                        }

                        @Override
                        protected void onFinish() {

                        }
                    });
        }

        @Override
        public void onClick(View view) {
            try {
                // Join point for this call, with the listener as both this and target and the
                // clicked view as its only argument.
                JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
                SingleClickAspect aspect = SingleClickAspect.aspectOf();
                // SendClickClosure.run reads these by index: listener 0, view 1, join point 2, so
                // the order must not change.
                Object[] state = {this, view, point};
                // The closure is linked into a proceeding join point, so onClickBody runs only if
                // the aspect's around advice proceeds.
                aspect.aroundJoinPoint(new SendClickClosure(state).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        /**
         * The cast to T is erased at run time, so any Throwable, checked ones included, escapes
         * unwrapped; the RuntimeException return type only lets callers write throw rethrow(...),
         * as the method itself always throws.
         */
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}

/*
 * Shows the VIP plans in a two-column grid, lets the user pick one and opens an order screen for
 * it. initView creates the adapter over resultListBeans, initData fetches the plans and refills
 * that same list, and onItemClick keeps a single plan checked with its index in currentPos. Button
 * taps go through onViewClicked, which hands a closure to SingleClickAspect; handleViewClick runs
 * only when that closure runs.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseActivity;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.AllVipResponse;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.mvpactivity.adapter.AllVipAdapter;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.CommonItemDecoration;
import com.fendara.heartoflistening.utils.NoDoubleClickUtils;
import com.fendara.heartoflistening.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AllVipActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    // Join point of onViewClicked, routed through SingleClickAspect
    private static JoinPoint.StaticPart onViewClickedPart = null;

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_sure)
    TextView tvSure;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.iv_vip)
    ImageView ivVip;
    /**
     * Shared by the adapter and the click handlers; it is refilled in place rather than replaced.
     */
    private List<AllVipResponse.ResultListBean> resultListBeans = new ArrayList<>();
    private AllVipAdapter adapter;
    /**
     * Index of the selected plan in resultListBeans, or -1 while nothing is selected; the confirm
     * button refuses to continue at -1.
     */
    private int currentPos = -1;

    static {
        // Built once per class so every click reuses the same static description of
        // onViewClicked's execution.
        Factory factory = new Factory("AllVipActivity.java", AllVipActivity.class);
        onViewClickedPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.fendara.heartoflistening.mvpactivity.AllVipActivity",
                        "android.view.View", "view", "", "void"), 131);
    }

    @Override
    protected void initData() {
        Http.getHttpService().getVipAll()
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<AllVipResponse>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(AllVipResponse allVipResponse) {
                        // Clear then addAll keeps the list object the adapter was built with;
                        // onSuccess needs initView to have created the adapter already.
                        resultListBeans.clear();
                        resultListBeans.addAll(allVipResponse.getResultList());
                        adapter.setNewData(resultListBeans);
                    }

                    @Override
                    protected void onFail(int code, String errorMsg) {

                    }

                    @Override
                    protected void onFinish() {
                        hideLoading();
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }
                });
    }

    @Override
    protected void initView() {
        tvTitle.setText("充值VIP");
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        CommonItemDecoration decoration = new CommonItemDecoration(UIUtils.dip2px(0), UIUtils.dip2px(8));
        recyclerView.addItemDecoration(decoration);
        adapter = new AllVipAdapter(resultListBeans);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void receiveScancode(String msg) {
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A repeated tap reported by NoDoubleClickUtils leaves the selection unchanged.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // Single selection: every plan is unchecked before the tapped one is checked; with four
        // plans and position 2, items 0, 1 and 3 end false, item 2 true and currentPos becomes 2.
        for (int i = 0; i < resultListBeans.size(); i++) {
            resultListBeans.get(i).setChecked(false);
        }
        currentPos = position;
        resultListBeans.get(position).setChecked(true);
        // Redraws all rows through the adapter passed in, since both the old and the new selection
        // change.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_vip;
    }

    // Actual click handling, invoked by the aspect through OnViewClickedClosure
    static final void handleViewClick(AllVipActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.iv_back:
                activity.finish();
                break;
            case R.id.tv_sure:
                // Without a selected plan the screen shows a toast and stays open.
                if (activity.currentPos == -1) {
                    activity.toast("请选择充值类型");
                    return;
                }
                Intent intent = new Intent(activity, SureOrderActivity.class);
                // Passes the selected plan object itself under the "vip" key to SureOrderActivity.
                intent.putExtra("vip", activity.resultListBeans.get(activity.currentPos));
                activity.startActivity(intent);
                break;
            case R.id.iv_vip:
              activity.startActivity(new Intent(activity,WebActivity.class).putExtra("web_url","http://admin.example/psyShare/#/active?id=7"));
                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_sure,R.id.iv_vip})
    public void onViewClicked(View view) {
        try {
            // Packs this call's target and view into a join point for the aspect.
            JoinPoint joinPoint = Factory.makeJP(onViewClickedPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // Order matters: OnViewClickedClosure reads activity, view and join point back from
            // indexes 0, 1 and 2.
            Object[] state = {this, view, joinPoint};
            // The aspect decides whether to proceed; the click reaches handleViewClick only if it
            // runs this closure.
            aspect.aroundJoinPoint(new OnViewClickedClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable leave without a throws clause, and the
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}

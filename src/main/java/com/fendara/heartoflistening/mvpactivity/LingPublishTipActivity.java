/*
 * Shows a grid of labels fetched for classification "10", lets the user pick one, and returns its
 * name and id to the calling screen. initData starts the request, the success callback stores the
 * records, and showSuccess turns them into DataModel items and attaches the adapter. A
 * SelectManager callback keeps listSelected current. Clicks on back and submit pass through
 * SingleClickAspect before onViewClickedAround acts on them, and submit returns result code 3 only
 * once a label is selected.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseActivity2;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.DataModel;
import com.fendara.heartoflistening.bean.LabelResponse;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.mvpactivity.adapter.LingTipAdapter;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.selectmanager.SelectManager;
import com.fendara.heartoflistening.widget.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class LingPublishTipActivity extends BaseActivity2 {
    // onViewClicked 的切面连接点信息
    private static final JoinPoint.StaticPart onViewClickedStaticPart;

    static {
        // The static part is built once per class, so each click only pays for makeJP.
        Factory factory = new Factory("LingPublishTipActivity.java", LingPublishTipActivity.class);
        onViewClickedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked",
                        "com.fendara.heartoflistening.mvpactivity.LingPublishTipActivity", "android.view.View", "view", "",
                        "void"), 155);
    }

    /**
     * Filled by the view binder; the fields stay package-visible so it can assign them.
     */
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_more)
    ImageView ivMore;
    @Bind(R.id.gv_tip)
    GridView gvTip;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Built in showSuccess in the same order as records.
     */
    private List<DataModel> allLable = new ArrayList<>();// 所有标签
    private List<LabelResponse.RecordsBean> records;// 数据集合
    /**
     * Null until the SelectManager callback runs; submit will not finish while it is null.
     */
    private DataModel listSelected; // 选择的标签

    @Override
    protected int getLayoutId() {
        return R.layout.layout_ling_publish_tip;
    }

    @Override
    protected void receiveScancode(String code) {

    }

    @Override
    protected void initData() {
        getAllTip();
    }

    private void getAllTip() {
        Map<String, String> map = new HashMap<>();
        // The server filters labels by this classification; the value is sent as a string in the
        // body.
        map.put("classification", "10");
        Http.getHttpService().getLabelList(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<LabelResponse>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(LabelResponse labelResponse) {
                        // showSuccess iterates records, so it has to run after this assignment.
                        records = labelResponse.getRecords();
                        showSuccess();
                    }

                    @Override
                    protected void onError(ApiException error) {

                    }

                    @Override
                    protected void onFail(int code, String msg) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    private void showSuccess() {
        LingTipAdapter contentAdapter = new LingTipAdapter();
        // Example: records [{id 7, "A"}, {id 9, "B"}] become DataModels ("A", 7, selected) and
        // ("B", 9, not selected).
        for (int i = 0; i < records.size(); i++) {
            DataModel dataModel = new DataModel();
            dataModel.name = records.get(i).getLableName();
            dataModel.index = records.get(i).getId();
            // Only the first label starts marked as selected.
            if (i == 0) {
                dataModel.isSelect = true;
            } else {
                dataModel.isSelect = false;
            }
            allLable.add(dataModel);
        }
        // 选中状态变化时同步状态值，并记录当前选中的标签
        contentAdapter.getSelectManager().addCallback(new SelectManager.Callback<DataModel>() {
            @Override
            public void onSelectedChanged(boolean selected, DataModel item) {
                // Keeps the item's own isSelect flag in step with the manager's selection state.
                if (selected) {
                    item.isSelect = true;
                } else {
                    item.isSelect = false;
                }
                // The manager is read again instead of using item, so after a deselect
                // listSelected holds whatever the manager now reports.
                listSelected = contentAdapter.getSelectManager().getSelectedItem();
            }
        });
        // The data is set before the adapter is attached to the grid.
        contentAdapter.getDataHolder().setData(allLable);
        gvTip.setAdapter(contentAdapter);
    }

    @Override
    protected void initView() {
        tvTitle.setText("选择标签");
    }

    /**
     * 初始化沉浸式
     * Init immersion bar.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar = ImmersionBar.with(this);
        // The first init applies the defaults; the chained call then applies a white bar and dark
        // status-bar text and calls init again.
        mImmersionBar.init();
        mImmersionBar.barColor(R.color.white)
                .statusBarDarkFont(true, 1.0f)
                .init();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected BasePresenter loadPresenter() {
        // There is no presenter; the request is made directly in getAllTip.
        return null;
    }

    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        // 交给 SingleClickAspect 处理，防止重复点击
        try {
            // The join point records this activity as both caller and target, and the view as its
            // only argument.
            JoinPoint point = Factory.makeJP(onViewClickedStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, point};
            // The aspect decides whether to proceed; if it drops the click, onViewClickedAround
            // never runs.
            aspect.aroundJoinPoint(new LingPublishTipActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable, checked or not, is rethrown unchanged.
            throw rethrow(throwable);
        }
    }

    static final void onViewClickedAround(LingPublishTipActivity activity, View view, JoinPoint point) {
        // Ids other than these two are ignored.
        switch (view.getId()) {
            case R.id.iv_back:
                activity.finish();
                break;
            case R.id.tv_submit:
                if (activity.listSelected == null) {
                    Toast.makeText(activity.getApplicationContext(), "请先选择一个标签", Toast.LENGTH_SHORT).show();
                    return;
                }
                // 将 选择的标签传上一个界面
                Intent intent = new Intent();
                intent.putExtra("result", activity.listSelected.getName());
                // Appending "" sends the index as a string, so an index of 9 arrives as "9".
                intent.putExtra("resultId", activity.listSelected.getIndex() + "");
                // The result code is 3, not RESULT_OK, so the caller has to check for 3.
                activity.setResult(3, intent);
                activity.finish();
                break;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}

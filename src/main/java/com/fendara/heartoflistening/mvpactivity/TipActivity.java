/*
 * Lets the user pick topic labels from a grid and saves the choice to the server. initData reads
 * the user's current labels from the intent and requests the full label list. The success callback
 * builds one DataModel per record, marks the ones whose name matches a current label, and fills
 * the grid adapter. Selection changes refresh listSelected. A submit click passes through
 * SingleClickAspect, joins the selected ids with commas and sends them with the stored user id; on
 * success it posts an event and closes.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.util.Log;
import android.view.View;
import android.widget.GridView;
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
import com.fendara.heartoflistening.bean.AppointInfo;
import com.fendara.heartoflistening.bean.DataModel;
import com.fendara.heartoflistening.bean.LabelResponse;
import com.fendara.heartoflistening.bean.eventbus.ScanEnity;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.mvpactivity.adapter.TipSetAdapter;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.SpUtils;
import com.fendara.heartoflistening.utils.selectmanager.SelectManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import okhttp3.RequestBody;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

public class TipActivity extends BaseActivity {

    private static final String TAG = "TipActivity";
    /**
     * Static join-point data for onViewClicked; it is built once in the static initializer and
     * reused for every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.gv_tip)
    GridView gvTip;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    private List<DataModel> allLable = new ArrayList<>();
    /**
     * Stays null until showSuccess runs, and the submit branch treats null the same as an empty
     * selection.
     */
    private List<DataModel> listSelected;
    private List<AppointInfo.LablesBean> userLable;
    private List<LabelResponse.RecordsBean> records;
    private String tips;

    static {
        ajc$preClinit();
    }

    /**
     * Describes onViewClicked as public, taking one View and returning void, so the JoinPoint made
     * on each click carries that signature.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("TipActivity.java", TipActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.fendara.heartoflistening.mvpactivity.TipActivity",
                        "android.view.View", "view", "", "void"), 167);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tip;
    }

    @Override
    protected void initView() {
        tvTitle.setText("话题标签");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // Null when the caller passed no "userLable" extra; showSuccess then marks no label as
        // pre-selected.
        userLable = (List<AppointInfo.LablesBean>) getIntent().getSerializableExtra("userLable");
        getAllTip();
    }

    private void getAllTip() {
        Map<String, String> splitMap = new HashMap<>();
        splitMap.put("classification", "7");
        // MyUtils.getBody turns the one-entry map into the request body for getLabelList.
        RequestBody for_body = MyUtils.getBody(splitMap);
        Http.getHttpService()
                .getLabelList(for_body)
                .compose(CommonTransformer.<LabelResponse>compose())
                .subscribe(new BaseObserver<LabelResponse>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(LabelResponse labelResponse) {
                        // showSuccess reads records, so it has to run after this assignment. The
                        // empty failure callbacks leave the grid unfilled.
                        records = labelResponse.getRecords();
                        showSuccess();
                    }

                    @Override
                    protected void onFail(int code, String message) {

                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    private void showSuccess() {
        final TipSetAdapter adapter = new TipSetAdapter();
        listSelected = new ArrayList<>();
        // Example: records "A" (id 3) and "B" (id 5), with a user label "B". "A" keeps index 3 and
        // stays unselected, while "B" is selected and takes the user label's id. listSelected then
        // holds only "B".
        for (int i = 0; i < records.size(); i++) {
            DataModel dataModel = new DataModel();
            dataModel.name = records.get(i).getLableName();
            dataModel.index = records.get(i).getId();
            dataModel.isSelect = false;
            if (userLable != null) {
                // Names are compared, not ids. If several user labels share a name, the last match
                // sets the index.
                for (int k = 0; k < userLable.size(); k++) {
                    String labelName = userLable.get(k).getLableName();
                    if (labelName.equals(dataModel.name)) {
                        dataModel.index = userLable.get(k).getId();
                        dataModel.isSelect = true;
                        Log.e(TAG, "showSuccess ---" + dataModel.isSelect);
                        Log.e(TAG, "showSuccess ---" + dataModel.index);
                    }
                }
            }
            allLable.add(dataModel);
            if (dataModel.isSelect) {
                listSelected.add(dataModel);
            }
        }
        // listSelected starts with the pre-selected labels and is replaced in this callback when
        // the user toggles an item.
        adapter.getSelectManager().addCallback(new SelectManager.Callback<DataModel>() {
            @Override
            public void onSelectedChanged(boolean isSelected, DataModel item) {
                if (isSelected) {
                    item.isSelect = true;
                } else {
                    item.isSelect = false;
                }
                // The flag on the item is updated first so the model matches the adapter. The
                // whole list is then swapped for the manager's current selection.
                listSelected = adapter.getSelectManager().getSelectedItems();
                Log.e(TAG, "onSelectedChanged listSelected" + listSelected);
            }
        });
        // The data goes into the adapter before the adapter is attached to the grid.
        adapter.getDataHolder().setData(allLable);
        gvTip.setAdapter(adapter);
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    /**
     * The real click handling runs here, reached only when SingleClickAspect lets the call proceed
     * through the closure. Ids other than back and submit do nothing.
     */
    static final void onViewClicked_aroundBody0(TipActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.iv_back:
                activity.finish();
                break;
            case R.id.tv_submit:
                // With no label chosen, a toast is shown and no request is sent.
                if (activity.listSelected == null || activity.listSelected.size() == 0) {
                    activity.toast("请选择一个标签");
                } else {
                    activity.submit();
                }

                break;
        }
    }

    // The click is routed through SingleClickAspect before the handler body runs.
    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        try {
            // The state array order (activity, view, join point) must match the casts in
            // TipActivity$AjcClosure1.run.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, joinPoint};
            aspect.aroundJoinPoint(new TipActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow lets any Throwable from the advice escape without a throws clause on
            // onViewClicked.
            throw rethrow(throwable);
        }
    }

    private void submit() {
        String tips = "";
        String split = ",";
        // The separator is added only once tips is non-empty, so no comma ever leads. Example:
        // indices 4, -1, 9 give "4,9".
        for (int i = 0; i < listSelected.size(); i++) {
            if (listSelected.get(i).index != -1 ) {
                if (tips.length() > 0){
                    tips += split;
                }
                tips += listSelected.get(i).getIndex();
            }
        }

        Log.e(TAG, "submit tips===" + tips);
        Http.getHttpService()
                .updateAtips(tips, SpUtils.getUserData(this).getId())
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(Object o) {
                        // The event is posted before the toast and finish, so it goes out before
                        // this screen closes.
                        EventBus.getDefault().post(new ScanEnity("123"));
                        toast("保存话题标签成功");
                        finish();
                    }

                    @Override
                    protected void onFail(int code, String message) {

                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    @Override
    protected void receiveScancode(String scancode) {

    }

    /**
     * The cast to T is erased at runtime, so the original throwable is thrown unchanged. The
     * RuntimeException return type lets callers write "throw rethrow(t)".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

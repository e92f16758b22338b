/*
 * Lets the user pick one label from a server-supplied list and hands it back to the caller as the
 * activity result. initView reads the classification from the intent and connects the empty
 * beanList to a LabelAdapter. getLabel, started from initData, then fetches the labels for that
 * classification, appends them to beanList and refreshes the adapter. getLabel uses both labelId
 * and adapter, so initView must already have run. Tapping a row returns that row's id, name and
 * type with result code 2, while the back icon closes the screen without setting a result.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseActivity;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.LabelResponse;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.mvpactivity.adapter.LabelAdapter;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.NoDoubleClickUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LabelActivity extends BaseActivity implements
        BaseQuickAdapter.OnItemClickListener{

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rv)
    RecyclerView mRecyclerView;

    /**
     * The same list backs the adapter and is indexed by position in onItemClick.
     */
    private List<LabelResponse.RecordsBean> beanList = new ArrayList<>();
    private LabelAdapter adapter;
    /**
     * Classification sent to the server; it stays 3 when the intent carries no labelId.
     */
    private int labelId = 3;


    @Override
    protected void receiveScancode(String code) {

    }

    @Override
    protected void initData() {
        getLabel();
    }

    @Override
    protected void initListener() {

        ivBack.setOnClickListener(new BackClickListener(this));
    }

    @Override
    protected void initView() {

        tvTitle.setText("选择标签");
        labelId = getIntent().getIntExtra("labelId", 3);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LabelAdapter(beanList);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    private void getLabel() {
        Map<String, String> params = new HashMap<>();
        // The classification goes out as a string inside the map that MyUtils.getBody turns into
        // the request body.
        params.put("classification", String.valueOf(labelId));
        Http.getHttpService().getLabelList(MyUtils.getBody(params))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<LabelResponse>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(LabelResponse t) {
                        // Records are appended to beanList, which is then handed to the adapter
                        // again so the rows redraw.
                        beanList.addAll(t.getRecords());
                        adapter.setNewData(beanList);
                    }

                    // Errors, failures and completion are all ignored, so if the request fails the
                    // list simply stays empty.
                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFail(int errorno, String msg) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A tap that NoDoubleClickUtils reports as a double click is dropped.
        if (NoDoubleClickUtils.isDoubleClick()) return;
        // Any exception here, such as a position outside beanList, is swallowed, and the screen
        // stays open without a result.
        try {
            Intent intent = new Intent();
            // The id is sent as a string, for example 12 becomes "12", so the caller has to read
            // it with getStringExtra.
            intent.putExtra("labelId", "" + beanList.get(position).getId());
            intent.putExtra("labelName", beanList.get(position).getLableName());
            intent.putExtra("labelType", beanList.get(position).getLableType());
            // The caller receives result code 2 rather than RESULT_OK.
            setResult(2, intent);
            finish();
        } catch (Exception e) {
            //ignore
        }
    }

    /**
     * Keeps the activity it is given and finishes it when the back icon is tapped.
     */
    class BackClickListener implements View.OnClickListener {
        final LabelActivity activity;

        BackClickListener(LabelActivity campusPartnerActivity) {
            this.activity = campusPartnerActivity;
        }

        @Override
        public void onClick(View view) {
            activity.finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_label;
    }
}

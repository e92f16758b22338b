/*
 * Lists the current user's replays in a two-column grid and opens a replay when its cell is
 * tapped. initView sets up the grid, adapter and empty view. initData asks the server for the
 * list, keyed by the stored user id, and hands the records to the adapter on success. A tap passes
 * the record's id to NewHuiFangActivity, and the back button closes the screen through
 * MyReplayListActivity$2.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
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
import com.fendara.heartoflistening.bean.ReplayResponse;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.mvpactivity.adapter.MyReplayAdapter;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.NoDoubleClickUtils;
import com.fendara.heartoflistening.utils.SpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyReplayListActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.rv)
    RecyclerView recyclerView;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    /**
     * Created in initView. initData and item clicks rely on it, so initView must run before either
     * of them.
     */
    private MyReplayAdapter adapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_live;
    }

    @Override
    protected void initView() {
        tvTitle.setText("我的回放");
        recyclerView.setHasFixedSize(true);
        // Two columns: records 0 and 1 fill the first row, 2 and 3 the next.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new MyReplayAdapter();
        recyclerView.setAdapter(adapter);
        // This view appears while the adapter holds no records, which covers the time before the
        // request returns and an empty result.
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_empty1, null));
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        Map<String, String> map = new HashMap<>();
        // The request body holds a single "id" entry, the user id read from SpUtils.
        map.put("id", SpUtils.getUserData(this).getId());
        Http.getHttpService().getReplayList(MyUtils.getBody(map))
                .compose(CommonTransformer.<ReplayResponse>compose())
                .subscribe(new BaseObserver<ReplayResponse>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(ReplayResponse model) {
                        // setNewData replaces the adapter's whole list instead of appending, so a
                        // repeated load does not duplicate rows.
                        adapter.setNewData(model.getRecords());
                    }

                    @Override
                    protected void onError(ApiException apiException) {

                    }

                    @Override
                    protected void onFail(int errorType, String errorMsg) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    @Override
    protected void initListener() {
        // Back clicks go through MyReplayListActivity$2, which finishes this activity.
        ivBack.setOnClickListener(new MyReplayListActivity$2(this));
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void receiveScancode(String str) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A tap counted as a double click is dropped before anything is read or started.
        if (NoDoubleClickUtils.isDoubleClick()) return;
        List<ReplayResponse.RecordsBean> listBeen = adapter.getData();
        // position indexes the adapter's current data. A null record is skipped and nothing opens.
        ReplayResponse.RecordsBean recordsBean = listBeen.get(position);
        if (recordsBean != null) {
            Intent intent = new Intent(this, NewHuiFangActivity.class);
            // Concatenating with "" turns the id into a String extra. A null id becomes "null".
            intent.putExtra("huifangId", recordsBean.getId() + "");
            startActivity(intent);
        }
    }
}

/*
 * Shows a paged list of watch records and opens a replay screen for a tapped record. initData
 * loads the first page, and after that the adapter's load-more callback requests the current page.
 * The isLoadEnd flag keeps only one load-more request pending at a time. Each non-empty response
 * is appended to dataList, which was handed to the adapter, and advances page. An empty load-more
 * page ends paging, and errors mark the load-more as failed. Item clicks read dataList by
 * position, so the list and the adapter's rows must stay in step.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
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
import com.fendara.heartoflistening.bean.WatchRecordResponse;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.mvpactivity.adapter.GuankanJiluAdapter;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.NoDoubleClickUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GuankanJiluActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {


    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    private GuankanJiluAdapter adapter;
    /**
     * Next page number to request, starting at 1. It advances only after a non-empty response, so
     * a failed or empty load leaves the same page to be asked for again.
     */
    private int page = 1;
    /**
     * Accumulates every record loaded so far. It is given to the adapter and indexed by
     * onItemClick.
     */
    private List<WatchRecordResponse.RecordsBean> dataList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guankan_jilu;
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void receiveScancode(String code) {
    }


    @Override
    protected void initListener() {

        ivBack.setOnClickListener(v -> finish());

    }

    @Override
    protected void initView() {
        tvTitle.setText("观看记录");
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GuankanJiluAdapter(dataList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // Shown while the list has no rows, for example when the first page comes back empty.
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_empty1, null));

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Drops repeat load-more callbacks while a request is pending. Setting the flag
                // also tells the response handler that this call came from load-more rather than
                // from initData.
                if (!isLoadEnd) {
                    isLoadEnd = true;
                    loadData(page);

                }
            }
        }, recyclerView);
    }

    @Override
    protected void initData() {
        // The first request goes out with isLoadEnd false, so its response skips every load-more
        // state call on the adapter.
        loadData(page);
    }

    /**
     * True while a load-more request is outstanding. It is cleared when a non-empty page arrives
     * or the request errors or fails; after an empty page it stays set.
     */
    private boolean isLoadEnd = false;

    /**
     * The parameter shadows the page field, so the field is advanced through
     * GuankanJiluActivity.this.page.
     */
    private void loadData(int page) {
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", String.valueOf(page));
        // Asks the server for 20 records per page.
        params.put("rows", "20");

        Http.getHttpService().watchRecord(MyUtils.getBody(params))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<WatchRecordResponse>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(WatchRecordResponse baseBean) {
                        // An empty page ends paging only on a load-more call. On the first load
                        // nothing changes, and the empty view stays.
                        if (baseBean.getRecords().size() == 0) {
                            if (isLoadEnd) {
                                adapter.loadMoreEnd();
                            }
                        } else {
                            if (isLoadEnd) {
                                adapter.loadMoreComplete();
                                isLoadEnd = false;
                            }
                            // Appends the records, advances page, then gives the whole accumulated
                            // list back to the adapter. After two full pages dataList holds 40
                            // rows and page is 3.
                            dataList.addAll(baseBean.getRecords());
                            GuankanJiluActivity.this.page++;
                            GuankanJiluActivity.this.adapter.setNewData(dataList);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // Only a load-more request changes the adapter's load state, so a failed
                        // first load leaves the list as it was.
                        if (isLoadEnd) {
                            adapter.loadMoreFail();
                            isLoadEnd = false;
                        }
                    }

                    @Override
                    protected void onFail(int errCode, String errMsg) {
                        if (isLoadEnd) {
                            adapter.loadMoreFail();
                            isLoadEnd = false;
                        }
                    }

                    @Override
                    protected void onFinish() {

                    }
                });

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (NoDoubleClickUtils.isDoubleClick()) return; //避免多次触发点击事件
        Intent intent = new Intent(GuankanJiluActivity.this, HuiFangNewActivity.class);
        // position indexes dataList, which relies on the adapter showing that list in the same
        // order. The record's video, cover image and title go to HuiFangNewActivity as extras.
        intent.putExtra("url", dataList.get(position).getVideo());
        intent.putExtra("imgUrl", dataList.get(position).getCoverImg());
        intent.putExtra("title", dataList.get(position).getTitle());
        startActivity(intent);


    }
}

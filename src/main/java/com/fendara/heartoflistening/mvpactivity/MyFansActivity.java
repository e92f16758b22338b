/*
 * Shows a paged, pull-to-refresh list of user records, chosen by the "type" extra read in
 * initView. With type 1 it lists the accounts the user follows (subscriptionList); with any other
 * type it lists the user's fans (fansList). onResume, onRefresh, a matching scan result and a
 * successful follow request each restart from page 1 through loadConcern or loadFans. The
 * adapter's load-more callback fetches later pages through loadMoreConcern or loadMoreFans. All
 * four feed showSuccess and share pageNum, the next page to request, and an error view offering
 * retry appears only while the list is empty.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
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
import com.fendara.heartoflistening.bean.FansRequest;
import com.fendara.heartoflistening.bean.FansResponse;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.mvpactivity.adapter.FansAdapter;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.NoDoubleClickUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyFansActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "MyFansActivity";

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.refresh)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.rv)
    RecyclerView mRecyclerView;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_more)
    ImageView ivMore;

    /**
     * Null until initView creates it, and every load callback dereferences it, so initView must
     * run before any load.
     */
    private FansAdapter mAdapter;
    /**
     * Reassigned to the adapter's own list on each click before indexing, so a click position
     * matches the row shown.
     */
    private List<FansResponse.RecordsBean> dataList = new ArrayList<>();
    /**
     * Defaults to -1 when the extra is absent. Value 1 selects the following list, 2 also shows
     * the search button, and any other value loads fans.
     */
    int type = -1;
    private View emptyView;
    /**
     * Full loads reset it to 1, and showSuccess adds 1 after each page it handles. After a first
     * page it holds 2, the page that load-more asks for next.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    private boolean isLoadEnd = false;

    @Override
    protected BasePresenter loadPresenter() {
        // No presenter is supplied; requests go straight through Http.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_fans;
    }

    @Override
    protected void initData() {

    }




    /**
     * Full reload of the following list from the first page. It replaces whatever rows the adapter
     * holds.
     */
    private void loadConcern() {

        // The reset must come before the request is built, or a reload would ask for the page
        // after the last one loaded.
        pageNum = 1;
        Http.getHttpService().subscriptionList(new FansRequest("0", "", pageNum, pageSize))

                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<FansResponse>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {
                        // Stops the pull-to-refresh spinner if this load came from a swipe,
                        // guarded against the field being null.
                        if (mRefreshLayout != null)
                            if (mRefreshLayout.isRefreshing()) {
                                mRefreshLayout.setRefreshing(false);
                            }
                        showLoadError(e.message);
                    }

                    @Override
                    protected void onSuccess(FansResponse response) {



                        // A non-empty page replaces the rows and turns load-more back on. An empty
                        // page clears the list and shows the "no follows" view, leaving pageNum at
                        // 1. Example: 20 records give pageNum 2 and loadMoreComplete.
                        if (response.getRecords().size() != 0) {
                            showSuccess(true, response.getRecords());
                            Log.e(TAG, "onSuccess ===" + response.getRecords().toString());
                            mAdapter.setEnableLoadMore(true);

                        } else {
                            Log.e(TAG, "onSuccess sizie==0");

                            // Passing null clears the rows, so the empty view set next is what the
                            // list shows.
                            mAdapter.setNewData(null);
                            mAdapter.setEmptyView(emptyView);
                        }
                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        if (mRefreshLayout != null) {
                            if (mRefreshLayout.isRefreshing()) {
                                mRefreshLayout.setRefreshing(false);
                            }
                        }
                        showLoadError(msg);
                    }

                    // Stopping the spinner is wrapped so that any exception it throws is
                    // swallowed.
                    @Override
                    protected void onFinish() {
                        try {
                            if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                                mRefreshLayout.setRefreshing(false);
                            }
                        }catch (Exception e){

                        }

                    }
                });
    }

    /**
     * Applies one page to the adapter and advances paging. Example with pageSize 20: a refresh
     * with 7 rows replaces the data, sets pageNum to 2 and calls loadMoreEnd(true). A later page
     * of 20 rows is appended and calls loadMoreComplete, so scrolling requests the next page.
     */
    private void showSuccess(boolean isRefresh, List<FansResponse.RecordsBean> list) {
        pageNum += 1;
        // A null list counts as zero rows, so a load-more that returns nothing still ends paging.
        int size = list == null ? 0 : list.size();
        if (isRefresh) {
            mAdapter.setNewData(list);
        } else {
            if (size > 0) {
                mAdapter.addData(list);
            }
        }
        // A short page means the server has no more rows. On a refresh, loadMoreEnd(true) hides
        // the footer entirely; after a load-more, false leaves the "no more" footer visible.
        if (size < pageSize) {
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * Same flow as loadConcern against fansList, with a different request constructor.
     */
    private void loadFans() {
        pageNum = 1;
        Http.getHttpService().fansList(new FansRequest("", pageNum, pageSize))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<FansResponse>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {
                        if (mRefreshLayout != null)
                            if (mRefreshLayout.isRefreshing()) {
                                mRefreshLayout.setRefreshing(false);
                            }
                        showLoadError(e.message);
                    }

                    @Override
                    protected void onSuccess(FansResponse response) {
                        if (response.getRecords().size() != 0) {
                            showSuccess(true, response.getRecords());
                            mAdapter.setEnableLoadMore(true);

                        } else {
                            mAdapter.setNewData(null);
                            mAdapter.setEmptyView(emptyView);
                        }
                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        if (mRefreshLayout != null) {
                            if (mRefreshLayout.isRefreshing()) {
                                mRefreshLayout.setRefreshing(false);
                            }
                        }
                        showLoadError(msg);
                    }

                    @Override
                    protected void onFinish() {
                        try {
                            if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                                mRefreshLayout.setRefreshing(false);
                            }
                        }catch (Exception e){

                        }
                    }
                });
    }

    /**
     * Replaces the loading view with an error view offering a retry when no rows are shown yet.
     */
    private void showLoadError(String message) {
        // An error while rows are already shown leaves them in place; the error view replaces only
        // an empty list.
        if (mAdapter.getData().isEmpty()) {
            View errorView = LayoutInflater.from(MyFansActivity.this).inflate(R.layout.view_empty_my_buy, null);
            ((TextView) errorView.findViewById(R.id.tv_dec)).setText(message);
            TextView tvRetry = (TextView) errorView.findViewById(R.id.tv_goto_home);
            tvRetry.setText("重试");
            tvRetry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry runs the same full reload as a swipe, chosen by type.
                    onRefresh();
                }
            });
            mAdapter.setEmptyView(errorView);
        }
    }

    @Override
    protected void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {

        //初始化空View
        emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty_my_buy, null);
        ImageView ivBg=(ImageView)emptyView.findViewById(R.id.iv_bg);
        ivBg.setImageResource(R.drawable.image_guanzhu_empty_bg);
        TextView tvDec = (TextView)emptyView.findViewById(R.id.tv_dec);
        TextView  tvGotoHome = (TextView)emptyView.findViewById(R.id.tv_goto_home);
        tvDec.setText("亲，你还没有关注的咨询师哦~");
        tvGotoHome.setText("去关注");
        tvGotoHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyFansActivity.this,OnetoOneActivity.class));
            }
        });


        // type must be read before the adapter is created, because FansAdapter and the load-more
        // dispatch both depend on it.
        Intent intent = this.getIntent();
        if (intent != null) {
            String title = intent.getStringExtra("title");
            type = intent.getIntExtra("type", -1);
            tvTitle.setText(title);
        }

        // Only type 2 gets the search button, which opens FansearchActivity and passes the same
        // type on.
        if (type == 2) {
            ivMore.setVisibility(View.VISIBLE);
            ivMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(MyFansActivity.this, FansearchActivity.class);
                    intent.putExtra("type", type);

                    startActivity(intent);

                }
            });

        } else {
            ivMore.setVisibility(View.GONE);
        }

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new FansAdapter(type);
        mRecyclerView.setAdapter(mAdapter);
        // The loading view stays as the list's empty view until the first response replaces it
        // with rows, the empty view or the error view.
        View emptyViewLoading = LayoutInflater.from(this).inflate(R.layout.view_loading, null);
        mAdapter.setEmptyView(emptyViewLoading);

        mRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        mRefreshLayout.setColorSchemeResources(R.color.newColor);
        // 24dp is converted to pixels for the spinner's end position; at density 3.0 that is 72
        // px.
        mRefreshLayout.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));

        mRefreshLayout.setOnRefreshListener(this);


        // Dispatches by type with the same rule as the full loads, so paging continues the list
        // that was first loaded.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

               if(type==1){
                   loadMoreConcern();
               }else{
                   loadMoreFans();
               }

            }
        }, mRecyclerView);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemClickListener(this);
    }

    /**
     * Requests the current pageNum without resetting it. After a first page of 20 rows it asks for
     * page 2.
     */
    private void loadMoreConcern() {

        Http.getHttpService().subscriptionList(new FansRequest("0", "", pageNum, pageSize))

                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<FansResponse>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {
                        // Marking load-more as failed leaves pageNum unchanged, so a retry asks
                        // for the same page again.
                        mAdapter.loadMoreFail();
                        if (mRefreshLayout != null)
                            if (mRefreshLayout.isRefreshing()) {
                                mRefreshLayout.setRefreshing(false);
                            }
                    }

                    @Override
                    protected void onSuccess(FansResponse response) {
                        // pageNum is still 1 only when no page has been applied since the last
                        // reset, for example when the first load came back empty. In that case the
                        // result replaces the rows instead of being appended.
                        boolean b = pageNum == 1;
                        showSuccess(b, response.getRecords());
                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        mAdapter.loadMoreFail();
                        if (mRefreshLayout != null) {
                            if (mRefreshLayout.isRefreshing()) {
                                mRefreshLayout.setRefreshing(false);
                            }
                        }
                    }

                    @Override
                    protected void onFinish() {
                        try {
                            if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                                mRefreshLayout.setRefreshing(false);
                            }
                        }catch (Exception e){

                        }
                    }
                });

    }
    /**
     * Same paging as loadMoreConcern for fans, except that failures leave the refresh spinner
     * alone.
     */
    private void loadMoreFans() {

        Http.getHttpService().fansList(new FansRequest("", pageNum, pageSize))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<FansResponse>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {
                        mAdapter.loadMoreFail();

                    }

                    @Override
                    protected void onSuccess(FansResponse response) {
                        boolean b = pageNum == 1;
                        showSuccess(b, response.getRecords());
                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        mAdapter.loadMoreFail();

                    }

                    @Override
                    protected void onFinish() {

                    }
                });

    }


    /**
     * Called when the activity will start interacting with the user.
     * At this point the activity is at the top of the activity stack,
     * with user input going to it.
     * Always followed by onPause().
     */
    @Override
    protected void onResume() {
        // Every resume reloads from page 1. Returning from the search, detail or follow screens
        // therefore shows a fresh list and restarts paging.
        super.onResume();
        Log.e(TAG, "onResume ---------type==" + type);
        if (type == 1) {
            loadConcern();
        } else {
            loadFans();
        }
    }

    @Override
    protected void receiveScancode(String result) {

        // Only this exact literal triggers a reload; any other scan result is ignored. result must
        // not be null, since equals is called on it.
        if (result.equals("0x02")) {
            if (type == 1) {
                loadConcern();
            } else {
                loadFans();
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Repeated quick taps are dropped so that one tap sends only one follow request.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        dataList = adapter.getData();
        switch (view.getId()) {
            case R.id.ll_concern:
                if (dataList.get(position).isSubscribed()) {
                    addConcern(dataList.get(position).getId(), position);

                } else {
                    addConcern(dataList.get(position).getId(), position);
                }
                break;
        }

    }

    /**
     * Posts toUid and type "0" as the request body. On success it reloads the current list from
     * page 1, and on error or failure it does nothing visible.
     */
    private void addConcern(String id, int position) {
        Map<String, String> params = new HashMap<>();
        params.put("toUid", id);
        params.put("type", String.valueOf(0));
        Http.getHttpService().subscriptionAdd(MyUtils.getBody(params))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<Boolean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(Boolean result) {

                        // The reload picks the same list as onResume, so the row's new state comes
                        // from the server.
                        if (type == 1) {
                            loadConcern();
                        } else {
                            loadFans();
                        }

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

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        dataList = adapter.getData();
        // isRes decides the target screen. TeacherDetailInfo receives the id as "id" and
        // HisHomePageActivity receives it as "userId"; in both cases it is concatenated onto "" so
        // a String extra is sent.
        if (dataList.get(i).isRes()) {
            startActivity(new Intent(this, TeacherDetailInfo.class).putExtra("id", "" + dataList.get(i).getId()));

        } else {
            startActivity(new Intent(this, HisHomePageActivity.class).putExtra("userId", "" + dataList.get(i).getId()));
        }
    }


    @Override
    public void onRefresh() {
            Log.e(TAG,"onRefresh type=="+type);
        // The swipe gesture and the error view's retry button both come here and restart from page
        // 1.
        if(type==1){
            loadConcern();
        }else{
            loadFans();
        }
    }
}

/*
 * Lists MyAnswerBean records in a pull-to-refresh RecyclerView, fetching them page by page from
 * getMyCommentList with mLoadCount rows per page. getAllDate reloads from page 1 on the first lazy
 * load, on a swipe refresh, or on a ScanEnity with code 150 while the fragment is visible.
 * loadMore is fired by the adapter near the end of the list and requests the current page. Both
 * feed showSuccess, which advances page and tells the adapter whether more pages remain. initView
 * must run first, because it creates the adapter that both loaders use.
 */
package com.fendara.heartoflistening.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseFragment2;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.MyAnswerBean;
import com.fendara.heartoflistening.bean.eventbus.ScanEnity;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.mvpactivity.QingSuDetailActivity;
import com.fendara.heartoflistening.mvpactivity.adapter.MyAnswerAdapter;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.NoDoubleClickUtils;
import com.fendara.heartoflistening.widget.CommonDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyAnswerFragment extends BaseFragment2 implements SwipeRefreshLayout.OnRefreshListener{
    @Bind(R.id.rv)
    RecyclerView mRvRecycler;
    @Bind(R.id.swipe)
    SwipeRefreshLayout mRefreshLayout;
    /**
     * Next page to request: getAllDate resets it to 1, and each displayed response adds one, so
     * after the first page is shown it is 2.
     */
    private int page=1;
    /**
     * Sent as size; a response with fewer rows than this is treated as the last page.
     */
    private int mLoadCount = 10;
    private MyAnswerAdapter myAnswerAdapter;
    private CommonDialog commonDialog;
    /**
     * Shown when the first page comes back empty; its button runs MyAnswerFragment$2.
     */
    private View emptyView;

    @Override
    protected void lazyLoad() {
       getAllDate();
    }

    private void getAllDate(){
        // Stops the adapter from firing loadMore while the list is being reloaded; onSuccess,
        // onError and onFail each turn it back on.
        myAnswerAdapter.setEnableLoadMore(false);
        // A loadMore reply still in flight whose requestPage no longer equals page is then
        // dropped.
        page=1;
        Map<String,String> map = new HashMap<>();
        map.put("page",String.valueOf(page));
        map.put("size",mLoadCount+"");
        Http.getHttpService().getMyCommentList(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<MyAnswerBean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(MyAnswerBean data) {
                        myAnswerAdapter.setEnableLoadMore(true);
                        // A null response or zero records clears the list and swaps the loading
                        // view for emptyView; page stays 1, because showSuccess is not called.
                        if (data == null || data.getRecords().size() == 0) {
                            myAnswerAdapter.setNewData(null);
                            myAnswerAdapter.setEmptyView(emptyView);
                        }else{
                            // isReFresh true replaces existing rows instead of appending.
                            showSuccess(true,data.getRecords());
                            myAnswerAdapter.setEnableLoadMore(true);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        myAnswerAdapter.setEnableLoadMore(true);
                        // mRefreshLayout is null if the views were unbound before the reply
                        // arrived.
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onFinish() {
                        try{
                            if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                                mRefreshLayout.setRefreshing(false);
                            }
                        }catch (Exception e){

                        }

                    }

                    @Override
                    protected void onFail(int code, String message) {
                        myAnswerAdapter.setEnableLoadMore(true);
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }
                });
    }

    /**
     * 显示数据成功
     */
    private void showSuccess(boolean isReFresh,List<MyAnswerBean.RecordsBean> list){
        // page advances on a refresh too, so after page 1 is shown the next loadMore asks for page
        // 2.
        page++;
        int count = list == null ? 0 : list.size();
        if (isReFresh) {
            myAnswerAdapter.setNewData(list);
        } else if (count > 0) {
            myAnswerAdapter.addData(list);
        }
        // With mLoadCount 10, a reply of 7 rows calls loadMoreEnd because no further page is
        // expected, while exactly 10 rows calls loadMoreComplete and leaves loading open.
        if (count < mLoadCount) {
            myAnswerAdapter.loadMoreEnd(isReFresh);
        } else {
            myAnswerAdapter.loadMoreComplete();
        }
    }

    @Override
    protected void initView() {
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.view_empty_my_buy, null);
        TextView  mTvDec = (TextView) emptyView.findViewById(R.id.tv_dec);
        TextView mTvToHome = (TextView) emptyView.findViewById(R.id.tv_goto_home);
        mTvDec.setText("亲，你还没有发布相关倾诉哦~");
        mTvToHome.setText("去发布");
        // Tapping this button finishes the host activity and posts code 250, through
        // MyAnswerFragment$2.
        emptyView.findViewById(R.id.tv_goto_home).setOnClickListener(new MyAnswerFragment$2(this));
        commonDialog = new CommonDialog(getActivity());
        //创建线性布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        //设置列表的排列方向
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        //设置布局管理器
        mRvRecycler.setLayoutManager(manager);
        mRvRecycler.setNestedScrollingEnabled(false);
        mRvRecycler.setHasFixedSize(true);
        mRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);//设置进度指示器的背景色
        mRefreshLayout.setColorSchemeResources(R.color.appColor);//下拉刷新指示器的颜色
        mRefreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        mRefreshLayout.setOnRefreshListener(this);

        myAnswerAdapter = new MyAnswerAdapter();
        // Until the first reply arrives, the empty view is a loading layout; getAllDate replaces
        // it with emptyView only when no records come back.
        myAnswerAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.view_loading, null));
        myAnswerAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }else{
                // position indexes the adapter's current data, and the record id is sent as a
                // string extra named qingsuId.
                MyAnswerBean.RecordsBean recordsBean = myAnswerAdapter.getData().get(position);
                startActivity(new Intent(getActivity(), QingSuDetailActivity.class)
                        .putExtra("qingsuId",recordsBean.getId()+""));
            }
        });

        myAnswerAdapter.setOnLoadMoreListener(() -> loadMore(), mRvRecycler);
        mRvRecycler.setAdapter(myAnswerAdapter);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_answer;
    }

    @Override
    public void onReceiveBillcodeEvent(ScanEnity event) {
        super.onReceiveBillcodeEvent(event);
        // super handles every event first; a reload follows only for code 150 while the fragment
        // is visible.
        if(getUserVisibleHint()&&event.getCode().equals("150")){
            getAllDate();
        }
    }

    private void loadMore(){
        // Records which page this request is for, so that the reply can be compared with page when
        // it arrives.
        final int requestPage = page;
        Map<String,String> map = new HashMap<>();
        map.put("page",String.valueOf(page));
        map.put("size",mLoadCount+"");
        Http.getHttpService().getMyCommentList(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<MyAnswerBean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(MyAnswerBean data) {
                        // A response for a page other than the one now expected belongs to an
                        // earlier listing and is dropped.
                        if (requestPage != page) {
                            return;
                        }
                        // page is still 1 when, for example, the first reply was empty; the rows
                        // then replace the list instead of being appended.
                        boolean isReFresh = page == 1;
                        showSuccess(isReFresh,data.getRecords());
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // page is left unchanged, so a retry from the adapter requests the same
                        // page again.
                        myAnswerAdapter.loadMoreFail();
                    }

                    @Override
                    protected void onFinish() {

                    }

                    @Override
                    protected void onFail(int code, String message) {
                        myAnswerAdapter.loadMoreFail();
                    }
                });

    }
    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public void onRefresh() {
      getAllDate();
    }
}

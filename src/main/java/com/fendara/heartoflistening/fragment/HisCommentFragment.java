/*
 * Shows one user's comments as a paged list. getInstance stores the user id in the arguments;
 * initData reads it and, if it is non-empty, getAllDate loads page 1, while scrolling to the end
 * calls loadMore for the next page. Both paths feed showSuccess, which advances page and decides
 * whether more pages may follow. Tapping a comment opens the item it belongs to, chosen by the
 * record's type. A matching event or a refresh reloads the list from page 1.
 */
package com.fendara.heartoflistening.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseFragment2;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.AllCommentBean;
import com.fendara.heartoflistening.bean.eventbus.ScanEnity;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.fragment.adapter.AllCommentAdapter;
import com.fendara.heartoflistening.mvpactivity.NewHuiFangActivity;
import com.fendara.heartoflistening.mvpactivity.QingSuDetailActivity;
import com.fendara.heartoflistening.mvpactivity.ReadDetailNewActivity;
import com.fendara.heartoflistening.mvpactivity.XinliTest2NewActivity;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.NoDoubleClickUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 他的评论
 */
public class HisCommentFragment extends BaseFragment2 implements SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "HuzhuFragment";
    @Bind(R.id.rv)
    RecyclerView mRvRecycler;
    /**
     * Null or empty when no arguments or no userId key were given; in that case nothing is loaded.
     */
    private String userId;
    private AllCommentAdapter allCommentAdapter;
    /**
     * Next page to request: reset to 1 by getAllDate and incremented by showSuccess after each
     * accepted page.
     */
    private int page = 1;
    private int mLoadCount = 20;

    /**
     * Passes the user id through the arguments bundle so that it survives the fragment being
     * recreated.
     */
    public static HisCommentFragment getInstance(String userId) {
        HisCommentFragment huiDaHuZhuFragment = new HisCommentFragment();
        Bundle args = new Bundle();
        args.putString("userId", userId);
        huiDaHuZhuFragment.setArguments(args);
        return huiDaHuZhuFragment;
    }


    /**
     * 从第一页重新加载该用户的评论列表
     */

    private void getAllDate() {
        // Load-more is off while page 1 is in flight and is switched back on in onFail, onError
        // and onSuccess, so a scroll cannot ask for page 2 before page 1 returns.
        allCommentAdapter.setEnableLoadMore(false);
        page = 1;
        Map map = new HashMap();
        map.put("page", String.valueOf(page));
        map.put("size", mLoadCount + "");
        map.put("cuid", userId);
        Http.getHttpService().getCompanyByUser(MyUtils.getBody(map))
                .compose(CommonTransformer.<AllCommentBean>compose())
                .subscribe(new BaseObserver<AllCommentBean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onFail(int code, String message) {
                        allCommentAdapter.setEnableLoadMore(true);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        allCommentAdapter.setEnableLoadMore(true);
                    }

                    @Override
                    protected void onSuccess(AllCommentBean bean) {
                        allCommentAdapter.setEnableLoadMore(true);
                        // A null bean or zero records clears the rows and swaps the loading view
                        // set in initView for the empty view; page stays at 1.
                        if (bean == null || bean.getRecords().size() == 0) {
                            allCommentAdapter.setNewData(null);
                            allCommentAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.view_empty1, null));
                        } else {
                            showSuccess(true, bean.getRecords());
                        }
                    }

                    @Override
                    protected void onFinish() {
                    }
                });
    }


    /**
     * Page always advances. A refresh replaces the rows, and later pages are appended when
     * non-empty. Fewer than mLoadCount (20) rows ends load-more; for example, pages of 20 then 5
     * rows give 25 rows and page 3.
     */
    private void showSuccess(boolean isRefresh, List<AllCommentBean.RecordsBean> list) {
        page++;
        int listSize = 0;
        if (list != null) {
            listSize = list.size();
        }
        if (isRefresh) {
            allCommentAdapter.setNewData(list);
        } else if (listSize > 0) {
            allCommentAdapter.addData(list);
        }
        if (listSize < mLoadCount) {
            allCommentAdapter.loadMoreEnd(isRefresh);
        } else {
            allCommentAdapter.loadMoreComplete();
        }
    }


    @Override
    protected void lazyLoad() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_huisheng;
    }

    @Override
    protected void initData() {
        // getAllDate uses allCommentAdapter, so this relies on initView having created it first.
        Bundle args = getArguments();
        if (args != null) {
            userId = args.getString("userId", "");
        }

        if (!TextUtils.isEmpty(userId)) getAllDate();
    }

    @Override
    protected void initView() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvRecycler.setLayoutManager(linearLayoutManager);
        mRvRecycler.setHasFixedSize(true);
        allCommentAdapter = new AllCommentAdapter();
        allCommentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The record's type picks the screen to open, and each screen receives the
                // getDecompressionId value under its own extra key; types other than 1 to 4 do
                // nothing.
                AllCommentBean.RecordsBean recordsBean = (AllCommentBean.RecordsBean) adapter.getData().get(position);


                switch (recordsBean.getType()) {
                    case 1:
                        startActivity(new Intent(getActivity(), NewHuiFangActivity.class)
                                .putExtra("huifangId", recordsBean.getDecompressionId()));
                        break;
                    case 2:
                        startActivity(new Intent(getActivity(), XinliTest2NewActivity.class)
                                .putExtra("id", recordsBean.getDecompressionId()));
                        break;
                    case 3:
                        startActivity(new Intent(getActivity(), ReadDetailNewActivity.class)
                                .putExtra("articleId", recordsBean.getDecompressionId()));
                        break;
                    case 4:
                        startActivity(new Intent(getActivity(), QingSuDetailActivity.class)
                                .putExtra("qingsuId", recordsBean.getDecompressionId()));
                        break;
                }



            }
        });
        // Shown until the first response arrives; getAllDate replaces it with the empty view when
        // no comments come back.
        allCommentAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.view_loading, null));
        allCommentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //加载更多
                loadMore();
            }
        }, mRvRecycler);

        mRvRecycler.setAdapter(allCommentAdapter);
    }

    private void loadMore() {
        // Captured so that the response is dropped if getAllDate reset page while this request was
        // in flight.
        final int requestPage = page;
        Map map = new HashMap();
        map.put("page", String.valueOf(page));
        map.put("size", mLoadCount + "");
        map.put("cuid", userId);
        Http.getHttpService().getCompanyByUser(MyUtils.getBody(map))
                .compose(CommonTransformer.<AllCommentBean>compose())
                .subscribe(new BaseObserver<AllCommentBean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onFail(int code, String message) {
                        // page is not advanced on failure, so a retry asks for the same page
                        // again.
                        allCommentAdapter.loadMoreFail();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        allCommentAdapter.loadMoreFail();
                    }

                    @Override
                    protected void onSuccess(AllCommentBean bean) {
                        // A response for a page other than the one now expected is dropped.
                        if (requestPage != page) {
                            return;
                        }
                        boolean refresh = page == 1;
                        showSuccess(refresh, bean.getRecords());
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    @Override
    protected void initListener() {

    }

    //收到 code 为 "1111" 的事件时重新加载列表
    @Override
    public void onReceiveBillcodeEvent(ScanEnity baseEnity) {
        super.onReceiveBillcodeEvent(baseEnity);
        if (baseEnity.getCode().equals("1111")) {
            getAllDate();
        }
    }


    @Override
    public void onRefresh() {
        // Reloads the list from page 1, switching load-more off until the reply arrives.
        getAllDate();
    }
}

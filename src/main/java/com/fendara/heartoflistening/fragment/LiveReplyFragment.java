/*
 * Shows the replays of one live room in a two-column grid and pages through them from the server.
 * getInstance stores the id in the arguments, initView builds the adapter with its click and
 * load-more listeners, and initData reads the id and requests page 1. getAllReply and loadMore
 * send the same page/userId/size request, and both pass results to showSuccess, which advances the
 * shared pageNum and tells the adapter whether more pages may exist. A ScanEnity event with code
 * "555" restarts the list from page 1.
 */
package com.fendara.heartoflistening.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseFragment;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.LiveHuifangBean;
import com.fendara.heartoflistening.bean.eventbus.ScanEnity;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.mvpactivity.NewHuiFangActivity;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.CusGridLayoutManager;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.NoDoubleClickUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 直播-回放
 */
public class LiveReplyFragment extends BaseFragment {
    /**
     * Read from the arguments in initData and sent as the "userId" request value; while it stays
     * null or empty, initData makes no request.
     */
    private String liveId;

    /**
     * Put the id in the arguments rather than a constructor so the system can rebuild the fragment
     * and initData can still read it under the "liveId" key.
     */
    public static LiveReplyFragment getInstance(String liveId) {
        LiveReplyFragment fragment = new LiveReplyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("liveId", liveId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reply_live;
    }

    @Bind(R.id.rv)
    RecyclerView rcvReply;
    private LiveReplyAdapter liveReplyAdapter;

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key yields "", which the isEmpty check below treats the same as no
            // arguments.
            liveId = arguments.getString("liveId", "");
        }
        if (!TextUtils.isEmpty(liveId)) {
            getAllReply();
        }
    }

    /**
     * Any ScanEnity whose code is "555" reloads the whole list from page 1; other codes only reach
     * the base class.
     */
    @Override
    public void onReceiveBillcodeEvent(ScanEnity enity) {
        super.onReceiveBillcodeEvent(enity);
        if (enity.getCode().equals("555")) {
            getAllReply();
        }
    }

    /**
     * Needs liveReplyAdapter to exist already, so initView must have run before initData or an
     * event calls this.
     */
    private void getAllReply() {
        // Resetting to 1 makes showSuccess replace the list, and makes any loadMore still in
        // flight drop its result because its requestedPage no longer matches.
        pageNum = 1;
        // Load-more stays off while the first page loads, so a scroll cannot start a second
        // request that races this one.
        liveReplyAdapter.setEnableLoadMore(false);
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + pageNum);
        map.put("userId", liveId);
        map.put("size", "" + mLoadCount);
        Http.getHttpService().getLiveReplayList(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<List<LiveHuifangBean>>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(List<LiveHuifangBean> liveHuifangBeen) {
                        // showSuccess is given isRefresh true, so the list is replaced and pageNum
                        // goes from 1 to 2.
                        if (liveHuifangBeen != null && liveHuifangBeen.size() > 0) {
                            showSuccess(true, liveHuifangBeen);
                            liveReplyAdapter.setEnableLoadMore(true);
                        } else {
                            // No replays: clear the data and swap the loading view for the empty
                            // view.
                            liveReplyAdapter.setNewData(null);
                            liveReplyAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.view_empty1, null));
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // Load-more is enabled again even after a failure, so the user can still
                        // fetch further pages by scrolling.
                        liveReplyAdapter.setEnableLoadMore(true);
                    }

                    @Override
                    protected void onFail(int errCode, String msg) {
                        liveReplyAdapter.setEnableLoadMore(true);
                    }

                    @Override
                    protected void onFinish() {
                    }
                });
    }


    @Override
    protected void initView() {
        rcvReply.setHasFixedSize(true);
        rcvReply.setFocusableInTouchMode(false);
        // Two columns; CusGridLayoutManager takes the context and span count.
        rcvReply.setLayoutManager(new CusGridLayoutManager(getActivity(), 2));
        liveReplyAdapter = new LiveReplyAdapter();
        // This loading view shows until the first response replaces it with data or the empty
        // view.
        liveReplyAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.view_loading, null));
        liveReplyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap the helper reports as a repeated click is ignored, so one tap opens the
                // replay screen only once.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The position indexes the adapter's current data; the bean's id is passed as a
                // string under "huifangId".
                LiveHuifangBean liveHuiFangBean = (LiveHuifangBean) adapter.getData().get(position);
                startActivity(new Intent(getActivity(), NewHuiFangActivity.class)
                        .putExtra("huifangId", "" + liveHuiFangBean.getId()));
            }
        });
        // Passing rcvReply ties the load-more trigger to scrolling this list.
        liveReplyAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, rcvReply);
        rcvReply.setAdapter(liveReplyAdapter);
    }


    private void loadMore() {
        // Captures the page this request asks for; a later getAllReply resets pageNum, and the
        // check in onSuccess then drops the stale reply.
        final int requestedPage = pageNum;
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + pageNum);
        map.put("userId", liveId);
        map.put("size", "" + mLoadCount);
        Http.getHttpService().getLiveReplayList(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<List<LiveHuifangBean>>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(List<LiveHuifangBean> liveHuifangBeen) {
                        if (requestedPage != pageNum) {
                            return;
                        }
                        // isRefresh is true only when the requested page is page 1, which replaces
                        // the list instead of appending to it.
                        boolean isRefresh = pageNum == 1;
                        showSuccess(isRefresh, liveHuifangBeen);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // loadMoreFail leaves pageNum unchanged, so the next retry asks for the
                        // same page again.
                        liveReplyAdapter.loadMoreFail();
                    }

                    @Override
                    protected void onFail(int errCode, String msg) {
                        liveReplyAdapter.loadMoreFail();
                    }

                    @Override
                    protected void onFinish() {
                    }
                });
    }


    /**
     * Next page to request, starting at 1; only showSuccess advances it and only getAllReply
     * resets it.
     */
    private int pageNum = 1;
    /**
     * Page size sent as "size"; a page shorter than this is taken to be the last page.
     */
    private int mLoadCount = 10;


    /**
     * Example with mLoadCount 10: a refresh returning 10 items sets pageNum to 2, replaces the
     * data and calls loadMoreComplete; a following page returning 4 items sets pageNum to 3,
     * appends them, and since 4 < 10 calls loadMoreEnd(false).
     */
    private void showSuccess(boolean isRefresh, List<LiveHuifangBean> liveListBeen) {
        // Incremented before the data is applied, so it always names the next page to request.
        pageNum++;
        // A null list counts as 0 items; on refresh setNewData(null) then clears the list, and 0 <
        // mLoadCount ends load-more.
        int curCount = liveListBeen == null ? 0 : liveListBeen.size();
        if (isRefresh) {
            liveReplyAdapter.setNewData(liveListBeen);
        } else {
            if (curCount > 0) liveReplyAdapter.addData(liveListBeen);
        }
        if (curCount < mLoadCount) {
            // On a refresh the argument is true, which hides the end-of-list footer when the first
            // page already holds every item.
            liveReplyAdapter.loadMoreEnd(isRefresh);
        } else {
            liveReplyAdapter.loadMoreComplete();
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void lazyLoad() {

    }
}

package com.fendara.heartoflistening.fragment;

import android.content.Intent;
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
import com.fendara.heartoflistening.bean.XinliVideoResponse;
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
 * 往期直播: the replays of the consultant who made the video PsychologicalVideoActivity plays
 * (its "playVideoBean" extra), two per row; a tap opens the replay.
 */
public class BeforeLiveFragment extends BaseFragment {

    @Bind(R.id.rv)
    RecyclerView rcvReply;
    private LiveReplyAdapter liveReplyAdapter;
    /**
     * The video's consultantId, sent as "userId"; empty when the host has no video.
     */
    private String userId;
    /**
     * Next page to request; showSuccess advances it. mLoadCount is the page size and the
     * last-page threshold.
     */
    private int pageNum = 1;
    private int mLoadCount = 10;

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reply_live;
    }

    @Override
    protected void initView() {
        rcvReply.setHasFixedSize(true);
        rcvReply.setFocusableInTouchMode(false);
        rcvReply.setLayoutManager(new CusGridLayoutManager(getActivity(), 2));
        liveReplyAdapter = new LiveReplyAdapter();
        liveReplyAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.view_loading, null));
        liveReplyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                LiveHuifangBean liveHuifangBean = (LiveHuifangBean) adapter.getData().get(position);
                startActivity(new Intent(getActivity(), NewHuiFangActivity.class)
                        .putExtra("huifangId", "" + liveHuifangBean.getId()));
            }
        });
        liveReplyAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, rcvReply);
        rcvReply.setAdapter(liveReplyAdapter);
    }

    @Override
    protected void initData() {
        XinliVideoResponse.RecordsBean video = (XinliVideoResponse.RecordsBean) getActivity()
                .getIntent().getSerializableExtra("playVideoBean");
        userId = video == null ? "" : video.getConsultantId();
        if (!TextUtils.isEmpty(userId)) {
            getAllReply();
        } else {
            liveReplyAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.view_empty1, null));
        }
    }

    private Map<String, String> pageParams() {
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + pageNum);
        map.put("userId", userId);
        map.put("size", "" + mLoadCount);
        return map;
    }

    /**
     * Loads page 1; load-more is off while it runs.
     */
    private void getAllReply() {
        pageNum = 1;
        liveReplyAdapter.setEnableLoadMore(false);
        Http.getHttpService().getLiveReplayList(MyUtils.getBody(pageParams()))
                .compose(CommonTransformer.<List<LiveHuifangBean>>compose())
                .subscribe(new BaseObserver<List<LiveHuifangBean>>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(List<LiveHuifangBean> liveHuifangBeen) {
                        if (liveHuifangBeen != null && liveHuifangBeen.size() > 0) {
                            showSuccess(true, liveHuifangBeen);
                            liveReplyAdapter.setEnableLoadMore(true);
                        } else {
                            liveReplyAdapter.setNewData(null);
                            liveReplyAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.view_empty1, null));
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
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

    private void loadMore() {
        Http.getHttpService().getLiveReplayList(MyUtils.getBody(pageParams()))
                .compose(CommonTransformer.<List<LiveHuifangBean>>compose())
                .subscribe(new BaseObserver<List<LiveHuifangBean>>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(List<LiveHuifangBean> liveHuifangBeen) {
                        showSuccess(pageNum == 1, liveHuifangBeen);
                    }

                    @Override
                    protected void onError(ApiException e) {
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

    private void showSuccess(boolean isRefresh, List<LiveHuifangBean> liveListBeen) {
        pageNum++;
        int curCount = liveListBeen == null ? 0 : liveListBeen.size();
        if (isRefresh) {
            liveReplyAdapter.setNewData(liveListBeen);
        } else if (curCount > 0) {
            liveReplyAdapter.addData(liveListBeen);
        }
        //不够一页说明没有更多
        if (curCount < mLoadCount) {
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

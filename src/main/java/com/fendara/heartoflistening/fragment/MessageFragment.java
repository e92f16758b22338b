package com.fendara.heartoflistening.fragment;

import android.content.Intent;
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
import com.fendara.heartoflistening.base.BaseFragment;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.AllCommentBean;
import com.fendara.heartoflistening.bean.XinliVideoResponse;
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
 * 评论: the comments written by the consultant of the video PsychologicalVideoActivity plays (its
 * "playVideoBean" extra). Videos have no comment type of their own (comments are kept for
 * replays, tests, articles and echoes), so this tab follows the video's author, like its
 * "往期直播" tab. A tap opens the commented item.
 */
public class MessageFragment extends BaseFragment {

    @Bind(R.id.rv)
    RecyclerView mRvRecycler;
    private AllCommentAdapter allCommentAdapter;
    /**
     * The video's consultantId, sent as "cuid"; empty when the host has no video.
     */
    private String userId;
    private int page = 1;
    private int mLoadCount = 20;

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_comment;
    }

    @Override
    protected void initView() {
        mRvRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvRecycler.setHasFixedSize(true);
        allCommentAdapter = new AllCommentAdapter();
        allCommentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                AllCommentBean.RecordsBean recordsBean = (AllCommentBean.RecordsBean) adapter.getData().get(position);
                // The comment's type names the kind of item it was written on.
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
        allCommentAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.view_loading, null));
        allCommentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, mRvRecycler);
        mRvRecycler.setAdapter(allCommentAdapter);
    }

    @Override
    protected void initData() {
        XinliVideoResponse.RecordsBean video = (XinliVideoResponse.RecordsBean) getActivity()
                .getIntent().getSerializableExtra("playVideoBean");
        userId = video == null ? "" : video.getConsultantId();
        if (!TextUtils.isEmpty(userId)) {
            getAllData();
        } else {
            allCommentAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.view_empty1, null));
        }
    }

    private Map<String, String> pageParams() {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("size", mLoadCount + "");
        map.put("cuid", userId);
        return map;
    }

    /**
     * Loads page 1; load-more is off while it runs.
     */
    private void getAllData() {
        allCommentAdapter.setEnableLoadMore(false);
        page = 1;
        Http.getHttpService().getCompanyByUser(MyUtils.getBody(pageParams()))
                .compose(CommonTransformer.<AllCommentBean>compose())
                .subscribe(new BaseObserver<AllCommentBean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(AllCommentBean bean) {
                        allCommentAdapter.setEnableLoadMore(true);
                        if (bean == null || bean.getRecords() == null || bean.getRecords().size() == 0) {
                            allCommentAdapter.setNewData(null);
                            allCommentAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.view_empty1, null));
                        } else {
                            showSuccess(true, bean.getRecords());
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        allCommentAdapter.setEnableLoadMore(true);
                    }

                    @Override
                    protected void onFail(int code, String message) {
                        allCommentAdapter.setEnableLoadMore(true);
                    }

                    @Override
                    protected void onFinish() {
                    }
                });
    }

    private void loadMore() {
        Http.getHttpService().getCompanyByUser(MyUtils.getBody(pageParams()))
                .compose(CommonTransformer.<AllCommentBean>compose())
                .subscribe(new BaseObserver<AllCommentBean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(AllCommentBean bean) {
                        showSuccess(page == 1, bean == null ? null : bean.getRecords());
                    }

                    @Override
                    protected void onError(ApiException e) {
                        allCommentAdapter.loadMoreFail();
                    }

                    @Override
                    protected void onFail(int code, String message) {
                        allCommentAdapter.loadMoreFail();
                    }

                    @Override
                    protected void onFinish() {
                    }
                });
    }

    private void showSuccess(boolean isRefresh, List<AllCommentBean.RecordsBean> list) {
        page++;
        int listSize = list == null ? 0 : list.size();
        if (isRefresh) {
            allCommentAdapter.setNewData(list);
        } else if (listSize > 0) {
            allCommentAdapter.addData(list);
        }
        //不够一页说明没有更多
        if (listSize < mLoadCount) {
            allCommentAdapter.loadMoreEnd(isRefresh);
        } else {
            allCommentAdapter.loadMoreComplete();
        }
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void lazyLoad() {
    }
}

/*
 * Shows a paged list of likes for one item whose decompressionId initView reads from the fragment
 * arguments. initData posts decompressionId, pageNum and rows to the like-list service. Each
 * non-empty reply is appended to commentListBeans, the same list the adapter was built on, and
 * page advances. The adapter's load-more callback sets isLoadEnd before calling initData again,
 * and the response handlers use that flag to end, complete or fail the load-more footer. A
 * ScanEnity event with code "6" restarts from page 1.
 */
package com.fendara.heartoflistening.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseFragment;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.DianzanListResponse;
import com.fendara.heartoflistening.bean.eventbus.ScanEnity;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.MyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DianzanFragment extends BaseFragment {
    @Bind(R.id.rv)
    RecyclerView recyclerView;
    private String decompressionId;
    private DianzanListAdapter adapter;
    private List<DianzanListResponse.CommentListBean> commentListBeans = new ArrayList<>();
    /**
     * Next page to request, starting at 1 and advanced only after a reply with at least one item.
     */
    private int page = 1;
    private int size = 20;
    /**
     * True while a load-more request is in flight, so scrolling does not start a second one and
     * the handlers know to update the footer.
     */
    private boolean isLoadEnd = false;

    /**
     * Puts the id in the arguments bundle, where initView reads it back.
     */
    public static DianzanFragment getInstance(String id) {
        DianzanFragment fragment = new DianzanFragment();
        Bundle bundle = new Bundle();
        bundle.putString("decompressionId", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pinglun;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        //获取点赞列表
        Map<String, String> map = new HashMap<>();
        map.put("decompressionId", decompressionId);
        map.put("pageNum", String.valueOf(page));
        map.put("rows", String.valueOf(size));
        Http.getHttpService().getLikeList(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<DianzanListResponse>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(DianzanListResponse baseBean) {
                        // An empty page ends the footer when it came from load-more; an empty
                        // first page leaves the list empty, so the empty view stays.
                        if (baseBean.getCommentList().size() == 0) {
                            if (isLoadEnd) {
                                adapter.loadMoreEnd();
                            }
                        } else {
                            if (isLoadEnd) {
                                adapter.loadMoreComplete();
                                isLoadEnd = false;
                            }
                            // Appending to the adapter's own list and passing it to setNewData
                            // redraws the rows; e.g. two full pages give 40 items and page 3.
                            commentListBeans.addAll(baseBean.getCommentList());
                            page++;
                            adapter.setNewData(commentListBeans);
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        // A failed load-more marks the footer failed and clears the flag so the
                        // next scroll can retry; a failed first load changes nothing.
                        if (isLoadEnd) {
                            adapter.loadMoreFail();
                            isLoadEnd = false;
                        }
                    }

                    @Override
                    protected void onFail(int errno, String errmsg) {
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
    protected BasePresenter loadPresenter() {
        // No presenter; requests go straight to the HTTP service.
        return null;
    }

    @Override
    protected void initView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        Bundle bundle = getArguments();
        if (bundle != null) {
            decompressionId = bundle.getString("decompressionId");
        }
        adapter = new DianzanListAdapter(commentListBeans);
        recyclerView.setAdapter(adapter);
        // Shown by the adapter while commentListBeans is empty.
        adapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.view_empty1, null));
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Only one load-more runs at a time; the flag is cleared on a non-empty page or an
                // error, but stays set after an empty page, so later scrolls request nothing.
                if (!isLoadEnd) {
                    isLoadEnd = true;
                    initData();
                }
            }
        }, recyclerView);
    }

    @Override
    public void onReceiveBillcodeEvent(ScanEnity event) {
        super.onReceiveBillcodeEvent(event);
        // Code "6" forces a full reload: the page counter and list are reset and the adapter
        // notified before page 1 is fetched again.
        if (event.getCode().equals("6")) {
            page = 1;
            commentListBeans.clear();
            adapter.notifyDataSetChanged();
            initData();
        }
    }
}

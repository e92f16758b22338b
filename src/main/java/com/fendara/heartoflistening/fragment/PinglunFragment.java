/*
 * Shows the comments for one decompressionId as a paged list. getInstance puts the id into the
 * fragment arguments, and initView reads it back and gives the adapter the commentListBeans list.
 * initData posts one page request, and each non-empty reply is appended to that list and advances
 * page. The adapter's load-more callback calls initData again, guarded by the isLoadEnd flag. A
 * ScanEnity event with code "2" empties the list and starts again from page 1.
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
import com.fendara.heartoflistening.bean.PinglunResponse;
import com.fendara.heartoflistening.bean.eventbus.ScanEnity;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.fragment.adapter.PinglunAdapter;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.MyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PinglunFragment extends BaseFragment {

    @Bind(R.id.rv)
    RecyclerView recyclerView;
    private String decompressionId;

    /**
     * The id travels in the arguments Bundle because Android recreates a fragment with its
     * arguments but not its fields.
     */
    public static PinglunFragment getInstance(String id) {
        PinglunFragment recommendFragment = new PinglunFragment();
        Bundle bundle = new Bundle();                 //先建立储存资料用的 bundle
        bundle.putString("decompressionId", id);      //将字串索引指给 String 值    "key"为索引值
        recommendFragment.setArguments(bundle);        //放进 Fragment 中
        return recommendFragment;                        //回传 Fragment 值
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    private PinglunAdapter adapter;

    /**
     * Rows from every loaded page build up here in order. The adapter is handed this same list,
     * and only the event handler clears it.
     */
    private List<PinglunResponse.CommentListBean> commentListBeans = new ArrayList<>();

    /**
     * Next page to request, sent as "pageNum" with size as "rows". It moves forward only after a
     * non-empty reply, so a failed page is requested again under the same number.
     */
    private int page = 1;
    private int size = 20;
    /**
     * Set while a load-more request is in flight, so further load-more calls are ignored. A
     * non-empty page or a failed request clears it, so after an empty page no more requests are sent.
     */
    private boolean isLoadEnd = false;

    @Override
    protected void initData() {
        // decompressionId is still null if initView found no arguments.
        Map<String, String> map = new HashMap<>();
        map.put("decompressionId", decompressionId);
        map.put("pageNum", String.valueOf(page));
        map.put("rows", String.valueOf(size));
        Http.getHttpService().getCommentList(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<PinglunResponse>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(PinglunResponse o) {
                        // An empty reply leaves the list untouched, so on the first load the empty
                        // view from initView stays visible. During a load-more, the footer
                        // switches to its end state instead.
                        if (o.getCommentList().size() == 0) {
                            if (isLoadEnd)
                                adapter.loadMoreEnd();
                        } else {
                            if (isLoadEnd) {
                                adapter.loadMoreComplete();
                                isLoadEnd = false;
                            }
                            // Example: two replies of 20 rows leave 40 rows and page at 3.
                            // disableLoadMoreIfNotFullPage then turns load-more off when the rows
                            // do not fill the RecyclerView.
                            commentListBeans.addAll(o.getCommentList());
                            page++;
                            adapter.setNewData(commentListBeans);
                            adapter.disableLoadMoreIfNotFullPage(recyclerView);
                        }
                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        // Only a load-more has a footer to mark as failed. Clearing the flag lets
                        // the next load-more retry the same page, while a failed first load
                        // changes nothing on screen.
                        if (isLoadEnd) {
                            adapter.loadMoreFail();
                            isLoadEnd = false;
                        }
                    }

                    @Override
                    protected void onFinish() {

                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (isLoadEnd) {
                            adapter.loadMoreFail();
                            isLoadEnd = false;
                        }
                    }
                });
    }

    @Override
    public void onReceiveBillcodeEvent(ScanEnity enity) {
        super.onReceiveBillcodeEvent(enity);
        // Page and list are reset before initData so the reload fetches page 1 into an empty list.
        // notifyDataSetChanged removes the old rows at once instead of after the reply.
        if (enity.getCode().equals("2")) {
            page = 1;
            commentListBeans.clear();
            adapter.notifyDataSetChanged();
            initData();
        }
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        Bundle bundle = getArguments();        //获取Bundle实体
        if (bundle != null) {
            decompressionId = bundle.getString("decompressionId");       //用 String 去储存
        }
        adapter = new PinglunAdapter(commentListBeans);
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.view_empty1, null));
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Lets only one load-more request run at a time; the reply callbacks clear the
                // flag again.
                if (!isLoadEnd){
                    isLoadEnd = true;
                    initData();
                }
            }
        }, recyclerView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pinglun;
    }

}

/*
 * Shows a paged list of order comments, filtered by a type and a cuid passed in as fragment
 * arguments. initData reads the arguments and requests the first page. initView builds the
 * RecyclerView and its adapter, and the adapter's load-more callback requests each later page.
 * Every response is appended to one shared dataList. The page and isLoadEnd fields track which
 * page to ask for next and whether a load-more request is pending.
 */
package com.fendara.heartoflistening.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseFragment;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.CommentList;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.mvpactivity.adapter.OrderCommentAdapter;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.CommonItemDecoration;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderCommentFragment extends BaseFragment {

    private static final String TAG ="OrderCommentFragment";

    @Bind(R.id.rcv_comment)
    RecyclerView rcvComment;
    private OrderCommentAdapter adapter;

    /**
     * Sent as the "state" filter; it stays -1 when no arguments were set.
     */
    private int type=-1;
    private String cuid;
    /**
     * One-based number of the page to request next. It advances only after a non-empty page
     * arrives, so a failed or empty response asks for the same page again.
     */
    private int page=1;
    private List<CommentList.RecordsBean> dataList=new ArrayList<>();
    //true while a load-more request is in progress
    private boolean isLoadEnd=false;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_comment;
    }
    /**
     * Stores type and cuid in the arguments bundle, which initData reads back.
     */
    public static OrderCommentFragment getInstance(int type,String cuid){
        OrderCommentFragment fragment=new OrderCommentFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("type",type);
        bundle.putString("cuid",cuid);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected void initData() {
        Bundle bundle=getArguments();
        if (bundle!=null){
            type=bundle.getInt("type",-1);
            cuid=bundle.getString("cuid","-1");
        }
        loadDate();

    }
    /**
     * Posts cuid, page, a fixed size of 20, and type as state. Success goes to showSuccess; API
     * errors and failures go to showLoadFail.
     */
    private void loadDate() {
        Map<String,String> map = new HashMap<>();
        map.put("cuid",cuid);
        map.put("page",page+"");
        map.put("size","20");
        map.put("state",type+"");
        Http.getHttpService().commentList(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<CommentList>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(CommentList commentList) {
                        Log.e(TAG, "onSuccess commentList=" + commentList.toString());
                        showSuccess(commentList);

                    }

                    @Override
                    protected void onError(ApiException e) {
                        showLoadFail();
                    }

                    @Override
                    protected void onFail(int code, String errorMsg) {
                        showLoadFail();
                    }

                    @Override
                    protected void onFinish() {

                    }
                });

    }

    private void showSuccess(CommentList commentList) {
        // An empty page during load-more marks the end of the list. isLoadEnd is left true, so
        // onLoadMoreRequested sends no further request. An empty first page changes nothing, and
        // the adapter's empty view stays.
        if (commentList.getRecords().size()==0){
            if (isLoadEnd){
                adapter.loadMoreEnd();//设置显示没有更多数据
            }

        }else {
            if (isLoadEnd){
                adapter.loadMoreComplete();
                isLoadEnd = false;
            }

            // Pages accumulate: after two full pages, dataList holds 40 records and page is 3. The
            // whole list is handed to the adapter each time.
            dataList.addAll(commentList.getRecords());
            ++page;
            adapter.setNewData(dataList);
        }
    }

    private void showLoadFail() {
        // Only a failed load-more is reported; a failed first load leaves the list as it was.
        if (isLoadEnd) {
            adapter.loadMoreFail();
            isLoadEnd = false;
        }
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initView() {
        rcvComment.setLayoutManager(new LinearLayoutManager(getContext()));
        CommonItemDecoration commonItemDecoration=new CommonItemDecoration(UIUtils.dip2px(0),UIUtils.dip2px(16));
        rcvComment.addItemDecoration(commonItemDecoration);
        rcvComment.setHasFixedSize(false);
        // The response callbacks use adapter, so it must exist before the first response arrives.
        adapter=new OrderCommentAdapter();
        adapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.view_empty1,null));
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Skips the request while one is already pending, so the same page is not fetched
                // twice.
                if (!isLoadEnd) {
                    isLoadEnd = true;
                    loadDate();
                }
            }
        },rcvComment);
        rcvComment.setAdapter(adapter);
    }

    @Override
    protected void initListener() {

    }

}

/*
 * Shows the signed-in user's messages in a paged list. loadNews and loadMore both rely on the
 * adapter and the empty view that initView creates. loadNews fetches page one and replaces the
 * list, while scrolling to the end makes loadMore fetch the page held in the shared counter.
 * showSuccess advances that counter after each successful response. Ten rows are asked for per
 * request, and a shorter page ends loading more. An empty, failed or errored first load swaps the
 * loading view for the empty view, whose home link closes the screen through a separate listener
 * class.
 */
package com.fendara.heartoflistening.mvpactivity;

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
import com.fendara.heartoflistening.base.BaseActivity2;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.MyMessageResponse;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.mvpactivity.adapter.MyNewsAdapter;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.SpUtils;
import com.fendara.heartoflistening.widget.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @ClassName:MyNewsActivity
 * @Description:我的消息
 */

public class MyNewsActivity extends BaseActivity2 {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Next page number to request; loadNews resets it to 1 and each successful page raises it by
     * one.
     */
    private int page = 1;
    /**
     * Rows asked for per request, and also the size below which a page counts as the last one.
     */
    private int mLoadCount = 10;
    private MyNewsAdapter adapter;
    private View emptyView;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_news;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Replaces the bar that super set up with a fresh one for this activity; the last init
        // applies the white bar colour and dark status-bar font.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
        mImmersionBar.barColor(R.color.white).statusBarDarkFont(true, 1.0f).init();
    }

    @Override
    protected void initListener() {
        ivBack.setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    protected void initData() {
        loadNews();
    }

    private void loadNews() {
        // Starts over from the first page, so a repeated call replaces the list rather than
        // appending to it.
        page = 1;
        Map datas = new HashMap<>();
        // All values go into the body through MyUtils.getBody; page and row count are sent as
        // strings, here pageNum "1" and rows "10".
        datas.put("userId", SpUtils.getUserData(this).getId());
        datas.put("messageType", "1");
        datas.put("pageNum", String.valueOf(page));
        datas.put("rows", mLoadCount + "");
        Http.getHttpService()
                .getMessageList(MyUtils.getBody(datas))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<MyMessageResponse>(ProApplication.getAppContext()) {

                    @Override
                    protected void onSuccess(MyMessageResponse myMessageResponse) {
                        // A non-empty first page replaces the loading view with data and turns
                        // load-more back on; an empty one clears the data so the empty view shows.
                        if (myMessageResponse.getResultList().size() != 0) {
                            List<MyMessageResponse.ResultListBean> lstData = myMessageResponse.getResultList();
                            showSuccess(true, lstData);
                            adapter.setEnableLoadMore(true);
                        } else {
                            adapter.setNewData(null);
                            adapter.setEmptyView(emptyView);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // Error and fail both swap the loading view for the empty view, so the
                        // spinner does not stay up after a failed first request.
                        adapter.setEmptyView(emptyView);
                    }

                    @Override
                    protected void onFail(int code, String error) {
                        adapter.setEmptyView(emptyView);
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    private void showSuccess(boolean isRefresh, List<MyMessageResponse.ResultListBean> lstData) {
        // Advanced before the data is applied, so once a first page succeeds the next loadMore
        // asks for page 2.
        page++;
        int size = lstData == null ? 0 : lstData.size();
        // A refresh replaces the list even when lstData is null or empty; otherwise only a
        // non-empty page is appended.
        if (isRefresh) {
            adapter.setNewData(lstData);
        } else {
            if (size > 0) {
                adapter.addData(lstData);
            }
        }

        // Example: a first page of 7 rows gives 7 < 10, so loadMoreEnd(true); an appended page of
        // 10 rows calls loadMoreComplete and allows the next request.
        if (size < mLoadCount) {
            //第一页如果不够一页就不显示没有更多数据布局
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    protected void initView() {
        // Built once here and shown when the first page comes back empty or its request errors or
        // fails.
        emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty_my_buy, null);
        ImageView iv_bg = (ImageView) emptyView.findViewById(R.id.iv_bg);
        iv_bg.setImageResource(R.drawable.image_msg_empty);
        TextView tv_dec = (TextView) emptyView.findViewById(R.id.tv_dec);
        TextView tv_goto_home = (TextView) emptyView.findViewById(R.id.tv_goto_home);
        tv_dec.setText("亲，暂时没收到消息哦~");
        tv_goto_home.setText("去首页");
        // The home link gets its own listener class, which finishes this activity and posts an
        // event when clicked.
        tv_goto_home.setOnClickListener(new MyNewsActivity$2(this));

        tvTitle.setText("我的消息");
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new MyNewsAdapter();
        recyclerView.setAdapter(adapter);
        // Until the first response arrives, the list shows a loading view in its empty slot;
        // loadNews's callbacks later replace it.
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_loading, null));
        // Passing recyclerView lets the adapter call loadMore when the list is scrolled to its
        // end.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, recyclerView);
    }

    private void loadMore() {
        Map datas = new HashMap<>();
        datas.put("userId", SpUtils.getUserData(this).getId());
        datas.put("messageType", "1");
        // Unlike loadNews, this does not reset page, so the request uses whatever value
        // showSuccess last left it at.
        datas.put("pageNum", String.valueOf(page));
        datas.put("rows", mLoadCount + "");
        Http.getHttpService()
                .getMessageList(MyUtils.getBody(datas))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<MyMessageResponse>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {
                        hideLoading();
                        // Puts the load-more footer into its failed state; page stays unchanged,
                        // so the next request asks for the same page number.
                        adapter.loadMoreFail();
                    }

                    @Override
                    protected void onSuccess(MyMessageResponse myMessageResponse) {
                        // If no page has succeeded yet, page is still 1 and the result replaces
                        // the list; otherwise, for example with page 2, it is appended.
                        boolean enable = page == 1;
                        List<MyMessageResponse.ResultListBean> lstData = myMessageResponse.getResultList();
                        showSuccess(enable, lstData);
                    }

                    @Override
                    protected void onFail(int code, String error) {
                        hideLoading();
                        adapter.loadMoreFail();
                    }

                    @Override
                    protected void onFinish() {
                        hideLoading();
                    }
                });
    }

    @Override
    protected void receiveScancode(String scancode) {

    }

    @Override
    protected BasePresenter loadPresenter() {
        // No presenter is supplied; this screen calls Http directly.
        return null;
    }
}

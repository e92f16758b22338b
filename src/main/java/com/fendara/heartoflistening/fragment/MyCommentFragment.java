/*
 * Shows the stored user's published comments as a paged, pull-to-refresh list, and lets the user
 * open or delete each one. initView builds the list, the swipe layout and the adapter, and wires
 * taps, long presses and scroll-to-end. lazyLoad and onRefresh both go through getAllDate, which
 * resets to page 1, while loadMore asks for the current page. Both requests send the same page,
 * size and cuid parameters, and their records meet in showSuccess, which replaces or appends rows
 * and advances page. The page counter and the request serial are shared by both paths, so a
 * refresh causes any load-more reply still in flight to be ignored.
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
import android.widget.Toast;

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
import com.fendara.heartoflistening.mvpactivity.NewHuiFangActivity;
import com.fendara.heartoflistening.mvpactivity.QingSuDetailActivity;
import com.fendara.heartoflistening.mvpactivity.ReadDetailNewActivity;
import com.fendara.heartoflistening.mvpactivity.XinliTest2NewActivity;
import com.fendara.heartoflistening.mvpactivity.adapter.MyPublishCommentAdapter;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.NoDoubleClickUtils;
import com.fendara.heartoflistening.utils.SpUtils;
import com.fendara.heartoflistening.widget.CommonDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的评论
 */
public class MyCommentFragment extends BaseFragment2 implements SwipeRefreshLayout.OnRefreshListener{

    @Bind(R.id.rv)
    RecyclerView mRvRecycler;
    @Bind(R.id.swipe)
    SwipeRefreshLayout mRefreshLayout;

    private MyPublishCommentAdapter myPublishCommentAdapter;
    /**
     * Next page to request. getAllDate resets it to 1, and each showSuccess call increments it.
     */
    private int                page       = 1;
    /**
     * Sent as the size parameter, and also the threshold for deciding that the last page has been
     * reached.
     */
    private int                mLoadCount = 10;
    /**
     * Bumped on each reload so replies to older page requests can be told apart.
     */
    private int                mRequestSerial;
    private View emptyView;
    /**
     * Delete confirmation dialog, created once in initView and reused by showDeleteItem.
     */
    private CommonDialog commonDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_answer;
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
    protected void lazyLoad() {
        // The first load uses the same path as pull-to-refresh. It needs the adapter that initView
        // creates, because getAllDate uses it immediately.
        getAllDate();
    }

    private void getAllDate() {
        // Load-more is off while page 1 reloads, so scrolling to the end cannot fire loadMore
        // against the reset counter. onError, onSuccess and onFail each turn it back on.
        myPublishCommentAdapter.setEnableLoadMore(false);
        page = 1;
        // Any loadMore reply still in flight now carries an older serial and is dropped in its
        // onSuccess.
        mRequestSerial++;
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("size", "" + mLoadCount);
        map.put("cuid", SpUtils.getUserData(getActivity()).getId());
        RequestBody body = MyUtils.getBody(map);
        Http.getHttpService().getCompanyByUser(body)
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<AllCommentBean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {
                        myPublishCommentAdapter.setEnableLoadMore(true);
                        // The getContext check avoids inflating once the fragment is detached; the
                        // adapter then keeps whatever it last showed.
                        if (null != getContext()) {
                            myPublishCommentAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.view_empty1, null));
                        }
                        // The null check covers a view that the binder's unbind has already
                        // cleared.
                        if (null != mRefreshLayout && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onSuccess(AllCommentBean allCommentBean) {
                        myPublishCommentAdapter.setEnableLoadMore(true);
                        if (null == getContext()) {
                            return;
                        }

                        // An empty first page clears old rows with setNewData(null) so the empty
                        // layout shows instead, for example after the last comment is deleted.
                        if (null == allCommentBean || allCommentBean.getRecords().size() == 0){
                            myPublishCommentAdapter.setNewData(null);
                            myPublishCommentAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.view_empty1, null));
                        }else {
                            // A non-empty first page replaces the whole list through showSuccess
                            // with isRefresh true.
                            showSuccess(true, allCommentBean.getRecords());
                        }

                    }


                    @Override
                    protected void onFail(int code, String msg) {
                        myPublishCommentAdapter.setEnableLoadMore(true);
                        if (null != getContext()) {
                            myPublishCommentAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.view_empty1, null));
                        }
                        if (null != mRefreshLayout && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onFinish() {
                        if (null != mRefreshLayout && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }
                });
    }

    /**
     * Puts one page of records into the adapter and decides whether more may follow. page advances
     * on every call, even for an empty page. Example with mLoadCount 10: a refresh returning 10
     * rows sets page to 2 and calls loadMoreComplete, so the next scroll to the end requests page
     * 2. A later load-more returning 4 rows appends them, sets page to 3 and calls
     * loadMoreEnd(false), which stops further paging.
     */
    private void showSuccess(final boolean isRefresh, final List<AllCommentBean.RecordsBean> messageList) {
        page++;
        // A null list counts as zero rows, so the end-of-data test below still runs.
        final int size = messageList == null ? 0 : messageList.size();
        if (isRefresh) {
            myPublishCommentAdapter.setNewData(messageList);
        } else {
            if (size > 0) {
                myPublishCommentAdapter.addData(messageList);
            }
        }
        if (size < mLoadCount) {
            //第一页如果不够一页就不显示没有更多数据布局
            myPublishCommentAdapter.loadMoreEnd(isRefresh);


        } else {
            myPublishCommentAdapter.loadMoreComplete();

        }
    }
    @Override
    protected void initView() {
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.view_empty_my_buy,null);
        TextView tvDesc = (TextView) emptyView.findViewById(R.id.tv_dec);
        TextView tvGotoHome = (TextView) emptyView.findViewById(R.id.tv_goto_home);
        tvDesc.setText("亲，你还没有发布相关倾诉哦~");
        tvGotoHome.setText("去发布");
        // The tap closes the host activity and posts a ScanEnity carrying "250" on the default
        // EventBus for whichever subscriber handles it.
        emptyView.findViewById(R.id.tv_goto_home).setOnClickListener(new View.OnClickListener() {
            //防止双击，防止点外部控件频繁跳转
            @Override
            public void onClick(View v) {
                getActivity().finish();
                EventBus.getDefault().post(new ScanEnity("250"));
            }
        });
        commonDialog = new CommonDialog(getActivity());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvRecycler.setLayoutManager(manager);
        // With nested scrolling off, the list does not pass its scroll gestures to an enclosing
        // scrolling parent.
        mRvRecycler.setNestedScrollingEnabled(false);
        mRvRecycler.setHasFixedSize(true);
        mRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        mRefreshLayout.setColorSchemeResources(R.color.appColor);
        // Places the refresh spinner 24dp from the top; applyDimension converts dp to pixels for
        // the screen density, for example 72 px at density 3.
        mRefreshLayout.setProgressViewOffset(false, 0,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));

        mRefreshLayout.setOnRefreshListener(this);
        myPublishCommentAdapter = new MyPublishCommentAdapter();
        // view_loading is the placeholder until the first reply swaps in rows or view_empty1.
        myPublishCommentAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.view_loading, null));
        myPublishCommentAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The tap is ignored when NoDoubleClickUtils reports a double click, so one tap starts
            // at most one screen.
            if (NoDoubleClickUtils.isDoubleClick()) return;
            AllCommentBean.RecordsBean bean = myPublishCommentAdapter.getData().get(position);
            // The record type picks the detail screen, and getDecompressionId is passed under a
            // key specific to that screen. Types other than 1 to 4 do nothing.
            switch (bean.getType() ){
                case 1:
                    startActivity(new Intent(getActivity(), NewHuiFangActivity.class)
                            .putExtra("huifangId",bean.getDecompressionId()));
                    break;
                case 2:
                    startActivity(new Intent(getActivity(), XinliTest2NewActivity.class)
                            .putExtra("id",bean.getDecompressionId()));
                    break;
                case 3:
                    startActivity(new Intent(getActivity(), ReadDetailNewActivity.class)
                            .putExtra("articleId",bean.getDecompressionId()));
                    break;
                case 4:
                    startActivity(new Intent(getActivity(), QingSuDetailActivity.class)
                            .putExtra("qingsuId",bean.getDecompressionId()));
                    break;
            }

        });
        myPublishCommentAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // A long press deletes by the record's own getId, not by getDecompressionId.
                // Returning true marks the long press as consumed.
                AllCommentBean.RecordsBean bean = (AllCommentBean.RecordsBean) adapter.getData().get(position);
                showDeleteItem(bean.getId());
                return true;
            }
        });
        // The adapter calls loadMore when the list is scrolled to its end while load-more is
        // enabled.
        myPublishCommentAdapter.setOnLoadMoreListener(() -> {
            loadMore();
        }, mRvRecycler);
        mRvRecycler.setAdapter(myPublishCommentAdapter);
    }

    /**
     * Only onEnsure sends the delete, passing the id as a string. On success the list reloads from
     * page 1, so the deleted row disappears and paging restarts.
     */
    private void showDeleteItem(int id) {

        commonDialog.deleteDialog("删除后不可恢复，是否确认删除?", "取消", "确定", new CommonDialog.OnSelectListener() {
            @Override
            public void onEnsure(View v) {
                Http.getHttpService().deleteMyComment(id + "")
                        .compose(CommonTransformer.compose())
                        .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {
                            @Override
                            protected void onError(ApiException e) {

                            }

                            @Override
                            protected void onSuccess(Object o) {
                                // A reply that arrives after the fragment is detached is ignored:
                                // no toast and no reload.
                                if (null == getActivity()) {
                                    return;
                                }
                                Toast.makeText(getActivity(),"删除成功",Toast.LENGTH_SHORT).show();
                                getAllDate();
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
            public void onCancle(View v) {

            }
        });

    }

    /**
     * Requests the page named by page without resetting it, so it continues from where showSuccess
     * left the counter.
     */
    private void loadMore() {
        // Captures the serial so the reply can be checked against any refresh started in the
        // meantime.
        final int serial = mRequestSerial;
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("size", "" + mLoadCount);
        map.put("cuid", SpUtils.getUserData(getActivity()).getId());
        RequestBody body = MyUtils.getBody(map);
        Http.getHttpService().getCompanyByUser(body)
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<AllCommentBean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {
                        // page was not advanced, so loadMoreFail lets the adapter retry the same
                        // page.
                        myPublishCommentAdapter.loadMoreFail();
                    }

                    @Override
                    protected void onSuccess(AllCommentBean allCommentBean) {
                        // Example: load-more sends page 3 under serial 5, then a pull-to-refresh
                        // sets serial 6 and page 1. The page-3 reply is then discarded instead of
                        // being appended to the new list.
                        if (serial != mRequestSerial) {
                            return;
                        }
                        // page is still 1 only when no page-1 reply has reached showSuccess since
                        // the last reset, for example after a failed refresh. In that case the
                        // reply replaces the list instead of appending to it.
                        boolean isRefresh = page == 1;
                        showSuccess(isRefresh, allCommentBean.getRecords());
                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        myPublishCommentAdapter.loadMoreFail();
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    @Override
    public void onRefresh() {
        getAllDate();
    }
}

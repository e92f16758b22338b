/*
 * Shows the user's collected tests as a paged, pull-to-refresh list grouped under creation-time
 * headers. getAllData reloads page 1 and rebuilds list and keyList; loadMore fetches the next page
 * and appends it through showSuccess, which inserts headers and tells the adapter whether more
 * pages remain. Both requests share page and refreshCount, so a load-more reply that arrives after
 * a reload has started is ignored. A long press asks for confirmation, then deleteItem sends the
 * record to addCollect and reloads everything on success. emptyView replaces the loading layout
 * for an empty reply, a failed reload and the clear-all event.
 */
package com.fendara.heartoflistening.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.fendara.heartoflistening.base.BaseFragment2;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.bean.MyCollectBean;
import com.fendara.heartoflistening.bean.eventbus.ScanEnity;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.fragment.adapter.MyCollectSection;
import com.fendara.heartoflistening.fragment.adapter.MyCollectTestAdapter;
import com.fendara.heartoflistening.mvpactivity.XinliTest2NewActivity;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.NoDoubleClickUtils;
import com.fendara.heartoflistening.utils.SpUtils;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述:我的测评收藏. Lists collected tests (ctype "3", the kind XinliTest2NewActivity collects)
 * under date headers; a tap opens the test, a long press asks to cancel the collection.
 */
public class MyCollectFragment4 extends BaseFragment2
        implements SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.rv)
    RecyclerView mRvRecycler;
    @Bind(R.id.swipe)
    SwipeRefreshLayout mRefreshLayout;
    /**
     * Creation-time strings that already have a section header, so each time gets one header.
     */
    private List<String> keyList = new ArrayList<>();
    /**
     * Headers and records interleaved; adapter positions index it directly.
     */
    List<MyCollectSection> list = new ArrayList<>();
    /**
     * Built in initView over list itself, so positions passed to the click listeners index list
     * directly.
     */
    private MyCollectTestAdapter myCollectTestAdapter;
    /**
     * Next page to request. getAllData's reply resets it to 1; every successful page advances it.
     */
    private int page = 1;
    /**
     * Counts reloads from page 1, so a load-more reply from before a reload is dropped.
     */
    private int refreshCount = 0;
    /**
     * Page size sent as "size". A shorter reply is the last page.
     */
    private int mLoadCount = 20;
    /**
     * Inflated once in initView and reused as the adapter's empty view for an empty reload, a
     * failed reload and the clear-all event.
     */
    private View emptyView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_bug_video;
    }

    @Override
    protected void initView() {
        //初始化空布局
        emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_empty_my_buy, null);
        ImageView image = (ImageView) emptyView.findViewById(R.id.iv_bg);
        image.setImageResource(R.drawable.image_empty_liulan);
        TextView tv_dec = (TextView) emptyView.findViewById(R.id.tv_dec);
        TextView tv_goto_home = (TextView) emptyView.findViewById(R.id.tv_goto_home);
        tv_dec.setText("亲，暂无收藏记录哦~");
        tv_goto_home.setText("去首页");
        //去首页: closes this screen and asks the main screen to show home ("900")
        tv_goto_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns without acting when isDoubleClick reports true, so a repeated tap cannot
                // finish the activity and post the event twice.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                getActivity().finish();
                EventBus.getDefault().post(new ScanEnity("900"));
            }
        });

        // Pull-to-refresh calls onRefresh, which reloads from page 1 through getAllData.
        mRefreshLayout.setOnRefreshListener(this);
        mRvRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Records use the history item layout and headers use the section head layout; both kinds
        // of row come from the same list.
        myCollectTestAdapter = new MyCollectTestAdapter(R.layout.item_my_history_test_list,
                R.layout.my_buy_section_head, list);
        // The loading layout shows until the first reply; getAllData's handlers replace it with
        // emptyView when there is nothing to show.
        myCollectTestAdapter.setEmptyView(LayoutInflater.from(getContext())
                .inflate(R.layout.view_loading, null));
        myCollectTestAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The adapter position is used directly on list, which holds headers and records
                // in display order.
                MyCollectSection section = list.get(position);
                // Header rows ignore taps; only a record opens the test screen.
                if (!section.isHeader) {//不是分组头
                    //测评详情
                    Intent intent = new Intent(getActivity(), XinliTest2NewActivity.class);
                    // The product id is passed as a string extra named "id"; the empty-string
                    // prefix converts whatever getProductId returns to text.
                    intent.putExtra("id", "" + section.t.getProductId());
                    startActivity(intent);
                }
            }
        });
        //长按delete
        myCollectTestAdapter.setOnItemLongClickListener(
                new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                //分组头不可删除
                if (!list.get(position).isHeader) {
                    showDeleteItem(position);
                }
                // Returning true consumes the long press for every row, including headers, even
                // though a header opens no dialog.
                return true;
            }
        });
        // The adapter calls loadMore when the list reaches its end while loading more is enabled;
        // getAllData turns it off during a reload.
        myCollectTestAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, mRvRecycler);
        mRvRecycler.setAdapter(myCollectTestAdapter);
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void onReceiveBillcodeEvent(ScanEnity enity) {
        // The base class handles the event first; this override only adds the "271" case.
        super.onReceiveBillcodeEvent(enity);
        // "271": MyCollectActivity cleared all collections.
        if (enity.getCode().equals("271")) {
            // Clears the adapter's rows and shows emptyView instead of the loading layout.
            myCollectTestAdapter.setNewData(null);
            myCollectTestAdapter.setEmptyView(emptyView);
        }
    }

    @Override
    protected void initData() {
        // The first load reuses the page-1 reload path.
        getAllData();
    }

    /**
     * Appends one page to list with a time header before the first record of each time not yet
     * seen.
     */
    private void showSuccess(boolean isFirstPage, List<MyCollectBean.RecordsBean> records) {
        // page is advanced before the rows are added, so after a reload sets it to 1 the next
        // loadMore asks for page 2.
        page++;
        for (int i = 0; i < records.size(); i++) {
            //按创建时间区分
            if (!keyList.contains(records.get(i).getCreateTimeStr())) {
                list.add(new MyCollectSection(true, records.get(i).getCreateTimeStr(), false));
                keyList.add(records.get(i).getCreateTimeStr());
            }
            list.add(new MyCollectSection(records.get(i)));
        }
        // The same list object is handed back to the adapter so it redraws with the appended rows.
        myCollectTestAdapter.setNewData(list);
        //默认一页加载数量是20，如果返回不够20，说明是最后一页
        if (records.size() < mLoadCount) {
            myCollectTestAdapter.loadMoreEnd(isFirstPage);
        } else {
            myCollectTestAdapter.loadMoreComplete();
        }
    }

    /**
     * Builds the common request body from the current page, size and user id; getAllData
     * overwrites page afterwards.
     */
    private Map<String, String> pageParams() {
        Map<String, String> map = new HashMap<>();
        map.put("ctype", "3");
        map.put("page", page + "");
        map.put("size", mLoadCount + "");
        map.put("uid", SpUtils.getUserData(getActivity()).getId());
        return map;
    }

    /**
     * Reloads from page 1 (first load, pull-to-refresh, after a delete). Load-more is off while
     * the request runs.
     */
    private void getAllData() {
        // Load more is disabled first so that scrolling during the reload cannot request a page
        // numbered from the old list.
        myCollectTestAdapter.setEnableLoadMore(false);
        // Incrementing the count invalidates any load-more request still in flight; its reply sees
        // a different count and is dropped.
        refreshCount++;
        Map<String, String> map = pageParams();
        // The page field itself is reset only when the reply arrives, so a failed reload leaves
        // the old page number in place.
        map.put("page", "1");
        Http.getHttpService().getMyCollect(MyUtils.getBody(map))
                .compose(CommonTransformer.<MyCollectBean>compose())
                .subscribe(new BaseObserver<MyCollectBean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(MyCollectBean responseBean) {
                        myCollectTestAdapter.setEnableLoadMore(true);
                        // page is set to 1 here and showSuccess then increments it, so after a
                        // successful non-empty reload page is 2.
                        page = 1;
                        // A non-empty reply replaces the whole list, and keyList is cleared with
                        // it so headers are rebuilt from the new records only.
                        if (responseBean.getRecords().size() != 0) {
                            keyList.clear();
                            list.clear();
                            showSuccess(true, responseBean.getRecords());
                        } else {
                            // An empty first page shows emptyView instead of the loading layout.
                            myCollectTestAdapter.setNewData(null);
                            myCollectTestAdapter.setEmptyView(emptyView);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // Both failure paths re-enable load more and show emptyView, the same as
                        // onFail below.
                        myCollectTestAdapter.setEnableLoadMore(true);
                        myCollectTestAdapter.setEmptyView(emptyView);
                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        myCollectTestAdapter.setEnableLoadMore(true);
                        myCollectTestAdapter.setEmptyView(emptyView);
                    }

                    @Override
                    protected void onFinish() {
                        // Stops the spinner only if it is showing; mRefreshLayout is null once the
                        // view binder's unbind has run.
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }
                });
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // Captures the reload count when the request starts; if a reload begins before the reply,
        // onSuccess returns early instead of appending old records to the new list and advancing
        // page a second time.
        final int requestRefreshCount = refreshCount;
        Http.getHttpService().getMyCollect(MyUtils.getBody(pageParams()))
                .compose(CommonTransformer.<MyCollectBean>compose())
                .subscribe(new BaseObserver<MyCollectBean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(MyCollectBean responseBean) {
                        if (requestRefreshCount != refreshCount) {
                            return;
                        }
                        // isFirstPage is true only if page is still 1 when the reply arrives.
                        showSuccess(page == 1, responseBean.getRecords());
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // loadMoreFail leaves page unchanged, so retrying requests the same page
                        // again.
                        myCollectTestAdapter.loadMoreFail();
                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        myCollectTestAdapter.loadMoreFail();
                    }

                    @Override
                    protected void onFinish() {
                    }
                });
    }

    /**
     * 取消收藏: addCollect toggles, so sending a collected test again removes it.
     */
    final void deleteItem(MyCollectBean.RecordsBean collectBean) {
        // The body carries only product name, product id and ctype 3; a null field becomes the
        // text "null" through the empty-string concatenation.
        Map<String, String> map = new HashMap<>();
        map.put("productName", "" + collectBean.getProductName());
        map.put("productId", "" + collectBean.getProductId());
        map.put("ctype", "3");
        Http.getHttpService().addCollect(MyUtils.getBody(map))
                .compose(CommonTransformer.<Boolean>compose())
                .subscribe(new BaseObserver<Boolean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(Boolean bean) {
                        // A successful toggle reloads from page 1, so the removed record
                        // disappears, and so does a header whose time has no records left, because
                        // keyList is rebuilt.
                        getAllData();
                    }

                    @Override
                    protected void onError(ApiException e) {
                    }

                    @Override
                    protected void onFail(int code, String msg) {
                    }

                    @Override
                    protected void onFinish() {
                    }
                });
    }

    /**
     * item删除dialog
     */
    private void showDeleteItem(final int position) {
        // The dialog's buttons are told apart by view id; any other view in it is ignored.
        MyUtils.showDeleteHistoryDiolog(getActivity(), new OnClickListener() {
            @Override
            public void onClick(DialogPlus dialog, View view) {
                if (view.getId() == R.id.tv_cancel) {
                    dialog.dismiss();
                } else if (view.getId() == R.id.tv_comfirm) {
                    // Only the confirm button deletes. position was captured at the long press and
                    // is read from list when confirm is tapped.
                    dialog.dismiss();
                    //取消该条收藏
                    deleteItem(list.get(position).t);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // A pull gesture reloads from page 1, the same as the first load.
        getAllData();
    }
}

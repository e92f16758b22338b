/*
 * Shows a pull-to-refresh, paged list of records for one label, and lets the user open or like
 * each row. lazyLoad reads the label from the arguments and starts the first load. getAllData
 * restarts at page 1, and loadMore asks for the next page. Both pass their results to showSuccess,
 * which fills the adapter and moves the page counter. A generation counter that every refresh
 * bumps lets results from a stale load-more be dropped. Like taps go through setLikes, which sends
 * the new state and then patches the one affected row in place.
 */
package com.fendara.heartoflistening.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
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
import com.fendara.heartoflistening.bean.LingHuatiBean;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.mvpactivity.QingSuDetailActivity;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.BitmapProviderFactory;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.NoDoubleClickUtils;
import com.sum.slike.SuperLikeLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LingTipFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener,SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener {

    @Bind(R.id.recycle_view)
    RecyclerView recyclerView;
    @Bind(R.id.refresh)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.super_like_layout)
    SuperLikeLayout superLikeLayout;
    /**
     * Created in initView, so every request callback that touches it relies on initView having run
     * first.
     */
    private LingHuaTiAdapter adapter;
    /**
     * The label id travels in the arguments bundle under "labelId" and is read back only in
     * lazyLoad.
     */
    public static LingTipFragment getInstance(String labelId) {
        LingTipFragment fragment = new LingTipFragment();
        Bundle bundle = new Bundle();
        bundle.putString("labelId", labelId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * An empty value means lazyLoad never requests anything. The value "all" leaves the label
     * filter out of the request body.
     */
    private String labelId = "";
    /**
     * The row touched last. setLikes copies it at send time, so a later tap cannot redirect an
     * earlier response.
     */
    private LingHuatiBean.RecordsBean itemClickBean;
    /**
     * The next page number to request. getAllData resets it to 1 and showSuccess advances it once
     * per received page.
     */
    private int page = 1;
    /**
     * Page size, and also the threshold that decides whether more pages exist.
     */
    private int mLoadCount = 10;
    /**
     * Bumped by each refresh. loadMore records it at send time and discards its response if it has
     * changed, so a page from the old list is never appended to the new one.
     */
    private int refreshGeneration = 0;

    @Override
    protected void initData() {
    }
    @Override
    public void onRefresh() {
        getAllData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps too close together are ignored, so a quick double tap opens the detail screen once.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        LingHuatiBean.RecordsBean recordsBean = (LingHuatiBean.RecordsBean) adapter.getData().get(position);

        startActivity(new Intent(getActivity(), QingSuDetailActivity.class).putExtra("qingsuId",recordsBean.getId()+""));
    }
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Both "dianzan" and "todetail" views of a row report here, and the view's tag picks the
        // action.
        itemClickBean = (LingHuatiBean.RecordsBean) adapter.getData().get(position);
        Integer likeState = itemClickBean.getLikeState();
        if ("dianzan".equals(view.getTag())) {
            // A likeState of 0 sends state 2 without animation. Any other state plays the burst
            // and sends state 0.
            if (likeState==0){
                setLikes(2, itemClickBean.getId());
            }else {
                int[] location = new int[2];
                int[] location2 = new int[2];
                view.getLocationOnScreen(location);
                superLikeLayout.getLocationOnScreen(location2);
                // x is the tapped view's horizontal centre on screen. y is its vertical centre
                // relative to the top of superLikeLayout. For example, a view at screen y 800 with
                // height 40 over a layout at y 200 gives y = 800 - 200 + 20 = 620.
                int x = location[0] + view.getWidth()/2;
                int y = location[1] - location2[1] + view.getHeight()/ 2;
                superLikeLayout.launch(x, y);
                setLikes(0,itemClickBean.getId());
            }
        }

         if ("todetail".equals(view.getTag())){
            startActivity(new Intent(getActivity(), QingSuDetailActivity.class).putExtra("qingsuId",itemClickBean.getId()+""));
        }
    }

    private void setLikes(int status,int id) {
        // The bean is taken now because itemClickBean may point at another row by the time the
        // response arrives.
        final LingHuatiBean.RecordsBean clickedBean = itemClickBean;
        Map<String, String> map = new HashMap<>();
        map.put("id", id+"");//主键id
        map.put("state", status+"");
        Http.getHttpService().saveLike(MyUtils.getBody(map)).compose(CommonTransformer.compose()).subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {
            @Override
            protected void onSuccess(Object qingsuDetailBean) {
                // The row is looked up again because a refresh may have replaced the list. A bean
                // that is no longer present is skipped.
                int clickedPosition = adapter.getData().indexOf(clickedBean);
                if (clickedPosition < 0) {
                    return;
                }
                Integer likeNum = clickedBean.getLikeNum();
                Integer likeState = clickedBean.getLikeState();
                // The count changes only when the state actually flips. For example, likeState 2
                // with likeNum 5 and status 0 gives 6. Repeating status 0 while already at state 0
                // leaves 5.
                if (status == 0){
                    if (likeState!=0) {
                        likeNum++;
                    }
                }else {
                    if (likeState==0){
                        likeNum--;
                    }
                }
                // The row keeps its bean with the new count and state. The non-null payload asks
                // for a partial rebind of that row rather than a full one.
                clickedBean.setLikeNum(likeNum);
                clickedBean.setLikeState(status);
                adapter.notifyItemChanged(clickedPosition, LingHuaTiAdapter.ITEM_STATAS);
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

    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_xinli;
    }
    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }
    @Override
    protected void lazyLoad() {
        // The label is read here and not in initData, so the first request waits for lazyLoad.
        Bundle bundle = getArguments();
        if (bundle != null) {
            labelId = bundle.getString("labelId","");
        }
        if (!TextUtils.isEmpty(labelId)) {
            getAllData();
        }
    }
    private void getAllData() {
        // Load-more is turned off while the refresh runs, so a page-2 request cannot start against
        // the list being replaced.
        page = 1;
        refreshGeneration++;
        if (adapter!=null)
        adapter.setEnableLoadMore(false);
        Map<String, String> map = new HashMap<>();
        // The two branches differ only in whether "lableId" is sent.
        if (labelId.equals("all")){
            map.put("page", String.valueOf(page));//当前页
            map.put("size", ""+mLoadCount);//每页记录数
        }else {
            map.put("lableId", labelId);//主题id
            map.put("page", String.valueOf(page));//当前页
            map.put("size", ""+mLoadCount);//每页记录数
        }
        Http.getHttpService().ariListByType(MyUtils.getBody(map)).compose(CommonTransformer.compose()).subscribe(new BaseObserver<LingHuatiBean>(ProApplication.getAppContext()) {
            @Override
            protected void onSuccess(LingHuatiBean qingsuDetailBean) {
                // A non-empty first page replaces the list through showSuccess and turns load-more
                // back on. An empty one leaves load-more off.
                if (qingsuDetailBean.getRecords().size() != 0) {
                    showSuccess(true, qingsuDetailBean.getRecords());
                    adapter.setEnableLoadMore(true);
                }else {
                    // The list is cleared first, so the empty view replaces the loading view set
                    // in initView.
                    adapter.setNewData(null);
                    adapter.setEmptyView(LayoutInflater.from(LingTipFragment.this.getContext()).inflate(R.layout.view_empty1, null));
                }
            }

            @Override
            protected void onError(ApiException e) {
                // On a failed refresh, load-more is turned back on so the user can still page the
                // old data.
                adapter.setEnableLoadMore(true);
                if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                    mRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            protected void onFail(int code, String msg) {
                adapter.setEnableLoadMore(true);
                if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                    mRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            protected void onFinish() {
                // onFinish runs after both outcomes. The guard and catch cover a view that is no
                // longer usable.
                try {
                    if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                        mRefreshLayout.setRefreshing(false);
                    }
                } catch (Exception e) {
                }
            }

        });
    }

    private void showSuccess(boolean isRefresh, List<LingHuatiBean.RecordsBean> homeBanners) {
        // The counter moves even for a short or empty page, so the next loadMore asks for the
        // following page number.
        page++;
        int length = homeBanners == null?0: homeBanners.size();
        if (isRefresh) {
            adapter.setNewData(homeBanners);
        } else {
            if (length > 0) {
                adapter.addData(homeBanners);
            }
        }
        // A page shorter than mLoadCount ends paging. For example, 7 of 10 rows calls loadMoreEnd,
        // while a full 10 calls loadMoreComplete and waits for the next scroll. On a refresh,
        // isRefresh is passed as loadMoreEnd's argument.
        if (length < mLoadCount) {
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new LingHuaTiAdapter();
        // The loading view shows until the first response swaps in data or the empty view.
        adapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.view_loading, null));
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
        mRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        mRefreshLayout.setColorSchemeResources(R.color.appColor);
        mRefreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        mRefreshLayout.setOnRefreshListener(this);
        // BaseQuickAdapter calls loadMore when the list scrolls near its end, as long as load-more
        // is enabled.
        adapter.setOnLoadMoreListener(this::loadMore, recyclerView);
        recyclerView.setAdapter(adapter);
        superLikeLayout.setProvider(BitmapProviderFactory.getHDProvider(getActivity()));
    }

    private void loadMore() {
        // The generation is saved before sending and compared when the response arrives.
        final int generation = refreshGeneration;
        Map<String, String> map = new HashMap<>();
        if (labelId.equals("all")){
            map.put("page", String.valueOf(page));//当前页
            map.put("size", ""+mLoadCount);//每页记录数
        }else {
            map.put("lableId", labelId);//主题id
            map.put("page", String.valueOf(page));//当前页
            map.put("size", ""+mLoadCount);//每页记录数
        }
        Http.getHttpService().ariListByType(MyUtils.getBody(map)).compose(CommonTransformer.compose()).subscribe(new BaseObserver<LingHuatiBean>(ProApplication.getAppContext()) {
            @Override
            protected void onSuccess(LingHuatiBean qingsuDetailBean) {
                if (generation != refreshGeneration) {
                    return;
                }
                // page is 1 only if no refresh page has been received yet, and in that case the
                // rows replace the list instead of being appended.
                boolean isRefresh = page == 1;
                showSuccess(isRefresh, qingsuDetailBean.getRecords());
            }

            @Override
            protected void onError(ApiException e) {
                // loadMoreFail keeps page unchanged, so a retry asks for the same page.
                adapter.loadMoreFail();
                if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                    mRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            protected void onFail(int code, String msg) {
                adapter.loadMoreFail();
                if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                    mRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            protected void onFinish() {
                try {
                    if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                        mRefreshLayout.setRefreshing(false);
                    }
                } catch (Exception e) {
                }
            }

        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}

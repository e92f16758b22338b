/*
 * Shows a user's lives and replays in a two-column grid with pull-to-refresh and paging, and turns
 * taps into entry checks or purchases. lazyLoad takes userId from the arguments written by
 * getInstance and calls loadDatas for page 1, and loadMore fetches the pages after it. Both tag
 * lives as type 1 and replays as type 2 and pass the combined list to showSuccess, which advances
 * pageNum and ends paging on a short page. onItemClick picks isCanPay for lives, a price request
 * answered by UserFragment1$8 for unbought replays, or opens a bought replay, and gotoHuifang pays
 * for a replay.
 */
package com.fendara.heartoflistening.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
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
import com.fendara.heartoflistening.bean.HomeResponse;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.fragment.adapter.HomeAdapter;
import com.fendara.heartoflistening.mvpactivity.NewHuiFangActivity;
import com.fendara.heartoflistening.mvpactivity.VipManangeActivity;
import com.fendara.heartoflistening.mvpactivity.live.LivePlayNewActivity;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.NoDoubleClickUtils;
import com.fendara.heartoflistening.utils.SpUtils;
import com.fendara.heartoflistening.widget.CommonDialog;
import com.fendara.heartoflistening.widget.LoginOutDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserFragment1 extends BaseFragment implements BaseQuickAdapter.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.rv)
    RecyclerView recyclerView;

    @Bind(R.id.refresh)
    SwipeRefreshLayout mRefreshLayout;
    /**
     * Created only in initView, yet loadDatas, loadMore and showSuccess all use it, so they need
     * initView to have run first.
     */
    private HomeAdapter adapter;
    private String userId = "";
    /**
     * Assigned only in onItemClick from the adapter's data; isCanPay and gotoHuifang index into it
     * by position, so they rely on a tap having set it.
     */
    private List<HomeResponse.LiveListBean> dataList;
    /**
     * Page number for the next request: loadDatas resets it to 1 and every showSuccess adds one,
     * so after the first page arrives loadMore asks for page 2.
     */
    private int pageNum = 1;
    /**
     * Sent as rows; showSuccess treats a page with fewer than 10 items, lives and replays counted
     * together, as the last one.
     */
    private int pageSize = 10;
    /**
     * Bumped by every loadDatas. loadMore captures it when it sends and drops its result if it
     * changed: for example, it captures 3, a pull-to-refresh makes it 4, and the late page is
     * discarded instead of being appended to the fresh first page.
     */
    private int refreshGeneration = 0;
    private CommonDialog commonDialog;

    /**
     * Stores userId under the "userId" argument key that lazyLoad reads back.
     */
    public static UserFragment1 getInstance(String userId) {
        UserFragment1 recommendFragment = new UserFragment1();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        recommendFragment.setArguments(bundle);
        return recommendFragment;
    }

    /**
     * Reads userId on every call, keeping the previous value when there is no arguments bundle,
     * and loads page 1 only when the id is neither null nor empty.
     */
    @Override
    protected void lazyLoad() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            userId = arguments.getString("userId");
        }

        if (!TextUtils.isEmpty(userId)) {
            loadDatas();
        }
    }

    /**
     * Restarts paging: pageNum goes back to 1 and refreshGeneration is bumped before the request,
     * so any loadMore still in flight ignores its result. On success, lives come first as type 1
     * and then replays as type 2; the list replaces the adapter data and load-more is enabled
     * again. onError, onFail and onFinish each stop a showing refresh spinner.
     */
    private void loadDatas() {
        pageNum = 1;
        refreshGeneration++;
        Map<String, String> params = new HashMap<>();
        params.put("id", userId);
        params.put("pageNum", String.valueOf(pageNum));
        params.put("rows", String.valueOf(pageSize));
        Http.getHttpService()
                .liveAndReplay(MyUtils.getBody(params))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<HomeResponse>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException ex) {
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onSuccess(HomeResponse response) {
                        List<HomeResponse.LiveListBean> list = new ArrayList<>();
                        List<HomeResponse.LiveListBean> lives = response.getLives();
                        for (int i = 0; i < lives.size(); i++) {
                            lives.get(i).setType(1);

                        }
                        list.addAll(lives);
                        List<HomeResponse.LiveListBean> replays = response.getReplays();
                        for (int i = 0; i < replays.size(); i++) {
                            replays.get(i).setType(2);
                        }
                        list.addAll(response.getReplays());
                        showSuccess(true, list);
                        adapter.setEnableLoadMore(true);
                    }

                    @Override
                    protected void onFail(int code, String message) {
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

    /**
     * Adds one to pageNum for every page received, even an empty one. A refresh sets the list as
     * the whole data, with a null list counting as size 0; otherwise only a non-empty list is
     * appended. A page shorter than pageSize ends paging: 7 items with pageSize 10 calls
     * loadMoreEnd with isRefresh passed through, while exactly 10 calls loadMoreComplete so
     * another page can be requested.
     */
    private void showSuccess(boolean isRefresh, List<HomeResponse.LiveListBean> list) {
        ++pageNum;
        int size = (list == null ? 0 : list.size());

        if (isRefresh) {
            adapter.setNewData(list);

        } else {
            if (size > 0) {
                adapter.addData(list);
            }

        }

        if (size < pageSize) {
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }


    }


    /**
     * Pays for the replay at position through replayBlancePay with the stored user's id and the
     * item id, which needs dataList set by onItemClick. On success it sets num to 1, so the next
     * tap on this item skips the price request and opens the replay directly; it then redraws that
     * row and starts NewHuiFangActivity with the id under "huifangId".
     */
    final void gotoHuifang(final int position){
        Map<String, String> params = new HashMap<>();
        params.put("uid", SpUtils.getUserData(getContext()).getId());
        params.put("productId", dataList.get(position).getId());
        Http.getHttpService()
                .replayBlancePay(MyUtils.getBody(params))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException ex) {

                    }

                    @Override
                    protected void onSuccess(Object lives) {

                        dataList.get(position).setNum(1);
                        adapter.notifyItemChanged(position);
                        HomeResponse.LiveListBean bean = dataList.get(position);
                        Intent intent = new Intent(getContext(), NewHuiFangActivity.class);
                        intent.putExtra("huifangId", bean.getId());
                        startActivity(intent);

                    }

                    @Override
                    protected void onFail(int code, String message) {
                        if (code == 12000) {//vip等级不足
                            // Code 12000 offers a dialog whose action opens VipManangeActivity,
                            // and any exception while building or showing it is swallowed; every
                            // other failure code, like onError, does nothing.
                            try{
                                final LoginOutDialog loginOutDialog = new LoginOutDialog(getContext());
                                loginOutDialog.show();
                                loginOutDialog.setLoginOutListener(new LoginOutDialog.LoginOutListener() {
                                    @Override
                                    public void loginOut() {
                                        startActivity(new Intent(getContext(), VipManangeActivity.class));
                                        loginOutDialog.dismiss();

                                    }
                                });
                            }catch (Exception e){

                            }
                        }
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    /**
     * Minimum gap in milliseconds between two results handled by isCanPay; lastClickTime is
     * static, so the gap is shared by every instance of this fragment.
     */
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;
    /**
     * Configures the views filled by the view binder: a two-column grid, refresh colors with this
     * fragment as the refresh listener, and a HomeAdapter wired to loadMore, an empty view and
     * this fragment as its item-click listener.
     */
    @Override
    protected void initView() {
        commonDialog = new CommonDialog(getActivity());
        recyclerView.setHasFixedSize(true);
        GridLayoutManager linearLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(linearLayoutManager);

        // init SwipeRefreshLayout & adapter
        mRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        mRefreshLayout.setColorSchemeResources(R.color.appColor);
        mRefreshLayout.setOnRefreshListener(this);
        // 24 dp is converted to pixels with the display metrics, so the spinner's end offset
        // matches across screen densities.
        mRefreshLayout.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));

        adapter = new HomeAdapter();
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }


        }, recyclerView);

        adapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.view_empty1, null));
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Requests the current pageNum without resetting it, capturing refreshGeneration first. A
     * success from an older generation is dropped; otherwise the list is built the same way as in
     * loadDatas. onError and onFail call loadMoreFail on the adapter and stop any refresh spinner.
     */
    private void loadMore() {
        final int generation = refreshGeneration;
        Map<String, String> params = new HashMap<>();
        params.put("id", userId);
        params.put("pageNum", String.valueOf(pageNum));
        params.put("rows", String.valueOf(pageSize));
        Http.getHttpService()
                .liveAndReplay(MyUtils.getBody(params))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<HomeResponse>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException ex) {
                        adapter.loadMoreFail();
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onSuccess(HomeResponse homeResponse) {
                        if (generation != refreshGeneration) {
                            return;
                        }
                        List<HomeResponse.LiveListBean> list = new ArrayList<>();
                        List<HomeResponse.LiveListBean> lives = homeResponse.getLives();
                        for (int i = 0; i < lives.size(); i++) {
                            lives.get(i).setType(1);

                        }
                        list.addAll(lives);
                        List<HomeResponse.LiveListBean> replays = homeResponse.getReplays();
                        for (int i = 0; i < replays.size(); i++) {
                            replays.get(i).setType(2);
                        }
                        list.addAll(homeResponse.getReplays());
                        // pageNum is still 1 only when no page has arrived since the last reset,
                        // for example after the first-page request failed; the result then
                        // replaces the data instead of being appended.
                        boolean isRefresh = pageNum == 1;
                        showSuccess(isRefresh, list);

                    }

                    @Override
                    protected void onFail(int code, String message) {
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
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }


    /**
     * Reached from onItemClick for a live item whose needVip is not 1 when the member level is 0.
     * Confirming opens VipManangeActivity, and cancelling does nothing.
     */
    private void showDialog() {
        commonDialog.vipDialog(new CommonDialog.OnSelectListener() {
            @Override
            public void onEnsure(View anchor) {
                startActivity(new Intent(getActivity(), VipManangeActivity.class));
            }
            @Override
            public void onCancle(View anchor) {
            }
        });
    }

    /**
     * Ignores repeated taps caught by NoDoubleClickUtils, then reloads dataList from the adapter,
     * which isCanPay and gotoHuifang index by the same position. A live item (type 1) with needVip
     * 1 goes through the price rule with UserFragment1$6. A replay (type 2) with num 0 has its
     * price fetched and handled by UserFragment1$8, and any other num opens NewHuiFangActivity
     * directly. Items of any other type do nothing.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (NoDoubleClickUtils.isDoubleClick()) {//防多次点击
            return;
        }
        dataList = adapter.getData();
        if (dataList.get(position) != null) {
            if (dataList.get(position).getType() == 1) {
                String mprice = dataList.get(position).getMprice();
                if (dataList.get(position).getNeedVip() == 1) {
                    // The price is truncated to an int, so a price below 1, such as "0.5", counts
                    // as free and goes straight to isCanPay.
                    // A tap with an empty price does nothing.
                    if (!TextUtils.isEmpty(mprice)) {
                        if ((int) Double.parseDouble(mprice) == 0) {
                            isCanPay(position);
                        } else {
                            MyUtils.showCardDiolog(getContext(), "观看直播需要花费" + dataList.get(position).getMprice() + "聆听币/分钟", "取消", "确认", new UserFragment1$6(this, position));
                        }
                    }

                } else {
                    // With needVip not 1, member level 0 gets the VIP dialog before any price
                    // check; any other level takes the same price rule as above, with
                    // UserFragment1$7 handling the dialog.
                    if (SpUtils.getUserData(getActivity()).getMemberLevel() == 0) {
                        showDialog();
                    } else {
                        if (!TextUtils.isEmpty(mprice)) {
                            if ((int) Double.parseDouble(mprice) == 0) {
                                isCanPay(position);
                            } else {
                                if ((int) Double.parseDouble(mprice) == 0) {
                                    isCanPay(position);
                                } else {

                                    MyUtils.showCardDiolog(getContext(), "观看直播需要花费" + dataList.get(position).getMprice() + "聆听币/分钟", "取消", "确认", new UserFragment1$7(this, position));


                                }
                            }
                        }
                    }
                }
            } else if (dataList.get(position).getType() == 2) {//回放
                if (dataList.get(position).getNum() == 0) {//初次购买
                    Map<String, String> params = new HashMap<>();
                    params.put("uid", SpUtils.getUserData(getContext()).getId());
                    params.put("productId", dataList.get(position).getId());
                    // UserFragment1$8 keeps position, so the price response leads either to a buy
                    // dialog or straight to gotoHuifang for this same item.
                    Http.getHttpService()
                            .getReplayPrice(MyUtils.getBody(params))
                            .compose(CommonTransformer.compose())
                            .subscribe(new UserFragment1$8(this, ProApplication.getAppContext(), position));

                } else {//已购买
                    Intent intent = new Intent(getContext(), NewHuiFangActivity.class);
                    intent.putExtra("huifangId", dataList.get(position).getId());
                    startActivity(intent);
                }

            }
        }
    }


    /**
     * Asks liveCanPayLive whether the live at position may be entered, keyed by its liveId. A null
     * result shows a toast. Otherwise a true value opens LivePlayNewActivity with the liveId under
     * "roomid", and false shows a dialog leading to VipManangeActivity. onFail toasts the server
     * message, and onError does nothing.
     */
    final void isCanPay(final int position) {
        Map<String, String> map = new HashMap<>();
        map.put("liveId", dataList.get(position).getLiveId());
        Http.getHttpService()
                .liveCanPayLive(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException ex) {

                    }

                    @Override
                    protected void onSuccess(Object object) {
                        if (object != null) {
                            //防止快速点击弹出多页面
                            long currentTime = Calendar.getInstance().getTimeInMillis();
                            // For example, lastClickTime 10000 and a current time of 10400 give
                            // 400 < 1000, so this result is dropped; at 11000 it passes and
                            // becomes the new lastClickTime.
                            if (currentTime - lastClickTime < MIN_CLICK_DELAY_TIME) {
                                return;
                            }
                            lastClickTime = currentTime;
                            if ((boolean)object) {
                                Intent intent = new Intent(getContext(), LivePlayNewActivity.class);
                                intent.putExtra("roomid", dataList.get(position).getLiveId());
                                startActivity(intent);
                            }else {
                                try{
                                    final LoginOutDialog loginOutDialog = new LoginOutDialog(getContext());
                                    loginOutDialog.show();
                                    loginOutDialog.setLoginOutListener(new LoginOutDialog.LoginOutListener() {
                                        @Override
                                        public void loginOut() {
                                            startActivity(new Intent(getContext(), VipManangeActivity.class));
                                            loginOutDialog.dismiss();
                                        }
                                    });
                                }catch (Exception e){

                                }
                            }
                        } else {
                            toast("限制进入该直播间");
                        }
                    }

                    @Override
                    protected void onFail(int code, String message) {
                        toast(message);
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain rv and refresh, since the view binder requires both ids.
        return R.layout.fragment_user;
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // The refresh spinner is stopped by the loadDatas callbacks, not here.
        loadDatas();

    }

}

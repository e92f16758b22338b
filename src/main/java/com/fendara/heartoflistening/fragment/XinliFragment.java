/*
 * Shows a pull-to-refresh, paged list of videos for one label id passed in the fragment arguments,
 * and lets the user buy locked videos or share them. initView builds the adapter and the refresh
 * layout, and initData reads the label and, if it is non-empty, calls getAllDate for the first
 * page. getAllDate and loadMore both send type, pageNum and rows, and both hand their results to
 * showSuccess, which advances pageNum and either replaces or appends the adapter data. The shared
 * pageNum and listGeneration counters tie the two requests together, so a refresh can discard a
 * load-more answer that is still in flight.
 */
package com.fendara.heartoflistening.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;

import cn.jzvd.JzvdStd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseFragment;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.DiscountPriceResponse;
import com.fendara.heartoflistening.bean.XinliVideoResponse;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.fragment.adapter.XinliVideoAdapter;
import com.fendara.heartoflistening.mvpactivity.VipManangeActivity;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.NoDoubleClickUtils;
import com.fendara.heartoflistening.widget.LoginOutDialog;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XinliFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener, SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = XinliFragment.class.getSimpleName();
    /**
     * Empty until initData reads the argument; while it is empty no request is made.
     */
    private String labelId = "";
    @Bind(R.id.recycle_view)
    RecyclerView recyclerView;
    /**
     * Next page to request, starting at 1. getAllDate resets it to 1 and each showSuccess call
     * adds one, so a failed load-more leaves it unchanged and a retry asks for the same page.
     */
    private int pageNum = 1;
    /**
     * Incremented by every getAllDate; loadMore captures it so that answers started before a
     * refresh can be recognized and dropped.
     */
    private int listGeneration = 0;
    /**
     * Page size sent as rows and also the threshold in showSuccess: a page shorter than this ends
     * loading more.
     */
    private int mLoadCount = 10;
    XinliVideoAdapter mAdapter;
    @Bind(R.id.refresh)
    SwipeRefreshLayout mRefreshLayout;
    /**
     * Only assigned from the adapter's data in onItemChildClick.
     */
    private List<XinliVideoResponse.RecordsBean> dataList = new ArrayList<>();

    /**
     * Stores labelId under the key that initData reads, so the value survives fragment recreation
     * through the arguments Bundle.
     */
    public static XinliFragment getInstance(String labelId) {
        XinliFragment fragment = new XinliFragment();
        Bundle bundle = new Bundle();
        bundle.putString("labelId", labelId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Reloads from page 1. It uses mAdapter, so it relies on initView having run. Load-more is
     * switched off first so the adapter cannot fire loadMore with the reset pageNum before the
     * first page arrives. onError, onFail and a non-null onSuccess switch it back on.
     */
    private void getAllDate() {
        pageNum = 1;
        listGeneration++;
        mAdapter.setEnableLoadMore(false);

        Map<String, String> map = new HashMap<>();
        map.put("type", labelId);
        map.put("pageNum", "" + pageNum);
        map.put("rows", "" + mLoadCount);

        Http.getHttpService()
                .getVideoList(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<XinliVideoResponse>(ProApplication.getAppContext()) {
                    // When getRecords is null nothing happens here, so the old list stays and
                    // load-more remains off until a later refresh.
                    @Override
                    protected void onSuccess(XinliVideoResponse videoResponse) {
                        // The first page, even an empty one, replaces the list and turns load-more
                        // back on.
                        if (videoResponse.getRecords() != null) {
                            List<XinliVideoResponse.RecordsBean> recordsBeans = videoResponse.getRecords();
                            showSuccess(true, recordsBeans);
                            mAdapter.setEnableLoadMore(true);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        hideLoading();
                        mAdapter.setEnableLoadMore(true);
                        // Stops the spinner that a pull may have started; the null check covers
                        // the case where the binder's unbind has already cleared the field.
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        mAdapter.setEnableLoadMore(true);

                        hideLoading();
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onFinish() {
                        hideLoading();
                        // Any exception while stopping the spinner is swallowed.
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
     * Advances pageNum even for an empty page. With mLoadCount 10, a first page of 10 rows
     * replaces the list, makes pageNum 2 and calls loadMoreComplete. A first page of 4 calls
     * loadMoreEnd(true). A later page of 0 rows adds nothing and calls loadMoreEnd(false), which
     * shows the no-more-data footer.
     */
    private void showSuccess(boolean isFirst, List<XinliVideoResponse.RecordsBean> data) {
        pageNum++;
        // A null list counts as zero rows, so it ends paging instead of throwing.
        final int size = data == null ? 0 : data.size();
        if (isFirst) {
            // Replaces the previous rows with this page.
            mAdapter.setNewData(data);
        } else if (size > 0) {
            mAdapter.addData(data);
        }
        if (size < mLoadCount) {
            // 第一页如果不够一页就不显示没有更多数据布局
            mAdapter.loadMoreEnd(isFirst);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_xinli;
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Loads only when the argument holds a non-empty label; a missing Bundle leaves labelId empty
     * and the list stays empty.
     */
    @Override
    protected void initData() {

        Log.e(TAG, "initData -------------");
        Bundle bundle = getArguments();
        if (bundle != null) {
            labelId = bundle.getString("labelId", "");
        }
        if (!TextUtils.isEmpty(labelId)) {
            getAllDate();
        }

    }

    @Override
    protected void initListener() {

    }

    /**
     * No presenter; every request is made directly from this fragment.
     */
    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter calls showPay with a row position. The flow is a price lookup, then a
        // confirmation dialog, then the payment, each a separate request.
        mAdapter = new XinliVideoAdapter(new XinliVideoAdapter.PayListener() {
            @Override
            public void showPay(final int position) {
                // The bean is captured now, before any request, because the position may point
                // elsewhere once the list is refreshed.
                final XinliVideoResponse.RecordsBean payBean = mAdapter.getData().get(position);
                Map<String, String> map = new HashMap<>();
                map.put("videoId", "" + payBean.getId());
                Http.getHttpService()
                        .getDiscountPrice(MyUtils.getBody(map))
                        .compose(CommonTransformer.compose())
                        .subscribe(new BaseObserver<DiscountPriceResponse>(ProApplication.getAppContext()) {
                            @Override
                            protected void onSuccess(DiscountPriceResponse o) {
                                // The dialog's single callback handles both buttons by view id and
                                // dismisses the dialog afterwards.
                                MyUtils.showCardDiolog(getContext(), "提示\n" +
                                                "观看此视频需要花费" + o.getDiscountPrice() + "聆听币，是否购买？",
                                        "取消", "购买", (dialog, view) -> {
                                            switch (view.getId()) {
                                                case R.id.tv_cancel:
                                                    //取消
                                                    break;
                                                case R.id.tv_determine:
                                                    Map<String, String> map = new HashMap<>();
                                                    map.put("id", "" + payBean.getId());
                                                    Http.getHttpService()
                                                            .videoPay(MyUtils.getBody(map))
                                                            .compose(CommonTransformer.compose())
                                                            .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {
                                                                @Override
                                                                protected void onSuccess(Object response) {
                                                                    // Looks the captured bean up again instead of
                                                                    // reusing position, since a refresh or load-more may
                                                                    // have replaced or shifted rows. If the bean is no
                                                                    // longer in the list, indexOf gives -1 and nothing
                                                                    // is updated.
                                                                    int index = mAdapter.getData().indexOf(payBean);
                                                                    if (index >= 0) {
                                                                        // Builds a new bean from the old one's getters, with
                                                                        // the literal true in the argument after getJob, and
                                                                        // puts it in the same slot.
                                                                        mAdapter.getData().set(index, new XinliVideoResponse.RecordsBean(payBean.getConsultantId(), payBean.getCoverImg(), payBean.getCreateTime(), payBean.getIcon(), payBean.getId(), payBean.getLableId(), payBean.getLableName(), payBean.getLikeCount(), payBean.isMyLike(), payBean.getNickname(), payBean.getPrice(), payBean.getRoleName(), payBean.isSubscribed(), payBean.getTitle(), payBean.getVideo(), payBean.getJob(), true, payBean.getFree()));
                                                                        // The ITEM_STATUS payload lets the adapter do a
                                                                        // partial rebind of this row instead of binding the
                                                                        // whole item again.
                                                                        mAdapter.notifyItemChanged(index, XinliVideoAdapter.ITEM_STATUS);
                                                                    }
                                                                }

                                                                @Override
                                                                protected void onFail(int code, String msg) {
                                                                    // Only code 12000 gets a response: a LoginOutDialog
                                                                    // whose confirm action opens VipManangeActivity and
                                                                    // then closes the dialog. Other failure codes are
                                                                    // ignored.
                                                                    if (code == 12000) {
                                                                        // Exceptions while creating or showing the dialog
                                                                        // are swallowed, which leaves no prompt.
                                                                        try {
                                                                            LoginOutDialog loginOutDialog = new LoginOutDialog(getContext());
                                                                            loginOutDialog.show();
                                                                            loginOutDialog.setLoginOutListener(new LoginOutDialog.LoginOutListener() {
                                                                                @Override
                                                                                public void loginOut() {
                                                                                    startActivity(new Intent(getContext(), VipManangeActivity.class));

                                                                                    loginOutDialog.dismiss();
                                                                                }
                                                                            });
                                                                        } catch (Exception e) {

                                                                        }
                                                                    }

                                                                }

                                                                @Override
                                                                protected void onError(ApiException e) {

                                                                }

                                                                @Override
                                                                protected void onFinish() {

                                                                }
                                                            });
                                                    break;
                                            }
                                            // Runs for both buttons; on confirm, the payment
                                            // request has already been started by this point.
                                            dialog.dismiss();
                                        });
                            }

                            @Override
                            protected void onFail(int code, String msg) {

                            }

                            @Override
                            protected void onError(ApiException e) {

                            }

                            @Override
                            protected void onFinish() {

                            }
                        });
            }
        });
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(this);
        // 条目点击监听
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        mRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        // 设置下拉刷新按钮的颜色
        mRefreshLayout.setColorSchemeResources(R.color.appColor);
        // The spinner's end offset is 24dp converted to pixels for the screen; at density 3.0 that
        // is 72 px.
        mRefreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        mRefreshLayout.setOnRefreshListener(this);
        // The adapter shows this whenever its data list is empty, including after an empty first
        // page.
        mAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.view_empty1, null));

        // The adapter calls this when the list is scrolled near its end while load-more is
        // enabled; getAllDate disables it during a refresh.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, recyclerView);
    }

    private void loadMore() {
        // Captured so onSuccess can drop the answer if getAllDate ran in the meantime. Example:
        // page 3 is in flight at generation 1, the user pulls to refresh, and listGeneration
        // becomes 2 and pageNum 1. Without the check, the late page 3 would see pageNum 1, and
        // showSuccess would replace the new list with page 3's rows.
        final int generation = listGeneration;
        Map<String, String> map = new HashMap<>();
        map.put("type", labelId);
        map.put("pageNum", "" + pageNum);
        map.put("rows", "" + mLoadCount);

        Http.getHttpService()
                .getVideoList(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<XinliVideoResponse>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(XinliVideoResponse videoResponse) {
                        if (generation != listGeneration) {
                            return;
                        }
                        // After a failed first load pageNum is still 1, so a load-more then
                        // fetches page 1 and replaces the list rather than appending to it.
                        final boolean isFirst = pageNum == 1;
                        showSuccess(isFirst, videoResponse.getRecords());
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // Marks the load as failed in the adapter's footer. pageNum is not
                        // advanced, so a retry asks for the same page.
                        mAdapter.loadMoreFail();
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        mAdapter.loadMoreFail();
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
        // Releases every Jzvd player when the fragment is destroyed, so playback does not outlive
        // the list.
        JzvdStd.releaseAllVideos();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the current Jzvd playback while the fragment is paused.
        JzvdStd.goOnPlayOnPause();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Rapid repeated taps are dropped before any work is done.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        dataList = adapter.getData();
        switch (view.getId()) {
            case R.id.tv_zhuanfa:
                // The share is opened with empty strings for all four text arguments; only a share
                // error gives feedback, as a toast.
                MyUtils.showShare(getActivity(), "", "", "", "", new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }


                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        //分享成功
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        toast("分享失败");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                    }

                });
                break;


        }

    }

    @Override
    public void onRefresh() {
        // A pull restarts from page 1 through the same path as the initial load, and the
        // listGeneration increment there also invalidates any load-more in flight.
        getAllDate();
    }
}

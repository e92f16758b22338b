/*
 * Fragment for one label tab of the live section. It shows a pull-to-refresh grid of replays, and
 * the grid's header view holds a banner, the live list and the yugao list; a dialog changes the
 * replay sort and filter. initData reads labelId, maps it to the lable and state request
 * parameters and calls loadAllData, which fires four independent requests that each fill their own
 * part of the header or grid. loadHuifangData, loadMore and showSuccess share replay paging
 * through pageNum, which holds the next page to ask for. The responses use views that addHeadView
 * sets, so initView must have run before any load starts.
 */
package com.fendara.heartoflistening.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseFragment2;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.BannerListResponse;
import com.fendara.heartoflistening.bean.LiveHuifangBean;
import com.fendara.heartoflistening.bean.LiveNoticeList;
import com.fendara.heartoflistening.bean.LiveOnLineResponse;
import com.fendara.heartoflistening.bean.eventbus.ScanEnity;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.fragment.adapter.LiveOnline2Adapter;
import com.fendara.heartoflistening.mvpactivity.LiveDecActivity;
import com.fendara.heartoflistening.mvpactivity.NewHuiFangActivity;
import com.fendara.heartoflistening.mvpactivity.YuGaoActivity;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.CommonItemDecoration;
import com.fendara.heartoflistening.utils.GsonTools;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.NoDoubleClickUtils;
import com.fendara.heartoflistening.utils.UIUtils;
import com.fendara.heartoflistening.utils.UiUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 直播大厅 直播子tab新界面
 */
public class LiveChildNewFragment extends BaseFragment2 implements SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "LiveChildFragment";
    /**
     * Tab label from the arguments. "hotTag" is the one value that shows the banner and asks for
     * replays with state 9 and a null lableId.
     */
    private String labelId = "";
    /**
     * Next replay page to request. loadHuifangData resets it to 1 and showSuccess adds one after
     * each page it shows, so after the first page it is 2.
     */
    private int pageNum = 1;
    /**
     * Sent as the replay list's state parameter: 9 for the hotTag tab and 0 otherwise, as set in
     * initData.
     */
    private int state = 0;

    @Bind(R.id.refresh)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.rv3)
    RecyclerView rv3;
    /**
     * Bar that the initListener scroll listener shows over the grid; it carries tv_choose_hide, a
     * second way to open the filter dialog.
     */
    @Bind(R.id.rl_hide_view)
    RelativeLayout rl_hide_view;
    @Bind(R.id.tv_choose_hide)
    TextView tv_choose_hide;

    /**
     * Replay page size; a page shorter than this tells showSuccess that there are no more pages.
     */
    private int mLoadCount = 10;
    /**
     * Live records kept alongside the live adapter. The item click indexes this list by position,
     * so it must hold the same records in the same order as the adapter.
     */
    private List<LiveOnLineResponse.RecordsBean> dataList = new ArrayList<>();
    private LiveOnline2Adapter adapter;
    private RecyclerView recyclerView2;
    private TextView tvLiveDec;
    private TextView tvHuifang;
    /**
     * Package-private so LiveChildNewFragment$13 and $14 can toggle them. Once loadYugaoData has
     * shown more than one item, exactly one of the two arrows is visible; with one item, neither
     * is.
     */
    ImageView iv_more;
    ImageView iv_up;
    private LiveChildReplyAdapter liveChildReplyAdapter;
    private BGABanner bgaBanner;
    private RecyclerView recyclerView;
    private TextView tv_dec;
    private CardView bannerCard;
    private TextView tv_choose;

    private LinearLayout ll_yugao;
    LiveYuGaoNewAdapter yuGaoAdapter;
    /**
     * Sent as lableId in every list request: null for the hotTag tab, labelId otherwise.
     */
    String lable = "";
    private LiveNoticeList.ListBean clickData;
    /**
     * Full yugao list from the last successful load; the adapter shows either its first two items
     * or all of it.
     */
    List<LiveNoticeList.ListBean> yugaoDatas;
    /**
     * Package-private because the dialog listener classes read them. showChooseDialog restores
     * both if the dialog is cancelled.
     */
    int type1 = 0;//默认是按时间排序，热门是按热度排序
    int type2 = 0;//0 全部 1 免费 2 vip 3 付费

    /**
     * labelId is passed through these arguments; initData reads it back, and an empty or missing
     * value makes initData load nothing.
     */
    public static LiveChildNewFragment getInstance(String labelId) {
        LiveChildNewFragment fragment = new LiveChildNewFragment();
        Bundle b = new Bundle();
        b.putString("labelId", labelId);
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * Fires four requests with no ordering between them. Each updates only its own views, so they
     * may finish in any order. Used for the first load and for pull-to-refresh.
     */
    private void loadAllData() {
        getBanner();
        loadYugaoData();
        loadLiveData();
        loadHuifangData();
    }

    private void getBanner() {
        Map<String, String> params = new HashMap<>();
        params.put("bannerType", "1");
        Http.getHttpService().getBannerList(MyUtils.getBody(params))
                .compose(CommonTransformer.<BannerListResponse>compose())
                .subscribe(new BaseObserver<BannerListResponse>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(final BannerListResponse bannerListResponse) {
                        // An empty list hides the card. A non-empty list shows it only on the
                        // hotTag tab, so on other tabs the card keeps the visibility it already
                        // had.
                        if (bannerListResponse.getBannerList().size() != 0) {
                            if (bannerCard != null) {
                                Log.e(TAG, "onSuccess -----bannerListResponse.getBannerList().size() != 0");
                                if ("hotTag".equals(labelId)) {
                                    Log.e(TAG, "onSuccess -----------VISIBLE");
                                    //初始化顶部banner
                                    bannerCard.setVisibility(View.VISIBLE);
                                    MyUtils.getHeadView(getActivity(), bgaBanner, bannerListResponse);
                                }
                            }

                        } else {
                            if (bannerCard != null)
                                bannerCard.setVisibility(View.GONE);
                        }
                    }

                    // Failures leave the banner card as it was.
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
     * 重新加载回放列表第一页
     */
    final void loadHuifangData() {
        // Always starts again from page 1 and replaces the grid, so a filter change shows fresh
        // results instead of appending to the old ones.
        pageNum = 1;
        // Load-more stays off while the first page is in flight. Every outcome turns it back on
        // except a successful empty result.
        liveChildReplyAdapter.setEnableLoadMore(false);
        Map<String, String> map = new HashMap<>();
        map.put("lableId", lable);
        map.put("page", pageNum + "");
        map.put("state", state + "");
        map.put("size", mLoadCount + "");
        map.put("sort", type1 + "");//排序方式（ 0 时间 1 热点）
        map.put("condition", type2 + "");//筛选条件（0 全部 1 免费 2 vip 3 付费）
        Log.e(TAG, "loadHuifangData map" + GsonTools.getGson().toJson(map));
        Http.getHttpService().getLiveReplayList(MyUtils.getBody(map))
                .compose(CommonTransformer.<List<LiveHuifangBean>>compose())
                .subscribe(new BaseObserver<List<LiveHuifangBean>>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(List<LiveHuifangBean> result) {
                        if (result != null && result.size() > 0) {
                            // isChoose is set only by the dialog's confirm. Position 1 puts the
                            // first replay at the top, below the header, and clearing the flag
                            // lets later reloads keep the user's scroll.
                            if (isChoose) {
                                gridLayoutManager.scrollToPositionWithOffset(1, 0);
                                isChoose = false;
                            }
                            tvHuifang.setVisibility(View.VISIBLE);
                            rv3.setVisibility(View.VISIBLE);
                            // With refresh true, showSuccess replaces the data and moves pageNum
                            // from 1 to 2.
                            showSuccess(true, result);
                            liveChildReplyAdapter.setEnableLoadMore(true);
                        } else {
                            tvHuifang.setVisibility(View.GONE);
                            rv3.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        liveChildReplyAdapter.setEnableLoadMore(true);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        liveChildReplyAdapter.setEnableLoadMore(true);
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    /**
     * Shows one replay page and advances pageNum. With refresh the page replaces the data;
     * otherwise a non-empty page is appended. A page shorter than mLoadCount ends paging. Example
     * with mLoadCount 10: a first page of 7 items sets the data, moves pageNum to 2 and calls
     * loadMoreEnd(true). A later page of exactly 10 calls loadMoreComplete, so the adapter can ask
     * for the next page.
     */
    private void showSuccess(boolean refresh, List<LiveHuifangBean> result) {
        pageNum++;

        int count = result == null ? 0 : result.size();
        if (refresh) {
            liveChildReplyAdapter.setNewData(result);
        } else {
            if (count > 0) {
                liveChildReplyAdapter.addData(result);
            }
        }
        if (count < mLoadCount) {
            //data 全部加载完成
            liveChildReplyAdapter.loadMoreEnd(refresh);
        } else {
            //成功获取更多数据
            liveChildReplyAdapter.loadMoreComplete();
        }
    }

    /**
     * Asks for the first 10 live records only; no further pages are ever requested.
     */
    private void loadLiveData() {
        Map<String, String> map = new HashMap<>();
        map.put("lableId", lable);
        map.put("pageNum", "1");
        map.put("rows", "10");
        Http.getHttpService().getLiveOnline(MyUtils.getBody(map))
                .compose(CommonTransformer.<LiveOnLineResponse>compose())
                .subscribe(new BaseObserver<LiveOnLineResponse>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(LiveOnLineResponse liveOnLineResponse) {
                        hideLoading();
                        if (dataList.size() != 0 || dataList != null) {
                            dataList.clear();
                        }
                        // Zero records hide the live title and list. Otherwise dataList, which is
                        // cleared first, is refilled with the same records as the adapter.
                        if (liveOnLineResponse.getRecords().size() == 0) {
                            tvLiveDec.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.GONE);
                        } else {
                            tvLiveDec.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.VISIBLE);
                            dataList.addAll(liveOnLineResponse.getRecords());
                            adapter.setNewData(liveOnLineResponse.getRecords());
                        }


                    }

                    @Override
                    protected void onError(ApiException e) {
                        hideLoading();
                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        hideLoading();
                    }

                    @Override
                    protected void onFinish() {

                    }
                });

    }


    /**
     * Loads up to 100 yugao items in one request and shows either the first two or the only one.
     * Of the four requests in loadAllData, this is the only one whose callbacks stop the
     * pull-to-refresh spinner; the banner, live and first-page replay handlers leave it alone.
     */
    private void loadYugaoData() {
        Map<String, String> map = new HashMap<>();
        map.put("lableId", lable);
        map.put("pageNum", "1");
        map.put("rows", "100");

        Http.getHttpService().getLiveNoticeList(MyUtils.getBody(map))
                .compose(CommonTransformer.<LiveNoticeList>compose())
                .subscribe(new BaseObserver<LiveNoticeList>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(final LiveNoticeList result) {
                        // With n > 1 items, items 0 and 1 show with iv_more. With n == 1 the
                        // single item shows with neither arrow, because iv_up is hidden first.
                        if (result.getList().size() != 0) {
                            ll_yugao.setVisibility(View.VISIBLE);
                            yugaoDatas = result.getList();
                            iv_up.setVisibility(View.GONE);
                            if (yugaoDatas.size() > 1) {
                                iv_more.setVisibility(View.VISIBLE);
                                yuGaoAdapter.setNewData(yugaoDatas.subList(0, 2));
                            } else {
                                iv_more.setVisibility(View.GONE);
                                yuGaoAdapter.setNewData(yugaoDatas);
                            }

                        } else {
                            ll_yugao.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }

                    // Stops the spinner after success as well. The try block keeps any exception
                    // thrown here from leaving the callback.
                    @Override
                    protected void onFinish() {
                        try {
                            if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                                mRefreshLayout.setRefreshing(false);
                            }
                        } catch (Exception e) {
                            //忽略异常
                        }
                    }
                });
    }

    /**
     * Code "402" reloads the yugao and live lists, but only while this tab is visible to the user;
     * the banner and replays are left as they are.
     */
    @Override
    public void onReceiveBillcodeEvent(ScanEnity enity) {
        super.onReceiveBillcodeEvent(enity);
        if (enity.getCode().equals("402")) {
            if (getUserVisibleHint()) {
                Log.e(TAG, "onReceiveBillcodeEvent ");
                loadYugaoData();
                loadLiveData();
            }

        }
    }

    /**
     * When the fragment is shown again after being hidden, it runs the same partial reload as
     * onResume.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            //对用户可见
            if (getUserVisibleHint()) {
                Log.e(TAG, "onHiddenChanged -------");
                loadYugaoData();
                loadLiveData();
            }
        }
    }

    /**
     * On every resume of the visible tab, reloads only the yugao and live lists; the banner and
     * the replay grid keep their data and scroll position.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            Log.e(TAG, "onResume -------");
            loadYugaoData();
            loadLiveData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_item_new;
    }

    /**
     * Runs the tab's first load. Example: labelId "hotTag" sends lableId null with state 9, and
     * any other id sends itself with state 0. Both start with time sort (type1 0) and the all
     * filter (type2 0).
     */
    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            labelId = bundle.getString("labelId", "");
            Log.e(TAG, "lazyLoad -----labelId" + labelId);
        }
        // With no labelId no request is sent here; only a pull-to-refresh then starts a load, with
        // an empty lableId and state 0.
        if (TextUtils.isEmpty(labelId))
            return;

        if ("hotTag".equals(labelId)) {
            lable = null;
            state = 9;
        } else {
            lable = labelId;
            state = 0;
        }
        type1 = 0;
        type2 = 0;
        loadAllData();
    }


    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initListener() {
        rv3.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            View firstChild;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Reads the adapter position of rv3's second attached child. rl_hide_view shows
                // whenever that position is not 1, and hides while it is 1 or no child has been
                // seen yet. At the top, the header is child 0 and the first replay, at position 1,
                // is child 1, so the bar stays hidden. Once the header scrolls off, child 1 holds
                // position 2 or more and the bar appears.
                if (recyclerView != null && recyclerView.getChildCount() > 0)
                    firstChild = recyclerView.getChildAt(1);
                int firstPos = firstChild == null ? 1 : recyclerView.getChildLayoutPosition(firstChild);
                if (firstPos != 1) {
                    rl_hide_view.setVisibility(View.VISIBLE);
                } else {
                    rl_hide_view.setVisibility(View.GONE);
                }

            }
        });


        // tv_choose_hide toggles the same chooseDialog as the header's tv_choose, so the filter
        // can still be reached after the header has scrolled away.
        tv_choose_hide.setOnClickListener(new LiveChildNewFragment$6(this));

    }

    @Override
    protected void initView() {
        //设置下拉进度的背景颜色，默认就是白色的
        mRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        //设置下拉进度的主题颜色
        mRefreshLayout.setColorSchemeResources(R.color.appColor);
        //修改控件下拉距离
        mRefreshLayout.setProgressViewOffset(false, 0,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        mRefreshLayout.setOnRefreshListener(this);

        rv3.setHasFixedSize(true);
        rv3.setNestedScrollingEnabled(false);
        //GridLayoutManager默认垂直方向
        gridLayoutManager = new GridLayoutManager(getContext(), 2);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        rv3.setLayoutManager(gridLayoutManager);

        liveChildReplyAdapter = new LiveChildReplyAdapter();
        liveChildReplyAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.view_loading, null));
        liveChildReplyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                LiveHuifangBean bean = (LiveHuifangBean) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), NewHuiFangActivity.class);
                intent.putExtra("huifangId", "" + bean.getId());
                startActivity(intent);
            }
        });
        // Load-more is bound to rv3 and calls loadMore, which asks for pageNum as the last shown
        // page left it.
        liveChildReplyAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, rv3);
        rv3.setAdapter(liveChildReplyAdapter);
        // Pull-to-refresh is enabled only when the first attached child is at adapter position 0
        // with its top at or below the list top, that is, when rv3 is scrolled fully up. Before
        // any child has been seen it stays enabled.
        rv3.addOnScrollListener(new RecyclerView.OnScrollListener() {
            View firstChild;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView != null && recyclerView.getChildCount() > 0)
                    firstChild = recyclerView.getChildAt(0);
                int firstPos = firstChild == null ? 0 : recyclerView.getChildLayoutPosition(firstChild);
                mRefreshLayout.setEnabled(firstPos == 0 && (firstChild == null || firstChild.getTop() >= 0));
            }
        });
        // addHeadView reads liveChildReplyAdapter, so it must run after the adapter is created
        // above.
        addHeadView();
    }

    private void addHeadView() {
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.headview_live_child_item, null);
        // The banner is the screen width less 30dp wide, and its height keeps a 344:105 ratio.
        // Example: if w = 1080 - 90 = 990, then h = 105 * 990 / 344 = 302 after integer division.
        int w = UiUtil.getScreenWidth() - UiUtil.dip2px(30);
        int h = 105 * w / 344;
        bgaBanner = headView.findViewById(R.id.banner);

        ViewGroup.LayoutParams params = bgaBanner.getLayoutParams();
        params.width = w;
        params.height = h;
        bgaBanner.setLayoutParams(params);
        recyclerView = (RecyclerView) headView.findViewById(R.id.rv);
        CommonItemDecoration decoration = new CommonItemDecoration(UIUtils.dip2px(0), UIUtils.dip2px(15));
        recyclerView.addItemDecoration(decoration);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new LiveOnline2Adapter();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (dataList.get(position) != null) {
                    Intent intent = new Intent(getContext(), LiveDecActivity.class);
                    intent.putExtra("liveId", "" + dataList.get(position).getUid());
                    startActivity(intent);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView2 = (RecyclerView) headView.findViewById(R.id.rv2);

        tv_dec = headView.findViewById(R.id.tv_dec);
        bannerCard = headView.findViewById(R.id.banner_card);
        tvLiveDec = headView.findViewById(R.id.tv_live_dec);
        tvHuifang = headView.findViewById(R.id.tv_huifang);
        iv_more = headView.findViewById(R.id.iv_more);
        ll_yugao = headView.findViewById(R.id.ll_yugao);
        iv_up = headView.findViewById(R.id.iv_up);
        tv_choose = headView.findViewById(R.id.tv_choose);
        tv_choose.setOnClickListener(new LiveChildNewFragment$11(this));
        //预告列表适配器
        yuGaoAdapter = new LiveYuGaoNewAdapter(this);
        yuGaoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                clickData = (LiveNoticeList.ListBean) adapter.getData().get(position);

                Intent intent = new Intent(getActivity(), YuGaoActivity.class);
                intent.putExtra("yugaoNoticeId", clickData.getNoticeId());
                startActivity(intent);
            }
        });
        iv_more.setOnClickListener(new LiveChildNewFragment$13(this));
        iv_up.setOnClickListener(new LiveChildNewFragment$14(this));

        CommonItemDecoration decoration2 = new CommonItemDecoration(UIUtils.dip2px(0), UIUtils.dip2px(12));
        recyclerView2.addItemDecoration(decoration2);
        recyclerView2.setHasFixedSize(true);

        recyclerView2.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView2.setNestedScrollingEnabled(false);
        recyclerView2.setAdapter(yuGaoAdapter);
        if (liveChildReplyAdapter.getHeaderLayoutCount() == 0) {
            liveChildReplyAdapter.addHeaderView(headView);
        }
    }

    /**
     * A new Dialog is assigned on every showChooseDialog; the field is null until the first one.
     * Package-private for the click listener classes.
     */
    Dialog chooseDialog;
    GridLayoutManager gridLayoutManager;
    /**
     * Set by the confirm listener; read and cleared by the next non-empty first replay page.
     */
    boolean isChoose = false;

    /**
     * Builds a new dialog on each call and checks the radio buttons that match type1 and type2.
     * The radio groups then write their choices straight into those fields: confirm reloads with
     * them, and cancel puts the opening values back. The window is centred and 94% of the screen
     * width, so a 1080px screen gives 1015px.
     */
    final void showChooseDialog() {
        chooseDialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_choose_huifang, null);
        RadioGroup rg_1 = view.findViewById(R.id.rg_1);
        RadioButton btn_hot = view.findViewById(R.id.btn_hot);
        RadioButton btn_time = view.findViewById(R.id.btn_time);
        RadioGroup rg_2 = view.findViewById(R.id.rg_2);
        RadioButton btn_all2 = view.findViewById(R.id.btn_all2);
        RadioButton btn_fufei = view.findViewById(R.id.btn_fufei);
        RadioButton btn_vip = view.findViewById(R.id.btn_vip);
        RadioButton btn_free = view.findViewById(R.id.btn_free);
        TextView cancelView = view.findViewById(R.id.tv_cancel);
        TextView confirmView = view.findViewById(R.id.tv_comfirm);

        // A value outside 0..1, or 0..3 for type2, leaves no button of that group checked here.
        if (type1 == 1) {
            btn_hot.setChecked(true);
        } else if (type1 == 0) {
            btn_time.setChecked(true);
        }
        if (type2 == 0) {
            btn_all2.setChecked(true);
        } else if (type2 == 1) {
            btn_free.setChecked(true);
        } else if (type2 == 2) {
            btn_vip.setChecked(true);
        } else if (type2 == 3) {
            btn_fufei.setChecked(true);
        }

        // Cancelling the dialog restores the values it opened with; only confirm keeps a choice.
        final int oldType1 = type1;
        final int oldType2 = type2;
        chooseDialog.setOnCancelListener(dialog -> {
            type1 = oldType1;
            type2 = oldType2;
        });
        // The listeners are attached after the setChecked calls above, so opening the dialog does
        // not itself change type1 or type2.
        rg_1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (btn_hot.getId() == checkedId) {
                    type1 = 1;
                }
                if (btn_time.getId() == checkedId) {
                    type1 = 0;
                }
            }
        });
        rg_2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (btn_all2.getId() == checkedId) {
                    type2 = 0;
                }
                if (btn_fufei.getId() == checkedId) {
                    type2 = 3;
                }
                if (btn_vip.getId() == checkedId) {
                    type2 = 2;
                }
                if (btn_free.getId() == checkedId) {
                    type2 = 1;
                }
            }
        });
        cancelView.setOnClickListener(new LiveChildNewFragment$17(this));
        confirmView.setOnClickListener(new LiveChildNewFragment$18(this));
        chooseDialog.setContentView(view);
        Window dialogWindow = chooseDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        //获取屏幕尺寸
        WindowManager m = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();//获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.94); // 宽度为屏幕的0.94倍
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(p);
        chooseDialog.show();

    }

    private void loadMore() {
        // Remembers the page asked for, so a response that arrives after pageNum has moved is
        // dropped. Example: loadMore asks for page 3, then a confirmed filter resets pageNum to 1,
        // and then to 2 on the fresh first page; the late page-3 result is ignored.
        final int requestedPage = pageNum;
        Map<String, String> map = new HashMap<>();
        map.put("lableId", lable);
        map.put("page", pageNum + "");
        map.put("state", state + "");
        map.put("size", mLoadCount + "");
        map.put("sort", type1 + "");//排序方式（ 0 时间 1 热点）
        map.put("condition", type2 + "");//筛选条件（0 全部 1 免费 2 vip 3 付费）
        Http.getHttpService().getLiveReplayList(MyUtils.getBody(map))
                .compose(CommonTransformer.<List<LiveHuifangBean>>compose())
                .subscribe(new BaseObserver<List<LiveHuifangBean>>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(List<LiveHuifangBean> result) {
                        if (requestedPage != pageNum) {
                            return;
                        }
                        // pageNum is 1 here only if loadMore ran before any first page was shown,
                        // for example after the first-page request failed and re-enabled
                        // load-more; then this page replaces the data.
                        boolean isRefresh = pageNum == 1;
                        showSuccess(isRefresh, result);
                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        // pageNum is not advanced, so the next loadMore asks for the same page
                        // again.
                        liveChildReplyAdapter.loadMoreFail();
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        liveChildReplyAdapter.loadMoreFail();
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onFinish() {
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }
                });
    }

    /**
     * Repeats the full first load but keeps the current sort and filter in type1 and type2, which
     * initData would reset to 0.
     */
    @Override
    public void onRefresh() {
        loadAllData();
    }

    /**
     * No presenter; this fragment calls Http directly.
     */
    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }
}

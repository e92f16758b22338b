/*
 * Shows the reading home screen: a two-column grid of articles whose single header holds a banner,
 * a grid of label tiles, a short hot-read list and a filter button. initData fires four
 * independent requests (banner, labels, hot reads, first article page), and pull-to-refresh simply
 * re-runs it. Article paging is shared state: getReadAllData resets page to 1 and replaces the
 * list, loadMore requests the current page and appends, and showSuccess advances page after every
 * delivered page. The filter dialog edits type1 (sort) and type2 (condition), and confirming
 * reloads from page 1 and scrolls back to the first article. The request callbacks write into
 * adapters and views created in initView and addHeadView.
 */
package com.fendara.heartoflistening.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseFragment;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.ArticleDetailResponse;
import com.fendara.heartoflistening.bean.BannerListResponse;
import com.fendara.heartoflistening.bean.HomeSearchResult;
import com.fendara.heartoflistening.bean.LabelResponse;
import com.fendara.heartoflistening.bean.ReadHotBean;
import com.fendara.heartoflistening.bean.eventbus.ScanEnity;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.fragment.adapter.ReadHomeAdapter;
import com.fendara.heartoflistening.fragment.adapter.ReadHomeHotAdapter;
import com.fendara.heartoflistening.mvpactivity.ReadAllTypeActivity;
import com.fendara.heartoflistening.mvpactivity.ReadDetailNewActivity;
import com.fendara.heartoflistening.mvpactivity.ReadSearchActivity;
import com.fendara.heartoflistening.mvpactivity.adapter.ReadTipAdapter;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.CommonItemDecoration;
import com.fendara.heartoflistening.utils.GlideUtils;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.NoDoubleClickUtils;
import com.fendara.heartoflistening.utils.SpUtils;
import com.fendara.heartoflistening.utils.UIUtils;
import com.fendara.heartoflistening.utils.UiUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ReadFragmentNew extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.iv_user_head_down)
    ImageView ivUserHeadDown;
    @Bind(R.id.iv_search)
    ImageView ivSearch;
    @Bind(R.id.rl_down)
    RelativeLayout rlDown;
    @Bind(R.id.recycle_hot)
    RecyclerView recycleHot;
    @Bind(R.id.refresh)
    SwipeRefreshLayout mRefreshLayout;


    @Bind(R.id.rl_hide_view)
    RelativeLayout rl_hide_view;
    @Bind(R.id.tv_choose_hide)
    TextView tv_choose_hide;


    /**
     * Both are found in the header inflated by addHeadView and stay null until then; getBanner
     * checks bannerCard for that reason.
     */
    private BGABanner bgaBanner;
    private CardView bannerCard;

    /**
     * page is the next page to request: it starts at 1, is reset by getReadAllData and incremented
     * by showSuccess. A page holding fewer than mLoadCount items tells the adapter there is
     * nothing more to load.
     */
    private int page = 1;
    private int mLoadCount = 10;

    private ReadHomeAdapter readHomeAdapter;
    private ReadHomeHotAdapter readHomeHotAdapter;

    /**
     * Kept as a field so a confirmed filter change can scroll the grid back to the first article.
     */
    private GridLayoutManager gridLayoutManager;

    private ReadTipAdapter readTipAdapter;
    private static final String TAG = "ReadFragmentNew";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_read_new;
    }


    /**
     * Left empty: all loading starts from initData.
     */
    @Override
    protected void lazyLoad() {
    }


    /**
     * fragment 显示/隐藏状态变化
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        // Runs when the fragment is shown or hidden through a transaction. When it becomes visible
        // again, the avatar is reloaded so a login or logout made meanwhile shows up: the user's
        // icon is drawn as a circle with the default head as placeholder and error image, or the
        // default head is shown when nobody is logged in.
        super.onHiddenChanged(hidden);
        /**
         * 当前fragment show出来以后
         * 判断是否登录更换头像
         */
        if (!hidden && getUserVisibleHint()) {
            Log.e(TAG, "onHiddenChanged ---------");
            if (SpUtils.isLogin()) {
                GlideUtils.loadCircleImg(getActivity(), SpUtils.getUserData(getActivity()).getIcon(), ivUserHeadDown,
                        R.drawable.icon_default_head, R.drawable.icon_default_head);
            } else {
                Glide.with(getActivity()).load(R.drawable.icon_default_head).into(ivUserHeadDown);
            }
        }

    }

    /**
     * 页面显示的时候调用
     */
    @Override
    public void onResume() {
        // Covers the other way back to this screen, resuming from another activity, which does not
        // call onHiddenChanged; the avatar logic is the same.
        super.onResume();

        /**
         * 当前页面处于显示状态
         * 判断是否登录更换头像
         */
        if (this.getUserVisibleHint()) {
            Log.e(TAG, "onResume ---------");
            if (SpUtils.isLogin()) {
                GlideUtils.loadCircleImg(getActivity(), SpUtils.getUserData(getActivity()).getIcon(), ivUserHeadDown,
                        R.drawable.icon_default_head, R.drawable.icon_default_head);
            } else {
                Glide.with(getActivity()).load(R.drawable.icon_default_head).into(ivUserHeadDown);
            }
        }
    }

    @Override
    protected void initData() {
        // The four requests run independently and their callbacks may arrive in any order; each
        // one touches only its own adapter or view.
        getBanner();
        getLabel();
        getHotRead();

        getReadAllData();

    }

    @Override
    protected void initView() {
        // The spinner starts 20 px above the top and comes to rest 40 dp down, converted to pixels
        // through the display metrics; on a density-3 screen that is 120 px.
        mRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        mRefreshLayout.setColorSchemeResources(R.color.newColor);
        mRefreshLayout.setProgressViewOffset(false, -20, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics()));
        mRefreshLayout.setOnRefreshListener(this);


        // Nested scrolling is turned off so the grid does not pass its scrolls on to an enclosing
        // scrolling parent.
        recycleHot.setHasFixedSize(true);
        recycleHot.setNestedScrollingEnabled(false);

        // Two columns for articles; the header is added to the same adapter in addHeadView.
        gridLayoutManager = new GridLayoutManager(getContext(), 2);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        recycleHot.setLayoutManager(gridLayoutManager);

        readHomeAdapter = new ReadHomeAdapter();
        // The loading view is shown until the first page arrives; getReadAllData swaps in
        // view_empty1 when the first page comes back empty.
        readHomeAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.view_loading, null));
        readHomeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A second tap arriving too soon after the first is ignored, so one article is not
                // opened twice.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The tapped item is cast to ArticleDetailResponse, and only its article id is
                // passed on under "articleId".
                ArticleDetailResponse articleDetailResponse = (ArticleDetailResponse) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), ReadDetailNewActivity.class);
                intent.putExtra("articleId", articleDetailResponse.getArticleId());
                startActivity(intent);
            }
        });
        // The adapter calls this when the grid nears its end while loading more is enabled;
        // getReadAllData re-enables it after each first-page request.
        readHomeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, recycleHot);
        recycleHot.setAdapter(readHomeAdapter);


        /**
         * 只有列表滚动到顶部时才允许下拉刷新
         */
        recycleHot.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Remembers the last seen first child between scroll events, so it keeps its old value
            // while the list has no children.
            View firstChild;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView != null && recyclerView.getChildCount() > 0) {
                    firstChild = recyclerView.getChildAt(0);
                }
                int firstVisibleItem = firstChild == null ? 0 : recyclerView.getChildLayoutPosition(firstChild);
                // Pull-to-refresh is enabled only when the first attached child is position 0, the
                // header, and its top is not above the list's top edge. For example, a header
                // scrolled up by 5 px has top -5, and refresh is disabled.
                mRefreshLayout.setEnabled(firstVisibleItem == 0 && (firstChild == null || firstChild.getTop() >= 0));
            }
        });

        /**
         * 添加头布局
         */
        addHeadView();

    }


    /**
     * Created fresh by every showChooseDialog call; both filter buttons dismiss it instead when it
     * is already showing.
     */
    Dialog chooseDialog;


    /**
     * type1 is the sort sent to the server (0 by time, 1 by heat) and type2 the condition (0 all,
     * 1 free, 2 paid). Both start at 0 and are read by every article request.
     */
    int type1 = 0;
    int type2 = 0;

    final void showChooseDialog() {
        // Builds a new dialog each time with radio groups for sort and condition, preset to the
        // current type1 and type2. Cancel restores the old values, while confirm keeps them and
        // reloads the list.
        chooseDialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        // 填充对话框的布局
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_choose_read, null);
        // 初始化控件
        RadioGroup rg_1 = inflate.findViewById(R.id.rg_1);
        RadioButton btn_hot = inflate.findViewById(R.id.btn_hot);
        RadioButton btn_time = inflate.findViewById(R.id.btn_time);

        RadioGroup rg_2 = inflate.findViewById(R.id.rg_2);
        RadioButton btn_all2 = inflate.findViewById(R.id.btn_all2);
        RadioButton btn_fufei = inflate.findViewById(R.id.btn_fufei);
        RadioButton btn_free = inflate.findViewById(R.id.btn_free);

        TextView tvCancel = inflate.findViewById(R.id.tv_cancel);
        TextView tvConfirm = inflate.findViewById(R.id.tv_comfirm);

        /**
         * 根据选择的排序显示
         */
        if (type1 == 0) {
            btn_time.setChecked(true);
        } else if (type1 == 1) {
            btn_hot.setChecked(true);
        }

        /**
         * 根据选择的筛选条件显示
         */
        if (type2 == 0) {
            btn_all2.setChecked(true);
        } else if (type2 == 1) {
            btn_free.setChecked(true);
        } else if (type2 == 2) {
            btn_fufei.setChecked(true);
        }

        // The old values are captured, and the radios above are preset, before any radio listener
        // is attached, so presetting does not write type1 or type2.
        final int oldType1 = type1;
        final int oldType2 = type2;
        chooseDialog.setOnCancelListener(dialog -> {
            type1 = oldType1;
            type2 = oldType2;
        });
        /**
         * 第一个RadioGroup的点击事件
         */
        rg_1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // 判断点击的是哪个按钮
                if (btn_hot.getId() == checkedId) {
                    type1 = 1;
                }
                if (btn_time.getId() == checkedId) {
                    type1 = 0;
                }
            }
        });
        /**
         * 第二个RadioGroup的点击事件
         */
        rg_2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            // The radio listeners write type1/type2 immediately; cancelling the dialog restores
            // the values it opened with.
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // 判断点击的是哪个按钮
                if (btn_all2.getId() == checkedId) {
                    type2 = 0;
                }
                if (btn_fufei.getId() == checkedId) {
                    type2 = 2;
                }
                if (btn_free.getId() == checkedId) {
                    type2 = 1;
                }
            }
        });


        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel() runs the cancel listener that restores the snapshot; dismiss() on
                // confirm does not, so confirmed choices stay.
                chooseDialog.cancel();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG, "onClick type1==" + type1 + "---type2==" + type2);
                chooseDialog.dismiss();
                // Marks the reload as a filter change so a non-empty first page scrolls the grid
                // back to the first article.
                isChoose = true;
                getReadAllData();
            }
        });


        //将布局设置给Dialog
        chooseDialog.setContentView(inflate);
        //获取当前Activity所在的窗体
        Window dialogWindow = chooseDialog.getWindow();
        //设置Dialog居中显示
        dialogWindow.setGravity(Gravity.CENTER);
        //获得窗体的属性
        int  screenWidth = ((WindowManager) this.getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The dialog is 94% of the screen width, truncated to whole pixels; on a 1080 px screen
        // that is 1015 px.
        lp.width = (int) (0.94 * screenWidth);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        chooseDialog.show();//显示对话框
    }


    private void addHeadView() {
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.headview_read_home, null);
        // The banner is the screen width minus 30 dp, at a 344:105 ratio with integer division.
        // For a 1080 px screen at density 3: 1080 - 90 = 990 wide, and 990 * 105 / 344 = 302 high.
        int bannerWidth = (UiUtil.getScreenWidth() - UiUtil.dip2px(30));
        int bannerHeight = (bannerWidth * 105) / 344;
        bgaBanner = headView.findViewById(R.id.banner);
        ViewGroup.LayoutParams layoutParams = bgaBanner.getLayoutParams();
        layoutParams.width = bannerWidth;
        layoutParams.height = bannerHeight;
        bgaBanner.setLayoutParams(layoutParams);
        RecyclerView rcvTip = headView.findViewById(R.id.rcv_tip);

        TextView tvChoose = headView.findViewById(R.id.tv_choose);
        tvChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the filter button while the dialog is showing closes it with dismiss(),
                // which keeps any radio changes and does not reload.
                if (chooseDialog != null && chooseDialog.isShowing()) {
                    chooseDialog.dismiss();
                } else {
                    showChooseDialog();
                }
            }
        });


        rcvTip.setHasFixedSize(true);
        // Labels are laid out four per row; a tap opens ReadAllTypeActivity with the tapped
        // position under "position".
        rcvTip.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rcvTip.setNestedScrollingEnabled(false);
        readTipAdapter = new ReadTipAdapter();
        readTipAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                startActivity(new Intent(getActivity(), ReadAllTypeActivity.class).putExtra("position", position));
            }
        });
        rcvTip.setAdapter(readTipAdapter);

        RecyclerView rcvHotRead = headView.findViewById(R.id.rcv_hot_read);
        bannerCard = headView.findViewById(R.id.banner_card);
        // This nested list is made non-focusable and loses its own nested scrolling, so the outer
        // grid does all the scrolling.
        rcvHotRead.setHasFixedSize(true);
        // 设置滚动焦点
        rcvHotRead.setFocusable(false);
        // 设置焦点是否可触摸模式
        rcvHotRead.setFocusableInTouchMode(false);
        rcvHotRead.setNestedScrollingEnabled(false);
        rcvHotRead.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvHotRead.addItemDecoration(new CommonItemDecoration(UIUtils.dip2px(0), UIUtils.dip2px(6)));
        // Holds the hot reads filled by getHotRead; a tap opens the article detail the same way as
        // the main grid.
        readHomeHotAdapter = new ReadHomeHotAdapter();
        readHomeHotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                ArticleDetailResponse articleDetailResponse = (ArticleDetailResponse) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), ReadDetailNewActivity.class);
                intent.putExtra("articleId", articleDetailResponse.getArticleId());
                startActivity(intent);
            }
        });
        rcvHotRead.setAdapter(readHomeHotAdapter);
        // The guard keeps a second call from stacking a second header above the articles.
        if (readHomeAdapter.getHeaderLayoutCount() == 0) {
            readHomeAdapter.addHeaderView(headView);
        }
    }

    private void loadMore() {
        // page is captured before the request, because getReadAllData may reset it to 1 while this
        // request is still running.
        final int requestPage = page;
        Map<String, String> map = new HashMap<>();

        map.put("page", page + "");
        map.put("size", mLoadCount + "");

        // Sort and condition are read at request time, so every page uses the filter that was
        // current when it was requested.
        map.put("sort", type1 + "");//0时间排序  --1是热度排序
        map.put("condition", type2 + "");//0全部     1是免费        2是付费

        Http.getHttpService().getHomeSeachRead(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<HomeSearchResult.AritPageBean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {
                        // Failure leaves page unchanged, so the retry the adapter offers asks for
                        // the same page again.
                        readHomeAdapter.loadMoreFail();
                    }

                    @Override
                    protected void onSuccess(HomeSearchResult.AritPageBean aritPageBeanAritPage) {
                        // A response for a page other than the one now expected is dropped.
                        if (requestPage != page) {
                            return;
                        }
                        // page is normally above 1 here, so the records are appended. It is still
                        // 1 only if no first page has succeeded yet, and then the list is replaced
                        // instead.
                        boolean isRefresh = page == 1;
                        showSuccess(isRefresh, aritPageBeanAritPage.getRecords());
                    }

                    @Override
                    protected void onFail(int status, String msg) {
                        readHomeAdapter.loadMoreFail();
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    private boolean isChoose = false;

    /**
     * Reloads the article list from page 1 with the current filter. It is called from initData
     * (start and pull-to-refresh) and from the dialog's confirm button.
     */
    final void getReadAllData() {
        Log.e(TAG, "getReadAllData type1==" + type1 + "--type2==" + type2);
        /**
         * 每一次点击事件变化后都是重新刷新数据
         */
        page = 1;

        Map<String, String> map = new HashMap<>();

        map.put("page", page + "");
        map.put("size", mLoadCount + "");

        map.put("sort", type1 + "");//0时间排序  --1是热度排序
        map.put("condition", type2 + "");//0全部     1是免费        2是付费

        Http.getHttpService().getHomeSeachRead(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<HomeSearchResult.AritPageBean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {
                        // Loading more is re-enabled on every outcome, so paging can continue once
                        // a first-page request has finished.
                        readHomeAdapter.setEnableLoadMore(true);
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onSuccess(HomeSearchResult.AritPageBean bean) {
                        readHomeAdapter.setEnableLoadMore(true);
                        // A null or empty first page does not reach showSuccess, so page stays at
                        // 1.
                        if (bean.getRecords() != null && bean.getRecords().size() > 0) {
                            /**
                             * 当前是刷新
                             */
                            if (isChoose) {// 返回到推荐列表的位置
                                // Position 0 is the header, so an offset of 0 puts the first
                                // article at the top of the grid.
                                gridLayoutManager.scrollToPositionWithOffset(1, 0);
                                isChoose = false;
                            }
                            showSuccess(true, bean.getRecords());
                        } else {
                            // Clearing the data and setting view_empty1 as the empty view shows a
                            // no-result state instead of the loading view.
                            readHomeAdapter.setNewData(null);
                            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.view_empty1, null);
                            readHomeAdapter.setEmptyView(inflate);
                        }

                    }

                    @Override
                    protected void onFail(int status, String msg) {
                        // Stops the spinner on failure here as well as in onFinish.
                        readHomeAdapter.setEnableLoadMore(true);
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }


                    @Override
                    protected void onFinish() {
                        // Runs whatever the result, so the pull-to-refresh spinner stops even when
                        // the response is empty.
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }
                });
    }


    /**
     * Shared by the first-page load and loadMore to apply one page of results.
     */
    private void showSuccess(boolean isRefresh, List<ArticleDetailResponse> aritPage) {
        int loadSize = 0;
        // page advances even for an empty page, so the next loadMore asks for the page after it.
        page++;
        loadSize = aritPage == null ? 0 : aritPage.size();
        // A refresh replaces the list, including with null; an appended page is added only if it
        // has items.
        if (isRefresh) {
            readHomeAdapter.setNewData(aritPage);
        } else if (loadSize > 0) {
            readHomeAdapter.addData(aritPage);
        }
        // A short page ends paging. With mLoadCount 10, seven items call loadMoreEnd and ten call
        // loadMoreComplete, which lets the adapter ask for the next page. The flag passed is true
        // when this was a refresh.
        if (loadSize < mLoadCount) {
            readHomeAdapter.loadMoreEnd(isRefresh);
        } else {
            readHomeAdapter.loadMoreComplete();
        }
    }


    private void getHotRead() {
        Map<String, String> maps = new HashMap<>();
        // Always asks for page 1 with four items. Errors are ignored, so the hot list keeps
        // whatever it showed before.
        maps.put("page", "1");
        maps.put("size", "4");
        Http.getHttpService().getRandRead(MyUtils.getBody(maps))
                .compose(CommonTransformer.<ReadHotBean>compose())
                .subscribe(new BaseObserver<ReadHotBean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onSuccess(ReadHotBean readHotBean) {
                        readHomeHotAdapter.setNewData(readHotBean.getRecords());
                    }

                    @Override
                    protected void onFail(int status, String msg) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }


    @Override
    protected void initListener() {

        // A second scroll listener on the grid; it shows or hides rl_hide_view, which holds
        // tv_choose_hide.
        recycleHot.addOnScrollListener(new RecyclerView.OnScrollListener() {
            View firstChild;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }


            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The child at index 1 is the second attached row. At the top of the list it is
                // position 1, the first article, because the header sits at index 0.
                if (recyclerView != null && recyclerView.getChildCount() > 0) {
                    //获取第二个可见view
                    firstChild = recyclerView.getChildAt(1);
                }
                // With fewer than two children, getChildAt(1) is null and the default of 1 hides
                // the bar. Any other position means the header has scrolled off, so the bar is
                // shown.
                int firstVisibleItem = firstChild == null ? 1 : recyclerView.getChildLayoutPosition(firstChild);
                if (1 != firstVisibleItem) {
                    rl_hide_view.setVisibility(View.VISIBLE);
                } else {
                    rl_hide_view.setVisibility(View.GONE);
                }
            }

        });


        // Same toggle as the header's filter button, so the filter stays reachable after the
        // header scrolls away.
        tv_choose_hide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chooseDialog != null && chooseDialog.isShowing()) {
                    chooseDialog.dismiss();
                } else {
                    showChooseDialog();
                }
            }
        });

    }

    /**
     * Reached through the binder's debouncing listeners for the avatar and search icons.
     */
    @OnClick({R.id.iv_user_head_down, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The avatar tap only posts a ScanEnity event on the default EventBus; whatever
            // happens next is up to that event's subscribers.
            case R.id.iv_user_head_down:
                // 通过EventBus发送事件
                EventBus.getDefault().post(new ScanEnity("252"));
                break;
            case R.id.iv_search:
                // Search opens its own screen.
                startActivity(new Intent(getActivity(), ReadSearchActivity.class));
                break;
        }
    }


    /**
     * Requests the banner list; the response decides whether the banner card is shown and what it
     * holds.
     */
    private void getBanner() {
        Map<String, String> params = new HashMap<>();
        params.put("bannerType", "3");
        Http.getHttpService().getBannerList(MyUtils.getBody(params))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<BannerListResponse>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {
                    }

                    @Override
                    protected void onSuccess(BannerListResponse bannerListResponse) {
                        // An empty list hides the whole card; the bannerCard null checks cover a
                        // response that arrives before the header exists.
                        if (bannerListResponse.getBannerList().size() == 0) {
                            if (bannerCard != null) {
                                bannerCard.setVisibility(View.GONE);
                            }
                        } else {
                            if (bannerCard != null) {
                                // The size is computed again with the same formula as in
                                // addHeadView before the card is made visible.
                                int bannerWidth = (UiUtil.getScreenWidth() - UiUtil.dip2px(30));
                                int bannerHeight = (bannerWidth * 105) / 344;
                                ViewGroup.LayoutParams layoutParams = bgaBanner.getLayoutParams();
                                layoutParams.width = bannerWidth;
                                layoutParams.height = bannerHeight;
                                bgaBanner.setLayoutParams(layoutParams);
                                bannerCard.setVisibility(View.VISIBLE);
                                // MyUtils.getHeadView fills the banner from the response.
                                MyUtils.getHeadView(getActivity(), bgaBanner, bannerListResponse);
                            }
                        }
                    }

                    @Override
                    protected void onFail(int status, String msg) {
                    }

                    @Override
                    protected void onFinish() {
                    }
                });
    }


    /**
     * 获取文字标签
     */
    private void getLabel() {
        // Fetches the labels shown as tiles in the header; errors leave the tiles as they were.
        Map<String, String> params = new HashMap<>();
        params.put("classification", "6");
        Http.getHttpService().getLabelList(MyUtils.getBody(params))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<LabelResponse>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {
                    }

                    @Override
                    protected void onSuccess(LabelResponse labelResponse) {
                        // Replaces all tiles; a tile's position is what gets passed to
                        // ReadAllTypeActivity.
                        readTipAdapter.setNewData(labelResponse.getRecords());
                    }

                    @Override
                    protected void onFail(int status, String msg) {
                    }

                    @Override
                    protected void onFinish() {
                    }
                });
    }


    /**
     * Pull-to-refresh re-requests all four sources, not only the articles; the spinner is stopped
     * by getReadAllData's callbacks.
     */
    @Override
    public void onRefresh() {
        /**
         * 下拉刷新 重新加载数据
         */
        initData();
    }

    @Override
    protected BasePresenter loadPresenter() {
        // No presenter is used; this fragment makes its network calls itself.
        return null;
    }
}

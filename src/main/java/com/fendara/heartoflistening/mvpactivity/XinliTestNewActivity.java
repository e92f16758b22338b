/*
 * Shows the test home screen: one vertical list whose header holds a banner, a flipper of recent
 * test records, a grid of category labels and a horizontal strip of featured tests, followed by a
 * paged list of tests. Every onResume and every swipe-to-refresh fires five independent requests,
 * and each request fills only its own section when it returns. The list is paged through the
 * shared page counter: getHotData resets it to 1, showSuccess advances it after each delivered
 * page, and loadMore sends its current value with the sort and filter codes held in type1 and
 * type2. The filter dialog edits those codes, and confirming it reloads from page one.
 */
package com.fendara.heartoflistening.mvpactivity;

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
import android.widget.ViewFlipper;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseActivity2;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.BannerListResponse;
import com.fendara.heartoflistening.bean.IntroductionListResponse;
import com.fendara.heartoflistening.bean.LabelResponse;
import com.fendara.heartoflistening.bean.eventbus.TestRecordBean;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.fragment.adapter.HomeTestAdapter;
import com.fendara.heartoflistening.fragment.adapter.TestHomeAdapter;
import com.fendara.heartoflistening.mvpactivity.adapter.TestTipAdapter;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.CommonItemDecoration;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.NoDoubleClickUtils;
import com.fendara.heartoflistening.utils.UIUtils;
import com.fendara.heartoflistening.utils.UiUtil;
import com.fendara.heartoflistening.widget.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 心理测试
 */
public class XinliTestNewActivity extends BaseActivity2 implements SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "XinliTestNewActivity";
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_search)
    ImageView ivSearch;
    @Bind(R.id.recycle_hot)
    RecyclerView recycleHot;
    /**
     * Next page number to request; after page 1 arrives through showSuccess it holds 2, after page
     * 2 it holds 3, and so on.
     */
    private int page = 1;
    /**
     * Sent as rows on each list request; a reply shorter than this is treated as the last page in
     * showSuccess.
     */
    private int mLoadCount = 10;
    /**
     * When true, the next non-empty first page scrolls the list so the first test sits at the top,
     * then the flag is cleared.
     */
    private boolean isChoose = false;
    private BGABanner bgaBanner;
    @Bind(R.id.rl_hide_view)
    RelativeLayout rl_hide_view;
    @Bind(R.id.tv_choose_hide)
    TextView tv_choose_hide;
    /**
     * Latest filter dialog; both filter buttons dismiss it when it is showing and build a fresh
     * one otherwise.
     */
    Dialog chooseDialog;
    ViewFlipper viewFlipper;
    @Bind(R.id.refresh)
    SwipeRefreshLayout mRefreshLayout;
    /**
     * Fills the three-column category grid in the header; created in addHeadView.
     */
    private TestTipAdapter testTipAdapter;
    /**
     * Fills the horizontal featured strip in the header; created in addHeadView.
     */
    private HomeTestAdapter homeTestAdapter;
    private CardView bannerCard;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_xinli_test_new;
    }

    @Override
    protected void initData() {

    }
    /**
     * Sent as sort by getHotData and loadMore and set by the dialog's first radio group.
     */
    int type1 = 0; //0时间 1热度
    /**
     * Sent as condition and set by the dialog's second radio group.
     */
    int type2 = 0; //0 全部 1免费 2付费
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the list restarts at page one and pages
        // loaded by scrolling are replaced.
        getAllData();
    }
    /**
     * Records behind the flipper's child views, in the same order; null until getTestRecord first
     * succeeds.
     */
    List<TestRecordBean> testList;
    /**
     * Starts five requests without waiting between them; they can finish in any order because each
     * writes only to its own views or adapter.
     */
    private void getAllData() {
        getBanner();
        getLabel();
        getHotData();
        getTestData();
        getTestRecord();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
        // Turns the bars white with dark status icons so the status text stays readable on white,
        // then applies the settings.
        mImmersionBar.barColor(R.color.white).statusBarDarkFont(true,1f).init();
    }
    private TestHomeAdapter testHomeAdapter;
    /**
     * Loads page 1 of the test list with the current sort and filter. Load-more is switched off
     * while this runs so a scroll cannot fire loadMore while the counter is being reset; every
     * reply path turns it back on except an empty result, which only goes through showSuccess.
     */
    final void getHotData() {
        testHomeAdapter.setEnableLoadMore(false);
        // Reset before sending, so a pending loadMore reply whose page number no longer matches
        // page is discarded.
        page =1;
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("pageNum", String.valueOf(page));
        hashMap.put("rows", "" + mLoadCount);
        hashMap.put("sort", "" + type1);
        hashMap.put("condition", "" + type2);
        Http.getHttpService().introductionList(MyUtils.getBody(hashMap))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<IntroductionListResponse>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {
                        testHomeAdapter.setEnableLoadMore(true);
                        // Stops the spinner only if pull-to-refresh started it.
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onSuccess(IntroductionListResponse introductionListResponse) {
                        // An empty first page clears the old rows and ends load-more.
                        if (introductionListResponse.getRecords().size() != 0) {
                            if (isChoose) {
                                // Adapter position 0 is the header view, so this puts the first
                                // test at the top with no offset.
                                linearLayoutManager.scrollToPositionWithOffset(1, 0);
                                isChoose = false;
                            }
                            List<IntroductionListResponse.RecordsBean> records = introductionListResponse.getRecords();
                            // The first record of page 1 gets type 1 and the rest type 2; loadMore
                            // marks all of its records type 2, so only the list's first test
                            // carries type 1.
                            for (int i = 0; i < records.size(); i++) {
                                if (i == 0) {
                                    records.get(i).setType(1);
                                } else {
                                    records.get(i).setType(2);
                                }

                            }
                            // Replaces the list and moves page to 2; a full page of 10 leaves
                            // load-more open for page 2.
                            showSuccess(true, records);
                            testHomeAdapter.setEnableLoadMore(true);
                        } else {
                            showSuccess(true, introductionListResponse.getRecords());
                        }
                    }



                    @Override
                    protected void onFail(int code, String message) {
                        // Same recovery as onError: load-more becomes available again and the
                        // refresh spinner stops.
                        testHomeAdapter.setEnableLoadMore(true);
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
     * Vertical manager of the main list, created in initView and used by getHotData to scroll past
     * the header.
     */
    private LinearLayoutManager linearLayoutManager;
    @Override
    protected void initListener() {
        // Shows the pinned filter bar rl_hide_view once the header has scrolled off and hides it
        // while the header is still attached.
        recycleHot.addOnScrollListener(new RecyclerView.OnScrollListener() {
            View firstChild;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView != null && recyclerView.getChildCount() > 0) {
                    // Child 1 is read rather than child 0, so the check looks at the row just
                    // below the topmost attached view.
                    firstChild = recyclerView.getChildAt(1);
                }
                // Example: with the header (position 0) and the first test (position 1) as the
                // first two children, the result is 1 and the bar hides; once the attached
                // children start at position 3, child 1 is position 4 and the bar shows. With a
                // single child attached, getChildAt(1) yields null, the result is 1 and the bar
                // hides.
                int firstPosition = firstChild == null ? 1 : recyclerView.getChildLayoutPosition(firstChild);
                if (firstPosition != 1) {
                    rl_hide_view.setVisibility(View.VISIBLE);
                }else {
                    rl_hide_view.setVisibility(View.GONE);
                }
            }
        });
        // Pinned bar's filter text toggles the same dialog as tv_choose in the header.
        tv_choose_hide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chooseDialog!=null&& chooseDialog.isShowing()){
                    chooseDialog.dismiss();
                }else {
                    showChooseDialog();
                }            }
        });
    }

    /**
     * Fetches page 1 with six rows for the featured strip; tv_test_more in the header calls it
     * again with the same parameters. A null or empty reply leaves the strip's current items in
     * place.
     */
    final void getTestData() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("pageNum", "1");
        map.put("rows", "6");
        Http.getHttpService().getHomeTest(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<IntroductionListResponse>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(IntroductionListResponse response) {
                        if (response == null)
                            return;
                        if (response.getRecords().size() == 0)
                        {

                            return;
                        }
                        homeTestAdapter.setNewData(response.getRecords());


                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFail(int code,String message) {

                    }
                    @Override
                    protected void onFinish() {

                    }
                });
    }

    @Override
    protected void initView() {
        mRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        mRefreshLayout.setColorSchemeResources(R.color.newColor);
        // Progress circle starts 20 px above the top and comes to rest 40 dp below it; the start
        // is given in raw pixels and the end is converted from dp.
        mRefreshLayout.setProgressViewOffset(false, -20, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics()));
        mRefreshLayout.setOnRefreshListener(this);
        recycleHot.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(this);
        recycleHot.setLayoutManager(linearLayoutManager);
        testHomeAdapter= new TestHomeAdapter();
        // Inflated from view_loading and shown by the adapter while its data list is empty.
        View emptView = LayoutInflater.from(this).inflate(R.layout.view_loading, null);
        testHomeAdapter.setEmptyView(emptView);
        testHomeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // BaseQuickAdapter passes the position with header rows already subtracted, so it
                // indexes getData directly.
                IntroductionListResponse.RecordsBean item = (IntroductionListResponse.RecordsBean) adapter.getData().get(position);
                Intent intent = new Intent(XinliTestNewActivity.this, XinliTest2NewActivity.class);
                intent.putExtra("id",""+item.getIntroductionId());
                startActivity(intent);
            }

        });
        // Passing recycleHot lets the adapter watch that list and call loadMore when the user
        // nears the end.
        testHomeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, recycleHot);
        recycleHot.setAdapter(testHomeAdapter);
        // Allows swipe-to-refresh only when the first attached child is position 0 with its top at
        // or below the list's top edge, so a downward drag lower in the list scrolls it instead of
        // refreshing. Before any child is attached, firstChild stays null and refresh stays
        // enabled.
        recycleHot.addOnScrollListener(new RecyclerView.OnScrollListener() {
            View firstChild;
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView != null && recyclerView.getChildCount() > 0) {
                    firstChild = recyclerView.getChildAt(0);
                }
                int firstPosition = firstChild == null ? 0 : recyclerView.getChildLayoutPosition(firstChild);
                mRefreshLayout.setEnabled((firstPosition == 0 && (firstChild == null || firstChild.getTop() >= 0)));
            }
        });


        // Also creates the two header adapters and bgaBanner, which later request callbacks write
        // to.
        addHeadView();
    }
    /**
     * Builds the list header: banner, record flipper, category grid, filter button and featured
     * strip, then attaches it to the main adapter.
     */
    private void addHeadView() {
        View headView = LayoutInflater.from(this).inflate(R.layout.headview_test_home, null);
        int width = UiUtil.getScreenWidth() - UiUtil.dip2px(30);
        // Keeps a 344:105 ratio over the screen width minus 30 dp; a width of 990 px gives
        // 990*105/344 = 302 px high after integer division.
        final int height = width * 105 / 344;
        //修改Banner大小
         bgaBanner = (BGABanner) headView.findViewById(R.id.banner);
        ViewGroup.LayoutParams layoutParams = bgaBanner.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        bgaBanner.setLayoutParams(layoutParams);
        //测试记录
        viewFlipper=headView.findViewById(R.id.discovery_marqueeView);
        viewFlipper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (testList == null) {
                    return;
                }
                // Opens the test behind the record currently on screen.
                int displayedChild = viewFlipper.getDisplayedChild();
                Intent intent = new Intent(XinliTestNewActivity.this, XinliTest2NewActivity.class);
                intent.putExtra("id",""+testList.get(displayedChild).getIntroductionId());
                startActivity(intent);
            }
        });
        //分类
        RecyclerView rcvTip = headView.findViewById(R.id.rcv_tip);
        rcvTip.setHasFixedSize(true);
        // Three columns; nested scrolling is off so the grid scrolls with the outer list.
        rcvTip.setLayoutManager(new GridLayoutManager(this, 3));
        rcvTip.setNestedScrollingEnabled(false);
        testTipAdapter = new TestTipAdapter();

        testTipAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The grid position is passed on as position.
                startActivity(new Intent(XinliTestNewActivity.this, XinliAllTypeActivity.class).putExtra("position",position));
            }
        });
        rcvTip.setAdapter(testTipAdapter);
        TextView tv_choose = headView.findViewById(R.id.tv_choose);
        tv_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chooseDialog!=null&& chooseDialog.isShowing()){
                    chooseDialog.dismiss();
                }else {
                    showChooseDialog();
                }
            }
        });
        RecyclerView rcvTest = headView.findViewById(R.id.rcv_test);
        TextView tv_test_more = headView.findViewById(R.id.tv_test_more);
        tv_test_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getTestData();
            }
        });

        bannerCard = headView.findViewById(R.id.banner_card);

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);//布局
        mLinearLayoutManager.setSmoothScrollbarEnabled(true);
        mLinearLayoutManager.setAutoMeasureEnabled(true);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Three-dp gap between strip items and none on the other axis.
        rcvTest.addItemDecoration(new CommonItemDecoration(UIUtils.dip2px(3f),
                UIUtils.dip2px(0f)));
        rcvTest.setLayoutManager(mLinearLayoutManager);
        rcvTest.setNestedScrollingEnabled(false);
        rcvTest.setHasFixedSize(true);
        homeTestAdapter = new HomeTestAdapter();
        homeTestAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                IntroductionListResponse.RecordsBean item = (IntroductionListResponse.RecordsBean) adapter.getData().get(position);
                Intent intent = new Intent(XinliTestNewActivity.this, XinliTest2NewActivity.class);
                intent.putExtra("id",""+item.getIntroductionId());
                startActivity(intent);            }
        });
        rcvTest.setAdapter(homeTestAdapter);
        // Adds the header only if none exists, so the main list never shows it twice.
        if (testHomeAdapter.getHeaderLayoutCount() ==0) {
            testHomeAdapter.addHeaderView(headView);
        }
    }

    /**
     * Builds a new filter dialog on each call, preselects its radio buttons from type1 and type2,
     * and shows it centred at 94% of the display width.
     */
    final void showChooseDialog() {
        chooseDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        // 获取Dialog布局
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_choose_read,null);
        RadioGroup rg_1 = view.findViewById(R.id.rg_1);
        RadioButton btn_hot= view.findViewById(R.id.btn_hot);
        RadioButton btn_time= view.findViewById(R.id.btn_time);
        RadioGroup rg_2 = view.findViewById(R.id.rg_2);
        RadioButton btn_all2= view.findViewById(R.id.btn_all2);
        RadioButton btn_fufei= view.findViewById(R.id.btn_fufei);
        RadioButton btn_free= view.findViewById(R.id.btn_free);
        TextView tv_cancel= view.findViewById(R.id.tv_cancel);
        TextView tv_comfirm= view.findViewById(R.id.tv_comfirm);
        // Codes outside the handled values leave that group with nothing checked.
        if (type1 ==0){
            btn_time.setChecked(true);
        }else if(type1==1){
            btn_hot.setChecked(true);
        }
        if (type2==0)
        {
            btn_all2.setChecked(true);
        }else if(type2==1){
            btn_free.setChecked(true);
        }else if(type2==2){
            btn_fufei.setChecked(true);

        }
        // type1 and type2 change as soon as a button is checked; cancelling the dialog restores
        // the values held when it opened. Only confirm refetches the list.
        final int oldType1 = type1;
        final int oldType2 = type2;
        chooseDialog.setOnCancelListener(dialog -> {
            type1 = oldType1;
            type2 = oldType2;
        });
        // Listeners are attached after the preselection above, so those setChecked calls do not
        // write type1 or type2.
        rg_1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (btn_hot.getId() == checkedId) {
                    type1=1;
                }
                if (btn_time.getId() == checkedId) {
                    type1=0;

                }

            }
        });
        rg_2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (btn_all2.getId() == checkedId) {
                    type2=0;
                }
                if (btn_fufei.getId() == checkedId) {
                    type2=2;
                }
                if (btn_free.getId() == checkedId) {
                    type2=1;
                }
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel rather than dismiss, so the cancel listener runs and puts back the codes
                // held when the dialog opened.
                chooseDialog.cancel();
            }
        });
        tv_comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("XinliTestNewActivity", "onClick type1=="+type1+"---type2=="+type2);
             // dismiss does not run the cancel listener, so the chosen codes stay and getHotData
             // reloads page 1 with them.
             chooseDialog.dismiss();
                //刷新数据
                  getHotData();
            }
        });
        // 将布局设置给Dialog
        chooseDialog.setContentView(view);
        // 获取Dialog所在的窗体
        Window dialogWindow = chooseDialog.getWindow();
        // 设置Dialog居中显示
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();     // 获取窗口属性
        // For a 1080 px display the dialog is 1080*0.94 = 1015 px wide after truncation.
        lp.width = (int) (width * 0.94);             //控制Dialog宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;  //控制Dialog高度
        dialogWindow.setAttributes(lp);                   // 设置窗口属性
        chooseDialog.show();                             // 显示Dialog
    }

    /**
     * Requests banners of type 4. An empty list hides the banner card; otherwise the banner is
     * resized with the same 344:105 rule as in addHeadView, made visible and filled through
     * MyUtils.getHeadView. While bannerCard is null, the reply changes nothing.
     */
    private void getBanner() {
        Map<String, String> map = new HashMap<>();
        map.put("bannerType", "4");
        Http.getHttpService().getBannerList(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<BannerListResponse>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(BannerListResponse response) {
                        if (response.getBannerList().size() == 0) {
                            if (bannerCard != null) {
                                bannerCard.setVisibility(View.GONE);
                            }
                        } else {
                            if (bannerCard != null) {
                                int width = UiUtil.getScreenWidth() - UiUtil.dip2px(30);
                                final int height = width * 105 / 344;
                                //修改Banner大小
                                ViewGroup.LayoutParams layoutParams = bgaBanner.getLayoutParams();
                                layoutParams.width = width;
                                layoutParams.height = height;
                                bgaBanner.setLayoutParams(layoutParams);
                                bannerCard.setVisibility(View.VISIBLE);
                                MyUtils.getHeadView(XinliTestNewActivity.this, bgaBanner, response);
                            }
                        }

                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFail(int code,String message) {
                    }

                    @Override
                    protected void onFinish() {

                    }
                });

    }

    /**
     * Loads the labels of classification 5 into the category grid; a tapped label's position is
     * what XinliAllTypeActivity receives.
     */
    private void getLabel() {
        Map<String, String> map = new HashMap<>();
        map.put("classification", "5");
        Http.getHttpService().getLabelList(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<LabelResponse>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(LabelResponse response) {
                        Log.e(TAG, "onSuccess ----"+response.getRecords());
                       testTipAdapter.setNewData(response.getRecords());

                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFail(int code,String message) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    /**
     * Replaces testList and every flipper view with the latest records, one view per record in
     * list order.
     */
    private void getTestRecord() {
        Http.getHttpService().getTestRecords()
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<List<TestRecordBean>>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(List<TestRecordBean> response) {
                        testList=response;
                        // keep the flipper in step with testList so clicks map to the right record
                        viewFlipper.removeAllViews();
                        for (int i = 0; i <response.size() ; i++) {
                          viewFlipper.addView(createView(response.get(i)));
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFail(int code,String message) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }
    /**
     * ViewFlipper中的View
     */
    private View createView(TestRecordBean testRecordBean) {
        // One flipper row: the nickname followed by a fixed suffix, with the test title below.
        View view = LayoutInflater.from(this).inflate(R.layout.flipper_layout,null);
        TextView firstView = view.findViewById(R.id.first);
        TextView tv_title = view.findViewById(R.id.tv_test_title);
        firstView.setText(testRecordBean.getNickname()+"刚刚测试了");
        tv_title.setText(testRecordBean.getTitle());
        return view;
    }

    /**
     * Requests the page held in page with the current sort and filter and appends what returns.
     * requestPage records which page was asked for, so a reply arriving after getHotData or
     * another reply has changed page is dropped.
     */
    private void loadMore() {
        final int requestPage = page;
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("pageNum", String.valueOf(page));
        hashMap.put("rows", "" + mLoadCount);
        hashMap.put("sort", "" + type1);
        hashMap.put("condition", "" + type2);
        Http.getHttpService().introductionList(MyUtils.getBody(hashMap))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<IntroductionListResponse>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {
                        // Tells the adapter the load failed; page is unchanged, so a retry asks
                        // for the same page.
                        testHomeAdapter.loadMoreFail();
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }                    }

                    @Override
                    protected void onSuccess(IntroductionListResponse introductionListResponse) {
                        if (requestPage != page) {
                            return;
                        }
                        // page is 1 only when no first page has come back since the last reset; in
                        // that case the reply replaces the list instead of appending.
                        boolean isRefresh = (page == 1);

                        List<IntroductionListResponse.RecordsBean> records = introductionListResponse.getRecords();
                        for (int i = 0; i < records.size(); i++) {
                            // Every record here is type 2; only the first record of page 1 is type
                            // 1.
                            records.get(i).setType(2);
                        }
                        showSuccess(isRefresh, records);                    }



                    @Override
                    protected void onFail(int code,String message) {
                        testHomeAdapter.loadMoreFail();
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
    protected void receiveScancode(String scanCode) {
        if (scanCode.equals("4")) {

        }
    }
    /**
     * Advances page for every delivered page, even an empty one, then replaces or appends the
     * rows. Example with rows 10: a first page of 10 sets page to 2 and calls loadMoreComplete; a
     * later page of 4 is appended, page becomes 3 and loadMoreEnd marks the end.
     */
    private void showSuccess(boolean isRefresh, List<IntroductionListResponse.RecordsBean>  data) {
        page++;
        int size;
        // A null list counts as zero rows, so it ends load-more like an empty page.
        if (data == null) {
            size = 0;
        } else {
            size = data.size();
        }
        if (isRefresh) {
            testHomeAdapter.setNewData(data);
        } else {
            if (size > 0) {
                testHomeAdapter.addData(data);
            }
        }
        if (size < mLoadCount) {
            // On a first page isRefresh is true, which asks BaseQuickAdapter to hide the
            // end-of-list footer, so a short first page shows no end row.
            testHomeAdapter.loadMoreEnd(isRefresh);
        } else {
            testHomeAdapter.loadMoreComplete();
        }
    }


    /**
     * Reached from the generated binder for both icons: back closes the screen and search opens
     * TestSearchActivity.
     */
    @OnClick({R.id.iv_back, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                startActivity(new Intent(this, TestSearchActivity.class));
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Reloads all five sections; among them only the list request's callbacks stop the refresh
        // spinner.
        getAllData();
    }



    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

}

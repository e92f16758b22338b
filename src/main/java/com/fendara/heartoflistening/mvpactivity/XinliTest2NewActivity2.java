/*
 * Shows a test's detail screen: it loads the test detail, three recommended tests and a paged
 * comment list from the HTTP service, fills the bound views, and lets the user go back, share or
 * start the test. Comment paging shares the page field between getComment (refresh to page 1),
 * loadMore (next page) and showSuccess (advances page). A successful detail load sets
 * testDetailInfo, price and bought, which the share and start clicks read, so both return early
 * until it arrives. Starting a paid, unbought test opens a confirmation dialog whose
 * PayClickListener calls the pay endpoint before opening the next screen, and each detail load
 * also records the test in a local history table unless a preference turns that off.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.leo.click.SingleClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseActivity2;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.HistoryTestBeans;
import com.fendara.heartoflistening.bean.IntroductionListResponse;
import com.fendara.heartoflistening.bean.TestCommentBean;
import com.fendara.heartoflistening.bean.TestDetailInfo;
import com.fendara.heartoflistening.bean.eventbus.ScanEnity;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.fragment.adapter.TestAboutAdapter;
import com.fendara.heartoflistening.fragment.adapter.TestCommentAdapter;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.DateUtil;
import com.fendara.heartoflistening.utils.GlideUtils;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.NoDoubleClickUtils;
import com.fendara.heartoflistening.utils.SpUtils;
import com.fendara.heartoflistening.utils.SpUtils2;
import com.fendara.heartoflistening.widget.LoginOutDialog;
import com.fendara.heartoflistening.widget.barlibrary.ImmersionBar;
import com.easydblib.dao.DBDao;
import com.easydblib.helper.DBHelper;
import com.easydblib.info.WhereInfo;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;

public class XinliTest2NewActivity2 extends BaseActivity2 {
    private static final String TAG = "XinliTest2Activity";
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.iv_share)
    ImageView iv_share;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_count)
    TextView tvCount;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_title1)
    TextView tvTitle1;
    @Bind(R.id.iv_cover)
    ImageView ivCover;
    @Bind(R.id.tv_dec)
    TextView tvDec;
    @Bind(R.id.rcv_about)
    RecyclerView rcvAbout;
    @Bind(R.id.rcv_comment)
    RecyclerView rcvComment;
    @Bind(R.id.tv_start)
    TextView tvStart;
    /**
     * Last detail response; stays null until getTestData succeeds, and share returns early while
     * it is null.
     */
    private TestDetailInfo testDetailInfo;
    private TestAboutAdapter testAboutAdapter;
    private TestCommentAdapter testCommentAdapter;
    private String title;
    /**
     * The price as text, e.g. "9.9", parsed back to a number when start is clicked; null until the
     * detail has loaded.
     */
    private String price;
    private String substring;
    private DBDao<HistoryTestBeans> dao;
    /**
     * Test id from the intent extra "id"; it keys the detail request, the comment query (mid), the
     * history row and the pay request.
     */
    String id;

    /**
     * True when the price is 0, when the server reports the test as bought, or after a successful
     * payment; when true, the pay dialog is skipped.
     */
    boolean bought = false;
    /**
     * Next comment page to request: getComment resets it to 1, a landed refresh sets it to 2, and
     * each load-more adds one.
     */
    private int page = 1;
    /**
     * Comment page size, and also the threshold showSuccess uses to decide whether more pages may
     * exist.
     */
    private int mLoadCommentCount = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xinli_test2_new;
    }

    /**
     * The three requests run independently, and their results can arrive in any order; with a null
     * intent nothing is loaded.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            id = intent.getStringExtra("id");
            getTestData();
            getTestTuijian();
            getComment();

        }
    }

    /**
     * Reloads the first comment page every time the screen returns to the foreground, replacing
     * the current list.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getComment();
    }

    /**
     * Dereferences testCommentAdapter, which is created only in initView, so initView must have
     * run first. Load-more stays off while the refresh is in flight, and every result path except
     * onFinish turns it back on.
     */
    private void getComment() {
        Log.e(TAG, "getComment ---id===" + id);
        testCommentAdapter.setEnableLoadMore(false);
        page = 1;
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("mid", String.valueOf(id));
        stringStringMap.put("page", String.valueOf(page));
        stringStringMap.put("size", String.valueOf(mLoadCommentCount));
        stringStringMap.put("type", "2");
        Http.getHttpService().getCommentByType(MyUtils.getBody(stringStringMap))
                .compose(CommonTransformer.<TestCommentBean>compose())
                .subscribe(new BaseObserver<TestCommentBean>(ProApplication.getAppContext()) {


                    @Override
                    protected void onError(ApiException e) {
                        testCommentAdapter.setEnableLoadMore(true);
                    }

                    @Override
                    protected void onSuccess(TestCommentBean testCommentBean) {
                        testCommentAdapter.setEnableLoadMore(true);
                        // A non-empty response goes through showSuccess as a refresh, replacing
                        // the list; an empty one clears the data and swaps the loading view for
                        // the empty view.
                        if (testCommentBean != null && testCommentBean.getRecords().size() != 0) {
                            List<TestCommentBean.RecordsBean> records2 = testCommentBean.getRecords();
                            showSuccess(true, records2);
                        } else {
                            testCommentAdapter.setNewData(null);
                            testCommentAdapter.setEmptyView(LayoutInflater.from(XinliTest2NewActivity2.this).inflate(R.layout.view_empty1, null));
                        }

                    }

                    @Override
                    protected void onFail(int code, String tip) {
                        testCommentAdapter.setEnableLoadMore(true);
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    /**
     * Example: a refresh with 10 records sets page to 2, replaces the list and calls
     * loadMoreComplete. A later load-more of 4 records appends them, sets page to 3 and, since 4 <
     * 10, calls loadMoreEnd(false).
     */
    private void showSuccess(boolean hasRefresh, List<TestCommentBean.RecordsBean> data) {
        page = hasRefresh ? 2 : page + 1;
        int size = data == null ? 0 : data.size();
        if (hasRefresh) {
            //刷新
            testCommentAdapter.setNewData(data);

        } else {
            //加载更多
            if (size > 0) {
                testCommentAdapter.addData(data);
            }
        }
        // Exactly 10 records counts as a full page, so one more request is made, and only a short
        // or empty page ends loading.
        if (size < mLoadCommentCount) {
            //第一页如果不够一页就不显示没有更多数据布局
            testCommentAdapter.loadMoreEnd(hasRefresh);
        } else {
            testCommentAdapter.loadMoreComplete();
        }
    }

    /**
     * Requests a fixed first page of three recommended tests; there is no paging for this list.
     */
    private void getTestTuijian() {
        testAboutAdapter.setEnableLoadMore(false);

        page = 1;
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("pageNum", "1");
        stringStringMap.put("rows", "3");
        Http.getHttpService().getHomeTest(MyUtils.getBody(stringStringMap))
                .compose(CommonTransformer.<IntroductionListResponse>compose())
                .subscribe(new BaseObserver<IntroductionListResponse>(ProApplication.getAppContext()) {


                    @Override
                    protected void onError(ApiException e) {
                        testAboutAdapter.setEnableLoadMore(true);
                    }

                    @Override
                    protected void onSuccess(IntroductionListResponse tuijianTest) {
                        testAboutAdapter.setEnableLoadMore(true);
                        // An empty response leaves the adapter untouched, so the loading layout
                        // set in initView stays as its empty view.
                        if (tuijianTest != null && tuijianTest.getRecords().size() != 0) {

                            List<IntroductionListResponse.RecordsBean> records1 = tuijianTest.getRecords();
                            testAboutAdapter.setNewData(records1);
                        }

                    }

                    @Override
                    protected void onFail(int code, String tip) {
                        testAboutAdapter.setEnableLoadMore(true);
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    private void getTestData() {

        Http.getHttpService().getTestData(id)
                .compose(CommonTransformer.<TestDetailInfo>compose())
                .subscribe(new BaseObserver<TestDetailInfo>(ProApplication.getAppContext()) {

                    @Override
                    protected void onSuccess(TestDetailInfo testDetailInfo) {
                        // The qualified this is needed because the callback parameter shadows the
                        // field of the same name.
                        XinliTest2NewActivity2.this.testDetailInfo=testDetailInfo;
                        title = testDetailInfo.getTitle();
                        // Persists the title in SpUtils under the key "testTitle".
                        SpUtils.put("testTitle",title);
                        tvTitle.setText(title);
                        tvTitle1.setText(testDetailInfo.getTitle());
                        price = testDetailInfo.getPrice() + "";
                        tvCount.setText(testDetailInfo.getTopicCount() + "道精选题目");
                        // Rounded corner radius 8, with the default head drawable used both as
                        // placeholder and as error image.
                        GlideUtils.loadRoundImg(XinliTest2NewActivity2.this, testDetailInfo.getImg(), ivCover, 8,
                                R.drawable.icon_default_head, R.drawable.icon_default_head);
                        tvPrice.setText(price + "聆听币");
                        // Overwrites the coin price text with "已购买" for a free or bought test; the
                        // bought flag set here makes onViewClicked skip the pay dialog.
                        if (testDetailInfo.getPrice() == 0 || testDetailInfo.isBought()) {
                            bought = true;
                            tvPrice.setText("已购买");
                        }
                        tvDec.setText(testDetailInfo.getContent());

                        // History is recorded unless the "isNoCookie" preference is true; a
                        // missing preference defaults to false, so the entry is recorded.
                        if (!SpUtils2.getBoolean(XinliTest2NewActivity2.this, "isNoCookie", false)) {
                            addToDao(testDetailInfo);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFail(int code, String tip) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Applies white system bars with a dark status-bar font.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
        mImmersionBar.barColor(R.color.white).statusBarDarkFont(true, 1.0f).init();
    }

    @Override
    protected void initListener() {
        // Both this listener and the iv_back branch of onViewClicked call finish(), so the back
        // button closes the screen whichever listener is attached last.
        ivBack.setOnClickListener(view -> finish());
    }

    /**
     * Creates the history dao and both adapters that the request methods use.
     */
    @Override
    protected void initView() {
        dao = DBHelper.get().dao(HistoryTestBeans.class);
        rcvAbout.setHasFixedSize(true);
        rcvAbout.setFocusableInTouchMode(false);
        rcvAbout.setLayoutManager(new LinearLayoutManager(this));
        testAboutAdapter = new TestAboutAdapter();
        // The loading layout acts as the empty view until the first data replaces it.
        testAboutAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_loading, null));
        testAboutAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps that NoDoubleClickUtils reports as a double click are ignored.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The adapter hands back raw data, so the item is cast to the recommended-test
                // record; its introduction id is passed as a string extra.
                IntroductionListResponse.RecordsBean recordsBean = (IntroductionListResponse.RecordsBean) adapter.getData().get(position);
                Intent intent = new Intent(XinliTest2NewActivity2.this, XinliTest2NewActivity.class);
                intent.putExtra("id",recordsBean.getIntroductionId()+"");
                startActivity(intent);
            }
        });
        rcvAbout.setAdapter(testAboutAdapter);

        rcvComment.setHasFixedSize(true);
        rcvComment.setFocusableInTouchMode(false);
        rcvComment.setLayoutManager(new LinearLayoutManager(this));
        testCommentAdapter = new TestCommentAdapter();
        testCommentAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_loading, null));
        // Fires when rcvComment scrolls near its end while load-more is enabled, and requests the
        // page held in page.
        testCommentAdapter.setOnLoadMoreListener(() -> {
            loadMore();
        }, rcvComment);
        rcvComment.setAdapter(testCommentAdapter);

    }

    /**
     * Captures page at request time so a response can be checked against later changes to page.
     */
    private void loadMore() {
        final int requestPage = page;
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("mid", String.valueOf(id));
        stringStringMap.put("page", String.valueOf(page));
        stringStringMap.put("size", String.valueOf(mLoadCommentCount));
        stringStringMap.put("type", "2");
        Http.getHttpService().getCommentByType(MyUtils.getBody(stringStringMap))
                .compose(CommonTransformer.<TestCommentBean>compose())
                .subscribe(new BaseObserver<TestCommentBean>(ProApplication.getAppContext()) {


                    @Override
                    protected void onError(ApiException e) {
                        // Puts the adapter's load-more footer into its failed state; onFail does
                        // the same.
                        testCommentAdapter.loadMoreFail();
                    }

                    @Override
                    protected void onSuccess(TestCommentBean testCommentBean) {
                        // The response is dropped if page has changed since this request was sent.
                        if (requestPage != page) {
                            return;
                        }
                        // Results replace the list only if page is still 1; otherwise they are
                        // appended through showSuccess.
                        boolean hasRefresh = page == 1;
                        showSuccess(hasRefresh, testCommentBean.getRecords());

                    }

                    @Override
                    protected void onFail(int code, String tip) {
                        testCommentAdapter.loadMoreFail();

                    }

                    @Override
                    protected void onFinish() {

                    }
                });

    }

    /**
     * Writes or refreshes the history row for this test id, stamped with the current date and time
     * from DateUtil.
     */
    private void addToDao(TestDetailInfo testDetailInfo1) {
        String date = DateUtil.currentDatetime1();
        // A first visit adds a new row; the add result is only logged.
        if (!dao.isExist(WhereInfo.get().equal("id", id))) {
            long add = dao.add(new HistoryTestBeans(testDetailInfo1.getImg(), id,
                    testDetailInfo1.getTitle(), date, " ", testDetailInfo1.getLableName(), testDetailInfo1.getPrice() + "", testDetailInfo1.getTopicCount() + "", testDetailInfo1.isBought()));
            Log.e(TAG, "onSuccess -----添加" + add);

        } else {
            // A repeat visit deletes the old row and adds a new one with the new date. Both steps
            // run inside one dao transaction.
            dao.callInTransaction(new Callable<HistoryTestBeans>() {

                @Override
                public HistoryTestBeans call() throws Exception {

                    List<HistoryTestBeans> history = dao.queryAll();
                    if (!history.isEmpty()) {
                        for (int i = 0; i < history.size(); i++) {
                            if (history.get(i).getId().equals(id)) {

                                int delete = dao.delete(WhereInfo.get().equal("id", id));
                                // The new row is added only when the delete removed exactly one
                                // row.
                                if (delete == 1) {
                                    dao.add(new HistoryTestBeans(testDetailInfo1.getImg(), id,
                                            testDetailInfo1.getTitle(), date, " ", testDetailInfo1.getLableName(), testDetailInfo1.getPrice() + "", testDetailInfo1.getTopicCount() + "", testDetailInfo1.isBought()));

                                }
                            }
                        }
                    }
                    // The callable's result is not used, so it returns null.
                    return null;
                }
            });
        }

    }

    //分享
    private void share() {
        // Share is ignored until the detail has loaded.
        if (testDetailInfo == null) {
            return;
        }
        // The share link carries the test's introduction id and the id of the stored user data.
        String shareUrl = "http://www.share-site.example/ltzx-mobile/#/pages/evaluating/detail?id=" + testDetailInfo.getIntroductionId() + "&userId=" + SpUtils.getUserData(this).getId();
        MyUtils.showShare(this, shareUrl, testDetailInfo.getTitle(),
                testDetailInfo.getImg(), testDetailInfo.getContent(),
                new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        // Only a failed share gives feedback; start, result and cancel are
                        // ignored.
                        toast("分享失败");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                });

    }

    @SingleClick
    @OnClick({R.id.iv_back, R.id.iv_share, R.id.tv_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                share();
                break;
            case R.id.tv_start:
                // Local copy of the field; an empty id makes the start click do nothing.
                String id = this.id;
                if (TextUtils.isEmpty(id)) {

                } else {
                    Log.e(TAG, "onClickViewed ");
                    // The price is still null before the detail has loaded, so the click is
                    // ignored.
                    if (price == null) {
                        break;
                    }
                    double i = Double.parseDouble(price);
                    // Example: price "9.9" casts to 9, which is non-zero, so the pay dialog shows;
                    // any price under 1 casts to 0 and goes straight to the test.
                    if (!bought && (int) i != 0) {
                        String pay = "本次测试将消耗" + price + "聆听币";
                        MyUtils.showCardDiolog(XinliTest2NewActivity2.this, "温馨提示\n" + pay, "取消", "确认", new PayClickListener());
                    } else {
                        // Free or bought tests open the next screen directly, passing the id and
                        // substring as the "testTitle" extra.
                        Intent intent = new Intent(XinliTest2NewActivity2.this, XinliTest3NewActivity.class);
                        intent.putExtra("id", id);
                        intent.putExtra("testTitle", substring);
                        startActivity(intent);
                    }
                }
                break;
        }
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void receiveScancode(String scancode) {

    }

    /**
     * Handles the two buttons of the pay confirmation dialog shown by onViewClicked.
     */
    private class PayClickListener implements OnClickListener {
        @SingleClick
        @Override
        public void onClick(final DialogPlus dialog, View view) {
            switch (view.getId()) {
                case R.id.tv_cancel:

                    break;
                case R.id.tv_determine:
                    Map<String, String> stringStringMap = new HashMap<>();
                    // The pay request body carries only the test id.
                    stringStringMap.put("id", XinliTest2NewActivity2.this.id);
                    Http.getHttpService().introductionPay(MyUtils.getBody(stringStringMap))
                            .compose(CommonTransformer.<Object>compose())
                            .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {

                                @Override
                                protected void onError(ApiException e) {

                                }

                                @Override
                                protected void onSuccess(Object o) {
                                    // Marks the test bought so a later start click skips the
                                    // dialog, posts ScanEnity("4") on the default EventBus, then
                                    // opens the test screen with only the id extra.
                                    bought = true;
                                    EventBus.getDefault().post(new ScanEnity("4"));
                                    Intent intent = new Intent(XinliTest2NewActivity2.this, XinliTest3NewActivity.class);
                                    intent.putExtra("id", XinliTest2NewActivity2.this.id);
                                    startActivity(intent);
                                }

                                @Override
                                protected void onFail(int code, String tip) {
                                    // Only failure code 12000 gets a response: a LoginOutDialog
                                    // whose confirm action opens VipManangeActivity and closes the
                                    // dialog. Exceptions while showing it are swallowed, and other
                                    // codes do nothing.
                                    if (code == 12000) {
                                        try {
                                            LoginOutDialog loginOutDialog = new LoginOutDialog(XinliTest2NewActivity2.this);
                                            loginOutDialog.show();
                                            loginOutDialog.setLoginOutListener(new LoginOutDialog.LoginOutListener() {
                                                @Override
                                                public void loginOut() {
                                                    startActivity(new Intent(XinliTest2NewActivity2.this, VipManangeActivity.class));
                                                    loginOutDialog.dismiss();
                                                }
                                            });
                                        } catch (Exception e) {

                                        }
                                    }

                                }

                                @Override
                                protected void onFinish() {

                                }
                            });


                    break;
            }

            // Runs for every button, cancel included, so the dialog closes right away without
            // waiting for the pay response.
            dialog.dismiss();
        }
    }
}

/*
 * Shows the detail screen of one test, identified by the id extra of the launching Intent, and
 * lets the user start, share or collect it. initView creates the history DAO and both list
 * adapters, which the later requests depend on. initData stores id and fires three independent
 * requests: the detail (which fills the header, price and bought flag and records history), three
 * recommended tests, and the first comment page. The callbacks and click handlers share id, price,
 * bought and testDetailInfo, so start, share and collect do nothing until the detail request
 * succeeds.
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

import cn.leo.click.SingleClickAspect;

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
import com.fendara.heartoflistening.widget.barlibrary.ImmersionBar;
import com.easydblib.dao.DBDao;
import com.easydblib.helper.DBHelper;
import com.easydblib.info.WhereInfo;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 心理测试详情 new 版
 */
public class XinliTest2NewActivity extends BaseActivity2 {
    private static final String TAG = "XinliTest2Activity";
    /**
     * Static description of onViewClicked's execution, built once at class load and passed to
     * Factory.makeJP on every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_count)
    TextView tvCount;
    @Bind(R.id.iv_share)
    ImageView iv_share;
    @Bind(R.id.iv_collect)
    ImageView iv_collect;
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
    private TestAboutAdapter testAboutAdapter;
    private TestCommentAdapter testCommentAdapter;

    //提交id
    String id;
    /**
     * Set true when the detail reports the test as free or already bought, and by the unlock
     * observer after a successful purchase. While true, the start button skips the price dialog.
     */
    boolean bought = false;
    /**
     * Price as text from the detail response. It stays null until that response arrives, and the
     * start handler parses it as a double.
     */
    private String price;
    private String substring;
    private DBDao<HistoryTestBeans> dao;
    /**
     * Last detail response; share and collect return early while it is null.
     */
    private TestDetailInfo testDetailInfo;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("XinliTest2NewActivity.java", XinliTest2NewActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.fendara.heartoflistening.mvpactivity.XinliTest2NewActivity", "android.view.View", "view", "", "void"), 431);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xinli_test2_new;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
        // The second init applies the white bar colour and dark status bar font set earlier in the
        // same chain.
        mImmersionBar.barColor(R.color.white).statusBarDarkFont(true, 1f).init();
    }

    @Override
    protected BasePresenter loadPresenter() {
        // No presenter; every request is made directly from this activity.
        return null;
    }

    @Override
    protected void receiveScancode(String result) {

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Without an Intent nothing is loaded and id stays null, so the start click returns early
        // on its empty-id check.
        if (intent != null) {
            id = intent.getStringExtra("id");
            //获取测试详情
            getTestData();
            //获取推荐
            getTestTuijian();
            //获取评论
            getComment();
        }
    }

    /**
     * Next comment page to request. getComment resets it to 1 and each showSuccess adds one, so
     * after a first page loads it is 2.
     */
    private int page = 1;
    //评及展示多少条评论
    private int mLoadCommentCount = 100;

    /**
     * Reloads comments from page 1, and relies on initView having created testCommentAdapter.
     * Load-more is switched off while this request is out, so scrolling cannot start loadMore
     * against a page being reset. It is switched back on in success, fail and error alike.
     */
    private void getComment() {
        Log.e(TAG, "getComment ---id===" + id);
        testCommentAdapter.setEnableLoadMore(false);
        page = 1;
        Map<String, String> map = new HashMap<>();
        // mid carries the test id. size asks for up to 100 records, the same value showSuccess
        // uses to decide whether more pages exist.
        map.put("mid", String.valueOf(id));
        map.put("page", String.valueOf(page));
        map.put("size", String.valueOf(mLoadCommentCount));
        map.put("type", "2");
        Http.getHttpService().getCommentByType(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<TestCommentBean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(TestCommentBean baseBean) {
                        testCommentAdapter.setEnableLoadMore(true);
                        // A null body or zero records clears the list and swaps the loading view
                        // set in initView for the empty view. Otherwise showSuccess replaces the
                        // list and advances page.
                        if (baseBean == null || baseBean.getRecords().size() == 0) {
                            testCommentAdapter.setNewData(null);
                            View emptyView = LayoutInflater.from(XinliTest2NewActivity.this).inflate(R.layout.view_empty1, null);
                            testCommentAdapter.setEmptyView(emptyView);
                            return;
                        }
                        showSuccess(true, baseBean.getRecords());
                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        testCommentAdapter.setEnableLoadMore(true);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        testCommentAdapter.setEnableLoadMore(true);
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    /**
     * Applies one page of comments and decides whether load-more continues. page advances even for
     * an empty page. With refresh the data is replaced; otherwise a non-empty page is appended. A
     * page shorter than mLoadCommentCount ends loading. For example, 30 records on refresh give
     * page 2 and loadMoreEnd, while a full 100 give loadMoreComplete, so the next scroll asks for
     * page 2.
     */
    private void showSuccess(boolean refresh, List<TestCommentBean.RecordsBean> data) {
        page++;
        int size = data == null ? 0 : data.size();
        if (refresh) {
            testCommentAdapter.setNewData(data);
        } else {
            if (size > 0) {
                testCommentAdapter.addData(data);
            }
        }
        if (size < mLoadCommentCount) {
            testCommentAdapter.loadMoreEnd(refresh);
        } else {
            testCommentAdapter.loadMoreComplete();
        }
    }


    /**
     * Loads the first three recommended tests into testAboutAdapter. An empty or failed response
     * leaves the loading view from initView in place.
     */
    private void getTestTuijian() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", "1");
        map.put("rows", "3");
        Http.getHttpService().getHomeTest(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<IntroductionListResponse>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(IntroductionListResponse testRecommendBeans) {
                        if (testRecommendBeans != null && testRecommendBeans.getRecords().size() != 0) {
                            testAboutAdapter.setNewData(testRecommendBeans.getRecords());
                        }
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

    /**
     * Fetches the detail by id. Its success alone sets price, bought and testDetailInfo; fail and
     * error are ignored, which leaves the start, share and collect actions inert.
     */
    private void getTestData() {
        Http.getHttpService().getTestData(id)
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<TestDetailInfo>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(TestDetailInfo testDetailInfos) {
                        testDetailInfo = testDetailInfos;
                        String title = testDetailInfos.getTitle();
                        // Saves the title under the testTitle key before showing it in both title
                        // views.
                        SpUtils.put("testTitle", title);
                        tvTitle.setText(title);
                        tvTitle1.setText(testDetailInfos.getTitle());
                        // Turned into text by string concatenation and parsed back with
                        // Double.parseDouble in the start handler.
                        price = testDetailInfos.getPrice() + "";
                        tvCount.setText(testDetailInfos.getTopicCount() + "道精选题目");
                        GlideUtils.loadRoundImg(XinliTest2NewActivity.this, testDetailInfos.getImg(), ivCover, 8, R.drawable.icon_default_head, R.drawable.icon_default_head);
                        // Only the collected state is applied here; otherwise the icon from the
                        // layout stays.
                        if (testDetailInfos.isCollect()) {
                            iv_collect.setImageResource(R.drawable.icon_star_light_test);
                        }
                        tvPrice.setText(price + "聆听币");
                        // A zero price or a bought test replaces the price text and sets bought,
                        // so the start click opens the test directly.
                        if (testDetailInfos.getPrice() == 0 || testDetailInfos.isBought()) {
                            bought = true;
                            tvPrice.setText("已购买");
                        }
                        tvDec.setText(testDetailInfos.getContent());
                        //添加到历史记录
                        //免登录时不做历史记录
                        boolean isNoCookie = SpUtils2.getBoolean(XinliTest2NewActivity.this, "isNoCookie", false);
                        if (!isNoCookie) {
                            addToDao(testDetailInfos);
                        }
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

    @Override
    protected void initListener() {
        //返回
        ivBack.setOnClickListener(v -> {
            finish();
        });
    }

    @Override
    protected void initView() {
        //创建数据库
        dao = DBHelper.get().dao(HistoryTestBeans.class);
        //相关测试
        rcvAbout.setHasFixedSize(true);
        // With nested scrolling off, the list moves with its scrolling parent instead of scrolling
        // on its own.
        rcvAbout.setNestedScrollingEnabled(false);
        rcvAbout.setLayoutManager(new LinearLayoutManager(this));
        testAboutAdapter = new TestAboutAdapter();
        // A loading view serves as the empty view until recommendations arrive. getTestTuijian
        // only replaces the data when records exist.
        View emptyView2 = LayoutInflater.from(this).inflate(R.layout.view_loading, null);
        testAboutAdapter.setEmptyView(emptyView2);
        testAboutAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores a tap that NoDoubleClickUtils judges to be a double click.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                IntroductionListResponse.RecordsBean recordsBean = (IntroductionListResponse.RecordsBean) adapter.getData().get(position);
                // Opens another instance of this same activity for the tapped recommendation,
                // passing its introduction id as the id extra.
                Intent intent = new Intent(XinliTest2NewActivity.this, XinliTest2NewActivity.class);
                intent.putExtra("id", recordsBean.getIntroductionId() + "");
                startActivity(intent);
            }
        });
        rcvAbout.setAdapter(testAboutAdapter);
        /**
         * 评论
         */
        rcvComment.setHasFixedSize(true);
        rcvComment.setNestedScrollingEnabled(false);
        rcvComment.setLayoutManager(new LinearLayoutManager(this));
        testCommentAdapter = new TestCommentAdapter();
        View emptyView3 = LayoutInflater.from(this).inflate(R.layout.view_loading, null);
        testCommentAdapter.setEmptyView(emptyView3);
        // When the comment list scrolls to its end, the adapter calls loadMore for the next page.
        testCommentAdapter.setOnLoadMoreListener(() -> {
            loadMore();
        }, rcvComment);
        rcvComment.setAdapter(testCommentAdapter);
    }

    private void loadMore() {
        // Snapshot of the page this request asks for, used to drop stale replies. For example,
        // loadMore sends page 3; getComment then resets page to 1, and its reply moves it to 2.
        // When page 3's reply arrives, page is 2, so it is discarded instead of being appended
        // after page 1.
        final int requestPage = page;
        Map<String, String> map = new HashMap<>();
        map.put("mid", String.valueOf(id));
        map.put("page", String.valueOf(page));
        map.put("size", String.valueOf(mLoadCommentCount));
        map.put("type", "2");
        Http.getHttpService().getCommentByType(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<TestCommentBean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(TestCommentBean baseBean) {
                        if (requestPage != page) {
                            return;
                        }
                        // True only when this request itself asked for page 1, which happens if
                        // loadMore runs before any comment page has succeeded. That page then
                        // replaces the list instead of being appended.
                        boolean isRefresh = page == 1;
                        showSuccess(isRefresh, baseBean.getRecords());
                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        // page is left unchanged, so the next load-more asks for the same page
                        // again.
                        testCommentAdapter.loadMoreFail();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        testCommentAdapter.loadMoreFail();
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    /**
     * Records this test in the browsing history, keyed by id, with the current time from DateUtil.
     * A new id is simply added. An existing one is deleted and re-added with fresh details and
     * time inside one transaction, so the entry reflects the latest visit.
     */
    private void addToDao(TestDetailInfo testDetailInfos) {
        //添加到最近浏览
        String format = DateUtil.currentDatetime1();
        if (!dao.isExist(WhereInfo.get().equal("id", id))) {//数据库不存在数据添加
            long add = dao.add(new HistoryTestBeans(testDetailInfos.getImg(), id, testDetailInfos.getTitle(), format, " ", testDetailInfos.getLableName(), testDetailInfos.getPrice() + "", testDetailInfos.getTopicCount() + "", testDetailInfos.isBought()));
            Log.e(TAG, "onSuccess -----" + "添加" + add);
        } else {
            dao.callInTransaction(new Callable<HistoryTestBeans>() {
                @Override
                public HistoryTestBeans call() throws Exception {
                    List<HistoryTestBeans> list1 = dao.queryAll();
                    if (!list1.isEmpty()) {
                        for (int i = 0; i < list1.size(); i++) {
                            if (list1.get(i).getId().equals(id)) {
                                int delete = dao.delete(WhereInfo.get().equal("id", id));
                                // The entry is re-added only when the delete removed exactly one
                                // row. If it removed none or several, the test drops out of the
                                // history.
                                if (1 == delete) {
                                    dao.add(new HistoryTestBeans(testDetailInfos.getImg(), id, testDetailInfos.getTitle(), format, " ", testDetailInfos.getLableName(), testDetailInfos.getPrice() + "", testDetailInfos.getTopicCount() + "", testDetailInfos.isBought()));
                                }
                            }
                        }
                    }
                    return null;
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads comments from page 1 every time the screen returns to the foreground.
        getComment();
    }

    /**
     * Builds a share link from the test's introduction id and the logged-in user's id, adds the
     * title, cover image and description, and hands them to MyUtils.showShare. Of the share
     * callbacks, only an error is reported to the user.
     */
    private void share() {
        //分享地址
        if (testDetailInfo == null) {
            return;
        }
        String shareApiUrl = "http://www.share-host.example/ltzx-mobile/#/pages/evaluating/detail?id=" + testDetailInfo.getIntroductionId() + "&userId=" + SpUtils.getUserData(this).getId();
        //要显示的title
        String title = testDetailInfo.getTitle();
        //图片
        String userIcon = testDetailInfo.getImg();
        //描述
        String testDec = testDetailInfo.getContent();
        MyUtils.showShare(this, shareApiUrl, title, userIcon, testDec, new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {

            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                toast("分享失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {

            }
        });
    }

    /**
     * Does the actual click handling once SingleClickAspect proceeds with the closure; the view id
     * chooses the action.
     */
    static final void onViewClickedBody(XinliTest2NewActivity activity, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.iv_back:
                activity.finish();
                break;
            case R.id.iv_share://分享
                activity.share();
                break;
            case R.id.iv_collect://收藏
                activity.collect();
                break;
            case R.id.tv_start://开始
                // Start needs both an id and a loaded price; if either is missing, the click is
                // ignored.
                if (TextUtils.isEmpty(activity.id)) {
                    return;
                }
                Log.e(TAG, "onClickViewed ");
                if (activity.price == null) {
                    return;
                }
                // The price is truncated to an int: "9.9" gives 9, and anything below 1, such as
                // "0.5", gives 0 and counts as free.
                int intPrice = (int) Double.parseDouble(activity.price);
                // A free or bought test opens XinliTest3NewActivity directly. Otherwise the price
                // dialog appears, and its confirm button, handled by XinliTest2NewActivity$8, pays
                // first and then opens the same screen.
                if (activity.bought || intPrice == 0) {//已购买或免费
                    Intent intent = new Intent(activity, XinliTest3NewActivity.class);
                    intent.putExtra("id", activity.id);
                    activity.startActivity(intent);
                } else {
                    String toast = "本次测试将消耗" + activity.price + "聆听币";
                    MyUtils.showCardDiolog(activity, "温馨提示\n" + toast, "取消", "确认", new XinliTest2NewActivity$8(activity));
                }
                break;
        }
    }

    //点击经 SingleClickAspect 处理后再执行 onViewClickedBody
    @OnClick({R.id.iv_back, R.id.iv_share, R.id.iv_collect, R.id.tv_start})
    public void onViewClicked(View view) {
        try {
            // The join point and the state array are handed to the aspect through
            // XinliTest2NewActivity$AjcClosure1, whose run method reads the array in this exact
            // order.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, point};
            aspect.aroundJoinPoint(new XinliTest2NewActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Anything thrown by the aspect or the handler is rethrown unchanged, checked
            // exceptions included.
            throw rethrow(throwable);
        }
    }

    /**
     * Sends a collect request with ctype 3 for this test. The star icon then follows the Boolean
     * returned by the server, lit for true and plain for false, rather than any local state.
     * Nothing is sent until testDetailInfo has loaded.
     */
    private void collect() {
        if (testDetailInfo == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("productName", testDetailInfo.getTitle() + "");
        map.put("productId", id);
        map.put("ctype", "3");
        Http.getHttpService().addCollect(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<Boolean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(Boolean aBoolean) {
                        if (aBoolean) {//收藏
                            iv_collect.setImageResource(R.drawable.icon_star_light_test);
                        } else {
                            iv_collect.setImageResource(R.drawable.icon_star_test);
                        }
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

    //将受检异常原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable escape without a throws clause. The return
        // type only exists so callers can write throw rethrow(...).
        throw (T) thrown;
    }
}

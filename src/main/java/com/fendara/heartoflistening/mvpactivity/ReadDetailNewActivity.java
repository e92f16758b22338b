/*
 * Screen that shows one article, whose id comes from the launching intent. Each onResume requests
 * the article detail when an id is present, a three-item recommended list and the first page of
 * comments. The detail response fills the header, follow, like and collect states and loads the
 * HTML body into a web view, which is clipped to 200 px behind a fee bar when the article is
 * priced and not bought. Clicks pass through SingleClickAspect into onViewClickedBody, which
 * blocks most actions until articleDetailResponse is set. Comment paging shares the page field
 * between getComment, loadMore and showCommentSuccess, and a viewed article is saved through dao
 * unless the isNoCookie flag is set.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.fendara.heartoflistening.bean.ArticleDetailResponse;
import com.fendara.heartoflistening.bean.ReadHotBean;
import com.fendara.heartoflistening.bean.TestCommentBean;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.fragment.adapter.ReadDetialTuijianAdapter;
import com.fendara.heartoflistening.fragment.adapter.TestCommentAdapter;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.DateUtil;
import com.fendara.heartoflistening.utils.GlideUtils;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.NoDoubleClickUtils;
import com.fendara.heartoflistening.utils.SpUtils;
import com.fendara.heartoflistening.utils.SpUtils2;
import com.fendara.heartoflistening.widget.NoScrollWebView;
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

public class ReadDetailNewActivity extends BaseActivity2 {

    private static final String TAG = "ReadDetailNewActivity";
    /**
     * A description of onViewClicked for AspectJ, built in the static block before any click can
     * happen.
     */
    private static JoinPoint.StaticPart onViewClickedJp;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.scrollView)
    NestedScrollView scrollView;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_title1)
    TextView tvTitle1;
    @Bind(R.id.tv_comment)
    TextView tv_comment;
    @Bind(R.id.iv_head)
    ImageView ivHead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_push_time)
    TextView tvPushTime;
    @Bind(R.id.iv_guanzhu)
    ImageView ivGuanzhu;
    @Bind(R.id.tv_dec)
    TextView tvDec;
    @Bind(R.id.tv_commit)
    TextView tv_commit;
    @Bind(R.id.webView)
    NoScrollWebView webView;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_unclock)
    TextView tvUnclock;
    /**
     * Fee bar shown over unpaid content. Tapping it opens the pay dialog.
     */
    @Bind(R.id.ll_fee)
    LinearLayout llFee;
    /**
     * Container around the web view whose height does the clipping: 200 px while unpaid, wrap
     * content otherwise.
     */
    @Bind(R.id.ll_wv)
    LinearLayout ll_wv;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.iv_zixunshi_head)
    ImageView ivZixunshiHead;
    @Bind(R.id.tv_zixunshi_name)
    TextView tvZixunshiName;
    @Bind(R.id.ll_zixunshi_info)
    LinearLayout llZixunshiInfo;
    /**
     * Holds the recommended articles even though its id is rcv_about.
     */
    @Bind(R.id.rcv_about)
    RecyclerView rcvRead;
    @Bind(R.id.rcv_comment)
    RecyclerView rcvComment;
    @Bind(R.id.et_reply)
    EditText etReply;
    @Bind(R.id.tv_liuyan)
    TextView tvLiuyan;
    /**
     * Badge that shows the server's total comment count.
     */
    @Bind(R.id.tv_red_dot1)
    TextView tvRedDot1;
    @Bind(R.id.rl_liuyan)
    RelativeLayout rlLiuyan;
    @Bind(R.id.tv_zan)
    TextView tvZan;
    /**
     * Badge that shows dianzanNum, and is hidden when the count is zero.
     */
    @Bind(R.id.tv_red_dot2)
    TextView tvRedDot2;
    @Bind(R.id.rl_zan)
    RelativeLayout rlZan;
    @Bind(R.id.tv_share)
    TextView tvShare;
    @Bind(R.id.rl_share)
    RelativeLayout rlShare;
    @Bind(R.id.rl_reply)
    RelativeLayout rlReply;
    @Bind(R.id.ll_down)
    LinearLayout ll_down;
    @Bind(R.id.ll_comment)
    LinearLayout ll_comment;
    @Bind(R.id.rl_shoucang)
    RelativeLayout rl_shoucang;
    @Bind(R.id.tv_shoucang)
    TextView tv_shoucang;
    /**
     * Read once from the intent extra and used by the detail, comment and like requests. When it
     * is null or empty, onResume skips only the detail request.
     */
    private String articleId;
    /**
     * The next comment page to request. getComment resets it to 1, and showCommentSuccess adds one
     * after each applied page, so after the first page it holds 2.
     */
    private int page = 1;
    /**
     * Page size for comments. A page with fewer items than this ends load-more.
     */
    private int mLoadCommentCount = 10;
    private ReadDetialTuijianAdapter readDetialTuijianAdapter;
    private TestCommentAdapter testCommentAdapter;
    /**
     * Package-private so the pay-dialog listener can read it.
     */
    ArticleDetailResponse articleDetailResponse; //文章信息
    /**
     * Like count seeded by showSuccess and then adjusted locally by zan without refetching.
     */
    private int dianzanNum;
    /**
     * Local store of read articles, opened in initData and written by addtoDao.
     */
    private DBDao<ArticleDetailResponse> dao;

    static {
        initJoinPoints();
    }

    //点击事件经 SingleClickAspect 织入,防止重复点击
    private static void initJoinPoints() {
        Factory jp = new Factory("ReadDetailNewActivity.java", ReadDetailNewActivity.class);
        // Records onViewClicked's name, declaring type, parameter and void return for the join
        // point passed to SingleClickAspect.
        onViewClickedJp = jp.makeSJP("method-execution", jp.makeMethodSig("1", "onViewClicked", "com.fendara.heartoflistening.mvpactivity.ReadDetailNewActivity", "android.view.View", "view", "", "void"), 556);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_read_detail_new;
    }

    @Override
    protected BasePresenter loadPresenter() {
        // No presenter is used; every request is made directly from this activity.
        return null;
    }


    @Override
    protected void initData() {
        dao = DBHelper.get().dao(ArticleDetailResponse.class);
        // The id is read once here, and each later onResume reuses it.
        articleId = getIntent().getStringExtra("articleId");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume refetches the detail, the recommendations and comment page 1, so changes
        // made on other screens show when the user comes back.
        if (!TextUtils.isEmpty(articleId))
            getReaderDetail();
        getHotRead();
        getComment();
    }

    @Override
    protected void receiveScancode(String result) {

    }

    //获取评论
    private void getComment() {
        // Load-more is off while page 1 loads and is turned back on in onSuccess, onError and
        // onFail, so reaching the list bottom cannot start loadMore mid-refresh.
        testCommentAdapter.setEnableLoadMore(false);
        // Resetting to 1 makes this a refresh. commitComment also calls this method, so a new
        // reply appears by reloading the list from the start.
        page = 1;
        Map<String, String> map = new HashMap<>();
        map.put("mid", String.valueOf(articleId));
        map.put("page", String.valueOf(page));
        map.put("size", String.valueOf(mLoadCommentCount));
        map.put("type","3");
        Http.getHttpService().getCommentByType(MyUtils.getBody(map))
                .compose(CommonTransformer.<TestCommentBean>compose())
                .subscribe(new BaseObserver<TestCommentBean>(ProApplication.getAppContext()) {


                    @Override
                    protected void onError(ApiException e) {
                        testCommentAdapter.setEnableLoadMore(true);
                    }

                    @Override
                    protected void onSuccess(TestCommentBean response) {
                        testCommentAdapter.setEnableLoadMore(true);
                        // A missing response or an empty record list hides the count badge and
                        // replaces the loading view from initView with the view_empty1 layout.
                        if (response == null || response.getRecords().size()==0) {
                            tvRedDot1.setVisibility(View.GONE);
                            testCommentAdapter.setNewData(null);
                            View empty = LayoutInflater.from(ReadDetailNewActivity.this).inflate(R.layout.view_empty1, null);
                            testCommentAdapter.setEmptyView(empty);
                        } else {
                            List<TestCommentBean.RecordsBean> list = response.getRecords();
                            tvRedDot1.setVisibility(View.VISIBLE);
                            // The badge shows the server total, not this page's size. For example,
                            // a total of 23 with 10 records shows 23.
                            tvRedDot1.setText(""+response.getTotal());
                            // Passing refresh as true replaces the list data, and
                            // showCommentSuccess moves page on to 2.
                            showCommentSuccess(true, list);
                        }
                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        testCommentAdapter.setEnableLoadMore(true);
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    //获取热门阅读
    private void getHotRead() {
        Map<String,String> map = new HashMap<>();
        // Always fetches page 1 with three items, replacing the list on each resume.
        map.put("page","1");
        map.put("size","3");
        Http.getHttpService().getRandRead(MyUtils.getBody(map))
                .compose(CommonTransformer.<ReadHotBean>compose())
                .subscribe(new BaseObserver<ReadHotBean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(ReadHotBean response) {
                        readDetialTuijianAdapter.setNewData(response.getRecords());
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

    //获取文章详情
    private void getReaderDetail() {
        // articleId is passed as a plain argument here, not inside a map body like the other
        // requests.
        Http.getHttpService().getArticleDetailInfo(articleId).
                compose(CommonTransformer.<ArticleDetailResponse>compose())
                .subscribe(new BaseObserver<ArticleDetailResponse>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {
                        hideLoading();
                    }

                    @Override
                    protected void onSuccess(ArticleDetailResponse response) {
                        // Stored before showSuccess so that click handlers and the pay dialog can
                        // use it once the screen is filled.
                        ReadDetailNewActivity.this.articleDetailResponse = response;
                        showSuccess(response);
                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        hideLoading();
                        toast("获取文章失败");
                    }

                    @Override
                    protected void onFinish() {
                        hideLoading();
                    }
                });
    }

    //网络请求成功刷新界面
    private void showSuccess(ArticleDetailResponse response) {
        // Saves to local history unless the isNoCookie preference is true. The default is false,
        // so saving happens when the flag was never written.
        if (!SpUtils2.getBoolean(ReadDetailNewActivity.this,"isNoCookie",false)){
            addtoDao(response);
        }
        // Only the liked state sets an icon here; otherwise tvZan keeps its current drawable.
        if (response.isMyLike()){
            Drawable drawable = getResources().getDrawable(R.drawable.icon_zan_light_read_new);
            // setCompoundDrawables draws using the drawable's bounds, so they are set to its
            // minimum width and height first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvZan.setCompoundDrawables(null, drawable, null, null);
        }
        tvTitle1.setText(response.getTitle());
        tvTitle.setText(response.getTitle());
        GlideUtils.loadCircleImg(ReadDetailNewActivity.this, response.getIcon(), ivHead, R.drawable.icon_default_head, R.drawable.icon_default_head);
        tvName.setText(response.getNickname());
        tvDec.setText(response.getSynopsis());
        tvPushTime.setText(response.getCreateTime());
        //是否关注
        if (response.getIsFollow() == 1) {
            // An isFollow of 1 shows the followed image, and any other value shows the follow
            // button.
            ivGuanzhu.setImageResource(R.drawable.button_yiguanzhu_new);
        } else {
            ivGuanzhu.setImageResource(R.drawable.button_guanzhu_read_new);
        }

        // Only the collected state changes tv_shoucang's drawable here, and its text is left as it
        // is.
        if (response.isCollect()){
            Drawable drawable = getResources().getDrawable(R.drawable.icon_star_light_read);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_shoucang.setCompoundDrawables(null, drawable, null, null);
        }
        //是否是咨询师

        Log.e(TAG, "showSuccess "+response.isAppoint());
        // When isAppoint is true, the follow button and the llZixunshiInfo card are shown with the
        // author's name and icon. Otherwise both are GONE, so iv_guanzhu and iv_zixunshi_head can
        // only be tapped for such articles.
        if (response.isAppoint()){ //是
            ivGuanzhu.setVisibility(View.VISIBLE);
            llZixunshiInfo.setVisibility(View.VISIBLE);
            tvZixunshiName.setText(response.getNickname());
            GlideUtils.loadCircleImg(this, response.getIcon(), ivZixunshiHead, R.drawable.icon_default_head, R.drawable.icon_default_head);

        }else {
            ivGuanzhu.setVisibility(View.GONE);
            llZixunshiInfo.setVisibility(View.GONE);
        }

        dianzanNum = response.getLikeNumber();//点赞数量
        // A zero count hides the badge instead of showing 0.
        if (dianzanNum != 0) {
            tvRedDot2.setVisibility(View.VISIBLE);
            tvRedDot2.setText("" + dianzanNum);
        } else {
            tvRedDot2.setVisibility(View.GONE);
        }

        // For example, a label name of X is displayed as "# X".
        tvType.setText("#" + " " + response.getLableName());

        // The full content is always loaded. The unbought case differs only in the container
        // height set below.
        String html = getHtmlData(response.getContent());
        webView.loadDataWithBaseURL(null, "" + html, "text/html", "utf-8", null);
        // Returning true leaves link taps unhandled, so the web view never navigates away from the
        // article.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }
        });
        // Not bought shows the fee bar and clips ll_wv to 200 px, and bought shows the full
        // height. The price check below runs last and overrides both, so a free article is never
        // clipped even when isBought is false.
        if (!response.isBought()) {
            llFee.setVisibility(View.VISIBLE);
            // For example, a price of 5 produces 以下内容需5聆听币.
            tvPrice.setText("以下内容需" + response.getPrice() + "聆听币");
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200);
            ll_wv.setLayoutParams(layoutParams);
        } else {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ll_wv.setLayoutParams(layoutParams);
            llFee.setVisibility(View.GONE);

        }
        //免费情况
        if (response.getPrice()==0){
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ll_wv.setLayoutParams(layoutParams);
            llFee.setVisibility(View.GONE);
        }


    }

    /**
     * Wraps a body fragment in a full page with a device-width viewport, zoom turned off and
     * images capped at 100% width. It is package-private and final so the purchase observer can
     * reuse it. A null body becomes the text null between the tags through string concatenation.
     */
    final String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style>"
                + "</head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }

    @Override
    protected void initListener() {
         // While the reply box has focus, the send button replaces the bottom action bar, and
         // losing focus brings the bar back.
         etReply.setOnFocusChangeListener(new View.OnFocusChangeListener() {
             @Override
             public void onFocusChange(View v, boolean hasFocus) {
                 if (hasFocus){
                     tv_commit.setVisibility(View.VISIBLE);
                     ll_down.setVisibility(View.GONE);
                 }else {
                     tv_commit.setVisibility(View.GONE);
                     ll_down.setVisibility(View.VISIBLE);
                 }
             }
         });
         // Touching the scroll view moves focus into it, which takes focus from etReply and so
         // restores ll_down. Returning false lets the touch still scroll.
         scrollView.setOnTouchListener(new View.OnTouchListener() {
             @Override
             public boolean onTouch(View view, MotionEvent motionEvent) {
                 scrollView.setFocusable(true);
                 scrollView.setFocusableInTouchMode(true);
                 scrollView.requestFocus();
                 return false;
             }
         });
    }

    @Override
    protected void initView() {

        // Both lists sit inside the NestedScrollView, so nested scrolling is turned off to let the
        // outer view do all the scrolling, and the lists are made non-focusable.
        rcvRead.setHasFixedSize(true);
        rcvRead.setFocusable(false);
        rcvRead.setFocusableInTouchMode(false);
        rcvRead.setNestedScrollingEnabled(false);
        rcvRead.setLayoutManager(new LinearLayoutManager(this));
        readDetialTuijianAdapter = new ReadDetialTuijianAdapter();
        //推荐阅读
        readDetialTuijianAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores a tap that counts as a repeat, so one item cannot open two screens.
                if (NoDoubleClickUtils.isDoubleClick()){
                    return;
                }
                // Items are cast to ArticleDetailResponse, and each opens a new instance of this
                // activity with that item's articleId.
                ArticleDetailResponse item = (ArticleDetailResponse) adapter.getData().get(position);
                startActivity(new Intent(ReadDetailNewActivity.this,ReadDetailNewActivity.class).putExtra("articleId",item.getArticleId()));
            }
        });
        rcvRead.setAdapter(readDetialTuijianAdapter);

        rcvComment.setHasFixedSize(true);
        rcvComment.setFocusable(false);
        rcvComment.setFocusableInTouchMode(false);
        rcvComment.setNestedScrollingEnabled(false);
        rcvComment.setLayoutManager(new LinearLayoutManager(this));
        testCommentAdapter = new TestCommentAdapter();
        // The loading view stays as the empty view until getComment replaces it with view_empty1
        // or with data.
        View loading = LayoutInflater.from(this).inflate(R.layout.view_loading, null);
        testCommentAdapter.setEmptyView(loading);
        // Load-more calls loadMore when rcvComment nears its end, and getComment turns this off
        // while page 1 is loading.
        testCommentAdapter.setOnLoadMoreListener(() -> ReadDetailNewActivity.this.loadMore(), rcvComment);
        rcvComment.setAdapter(testCommentAdapter);

    }

    /**
     * Fetches the page held in page and appends it through showCommentSuccess.
     */
    private void loadMore() {
        // requestPage captures the page at send time, and a response is dropped if page has
        // changed since. For example, loadMore sends page 2 and then getComment resets page to 1,
        // so the page-2 response finds 2 != 1 and is ignored.
        final int requestPage = page;
        Map<String, String> map = new HashMap<>();
        map.put("mid", String.valueOf(articleId));
        map.put("page", String.valueOf(page));
        map.put("size", String.valueOf(mLoadCommentCount));
        map.put("type","3");
        Http.getHttpService().getCommentByType(MyUtils.getBody(map))
                .compose(CommonTransformer.<TestCommentBean>compose())
                .subscribe(new BaseObserver<TestCommentBean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {
                        testCommentAdapter.loadMoreFail();
                    }

                    @Override
                    protected void onSuccess(TestCommentBean response) {
                        if (requestPage != page) {
                            return;
                        }
                        // refresh is true only for page 1, which replaces the list instead of
                        // appending to it.
                        boolean refresh = page == 1;
                        showCommentSuccess(refresh, response.getRecords());
                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        testCommentAdapter.loadMoreFail();
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    /**
     * Applies one page of comments and then advances page. A null list counts as size 0. With a
     * page size of 10, a page of 7 items calls loadMoreEnd and a page of 10 calls loadMoreComplete
     * so the next page can load. On a refresh, loadMoreEnd gets true, which hides the end-of-list
     * footer.
     */
    private void showCommentSuccess(boolean refresh, List<TestCommentBean.RecordsBean> list) {
        // Incremented even when the page is empty.
        page++;
        int size = list == null ? 0 : list.size();
        if (refresh) {
            testCommentAdapter.setNewData(list);
        } else {
            if (size > 0) {
                testCommentAdapter.addData(list);
            }
        }
        if (size < mLoadCommentCount) {
            testCommentAdapter.loadMoreEnd(refresh);
        } else {
            testCommentAdapter.loadMoreComplete();
        }
    }
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        //设置共同沉浸式样式
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
        // Applies white bars with dark status-bar icons over the defaults from the first init.
        mImmersionBar.barColor(R.color.white).statusBarDarkFont(true, 1.0f).init();

    }

    /**
     * Marks the article as read now. An unknown articleId is added, and a known one is deleted and
     * re-added inside a transaction so the row carries the new read time.
     */
    private void addtoDao(ArticleDetailResponse data) {
        // The time is set before either path, so both the add and the re-add store it.
        data.setReadTime(DateUtil.currentDatetime1());//修改添加到本地的时间
        // isExist matches on articleId, the same key the transaction deletes by.
        if (!dao.isExist(WhereInfo.get().equal("articleId", data.getArticleId()))) {
            dao.add(data);
        } else {
            dao.callInTransaction(new Callable<ArticleDetailResponse>() {
                @Override
                public ArticleDetailResponse call() throws Exception {
                    List<ArticleDetailResponse> queryAll = dao.queryAll();
                    if (!queryAll.isEmpty()) {
                        for (int i = 0; i < queryAll.size(); i++) {
                            if (queryAll.get(i).getArticleId().equals(data.getArticleId())) {//如果存在,删除后重新添加
                                // The re-add only follows a delete that reports exactly one
                                // removed row.
                                if (dao.delete(WhereInfo.get().equal("articleId", data.getArticleId())) == 1) {
                                    dao.add(data);
                                }
                            }
                        }
                    }
                    return null;
                }
            });
        }
    }

    /**
     * Click body reached through SingleClickAspect. Every branch except back, rl_zan and rl_liuyan
     * reads articleDetailResponse, which is set only after the detail has loaded.
     */
    static final void onViewClickedBody(ReadDetailNewActivity activity, View view, JoinPoint point) {
        // Before the detail loads, only back, like and scroll-to-comments do anything. For
        // example, an early tap on rl_share returns here instead of reading a null response.
        if (activity.articleDetailResponse == null && view.getId() != R.id.iv_back
                && view.getId() != R.id.rl_zan && view.getId() != R.id.rl_liuyan) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                activity.finish();
                break;
            case R.id.iv_guanzhu:
                activity.addConcern();
                break;
            case R.id.rl_zan:
                activity.zan();
                break;
            case R.id.rl_share:
                activity.share();
                break;
            case R.id.iv_head:
                // When isAppoint is true, the author opens TeacherDetailInfo under the key id, and
                // otherwise HisHomePageActivity under the key userId.
                if (activity.articleDetailResponse.isAppoint()){
                    activity.startActivity(new Intent(activity,TeacherDetailInfo.class).putExtra("id",activity.articleDetailResponse.getUserId()));
                }else {
                    activity.startActivity(new Intent(activity,HisHomePageActivity.class).putExtra("userId",activity.articleDetailResponse.getUserId()));
                }


                break;
            case R.id.tv_commit:
                // Empty text only shows a toast. TextUtils.isEmpty checks length alone, so text
                // made only of spaces is still sent.
                if (TextUtils.isEmpty(activity.etReply.getText().toString())){
                    activity.toast("回复内容为空");
                }else {
                    activity.commitComment();
                }
                break;
            case R.id.iv_zixunshi_head:
                activity.startActivity(new Intent(activity,TeacherDetailInfo.class).putExtra("id",activity.articleDetailResponse.getUserId()));
                break;
            case R.id.rl_liuyan:
                // Posted rather than run now, so the scroll reads ll_comment's top on a later pass
                // of the main loop.
                activity.scrollView.post(new ReadDetailNewActivity$10(activity));
                break;
            case R.id.ll_fee:
                activity.showPayDialog();
                break;
            case R.id.rl_shoucang:
                activity.shouCang();
                break;
        }
    }

    /**
     * The view binder attaches this method to the ten listed ids. It only builds the join point
     * and hands the call to SingleClickAspect, which decides whether onViewClickedBody runs.
     */
    @OnClick({R.id.iv_back,R.id.iv_guanzhu,R.id.ll_fee,R.id.rl_zan,R.id.rl_share,R.id.iv_head,R.id.tv_commit,R.id.rl_liuyan,R.id.iv_zixunshi_head,R.id.rl_shoucang})
    public void onViewClicked(View view) {
        try {
            JoinPoint point = Factory.makeJP(onViewClickedJp, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order {this, view, point} matches the indices that
            // ReadDetailNewActivity$AjcClosure1.run reads.
            Object[] args = {this, view, point};
            aspect.aroundJoinPoint(new ReadDetailNewActivity$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Sends a collect request for the current article. The boolean in the response decides the
     * display: true shows the lit star and 已收藏, false shows the dark star and 收藏, so the screen
     * follows whatever state the server reports.
     */
    private void shouCang() {
        Map<String ,String > map = new HashMap<>();
        map.put("productName",""+articleDetailResponse.getTitle());
        map.put("productId",""+articleDetailResponse.getArticleId());
        map.put("ctype","4");
        Http.getHttpService().addCollect(MyUtils.getBody(map))
                .compose(CommonTransformer.<Boolean>compose())
                .subscribe(new BaseObserver<Boolean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onSuccess(Boolean response) {
                        if (response) { //收藏
                            Drawable drawable = getResources().getDrawable(R.drawable.icon_star_light_read);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tv_shoucang.setCompoundDrawables(null, drawable, null, null);
                            tv_shoucang.setText("已收藏");
                        } else {
                            Drawable drawable = getResources().getDrawable(R.drawable.icon_star_dark_read);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tv_shoucang.setCompoundDrawables(null, drawable, null, null);
                            tv_shoucang.setText("收藏");
                        }
                    }

                    @Override
                    protected void onFail(int code, String msg) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });

    }

    //分享
    private void share(){
        // The share target embeds the article id and the stored user's id. Of the share callbacks,
        // only an error gives the user feedback.
        MyUtils.showShare(this, "http://share.example/ltzx-mobile/#/pages/article/detail?id=" + articleDetailResponse.getArticleId()+"&userId="+SpUtils.getUserData(this).getId(),
                articleDetailResponse.getTitle(), articleDetailResponse.getCoverImg(), articleDetailResponse.getSynopsis(), new UMShareListener() {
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

    private void showPayDialog() {
        // The prompt embeds the price. Confirming goes to ReadDetailNewActivity$13, which sends
        // the purchase request, and either button closes the dialog.
        MyUtils.showCardDiolog(this, "以下内容需"+articleDetailResponse.getPrice()+"聆听币，是否需要购买？", "取消", "确认", new ReadDetailNewActivity$13(this));
    }

    //点赞
    private void zan() {
        // Uses articleId from the intent, so the like works before the detail loads. A response of
        // true lights the icon and adds one to dianzanNum, and false dims it and subtracts one.
        // For example, 3 becomes 4 on a like, and an unlike from 1 gives 0, which hides the badge.
        Map<String, String> map = new HashMap<>();
        map.put("articleId", articleId);
        Http.getHttpService().addArticleLike(MyUtils.getBody(map))
                .compose(CommonTransformer.<Boolean>compose())
                .subscribe(new BaseObserver<Boolean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onSuccess(Boolean response) {
                        if (response) { //点赞
                            Drawable drawable = getResources().getDrawable(R.drawable.icon_zan_light_read_new);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tvZan.setCompoundDrawables(null, drawable, null, null);
                            dianzanNum++;
                            if (dianzanNum != 0) {
                                tvRedDot2.setVisibility(View.VISIBLE);
                                tvRedDot2.setText(String.valueOf(dianzanNum));//点赞数量
                            } else {
                                tvRedDot2.setVisibility(View.GONE);
                            }
                        } else {
                            Drawable drawable = getResources().getDrawable(R.drawable.icon_zan_read_new);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tvZan.setCompoundDrawables(null, drawable, null, null);
                            dianzanNum--;
                            if (dianzanNum != 0) {
                                tvRedDot2.setVisibility(View.VISIBLE);
                                tvRedDot2.setText(String.valueOf(dianzanNum));//点赞数量
                            } else {
                                tvRedDot2.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    protected void onFail(int code, String msg) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    //回复
    private void commitComment() {
        // Posts etReply's text as a comment on the current article along with the stored user id.
        // On success the box is cleared and getComment reloads page 1, so the new comment shows
        // after a refresh rather than being inserted locally.
        Map<String, String> map = new HashMap<>();

        map.put("decompressionId", articleDetailResponse.getArticleId());
        map.put("uid", SpUtils.getUserData(this).getId());
        map.put("content", etReply.getText().toString());
        map.put("type", "3");

        Http.getHttpService().addComment(MyUtils.getBody(map))
                .compose(CommonTransformer.<Object>compose())
                .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onSuccess(Object response) {
                        toast("回复成功");
                        etReply.setText("");
                        getComment();
                    }

                    @Override
                    protected void onFail(int code, String msg) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    //添加关注
    private void addConcern() {
        // Follow request for the article's author. The boolean in the response picks the followed
        // or the follow image, the same two images that showSuccess chooses between using
        // isFollow.
        Map<String, String> map = new HashMap<>();
        map.put("toUid", articleDetailResponse.getUserId());
        map.put("type", String.valueOf(0));
        Http.getHttpService().subscriptionAdd(MyUtils.getBody(map))
                .compose(CommonTransformer.<Boolean>compose())
                .subscribe(new BaseObserver<Boolean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onSuccess(Boolean response) {
                        if (response) {
                            //关注
                            ivGuanzhu.setImageResource(R.drawable.button_yiguanzhu_new);
                        }else {
                            ivGuanzhu.setImageResource(R.drawable.button_guanzhu_read_new);
                        }
                    }

                    @Override
                    protected void onFail(int code, String msg) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Shows a test result screen. It loads a cover image and result text for the test id and score
 * taken from the launching intent, a three-item list of other tests, and a paged comment list with
 * a reply box. initView builds both adapters, and initData then starts three independent requests
 * whose BaseObserver callbacks fill the views. Comment paging is shared state: getComment resets
 * page to 1, showSuccess advances it after each batch, and loadMore fetches the next page, while
 * commitComment reloads through getComment. Clicks on back, zixun, share and commit pass through
 * SingleClickAspect before reaching handleViewClick.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.fendara.heartoflistening.bean.IntroductionListResponse;
import com.fendara.heartoflistening.bean.TestCommentBean;
import com.fendara.heartoflistening.bean.TestResultResponse;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.fragment.adapter.TestAboutAdapter;
import com.fendara.heartoflistening.fragment.adapter.TestCommentAdapter;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.GlideUtils;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.NoDoubleClickUtils;
import com.fendara.heartoflistening.utils.SpUtils;
import com.fendara.heartoflistening.widget.barlibrary.ImmersionBar;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 测试结果
 */
public class TestResultNewActivity extends BaseActivity2 {
    private static final String TAG = "TestResultActivity";
    /**
     * Built once when the class loads. onViewClicked pairs it with each click's own arguments to
     * form a join point.
     */
    private static final JoinPoint.StaticPart viewClickedPart = makeViewClickedPart();
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.iv_cover)
    ImageView ivCover;
    @Bind(R.id.tv_dec)
    TextView tvDec;
    @Bind(R.id.iv_zixun)
    ImageView ivZixun;
    @Bind(R.id.iv_share)
    ImageView ivShare;
    @Bind(R.id.rcv_about)
    RecyclerView rcvAbout;
    @Bind(R.id.rcv_comment)
    RecyclerView rcvComment;
    @Bind(R.id.et_reply)
    EditText etReply;
    @Bind(R.id.tv_commit)
    TextView tvCommit;
    @Bind(R.id.rl_reply)
    RelativeLayout rlReply;
    private String testTitle;
    private String id;
    private String score;
    private TestResultResponse testData;
    private TestAboutAdapter testAboutAdapter;
    private TestCommentAdapter testCommentAdapter;
    /**
     * Next comment page to request. getComment sets it to 1 and showSuccess increments it after
     * every batch, so after a non-empty first load it is 2 and loadMore asks for page 2.
     */
    private int page = 1;
    /**
     * Sent as the page size. A batch shorter than this tells showSuccess there are no more pages.
     */
    private int mLoadCommentCount = 10;

    /**
     * Describes onViewClicked, which takes one View and returns void, as a method-execution join
     * point for the AspectJ runtime.
     */
    private static JoinPoint.StaticPart makeViewClickedPart() {
        Factory factory = new Factory("TestResultNewActivity.java", TestResultNewActivity.class);
        return factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked",
                        "com.fendara.heartoflistening.mvpactivity.TestResultNewActivity", "android.view.View", "view", "", "void"),
                383);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
        // init runs once with defaults and again after the white bar colour and dark status-bar
        // text are set, so the second call applies those settings.
        mImmersionBar
                .barColor(R.color.white)
                .statusBarDarkFont(true, 1f)
                .init();
    }

    @Override
    protected void initListener() {

    }
    @Override
    protected void initData() {
        // The title comes from preferences, with a single space as the fallback, while id and
        // score come from the intent; showShare reuses all three later.
        testTitle = SpUtils.getString(this, "testTitle", " ");
        id = getIntent().getStringExtra("id");
        score = getIntent().getStringExtra("score");
        tvTitle.setText(testTitle);
        // The three requests run concurrently and may finish in any order. They use both adapters,
        // so initView must have run before initData.
        getResultData();
        getTestTuijian();
        getComment();
    }

    @Override
    protected void receiveScancode(String scanCode) {

    }

    private void getTestTuijian() {
        // Load-more is switched off while the request is running and switched back on by onError,
        // onSuccess and onFail.
        testAboutAdapter.setEnableLoadMore(false);
        Map<String, String> map = new HashMap<>();
        // Always fetches the first page of three tests; this list does not page.
        map.put("pageNum", "1");
        map.put("rows", "3");
        Http.getHttpService()
                .getHomeTest(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<IntroductionListResponse>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {
                        testAboutAdapter.setEnableLoadMore(true);
                    }

                    @Override
                    protected void onSuccess(IntroductionListResponse data) {
                        testAboutAdapter.setEnableLoadMore(true);
                        // On a null or empty result the list stays empty, so the loading view set
                        // in initView remains visible.
                        if (null == data || data.getRecords().size() == 0) {
                            return;
                        }
                        testAboutAdapter.setNewData(data.getRecords());
                    }

                    @Override
                    protected void onFail(int errCode, String msg) {
                        testAboutAdapter.setEnableLoadMore(true);
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    private void getResultData() {
        Map<String, String> map = new HashMap<>();
        // The result is looked up by the intent's test id and score; either value is null if its
        // extra is missing.
        map.put("introductionId", id);
        map.put("score", score);
        Http.getHttpService().testResultId(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<TestResultResponse>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(TestResultResponse data) {
                        GlideUtils.loadRoundImg(TestResultNewActivity.this, data.getAdImg(), ivCover,10,R.drawable.ic_pic_default,R.drawable.ic_pic_default);
                        // Kept so that showShare can build the share content; until this succeeds,
                        // sharing does nothing.
                        testData = data;
                        tvDec.setText(data.getResultContent());
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFail(int errCode, String msg) {

                    }

                    @Override
                    protected void onFinish() {
                        // Of the three requests, only this one hides the loading indicator.
                        hideLoading();
                    }
                });
    }

    /**
     * Applies one page of comments. A reset replaces the list, otherwise only a non-empty batch is
     * appended, and page advances even when the batch is empty. With mLoadCommentCount at 10, a
     * batch of 10 calls loadMoreComplete so another page can load, while a batch of 4 calls
     * loadMoreEnd with isReset passed through.
     */
    private void showSuccess(boolean isReset, List<TestCommentBean.RecordsBean> data) {
        page++;
        int size = data == null ? 0 : data.size();
        if (isReset) {
            testCommentAdapter.setNewData(data);
        } else {
            if (size > 0) {
                testCommentAdapter.addData(data);
            }
        }
        if (size < mLoadCommentCount) {
            testCommentAdapter.loadMoreEnd(isReset);
        } else {
            testCommentAdapter.loadMoreComplete();
        }
    }

    private void getComment() {
        // Restarts the comments from page 1; this runs on the first load and after a reply is
        // posted.
        testCommentAdapter.setEnableLoadMore(false);
        page = 1;
        Map<String, String> map = new HashMap<>();
        map.put("mid", String.valueOf(id));
        map.put("page", String.valueOf(page));
        map.put("size", String.valueOf(mLoadCommentCount));
        map.put("type", "2");
        Http.getHttpService().getCommentByType(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<TestCommentBean>(ProApplication.getAppContext()) {
                               @Override
                               protected void onError(ApiException e) {
                                   testCommentAdapter.setEnableLoadMore(true);
                               }

                               @Override
                               protected void onSuccess(TestCommentBean data) {
                                   testCommentAdapter.setEnableLoadMore(true);
                                   // An empty first page clears the list and replaces the loading
                                   // view with view_empty1. showSuccess is not called, so page
                                   // stays at 1.
                                   if (null == data || data.getRecords().size() == 0) {
                                       testCommentAdapter.setNewData(null);
                                       testCommentAdapter.setEmptyView(LayoutInflater.from(TestResultNewActivity.this).inflate(R.layout.view_empty1,null));
                                       return;
                                   }
                                   List<TestCommentBean.RecordsBean> list = data.getRecords();
                                   // A non-empty first page replaces the list and advances page to
                                   // 2.
                                   showSuccess(true, list);
                               }

                               @Override
                               protected void onFail(int errCode, String msg) {
                                   testCommentAdapter.setEnableLoadMore(true);
                               }

                               @Override
                               protected void onFinish() {

                               }
                           }
                );
    }

    @Override
    protected void initView() {
        rcvAbout.setHasFixedSize(true);
        rcvAbout.setFocusableInTouchMode(false);
        rcvAbout.setLayoutManager(new LinearLayoutManager(this));
        testAboutAdapter=new TestAboutAdapter();
        // A loading placeholder stays visible until getTestTuijian fills the list.
        testAboutAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_loading, null));
        testAboutAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A repeated tap inside NoDoubleClickUtils' window is ignored, so the next test
                // screen is not opened twice.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                IntroductionListResponse.RecordsBean recordsBean = (IntroductionListResponse.RecordsBean) adapter.getData().get(position);
                Intent intent=new Intent(TestResultNewActivity.this,XinliTest2NewActivity.class);
                // The introduction id is passed as a string extra, made by concatenating it with
                // an empty string.
                intent.putExtra("id", "" +recordsBean.getIntroductionId());
                startActivity(intent);
            }
        });
        rcvAbout.setAdapter(testAboutAdapter);
        //回复列表
        rcvComment.setHasFixedSize(true);
        rcvComment.setFocusableInTouchMode(false);
        rcvComment.setLayoutManager(new LinearLayoutManager(this));
        testCommentAdapter = new TestCommentAdapter();
        testCommentAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_loading, null));
        // Reaching the end of rcvComment triggers loadMore; getComment turns this off while the
        // first page is loading.
        testCommentAdapter.setOnLoadMoreListener(() -> loadMore(), rcvComment);
        rcvComment.setAdapter(testCommentAdapter);

    }

    /**
     * Requests page number page with the same mid, size and type as getComment. If the request
     * errors or fails, loadMoreFail is called on the adapter.
     */
    private void loadMore() {
        Map<String, String> map = new HashMap<>();
        map.put("mid", String.valueOf(id));
        map.put("page", String.valueOf(page));
        map.put("size", String.valueOf(mLoadCommentCount));
        map.put("type", "2");
        Http.getHttpService().getCommentByType(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<TestCommentBean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {
                        testCommentAdapter.loadMoreFail();
                    }

                    @Override
                    protected void onSuccess(TestCommentBean data) {
                        // page is 1 only when no batch has been applied yet, and then this result
                        // replaces the list instead of being appended.
                        boolean isReset = page == 1 ? true : false;
                        showSuccess(isReset, data.getRecords());
                    }

                    @Override
                    protected void onFail(int errCode, String msg) {
                        testCommentAdapter.loadMoreFail();
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }


    private void showShare() {
        // The share content needs the loaded result's id, image and text, so nothing happens until
        // getResultData has succeeded.
        if (testData == null) {
            return;
        }
        // The link carries the result's introduction id, the logged-in user's id from preferences
        // and the score. The title, cover image and result text fill the share card.
        MyUtils.showShare(this, "http://www.share.example/ltzx-mobile/#/pages/evaluating/detail?id="+testData.getIntroductionId()+"&userId="+
                SpUtils.getUserData(this).getId() + "&score=" + score, testTitle, testData.getAdImg(), testData.getResultContent(), new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {

            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                // Of the share outcomes, only an error is reported to the user.
                toast("分享失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {

            }
        });
    }

    /**
     * Static, so the activity is passed in explicitly. Reached only through TestResultNewActivity$ViewClickClosure.run.
     * TextUtils.isEmpty checks length only, so a reply of spaces is still sent.
     */
    static final void handleViewClick(TestResultNewActivity activity, View view, JoinPoint point) {
        // Dispatches on the clicked view's id; any id other than these four does nothing.
        switch (view.getId()) {
            case R.id.tv_commit:
                if (TextUtils.isEmpty(activity.etReply.getText().toString())) {
                    activity.toast("回复内容为空");
                    return;
                }
                activity.commitComment();
                    break;
            case R.id.iv_share:
                activity.showShare();
                break;
            case R.id.iv_zixun:
                activity.startActivity(new Intent(activity, OnetoOneActivity.class));
                break;
            case R.id.iv_back:
                activity.finish();
                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_zixun, R.id.iv_share, R.id.tv_commit})
    public void onViewClicked(View view) {
        // 点击事件经由 SingleClickAspect 处理后再交给 handleViewClick
        try {
            // Each click builds a join point from the static part, this activity and the view. The
            // closure carries the same three values, so SingleClickAspect's around advice can run
            // handleViewClick with them when it proceeds.
            JoinPoint point = Factory.makeJP(viewClickedPart, this, this, view);
            SingleClickAspect.aspectOf().aroundJoinPoint(
                    new TestResultNewActivity$ViewClickClosure(new Object[]{this, view, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable, checked or not, propagates unchanged, because rethrow's generic cast
            // needs no throws clause here.
            throw rethrow(throwable);
        }
    }

    /**
     * Posts the reply text for this test id and the logged-in user. On success it clears the box
     * and reloads comments from page 1 through getComment. On error or failure nothing happens,
     * and the text stays in the box.
     */
    private void commitComment() {
        Map<String, String> map = new HashMap<>();
        map.put("decompressionId", String.valueOf(id));
        map.put("uid", SpUtils.getUserData(this).getId());
        map.put("content", etReply.getText().toString());
        map.put("type", "2");
        Http.getHttpService().addComment(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onSuccess(Object data) {
                        toast("回复成功");
                        etReply.setText("");
                        getComment();
                    }

                    @Override
                    protected void onFail(int errCode, String msg) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    @Override
    protected BasePresenter loadPresenter() {
        // There is no presenter; this activity makes every request itself.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_result_new;
    }

    // 将受检异常原样抛出，不做包装
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at run time. The declared
        // RuntimeException return type lets callers write throw rethrow(...), which keeps the
        // compiler's flow analysis satisfied.
        throw (T) thrown;
    }
}

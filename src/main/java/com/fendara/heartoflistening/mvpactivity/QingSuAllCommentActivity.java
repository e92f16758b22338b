/*
 * Shows one comment in detail with a paged list of its replies and a short list of recommended
 * items, and reloads all three on pull-down. initData reads commentId from the intent and starts
 * three independent requests: getTopData fills the header through showTop, getAllComment loads the
 * first reply page, and getTuiJian fills the recommendations. Reply paging shares the page counter
 * between getAllComment, loadMore and showSuccess, and page holds the next page to ask for. Header
 * clicks pass through onViewClicked to SingleClickAspect before the switch in
 * onViewClicked_aroundBody0 runs, and liking or commenting re-requests data so the screen follows
 * the server. initView has to run before any response arrives, because the observers use both
 * adapters it creates.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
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
import com.fendara.heartoflistening.bean.QingSuBean;
import com.fendara.heartoflistening.bean.QingSuCommentBean;
import com.fendara.heartoflistening.bean.TestCommentBean;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.mvpactivity.adapter.QingSuCommentAdapter;
import com.fendara.heartoflistening.mvpactivity.adapter.QingSuTuiAdapter;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.BitmapProviderFactory;
import com.fendara.heartoflistening.utils.DateUtil;
import com.fendara.heartoflistening.utils.GlideUtils;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.NoDoubleClickUtils;
import com.fendara.heartoflistening.utils.SpUtils;
import com.fendara.heartoflistening.widget.LiveMsgEditTextDialog;
import com.fendara.heartoflistening.widget.barlibrary.ImmersionBar;
import com.sum.slike.SuperLikeLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Implements OnRefreshListener itself, so the swipe layout's pull-down gesture reaches onRefresh.
 */
public class QingSuAllCommentActivity extends BaseActivity2 implements SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "QingSuAllComment";
    // join point of onViewClicked, used by the single-click aspect
    private static JoinPoint.StaticPart ajc$tjp_0;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title_top)
    TextView tvTitleTop;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.iv_head)
    ImageView ivHead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_push_time)
    TextView tvPushTime;
    @Bind(R.id.tv_cotent)
    TextView tvCotent;
    @Bind(R.id.iv_caina_like)
    ImageView ivCainaLike;
    @Bind(R.id.tv_like_count_caina)
    TextView tvLikeCountCaina;
    @Bind(R.id.ll_like_caina)
    LinearLayout llLikeCaina;
    @Bind(R.id.tv_comment_count_caina)
    TextView tvCommentCountCaina;
    @Bind(R.id.tv_all_comment_count)
    TextView tvAllCommentCount;
    @Bind(R.id.rcv_huisheng)
    RecyclerView rcvHuisheng;
    @Bind(R.id.ll_all_huisheng)
    LinearLayout llAllHuisheng;
    @Bind(R.id.tv_tuijian)
    TextView tvTuijian;
    @Bind(R.id.rcv_tuijian)
    RecyclerView rcvTuijian;
    @Bind(R.id.swipe)
    SwipeRefreshLayout swipe;
    @Bind(R.id.super_like_layout)
    SuperLikeLayout super_like_layout;
    /**
     * Reply adapter created in initView; showSuccess fills it, and it triggers loadMore when the
     * user scrolls to its footer.
     */
    private QingSuCommentAdapter qingSuCommentAdapter;
    private QingSuTuiAdapter qingSuTuiAdapter;
    /**
     * Id of the shown comment, read from the intent extra "commentId". It is sent as mid and
     * decompressionId and, parsed as an int, to resCommentInfo, so it must hold a decimal integer
     * or getTopData throws NumberFormatException.
     */
    private String commentId;
    /**
     * Next reply page to request: getAllComment resets it to 1 and each showSuccess adds one, so
     * it is 2 after the first page arrives.
     */
    private int page = 1;
    /**
     * Header data from the last successful getTopData; null until then, and the click paths that
     * read it return early while it is null.
     */
    private QingSuCommentBean topDetail;
    /**
     * Sent as the page size and also used in showSuccess as the threshold for detecting the last
     * page.
     */
    private int mLoadCount = 5;
    private boolean setLike = false;

    static {
        // Builds the join-point static part once, at class initialization, so it exists before any
        // onViewClicked call reads it.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("QingSuAllCommentActivity.java", QingSuAllCommentActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked",
                        "com.fendara.heartoflistening.mvpactivity.QingSuAllCommentActivity", "android.view.View", "view", "",
                        "void"), 382);
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain every id that the binder requires, or binding fails.
        return R.layout.activity_qingsu_all_comment;
    }

    @Override
    protected void initData() {
        // Read again on every initData call, including pull-down refreshes and after a comment is
        // posted.
        commentId = getIntent().getStringExtra("commentId");
        Log.e(TAG, "initData id ====" + commentId);
        // The three requests are independent, so their results can arrive in any order; each
        // observer only touches its own views.
        getTopData();
        getAllComment();
        getTuiJian();
    }

    private void getTuiJian() {
        Map<String, String> map = new HashMap<>();
        // Always the first page of three recommended items; this list has no further paging.
        map.put("pageNum", "1");
        map.put("rows", "3");
        Http.getHttpService().getQingSuTuiJian(MyUtils.getBody(map))
                .compose(CommonTransformer.<QingSuBean>compose())
                .subscribe(new BaseObserver<QingSuBean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(QingSuBean bean) {
                        // A null bean, a null record list or an empty one all hide the heading and
                        // the list together, so the heading never shows above an empty list.
                        List<QingSuBean.RecordsBean> records = bean == null ? null : bean.getRecords();
                        if (records == null || records.size() == 0) {
                            tvTuijian.setVisibility(View.GONE);
                            rcvTuijian.setVisibility(View.GONE);
                        } else {
                            tvTuijian.setVisibility(View.VISIBLE);
                            rcvTuijian.setVisibility(View.VISIBLE);
                            qingSuTuiAdapter.setNewData(records);
                        }

                    }

                    @Override
                    protected void onError(ApiException e) {
                    }

                    @Override
                    protected void onFail(int errorCode, String msg) {
                    }

                    @Override
                    protected void onFinish() {
                    }
                });
    }

    private void getAllComment() {
        // Resetting page first means that a loadMore response arriving while this request is
        // pending sees page 1, not its own page, and is dropped.
        page = 1;
        Map<String, String> map = new HashMap<>();
        map.put("mid", commentId);
        map.put("page", page + "");
        map.put("size", mLoadCount + "");
        map.put("type", "4");
        Http.getHttpService().getCommentByType(MyUtils.getBody(map))
                .compose(CommonTransformer.<TestCommentBean>compose())
                .subscribe(new BaseObserver<TestCommentBean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {
                        // Every terminal callback stops the pull-down spinner; the null check
                        // covers callbacks that arrive after unbind has cleared swipe.
                        if (swipe != null && swipe.isRefreshing()) {
                            swipe.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onSuccess(TestCommentBean bean) {
                        // An empty first page hides the whole reply section. Otherwise the heading
                        // shows the server's total, for example "所有评论（12）" for a total of 12, and
                        // the records replace the adapter's data as a refresh.
                        if (bean == null || bean.getRecords().size() == 0) {
                            llAllHuisheng.setVisibility(View.GONE);

                        } else {
                            llAllHuisheng.setVisibility(View.VISIBLE);
                            tvAllCommentCount.setText("所有评论（" + bean.getTotal() + "）");
                            showSuccess(true, bean.getRecords());
                        }
                    }

                    @Override
                    protected void onFail(int errorCode, String msg) {
                        if (swipe != null && swipe.isRefreshing()) {
                            swipe.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onFinish() {
                        if (swipe != null && swipe.isRefreshing()) {
                            swipe.setRefreshing(false);
                        }
                    }
                });
    }

    private void getTopData() {
        // Failures of this request are ignored and leave the header as it was.
        Http.getHttpService().resCommentInfo(Integer.parseInt(commentId))
                .compose(CommonTransformer.<QingSuCommentBean>compose())
                .subscribe(new BaseObserver<QingSuCommentBean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(QingSuCommentBean bean) {
                        // Stored before drawing so that the click handlers and setLike read the
                        // latest like state and uid.
                        topDetail = bean;
                        showTop();
                    }

                    @Override
                    protected void onError(ApiException e) {
                    }

                    @Override
                    protected void onFail(int errorCode, String msg) {
                    }

                    @Override
                    protected void onFinish() {
                    }
                });

    }

    /**
     * Needs a non-null topDetail; it is only called after getTopData has stored a response.
     */
    private void showTop() {
        // A likeState of 0 gets the check heart and red count text, and any other value gets the
        // plain heart and grey text; setLike uses the same test to choose which state to send.
        if (topDetail.getLikeState() == 0) {
            ivCainaLike.setImageResource(R.drawable.icon_heart_ling_check_new2);
            tvLikeCountCaina.setTextColor(Color.parseColor("#FF5B59"));
        } else {
            ivCainaLike.setImageResource(R.drawable.icon_heart_ling_new2);
            tvLikeCountCaina.setTextColor(Color.parseColor("#666666"));
        }
        GlideUtils.loadCircleImg(this, topDetail.getIcon(), ivHead, R.drawable.icon_default_head, R.drawable.icon_default_head);
        tvName.setText(topDetail.getNickname());
        tvPushTime.setText(DateUtil.date2Str(topDetail.getCreateTime()));
        tvCotent.setText(topDetail.getContent());
        // The count reads "有用 " followed by the number, for example "有用 7".
        tvLikeCountCaina.setText("有用 " + topDetail.getLikeNum());
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // mImmersionBar is reassigned here after super.initImmersionBar; the second init applies
        // the white bar color with dark status-bar text.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
        mImmersionBar.barColor(R.color.white).statusBarDarkFont(true, 1f).init();
    }

    @Override
    protected void initView() {
        // The spinner starts 45 px down without scaling and stops at 70 dp converted by
        // applyDimension, for example 210 px on a screen with density 3.
        swipe.setProgressBackgroundColorSchemeResource(android.R.color.white);
        //设置下拉进度的主题颜色
        swipe.setColorSchemeResources(R.color.appColor);
        //设置下拉出现小圆圈是否是缩放出现，出现的位置，最大的下拉位置 偏移start,end 位置
        swipe.setProgressViewOffset(false, 45, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70, getResources()
                        .getDisplayMetrics()));
        // Pull-down calls onRefresh, which reruns initData.
        swipe.setOnRefreshListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcvHuisheng.setLayoutManager(manager);
        // Both lists turn off their own nested scrolling, and setHasFixedSize declares that
        // adapter changes never change the list's own size.
        rcvHuisheng.setNestedScrollingEnabled(false);
        rcvHuisheng.setHasFixedSize(true);

        qingSuCommentAdapter = new QingSuCommentAdapter();
        // The adapter watches rcvHuisheng and calls loadMore when its footer is reached;
        // loadMoreComplete, loadMoreEnd and loadMoreFail in the callbacks tell it whether to ask
        // again.
        qingSuCommentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, rcvHuisheng);
        rcvHuisheng.setAdapter(qingSuCommentAdapter);

        qingSuTuiAdapter = new QingSuTuiAdapter();
        qingSuTuiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A second tap in quick succession is ignored, so the detail screen isn't opened
                // twice.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Items come from the adapter's current data, set by getTuiJian; the id goes on as
                // the string extra "qingsuId".
                QingSuBean.RecordsBean item = (QingSuBean.RecordsBean) adapter.getData().get(position);
                Log.e(TAG, "onItemClick ====" + item.getId());
                startActivity(new Intent(QingSuAllCommentActivity.this, QingSuDetailActivity.class).
                        putExtra("qingsuId", item.getId() + ""));
            }
        });

        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcvTuijian.setLayoutManager(manager2);
        rcvTuijian.setNestedScrollingEnabled(false);
        rcvTuijian.setHasFixedSize(true);
        rcvTuijian.setAdapter(qingSuTuiAdapter);

        // The like burst started in setLike draws its bitmaps from this provider.
        super_like_layout.setProvider(BitmapProviderFactory.getHDProvider(this));

    }

    private void loadMore() {
        // Captures the page this request asks for; onSuccess compares it with the current page and
        // drops the response if a refresh moved page in between.
        final int requestPage = page;
        Map<String, String> map = new HashMap<>();
        map.put("mid", commentId);
        map.put("page", page + "");
        map.put("size", mLoadCount + "");
        map.put("type", "4");
        Http.getHttpService().getCommentByType(MyUtils.getBody(map))
                .compose(CommonTransformer.<TestCommentBean>compose())
                .subscribe(new BaseObserver<TestCommentBean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {
                        qingSuCommentAdapter.loadMoreFail();
                    }

                    @Override
                    protected void onSuccess(TestCommentBean bean) {
                        if (requestPage != page) {
                            return;
                        }
                        // isRefresh is true only when page is still 1, in which case the data
                        // replaces the list instead of being appended.
                        boolean isRefresh = page == 1;
                        List<TestCommentBean.RecordsBean> resources = bean.getRecords();
                        showSuccess(isRefresh, resources);
                    }


                    @Override
                    protected void onFail(int errorCode, String msg) {
                        // Both failure paths mark the load-more footer as failed; a server failure
                        // also shows the server's message.
                        qingSuCommentAdapter.loadMoreFail();
                        toast(msg);
                    }

                    @Override
                    protected void onFinish() {
                        hideLoading();
                    }
                });
    }

    /**
     * Shared result handler for the first page and for later pages. It advances page, then
     * replaces the data on a refresh or appends a non-empty page otherwise. It then decides
     * whether more pages exist: with mLoadCount 5, a page of 5 calls loadMoreComplete so the
     * adapter may ask again, while a page of 3 or 0 calls loadMoreEnd. A null list counts as size
     * 0.
     */
    private void showSuccess(boolean isRefresh, List<TestCommentBean.RecordsBean> resources) {
        // Advanced first, for every response, including empty ones.
        page++;
        int size = resources == null ? 0 : resources.size();
        if (isRefresh) {
            qingSuCommentAdapter.setNewData(resources);
        } else {
            if (size > 0) {
                qingSuCommentAdapter.addData(resources);
            }
        }
        if (size < mLoadCount) {
            // The flag is true only for a first page, and the library uses it to hide the end
            // footer in that case.
            qingSuCommentAdapter.loadMoreEnd(isRefresh);
        } else {
            qingSuCommentAdapter.loadMoreComplete();
        }
    }

    @Override
    protected void receiveScancode(String scancode) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public void onRefresh() {
        // Reloads the header, the first reply page and the recommendations; getAllComment's
        // callbacks stop the spinner.
        initData();
    }

    // body of onViewClicked, run by the single-click aspect through the closure
    static final void onViewClicked_aroundBody0(QingSuAllCommentActivity activity, View view, JoinPoint point) {
        // Ids not listed do nothing; the handled ids are the four named in @OnClick and given
        // click listeners by the binder.
        switch (view.getId()) {
            case R.id.iv_back:
                activity.finish();
                break;
            case R.id.iv_head:
                // The header hasn't loaded yet, so there is no uid to open.
                if (activity.topDetail == null) {
                    break;
                }
                // isRes picks the screen: TeacherDetailInfo receives the uid as "id", and
                // HisHomePageActivity receives it as "userId", both as strings.
                if (activity.topDetail.isRes()) {
                    activity.startActivity(new Intent(activity, TeacherDetailInfo.class).putExtra("id", activity.topDetail.getUid() + ""));
                } else {
                    activity.startActivity(new Intent(activity, HisHomePageActivity.class).putExtra("userId", activity.topDetail.getUid() + ""));
                }
                break;
            case R.id.ll_like_caina:
                // Passes the clicked view so that setLike can start the like animation from its
                // position.
                activity.setLike(view);
                break;
            case R.id.tv_comment_count_caina:
                activity.showMessageDialog();
                break;
        }
    }

    /**
     * Each click builds a join point and hands a closure over this, view and point to
     * SingleClickAspect's around advice; the switch in onViewClicked_aroundBody0 runs only if the
     * aspect proceeds through the closure.
     */
    @OnClick({R.id.iv_back, R.id.iv_head, R.id.ll_like_caina, R.id.tv_comment_count_caina})
    public void onViewClicked(View view) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, point};
            aspect.aroundJoinPoint(new QingSuAllCommentActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Whatever the aspect or the click body throws, checked or not, leaves this method as
            // the same throwable instead of being wrapped.
            throw rethrow(throwable);
        }
    }

    private void setLike(View view) {
        // Taps are ignored until the header has loaded.
        if (topDetail == null) {
            return;
        }
        // A likeState of 0 sends state 2 with no animation, and any other value plays the burst
        // and sends state 0. The icon only changes once getTopData returns the new state.
        if (topDetail.getLikeState() == 0) {
            setHuisLikes(2, topDetail.getId() + "");
        } else {
            int[] startLocation = new int[2];//一个整型数组，用来存储按钮的在屏幕的X、Y坐标
            int[] endLocation = new int[2];//存储动画结束位置的X、Y坐标
            view.getLocationOnScreen(startLocation);//这是获取按钮的位置，
            super_like_layout.getLocationOnScreen(endLocation);
            int leftMargin = startLocation[0] + view.getWidth() / 2;//获取按钮中心点的坐标
            // x is the button's horizontal center on screen, and y is its vertical center measured
            // from the top of super_like_layout. For example, a 60 by 40 view at (100, 800) over a
            // layout at y 200 gives launch(130, 620).
            int rightMargin = startLocation[1] - endLocation[1] + view.getHeight() / 2;
            super_like_layout.launch(leftMargin, rightMargin);
            setHuisLikes(0, topDetail.getId() + "");
        }
    }

    /**
     * Sends the comment id and the requested state; getTopData refreshes the header only on
     * success, so a failed call leaves the icon and the count unchanged.
     */
    private void setHuisLikes(int i, String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id + "");
        map.put("state", i + "");
        Http.getHttpService().helpLike(MyUtils.getBody(map))
                .compose(CommonTransformer.<Object>compose())
                .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(Object bean) {
                        getTopData();
                    }

                    @Override
                    protected void onError(ApiException e) {
                    }

                    @Override
                    protected void onFail(int errorCode, String msg) {
                    }

                    @Override
                    protected void onFinish() {
                    }
                });
    }

    private void showMessageDialog() {
        // A new dialog is built for each click; the text it sends goes to doSendMsg.
        LiveMsgEditTextDialog mMessageDialog = new LiveMsgEditTextDialog("", this, true, true, new LiveMsgEditTextDialog.SendListener() {
            @Override
            public void send(String msg) {
                doSendMsg(msg);
            }
        });
        mMessageDialog.show();
    }

    private void doSendMsg(String msg) {
        Map<String, String> map = new HashMap<>();
        map.put("decompressionId", commentId);
        map.put("uid", SpUtils.getUserData(this).getId());
        map.put("content", msg);
        map.put("type", "4");
        Http.getHttpService().addComment(MyUtils.getBody(map))
                .compose(CommonTransformer.<Object>compose())
                .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onSuccess(Object bean) {
                        // After a successful post, initData reloads the header, the replies and
                        // the recommendations, so the new reply and the updated counts appear;
                        // failures change nothing on screen.
                        initData();
                    }

                    @Override
                    protected void onFail(int errorCode, String msg) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    // rethrows any throwable unchecked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is; the
        // RuntimeException return type lets callers write throw rethrow(...) without declaring
        // checked exceptions.
        throw (T) thrown;
    }
}

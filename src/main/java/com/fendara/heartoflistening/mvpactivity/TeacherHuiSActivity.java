/*
 * Shows a paged list of records from appointComResList, ten per page, with pull-to-refresh,
 * load-more, liking and sharing. initView builds the adapter and refresh layout. getAllData, used
 * for the first load and for every refresh, and loadMore both feed accepted results through
 * showSuccess, which advances the page counter the two requests share. Row taps and child taps
 * open detail screens, share a record, or send a like change whose response updates that row in
 * place. Taps on the back and search icons pass through SingleClickAspect before the switch in
 * onViewClicked_aroundBody0 runs.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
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
import com.fendara.heartoflistening.bean.HuiShengBean;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.fragment.adapter.LingHuiSAdapter;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.BitmapProviderFactory;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.NoDoubleClickUtils;
import com.fendara.heartoflistening.utils.SpUtils;
import com.fendara.heartoflistening.widget.barlibrary.ImmersionBar;
import com.sum.slike.SuperLikeLayout;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TeacherHuiSActivity extends BaseActivity2 implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Static description of the onViewClicked execution join point, filled once by ajc$preClinit
     * from the static initializer so it exists before any click builds a join point from it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_search)
    ImageView ivSearch;
    @Bind(R.id.recycle_xuanshang)
    RecyclerView recycleXuanshang;
    @Bind(R.id.refresh)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.super_like_layout)
    SuperLikeLayout super_like_layout;

    private LingHuiSAdapter lingHuiSAdapter;
    /**
     * page is the next page to request: showSuccess advances it after each accepted response and
     * getAllData resets it to 1. mLoadCount is the page size and also the threshold below which a
     * page counts as the last.
     */
    private int page = 1, mLoadCount = 10;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("TeacherHuiSActivity.java", TeacherHuiSActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked",
                "com.fendara.heartoflistening.mvpactivity.TeacherHuiSActivity", "android.view.View", "view", "", "void"), 259);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
        // Sets a white bar colour with dark status-bar font.
        mImmersionBar.barColor(R.color.white).statusBarDarkFont(true, 1f).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xuan_shang;
    }

    /**
     * No presenter is used; every request is made directly through Http in this class.
     */
    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        // getAllData dereferences lingHuiSAdapter, so initView must have created it before this
        // runs.
        getAllData();
    }

    /**
     * Reloads from page 1. Load-more is switched off while the request runs, so a load-more cannot
     * start during the reset. onError, onSuccess and onFail turn it back on, and the refresh
     * spinner is stopped in the error paths and again in onFinish.
     */
    private void getAllData() {
        lingHuiSAdapter.setEnableLoadMore(false);
        page = 1;
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("size", "" + mLoadCount);
        Http.getHttpService().appointComResList(MyUtils.getBody(map)).compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<HuiShengBean>(ProApplication.getAppContext()) {

                    @Override
                    protected void onError(ApiException e) {
                        lingHuiSAdapter.setEnableLoadMore(true);
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onSuccess(HuiShengBean shengBean) {
                        lingHuiSAdapter.setEnableLoadMore(true);
                        List<HuiShengBean.RecordsBean> records;
                        // A null response or an empty record list clears the list and shows the
                        // empty layout in place of the loading one; page is not advanced, so it
                        // stays at 1.
                        if (shengBean == null || shengBean.getRecords().size() == 0) {
                            lingHuiSAdapter.setNewData(null);
                            lingHuiSAdapter.setEmptyView(LayoutInflater.from(TeacherHuiSActivity.this).inflate(R.layout.view_empty1, null));
                        } else {
                            records = shengBean.getRecords();
                            // Example: 10 records replace the list, page becomes 2 and load-more
                            // stays available; 7 records replace the list and end load-more.
                            showSuccess(true, records);

                        }

                    }

                    @Override
                    protected void onFail(int errno, String errmsg) {
                        lingHuiSAdapter.setEnableLoadMore(true);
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
     * Scanned barcodes are ignored on this screen.
     */
    @Override
    protected void receiveScancode(String barcode) {

    }

    @Override
    protected void initListener() {
        // Pull-to-refresh is enabled only while the list sits at its very top, so a downward drag
        // in the middle of the list scrolls instead of refreshing.
        recycleXuanshang.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Last seen top child; it stays null until the list has children, and it keeps its
            // previous value when the list is empty.
            View firstChild;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView != null && recyclerView.getChildCount() > 0) {
                    firstChild = recyclerView.getChildAt(0);
                }
                int firstPosition;
                if (firstChild == null) {
                    firstPosition = 0;
                } else {
                    //获取位置
                    firstPosition = recyclerView.getChildLayoutPosition(firstChild);
                }
                //第一项完全显示在顶部时才允许下拉刷新
                boolean enable = firstPosition == 0 && (firstChild == null || firstChild.getTop() >= 0);
                // Example: a top child at position 0 with top -15 px disables refresh, the same
                // child at top 0 enables it, and a top child at position 3 disables it.
                mRefreshLayout.setEnabled(enable);
            }
        });
    }

    /**
     * Requests the current page without resetting it; requestPage pins which page this response
     * belongs to.
     */
    private void loadMore() {
        final int requestPage = page;
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("size", "" + mLoadCount);
        Http.getHttpService().appointComResList(MyUtils.getBody(map)).compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<HuiShengBean>(ProApplication.getAppContext()) {

                    @Override
                    protected void onError(ApiException e) {
                        // Puts the load-more footer into its failed state; page is unchanged, so
                        // the next attempt asks for the same page.
                        lingHuiSAdapter.loadMoreFail();
                    }

                    @Override
                    protected void onSuccess(HuiShengBean shengBean) {
                        // Drops the response if page moved since the request, for example when a
                        // refresh reset it to 1 in the meantime.
                        if (requestPage != page) {
                            return;
                        }
                        // page is still 1 here only when no page has been accepted yet, and then
                        // the data replaces the list instead of being appended.
                        boolean refresh = page == 1;
                        showSuccess(refresh, shengBean.getRecords());
                    }

                    @Override
                    protected void onFail(int errno, String errmsg) {
                        lingHuiSAdapter.loadMoreFail();
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    /**
     * Configures the refresh spinner, installs the adapter with the loading layout as its initial
     * empty view, and wires load-more, row clicks and child clicks.
     */
    @Override
    protected void initView() {
        tvTitle.setText("咨询师回声");
        mRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        //设置刷新进度颜色
        mRefreshLayout.setColorSchemeResources(R.color.newColor);
        //设置刷新球的距离
        mRefreshLayout.setProgressViewOffset(false, -20, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics()));
        // onRefresh calls getAllData, so each pull restarts from page 1.
        mRefreshLayout.setOnRefreshListener(this);
        recycleXuanshang.setLayoutManager(new LinearLayoutManager(this));
        lingHuiSAdapter = new LingHuiSAdapter();
        lingHuiSAdapter.setOnItemChildClickListener(this);
        lingHuiSAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_loading, null));
        // The adapter calls this listener when the user nears the end of recycleXuanshang, and
        // each call goes to loadMore.
        lingHuiSAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, recycleXuanshang);
        lingHuiSAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps that come too soon after a previous one are skipped.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                HuiShengBean.RecordsBean recordsBean = (HuiShengBean.RecordsBean) adapter.getData().get(position);
                // The record's resumeId is passed as a string extra under qingsuId.
                startActivity(new Intent(TeacherHuiSActivity.this, QingSuDetailActivity.class).putExtra("qingsuId", "" + recordsBean.getResumeId()));
            }
        });
        recycleXuanshang.setAdapter(lingHuiSAdapter);
        //喜欢
        super_like_layout.setProvider(BitmapProviderFactory.getHDProvider(this));
    }

    /**
     * Accepts one page: it advances page, replaces or appends the data, then decides whether more
     * pages exist. Example: page 3 returning 4 records appends them, sets page to 4 and calls
     * loadMoreEnd(false); returning 10 records calls loadMoreComplete instead.
     */
    private void showSuccess(boolean refresh, List<HuiShengBean.RecordsBean> data) {
        page++;
        // Null data counts as an empty page. A refresh still replaces the list with it, while an
        // empty append changes nothing.
        int size = (data == null) ? 0 : data.size();
        if (refresh) {
            lingHuiSAdapter.setNewData(data);
        } else if (size > 0) {
            lingHuiSAdapter.addData(data);
        }

        if (size < mLoadCount) {
            lingHuiSAdapter.loadMoreEnd(refresh);
        } else {
            lingHuiSAdapter.loadMoreComplete();
        }
    }

    /**
     * Runs the real click handling once the around advice lets it through. Back closes the screen
     * and search opens LingSearchActivity; any other id does nothing.
     */
    static final void onViewClicked_aroundBody0(TeacherHuiSActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.iv_back:
                activity.finish();
                break;
            case R.id.iv_search:
                activity.startActivity(new Intent(activity, LingSearchActivity.class));
                break;
        }
    }

    /**
     * The join point uses this as both this and target, with view as the argument. state must keep
     * the order activity, view, join point because TeacherHuiSActivity$AjcClosure1.run reads it by
     * index.
     */
    @OnClick({R.id.iv_back, R.id.iv_search})
    public void onViewClicked(View view) {
        //点击经由 SingleClickAspect 处理，防止重复点击
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, joinPoint};
            aspect.aroundJoinPoint(new TeacherHuiSActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Whatever the advice or the body throws is rethrown unchanged, checked or not,
            // without wrapping.
            throw rethrow$(throwable);
        }
    }

    @Override
    public void onRefresh() {
        getAllData();
    }

    /**
     * Hold the most recent child click; setLikes keeps its own record from when the request was
     * sent.
     */
    private HuiShengBean.RecordsBean lingtingBean;

    /**
     * Sends state 0 to like or 2 to remove a like for record sid. On success it updates the
     * captured record's count and state locally rather than reloading; an error or failure leaves
     * the row unchanged.
     */
    private void setLikes(int state, int sid) {
        final HuiShengBean.RecordsBean bean = lingtingBean;
        Map<String, String> map = new HashMap<>();
        map.put("id", "" + sid);
        map.put("state", "" + state);
        Http.getHttpService().helpLike(MyUtils.getBody(map)).compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {

                    @Override
                    protected void onError(ApiException e) {
                    }

                    @Override
                    protected void onSuccess(Object o) {
                        // The position is looked up when the response arrives, because the list
                        // may have been refreshed or extended since the tap; a record no longer in
                        // the list is ignored.
                        int position = lingHuiSAdapter.getData().indexOf(bean);
                        if (position < 0) {
                            return;
                        }
                        Integer likeNum = bean.getLikeNum();
                        Integer likeState = bean.getLikeState();
                        // Example: likeNum 5 with likeState 1 and state 0 gives 6 and likeState 0.
                        // likeNum 6 with likeState 0 and state 2 gives 5 and likeState 2. A
                        // request that matches the current state leaves the count alone.
                        if (state == 0) {
                            if (likeState != 0) {
                                likeNum = likeNum + 1;
                            }
                        } else {
                            if (likeState == 0) {
                                likeNum = likeNum - 1;
                            }
                        }
                        bean.setLikeNum(likeNum);
                        bean.setLikeState(state);
                        // Only this row is notified, with the ITEM_STATAS payload, instead of a
                        // full data change.
                        lingHuiSAdapter.notifyItemChanged(position, LingHuiSAdapter.ITEM_STATAS);
                    }

                    @Override
                    protected void onFail(int errno, String errmsg) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    /**
     * Remembers the tapped record in lingtingBean and dispatches on the tapped child's tag string;
     * the four tags are distinct, so at most one branch runs per tap.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        lingtingBean = (HuiShengBean.RecordsBean) adapter.getData().get(position);
        Integer likeState = lingtingBean.getLikeState();
        if ("zan".equals(view.getTag())) {
            if (likeState == 0) {
                //已点赞，取消点赞
                setLikes(2, lingtingBean.getId());
            } else {
                // The animation starts at the icon's centre, with x in screen coordinates and y
                // relative to super_like_layout's top. Example: an icon at screen (100, 500) sized
                // 40×40, with the layout top at 80, gives (120, 440).
                int[] startLocation = new int[2];
                int[] endLocation = new int[2];
                //获取当前点击图标的位置
                view.getLocationOnScreen(startLocation);
                //获取总布局位置
                super_like_layout.getLocationOnScreen(endLocation);

                int startX = startLocation[0] + view.getWidth() / 2;
                int startY = startLocation[1] - endLocation[1] + view.getHeight() / 2;
                //传入获取动画位置
                super_like_layout.launch(startX, startY);
                // The animation plays at once; the count changes only when the request succeeds.
                setLikes(0, lingtingBean.getId());
            }
        }
        // Shares a link built from the record id and the stored user's id, with the record's
        // title, icon and content; only a share error gives the user feedback.
        if ("zhuanfa".equals(view.getTag())) {
            MyUtils.showShare(TeacherHuiSActivity.this, "http://www.app-host.example/ltzx-mobile/#/pages/listen/all-comment?id=" + lingtingBean.getId() +
                            "&userId=" + SpUtils.getUserData(TeacherHuiSActivity.this).getId()
                    , lingtingBean.getResTitle(), lingtingBean.getIcon(), lingtingBean.getContent(), new UMShareListener() {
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
                    }
            );
        }
        if ("gotoDetail".equals(view.getTag())) {
            // Only records where isRes() is true open TeacherDetailInfo, keyed by uid.
            if (lingtingBean.isRes()) {
                startActivity(new Intent(this, TeacherDetailInfo.class).putExtra("id", "" + lingtingBean.getUid()));
            }
        }
        if ("todetail".equals(view.getTag())) {
            startActivity(new Intent(this, QingSuDetailActivity.class).putExtra("qingsuId", "" + lingtingBean.getResumeId()));
        }


    }

    /**
     * Throws the given throwable as it is. T is inferred as an unchecked type at the call site, so
     * checked exceptions pass through without being declared. The method never returns; the throw
     * at the call site only ends that statement.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

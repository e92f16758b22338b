/*
 * Shows a paged list of reward posts fetched from the home-search endpoint with type 2, with
 * pull-to-refresh, load-more, and like and share actions on each row. lingXuanShangAdapter is
 * created in initView and every response handler uses it, so initView must run before any fetch.
 * Refreshes and load-more requests share the page counter, which showSuccess advances after each
 * delivered page. A child tap on a row stores that row and sends a like change whose response
 * updates the row in place. Back and search clicks go through the aspect-wrapped onViewClicked
 * before reaching onViewClicked_aroundBody0.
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
import com.fendara.heartoflistening.bean.HomeSearchResult;
import com.fendara.heartoflistening.bean.LingTingHotBean;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.fragment.adapter.LingXuanShangAdapter;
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
import okhttp3.RequestBody;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 悬赏专区
 * */

public class XuanShangActivity extends BaseActivity2 implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Static description of onViewClicked's execution, filled once by ajc$preClinit and reused for
     * every click's join point.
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
    /**
     * Created in initView; all network callbacks reference it, so it must exist before getAllData
     * runs.
     */
    private LingXuanShangAdapter lingXuanShangAdapter;
    private LingTingHotBean.RecordsBean lingtingBean;
    /**
     * Next page number to request; getAllData resets it to 1 and showSuccess increments it after
     * each delivered page, so after a full first page it is 2.
     */
    private int page = 1;
    /**
     * Rows asked per request, and the threshold below which showSuccess treats a page as the last
     * one.
     */
    private int mLoadCount = 10;

    static {
        // Runs at class load, before any instance exists, so ajc$tjp_0 is set before onViewClicked
        // builds a join point.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("XuanShangActivity.java", XuanShangActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.fendara.heartoflistening.mvpactivity.XuanShangActivity",
                        "android.view.View", "view", "", "void"), 252);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xuan_shang;
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void receiveScancode(String scancode) {

    }

    @Override
    protected void initData() {
        getAllData();
    }

    /**
     * Reloads from the first page; used for the initial load and for pull-to-refresh.
     */
    private void getAllData() {
        // Reset before sending, so a load-more response still in flight no longer matches page and
        // is dropped in loadMore.
        page = 1;
        Map<String, String> map = new HashMap<>();
        map.put("type", "2");
        map.put("pageNum", page + "");
        map.put("rows", mLoadCount + "");
        RequestBody body = MyUtils.getBody(map);

        Http.getHttpService().getHomeSeachLing(body)
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<HomeSearchResult.ComPageBean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(HomeSearchResult.ComPageBean response) {
                        // Re-enabled on success, error and failure alike, so the list can page
                        // again after a refresh.
                        lingXuanShangAdapter.setEnableLoadMore(true);
                        // A non-empty first page replaces the list through showSuccess, which
                        // moves page to 2.
                        if (response.getRecords() != null && response.getRecords().size() > 0) {
                            showSuccess(true, response.getRecords());
                        } else {
                            // An empty or null result clears the rows and swaps the loading view
                            // for the empty layout; page stays at 1, so a later load-more asks for
                            // page 1 again and treats its result as a refresh.
                            lingXuanShangAdapter.setNewData(null);
                            lingXuanShangAdapter.setEmptyView(LayoutInflater.from(XuanShangActivity.this).inflate(R.layout.view_empty1, null));
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        lingXuanShangAdapter.setEnableLoadMore(true);
                        // The null check covers a callback arriving after unbind has cleared the
                        // field.
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }


                    @Override
                    protected void onFail(int code, String errorMsg) {
                        lingXuanShangAdapter.setEnableLoadMore(true);
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onFinish() {
                        // onFinish stops the spinner as well, covering the success path.
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }
                });

    }


    @Override
    protected void initListener() {
        // Keeps pull-to-refresh from starting mid-list: the refresh layout is enabled only when
        // the first attached child is at layout position 0 and its top is not above the list's top
        // edge, so a top of -15 disables it.
        recycleXuanshang.addOnScrollListener(new RecyclerView.OnScrollListener() {
            View firstChild;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView != null && recyclerView.getChildCount() > 0) {
                    firstChild = recyclerView.getChildAt(0);
                }
                // With no child seen yet, the position counts as 0 and refresh stays enabled.
                int listFirstPosition = firstChild == null ? 0 : recyclerView.getChildLayoutPosition(firstChild);
                mRefreshLayout.setEnabled(listFirstPosition == 0 && (firstChild == null || firstChild.getTop() >= 0));
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
        // A white bar with dark status-bar text keeps the status icons visible.
        mImmersionBar.barColor(R.color.white)
                .statusBarDarkFont(true, 1.0f).init();
    }

    /**
     * Requests the page held in page and adds it through showSuccess; called by the adapter's
     * load-more listener.
     */
    private void loadMore() {
        // Captured so onSuccess can tell whether a refresh changed page meanwhile: page 3 is sent,
        // a refresh sets page to 1 and its result makes it 2, so this response sees 3 != 2 and is
        // dropped.
        final int requestPage = page;
        Map<String, String> map = new HashMap<>();
        map.put("type", "2");
        map.put("pageNum", page + "");
        map.put("rows", mLoadCount + "");
        RequestBody body = MyUtils.getBody(map);

        Http.getHttpService().getHomeSeachLing(body)
                .compose(CommonTransformer.<HomeSearchResult.ComPageBean>compose())
                .subscribe(new BaseObserver<HomeSearchResult.ComPageBean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(HomeSearchResult.ComPageBean response) {
                        if (requestPage != page) {
                            return;
                        }
                        // True only when no page has been delivered yet, e.g. after an empty first
                        // load; the result then replaces the list instead of being appended.
                        boolean isRefresh = page == 1;
                        showSuccess(isRefresh, response.getRecords());
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // page is left unchanged, so the next attempt asks for the same page.
                        lingXuanShangAdapter.loadMoreFail();
                    }


                    @Override
                    protected void onFail(int code, String errorMsg) {
                        lingXuanShangAdapter.loadMoreFail();
                    }

                    @Override
                    protected void onFinish() {
                    }
                });
    }

    @Override
    protected void initView() {
        tvTitle.setText("悬赏专区");
        mRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        mRefreshLayout.setColorSchemeResources(R.color.newColor);
        // The spinner starts at -20 px and comes to rest 40 dp down, converted to pixels; at a
        // density of 3 that is 120 px.
        mRefreshLayout.setProgressViewOffset(false, -20, (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics())));
        mRefreshLayout.setOnRefreshListener(this);

        recycleXuanshang.setLayoutManager(new LinearLayoutManager(this));
        lingXuanShangAdapter = new LingXuanShangAdapter();
        lingXuanShangAdapter.setOnItemChildClickListener(this);
        // The loading layout shows until the first response; getAllData swaps it for the empty
        // layout when nothing comes back.
        lingXuanShangAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_loading, null));

        // Passing the RecyclerView ties load-more requests to this list's scrolling.
        lingXuanShangAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, recycleXuanshang);
        lingXuanShangAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Taps that NoDoubleClickUtils reports as repeats are ignored.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                LingTingHotBean.RecordsBean bean = (LingTingHotBean.RecordsBean) adapter.getData().get(position);
                // The row id is sent as a string under "qingsuId".
                startActivity(new Intent(XuanShangActivity.this, QingSuDetailActivity.class).putExtra("qingsuId", bean.getId()+""));
            }
        });

        recycleXuanshang.setAdapter(lingXuanShangAdapter);
        // Supplies the bitmaps for the like burst launched in onItemChildClick.
        super_like_layout.setProvider(BitmapProviderFactory.getHDProvider(this));
    }

    /**
     * Applies one delivered page: replaces or appends rows, advances page, and tells the adapter
     * whether more may follow.
     */
    private void showSuccess(boolean isRefresh, List<LingTingHotBean.RecordsBean> list) {

        // Advanced even for an empty page, so an empty load-more still moves page on.
        page++;
        int size = list == null ? 0 : list.size();

        if (isRefresh) {
            // On refresh a null list is passed through as is, clearing the rows.
            lingXuanShangAdapter.setNewData(list);
        } else {
            if (size > 0) {
                lingXuanShangAdapter.addData(list);
            }
        }
        // A short page ends paging: 7 rows with mLoadCount 10 calls loadMoreEnd, while exactly 10
        // calls loadMoreComplete and allows another request.
        if (size < mLoadCount) {
            //第一页如果不够一页就不显示没有更多数据布局
            lingXuanShangAdapter.loadMoreEnd(isRefresh);
        } else {
            lingXuanShangAdapter.loadMoreComplete();
        }
    }

    /**
     * Body of the click handler, run through the closure when the aspect proceeds; ids other than
     * back and search do nothing.
     */
    static final void onViewClicked_aroundBody0(XuanShangActivity activity, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.iv_back:
                activity.finish();
                break;
            case R.id.iv_search:
                activity.startActivity(new Intent(activity, LingSearchActivity.class));
                break;
        }
    }

    // Routed through SingleClickAspect so that repeated clicks are dropped
    @OnClick({R.id.iv_back, R.id.iv_search})
    public void onViewClicked(View view) {
        try {
            // The join point records this activity as both this and target, with the clicked view
            // as its only argument.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order must match the indexes XuanShangActivity$AjcClosure1.run reads: activity,
            // view, join point.
            Object[] state = {this, view, point};
            aspect.aroundJoinPoint(new XuanShangActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // Any Throwable from the aspect is rethrown unchanged, checked ones included, without
            // wrapping.
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads from page 1.
        getAllData();
    }

    /**
     * On success, the sent bean's row takes the status and the adjusted count. The list is then
     * refreshed with a payload, so the adapter can update that row alone.
     */
    private void setLikes(int status, String id) {
        final LingTingHotBean.RecordsBean bean = lingtingBean;


        Map<String, String> map = new HashMap<>();
        map.put("id", id + "");
        map.put("state", status + "");

        RequestBody body = MyUtils.getBody(map);

        Http.getHttpService().saveLike(body)
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(Object response) {

                        // If indexOf finds no matching row, e.g. because a refresh replaced the
                        // data, position is -1 and nothing changes.
                        int position = lingXuanShangAdapter.getData().indexOf(bean);
                        if (position < 0) {
                            return;
                        }
                        int num = 0;
                        Integer count = bean.getLikeNum();
                        Integer likeState = bean.getLikeState();

                        // The count moves only when the stored state differs from the sent one:
                        // status 0 with likeState 1 and count 5 gives 6, status 2 with likeState 0
                        // and count 5 gives 4, and matching states keep 5.
                        if (status == 0) {//点赞
                            if (likeState == 0) {
                                num = count;
                            } else {
                                num = count + 1;
                            }
                        } else {//取消点赞
                            if (likeState == 0) {
                                num = count - 1;
                            } else {
                                num = count;
                            }
                        }
                        bean.setLikeNum(num);
                        // The sent status becomes the row's state, so a row set to 0 here sends 2
                        // on its next like tap.
                        bean.setLikeState(status);
                        lingXuanShangAdapter.notifyItemChanged(position, LingXuanShangAdapter.ITEM_STATAS);

                    }


                    // Failures and errors leave the row unchanged.
                    @Override
                    protected void onFail(int code, String errorMsg) {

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
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        // Stores the tapped row; setLikes keeps the row as of sending.
        lingtingBean = (LingTingHotBean.RecordsBean) adapter.getData().get(position);

        Integer likeState = lingtingBean.getLikeState();
        // Child views are told apart by tag: "zan" changes the like and "zhuanfa" opens sharing.
        if ("zan".equals(view.getTag())) {
            // State 0 sends 2 with no animation; any other state plays the burst and sends 0.
            if (likeState == 0) {
                setLikes(2, lingtingBean.getId());
            } else {
                int[] location = new int[2];
                int[] location2 = new int[2];
                view.getLocationOnScreen(location);
                int viewWidth = view.getWidth();
                int viewHeight = view.getHeight();

                super_like_layout.getLocationOnScreen(location2);

                // startX is the view's centre in screen coordinates and startY its centre measured
                // from the top of super_like_layout: a view top of 900, height 60 and layout top
                // of 200 give 730.
                int startX = location[0] + viewWidth / 2;
                int startY = location[1] - location2[1] + viewHeight / 2;

                super_like_layout.launch(startX, startY);

                setLikes(0, lingtingBean.getId());
            }
        }

        if ("zhuanfa".equals(view.getTag())) {
            // The share link carries the row id and the logged-in user's id; the title, icon and
            // content come from the row, and only a share error shows a toast.
            MyUtils.showShare(XuanShangActivity.this, "http://www.share-site.example/ltzx-mobile/#/pages/listen/detail?id=" + lingtingBean.getId() + "&userId=" + SpUtils.getUserData(XuanShangActivity.this).getId(), lingtingBean.getTitle(), lingtingBean.getIcon(), lingtingBean.getContent(), new UMShareListener() {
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
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

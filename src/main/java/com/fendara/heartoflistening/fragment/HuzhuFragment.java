/*
 * Shows a paged list of records fetched with getComarticle (type "2", 20 rows a page), with
 * pull-to-refresh, load-more, per-item like and dislike, share and navigation. getAllDate restarts
 * at page 1 and raises loadGeneration; loadMore asks for the current page; both hand results to
 * showSuccess, which advances page and tells the adapter whether more rows remain. initView must
 * run before initData, because the loaders and their callbacks use lingHelpAdapter, which initView
 * creates. Header icon clicks pass through SingleClickAspect to handleViewClicked, item clicks are
 * routed by the clicked view's tag, and like changes are sent by setLikes.
 */
package com.fendara.heartoflistening.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseFragment2;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.LingTingHotBean;
import com.fendara.heartoflistening.bean.eventbus.ScanEnity;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.fragment.adapter.LingHelpAdapter;
import com.fendara.heartoflistening.mvpactivity.OnetoOneActivity;
import com.fendara.heartoflistening.mvpactivity.PublishHelpActivity;
import com.fendara.heartoflistening.mvpactivity.QingSuDetailActivity;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.BitmapProviderFactory;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.NoDoubleClickUtils;
import com.sum.slike.SuperLikeLayout;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class HuzhuFragment extends BaseFragment2 implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener {


    private static final String TAG = "HuzhuFragment";
    /**
     * Static description of the onViewClicked execution, built once when the class loads and
     * reused to make a JoinPoint on each click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    @Bind(R.id.iv_publish)
    ImageView ivPublish;
    @Bind(R.id.iv_find_people)
    ImageView ivFindPeople;
    @Bind(R.id.ll_top)
    LinearLayout llTop;
    @Bind(R.id.rv)
    RecyclerView mRvRecycler;
    @Bind(R.id.swipe)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.super_like_layout)
    SuperLikeLayout superLikeLayout;

    /**
     * Next page number to request. getAllDate sets it to 1 and every showSuccess call adds one, so
     * after the first 20 rows it is 2, and an empty or failed reload leaves it at 1.
     */
    private int page = 1;
    /**
     * Also the end-of-list test: a page with fewer rows than this stops further loading.
     */
    private int mLoadCount = 20; //每次加载数量
    private LingHelpAdapter lingHelpAdapter;
    /**
     * Set on every child click that passes the double-click check, including the share and
     * navigation tags.
     */
    private LingTingHotBean.RecordsBean lingtingBean;
    // Raised by every reload so that load-more results from before it are dropped.
    private int loadGeneration;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("HuzhuFragment.java", HuzhuFragment.class);
        // Records onViewClicked's declaring class, parameter type and name, and void return, which
        // travel with every join point made from ajc$tjp_0.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.fendara.heartoflistening.fragment.HuzhuFragment", "android.view.View", "view", "", "void"), 294);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_huzhu;
    }

    /**
     * Left empty: the first fetch starts in initData instead.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initData() {
        // The loading state shown here is cleared in getAllDate's onSuccess, onError and onFail.
        showLoading();
        getAllDate();
    }


    private void getAllDate() {
        // Load-more stays off while the reload is in flight, so reaching the bottom cannot start
        // loadMore against a page number that is being reset; onSuccess, onError and onFail each
        // turn it back on.
        lingHelpAdapter.setEnableLoadMore(false);
        // For example, a loadMore that captured 3 sees 4 here when its response lands, and drops
        // it.
        loadGeneration++;
        page = 1;
        Map<String, String> map = new HashMap<>();
        map.put("type","2");
        map.put("pageNum", String.valueOf(page));
        map.put("rows", mLoadCount + "");

        Http.getHttpService()
                .getComarticle(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<LingTingHotBean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(LingTingHotBean t) {
                        lingHelpAdapter.setEnableLoadMore(true);
                        hideLoading();
                        // A null body or no records shows llTop and the empty view, which replaces
                        // the loading view set in initView; showSuccess is skipped, so page stays
                        // 1.
                        if (t == null || t.getRecords().size() == 0) {
                            llTop.setVisibility(View.VISIBLE);
                            lingHelpAdapter.setNewData(null);
                            lingHelpAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.view_empty1, null));
                        } else {
                            List<LingTingHotBean.RecordsBean> records = t.getRecords();
                            llTop.setVisibility(View.GONE);
                            // The first page replaces the list, and page moves from 1 to 2.
                            showSuccess(true, records);
                        }

                    }

                    @Override
                    protected void onError(ApiException e) {
                        lingHelpAdapter.setEnableLoadMore(true);
                        hideLoading();
                        // Stops the pull-to-refresh spinner if the user started this reload by
                        // pulling.
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onFail(int code, String message) {
                        lingHelpAdapter.setEnableLoadMore(true);
                        hideLoading();
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onFinish() {
                        // onFinish also stops the spinner; any exception from that is caught and
                        // ignored.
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
     * Applies one fetched page: page always advances, the list is replaced on refresh or appended
     * otherwise, and the row count decides the footer. With mLoadCount 20, a page of 20 rows calls
     * loadMoreComplete so scrolling down loads again, while 7 rows call loadMoreEnd, passing
     * isRefresh so that a first page which is already complete hides the end footer.
     */
    private void showSuccess(boolean isRefresh, List<LingTingHotBean.RecordsBean> t) {
        page++;
        // A null list counts as zero rows, which always ends loading more.
        int rows = (t == null) ? 0 : t.size();

        if (isRefresh) {
            lingHelpAdapter.setNewData(t);
        } else {
            // An empty later page adds nothing but still ends the list below.
            if (rows > 0) {
                lingHelpAdapter.addData(t);
            }
        }
        if (rows < mLoadCount) {
            // 完全加载完毕
            lingHelpAdapter.loadMoreEnd(isRefresh);
        } else {
            lingHelpAdapter.loadMoreComplete();
        }
    }

    @Override
    protected void initListener() {
        // Allows pull-to-refresh only while the list is at its very top, so a downward drag in the
        // middle of the list scrolls instead of refreshing.
        mRvRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Last first child seen; it is kept across callbacks, so when the list has no children
            // the previous one is reused, and it is null until one exists.
            View firstChild;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);   //是否滑动到顶部
                if (recyclerView != null && recyclerView.getChildCount() > 0) {
                    firstChild = recyclerView.getChildAt(0);
                }
                // Refresh is enabled only when the first laid-out child is at position 0 with its
                // top at or below the list's top: top 0 enables it, and top -15 after a small
                // scroll disables it. With no child ever seen, refresh stays enabled.
                int firstChildPosition = firstChild == null ? 0 : recyclerView.getChildLayoutPosition(firstChild);
                boolean enable = firstChildPosition == 0 && (firstChild == null || firstChild.getTop() >= 0);
                mRefreshLayout.setEnabled(enable);

            }
        });
    }


    @Override
    protected void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRvRecycler.setLayoutManager(layoutManager);
        mRvRecycler.setNestedScrollingEnabled(false);
        // Fixed size lets item changes skip relayout of the RecyclerView itself.
        mRvRecycler.setHasFixedSize(true);

        mRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        mRefreshLayout.setColorSchemeResources(R.color.appColor);
        //增加24dp
        mRefreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));

        // Pulling calls onRefresh, which does a full reload.
        mRefreshLayout.setOnRefreshListener(this);

        // Created here and used by getAllDate, loadMore, showSuccess and setLikes, so those need
        // initView to have run.
        lingHelpAdapter = new LingHelpAdapter();
        lingHelpAdapter.setOnItemChildClickListener(this);
        View viewLoading = LayoutInflater.from(getContext()).inflate(R.layout.view_loading, null);
        // The loading view acts as the empty view until the first response either fills the list
        // or swaps in the empty layout.
        lingHelpAdapter.setEmptyView(viewLoading);
        // Passing mRvRecycler lets the adapter watch its scrolling and call onLoadMoreRequested
        // when the load-more footer is reached.
        lingHelpAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, mRvRecycler);

        mRvRecycler.setAdapter(lingHelpAdapter);

        // Supplies the bitmaps the like animation draws when onItemChildClick launches it.
        superLikeLayout.setProvider(BitmapProviderFactory.getHDProvider(getActivity()));
    }

    private void loadMore() {
        // Generation at request time, compared with the live value when the response arrives.
        final int generation = loadGeneration;
        Map<String, String> map = new HashMap<>();
        map.put("type","2");
        // Requests the page that showSuccess last advanced to, e.g. 2 after the first full page.
        map.put("pageNum", String.valueOf(page));
        map.put("rows", mLoadCount + "");

        Http.getHttpService()
                .getComarticle(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<LingTingHotBean>(ProApplication.getAppContext()) {

                    @Override
                    protected void onSuccess(LingTingHotBean t) {
                        if (generation != loadGeneration) {
                            return;
                        }
                        // page is still 1 only when the last reload produced no page (empty or
                        // failed), so this result replaces the list instead of being appended.
                        boolean isRefresh = page == 1;
                        showSuccess(isRefresh, t.getRecords());
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // Puts the adapter's load-more footer into its failed state so the load
                        // can be retried.
                        lingHelpAdapter.loadMoreFail();
                        hideLoading();
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onFail(int code, String message) {
                        hideLoading();
                        lingHelpAdapter.loadMoreFail();
                        // Unlike getAllDate, a failed load-more shows the server message.
                        toast(message);
                        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onFinish() {
                        hideLoading();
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
    protected BasePresenter loadPresenter() {
        // No presenter: network calls are made directly in this class.
        return null;
    }


    @Override
    public void onReceiveBillcodeEvent(ScanEnity event) {
        super.onReceiveBillcodeEvent(event);
        // Reloads only while this fragment is visible to the user and the event code is "411" or
        // "423"; other codes only reach the base class.
        if (getUserVisibleHint()) {
            if (event.getCode().equals("411") || event.getCode().equals("423")) {
                getAllDate();
            }
        }
    }

    /**
     * Both header icons land here; it only builds the join point and hands a closure to
     * SingleClickAspect, which decides whether handleViewClicked runs for this click.
     */
    @OnClick({R.id.iv_publish, R.id.iv_find_people})
    public void onViewClicked(View view) {
        //点击交由 SingleClickAspect 处理
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order must match the indexes AjcClosure1.run reads: fragment at 0, view at 1,
            // join point at 2.
            Object[] args = {this, view, joinPoint};
            aspect.aroundJoinPoint(new HuzhuFragment$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow lets any Throwable from the aspect, checked or not, propagate unchanged from
            // a method that declares none.
            throw rethrow(throwable);
        }
    }

    /**
     * Runs the real click work once the aspect lets it through; it is static with the fragment
     * passed in, so the closure can call it. Ids other than the two icons do nothing.
     */
    static final void handleViewClicked(HuzhuFragment fragment, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.iv_publish:
                fragment.publish();
                break;
            case R.id.iv_find_people:
                fragment.findPeople();
                break;
        }
    }

    private void findPeople() {
        startActivity(new Intent(getActivity(), OnetoOneActivity.class));
    }

    private void publish() {
        startActivity(new Intent(getActivity(), PublishHelpActivity.class));
    }


    @Override
    public void onRefresh() {
        getAllDate();
    }

    /**
     * Handles clicks by the view's tag. The item is kept in lingtingBean, which setLikes copies
     * when it sends. Using the state labels in setLikes (0 like, 1 dislike, 2 neither), "zan"
     * toggles: from 1 or 2 it goes to 0 and plays the animation, and from 0 it goes to 2. "cai"
     * goes from 1 to 2, otherwise to 1.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Repeated taps caught by NoDoubleClickUtils return before the field or any request
        // changes.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        lingtingBean = (LingTingHotBean.RecordsBean) adapter.getData().get(position);
        Object tag;
        // likeState must be non-null, because each == with an int literal unboxes it.
        Integer likeState = lingtingBean.getLikeState();
        tag = view.getTag();
        if ("zan".equals(tag)) {
            if (likeState == 1) {
                int[] startLocation = new int[2];//一个整型数组，用于存储按钮的 在屏幕的X、Y 坐标值
                int[] endLocation = new int[2];//一个整型数组，用于存储点赞动画布局在屏幕的X、Y 坐标值
                view.getLocationOnScreen(startLocation);//获取按钮在屏幕的X、Y 坐标值
                superLikeLayout.getLocationOnScreen(endLocation);
                // startX is the button's screen X center, while startY is its center measured from
                // superLikeLayout's top: a 60x40 button at screen (100, 900) over a layout at
                // screen Y 200 gives startX 130 and startY 720.
                int startX = startLocation[0] + (view.getWidth() / 2);
                int startY = startLocation[1] - endLocation[1] + (view.getHeight() / 2);
                superLikeLayout.launch(startX, startY);
                // The animation starts before the request; the row itself only changes once
                // setLikes succeeds.
                setLikes(0, lingtingBean.getId());
            } else if (likeState == 0) {
                setLikes(2, lingtingBean.getId());
            } else if (likeState == 2) {
                int[] startLocation = new int[2];//一个整型数组，用于存储按钮的 在屏幕的X、Y 坐标值
                int[] endLocation = new int[2];//一个整型数组，用于存储点赞动画布局在屏幕的X、Y 坐标值
                view.getLocationOnScreen(startLocation);//获取按钮在屏幕的X、Y 坐标值
                superLikeLayout.getLocationOnScreen(endLocation);
                int startX = startLocation[0] + (view.getWidth() / 2);
                int startY = startLocation[1] - endLocation[1] + (view.getHeight() / 2);
                superLikeLayout.launch(startX, startY);
                setLikes(0, lingtingBean.getId());
            }
        }
        // Dislike changes play no animation.
        if ("cai".equals(tag)) {
            if (likeState == 1) {
                setLikes(2, lingtingBean.getId());
            } else if (likeState == 0) {
                setLikes(1, lingtingBean.getId());
            } else if (likeState == 2) {
                setLikes(1, lingtingBean.getId());
            }
        }
        if ("zhuanfa".equals(tag)) {
            // Share texts are passed empty; only a failed share is reported, with a toast.
            MyUtils.showShare(getActivity(), "", "", "", "", new UMShareListener() {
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
        if ("content".equals(tag)) {
            // Opens the detail screen with the item's id under the extra "qingsuId".
            startActivity(new Intent(getActivity(), QingSuDetailActivity.class).putExtra("qingsuId", lingtingBean.getId()));
        }
        // The tags "publish" and "findpeople" open the same screens as the header icons, but
        // without the single-click aspect.
        if ("publish".equals(tag)) {
            startActivity(new Intent(getActivity(), PublishHelpActivity.class));
        }
        if ("findpeople".equals(tag)) {
            startActivity(new Intent(getActivity(), OnetoOneActivity.class));
        }
    }

    private void setLikes(final int status, String id) {
        // The local copy shadows the field inside the callback, so a later click that changes the
        // field cannot redirect this response to another row.
        final LingTingHotBean.RecordsBean lingtingBean = this.lingtingBean;
        Map<String, String> map = new HashMap<>();
        map.put("id", id + "");
        map.put("state", status + "");
        Http.getHttpService().saveLike(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(Object t) {
                        // Finds the item by indexOf, which uses equals; if the list no longer
                        // holds it, for example after a reload replaced the data, the response is
                        // dropped.
                        int adPostion = lingHelpAdapter.getData().indexOf(lingtingBean);
                        if (adPostion < 0) {
                            return;
                        }
                        // The like count changes only when the state enters or leaves 0: from 2
                        // with count 5, status 0 gives 6; from 0 with count 5, status 1 or 2 gives
                        // 4; from 1 to 2 the count stays 5.
                        Integer commentNum = lingtingBean.getLikeNum();
                        Integer likenumstate = lingtingBean.getLikeState();

                        if (status == 0) {//点赞
                            if (likenumstate != 0) {
                                commentNum = commentNum + 1;
                            }
                        } else if (status == 1) {//点踩
                            if (likenumstate == 0) {
                                commentNum = commentNum - 1;
                            }
                        } else if (status == 2) {//取消
                            if (likenumstate == 0) {
                                commentNum = commentNum - 1;
                            }
                        }
                        // The row is replaced by a new bean with status as its like state and the
                        // new count; the arguments are positional, so they must follow the
                        // constructor's parameter order. The field lingtingBean still points at
                        // the old bean, but the next click reads the row from the adapter again.
                        lingHelpAdapter.getData().set(adPostion, new LingTingHotBean.RecordsBean(
                                lingtingBean.isAdopt(),
                                lingtingBean.getAmount()
                                , lingtingBean.getComNum()
                                , status
                                , lingtingBean.getCommentResume()
                                , lingtingBean.getContent()
                                , lingtingBean.getCoverImg()
                                , lingtingBean.getCreateTime()
                                , lingtingBean.getCtype()
                                , lingtingBean.getIcon()
                                , lingtingBean.getId()
                                , lingtingBean.getIshot()
                                , lingtingBean.getIstop()
                                , lingtingBean.getLableId()
                                , commentNum
                                , lingtingBean.getNickname()
                                , lingtingBean.getState()
                                , lingtingBean.getSynopsis()
                                , lingtingBean.getTitle()
                                , lingtingBean.getType()
                                , lingtingBean.getUpTime()
                                , lingtingBean.getUserId()
                                , lingtingBean.getUrlList()
                        ));
                        // ITEM_STATAS goes as the payload, so the adapter can rebind that part of
                        // the row instead of doing a full rebind.
                        lingHelpAdapter.notifyItemChanged(adPostion, LingHelpAdapter.ITEM_STATAS);
                    }

                    // Failures leave the row as it was and show no message.
                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFail(int code, String message) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });

    }

    /**
     * The unchecked cast to T is erased, so the original Throwable is thrown as is, while callers
     * see T inferred as RuntimeException and need no throws clause; the declared return type lets
     * callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

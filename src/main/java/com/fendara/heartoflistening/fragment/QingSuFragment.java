/*
 * Shows QingSuBean records ten per page, with like, share and navigation actions on each row.
 * getAllDate reloads from page 1, loadMore appends the page held in the page field, and both pass
 * rows to showSuccess, which advances page and sets the adapter's load-more state. A child click
 * stores the touched row in lingtingBean, and setLikes sends the new like state, then updates that
 * row's count and state in place. The first load, swipe refresh and matching ScanEnity events all
 * go through getAllDate.
 */
package com.fendara.heartoflistening.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseFragment2;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.QingSuBean;
import com.fendara.heartoflistening.bean.eventbus.ScanEnity;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.fragment.adapter.LingQingSuAdapter;
import com.fendara.heartoflistening.mvpactivity.HisHomePageActivity;
import com.fendara.heartoflistening.mvpactivity.QingSuDetailActivity;
import com.fendara.heartoflistening.mvpactivity.TeacherDetailInfo;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.BitmapProviderFactory;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.NoDoubleClickUtils;
import com.fendara.heartoflistening.utils.SpUtils;
import com.sum.slike.SuperLikeLayout;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QingSuFragment extends BaseFragment2 implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener {


    public static final int ITEM_STATUS = 901;
    @Bind(R.id.rv)
    RecyclerView mRvRecycler;
    private LingQingSuAdapter lingQingSuAdapter;

    @Bind(R.id.super_like_layout)
    SuperLikeLayout superLikeLayout;
    /**
     * getAllDate sets this to 1 and each showSuccess adds one, so after a first load the next
     * loadMore asks for page 2.
     */
    private int page = 1;


    private int mLoadCount = 10;

    private static final String TAG = "LingHotFragment";


    @Override
    protected void initData() {
        getAllDate();
    }

    private void getAllDate() {
        // Load-more stays off during a refresh so loadMore cannot run beside it with a stale page
        // number. onError, onSuccess and onFail each turn it back on.
        lingQingSuAdapter.setEnableLoadMore(false);
        page = 1;
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("size", "" + mLoadCount);
        Http.getHttpService().getQingsuData(MyUtils.getBody(map)).compose(CommonTransformer.compose()).subscribe(new BaseObserver<QingSuBean>(ProApplication.getAppContext()) {
            @Override
            protected void onError(ApiException e) {
                lingQingSuAdapter.setEnableLoadMore(true);
            }


            @Override
            protected void onSuccess(QingSuBean bean) {
                lingQingSuAdapter.setEnableLoadMore(true);
                // An empty or missing reply clears the rows and replaces the loading view from
                // initView with the empty view.
                if (bean == null || bean.getRecords().size() == 0) {
                    lingQingSuAdapter.setNewData(null);
                    lingQingSuAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.view_empty1, null));
                } else {
                    List<QingSuBean.RecordsBean> lingtingBeans = bean.getRecords();
                    showSuccess(true, lingtingBeans);
                }
            }

            @Override
            protected void onFail(int code, String msg) {
                lingQingSuAdapter.setEnableLoadMore(true);
                hideLoading();
            }

            @Override
            protected void onFinish() {
                hideLoading();
            }
        });
    }


    /**
     * page is advanced for every reply, even an empty one. A page shorter than mLoadCount ends
     * load-more: for example, 7 of 10 rows calls loadMoreEnd, while exactly 10 calls
     * loadMoreComplete so the next scroll to the bottom fetches another page.
     */
    private void showSuccess(boolean isRefresh, List<QingSuBean.RecordsBean> data) {
        page++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            lingQingSuAdapter.setNewData(data);
        } else {
            if (size > 0) {
                lingQingSuAdapter.addData(data);
            }
        }
        if (size < mLoadCount) {
            //第一页如果不够一页就不显示没有更多数据布局
            lingQingSuAdapter.loadMoreEnd(isRefresh);
        } else {
            lingQingSuAdapter.loadMoreComplete();
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(manager.VERTICAL);
        mRvRecycler.setLayoutManager(manager);
        mRvRecycler.setHasFixedSize(true);
        lingQingSuAdapter = new LingQingSuAdapter();
        lingQingSuAdapter.setOnItemChildClickListener(this);
        // Shown until the first reply arrives.
        lingQingSuAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.view_loading, null));
        lingQingSuAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, mRvRecycler);
        lingQingSuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap that NoDoubleClickUtils reports as a repeat is ignored.
                if (NoDoubleClickUtils.isDoubleClick()) {
                } else {
                    QingSuBean.RecordsBean o = (QingSuBean.RecordsBean) adapter.getData().get(position);
                    Log.e(TAG, "onItemClick o.getId==" + o.getId());
                    startActivity(new Intent(getActivity(), QingSuDetailActivity.class).putExtra("qingsuId", "" + o.getId()));
                }
            }
        });
        mRvRecycler.setAdapter(lingQingSuAdapter);
        superLikeLayout.setProvider(BitmapProviderFactory.getHDProvider(getActivity()));
    }


    private void loadMore() {
        // Snapshot of the page this request asks for, compared with page when the reply comes
        // back.
        final int requestPage = page;
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("size", "" + mLoadCount);
        Http.getHttpService().getQingsuData(MyUtils.getBody(map)).compose(CommonTransformer.compose()).subscribe(new BaseObserver<QingSuBean>(ProApplication.getAppContext()) {
            @Override
            protected void onError(ApiException e) {
                lingQingSuAdapter.loadMoreFail();
            }

            @Override
            protected void onSuccess(QingSuBean bean) {
                // A response for a page other than the one now expected is dropped.
                if (requestPage != page) {
                    return;
                }
                // page is 1 only when no page has loaded yet, for example after a failed first
                // load; then the rows replace the list instead of being appended.
                boolean isRefresh = page == 1;
                showSuccess(isRefresh, bean.getRecords());
            }


            @Override
            protected void onFail(int code, String msg) {
                // page is unchanged on failure, so the next load-more asks for the same page.
                lingQingSuAdapter.loadMoreFail();
                toast(msg);
            }

            @Override
            protected void onFinish() {
            }
        });

    }


    @Override
    public void onRefresh() {
        getAllDate();
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public void onReceiveBillcodeEvent(ScanEnity enity) {
        super.onReceiveBillcodeEvent(enity);
        // Only the fragment the user currently sees reacts, and only codes "255" and "424" reload
        // from page 1.
        if (getUserVisibleHint()) {
            if (enity.getCode().equals("255") || enity.getCode().equals("424")) {
                getAllDate();
            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_qing_su;
    }

    private QingSuBean.RecordsBean lingtingBean;

    /**
     * The row is stored for the handlers below; setLikes keeps its own reference to it for its
     * callback.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int adPostion) {
        lingtingBean = (QingSuBean.RecordsBean) adapter.getData().get(adPostion);
        Integer likeState = lingtingBean.getLikeState();
        // Child views are told apart by their tag strings. For "zan", a likeState of 0 sends state
        // 2 with no animation; any other value plays the like animation and sends state 0.
        if ("zan".equals(view.getTag())) {
            if (likeState == 0) {
                setLikes(2, lingtingBean.getId());
            } else {
                int[] location = new int[2];
                int[] super_like_layout_location = new int[2];
                view.getLocationOnScreen(location);
                superLikeLayout.getLocationOnScreen(super_like_layout_location);
                // Example: a button at screen (300, 800), 60 wide and 40 high, with
                // superLikeLayout's top at 200, gives x = 330 and y = 620. y is relative to
                // superLikeLayout's top, while x stays a screen coordinate.
                int x = location[0] + view.getWidth() / 2;
                int y = (location[1]) - super_like_layout_location[1] + view.getHeight() / 2;
                superLikeLayout.launch(x, y);
                setLikes(0, lingtingBean.getId());
            }
        }
        if ("zhuanfa".equals(view.getTag())) {
            // The link carries the row id and the id of the user stored by SpUtils. Only a share
            // error gives feedback, as a toast.
            String url = "http://www.share-site.example/ltzx-mobile/#/pages/listen/detail?id=" + lingtingBean.getId() + "&userId=" + SpUtils.getUserData(getActivity()).getId();
            MyUtils.showShare(getActivity(), url, lingtingBean.getTitle(), lingtingBean.getIcon(), lingtingBean.getContent(), new UMShareListener() {
                @Override
                public void onCancel(SHARE_MEDIA share_media) {

                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {

                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    toast("分享失败");
                }

                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }
            });
        }
        if ("todetail".equals(view.getTag())) {
            startActivity(new Intent(getActivity(), QingSuDetailActivity.class).putExtra("qingsuId", "" + lingtingBean.getId()));
        }


        if ("gotoDetail".equals(view.getTag())) {
            // isRes chooses between TeacherDetailInfo with extra "id" and HisHomePageActivity with
            // extra "userId"; both get the row's userId.
            if (lingtingBean.isRes()) {
                startActivity(new Intent(getActivity(), TeacherDetailInfo.class).putExtra("id", "" + lingtingBean.getUserId()));
            } else {
                startActivity(new Intent(getActivity(), HisHomePageActivity.class).putExtra("userId", "" + lingtingBean.getUserId()));
            }
        }
    }


    /**
     * position carries the like state sent to the server, not a list index, and lId is the row id.
     * likedBean captures the row at call time, so a later child click that replaces lingtingBean
     * does not redirect this reply.
     */
    private void setLikes(int position, int lId) {
        Map<String, String> map = new HashMap<>();
        map.put("id", "" + lId);
        map.put("state", "" + position);
        final QingSuBean.RecordsBean likedBean = lingtingBean;
        Http.getHttpService().saveLike(MyUtils.getBody(map)).compose(CommonTransformer.compose()).subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {
            @Override
            protected void onSuccess(Object o) {
                // If a refresh replaced the adapter data and the row is gone, indexOf returns -1
                // and the reply is dropped.
                final int row = lingQingSuAdapter.getData().indexOf(likedBean);
                if (row < 0) {
                    return;
                }
                Integer likeNum = likedBean.getLikeNum();
                Integer likeState = likedBean.getLikeState();
                // The count changes only when the state flips. Example: likeNum 5 with likeState 2
                // and position 0 becomes 6 with state 0, and sending the state the row already has
                // leaves the count unchanged.
                if (position == 0) {
                    if (likeState != 0)
                        likeNum = likeNum + 1;
                } else {
                    if (likeState == 0)
                        likeNum = likeNum - 1;
                }
                // The row keeps its bean with the new count and state. Passing a payload lets the
                // adapter rebind part of the row instead of all of it.
                likedBean.setLikeNum(likeNum);
                likedBean.setLikeState(position);
                //去notify,刷新list
                lingQingSuAdapter.notifyItemChanged(row, LingQingSuAdapter.ITEM_STATAS);

            }

            // Failures leave the row's count and state as they were before the tap.
            @Override
            protected void onFail(int code, String msg) {

            }

            @Override
            protected void onFinish() {

            }

            @Override
            protected void onError(ApiException e) {

            }
        });
    }

}

/*
 * Shows a list of articles with a banner header, pull-to-refresh and a link to each article's list
 * page. initView sets up the views and listeners, and initData then sends two independent requests
 * through getAllData: one fills the adapter and one adds or refills the banner header. A swipe
 * refresh, or certain scan events while the fragment is visible, repeats both requests. Tapping an
 * item's "more" view opens ArticleListActivity for that item's label.
 */
package com.fendara.heartoflistening.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseFragment;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.BannerListResponse;
import com.fendara.heartoflistening.bean.ReaderResponse;
import com.fendara.heartoflistening.bean.eventbus.ScanEnity;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.fragment.adapter.ReaderAdapter;
import com.fendara.heartoflistening.mvpactivity.ArticleListActivity;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.LogUtils;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.NoDoubleClickUtils;
import com.fendara.heartoflistening.utils.UiUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReaderFragment extends BaseFragment implements  BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rv)
    RecyclerView mRecyclerView;
    @Bind(R.id.refresh)
    SwipeRefreshLayout mRefreshLayout;
    /**
     * Created in initView, so loadData and getBanner must not run before it; each successful list
     * response replaces its whole data set.
     */
    private ReaderAdapter mAdapter;
    /**
     * Banner inside the header that was added first; non-null means later banner responses refill
     * it instead of adding a second header.
     */
    private BGABanner headBanner;

    @Override
    protected BasePresenter loadPresenter() {
        // No presenter; both requests go straight through Http in this class.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reader;
    }

    @Override
    protected void initView() {
        ivBack.setVisibility(View.GONE);
        tvTitle.setText("阅读");

        // Tells the RecyclerView that adapter changes never change its own size, so data updates
        // skip re-measuring the list itself.
        mRecyclerView.setHasFixedSize(true);
        //初始化recycleview
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new ReaderAdapter();
        // The adapter shows this loading layout whenever its data is empty, so it stays visible
        // until a non-empty list arrives, including when the response itself is empty.
        mAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.view_loading, null));
        mRecyclerView.setAdapter(mAdapter);


        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemClickListener(this);
        mRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        mRefreshLayout.setColorSchemeResources(R.color.appColor);
        // The spinner travels from offset 0 to 24dp converted to pixels, e.g. 48px on a density-2
        // screen.
        mRefreshLayout.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources()
                        .getDisplayMetrics()));
        mRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        getAllData();
    }

    /**
     * The two requests run independently, so the header and the list may arrive in either order.
     */
    private void getAllData() {
        getBanner();
        loadData();

    }

    private void loadData() {
        Http.getHttpService().getArticleList().compose(CommonTransformer.<List<ReaderResponse>>                                                                          compose())
                .subscribe(new BaseObserver<List<ReaderResponse>>(ProApplication.getAppContext()) {

                    @Override
                    protected void onSuccess(List<ReaderResponse> readerResponses) {
                        // setNewData replaces the list rather than appending, so repeated
                        // refreshes never duplicate articles.
                        mAdapter.setNewData(readerResponses);
                    }

                    @Override
                    protected void onError(ApiException e) {
                    }

                    @Override
                    protected void onFinish() {
                        try {
                            // The null check covers a response that arrives after the views were
                            // unbound; the spinner is only stopped if a refresh is showing.
                            if (mRefreshLayout != null && mRefreshLayout.isRefreshing())
                                mRefreshLayout.setRefreshing(false);
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    protected void onFail(int code, String msg) {
                    }
                });
    }


    /**
     * 获取banner
     */
    private void getBanner() {

        // Request body has a single key, bannerType, with the value "3".
        Map<String, String> map = new HashMap<>();
        map.put("bannerType", "3");
        Http.getHttpService().getBannerList(MyUtils.getBody(map)).compose(CommonTransformer
                .<BannerListResponse>compose())
                .subscribe(new BaseObserver<BannerListResponse>(ProApplication.getAppContext()) {


                    @Override
                    protected void onSuccess(BannerListResponse response) {
                        // A null context means the fragment is detached, so nothing is inflated
                        // for a late response.
                        if (getContext() == null)
                            return;
                        // An empty banner list leaves any existing header untouched.
                        if (response.getBannerList().size() != 0) {
                            // The header is attached once; later responses refill its banner.
                            if (headBanner != null && mAdapter.getHeaderLayoutCount() != 0) {
                                MyUtils.getHeadView(getActivity(), headBanner, response);
                                return;
                            }
                            View headView = LayoutInflater.from(getContext()).inflate(R.layout
                                            .view_item_home_ad,
                                    null);
                            //获取的宽度
                            int width = UiUtil.getScreenWidth() - UiUtil.dip2px(30);
                            // Keeps a 344:105 aspect ratio with integer division: a 1080px screen
                            // less dip2px(30) = 90px at density 3 gives width 990 and height
                            // 990*105/344 = 302.
                            int height = width * 105 / 344;
                            BGABanner bgaBanner = (BGABanner) headView.findViewById(R.id.banner);
                            ViewGroup.LayoutParams lp = bgaBanner.getLayoutParams();
                            lp.width = width;
                            lp.height = height;
                            bgaBanner.setLayoutParams(lp);
                            MyUtils.getHeadView(getActivity(), bgaBanner, response);
                            headBanner = bgaBanner;
                            // Only reached when no header exists yet or headBanner is unset, and
                            // headBanner is assigned just before so the next response takes the
                            // refill branch.
                            mAdapter.addHeaderView(headView);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFinish() {
                    }

                    @Override
                    protected void onFail(int code, String msg) {

                    }
                });
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Rapid repeat taps are dropped, so only one activity is started.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        ReaderResponse item = (ReaderResponse) adapter.getData().get(position);
        if (view.getId() == R.id.tv_more) {
            Intent intent = new Intent(getContext(), ArticleListActivity.class);
            // The label id is turned into a String by concatenation and sent with the label name
            // as the extras labelType and labelName.
            intent.putExtra("labelType", item.getLable().getId()+"");
            intent.putExtra("labelName",item.getLable().getLableName());
            startActivity(intent);

        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh re-fetches both the banner and the article list; loadData's onFinish
        // is what stops the spinner.
        getAllData();

    }

    @Override
    public void onReceiveBillcodeEvent(ScanEnity enity) {
        super.onReceiveBillcodeEvent(enity);
        // Only the codes "3", "50" and "0x02" trigger a reload, and only while the fragment is
        // visible to the user, so hidden pages do not fire requests.
        if (enity.getCode().equals("3") || enity.getCode().equals("50")|| enity.getCode().equals("0x02")) {
            LogUtils.e("kevin","接收到回调"+enity.getCode());
            if(getUserVisibleHint()){
                getAllData();
            }

        }


    }
}

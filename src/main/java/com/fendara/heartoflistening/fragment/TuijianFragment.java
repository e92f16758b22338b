/*
 * Shows a recommendation tab: a banner carousel, shortcut entries, a small notice icon and a
 * ViewPager of HotFragment pages, one per server label after a fixed hot page. lazyLoad reads the
 * app versionName and loads labels. onResume and the "499" event reload the banner, the newest
 * popup notice and the version check while visible, and the check fetches the icon notice only
 * when the local version is not older. Banner items, popup and icon share one jumpType dispatch
 * that opens a web page, live, video, replay or notice, with liveId and the replay bean carried in
 * fields between chained requests.
 */
package com.fendara.heartoflistening.fragment;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.leo.click.SingleClickAspect;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseFragment2;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.BannerListResponse;
import com.fendara.heartoflistening.bean.DiscountPrice;
import com.fendara.heartoflistening.bean.LabelResponse;
import com.fendara.heartoflistening.bean.LiveInfoBean;
import com.fendara.heartoflistening.bean.MyMessageResponse;
import com.fendara.heartoflistening.bean.NoticeDetailBean;
import com.fendara.heartoflistening.bean.ReplayDetail;
import com.fendara.heartoflistening.bean.VersionBean;
import com.fendara.heartoflistening.bean.eventbus.ScanEnity;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.mvpactivity.BannerVideoActivity;
import com.fendara.heartoflistening.mvpactivity.NewHuiFangActivity;
import com.fendara.heartoflistening.mvpactivity.OnetoOneActivity;
import com.fendara.heartoflistening.mvpactivity.VipManangeActivity;
import com.fendara.heartoflistening.mvpactivity.WebActivity;
import com.fendara.heartoflistening.mvpactivity.XinliTestActivity;
import com.fendara.heartoflistening.mvpactivity.XinliVideoActivity;
import com.fendara.heartoflistening.mvpactivity.YuGaoActivity;
import com.fendara.heartoflistening.mvpactivity.live.LivePlayNewActivity;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.CommonUtils;
import com.fendara.heartoflistening.utils.DateUtil;
import com.fendara.heartoflistening.utils.GlideUtils;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.SpUtils;
import com.fendara.heartoflistening.utils.UiUtil;
import com.fendara.heartoflistening.widget.CommonDialog;
import com.fendara.heartoflistening.widget.LoginOutDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

/**
 * initData, initView and initListener are empty, so all loading happens in lazyLoad, onResume and
 * onReceiveBillcodeEvent.
 */
public class TuijianFragment extends BaseFragment2 {


    @Bind(R.id.banner)
    BGABanner bgaBanner;
    /**
     * Rebuilt by getHeadView on each banner response, in the same order as the banner list, so a
     * clicked position maps back to its item.
     */
    List<String> imgUrls = new ArrayList<>();
    @Bind(R.id.tabs)
    TabLayout tabLayout;
    @Bind(R.id.viewpager)
    ViewPager viewPager;
    @Bind(R.id.banner_card)
    CardView banner_card;
    @Bind(R.id.iv_huodong)
    ImageView ivHuodong;
    /**
     * Created on the first non-empty popup response and never reset, so the popup notice shows at
     * most once per fragment instance.
     */
    private CommonDialog commonDialog;
    /**
     * Target id of the last chosen jump, set by a banner click, popup confirm, icon notice or live
     * notice; getNotice, getReplay and intoLive read it, so it must be set before they run.
     */
    private String liveId;
    private NoticeDetailBean noticeDetailBean;
    /**
     * Stored by getReplay; showReplayDialog and gotoReplay read its id, so both need a prior
     * successful getReplay.
     */
    private ReplayDetail replayDetail;
    private static final String TAG = "TuijianFragment";

    // Join point handed to the single-click aspect around onClickViewed
    private static JoinPoint.StaticPart onClickViewedJoinPoint;
    static {
        Factory factory = new Factory("TuijianFragment.java", TuijianFragment.class);
        // Describes onClickViewed's execution and is built once, then reused by every click to
        // make its join point.
        onClickViewedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClickViewed", "com.fendara.heartoflistening.fragment.TuijianFragment", "android.view.View", "view", "", "void"), 805);
    }

    @Override
    public void onReceiveBillcodeEvent(ScanEnity event) {
        super.onReceiveBillcodeEvent(event);
        // Only code "499" refreshes, and only while the fragment is visible to the user, the same
        // three loads onResume performs.
        if (event.getCode().equals("499")) {
            if (getUserVisibleHint()) {
                Log.e(TAG, "onReceiveBillcodeEvent --tuijian-----------");
                getBanner();
                loadNews();
                updateApk();
            }


        }
    }

    /**
     * The app's versionName, set in lazyLoad and parsed as a number by updateApk.
     */
    private String code;

    @Override
    protected void lazyLoad() {
        try {
            // Needs the fragment attached, since the package manager and package name come from
            // getActivity().
            PackageManager packageManager = getActivity().getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    getActivity().getPackageName(), 0);
            code = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }

        // Labels do not depend on code; they build the ViewPager pages on each lazy load.
        getLabel();
    }

    private void updateApk() {

        // Fetches the server version; failure callbacks are empty, so a failed request leaves the
        // icon notice unloaded.
        Http.getHttpService()
                .getVersion()
                .compose(CommonTransformer.<VersionBean>compose())
                .subscribe(new BaseObserver<VersionBean>(ProApplication.getAppContext()) {

                    @Override
                    protected void onSuccess(VersionBean versionBean) {

                        String version = versionBean.getVersion();

                        // Compares as doubles: local "1.5" against server "1.5" or "1.4" fetches
                        // the icon notice, against "1.6" it does not; parseDouble throws
                        // NumberFormatException for a name such as "1.2.3".
                        if (!(Double.parseDouble(code) < Double.parseDouble(version))) {
                            getSamllNotice();
                            // 不需要进行软件版本更新，与服务端版本一致
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFail(int errCode, String errMsg) {

                    }

                    @Override
                    protected void onFinish() {

                    }

                });
    }

    /**
     * Latest icon notice; smallJump reads its message URL for jump type "0".
     */
    private MyMessageResponse.ResultListBean resultListBean;

    private void getSamllNotice() {
        // Asks for one row of page 1 of message type "4", the newest such message.
        Map<String, String> map = new HashMap<>();
        map.put("messageType", "4");
        map.put("pageNum", String.valueOf(1)); // 当前页码
        map.put("rows", "1");

        Http.getHttpService()
                .getMessageList(MyUtils.getBody(map))
                .compose(CommonTransformer.<MyMessageResponse>compose())
                .subscribe(new BaseObserver<MyMessageResponse>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(MyMessageResponse response) {
                        // An empty list leaves the icon image, liveId and smalljumpType as they
                        // were.
                        if (response.getResultList().size() > 0) {
                            resultListBean = response.getResultList().get(0);
                            Log.e(TAG, "onSuccess -----4------"+resultListBean.toString() );

                            GlideUtils.loadCircleImg(getActivity(), resultListBean.getCover(), ivHuodong, R.drawable.icon_default_head, R.drawable.icon_default_head);
                            // These set what smallJump acts on; before the first notice arrives
                            // smalljumpType is null and an icon tap does nothing.
                            liveId = resultListBean.getMessageUrl();
                            smalljumpType = resultListBean.getJumpType();

                        }

                    }
                    @Override
                    protected void onFinish() {
                        // Hides loading whether the request succeeded or not.
                        TuijianFragment.this.hideLoading();
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFail(int errCode, String errMsg) {

                    }
                });
    }

    /**
     * All five ids pass through the single-click aspect. The real handling runs in
     * onClickViewedAroundBody, reached through TuijianFragment$OnClickViewedClosure.
     */
    @OnClick({R.id.iv_huodong,R.id.tv_xlzb, R.id.tv_xlsp, R.id.tv_xlcs, R.id.tv_yljy})
    public void onClickViewed(View view) {
        // Each call goes through SingleClickAspect's around advice; onClickViewedAroundBody runs
        // only if the advice proceeds through the closure.
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickViewedJoinPoint, this, this, view);
            SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
            // Fragment, view and join point are packed in that order for
            // TuijianFragment$OnClickViewedClosure.
            singleClickAspect.aroundJoinPoint(new TuijianFragment$OnClickViewedClosure(new Object[]{
                    this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Whatever the aspect throws, including checked exceptions, is rethrown unchanged.
            throw rethrow(throwable);
        }
    }

    /**
     * Static so TuijianFragment$OnClickViewedClosure can call it with the fragment unpacked from its state array.
     */
    static final void onClickViewedAroundBody(TuijianFragment fragment, View view, JoinPoint joinPoint) {
        // Ids outside the five cases fall through without action.
        switch (view.getId()) {

            case R.id.iv_huodong:

        // The icon acts on whatever getSamllNotice stored last.
        fragment.smallJump();
            break;

            case R.id.tv_xlzb:
               // Posts code "0" rather than opening a screen; this fragment's own
               // onReceiveBillcodeEvent only refreshes on "499", so it does not reload from this
               // post.
               EventBus.getDefault().post(new ScanEnity("0"));
                break;
            case R.id.tv_xlsp:
                fragment.startActivity(new Intent(fragment.getContext(), XinliVideoActivity.class));
                break;
            case R.id.tv_xlcs:
                fragment.startActivity(new Intent(fragment.getContext(), XinliTestActivity.class));

                break;
            case R.id.tv_yljy:
                fragment.startActivity(new Intent(fragment.getContext(), OnetoOneActivity.class));


                break;

        }
    }

    /**
     * Jump type of the icon notice: "0" opens a web URL, "1" checks a live, "2" opens
     * BannerVideoActivity, "3" loads a replay and "4" loads a notice.
     */
    private String smalljumpType;

    private void smallJump() {
        // Type "0" opens the message URL in WebActivity only when it contains "http"; otherwise
        // the tap does nothing.
        if ("0".equals(smalljumpType)) {
            String url = resultListBean.getMessageUrl();
            if (url.contains("http")) {
                Intent intent = new Intent(getContext(), WebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("web_url", url);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        } else if ("1".equals(smalljumpType) ) {
            // Type "1" does nothing when the stored user's id equals liveId; otherwise it checks
            // the live's price.
            if (!SpUtils.getUserData(getActivity()).getId().equals(liveId)) {
                getLiveInfo(liveId);
            }
        } else if ("2".equals(smalljumpType)) {
            // Type "2" passes liveId straight to BannerVideoActivity without a request.
            startActivity(new Intent(getActivity(), BannerVideoActivity.class).putExtra("liveId",liveId));
        } else if ("3".equals(smalljumpType)) {
            // Types "3" and "4" start request chains that read liveId from the field.
            getReplay();
        } else if ("4".equals(smalljumpType)) {
            getNotice();
        }
    }
    private void loadNews() {



        // Fetches only the newest message of type "3" for the popup notice.
        Map<String, String> map = new HashMap<>();
        map.put("messageType", "3");
        map.put("pageNum", String.valueOf(1)); // 当前页码
        map.put("rows", "1"); // 每页显示多少行

        Http.getHttpService()
                .getMessageList(MyUtils.getBody(map))
                .compose(CommonTransformer.<MyMessageResponse>compose())
                .subscribe(new BaseObserver<MyMessageResponse>(ProApplication.getAppContext()) {

                    @Override
                    protected void onSuccess(MyMessageResponse response) {

                        if (response.getResultList().size() > 0) {
                            // The current time is saved under "SuccessTime" on every non-empty
                            // response, even when the dialog already exists and is not shown
                            // again.
                            String time = DateUtil.formatDate(new Date());
                            SpUtils.put("SuccessTime",time);
                            Log.e(TAG, "onSuccess 保存的时间"+time );
                            final MyMessageResponse.ResultListBean resultListBean = response.getResultList().get(0);
                            Log.e(TAG, "onSuccess ----3-------"+resultListBean.toString() );
                            // Only the first non-empty response builds and shows the dialog; later
                            // refreshes find commonDialog set and skip it.
                            if (commonDialog==null) {
                                commonDialog = new CommonDialog(getActivity());
                                commonDialog.showNoticeDialog(resultListBean.getCover(), new CommonDialog.OnSelectListener() {
                                    @Override
                                    public void onEnsure(View v) {
                                        // liveId is set on confirm rather than on show, so a
                                        // banner or icon jump made meanwhile is overwritten only
                                        // when the popup is confirmed.
                                        liveId= resultListBean.getMessageUrl();
                                        String jumpType = resultListBean.getJumpType();
                                        // In the popup, "0" opens the message URL as a web page
                                        // when it contains "http".
                                        if ("0".equals(jumpType)) {
                                            String url = resultListBean.getMessageUrl();
                                            if (url.contains("http")) {
                                                Intent intent = new Intent(getContext(), WebActivity.class);
                                                Bundle bundle = new Bundle();
                                                bundle.putString("web_url", url);
                                                intent.putExtras(bundle);
                                                startActivity(intent);
                                            }
                                        } else {
                                            // Types "1" to "4" follow the same rules as smallJump
                                            // and the banner click.
                                            if ("1".equals(jumpType)) {
                                                if (!SpUtils.getUserData(getActivity()).getId().equals(liveId)) {
                                                    getLiveInfo(liveId);
                                                }
                                            } else if ("2".equals(jumpType)) {
                                                startActivity(new Intent(getActivity(), BannerVideoActivity.class).putExtra("liveId",liveId));
                                            } else if ("3".equals(jumpType)) {
                                                getReplay();
                                            } else if ("4".equals(jumpType)) {
                                                getNotice();
                                            }
                                        }
                                    }

                                    // Cancel only closes the popup; nothing is stored.
                                    @Override
                                    public void onCancle(View v) {

                                    }
                                });


                            }


                        }
                    }

                    @Override
                    protected void onFinish() {
                        TuijianFragment.this.hideLoading();
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFail(int errCode, String errMsg) {

                    }
                });
    }

    /**
     * intoLive drops a positive answer arriving within 1000 ms of the last accepted one;
     * lastClickTime is static, so the window is shared by every instance.
     */
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime = 0;
    @Override
    public void onResume() {
        super.onResume();

        // Refreshes only while visible to the user; a resume while hidden loads nothing.
        if (getUserVisibleHint()) {
            Log.e(TAG, "onResume =======" );
            getBanner();
            loadNews();
            updateApk();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tuijian;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected BasePresenter loadPresenter() {
        // No presenter; every request goes straight through Http from this fragment.
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; callbacks arriving later must check them before use.
        ButterKnife.unbind(this);
    }


    private void getLabel() {


        Map<String, String> map = new HashMap<>();
        // Classification "3" selects the label set whose ids name the HotFragment pages.
        map.put("classification", "3");


        Http.getHttpService()
                .getLabelList(MyUtils.getBody(map))
                .compose(CommonTransformer.<LabelResponse>compose())
                .subscribe(new BaseObserver<LabelResponse>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFail(int errCode, String errMsg) {

                    }

                    @Override
                    protected void onFinish() {

                    }

                    @Override
                    protected void onSuccess(final LabelResponse labelResponse) {
                        // Without this return, a response after detach or unbind would reach a
                        // null viewPager or a child fragment manager that cannot be used.
                        if (!isAdded() || viewPager == null) {//判断当前的fragment是否被添加到Activity，不能删除这段代码
                            return;
                        }
                        // Page 0 is the fixed hot page and page i > 0 uses label i - 1, so the
                        // count is labels + 1; with 3 labels there are 4 pages and page 2 shows
                        // the label at index 1.
                        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
                            @Override
                            public Fragment getItem(int position) {
                                if (position == 0) {
                                    return HotFragment.getInstance("hotTag");
                                }
                                // The label id is turned into a string with + "" to serve as the
                                // page's tag.
                                return HotFragment.getInstance(labelResponse.getRecords().get(position - 1).getId() + "");
                            }

                            @Override
                            public int getCount() {
                                return labelResponse.getRecords().size() + 1;
                            }

                            @Nullable
                            @Override
                            public CharSequence getPageTitle(int position) {
                                if (position == 0) {
                                    return "热门";
                                }
                                return labelResponse.getRecords().get(position - 1).getLableName();
                            }
                        });

                        // Called after setAdapter so the tabs take the adapter's page titles.
                        tabLayout.setupWithViewPager(viewPager);

                    }
                });


    }

    private void getBanner() {


        Map<String, String> map = new HashMap<>();
        // Banner type "2" selects this tab's banners.
        map.put("bannerType", "2");


        Http.getHttpService()
                .getBannerList(MyUtils.getBody(map))
                .compose(CommonTransformer.<BannerListResponse>compose())
                .subscribe(new BaseObserver<BannerListResponse>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFail(int errCode, String errMsg) {

                    }

                    @Override
                    protected void onFinish() {

                    }

                    @Override
                    protected void onSuccess(final BannerListResponse bannerListResponse) {
                        // An empty list hides the card and a non-empty one shows and fills it;
                        // both steps are skipped once the view is unbound.
                        if (bannerListResponse.getBannerList().size() == 0) {

                            if (banner_card != null) {
                                banner_card.setVisibility(View.GONE);
                            }

                        } else {
                            // 获取到数据
                            if (banner_card != null) {
                                banner_card.setVisibility(View.VISIBLE);
                                getHeadView(bannerListResponse);
                            }

                        }
                    }
                });
    }

    private void getHeadView(final BannerListResponse bannerListResponse) {
        // Cleared first so a refresh replaces the URLs instead of appending to them.
        imgUrls.clear();

        // If dip2px(30) returns 90 on a 1080-pixel-wide screen, width is 990 and height is 990 *
        // 105 / 344 = 302 after integer division.
        int width = UiUtil.getScreenWidth()-UiUtil.dip2px(30);
        int height = (width * 105) / 344;

        // 重新设置广告 banner 的宽高
        ViewGroup.LayoutParams layoutParams = bgaBanner.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        bgaBanner.setLayoutParams(layoutParams);

        for (int i = 0; i < bannerListResponse.getBannerList().size(); i++) {
            imgUrls.add(bannerListResponse.getBannerList().get(i).getBannerImg());
        }
        bgaBanner.setAutoPlayAble(imgUrls.size() > 1);// 当图片集合多于1时开启自动轮播
        bgaBanner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                // Each item gets rounded corners of CommonUtils.dip2px(getContext(), 5) pixels
                // before Glide loads the URL into it.
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(CommonUtils.dip2px(getContext(),5))) ;
                Glide.with(ProApplication.getAppContext())
                        .load(model)
                        .apply(options)
                        .into(itemView);


            }
        });

        // The models are the URL strings; no tip texts are passed.
        bgaBanner.setData(imgUrls, null);
        bgaBanner.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View view, Object model, int position) {

                // position indexes the same list imgUrls was built from, so the item matches the
                // clicked image.
                String jumpType = bannerListResponse.getBannerList().get(position).getJumpType();
                // The banner URL also serves as the id for types other than "0", stored before
                // dispatch so later requests can read it.
                liveId= bannerListResponse.getBannerList().get(position).getBannerUrl();
                Log.e(TAG, "onBannerItemClick jumpType=="+jumpType+"---liveId="+liveId );
                if ("0".equals(jumpType)) {
                    String url = bannerListResponse.getBannerList().get(position).getBannerUrl();
                    if (url.contains("http")) {
                        Intent intent = new Intent(getContext(), WebActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("web_url", url);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                } else if ("1".equals(jumpType)) {
                    // Type "1" does nothing when the stored user's id equals the banner's id;
                    // otherwise it checks the live's price.
                    if (!SpUtils.getUserData(getActivity()).getId().equals(liveId)) {
                        getLiveInfo(liveId);
                    }
                } else if ("2".equals(jumpType)) {
                    startActivity(new Intent(getActivity(), BannerVideoActivity.class).putExtra("liveId",liveId));
                } else if ("3".equals(jumpType)) {
                    getReplay();
                } else if ("4".equals(jumpType)) {
                    getNotice();
                }
            }
        });

    }

    private void getNotice() {
        Map<String, String> map = new HashMap<>();
        // liveId is sent as the notice id.
        map.put("id", liveId);

        Http.getHttpService()
                .getNoticeDetail(MyUtils.getBody(map))
                .compose(CommonTransformer.<NoticeDetailBean>compose())
                .subscribe(new BaseObserver<NoticeDetailBean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(NoticeDetailBean noticeDetailBean) {
                        TuijianFragment.this.noticeDetailBean = noticeDetailBean;
                        // State 3 redirects liveId to the notice's live and goes through the live
                        // check; any other state opens YuGaoActivity with the notice id.
                        if (noticeDetailBean.getState() == 3) {
                            TuijianFragment.this.liveId = noticeDetailBean.getLiveId() + "";
                            // As elsewhere, the user's own id skips the live check.
                            if (!SpUtils.getUserData(getActivity()).getId().equals(noticeDetailBean.getLiveId() + "")) {
                                getLiveInfo(noticeDetailBean.getLiveId() + "");
                            }
                        } else {
                            Intent intent = new Intent(getActivity(), YuGaoActivity.class);
                            intent.putExtra("yugaoNoticeId", noticeDetailBean.getNoticeId());
                            startActivity(intent);
                        }
                    }

                    @Override
                    protected void onFinish() {

                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFail(int errCode, String errMsg) {
                        // Only onFail shows a message; onError is silent.
                        toast(errMsg);
                    }
                });
    }


    private void getReplay() {

        // Asks for replay details of liveId for the current user.
        Http.getHttpService()
                .getReplayDetail(liveId, SpUtils.getUserData(getContext()).getId())
                .compose(CommonTransformer.<ReplayDetail>compose())
                .subscribe(new BaseObserver<ReplayDetail>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(ReplayDetail replayDetail) {
                        TuijianFragment.this.replayDetail = replayDetail;
                        // The bean is stored before showReplayDialog, which reads it from the
                        // field.
                        showReplayDialog();

                    }

                    @Override
                    protected void onFinish() {

                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFail(int errCode, String errMsg) {
                        toast(errMsg);
                    }
                });


    }

    private void showReplayDialog() {
        // A num of 0 sends the user through the price check; any other value opens
        // NewHuiFangActivity directly.
        if (replayDetail.getNum() == 0) {
            // 回放未付费 判断价格是否为 0
            Map<String, String> map = new HashMap<>();
            map.put("uid", SpUtils.getUserData(getContext()).getId());
            map.put("productId", replayDetail.getId());

            Http.getHttpService()
                    .getReplayPrice(MyUtils.getBody(map))
                    .compose(CommonTransformer.<DiscountPrice>compose())
                    .subscribe(new BaseObserver<DiscountPrice>(ProApplication.getAppContext()) {
                        @Override
                        protected void onSuccess(DiscountPrice discountPrice) {
                            // An empty price string leads to neither a dialog nor navigation.
                            if (!TextUtils.isEmpty(discountPrice.getDiscountPrice())) {
                                String discountIntPrice = discountPrice.getDiscountPrice();

                                // The price is truncated to int before the zero test: "0.5"
                                // becomes 0 and pays with no dialog, while "1.5" becomes 1 and
                                // asks, quoting the original string.
                                int price = (int) Double.parseDouble(discountIntPrice);
                                if (price == 0) {
                                    gotoReplay();
                                } else {
                                    // Confirming in this dialog reaches gotoReplay through
                                    // ReplayDialogClickListener and the single-click aspect.
                                    MyUtils.showCardDiolog(getContext(), "是否需要花费" + discountPrice.getDiscountPrice() + "聆听币购买此视频", "取消",
                                            "购买", new ReplayDialogClickListener(TuijianFragment.this));
                                }


                            }
                        }

                        @Override
                        protected void onFinish() {

                        }

                        @Override
                        protected void onError(ApiException e) {

                        }

                        @Override
                        protected void onFail(int errCode, String errMsg) {

                        }
                    });


        } else {
            android.content.Intent intent = new android.content.Intent(getContext(), NewHuiFangActivity.class);
            intent.putExtra("huifangId", replayDetail.getId());
            startActivity(intent);
        }

    }

    /**
     * Pays for the replay from the balance and opens it on success; it is package-private so
     * ReplayDialogClickListener can call it, and it reads replayDetail, so a prior getReplay must
     * have stored one.
     */
    final void gotoReplay() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", SpUtils.getUserData(getContext()).getId());
        map.put("productId", replayDetail.getId());

        Http.getHttpService()
                .replayBlancePay(MyUtils.getBody(map))
                .compose(CommonTransformer.<Object>compose())
                .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(Object o) {
                        android.content.Intent intent = new android.content.Intent(getContext(), NewHuiFangActivity.class);
                        intent.putExtra("huifangId", replayDetail.getId());
                        startActivity(intent);
                    }

                    @Override
                    protected void onFinish() {

                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFail(int errCode, String errMsg) {
                        // Error code 12000 offers VipManangeActivity through LoginOutDialog; other
                        // failures are silent.
                        if (errCode == 12000) {
                            try {
                                final LoginOutDialog loginOutDialog = new LoginOutDialog(getContext());
                                loginOutDialog.show();
                                loginOutDialog.setLoginOutListener(new LoginOutDialog.LoginOutListener() {
                                    @Override
                                    public void loginOut() {
                                        // The VIP screen is started before the dialog is
                                        // dismissed.
                                        startActivity(new Intent(getContext(), VipManangeActivity.class));
                                        loginOutDialog.dismiss();
                                    }
                                });
                            } catch (Exception e) {

                            }


                        }
                    }
                });


    }

    /**
     * The parameter shadows the liveId field; intoLive reads the field, so each caller here passes
     * the field's current value or sets the field to the same id first.
     */
    private void getLiveInfo(String liveId) {
        Map<String, String> map = new HashMap<>();
        map.put("liveId", liveId);

        Http.getHttpService()
                .getLiveInfo(MyUtils.getBody(map))
                .compose(CommonTransformer.<LiveInfoBean>compose())
                .subscribe(new BaseObserver<LiveInfoBean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(LiveInfoBean liveInfoBean) {
                        Log.e(TAG, "onSuccess ------LiveInfoBean=="+liveInfoBean.toString() );
                        int livePay = liveInfoBean.getLivePay();
                        // A livePay of 0 goes straight to the entry check; any other value is
                        // quoted per minute in the pay dialog.
                        if (livePay==0){
                            intoLive();
                        }else{
                            // 付费
                            showPayDialog(livePay);

                        }



                    }

                    @Override
                    protected void onFinish() {

                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFail(int errCode, String errMsg) {
                        toast(errMsg);
                    }
                });
    }

    private void showPayDialog(int livePay) {

        // Confirm is handled by TuijianFragment$PayDialogClickListener, which holds this fragment.
        MyUtils.showCardDiolog(getContext(), "观看直播需要花费"+livePay+"聆听币/分钟", "取消",
                "确认", new TuijianFragment$PayDialogClickListener(TuijianFragment.this));
    }

    /**
     * Checks entry to the live at liveId. A null result gives a toast, true opens the room, and
     * false offers VipManangeActivity. Package-private for TuijianFragment$PayDialogClickListener.
     */
    final void intoLive() {
        // liveId from the field picks the room to check and later to open.
        Map<String, String> canPaymap = new HashMap<>();
        canPaymap.put("liveId", liveId);

        Http.getHttpService()
                .liveCanPayLive(MyUtils.getBody(canPaymap))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(Object aBoolean) {

                        // A null result gives a toast; otherwise it is cast to Boolean, so the
                        // response must carry a boolean.
                        if (null != aBoolean) {
                            /**
                             *  防止重复点击
                             */
                            long currentTime = Calendar.getInstance().getTimeInMillis();
                            // With lastClickTime at 10000, a result at 10500 is dropped and one at
                            // 11000 passes and becomes the new mark; the check runs before the
                            // Boolean test, so a false result also uses up the window.
                            if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
                                lastClickTime = currentTime;
                            } else {
                                return;
                            }
                            if ((Boolean) aBoolean) {
                                // True opens the room with liveId as "roomid".
                                android.content.Intent intent = new android.content.Intent(getContext(), LivePlayNewActivity.class);
                                intent.putExtra("roomid", liveId);
                                startActivity(intent);
                            } else {

                                try {
                                    // False offers VipManangeActivity through the same dialog that
                                    // gotoReplay uses for code 12000.
                                    final LoginOutDialog loginOutDialog = new LoginOutDialog(getContext());
                                    loginOutDialog.show();
                                    loginOutDialog.setLoginOutListener(new LoginOutDialog.LoginOutListener() {
                                        @Override
                                        public void loginOut() {
                                            startActivity(new Intent(getContext(), VipManangeActivity.class));
                                            loginOutDialog.dismiss();
                                        }
                                    });
                                } catch (Exception e) {

                                }
                            }
                        } else {
                            toast("限制进入该直播间");
                        }
                    }

                    @Override
                    protected void onFinish() {

                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFail(int errCode, String errMsg) {
                        // onFail shows the server message, while onError is silent.
                        toast(errMsg);
                    }
                });
    }

    // Rethrows a checked throwable from the aspect without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets any Throwable escape without a throws clause; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

}

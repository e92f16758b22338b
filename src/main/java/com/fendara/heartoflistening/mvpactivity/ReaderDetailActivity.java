/*
 * Shows the article passed as the "readerBean" extra: author, like count, follow state and HTML
 * body. An unpaid article gets a fee bar and locked scrolling until it is bought, and each article
 * is recorded in a local reading history. Bound clicks reach onClickViewed, pass through
 * SingleClickAspect, and are dispatched by id in onClickViewed_aroundBody0. Booking is a chain:
 * yuyue loads the author, getTime loads the free days, and showAppointDialog builds a dialog. That
 * dialog's helper listener classes read and write this activity's package-visible fields, such as
 * dateIndex, allTime, timeSize, min, max, minHour, maxHour and selectType.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.bumptech.glide.Glide;
import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseActivity;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.AppointWt;
import com.fendara.heartoflistening.bean.ArticleDetailResponse;
import com.fendara.heartoflistening.bean.DataModel;
import com.fendara.heartoflistening.bean.UserDetailBean;
import com.fendara.heartoflistening.bean.eventbus.ScanEnity;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.fragment.adapter.TimeAdapter;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.DateUtil;
import com.fendara.heartoflistening.utils.DateUtils;
import com.fendara.heartoflistening.utils.GlideUtils;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.SpUtils;
import com.fendara.heartoflistening.utils.SpUtils2;
import com.fendara.heartoflistening.utils.UiUtil;
import com.fendara.heartoflistening.utils.selectmanager.SelectManager;
import com.fendara.heartoflistening.widget.MyScrollView;
import com.fendara.heartoflistening.widget.NoScrollWebView;
import com.easydblib.dao.DBDao;
import com.easydblib.helper.DBHelper;
import com.easydblib.info.WhereInfo;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

public class ReaderDetailActivity extends BaseActivity {

    private static final String TAG = "ReaderDetailActivity";
    /**
     * Static description of the onClickViewed execution join point. It is built once in the static
     * initializer and reused for every click.
     */
    private static JoinPoint.StaticPart staticPart;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_article_title)
    TextView tvArticleTitle;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_push_time)
    TextView tvPushTime;
    @Bind(R.id.tv_dianzan)
    TextView tvDianzan;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.webView)
    NoScrollWebView webView;
    @Bind(R.id.ll_fee)
    LinearLayout llFee;
    @Bind(R.id.iv_head)
    ImageView ivHead;
    @Bind(R.id.tv_yuyue)
    TextView tv_yuyue;
    @Bind(R.id.scrollView)
    MyScrollView scrollView;
    @Bind(R.id.ll_guanzhu)
    LinearLayout ll_guanzhu;
    @Bind(R.id.ll_share)
    LinearLayout ll_share;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.iv_head_top)
    ImageView iv_head_top;
    @Bind(R.id.iv_guanzhu)
    ImageView iv_guanzhu;
    @Bind(R.id.tv_guanzhu)
    TextView tv_guanzhu;
    /**
     * Set from the intent in initView. The click handlers, the follow, like and payment requests,
     * and booking all read it without a null check.
     */
    ArticleDetailResponse articleDetailResponse;
    private boolean isDianzan = false;
    /**
     * Index into allTime of the day shown in the booking dialog. It is kept across openings, so a
     * reopened dialog starts on the last day viewed while that day is still in the list.
     */
    int dateIndex = 0;
    /**
     * Created anew by each showAppointDialog; setGridData writes the day's slots into its data
     * holder.
     */
    private TimeAdapter timeAdapter;
    /**
     * Booking dialog from the last showAppointDialog. tv_yuyue and getTime close it when it is
     * showing, and the book button dismisses it after starting the order.
     */
    Dialog dialog;
    private GridView gv_time;
    /**
     * The current day's workTime split on commas, with one hour string per grid cell. The
     * selection callback maps selected indices back to hours through it.
     */
    private List<String> list;
    /**
     * Lowest and highest selected grid indices after the gaps are filled. Both stay null until the
     * first selection.
     */
    Integer min, max;
    /**
     * money is the order total and selectSize the number of booked slots. selectType is 2 or 3,
     * set by the mode buttons. type is the consultant's value that decides which of those buttons
     * accept a tap.
     */
    int money, selectSize, selectType, type;
    /**
     * minHour and maxHour hold the booked range as hour strings, with "-1" meaning nothing is
     * selected; maxHour is one past the last slot's hour. dateNyr and orderDate are the text
     * passed to the order screen.
     */
    String dateNyr, minHour = "-1", maxHour = "-1", orderDate;
    /**
     * Selected indices read before the gap filling in the selection callback; selectedIndexs1
     * holds them after it.
     */
    private List<Integer> selectedIndexs;
    private List<Integer> selectedIndexs1;
    /**
     * Available days from getAwtList and their count. timeSize bounds dateIndex in the arrow
     * handlers and in setGridData.
     */
    List<AppointWt> allTime;
    int timeSize;
    private TextView tv_nodata;
    private TextView tv_appoint;
    /**
     * Consultant details stored by yuyue. showAppointDialog and the price callback read them.
     */
    private UserDetailBean userInfo;
    private String articleId;
    /**
     * Like count shown in tvDianzan. ReaderDetailActivity$5 moves it by one per toggle.
     */
    int dianzanNum;

    /**
     * Table of read articles, written by addtoDao.
     */
    private DBDao<ArticleDetailResponse> dao;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("ReaderDetailActivity.java", ReaderDetailActivity.class);
        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClickViewed",
                        "com.fendara.heartoflistening.mvpactivity.ReaderDetailActivity", "android.view.View", "view", "", "void"),
                278);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initListener() {
        ivBack.setOnClickListener(view -> finish());
        scrollView.setOnScrollListener(new MyScrollView.OnScrollListener() {

            @Override
            public void onScroll(int scrollY) {
                // Shows the small top avatar once the converted scroll offset passes 240, and
                // hides it below that.
                if (UiUtil.px2dip(UiUtil.dip2px(scrollY)) > 240) {
                    iv_head_top.setVisibility(View.VISIBLE);
                } else {
                    iv_head_top.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        dao = DBHelper.get().dao(ArticleDetailResponse.class);
        webView.requestFocus();
        webView.setFocusable(false);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Without the bean, every view below stays unfilled.
            articleDetailResponse = (ArticleDetailResponse) extras.getSerializable("readerBean");
            if (null == articleDetailResponse) {
                return;
            }

            tvArticleTitle.setText(articleDetailResponse.getTitle());
            GlideUtils.loadCircleImg(ReaderDetailActivity.this, articleDetailResponse.getIcon(), ivHead, R.drawable.icon_default_head, R.drawable.icon_default_head);
            tvName.setText(articleDetailResponse.getNickname());
            tvPushTime.setText(articleDetailResponse.getCreateTime());
            dianzanNum = articleDetailResponse.getLikeNumber();
            tvDianzan.setText(articleDetailResponse.getLikeNumber() + "");
            articleId = articleDetailResponse.getArticleId() + "";
            // Only the liked icon is set here; for articles not liked, the layout's own icon
            // stays.
            if (articleDetailResponse.isMyLike()) {
                Drawable drawable = getResources().getDrawable(R.drawable.icon_dianzan_ed);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvDianzan.setCompoundDrawables(drawable, null, null, null);
            }
            // A touch listener that returns true consumes every touch, so an unpaid article's
            // scroll view cannot move past the preview.
            if (!articleDetailResponse.isBought()) {
                llFee.setVisibility(View.VISIBLE);
                tvPrice.setText("以下内容需" + articleDetailResponse.getPrice()
                        + "聆听币");
                scrollView.setOnTouchListener((v, event) -> true);
            } else {
                llFee.setVisibility(View.GONE);
                scrollView.setOnTouchListener((v, event) -> false);
            }
            // A price of 0 overrides the branch above, so a free article is unlocked even when it
            // is not marked bought.
            if (articleDetailResponse.getPrice() == 0) {
                llFee.setVisibility(View.GONE);
                scrollView.setOnTouchListener((v, event) -> false);
            }
            webView.loadDataWithBaseURL(null, "" + getHtmlData(articleDetailResponse.getContent()), "text/html", "utf-8", null);
            // Returning true claims every link tap, so the WebView never navigates away from the
            // article.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    return true;
                }
            });
            isDianzan = articleDetailResponse.isMyLike();
            tvTitle.setText(articleDetailResponse.getNickname());
            GlideUtils.loadCircleImg(ReaderDetailActivity.this, articleDetailResponse.getIcon(), iv_head_top, R.drawable.icon_default_head, R.drawable.icon_default_head);
            if (articleDetailResponse.getIsFollow() == 1) {
                Log.e(TAG, "initView ----" + articleDetailResponse.getIsFollow());
                tv_guanzhu.setTextColor(Color.parseColor("#ffff6d3c"));
                tv_guanzhu.setText("已关注");
                Glide.with(this).load(R.drawable.icon_xihuan).into(iv_guanzhu);
            } else {
                Log.e(TAG, "initView ----" + articleDetailResponse.getIsFollow());
                tv_guanzhu.setText("关注");
                tv_guanzhu.setTextColor(Color.parseColor("#ff666666"));
                Glide.with(this).load(R.drawable.icon_no_xihuan).into(iv_guanzhu);
            }
            // History is recorded unless the "isNoCookie" preference is true; the preference
            // defaults to false.
            if (!SpUtils2.getBoolean(ReaderDetailActivity.this, "isNoCookie", false)) {
                addtoDao();
            }

        }
    }

    /**
     * Stamps the current time as the read time, then either inserts the article or replaces an
     * existing row. When a row with the same articleId is stored, the replacement runs inside a
     * transaction, so the stored copy carries the new read time.
     */
    private void addtoDao() {
        String s = DateUtil.currentDatetime1();
        articleDetailResponse.setReadTime(s);

        if (dao.isExist(WhereInfo.get().equal("articleId", articleDetailResponse.getArticleId()))) {
            dao.callInTransaction(new Callable<ArticleDetailResponse>() {
                @Override
                public ArticleDetailResponse call() throws Exception {
                    List<ArticleDetailResponse> articleDetailResponses = dao.queryAll();
                    if (!articleDetailResponses.isEmpty()) {
                        for (int i = 0; i < articleDetailResponses.size(); i++) {
                            // With one stored row for this article, the delete returns 1 and the
                            // fresh copy is added back. The re-add happens only when that count is
                            // exactly 1.
                            if (articleDetailResponses.get(i).getArticleId().equals(articleDetailResponse.getArticleId())) {
                                int delete = dao.delete(WhereInfo.get().equal("articleId", articleDetailResponse.getArticleId()));
                                if (delete == 1) {
                                    dao.add(articleDetailResponse);
                                }
                            }
                        }
                    }
                    return null;
                }
            });
        } else {
            long add = dao.add(articleDetailResponse);
            Log.e(TAG, "onSuccess -----添加" + add);
        }
    }

    @Override
    protected BasePresenter loadPresenter() {
        // No presenter is used; the base class receives null.
        return null;
    }

    @Override
    protected void receiveScancode(String result) {
        //扫描信息回馈

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reader_detail;
    }

    /**
     * Click body that SingleClickAspect runs through ReaderDetailActivity$AjcClosure1. It switches
     * on the clicked view's id, and unknown ids do nothing.
     */
    static final void onClickViewed_aroundBody0(ReaderDetailActivity activity, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.iv_back:
                activity.finish();
                break;
            case R.id.ll_guanzhu:
                activity.guanzhu();
                break;
            case R.id.ll_share:
                activity.share();
                break;
            case R.id.ll_fee:
            // ll_fee and tv_unclock both open the purchase dialog, whose buttons are handled by
            // ReaderDetailActivity$4.
            case R.id.tv_unclock:
                MyUtils.showCardDiolog(activity, "以下内容需" + activity.articleDetailResponse.getPrice() + "聆听币，是否需要购买？", "取消", "确认", new ReaderDetailActivity$4(activity));
                break;
            // Each tap toggles the like on the server. The returned flag drives the icon and the
            // count in ReaderDetailActivity$5.
            case R.id.tv_dianzan:
                Map<String, String> map = new HashMap<>();
                map.put("articleId", activity.articleId);
                Http.getHttpService().addArticleLike(MyUtils.getBody(map))
                        .compose(CommonTransformer.compose())
                        .subscribe(new ReaderDetailActivity$5(activity, ProApplication.getAppContext()));
                break;
            case R.id.tv_yuyue:
                // When logged in, a tap closes an open booking dialog or starts the yuyue chain.
                // Otherwise the stored session is cleared and the login screen opens with fromMain
                // set to true.
                if (SpUtils.isLogin()) {
                    if (activity.dialog != null && activity.dialog.isShowing()) {
                        activity.dialog.dismiss();
                    } else {
                        activity.yuyue();
                    }
                } else {
                    activity.toast("请先登录");
                    SpUtils.clear();
                    activity.startActivity(new Intent(activity, LoginActivity.class).putExtra("fromMain", true));
                }

                break;
            default:
                break;
        }
    }

    /**
     * ButterKnife's binder attaches debounced listeners for these seven ids, and each of them
     * calls this method.
     */
    @OnClick({R.id.iv_back,R.id.tv_unclock, R.id.ll_fee, R.id.tv_yuyue, R.id.ll_guanzhu, R.id.ll_share, R.id.tv_dianzan})
    public void onClickViewed(View view) {
        // The click body runs through SingleClickAspect's around advice.
        try {
            JoinPoint point = Factory.makeJP(staticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, point};
            // Any Throwable from the advice or the body is rethrown unwrapped by sneakyThrow.
            aspect.aroundJoinPoint(new ReaderDetailActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * First step of booking: fetches the article author's details. When their state is 1, it keeps
     * them in userInfo, caches the name, prices, avatar and id through SpUtils, and moves on to
     * getTime. Any other state only toasts, and errors and failures are only logged.
     */
    private void yuyue() {

        Http.getHttpService().getDetail(articleDetailResponse.getUserId())
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<UserDetailBean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {
                        Log.e(TAG, "onError ==" + e.toString());
                    }

                    @Override
                    protected void onSuccess(UserDetailBean t) {
                        if (1 == t.getState()) {
                            userInfo = t;
                            SpUtils.put("userName", t.getNickname());
                            SpUtils.put("livePay", t.getLivePay() + "");
                            SpUtils.put("voicePay", t.getVoicePay() + "");
                            SpUtils.put("userHead", t.getIcon());
                            SpUtils.put("userId", articleDetailResponse.getUserId() + "");
                            getTime();
                        } else {
                            toast("当前咨询师为不可预约状态");
                        }
                    }

                    @Override
                    protected void onFinish() {
                    }

                    @Override
                    protected void onFail(int status, String t) {
                        Log.e(TAG, "status ==" + status + "--t" + t);
                    }
                });
    }

    /**
     * Second step of booking: loads the author's available days. A null or empty list only toasts.
     * Otherwise allTime and timeSize are replaced, and the dialog is shown, or closed if it is
     * already open.
     */
    private void getTime() {
        Http.getHttpService().getAwtList(articleDetailResponse.getUserId())
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<List<AppointWt>>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onSuccess(List<AppointWt> t) {
                        Log.e(TAG, "onSuccess data==" + t);
                        if (t != null && t.size() > 0) {
                            allTime = t;
                            timeSize = allTime.size();
                            // dateIndex survives from an earlier dialog, so it is reset when the
                            // new list is too short. For example, index 4 with 3 days goes back to
                            // 0, while index 1 stays.
                            if (dateIndex >= timeSize) {
                                dateIndex = 0;
                            }
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            } else {
                                showAppointDialog();
                            }

                        } else {
                            toast("当前咨询师没有可预约时间");
                        }

                    }

                    @Override
                    protected void onFinish() {
                    }

                    @Override
                    protected void onFail(int status, String t) {
                    }
                });
    }

    /**
     * Builds the booking dialog from userInfo and allTime, which getTime sets before calling here.
     * Each call creates a new Dialog and stores it in the field.
     */
    private void showAppointDialog() {
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        //填充对话框的布局
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_yuyue_layout, null);
        TextView tv_name = view.findViewById(R.id.tv_name);
        tv_name.setText(userInfo.getNickname());
        TextView tv_price = view.findViewById(R.id.tv_price);
        TextView tv_video = view.findViewById(R.id.tv_video);
        TextView tv_voice = view.findViewById(R.id.tv_voice);
        TextView tv_before = view.findViewById(R.id.tv_before);
        TextView tv_next = view.findViewById(R.id.tv_next);
        // tv_appoint, tv_nodata and gv_time are fields because setGridData, called below and from
        // the arrow handlers, shows or hides them.
        tv_appoint = view.findViewById(R.id.tv_appoint);
        tv_nodata = view.findViewById(R.id.tv_nodata);
        LinearLayout ll_top = view.findViewById(R.id.ll_top);
        TextView tv_date = view.findViewById(R.id.tv_date);
        ImageView iv_head = view.findViewById(R.id.iv_head);
        GlideUtils.loadCircleImg(this, userInfo.getIcon(), iv_head, R.drawable.face_defalt, R.drawable.face_defalt);
        gv_time = view.findViewById(R.id.gv_time);
        // The adapter must exist before setGridData runs, since that method fills the adapter's
        // data holder.
        timeAdapter = new TimeAdapter();
        type = userInfo.getType();
        setGridData();
        // Runs on each selection change. It selects every index between the lowest and highest
        // selected, reads the selection again, and derives the order fields and the price text
        // from it. Example: tapping index 1 and then index 4 also selects 2 and 3, giving four
        // slots.
        timeAdapter.getSelectManager().addCallback(new SelectManager.Callback<DataModel>() {
            @SuppressLint("LongLogTag")
            @Override
            public void onSelectedChanged(boolean isSelected, DataModel entry) {

                selectedIndexs = timeAdapter.getSelectManager().getSelectedIndexs();
                //判断是否连续
                int money_yuyue = selectType == 2 ? userInfo.getLivePay() : userInfo.getVoicePay();
                money = 0;
                if (selectedIndexs.size() > 1) {
                    Integer max1 = Collections.max(selectedIndexs);
                    Integer min1 = Collections.min(selectedIndexs);

                    for (int index = min1; index < max1; index++) {
                        //根据所以修改选中状态
                        timeAdapter.getSelectManager().setSelected(index, true);
                        timeAdapter.notifyDataSetChanged();
                    }

                }
                //重新获取所有选择项的索引
                selectedIndexs1 = timeAdapter.getSelectManager().getSelectedIndexs();

                String priceText;
                if (selectedIndexs1 != null && selectedIndexs1.size() > 0) {
                    selectSize = selectedIndexs1.size();
                    min = Collections.min(selectedIndexs1);
                    max = Collections.max(selectedIndexs1);
                    minHour = list.get(min);
                    // With list "9", "10", "11", min 0 and max 1 give minHour "9" and maxHour
                    // "11". orderDate is then the day's date followed by "  9:00-11:00".
                    maxHour = Integer.parseInt(list.get(max)) + 1 + "";

                    dateNyr = DateUtils.strToDateLong(allTime.get(dateIndex).getWorkDate());
                    orderDate = dateNyr + "  " + minHour + ":00" + "-" + maxHour + ":00";
                    // The price uses the count read after gap filling. At 100 per slot with 3
                    // booked, the text is "100*3=￥300".
                    money = selectSize * money_yuyue;
                    priceText = money_yuyue + "*" + selectSize + "=￥" + money;
                } else {
                    // With nothing selected, the hours go back to the "-1" value that the book
                    // button checks, and the price shows the rate for one slot.
                    minHour = "-1";
                    maxHour = "-1";
                    money = money_yuyue;
                    priceText = money_yuyue + "*1=￥" + money;
                }
                Log.e(TAG, "onSelectedChanged price ==" + priceText + "min-" + minHour + "max ==" + maxHour + "min---" + String.valueOf(min) + "max====" + String.valueOf(max));

                tv_price.setText(priceText);

            }
        });
        gv_time.setAdapter(timeAdapter);
        Log.e(TAG, "showAppointDialog type--" + type);
        // Sets the starting selectType and header: types 1 and 2 start on 2, and type 3 starts on
        // 3. Any other type leaves selectType unchanged.
        if (type == 1) {
            selectType = 2;
            ll_top.setBackgroundResource(R.drawable.zizun_video);
        }
        if (type == 2) {
            selectType = 2;
            ll_top.setBackgroundResource(R.drawable.zizun_video);
        }
        if (type == 3) {
            selectType = 3;
            ll_top.setBackgroundResource(R.drawable.zixun_voice);
        }
        tv_date.setText(DateUtils.strToDateLong(allTime.get(dateIndex).getWorkDate()));
        // On the first day the previous arrow starts disabled, and the next arrow starts enabled.
        if (dateIndex == 0) {
            tv_before.setClickable(false);
            tv_before.setTextColor(Color.parseColor("#ff999999"));
            tv_next.setClickable(true);
            tv_next.setTextColor(Color.parseColor("#ff333333"));

        } else {
            tv_before.setClickable(true);
            tv_next.setClickable(true);
            tv_next.setTextColor(Color.parseColor("#ff333333"));
            tv_before.setTextColor(Color.parseColor("#ff333333"));
        }
        // These handlers receive the dialog's views because the views are locals here. The
        // handlers change the shared activity fields directly.
        tv_before.setOnClickListener(new ReaderDetailActivity$9(this, tv_before, tv_date, tv_next));
        tv_next.setOnClickListener(new ReaderDetailActivity$10(this, tv_next, tv_date, tv_before));
        tv_video.setOnClickListener(new ReaderDetailActivity$11(this, ll_top));
        tv_voice.setOnClickListener(new ReaderDetailActivity$12(this, ll_top));
        tv_appoint.setOnClickListener(new ReaderDetailActivity$13(this));

        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        // The dialog is docked at the bottom of the screen and stretched to full width.
        dialogWindow.setGravity(Gravity.BOTTOM);//设置对话框位置
        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(attributes);
        dialog.show();
    }

    /**
     * Opens the share panel with an empty string for every text argument. Only a share error gives
     * feedback, as a toast.
     */
    private void share() {
        MyUtils.showShare(ReaderDetailActivity.this, "", "", "", "", new UMShareListener() {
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
     * Sends a follow request for the article's author with type "0". The returned flag decides the
     * shown state: true marks the author followed and false unfollowed, and the bean's isFollow is
     * updated to match. A ScanEnity event is posted in both cases.
     */
    private void guanzhu() {
        Map<String, String> map = new HashMap<>();
        String toUid = articleDetailResponse.getUserId();
        Log.e(TAG, "guanzhu toUid==" + toUid);
        map.put("toUid", toUid);
        map.put("type", "0");
        Http.getHttpService().subscriptionAdd(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<Boolean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onSuccess(Boolean t) {
                        if (t) {
                            tv_guanzhu.setTextColor(Color.parseColor("#ffff6d3c"));
                            Glide.with(ProApplication.getAppContext()).load(R.drawable.icon_xihuan).into(iv_guanzhu);
                            tv_guanzhu.setText("已关注");
                            articleDetailResponse.setIsFollow(1);
                        } else {
                            tv_guanzhu.setTextColor(Color.parseColor("#ff666666"));
                            Glide.with(ProApplication.getAppContext()).load(R.drawable.icon_no_xihuan).into(iv_guanzhu);
                            tv_guanzhu.setText("关注");
                            articleDetailResponse.setIsFollow(0);
                        }
                        EventBus.getDefault().post(new ScanEnity("0x02"));
                    }

                    @Override
                    protected void onFinish() {
                    }

                    @Override
                    protected void onFail(int status, String t) {
                    }
                });
    }

    /**
     * Loads the slots of day dateIndex into the grid; allTime, timeSize and the dialog views must
     * already be set. The hour values are reset first, so a selection made on another day cannot
     * be booked for this one.
     */
    final void setGridData() {
        minHour = "-1";
        maxHour = "-1";
        Log.e(TAG, "setGridData dateIndex==" + dateIndex + "alltime==" + allTime.toString());
        // An index at or past timeSize leaves the grid as it was.
        if (dateIndex < timeSize) {
            AppointWt appointWt = allTime.get(dateIndex);
            List<DataModel> list2 = new ArrayList<>();
            String workTime = appointWt.getWorkTime();
            Log.e(TAG, "setGridData workTime==" + workTime);
            list = Arrays.asList(workTime.split(","));
            // The length check is used because splitting "" on commas still yields one empty
            // element, so the list itself is never empty.
            if (workTime.length() != 0) {
                gv_time.setVisibility(View.VISIBLE);
                tv_nodata.setVisibility(View.GONE);
                tv_appoint.setClickable(true);
                Log.e(TAG, "workTime list---" + workTime.length());
                // Example: "9,10,11" yields three unselected, selectable cells with indices 0 to 2
                // and names "9", "10" and "11".
                for (int i = 0; i < list.size(); i++) {
                    DataModel data = new DataModel();
                    data.name = list.get(i);
                    data.index = i;
                    data.isSelect = false;
                    data.canSelect = true;
                    list2.add(data);
                    timeAdapter.getDataHolder().setData(list2);
                }
            } else {
                tv_appoint.setClickable(false);
                tv_nodata.setVisibility(View.VISIBLE);
                gv_time.setVisibility(View.GONE);
            }

        }

    }

    /**
     * Wraps the article HTML in a page with a device-width viewport that disables zoom, plus a
     * style that scales images down to the screen width.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style>" + "</head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }

    /**
     * Lets onClickViewed rethrow whatever the aspect throws without declaring it. The cast to T is
     * erased, so the Throwable leaves unchanged.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

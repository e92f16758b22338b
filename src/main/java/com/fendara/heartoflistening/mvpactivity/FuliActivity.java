/*
 * Shows the reward screen and keeps it in step with the server. On each onResume, and after a
 * sign-in or a share reward, getFuliData fetches a FuliBean and sets every reward row either to a
 * done look or to its amount. The online row also depends on a locally stored value that
 * getActiveAmount reads. Clicks from the bound views go through onViewClicked to
 * SingleClickAspect, whose closure calls onViewClicked_aroundBody0 to sign in, share or close the
 * screen. Share results pass from onActivityResult into the share SDK, and from there to
 * firstShare.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseActivity2;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.FuliBean;
import com.fendara.heartoflistening.bean.eventbus.ScanEnity;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.SpUtils;
import com.fendara.heartoflistening.utils.SpUtils2;
import com.fendara.heartoflistening.widget.barlibrary.ImmersionBar;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

public class FuliActivity extends BaseActivity2 {
    private static final String TAG ="FuliActivity" ;
    /**
     * Static description of onViewClicked used to build each click's join point. ajc$preClinit
     * sets it from the static initializer, so it is ready before any click arrives.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_day)
    TextView tvDay;
    @Bind(R.id.iv_qiandao)
    ImageView ivQiandao;
    @Bind(R.id.tv_shouci_share)
    TextView tvShouciShare;
    @Bind(R.id.tv_share_meiri)
    TextView tvShareMeiri;
    @Bind(R.id.rl_share)
    RelativeLayout rlShare;
    @Bind(R.id.tv_frind)
    TextView tvFrind;
    @Bind(R.id.rl_frind)
    RelativeLayout rlFrind;
    @Bind(R.id.tv_ling)
    TextView tvLing;
    @Bind(R.id.rl_ling)
    RelativeLayout rlLing;
    @Bind(R.id.tv_online)
    TextView tvOnline;
    @Bind(R.id.rl_online)
    RelativeLayout rlOnline;
    /**
     * Holds the last value read from local storage; only getActiveAmount writes or reads it.
     */
    private String onlineTime;
    @Bind(R.id.ll_xinren)
    LinearLayout ll_xinren;
    protected ImmersionBar mImmersionBar;

    static {
        ajc$preClinit();
    }

    /**
     * Runs once, from the static initializer, when the class loads.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("FuliActivity.java", FuliActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked",
                "com.fendara.heartoflistening.mvpactivity.FuliActivity", "android.view.View", "view", "", "void"), 302);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fuli;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }
    /**
     * Fetching here means the rows are rebuilt from the server each time the screen comes back to
     * the front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getFuliData();
    }

    @Override
    protected void initData() {

    }


    /**
     * Marks the online reward as done once this request succeeds. Only getActiveAmount calls it,
     * after the stored value passes 3600. On error or failure the row is left as it was.
     */
    private void getActivitiyAmount() {
        Http.getHttpService()
                .getActivitiyAmount()
                .compose(CommonTransformer.<Object>compose())
                .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(Object o) {
                        tvOnline.setBackgroundResource(R.drawable.button_wangcheng_fuli);
                        tvOnline.setText("");

                    }

                    @Override
                    protected void onFail(int code, String message) {

                    }
                    @Override
                    protected void onFinish() {

                    }

                    @Override
                    protected void onError(ApiException ex) {

                    }
                });
    }

    /**
     * 分享
     */
    private void share() {
        // The four empty strings are passed to MyUtils.showShare as they are. Starting or
        // cancelling the share does nothing.
        MyUtils.showShare(this, "", "", "", "", new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                Log.e(TAG, "onResult --------------");
                // The share reward is claimed here no matter which of the three share buttons
                // opened the share, because share() does not know which one was tapped.
                firstShare();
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
     * 分享完成后领取分享奖励
     */
    private void firstShare() {
        // On success this shows a toast and rebuilds the rows through getFuliData. onFail only
        // shows a toast, and onError shows nothing.
        Http.getHttpService()
                .firstShare()
                .compose(CommonTransformer.<Object>compose())
                .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(Object bean) {
                        //分享成功
                        toast("分享成功");
                        getFuliData();
                    }

                    @Override
                    protected void onError(ApiException ex) {

                    }

                    @Override
                    protected void onFail(int code, String message) {
                        //分享失败
                        toast("分享失败");
                    }
                    @Override
                    protected void onFinish() {

                    }

                });
    }

    /**
     * 获取各项奖励的领取状态和金额并刷新界面
     */
    final void getFuliData() {
        // There are five state flags (active, clock, DShare, FShare, PulArit). A true flag puts
        // its row in the done look, usually by switching to the done drawable, clearing the text
        // and turning clicks off. A false flag shows the row's amount and leaves it clickable.
        Http.getHttpService()
                .getGiftMoneyByUser()
                .compose(CommonTransformer.<FuliBean>compose())
                .subscribe(new BaseObserver<FuliBean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(FuliBean bean) {
                        Log.e(TAG, "onSuccess ==" + bean.toString());
                        // For the online row, a true active state marks it done right here.
                        // Otherwise getActiveAmount decides whether to show the amount or to ask
                        // the server to complete it.
                        if (bean.isActiveState()) {
                            tvOnline.setBackgroundResource(R.drawable.button_wangcheng_fuli);
                            tvOnline.setText("");
                        }else {
                            getActiveAmount(bean);

                        }

                        // The sign-in image switches between the finished and open drawables and
                        // its clickability follows, so a finished sign-in cannot be started again
                        // from this row.
                        if (bean.isClockState()) {

                            ivQiandao.setImageResource(R.drawable.button_finish_qiandao_fuli);
                            ivQiandao.setClickable(false);

                        } else {
                            ivQiandao.setClickable(true);
                            ivQiandao.setImageResource(R.drawable.button_qiandao_new);

                        }

                        if (bean.isDShareState()) {
                            tvShareMeiri.setBackgroundResource(R.drawable.button_wangcheng_fuli);
                            tvShareMeiri.setText("");
                            tvShareMeiri.setClickable(false);

                        } else {
                            // Amounts are shown as "+" followed by the value and then the unit
                            // text; for example, an amount of 5 becomes "+5" and the unit.
                            tvShareMeiri.setText("+" + bean.getDShareAmount() + " 聆听币");
                            tvShareMeiri.setBackgroundResource(R.drawable.fuli_share_shape);
                            tvShareMeiri.setClickable(true);



                        }
                        // Once isFShareState is true, the whole ll_xinren block is hidden instead
                        // of being marked done; tvShouciShare's clickability is never changed
                        // here.
                        if (bean.isFShareState()) {
                            ll_xinren.setVisibility(View.GONE);
                        } else {
                            ll_xinren.setVisibility(View.VISIBLE);
                            tvShouciShare.setText("+" + bean.getFShareAmount() + " 聆听币");
                            tvShouciShare.setBackgroundResource(R.drawable.fuli_share_shape);

                        }
                        if (bean.isPulAritState()) {
                            tvLing.setBackgroundResource(R.drawable.button_wangcheng_fuli);
                            tvLing.setText("");
                            tvLing.setClickable(false);

                        }else {
                            tvLing.setText("+" +bean.getPulAritAmount()+" 聆听币");
                            tvLing.setBackgroundResource(R.drawable.fuli_share_shape);
                            tvLing.setClickable(true);

                        }
                        // The invite amount and the day count are written on every success, with
                        // no state check; the "" + turns the day count into text.
                        tvFrind.setText("+" +bean.getInviteAmount() + " 聆听币");
                        tvDay.setText("" + bean.getClockDays());



                    }

                    // On error or failure, every row keeps its previous contents.
                    @Override
                    protected void onError(ApiException ex) {

                    }

                    @Override
                    protected void onFail(int code, String message) {

                    }
                    @Override
                    protected void onFinish() {

                    }

                });
    }

    private void getActiveAmount(FuliBean bean) {
        // Reads the value stored under the current user's id, with "0" as the default when nothing
        // is stored.
        onlineTime = SpUtils2.get(SpUtils.getUserData(
                FuliActivity.this).getId(), "0");
        // A null or empty value skips everything below and leaves the online row untouched.
        if (!TextUtils.isEmpty(onlineTime)) {
            String[] split = onlineTime.split("-");
            // 未记录在线时长时默认值不含 "-"，按 0 处理
            long aLong = split.length > 1 ? Long.parseLong(split[1]) : 0L;

            Log.e(TAG, "getActiveAmount 在线时长为" + aLong);
            // Only the piece after the first "-" is used. For example, "a-4000" gives 4000, which
            // is above 3600, so the server is asked to complete the online reward. "0" gives 0 and
            // shows the amount instead. A piece that is not a number makes Long.parseLong throw
            // NumberFormatException.
            if (aLong > 3600) {
                getActivitiyAmount();
            }else {
                tvOnline.setText("+" +bean.getActiveAmount() + " 聆听币");
                tvOnline.setBackgroundResource(R.drawable.fuli_share_shape);
            }
        }
    }

    static final void onViewClicked_aroundBody0(FuliActivity activity, View view, JoinPoint point) {
        // Ids not listed here match no case and do nothing. The three share ids all lead to the
        // same share(), so they differ only in which row was tapped. tv_ling finishes the screen
        // first and then posts ScanEnity("250") to the default EventBus.
        switch (view.getId()) {
            case R.id.tv_ling:
                activity.finish();
                EventBus.getDefault().post(new ScanEnity("250"));
                break;
            case R.id.iv_back:
                activity.finish();
                break;
            case R.id.iv_qiandao:
                activity.qiandao();
                break;
            case R.id.tv_shouci_share:
                activity.share();
                break;
            case R.id.tv_share_meiri:
                activity.share();
                break;
            case R.id.tv_frind:
                activity.share();
                break;
        }
    }

    // 点击先经过 SingleClickAspect 防重复点击，再执行 onViewClicked_aroundBody0
    @OnClick({R.id.iv_back, R.id.iv_qiandao, R.id.tv_shouci_share,
            R.id.tv_share_meiri, R.id.tv_frind,R.id.tv_ling})
    public void onViewClicked(View view) {
        try {
            // A new join point is made for each click from ajc$tjp_0. The body runs only if the
            // aspect proceeds through the closure, so a click the aspect declines reaches no
            // handler.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, point};
            aspect.aroundJoinPoint(new FuliActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Exceptions thrown by the handler, checked ones included, pass out unwrapped.
            throw rethrow$(thrown);
        }
    }

    /**
     * Sends the current user's id under the key "id" in the request body. The result goes to
     * FuliActivity$5, which on success rebuilds the rows and shows the sign-in dialog.
     */
    private void qiandao() {
        Map<String, String> map = new HashMap<>();
        map.put("id", SpUtils.getUserData(FuliActivity.this).getId());
        Http.getHttpService()
                .signIn(MyUtils.getBody(map))
                .compose(CommonTransformer.<Object>compose())
                .subscribe(new FuliActivity$5(this, ProApplication.getAppContext()));
    }


    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }


    @Override
    protected void receiveScancode(String scancode) {

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Never returns normally. The unchecked generic cast lets a checked Throwable pass out without
     * being declared, and callers write throw in front of it only to end their block.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

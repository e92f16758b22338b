/*
 * Shows the user's invitation figures and an HTML page from the server, and lets the user share an
 * invitation. initData requests the share info; on success it fills the two counters, wraps the
 * returned content in a full HTML page and loads it into the web view. Back and invite clicks pass
 * through SingleClickAspect before onViewClicked_aroundBody0 either finishes the screen or starts
 * sharing. A completed share sends the firstShare request, and onActivityResult passes activity
 * results on to UMShareAPI.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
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
import com.fendara.heartoflistening.bean.ShareInfoBean;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.widget.NoScrollWebView;
import com.fendara.heartoflistening.widget.barlibrary.ImmersionBar;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class UserShareActivity extends BaseActivity2 {

    /**
     * Static description of onViewClicked, set once by the static initializer and used for every
     * click's join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_lingtingbi)
    TextView tvLingtingbi;
    @Bind(R.id.tv_shouyi)
    TextView tvShouyi;
    @Bind(R.id.webView)
    NoScrollWebView webView;
    @Bind(R.id.iv_yaoqing)
    ImageView ivYaoqing;
    /**
     * Holds the status-bar helper created in initView.
     */
    protected ImmersionBar mImmersionBar;

    static {
        ajc$preClinit();
    }

    // Static join point describing onViewClicked for SingleClickAspect
    private static void ajc$preClinit() {
        Factory factory = new Factory("UserShareActivity.java", UserShareActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.fendara.heartoflistening.mvpactivity.UserShareActivity",
                        "android.view.View", "view", "", "void"), 129);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share;
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        // Only starts the request; the views are filled later, when the observer's onSuccess runs.
        getAllData();
    }

    private void getAllData() {
        // The request goes through CommonTransformer before subscribing, and BaseObserver then
        // routes the outcome to onSuccess, onError, onFail or onFinish.
        Http.getHttpService()
                .getShareInfo()
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<ShareInfoBean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(ShareInfoBean response) {
                        tvLingtingbi.setText(response.getInvitedNum());
                        tvShouyi.setText(response.getAmount());

                        // The server content is a body fragment, and getHtmlData makes it a whole
                        // page: "<p>x</p>" becomes the head string, then "<p>x</p>", then
                        // "</body></html>".
                        final String html = getHtmlData(response.getContent());

                        // The string is loaded as data with no base URL, so the page is rendered
                        // directly from the wrapped HTML.
                        webView.loadDataWithBaseURL(null, "" + html,
                                "text/html", "utf-8", null);



                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFail(int code, String reason) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    private String getHtmlData(String bodyHTML) {
        // The viewport tag fits the page to the device width and turns off zoom, and the style
        // scales any image wider than the screen down to full width while keeping its aspect
        // ratio.
        String head = "<html><head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">" +
                " <style>img{max-width: 100%; width:auto; height:auto;}</style>" +
                "</head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }


    @Override
    protected void initView() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
        // Sets the bar colour and light status-bar icons, and the second init applies these
        // settings.
        mImmersionBar.barColor(R.color.newColor).statusBarDarkFont(false).init();
    }


    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void receiveScancode(String scanCode) {

    }

    /**
     * Dispatches on the view id: back finishes the activity, invite calls share, and any other id
     * does nothing.
     */
    static final void onViewClicked_aroundBody0(UserShareActivity activity, View view, JoinPoint point) {
        switch (view.getId()) {

            case R.id.iv_back://返回
                activity.finish();
                break;
            case R.id.iv_yaoqing://邀请好友
                activity.share();
                break;
            default:
                break;
        }
    }

    // The click handler runs through SingleClickAspect
    @OnClick({R.id.iv_back, R.id.iv_yaoqing})
    public void onViewClicked(View view) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, view, point};
            // The closure carries this activity, the view and the join point; whether the switch
            // body runs is decided inside SingleClickAspect.
            aspect.aroundJoinPoint(new UserShareActivity$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // Any Throwable from the aspect leaves through rethrow$ unwrapped.
            throw rethrow$(undeclared$);
        }
    }

    private void share() {
        // The listener sets what follows: a share result calls firstShare, an error shows a
        // failure toast, and start and cancel do nothing.
        MyUtils.showShare(this, "", "", "", "", new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                // Each share result sends one firstShare request, so sharing twice reports to the
                // server twice.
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

    private static final String TAG = "UserShareActivity";
    /**
     * Reports a finished share to the server; success, error and failure each log a line under
     * TAG, and onFinish does nothing.
     */
    private void firstShare() {
        Http.getHttpService()
                .firstShare()
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(Object response) {
                        // The toast text is the response object's toString, so the server reply
                        // sets the message the user sees.
                        toast(response.toString());
                        Log.e(TAG, "onSuccess --");
                    }

                    @Override
                    protected void onError(ApiException e) {
                        Log.e(TAG, "ApiException --");

                    }

                    @Override
                    protected void onFail(int code, String reason) {
                        Log.e(TAG, "onFail --");
                    toast("分享成功");
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Called after super so the share SDK also receives results from activities it started.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The erased cast makes the original Throwable propagate as it is; the RuntimeException return
     * type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

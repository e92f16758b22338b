/*
 * Shows a test's result. initView reads the "id" and "score" extras, posts them as introductionId
 * and score, and hands the response to TestResultActivity$1, which fills the bound views and the
 * ad click. Clicks on the finish button and the share icon go through onClickViewed. That method
 * passes them through SingleClickAspect before onClickViewed_aroundBody0 dispatches by view id.
 * Leaving by finish or by back also closes XinliTest2NewActivity through ProApplication.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseActivity;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.TestResultResponse;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.MyUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TestResultActivity extends BaseActivity {
    private static final String TAG = "TestResultActivity";
    /**
     * Static description of onClickViewed's execution, set in the static initializer and shared by
     * every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.tv_score)
    TextView tv_score;
    @Bind(R.id.iv_ad)
    ImageView ivAd;
    @Bind(R.id.iv_more)
    ImageView iv_more;
    /**
     * Holds the response's ad URL, written by the response observer and read by the ad click
     * listener. It stays null until a response arrives, so ad taps before then do nothing.
     */
    String liveId;

    static {
        ajc$preClinit();
    }

    // Join point of onClickViewed for the single-click aspect
    private static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("TestResultActivity.java", TestResultActivity.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClickViewed", "com.fendara.heartoflistening.mvpactivity.TestResultActivity",
                "android.view.View", "view", "", "void"), 175);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_result;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tvTitle.setText("测试结果");
        // The back icon is hidden, so the screen is left through the finish button or the system
        // back key.
        ivBack.setVisibility(View.GONE);
        Intent intent = getIntent();
        String id = intent.getStringExtra("id");
        String score = intent.getStringExtra("score");
        Map<String, String> maps = new HashMap<>();
        maps.put("introductionId", id);
        maps.put("score", score);
        // The body holds only the two keys above, and the observer gets the application context
        // rather than this activity.
        Http.getHttpService()
                .testResultId(MyUtils.getBody(maps))
                .compose(CommonTransformer.<TestResultResponse>compose())
                .subscribe(new TestResultActivity$1(this, ProApplication.getAppContext()));
    }

    @Override
    protected void receiveScancode(String data) {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Dispatches by the clicked view's id and ignores any other id.
     */
    static final void onClickViewed_aroundBody0(TestResultActivity activity, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.tv_finish:
                //返回
                ProApplication.finishActivity(XinliTest2NewActivity.class);
                // Closes XinliTest2NewActivity before finishing this screen, the same steps
                // onBackPressed takes.
                activity.finish();
                break;
            case R.id.iv_more:
                // showShare is an instance method, so this static body calls it through the passed
                // activity.
                activity.showShare();
                break;
        }
    }

    @OnClick({R.id.tv_finish, R.id.iv_more})
    public void onClickViewed(View view) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, view, point};
            // The body runs only if SingleClickAspect proceeds with the closure. A throwable from
            // it leaves through rethrow$ unchanged.
            aspect.aroundJoinPoint(new TestResultActivity$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private void showShare() {
        MyUtils.showShare(this, "", "", "",
                "", new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        // Only a share error gives feedback, as a toast; start, result and cancel
                        // are ignored.
                        toast("分享失败");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                    }
                });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        //返回
        ProApplication.finishActivity(XinliTest2NewActivity.class);
        finish();
    }


    @Override
    protected BasePresenter loadPresenter() {
        // No presenter is supplied, and the request is made directly in initView.
        return null;
    }

    /**
     * The erased cast rethrows any throwable unchanged, which lets onClickViewed pass checked ones
     * without declaring them.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

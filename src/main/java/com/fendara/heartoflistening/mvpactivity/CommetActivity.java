/*
 * Lets the user write a comment on the record named by the "decompressionId" extra and post it.
 * Clicks on cancel and publish go through onClickViewed, which hands onClickViewedBody to
 * SingleClickAspect in a closure. Cancel finishes the activity. Publish checks the trimmed text,
 * then sends the uid, record id and content. On success it shows a toast, posts a ScanEnity("2")
 * event and finishes.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseActivity;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.eventbus.ScanEnity;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.SpUtils;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

public class CommetActivity extends BaseActivity {

    /**
     * Static description of onClickViewed, made once in the static initializer and reused for each
     * click's JoinPoint.
     */
    private static JoinPoint.StaticPart onClickViewedPart;
    @Bind(R.id.et_content)
    EditText editText;
    /**
     * The record id from the intent; it stays null when there is no intent or no such extra, and
     * is sent as decompressionId.
     */
    private String contactsRecordId;

    static {
        initJoinPoints();
    }

    //点击事件经由 SingleClickAspect 处理时使用的连接点
    private static void initJoinPoints() {
        Factory factory = new Factory("CommetActivity.java", CommetActivity.class);
        onClickViewedPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClickViewed", "com.fendara.heartoflistening.mvpactivity.CommetActivity",
                        "android.view.View", "view", "", "void"), 71);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_post_comment;
    }


    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        if(intent != null){
            contactsRecordId = intent.getStringExtra("decompressionId");
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }


    static final void onClickViewedBody(final CommetActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                activity.finish();
                break;
            case R.id.tv_publish:
                // The text is trimmed first, so input of only spaces counts as empty and no
                // request is sent.
                if (TextUtils.isEmpty(activity.getEditContent())) {
                    activity.toast("内容不能为空！");
                } else {
                    Map<String, String> map = new HashMap<>();
                    // The uid comes from the stored user data, and MyUtils.getBody turns the map
                    // into the request body.
                    map.put("uid", SpUtils.getUserData(activity).getId());
                    map.put("decompressionId", activity.contactsRecordId);
                    map.put("content", activity.getEditContent());
                    Http.getHttpService().decompressionAddComment(MyUtils.getBody(map))
                            .compose(CommonTransformer.compose())
                            .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {
                                @Override
                                protected void onSuccess(Object o) {
                                    activity.toast("发布成功");
                                    // The event is posted before finish, so EventBus subscribers
                                    // hear of the new comment while this activity is still
                                    // running.
                                    EventBus.getDefault().post(new ScanEnity("2"));
                                    activity.finish();
                                }

                                @Override
                                protected void onError(ApiException e) {


                                }

                                @Override
                                protected void onFail(int error, String msg) {


                                }

                                @Override
                                protected void onFinish() {

                                }
                            });
                }
                break;
        }
    }

    @OnClick({R.id.tv_cancel, R.id.tv_publish})
    public void onClickViewed(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickViewedPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // This order (activity, view, join point) must match the casts in
            // CommetActivityClosure.run.
            Object[] state = {this, view, joinPoint};
            //由 SingleClickAspect 过滤重复点击后再执行 onClickViewedBody
            aspect.aroundJoinPoint(new CommetActivityClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // rethrow passes any Throwable on without wrapping it.
            throw rethrow(thrown);
        }
    }

    /**
     * Both calls in the publish branch run within the same click, so the empty check and the sent
     * content see the same trimmed text.
     */
    private String getEditContent() {
        return editText.getText().toString().trim();
    }

    @Override
    protected void receiveScancode(String scanCode) {

    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

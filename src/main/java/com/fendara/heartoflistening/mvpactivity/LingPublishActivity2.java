/*
 * Publishes a post built from the title, content, label id and optional pictures passed in the
 * launching intent, after the user picks a reward. Four toggle buttons with matching shadow cards
 * act as a single choice. Their listeners keep the price field, the commit label and the
 * highlighted shadow in step, and "0" means no reward. Committing either posts straight through
 * uoLoad or, when pictures exist, fetches temporary storage credentials, uploads the pictures one
 * after another to COS, collects their URLs and then calls uoLoad. Clicks pass through
 * SingleClickAspect before the real handler runs.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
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
import com.fendara.heartoflistening.bean.UploadTempSecretResponse;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.GsonTools;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.widget.RadioGroup;
import com.fendara.heartoflistening.widget.ToggleRadioButton;
import com.fendara.heartoflistening.widget.barlibrary.ImmersionBar;
import com.kongzue.dialog.util.TextInfo;
import com.kongzue.dialog.v2.DialogSettings;
import com.lihang.ShadowLayout;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;
import com.tencent.qcloud.core.common.QCloudClientException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class LingPublishActivity2 extends BaseActivity2 {

    private static final String TAG = "LingPublishActivity2";
    private static JoinPoint.StaticPart ajc$tjp_0;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_more)
    ImageView ivMore;
    @Bind(R.id.btn1)
    ToggleRadioButton btn1;
    @Bind(R.id.btn2)
    ToggleRadioButton btn2;
    @Bind(R.id.btn3)
    ToggleRadioButton btn3;
    @Bind(R.id.btn4)
    ToggleRadioButton btn4;
    @Bind(R.id.rd_grop)
    RadioGroup rdGrop;
    @Bind(R.id.tv_commit)
    TextView tvCommit;
    @Bind(R.id.sl_1)
    ShadowLayout sl1;
    @Bind(R.id.sl_2)
    ShadowLayout sl2;
    @Bind(R.id.sl_3)
    ShadowLayout sl3;
    @Bind(R.id.sl_4)
    ShadowLayout sl4;
    /**
     * Read from the intent in initData and sent as title, content and lableId in every publish
     * request. getStringExtra gives null for a missing extra, and that null goes into the map
     * unchanged.
     */
    private String title;
    private String content;
    private String tip;
    private ArrayList<LocalMedia> pics;

    static {
        ajc$preClinit();
    }

    // 单击防抖切面的连接点
    private static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("LingPublishActivity2.java", LingPublishActivity2.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked",
                "com.fendara.heartoflistening.mvpactivity.LingPublishActivity2", "android.view.View", "view", "", "void"),
                310);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_ling_next_test;
    }

    @Override
    protected BasePresenter loadPresenter() {
        // No presenter is used; the network calls are made directly in this activity.
        return null;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        content = intent.getStringExtra("content");
        tip = intent.getStringExtra("tip");
        // pics stays null when the extra is absent. A null or empty list selects the
        // commit path without picture upload.
        pics = intent.getParcelableArrayListExtra("pics");
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // The bar is set up twice: once plain, then with a white bar color and dark status-bar
        // text.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
        mImmersionBar
                .barColor(R.color.white)
                .statusBarDarkFont(true, 1)
                .init();
    }

    @Override
    protected void receiveScancode(String trim) {

    }

    @Override
    protected void initListener() {
        // The first three buttons each fix a price: btn1 "10", btn2 "20", btn3 "30". Checking one
        // highlights its card, unchecks the others and shows the reward label. Unchecking it sets
        // price back to "0" and resets only its own card.
        btn1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // The first color string is the highlight shadow and the second the plain one.
                    // All four cards use them the same way.
                    sl1.setmShadowColor(Color.parseColor("#4dff5b59"));
                    sl2.setmShadowColor(Color.parseColor("#1f4c4f58"));
                    sl3.setmShadowColor(Color.parseColor("#1f4c4f58"));
                    sl4.setmShadowColor(Color.parseColor("#1f4c4f58"));
                    // Unchecking a button that was checked runs its else branch, which sets price
                    // to "0". price is therefore assigned only after these calls; setting it
                    // earlier would lose the value.
                    btn2.setChecked(false);
                    btn3.setChecked(false);
                    btn4.setChecked(false);
                    tvCommit.setText("悬赏发布");
                    price = "10";
                } else {
                    price = "0";
                    tvCommit.setText("不悬赏,直接发布");
                    sl1.setmShadowColor(Color.parseColor("#1f4c4f58"));
                }
            }
        });
        btn2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    sl2.setmShadowColor(Color.parseColor("#4dff5b59"));
                    sl1.setmShadowColor(Color.parseColor("#1f4c4f58"));
                    sl3.setmShadowColor(Color.parseColor("#1f4c4f58"));
                    sl4.setmShadowColor(Color.parseColor("#1f4c4f58"));
                    btn1.setChecked(false);
                    btn3.setChecked(false);
                    btn4.setChecked(false);
                    tvCommit.setText("悬赏发布");
                    price = "20";
                } else {
                    price = "0";
                    tvCommit.setText("不悬赏,直接发布");
                    sl2.setmShadowColor(Color.parseColor("#1f4c4f58"));
                }
            }
        });
        btn3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    sl3.setmShadowColor(Color.parseColor("#4dff5b59"));
                    sl2.setmShadowColor(Color.parseColor("#1f4c4f58"));
                    sl1.setmShadowColor(Color.parseColor("#1f4c4f58"));
                    sl4.setmShadowColor(Color.parseColor("#1f4c4f58"));
                    btn2.setChecked(false);
                    btn1.setChecked(false);
                    btn4.setChecked(false);
                    tvCommit.setText("悬赏发布");
                    price = "30";
                } else {
                    price = "0";
                    tvCommit.setText("不悬赏,直接发布");
                    sl3.setmShadowColor(Color.parseColor("#1f4c4f58"));
                }
            }
        });
        // The fourth button's listener is a separate class because it also opens the custom-amount
        // dialog.
        btn4.setOnCheckedChangeListener(new LingPublishActivity2$4(this));
    }

    @Override
    protected void initView() {
        tvTitle.setText("说我想说");
        // DialogSettings fields are static, so this style and these button text settings apply to
        // every dialog shown afterwards, including the reward input dialog.
        DialogSettings.style = 2;
        DialogSettings.dialogButtonTextInfo = DialogSettings.menuTextInfo = new TextInfo()
                .setFontColor(Color.parseColor("#282828"))
                .setFontSize(16);
    }

    /**
     * Sends the field map as the request body. On success it shows a toast and closes the
     * activity. onFinish hides the loading indicator and clears pics, after which any further
     * commit in this activity takes the no-picture branch.
     */
    private void uoLoad(Map<String, String> map) {
        Log.e(TAG, "uoLoad ==" + GsonTools.getGson().toJson(map));
        Http.getHttpService().publishArticle(MyUtils.getBody(map)).compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(Object o) {
                        toast("发布成功");
                        finish();
                    }

                    @Override
                    protected void onError(ApiException e) {
                    }

                    @Override
                    protected void onFinish() {
                        hideLoading();
                        if (pics != null) {
                            pics.clear();
                        }
                    }

                    @Override
                    protected void onFail(int code, String errorMsg) {

                    }
                });
    }

    /**
     * Reward amount as text, where "0" means none. It is written by the four button listeners and
     * the dialog handlers, read by the commit branch, and sent as amount only for type "2".
     */
    String price = "0";

    /**
     * Click body, reached through the closure only when SingleClickAspect proceeds. A price other
     * than "0" sends type "2" with amount; "0" sends type "1" without it. With no pictures the map
     * goes straight to uoLoad with an empty coverImg. Otherwise the upload chain carries the type.
     * Example: price "20" and no pictures give content, title, amount "20", lableId, type "2" and
     * coverImg "".
     */
    static final void onViewClicked_aroundBody0(LingPublishActivity2 activity, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.iv_back:
                activity.finish();
                break;
            case R.id.tv_commit:
                Log.e(TAG, "onViewClicked price==" + activity.price);
                if (!"0".equals(activity.price)) {//悬赏
                    if (activity.pics == null || activity.pics.isEmpty()) {
                        Map<String, String> map = new HashMap<>();
                        map.put("content", activity.content);
                        map.put("title", activity.title);
                        map.put("amount", activity.price);
                        map.put("lableId", activity.tip);
                        map.put("type", "2");
                        map.put("coverImg", "");
                        activity.uoLoad(map);
                    } else {
                        // Loading stays visible through the whole upload chain, until uoLoad's
                        // onFinish or an upload or credential failure hides it.
                        activity.showLoading();
                        activity.upLoadPictures(false, 2);
                    }
                } else {//不悬赏
                    if (activity.pics == null || activity.pics.isEmpty()) {
                        Map<String, String> map = new HashMap<>();
                        map.put("content", activity.content);
                        map.put("title", activity.title);
                        map.put("type", "1");
                        map.put("lableId", activity.tip);
                        map.put("coverImg", "");
                        activity.uoLoad(map);
                    } else {
                        activity.showLoading();
                        activity.upLoadPictures(false, 1);
                    }
                }
                break;
        }
    }

    /**
     * ButterKnife binds this method to both ids. It only packs this, view and the join point into
     * state and hands a closure to the aspect, which decides whether onViewClicked_aroundBody0
     * runs.
     */
    @OnClick({R.id.iv_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, point};
            aspect.aroundJoinPoint(new LingPublishActivity2$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // Anything thrown by the aspect is rethrown unchanged through rethrow$.
            throw rethrow$(undeclared$);
        }
    }

    private int type = -1;

    /**
     * Fetches a temporary secret, bucket and region from the server, then starts uploading at
     * picture 0. The caller's non-empty check makes pics.get(0) valid, and the remaining pictures
     * chain from uploadPic's success callback. Only the error paths hide loading here. isVideo is
     * passed through unchanged.
     */
    private void upLoadPictures(boolean isVideo, int type) {
        Http.getHttpService().getUploadTempSecret().compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<UploadTempSecretResponse>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(UploadTempSecretResponse uploadTempSecretResponse) {
                        uploadPic(false, isVideo, 0, pics.get(0).getPath(),
                                uploadTempSecretResponse.getBucket(),
                                uploadTempSecretResponse.getTmpSecretId(),
                                uploadTempSecretResponse.getTmpSecretKey(),
                                uploadTempSecretResponse.getSessionToken(),
                                uploadTempSecretResponse.getRegion(), type);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        hideLoading();
                    }

                    @Override
                    protected void onFail(int code, String errorMsg) {
                        hideLoading();
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    //已上传图片的访问地址
    private List<String> imgUrls = new ArrayList<>();

    /**
     * Uploads one file to bucket, using the current time, pos and the text after the last "/" as
     * the key. For example, "/sdcard/a/b.jpg" at pos 0 becomes "<millis>_0_b.jpg", so two
     * pictures with the same file name get different keys. A new service and transfer manager are
     * built for each file.
     */
    private void uploadPic(final boolean isVideoFile, boolean isVideo, final int pos, String filePath, final String bucket, String tmpSecretId, String tmpSecretKey, String sessionToken, String areac, final int type) {
        // 初始化 COSXMLUploadTask
        final String cosPath;
        // lastIndexOf gives -1 when the path has no "/", so the whole path becomes the name.
        String substring = filePath.substring(filePath.lastIndexOf("/") + 1);
        cosPath = System.currentTimeMillis() + "_" + pos + "_" + substring;
        CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                .setRegion(areac)
                .isHttps(true) // 使用 HTTPS 请求
                .setDebuggable(false)
                .builder();
        TransferConfig transferConfig = new TransferConfig.Builder().build();

        //初始化 CosXmlSimpleService ， serviceConfig 为对象存储的配置类， CredentialProvider 为鉴权类
        MyCredentialProvider credentialProvider = new MyCredentialProvider(tmpSecretId, tmpSecretKey, sessionToken);
        // Each call builds its own service from the given credentials. Only the arguments passed
        // to the next call carry over between pictures.
        CosXmlSimpleService cosXmlSimpleService = new CosXmlSimpleService(LingPublishActivity2.this, serviceConfig, credentialProvider);
        TransferManager transferManager = new TransferManager(cosXmlSimpleService, transferConfig);
        COSXMLUploadTask cosxmlUploadTask = transferManager.upload(bucket, cosPath, filePath, null);
        if (cosxmlUploadTask != null) {
            cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
                @Override
                public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                    Log.d("TEST", "Success: " + result.accessUrl);
                    // Each success appends the URL and, while pos + 1 is below the picture count,
                    // starts the next picture with the same credentials. With 3 pictures, uploads
                    // run for pos 0, 1 and 2, and the third success publishes with the URLs joined
                    // as coverImg.
                    if (!isVideo) {
                        imgUrls.add(result.accessUrl);//收集封面
                        if (pos + 1 < pics.size()) {
                            uploadPic(false, isVideo, pos + 1, pics.get(pos + 1).getPath(), bucket, tmpSecretId, tmpSecretKey, sessionToken, areac, type);
                        } else {
                            Map<String, String> map = new HashMap<>();
                            // type 1 builds the no-reward map. Any other value, 2 from the commit
                            // handler, also adds amount from the current price.
                            if (type == 1) {
                                map.put("content", content);
                                map.put("type", "1");
                                map.put("lableId", tip);
                                map.put("title", title);
                                map.put("coverImg", listToString(imgUrls));
                            } else {
                                map.put("content", content);
                                map.put("type", "2");
                                map.put("lableId", tip);
                                map.put("title", title);
                                map.put("coverImg", listToString(imgUrls));
                                map.put("amount", price);
                            }
                            uoLoad(map);
                        }
                    }
                }

                @Override
                public void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException serviceException) {
                    // exception is the client-side error. When it is null, the service exception
                    // supplies the message.
                    Log.d("TEST", "Failed: " + (exception == null ? serviceException.getMessage() : exception.toString()));
                    LingPublishActivity2.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            // Clearing the collected URLs means a later attempt starts with an
                            // empty list. Loading is hidden so the user can commit again.
                            imgUrls.clear();
                            if (isVideoFile) {
                                toast("视频上传出错");
                            } else {
                                toast("图片上传出错");
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Joins the URLs with "," and no trailing separator, so ["a","b"] gives "a,b". A null or empty
     * list gives a single space, not an empty string.
     */
    private String listToString(List<String> tags) {
        String tag = "";
        if (tags != null && tags.size() > 0) {
            String[] enableTags = tags.toArray(new String[tags.size()]);
            for (int i = 0; i < enableTags.length; i++) {
                if (i < enableTags.length - 1) {
                    tag += enableTags[i] + ",";
                } else {
                    tag += enableTags[i];
                }
            }
        } else {
            return " ";
        }
        return tag;
    }

    /**
     * Same undeclared rethrow helper as in the dialog listener classes.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Gives the COS service the temporary id, key and token taken from the server response.
     */
    public class MyCredentialProvider extends BasicLifecycleCredentialProvider {
        String tmpSecretId = "";
        String tmpSecretKey = "";
        String sessionToken = "";

        MyCredentialProvider(String tmpSecretId, String tmpSecretKey, String sessionToken) {
            this.tmpSecretId = tmpSecretId;
            this.tmpSecretKey = tmpSecretKey;
            this.sessionToken = sessionToken;
        }

        @Override
        protected QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException {
            // Times are in seconds. Each fetch starts the validity window now and ends it 360
            // seconds later, reusing the same id, key and token every time.
            long beginTime = System.currentTimeMillis() / 1000;
            long expiredTime = beginTime + 360;

            return new SessionQCloudCredentials(tmpSecretId, tmpSecretKey,
                    sessionToken, beginTime, expiredTime);
        }
    }
}

/*
 * Lets a user submit real-name verification: both sides of an identity card plus name, card number
 * and phone. Tapping a card image records the side in type and opens a dialog whose entries start
 * the camera or gallery picker; the pick returns to onActivityResult, which previews it, fetches
 * temporary credentials from the server and uploads the file to Tencent COS object storage. The
 * upload's access URL is kept in the face or back field, chosen by type. Submit requires both URLs
 * and the three text fields, posts them, then marks the saved user data authenticated and closes
 * the screen.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseActivity;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.UploadTempSecretResponse;
import com.fendara.heartoflistening.bean.UserData;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.GlideUtils;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.SpUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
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
import java.util.UUID;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 实名认证
 */
public class ShiMingActivity extends BaseActivity {
    /**
     * Describes the onClickViewed execution for the click aspect; filled once by ajc$preClinit in
     * the static initializer and shared by every click's join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    /**
     * Assigned directly by ShiMingActivity$$ViewBinder, so these eight fields must not become
     * private; they are null until bind runs and after unbind.
     */
    @Bind(R.id.edit_name)
    EditText editName;
    @Bind(R.id.edit_sfz)
    EditText editSFZ;
    @Bind(R.id.iv_zm)
    ImageView ivSFZZM;
    @Bind(R.id.iv_fm)
    ImageView ivSFZFM;
    @Bind(R.id.edit_phone)
    EditText editPhone;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Null until an upload of that side succeeds; submit refuses to send while either URL is
     * empty.
     */
    private String identityCardPictureFace;//身份证正面图片地址
    private String identityCardPictureBack;//身份证反面图片地址

    /**
     * Set just before the picker dialog opens and read again when the image returns and when its
     * upload finishes; anything but 0 counts as the back side.
     */
    private int type = 0;//0正面  1反面

    /**
     * Holds the latest picker result; it is cleared and refilled on each return, and only its
     * first item is used.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Loaded in initView and saved back with the new authentication state after a successful
     * submit.
     */
    private UserData userData;

    static {
        ajc$preClinit();
    }

    /**
     * Runs once from the static initializer, so ajc$tjp_0 is ready before any click builds its
     * join point from it.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("ShiMingActivity.java", ShiMingActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClickViewed", "com.fendara.heartoflistening.mvpactivity.ShiMingActivity", "android.view.View", "view", "", "void"), 124);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shiming;
    }

    @Override
    protected BasePresenter loadPresenter() {
        // No presenter: this screen calls Http directly from its own methods.
        return null;
    }

    @Override
    protected void initView() {
        tvTitle.setText("实名认证");
        // Must be loaded here before any submit, because the submit success path calls
        // setAuthenticationState on it.
        userData = SpUtils.getUserData(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void receiveScancode(String code){

    }

    /**
     * Real click body, reached only through ShiMingActivity$AjcClosure1 when the click aspect
     * proceeds. It is static and takes the activity explicitly, so every field access goes through
     * activity.
     */
    static final void onClickViewed_aroundBody0(ShiMingActivity activity, View view, JoinPoint point) {
        // Each case matches one id bound to the click handler; any other id does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                activity.finish();
                break;
            case R.id.iv_zm://身份证正面
                // type must be set before the dialog opens, since the picked image and its upload
                // are routed by it later.
                activity.type =0;
                activity.showPopDialog();
                break;
            case R.id.iv_fm://身份证反面
                activity.type =1;
                activity.showPopDialog();
                break;
            case R.id.tv_submit://提交
                // Checks run in order, front URL, back URL, name, card number, phone, and the
                // first empty one shows its message and stops the submit; only emptiness is
                // checked.
                if(TextUtils.isEmpty(activity.identityCardPictureFace)){
                    activity.toast("身份证正面照上传失败，请重新上传");
                    return;
                }
                if(TextUtils.isEmpty(activity.identityCardPictureBack)){
                    activity.toast("身份证反面照上传失败，请重新上传");
                    return;
                }
                // The getters trim, so a name of only spaces becomes empty here and is rejected.
                if(TextUtils.isEmpty(activity.getName())){
                    activity.toast("请输入姓名");
                    return;
                }
                if(TextUtils.isEmpty(activity.getNumber())){
                    activity.toast("请输入身份证号码");
                    return;
                }
                if(TextUtils.isEmpty(activity.getEditPhone())){
                    activity.toast("请输入手机号码");
                    return;
                }

                activity.authenticationCommit();
                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_zm, R.id.iv_fm,R.id.tv_submit})
    public void onClickViewed(View view){
        try {
            // Packs this, the view and a fresh join point into a closure and passes it to
            // SingleClickAspect; the switch in onClickViewed_aroundBody0 runs only when the aspect
            // proceeds into the closure. The slot order must match
            // ShiMingActivity$AjcClosure1.run.
            SingleClickAspect.aspectOf().aroundJoinPoint(new ShiMingActivity$AjcClosure1(new Object[]{this, view, Factory.makeJP(ajc$tjp_0, this, this, view)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private String getName(){
        // Trimmed text, e.g. " abc " becomes "abc"; used both by the submit checks and by the
        // request body.
        return editName.getText().toString().trim();
    }
    private String getEditPhone(){
        return editPhone.getText().toString().trim();
    }
    private String getNumber(){
        return editSFZ.getText().toString().trim();
    }


    /**
     * 实名认证提交
     */
    private void authenticationCommit(){
        // Map keys are the field names the request sends; the two picture values are the access
        // URLs saved by upload, not local paths.
        Map<String, String> map = new HashMap<>();
        map.put("realName",getName());
        map.put("identityCardNumber",getNumber());
        map.put("authenticationMobile",getEditPhone());
        map.put("identityCardPictureFace",identityCardPictureFace);
        map.put("identityCardPictureBack",identityCardPictureBack);
        // Called only after the submit checks passed, so both URLs and all three text values are
        // non-empty when the body is built.
        Http.getHttpService().authenticationCommit(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(Object coachResponse) {
                        toast("提交成功！");
                        // Updates the cached user data and writes it back through SpUtils before
                        // the screen closes.
                        userData.setAuthenticationState(1);
                        SpUtils.saveUserData(userData);
                        finish();
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFinish() {
                        // Closes the screen from this callback too, not only from onSuccess.
                        finish();
                    }

                    @Override
                    protected void onFail(int errorCode, String errorMsg) {

                    }
                });
    }



    /**
     * Supplies the temporary secret id, key and session token to the COS SDK. Each time the SDK
     * asks for new credentials it gets the same three values with a fresh validity window.
     */
    public class MyCredentialProvider extends BasicLifecycleCredentialProvider {
        String tmpSecretId="";
        String tmpSecretKey="";
        String sessionToken ="";
        MyCredentialProvider(String tmpSecretId, String tmpSecretKey, String token){
            super();
            this.tmpSecretId = tmpSecretId;
            this.tmpSecretKey = tmpSecretKey;
            this.sessionToken = token;
        }

        @Override
        protected QCloudLifecycleCredentials fetchNewCredentials()
                throws QCloudClientException {
            // The window is in seconds: a start of 1000000 gives an expiry of 1000000 + 60 * 6 =
            // 1000360, that is 360 seconds.
            long startTime = System.currentTimeMillis() / 1000;

            return new SessionQCloudCredentials(tmpSecretId, tmpSecretKey,
                    sessionToken, startTime, startTime + 60 * 6);
        }
    }

    /****
     * 腾讯云服务器上传文件
     *
     */
    private void upload(String filePath,String bucket,String tmpSecretId,String tmpSecretKey,String sessionToken,String region){
        //创建 CosXmlServiceConfig 对象，根据需要修改默认的配置参数
        CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                .setRegion(region)
                .isHttps(true)  //使用 HTTPS 请求, 默认为 HTTP 请求
                .setDebuggable(false)
                .builder() ;
        TransferConfig transferConfig = new TransferConfig.Builder().build();
        MyCredentialProvider cosXmlCredentialProvider =
                new MyCredentialProvider(tmpSecretId, tmpSecretKey,sessionToken);
        // The service, credential provider and transfer manager are created anew on every upload
        // call, with this activity as context.
        CosXmlSimpleService cosXmlService = new CosXmlSimpleService(this, serviceConfig, cosXmlCredentialProvider);
        TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);

        // The object key is a random unique prefix plus the file name: "/sdcard/DCIM/a.jpg" ends
        // in "_a.jpg". A path without "/" is used whole, because lastIndexOf returns -1 and the
        // substring starts at 0.
        String cosPath = UUID.randomUUID().toString() + "_" + filePath.substring(filePath.lastIndexOf("/")+1);

//上传操作
        COSXMLUploadTask cosxmlUploadTask = transferManager.upload(bucket,
                cosPath,filePath,null);
        // A null task gets no listener, so no result callback runs for it.
        if(cosxmlUploadTask != null){
            cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
                @Override
                public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                    Log.d("TEST", "Success: " + result.accessUrl);
                    // Posts to the UI thread so hideLoading, the toast and the field write run
                    // there.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            // type is read when the upload finishes, not when it started, so the
                            // URL goes to whichever side type names at that moment.
                            if(type == 0){
                                toast("身份证正面上传成功");
                                identityCardPictureFace = result.accessUrl;
                            }else {
                                toast("身份证背面上传成功");
                                identityCardPictureBack = result.accessUrl;
                            }
                        }
                    });

                }

                @Override
                public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                    // If clientException is null the service exception's message is logged,
                    // otherwise the client exception's text; the null branch expects at least one
                    // of them to be present.
                    Log.d("TEST",
                            "Failed: "
                                    + (clientException == null ? serviceException.getMessage() : clientException.toString()));
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            // The failure message is chosen by type in the same way; neither URL
                            // field changes, so submit still sees the previous value or null.
                            if(type == 0){
                                toast("身份证正面上传失败");
                            }else {
                                toast("身份证背面上传失败");
                            }
                        }
                    });
                }
            });
        }
    }
    /**
     * 弹出选择图片dialog
     */
    private void showPopDialog() {
        // A new dialog is created on every tap; its layout pop_send must contain take_photo and
        // album, found below.
        Dialog pickDialog = new Dialog(ShiMingActivity.this, R.style.color_dialog);
        pickDialog.setContentView(R.layout.pop_send);
        Display d = getWindowManager().getDefaultDisplay();// 获取屏幕宽、高
        Window window = pickDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.CENTER);// 设置显示在中间
        params.width = d.getWidth();// 宽度按屏幕大小
        pickDialog.setCanceledOnTouchOutside(true);// 外部点击取消
        pickDialog.getWindow().setAttributes(params);

        TextView tvTakePicture = pickDialog.findViewById(R.id.take_photo);
        TextView tvChooseFromAlbum = pickDialog.findViewById(R.id.album);

        // Both listeners receive the dialog so they can dismiss it; ShiMingActivity$3 starts the
        // camera and ShiMingActivity$4 the gallery.
        tvTakePicture.setOnClickListener(new ShiMingActivity$3(this, pickDialog));
        //从相册选择
        tvChooseFromAlbum.setOnClickListener(new ShiMingActivity$4(this, pickDialog));

        pickDialog.show();
    }


    /**
     * 打开照相机
     */
    final void open_Camera() {

        // Takes a single compressed photo. The result returns to onActivityResult with request
        // code REQUEST_CAMERA.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())//单独拍照，也可录像或也可音频 看你传入的类型是图片or视频
                .theme(R.style.picture_default_style)//主题样式(不设置为黑色) 也可参考demo values/styles下 例如：R.style.picture.white.style
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .selectionMode(PictureConfig.SINGLE)//PictureConfig.MULTIPLE : 多选
                .previewImage(false)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .enableCrop(false)//是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .previewEggs(false)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .cropCompressQuality(90)// 裁剪压缩质量 默认90 int
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .scaleEnabled(true)//裁剪是否可放大缩小图片 true or false
                .forResult(PictureConfig.REQUEST_CAMERA);//结果回调onActivityResult code
    }

    /**
     * 从图库中选择
     */
    final void getPicFrom() {
        // Picks from the gallery, capped at one image by maxSelectNum. The result returns with
        // request code CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_default_style)//主题样式(不设置为黑色) 也可参考demo values/styles下 例如：R.style.picture.white.style
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// PictureConfig.MULTIPLE : 多选
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(false)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .previewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .cropCompressQuality(90)// 裁剪压缩质量 默认90 int
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .scaleEnabled(true)//裁剪是否可放大缩小图片 true or false
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * Any other request code is only passed to super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // REQUEST_CAMERA and CHOOSE_REQUEST must match the forResult codes in open_Camera and getPicFrom. Both branches
        // preview the image, fetch temporary credentials and upload.
        if(requestCode == PictureConfig.REQUEST_CAMERA){
            // The list is replaced, not appended to, so index 0 is always the newest pick.
            if (selectList.size() > 0) {
                selectList.clear();
            }
            selectList.addAll(PictureSelector.obtainMultipleResult(data));
            // An empty result leaves the previews and URLs untouched and starts no upload.
            if(selectList.size() ==0){
                return;
            }
            // Previews the local file in the tapped side's image view right away; the URL used on
            // submit only arrives after the upload.
            if(type == 0){
                GlideUtils.loadImg(this,selectList.get(0).getPath(),ivSFZZM, R.drawable.icon_sfz_zm, R.drawable.icon_sfz_zm);
            }else {
                GlideUtils.loadImg(this,selectList.get(0).getPath(),ivSFZFM, R.drawable.icon_sfz_fm, R.drawable.icon_sfz_fm);
            }
            // The loading indicator is hidden again by the upload result callbacks, or by onError
            // or onFail of the credential request.
            showLoading();
            Http.getHttpService().getUploadTempSecret()
                    .compose(CommonTransformer.compose())
                    .subscribe(new BaseObserver<UploadTempSecretResponse>(ProApplication.getAppContext()) {
                        @Override
                        protected void onSuccess(UploadTempSecretResponse updateResponse) {

                            // Reads selectList when the credentials arrive, so the path is that of
                            // the latest pick at that time; the bucket, secret id, key, token and
                            // region all come from this response.
                            upload(selectList.get(0).getPath(),updateResponse.getBucket(),
                                    updateResponse.getTmpSecretId(),updateResponse.getTmpSecretKey(),
                                    updateResponse.getSessionToken(),updateResponse.getRegion());

                        }

                        @Override
                        protected void onError(ApiException e) {
                            // onError only closes the loading indicator; onFail below also shows a
                            // message.
                            hideLoading();
                        }

                        @Override
                        protected void onFinish() {

                        }

                        @Override
                        protected void onFail(int errorCode, String errorMsg) {
                            // On a failed credential request no upload happens; the loading
                            // indicator is closed here.
                            toast("上传失败");
                            hideLoading();
                        }
                    });
        }else if(requestCode == PictureConfig.CHOOSE_REQUEST){
            if (selectList.size() > 0) {
                selectList.clear();
            }
            // Same handling as the camera branch: replace the list, stop if empty, preview by
            // type, then fetch credentials and upload the first image.
            selectList.addAll(PictureSelector.obtainMultipleResult(data));
            if(selectList.size() ==0){
                return;
            }
            if(type ==0){
                GlideUtils.loadImg(this,selectList.get(0).getPath(),ivSFZZM, R.drawable.icon_sfz_zm, R.drawable.icon_sfz_zm);
            }else {
                GlideUtils.loadImg(this,selectList.get(0).getPath(),ivSFZFM, R.drawable.icon_sfz_fm, R.drawable.icon_sfz_fm);
            }
            showLoading();
            Http.getHttpService().getUploadTempSecret()
                    .compose(CommonTransformer.compose())
                    .subscribe(new BaseObserver<UploadTempSecretResponse>(ProApplication.getAppContext()) {
                        @Override
                        protected void onSuccess(UploadTempSecretResponse updateResponse) {

                            // As above, the path is read from selectList when the credentials
                            // arrive.
                            upload(selectList.get(0).getPath(),updateResponse.getBucket(),
                                    updateResponse.getTmpSecretId(),updateResponse.getTmpSecretKey(),
                                    updateResponse.getSessionToken(),updateResponse.getRegion());

                        }

                        @Override
                        protected void onError(ApiException e) {
                            hideLoading();
                        }

                        @Override
                        protected void onFinish() {

                        }

                        @Override
                        protected void onFail(int errorCode, String errorMsg) {
                            toast("上传失败");
                            hideLoading();
                        }
                    });

        }


    }

    // Rethrows any throwable without having to declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is inferred as RuntimeException where it is called, the cast is unchecked and
        // the original throwable escapes unchanged, checked or not.
        throw (T) thrown;
    }
}

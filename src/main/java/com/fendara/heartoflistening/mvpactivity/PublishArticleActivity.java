/*
 * Screen for writing an article with a title, body and up to nine images, and publishing it.
 * Images come from a camera or gallery dialog opened by the grid's add tile and collect in
 * selectList, which the grid adapter shows. On commit, submit checks the text. With no images it
 * posts at once; otherwise it fetches temporary COS credentials and uploads the images one after
 * another, collecting their URLs in imgUrls before posting. A successful post fires an EventBus
 * event, shows a toast and finishes the activity.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.fendara.heartoflistening.bean.UploadTempSecretResponse;
import com.fendara.heartoflistening.bean.eventbus.ScanEnity;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.mvpactivity.adapter.FankuiGridImageAdapter;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.FullyGridLayoutManager;
import com.fendara.heartoflistening.utils.GsonTools;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.widget.barlibrary.ImmersionBar;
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
import org.greenrobot.eventbus.EventBus;

public class PublishArticleActivity extends BaseActivity2 {
    @Bind(R.id.iv_close)
    ImageView ivClose;
    @Bind(R.id.tv_book_category)
    TextView tvBookCategory;
    @Bind(R.id.tv_commit)
    TextView tvCommit;
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.et_title)
    EditText etTitle;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.dy_rv)
    RecyclerView dyRv;

    /**
     * Limit handed to both pickers as maxSelectNum. It is only read here, and its value matches
     * the adapter's setSelectMax.
     */
    int picCount = 9;
    private FankuiGridImageAdapter mAdapter;
    /**
     * Images currently chosen. The adapter displays this same list, the pickers receive it as
     * preselected media, and the upload chain reads file paths from it by index.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Access URLs of the images uploaded so far in one submit, in upload order. It is cleared when
     * an upload fails and when the publish request finishes, so a retry starts empty.
     */
    private List<String> imgUrls = new ArrayList<>();
    private static final String TAG = "PublishArticleActivity";
    /**
     * Descriptor for onViewClicked's join point, built once in the static initializer and reused
     * for every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("PublishArticleActivity.java", PublishArticleActivity.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked",
                "com.fendara.heartoflistening.mvpactivity.PublishArticleActivity", "android.view.View", "view", "",
                "void"), 304);
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_article;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.keyboardEnable(true).navigationBarWithKitkatEnable(false).init();
        // This second init call adds a dark status bar font and a white navigation bar on top of
        // the keyboard settings applied just above.
        mImmersionBar.statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.white)
                .init();
        // Four columns. Vertical scrolling is turned off so the grid lays out every row and moves
        // with the page, in line with nested scrolling being disabled below.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, FullyGridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        dyRv.setHasFixedSize(true);
        dyRv.setNestedScrollingEnabled(false);
        dyRv.setLayoutManager(manager);
        // The adapter holds selectList itself, not a copy made here, so later changes to the list
        // appear after notifyDataSetChanged. Its add tile opens the camera or album dialog.
        mAdapter = new FankuiGridImageAdapter(this, false, new FankuiGridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                showPopDialog();
            }
        });
        mAdapter.setList(selectList);
        mAdapter.setSelectMax(9);

        dyRv.setAdapter(mAdapter);
    }

    private void showPopDialog() {
        Dialog pickDialog = new Dialog(this, R.style.color_dialog);
        pickDialog.setContentView(R.layout.pop_send);
        Display display = getWindowManager().getDefaultDisplay();
        Window window = pickDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // Stretches the dialog to the full display width. The change to params only takes effect
        // once it is written back with setAttributes.
        params.width = display.getWidth();
        pickDialog.setCanceledOnTouchOutside(true);
        pickDialog.getWindow().setAttributes(params);
        TextView take_photo = (TextView) pickDialog.findViewById(R.id.take_photo);
        TextView album = (TextView) pickDialog.findViewById(R.id.album);


        // Each option's listener gets the dialog so it can dismiss it after starting its picker.
        take_photo.setOnClickListener(new PublishArticleActivity$4(this, pickDialog));
        album.setOnClickListener(new PublishArticleActivity$5(this, pickDialog));
        pickDialog.show();
    }

    /**
     * 获取图片选择器
     *
     * @param maxCount 照片或视频张数
     */
    final void getPicFrom(int maxCount) {
        // Multi-select gallery of images only, at least one and at most maxCount, compressed, with
        // no built-in camera tile. The current selection is passed in as preselected, so the user
        // edits the whole set. The result comes back in onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(PublishArticleActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(maxCount)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(false)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .hideBottomControls(false)
                .isGif(false)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(false)
                .selectionMedia(selectList)
                .previewEggs(true)
                .cropCompressQuality(90)
                .minimumCompressSize(100)
                .scaleEnabled(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 打开相机
     *
     * @param maxCount 照片或视频张数
     */
    final void open_Camera(int maxCount) {
        // Single-shot camera capture of one image, compressed. The result comes back in
        // onActivityResult under REQUEST_CAMERA.
        PictureSelector.create(PublishArticleActivity.this)
                .openCamera(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(maxCount)
                .minSelectNum(0)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(false)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(true)
                .enableCrop(false)
                .compress(true)
                .glideOverride(160, 160)
                .hideBottomControls(false)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(true)
                .openClickSound(false)
                .selectionMedia(selectList)
                .previewEggs(false)
                .cropCompressQuality(90)
                .minimumCompressSize(100)
                .scaleEnabled(true)
                .forResult(PictureConfig.REQUEST_CAMERA);
    }


    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A gallery result replaces the whole selection, because the picker started from the old
        // selection and returns the full chosen set. An empty result returns early and leaves the
        // old selection untouched.
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            if (result.size() == 0) {
                return;
            }
            if (selectList.size() > 0) {
                selectList.clear();
            }
            selectList.addAll(result);
            mAdapter.setList(selectList);
            mAdapter.notifyDataSetChanged();
        } else if (requestCode == PictureConfig.REQUEST_CAMERA) {
            // A camera result is appended instead. For example, three gallery images plus one
            // photo gives four entries, and a later gallery pick replaces all four.
            selectList.addAll(PictureSelector.obtainMultipleResult(data));
            if (selectList.size() == 0) {
                return;
            }
            mAdapter.setList(selectList);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initListener() {
        ivClose.setOnClickListener(new PublishArticleActivity$CloseClickListener(this));
    }

    @Override
    protected void receiveScancode(String BarCode) {

    }

    /**
     * Real click body, run by the closure once the aspect lets the click through. The commit view
     * starts submit, and the close id has no action in this switch.
     */
    static final void onViewClicked_aroundBody0(PublishArticleActivity activity, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.iv_close:
                break;
            case R.id.tv_commit:
                activity.submit();
                break;
        }
    }

    /**
     * ButterKnife binds this method to both views. It packs this, view and a join point into a
     * closure, so SingleClickAspect's around advice decides whether onViewClicked_aroundBody0
     * runs.
     */
    @OnClick({R.id.iv_close, R.id.tv_commit})
    public void onViewClicked(View view) {
        // Routed through SingleClickAspect to filter repeated clicks
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, point};
            aspect.aroundJoinPoint(new PublishArticleActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Lets any throwable from the advice, checked ones included, propagate without a
            // throws clause.
            throw rethrow(thrown);
        }
    }

    /**
     * The title is checked before the content, so with both empty only the title message appears.
     */
    private void submit() {
        // validate
        if (TextUtils.isEmpty(etTitle.getText().toString())) {
            toast("发布的标题为空！");
            return;
        }

        if (TextUtils.isEmpty(etContent.getText().toString())) {
            toast("发布的帖子为空！");
            return;
        }

        // With no images, the article is posted directly with an empty coverImg and no loading
        // indicator.
        if (selectList.size() == 0 || selectList == null) {
            Map<String, String> map = new HashMap<>();
            map.put("title", etTitle.getText().toString());
            map.put("content", etContent.getText().toString());
            map.put("type", "1");
            map.put("coverImg", "");
            uoLoad(map);
            return;
        }
        // With images, the loading indicator stays up through the whole upload chain, which ends
        // by calling uoLoad.
        showLoading();
        upLoadPictures(false);

    }

    /**
     * Sends the map as the request body through the shared transformer. On success it posts a
     * ScanEnity event for subscribers, shows a toast and closes the screen.
     */
    private void uoLoad(Map<String, String> map) {
        Log.e(TAG, "uoLoad ==" + GsonTools.getGson().toJson(map));
        Http.getHttpService().publishArticle(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(Object datas) {
                        EventBus.getDefault().post(new ScanEnity("410"));
                        toast("发布成功");
                        finish();
                    }

                    @Override
                    protected void onError(ApiException exception) {

                    }

                    // This runs after the request ends, so it hides the loading indicator shown by
                    // submit. Clearing imgUrls stops a later submit from reusing URLs from this
                    // attempt.
                    @Override
                    protected void onFinish() {
                        hideLoading();
                        if (imgUrls != null) {
                            imgUrls.clear();
                        }
                    }

                    @Override
                    protected void onFail(int errCode, String errMsg) {

                    }

                });
    }

    /**
     * Fetches the bucket, region and temporary key pair, then starts uploadPic at index 0 with the
     * first selected path. The caller must ensure selectList is not empty, or get(0) throws.
     */
    private void upLoadPictures(final boolean isVideo) {
        Http.getHttpService().getUploadTempSecret()
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<UploadTempSecretResponse>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(UploadTempSecretResponse data) {
                        uploadPic(false, isVideo, 0, selectList.get(0).getPath(), data.getBucket(),
                                data.getTmpSecretId(), data.getTmpSecretKey(),
                                data.getSessionToken(), data.getRegion());
                    }

                    // Without credentials no upload starts, so the indicator is hidden here.
                    // onFinish leaves it up because the chain is still running on success.
                    @Override
                    protected void onError(ApiException e) {
                        hideLoading();
                    }

                    @Override
                    protected void onFail(int errCode, String errMsg) {
                        hideLoading();
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    /**
     * Uploads one file, and on success uploads the next one, so images go up strictly in order and
     * imgUrls follows selectList's order. With three images, index 0 leads to 1 and then to 2.
     * After index 2, the check 2+1 < 3 fails, so the URLs are joined and the article is posted.
     * Each call builds a new service and transfer manager with the same credentials.
     */
    private void uploadPic(final boolean isVideoFile, final boolean isVideo, final int pos,
                           final String url, final String bucket, final String ak, final String sk, final String token, final String region) {
        // The object key is a random UUID, "_" and the file name: "/sdcard/x/a.jpg" becomes
        // "<uuid>_a.jpg".
        String cosPath = UUID.randomUUID().toString() + "_" + url.substring(url.lastIndexOf("/") + 1);

        CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                .setRegion(region)
                .isHttps(true)
                .setDebuggable(false)
                .builder();

        TransferConfig transferConfig = new TransferConfig.Builder().build();

        // Supplies the temporary key pair and session token from getUploadTempSecret to the COS
        // client.
        MyCredentialProvider credentialProvider = new MyCredentialProvider(ak, sk, token);

        CosXmlSimpleService cosXmlService = new CosXmlSimpleService(this, serviceConfig, credentialProvider);

        TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);

        COSXMLUploadTask cosxmlUploadTask = transferManager.upload(
                bucket,
                cosPath,
                url,
                null);

        // If no task comes back, no listener is attached and this upload step produces no
        // callback.
        if (cosxmlUploadTask != null) {
            cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
                @Override
                public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                    Log.d("TEST", "Success: " + result.accessUrl);
                    // When isVideo is true, a success records no URL and starts no further step.
                    if (!isVideo) {
                        imgUrls.add(result.accessUrl);
                        if (pos + 1 < selectList.size()) {
                            uploadPic(false, isVideo, pos + 1, selectList.get(pos + 1).getPath(), bucket, ak, sk, token, region);
                        } else {
                            Map<String, String> map = new HashMap<>();
                            map.put("title", etTitle.getText().toString());
                            map.put("content", etContent.getText().toString());
                            map.put("type", "1");
                            map.put("coverImg", listToString(imgUrls));
                            uoLoad(map);
                        }
                    }
                }

                @Override
                public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                    Log.d("TEST", "Failed: " + (clientException == null ? serviceException.getMessage() : clientException.toString()));
                    // hideLoading and toast touch the UI, so this work is posted to the main
                    // thread. Clearing imgUrls drops the URLs of files already uploaded in this
                    // attempt, and isVideoFile picks the message.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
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
     * Joins the URLs with commas and no trailing comma, so ["a","b"] gives "a,b". A null or empty
     * list gives a single space.
     */
    private String listToString(List<String> value) {
        String str = "";
        if (value != null && value.size() > 0) {
            String[] listStr = value.toArray(new String[value.size()]);
            for (int i = 0; i < listStr.length; i++) {
                if (i < listStr.length - 1) {
                    str += listStr[i] + ",";
                } else {
                    str += listStr[i];
                }
            }
        } else {
            str = " ";
        }
        return str;
    }

    /**
     * Same unchecked-cast rethrow as in the listeners, used by onViewClicked to pass on the
     * advice's throwables.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


    public class MyCredentialProvider extends BasicLifecycleCredentialProvider {
        String tmpSecretId = "";
        String tmpSecretKey = "";
        String sessionToken = "";

        MyCredentialProvider(String ak, String sk, String token) {
            tmpSecretId = ak;
            tmpSecretKey = sk;
            sessionToken = token;
        }

        @Override
        protected QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException {
            // The validity window starts now, in seconds, and lasts 360 seconds. Each time the
            // base class asks for new credentials, the same stored key pair and token come back
            // with a fresh window.
            long expiredTime = System.currentTimeMillis() / 1000;

            return new SessionQCloudCredentials(
                    tmpSecretId,
                    tmpSecretKey,
                    sessionToken,
                    expiredTime,
                    expiredTime + 360);
        }
    }

}

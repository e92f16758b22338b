/*
 * Collects one feedback entry and posts it to the server: a category from a fixed label grid,
 * comment text, a contact field and up to four images. initView builds the image grid and initData
 * builds the label grid. Choosing a label updates selectedItem through a SelectManager callback,
 * and picker results come back through onActivityResult into selectList. On confirm, submit
 * validates the input and either posts at once or fetches temporary upload credentials. It then
 * uploads the images one at a time with uploadPic, gathering URLs in imgUrls, and posts them
 * joined once the last upload succeeds. Button and dialog clicks go through SingleClickAspect
 * before their handle methods run.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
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
import com.fendara.heartoflistening.bean.DataModel;
import com.fendara.heartoflistening.bean.UploadTempSecretResponse;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.mvpactivity.adapter.FankuiGridImageAdapter;
import com.fendara.heartoflistening.mvpactivity.adapter.YijianSetAdapter;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.FullyGridLayoutManager;
import com.fendara.heartoflistening.utils.GsonTools;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.SpUtils;
import com.fendara.heartoflistening.utils.selectmanager.SelectManager;
import com.fendara.heartoflistening.widget.ExpandableGridView;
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
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

public class FeedbackActivity extends BaseActivity {
    private static final String TAG = "FeedbackActivity";
    /**
     * Static join point for onViewClicked, built once in the static initializer and passed to
     * Factory.makeJP on every click, so SingleClickAspect receives the method's signature.
     */
    private static JoinPoint.StaticPart onViewClickedStaticPart = null;

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.iv_more)
    ImageView ivMore;
    @Bind(R.id.gv_yijian)
    ExpandableGridView gvYijian;
    @Bind(R.id.et_comment)
    EditText etComment;
    @Bind(R.id.dy_rv)
    RecyclerView dyRv;
    @Bind(R.id.et_qq)
    EditText etQq;
    @Bind(R.id.tv_comfrim)
    TextView tvComfrim;

    /**
     * Raw list of the six label names, read only in initData to build allLable.
     */
    private List yijianList;
    private FankuiGridImageAdapter mAdapter;
    /**
     * One DataModel per label, in yijianList order, with index equal to its position; this is the
     * data the label grid shows.
     */
    private List<DataModel> allLable = new ArrayList<>();
    /**
     * Label currently chosen in the grid, or null. submit refuses to send while it is null, and
     * its name becomes the label field of the post.
     */
    private DataModel selectedItem;
    /**
     * Images picked so far. The list is handed to the adapter, passed to both pickers as
     * preselection and read by index during the upload chain.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Limit passed to both pickers, the same value as the adapter's setSelectMax(4).
     */
    int picCount = 4;
    /**
     * Access URLs of the images uploaded during the current submit, in upload order. It is cleared
     * when an upload fails and when the post finishes.
     */
    private List<String> imgUrls = new ArrayList<>();

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("FeedbackActivity.java", FeedbackActivity.class);
        // Signature handed to the aspect for onViewClicked: public, with one View parameter named
        // view, returning void.
        onViewClickedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.fendara.heartoflistening.mvpactivity.FeedbackActivity",
                        "android.view.View", "view", "", "void"), 331);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // Four columns with vertical scrolling turned off, so the grid lays out all its rows
        // instead of scrolling by itself.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(FeedbackActivity.this, 4, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        dyRv.setHasFixedSize(true);
        // Keeps the image grid out of nested scrolling with its parent.
        dyRv.setNestedScrollingEnabled(false);
        dyRv.setLayoutManager(manager);
        // The adapter's add-picture tile opens the dialog for choosing between camera and album.
        mAdapter = new FankuiGridImageAdapter(this, false, new FankuiGridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                showPopDialog();
            }
        });
        // onActivityResult calls setList again after each pick, so the grid shows the updated
        // images once notified.
        mAdapter.setList(selectList);
        mAdapter.setSelectMax(4);
        dyRv.setAdapter(mAdapter);
    }

    private void showPopDialog() {
        // Centered dialog sized to the full display width; a touch outside it cancels it.
        final Dialog dialog = new Dialog(this, R.style.color_dialog);
        dialog.setContentView(R.layout.pop_send);
        Display display = this.getWindowManager().getDefaultDisplay();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        lp.width = display.getWidth();
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setAttributes(lp);

        TextView tv_take_photo = (TextView) dialog.findViewById(R.id.take_photo);
        TextView tv_select_photo = (TextView) dialog.findViewById(R.id.album);

        // Each listener launches its picker and dismisses this dialog itself.
        tv_take_photo.setOnClickListener(new TakePhotoClickListener(this, dialog));

        tv_select_photo.setOnClickListener(new SelectPhotoClickListener(this, dialog));
        dialog.show();
    }

    /**
     * Gallery picker. Request code CHOOSE_REQUEST must match the case CHOOSE_REQUEST in onActivityResult.
     * selectionMedia(selectList) preselects the current images, and the result replaces them.
     */
    final void getPicFrom(int selectNum) {
        // 进入相册
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(selectNum)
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
     * Single-shot camera capture. Its result arrives under REQUEST_CAMERA in onActivityResult,
     * where it is appended to selectList instead of replacing it.
     */
    final void open_Camera(int selectNum) {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(selectNum)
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
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes that match neither picker fall through with nothing done.
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                // 图片、视频、音频选择结果回调
                if (resultCode != RESULT_OK) {
                    return;
                }
                // Gallery results replace the whole list, because the gallery was opened with the
                // current images preselected, so its result already holds any images the user
                // kept.
                if (selectList.size() > 0) {
                    selectList.clear();
                }
                selectList.addAll(PictureSelector.obtainMultipleResult(data));

                // An empty result leaves the grid as it was.
                if (selectList.size() == 0) {
                    return;
                }

                mAdapter.setList(selectList);
                mAdapter.notifyDataSetChanged();
                break;
            // Camera results are added after the images already chosen.
            case PictureConfig.REQUEST_CAMERA:
                // 图片、视频、音频选择结果回调
                selectList.addAll(PictureSelector.obtainMultipleResult(data));

                if (selectList.size() == 0) {
                    return;
                }

                mAdapter.setList(selectList);
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Required override with no behavior on this screen.
     */
    @Override
    protected void receiveScancode(String s) {

    }

    @Override
    protected void initData() {
        // Six fixed labels; each label's position in this list becomes its DataModel.index.
        yijianList = Arrays.asList("功能使用异常", "功能优化建议", "产品优化建议", "服务质量问题", "订单问题", "其他问题");
        YijianSetAdapter adapter = new YijianSetAdapter();
        for (int i = 0; i < yijianList.size(); i++) {
            DataModel model = new DataModel();
            model.name = yijianList.get(i).toString();
            model.index = i;
            model.isSelect = false;
            allLable.add(model);
        }
        // On each change, the model's isSelect follows the new state and selectedItem is read back
        // from the manager, so it holds whatever the manager now reports as selected.
        adapter.getSelectManager().addCallback(new SelectManager.Callback<DataModel>() {
            @Override
            public void onSelectedChanged(boolean select, DataModel model) {
                if (select) {
                    model.isSelect = true;
                } else {
                    model.isSelect = false;
                }
                selectedItem = adapter.getSelectManager().getSelectedItem();
            }
        });
        //设置所有数据
        adapter.getDataHolder().setData(allLable);
        // The grid shows allLable through the adapter's data holder, which is filled just above.
        gvYijian.setAdapter(adapter);
    }

    @Override
    protected void initListener() {

    }

    /**
     * Click logic proper. It is reached only through FeedbackActivity$OnViewClickedClosure after SingleClickAspect
     * lets the click pass.
     */
    static final void handleViewClick(FeedbackActivity activity, View view, JoinPoint point) {
        // Dispatches by id: back closes the screen, more opens MyKefuActivity, and confirm runs
        // submit. Any other id does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                activity.finish();
                break;
            case R.id.iv_more:
                activity.startActivity(new Intent(activity, MyKefuActivity.class));
                break;
            case R.id.tv_comfrim:
                activity.submit();
                break;
        }
    }

    /**
     * ButterKnife binds these three ids to this method. The body hands the click to
     * SingleClickAspect, which decides whether handleViewClick runs.
     */
    @OnClick({R.id.iv_back, R.id.iv_more, R.id.tv_comfrim})
    public void onViewClicked(View view) {
        // The handler runs through SingleClickAspect
        try {
            // The join point carries this activity as both this and target, with the clicked view
            // as its one argument.
            JoinPoint point = Factory.makeJP(onViewClickedStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, point};
            // The state order {activity, view, point} must match the casts in
            // FeedbackActivity$OnViewClickedClosure.run.
            aspect.aroundJoinPoint(new FeedbackActivity$OnViewClickedClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // onViewClicked cannot declare checked exceptions, so rethrow passes any Throwable
            // from the aspect out unchanged.
            throw rethrow(thrown);
        }
    }

    /**
     * Checks run in order: a label, then a non-empty comment, then a non-empty contact; the first
     * one missing shows a toast and stops. With no images the post goes out at once with an empty
     * url. Otherwise loading is shown and the upload chain starts, and that chain posts when it is
     * done.
     */
    private void submit() {
        if (selectedItem == null) {
            toast("请选择一个反馈类型");
            return;
        }
        if (TextUtils.isEmpty(etComment.getText())) {
            toast("请填写您的意见和建议！");
            return;
        }
        if (TextUtils.isEmpty(etQq.getText())) {
            toast("请填写您的联系方式！");
            return;
        }
        if (selectList == null || selectList.size() == 0) {//无图片
            Map<String, String> map = new HashMap<>();
            // userId is read from SpUtils under the key id, defaulting to an empty string.
            map.put("userId", (String) SpUtils.get("id", ""));
            map.put("label", selectedItem.getName());
            map.put("phone", etQq.getText().toString());
            map.put("content", etComment.getText().toString());
            map.put("url", "");
            uoLoad(map);
        } else {
            // Loading stays visible until the post's onFinish runs, or until a credential or
            // upload failure hides it.
            showLoading();
            upLoadPictures(false);
        }
    }

    /**
     * Fetches temporary storage credentials from the server, then starts uploading at index 0. On
     * an API error or failure it only hides the loading indicator.
     */
    private void upLoadPictures(boolean isVideo) {
        Http.getHttpService().getUploadTempSecret()
                .compose(CommonTransformer.<UploadTempSecretResponse>compose())
                .subscribe(new BaseObserver<UploadTempSecretResponse>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(UploadTempSecretResponse response) {
                        // Only the first image starts here; each successful upload in uploadPic
                        // starts the next one. submit reaches this only when selectList is
                        // non-empty, so get(0) exists.
                        uploadPic(false, isVideo, 0, selectList.get(0).getPath(),
                                response.getBucket(), response.getTmpSecretId(), response.getTmpSecretKey(),
                                response.getSessionToken(), response.getRegion());
                    }

                    @Override
                    protected void onError(ApiException e) {
                        hideLoading();
                    }

                    @Override
                    protected void onFail(int code, String message) {
                        hideLoading();
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    /**
     * pos : 上传序列号
     * path : 上传文件的本地路径
     */
    private void uploadPic(final boolean isVideoFile, final boolean isVideo, final int pos, String path,
                           final String bucket, final String tmpSecretId, final String tmpSecretKey, final String sessionToken, String region) {
        // Uploads the image at pos, then either starts pos + 1 or posts the feedback. Each image
        // gets a new service and transfer manager, built from the bucket, region and credentials
        // passed along the chain.
        CosXmlServiceConfig cosXmlServiceConfig = new CosXmlServiceConfig.Builder()
                .setRegion(region)
                .isHttps(true)
                .setDebuggable(false)
                .builder();
        TransferConfig transferConfig = new TransferConfig.Builder().build();
        // The provider hands the SDK the temporary id, key and session token from the credential
        // response.
        CosXmlSimpleService cosXmlService = new CosXmlSimpleService(this, cosXmlServiceConfig,
                new FeedbackActivity.MyCredentialProvider(tmpSecretId, tmpSecretKey, sessionToken));

        // The null passed to upload below is its upload id.
        TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);

        // The object key is a random UUID, "_" and the file name. For example "/sdcard/DCIM/a.jpg"
        // gives "<uuid>_a.jpg".
        String fileName = UUID.randomUUID().toString() + "_" + path.substring(path.lastIndexOf("/") + 1);
        //上传
        COSXMLUploadTask cosxmlUploadTask = transferManager.upload(bucket, fileName, path, null);

        if (cosxmlUploadTask != null) {
            cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
                @Override
                public void onSuccess(CosXmlRequest cosXmlRequest, CosXmlResult cosXmlResult) {
                    Log.d("TEST", "Success: " + cosXmlResult.accessUrl);
                    // Only non-video uploads continue the chain; upLoadPictures always passes
                    // false here. For three images: pos 0 starts 1, pos 1 starts 2, and at pos 2
                    // the check 3 < 3 fails, so the post goes out with three URLs.
                    if (!isVideo) {
                        imgUrls.add(cosXmlResult.accessUrl);
                        if (pos + 1 < selectList.size()) {
                            uploadPic(false, isVideo, pos + 1, selectList.get(pos + 1).getPath(),
                                    bucket, tmpSecretId, tmpSecretKey, sessionToken, region);
                        } else {
                            Map<String, String> map = new HashMap<>();
                            map.put("userId", (String) SpUtils.get("id", ""));
                            map.put("label", selectedItem.getName());
                            map.put("phone", etQq.getText().toString());
                            map.put("content", etComment.getText().toString());
                            // URLs are joined with commas in upload order, the same order as
                            // selectList.
                            map.put("url", listToString(imgUrls));
                            uoLoad(map);
                        }
                    }
                }

                @Override
                public void onFail(CosXmlRequest cosXmlRequest, CosXmlClientException e, CosXmlServiceException e1) {
                    // The client exception is logged when present, otherwise the service
                    // exception's message.
                    Log.d("TEST", "Failed: " + (e != null ? e.toString() : e1.getMessage()));

                    // The loading and toast calls run on the UI thread. Clearing imgUrls means a
                    // later submit does not reuse URLs from this attempt.
                    FeedbackActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            imgUrls.clear();
                            // isVideoFile only picks the toast text; every call in the chain
                            // passes false.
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
     * Joins with commas and no spaces: [a, b, c] gives "a,b,c", and a single URL gives itself. A
     * null or empty list gives a single space, not an empty string.
     */
    private String listToString(List<String> list) {
        String str = "";
        if (list != null && list.size() > 0) {
            String[] temp = list.toArray(new String[list.size()]);
            for (int i = 0; i < temp.length; i++) {
                if (i < temp.length - 1) {
                    str = str + temp[i] + ",";
                } else {
                    str = str + temp[i];
                }
            }
        } else {
            str = " ";
        }

        return str;
    }

    /**
     * Posts the map as the request body; on success it opens PublishSuccessActivity and closes
     * this screen. onFinish hides loading and clears imgUrls.
     */
    private void uoLoad(Map<String, String> map) {
        // Logs the whole map as JSON, including the contact field, at error level.
        Log.e(TAG, "uoLoad ==" + GsonTools.getGson().toJson(map));
        // MyUtils.getBody turns the map into the request body for postFeedBack.
        Http.getHttpService().postFeedBack(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(Object o) {
                        startActivity(new Intent(FeedbackActivity.this, PublishSuccessActivity.class));
                        finish();
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFail(int code, String message) {

                    }

                    @Override
                    protected void onFinish() {
                        hideLoading();
                        if (imgUrls != null) {
                            imgUrls.clear();
                        }
                    }
                });
    }

    /**
     * At call sites T is inferred as RuntimeException, and the cast is unchecked under erasure, so
     * any Throwable, checked or not, is thrown as it is. The return type only lets callers write
     * throw rethrow(...); the method never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * 必须要实现BasicLifecycleCredentialProvider
     */
    public class MyCredentialProvider extends BasicLifecycleCredentialProvider {
        /**
         * Values from the credential response. Every fetch returns these same values with a fresh
         * time window.
         */
        String tmpSecretId = "";
        String tmpSecretKey = "";
        String sessionToken = "";

        MyCredentialProvider(String tmpSecretId, String tmpSecretKey, String sessionToken) {
            this.tmpSecretId = tmpSecretId;
            this.tmpSecretKey = tmpSecretKey;
            this.sessionToken = sessionToken;
        }

        /**
         * Builds session credentials valid from now for 360 seconds, in Unix seconds. For example,
         * at t = 1000 s the window runs from 1000 to 1360.
         */
        @Override
        protected QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException {
            long currentTime = System.currentTimeMillis() / 1000;
            long expiredTime = currentTime + 360;
            return new SessionQCloudCredentials(tmpSecretId, tmpSecretKey, sessionToken,
                    currentTime, expiredTime);
        }
    }

    /**
     * Camera choice in the pick dialog; its click goes through SingleClickAspect the same way
     * onViewClicked does.
     */
    static class TakePhotoClickListener implements View.OnClickListener {
        private static JoinPoint.StaticPart onClickStaticPart = null;
        final FeedbackActivity activity;
        final Dialog pickDialog;

        static {
            initJoinPoints();
        }

        private static void initJoinPoints() {
            Factory factory = new Factory("FeedbackActivity.java", TakePhotoClickListener.class);
            // Signature for this listener's onClick, used to build each click's join point.
            onClickStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick",
                            "com.fendara.heartoflistening.mvpactivity.FeedbackActivity$TakePhotoClickListener",
                            "android.view.View", "view", "", "void"), 184);
        }

        TakePhotoClickListener(FeedbackActivity activity, Dialog dialog) {
            this.activity = activity;
            this.pickDialog = dialog;
        }

        /**
         * Opens the camera with picCount as the limit, then closes the dialog.
         */
        static final void handleClick(TakePhotoClickListener listener, View view, JoinPoint point) {
            listener.activity.open_Camera(listener.activity.picCount);
            listener.pickDialog.dismiss();
        }

        @Override
        public void onClick(View view) {
            // The handler runs through SingleClickAspect
            try {
                // The join point carries this listener as both this and target, with the clicked
                // view as its argument.
                JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
                SingleClickAspect aspect = SingleClickAspect.aspectOf();
                Object[] state = {this, view, point};
                // The state order {listener, view, point} must match the casts in Closure.run.
                aspect.aroundJoinPoint(new Closure(state).linkClosureAndJoinPoint(69648));
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        /**
         * When the aspect proceeds, runs handleClick with the state captured in onClick; the args
         * given to run are not used.
         */
        public static class Closure extends AroundClosure {
            public Closure(Object[] state) {
                super(state);
            }

            @Override
            public Object run(Object[] args) {
                Object[] state = this.state;
                handleClick((TakePhotoClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
                return null;
            }
        }
    }

    /**
     * Album choice in the pick dialog, wired through SingleClickAspect like the camera listener.
     */
    static class SelectPhotoClickListener implements View.OnClickListener {
        private static JoinPoint.StaticPart onClickStaticPart = null;
        final FeedbackActivity activity;
        final Dialog pickDialog;

        static {
            initJoinPoints();
        }

        private static void initJoinPoints() {
            Factory factory = new Factory("FeedbackActivity.java", SelectPhotoClickListener.class);
            onClickStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick",
                            "com.fendara.heartoflistening.mvpactivity.FeedbackActivity$SelectPhotoClickListener",
                            "android.view.View", "view", "", "void"), 192);
        }

        SelectPhotoClickListener(FeedbackActivity activity, Dialog dialog) {
            this.activity = activity;
            this.pickDialog = dialog;
        }

        /**
         * The storage permission request with code 1000 does not block, so the dialog closes and
         * the gallery opens in the same click whatever the answer.
         */
        static final void handleClick(SelectPhotoClickListener listener, View view, JoinPoint point) {
            if (ContextCompat.checkSelfPermission(listener.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(listener.activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
            }

            listener.pickDialog.dismiss();
            listener.activity.getPicFrom(listener.activity.picCount);
        }

        @Override
        public void onClick(View view) {
            // The handler runs through SingleClickAspect
            try {
                // Same join point shape as the camera listener: this listener as this and target,
                // the view as the argument.
                JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
                SingleClickAspect aspect = SingleClickAspect.aspectOf();
                Object[] state = {this, view, point};
                // The state order must match the casts in this class's Closure.run.
                aspect.aroundJoinPoint(new Closure(state).linkClosureAndJoinPoint(69648));
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        public static class Closure extends AroundClosure {
            public Closure(Object[] state) {
                super(state);
            }

            @Override
            public Object run(Object[] args) {
                // Unpacks the state from onClick, in the order {listener, view, point}, and runs
                // the album handler.
                Object[] state = this.state;
                handleClick((SelectPhotoClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
                return null;
            }
        }
    }
}

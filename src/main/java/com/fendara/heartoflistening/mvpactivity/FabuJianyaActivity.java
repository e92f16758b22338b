/*
 * A publishing screen. The user picks a label from a list loaded from the server, and the label's
 * type (1, 2, 3 or 4) decides which inputs are shown and what submit requires. Images and a video
 * are picked through PictureSelector dialogs, and onActivityResult collects them into selectList
 * and selecVideoList. Submit fetches temporary storage credentials, and uploadPic then uploads the
 * files one after another, gathering their URLs in imgUrls and videoUrl. uoLoad finally posts the
 * form and resets that URL state. Click handlers pass through SingleClickAspect before their
 * bodies run.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseActivity;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.LabelResponse;
import com.fendara.heartoflistening.bean.UploadTempSecretResponse;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.mvpactivity.adapter.GridImageAdapter;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.FileSizeUtil;
import com.fendara.heartoflistening.utils.FullyGridLayoutManager;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.SpUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;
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

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FabuJianyaActivity extends BaseActivity {

    /**
     * The static description of the onClickViewed execution, built once in the static block. Each
     * click pairs it with this instance and the view to form the JoinPoint handed to the aspect.
     */
    private static JoinPoint.StaticPart onClickViewedJoinPoint = null;

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_label)
    TextView tvLabel;
    @Bind(R.id.edit_title)
    EditText editTitle;
    @Bind(R.id.edit_link)
    EditText editLink;
    @Bind(R.id.edit_desc)
    EditText editDesc;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * The label list from the server. It stays null until getLabel succeeds, and the picker's
     * first-column index selects into it.
     */
    private List<LabelResponse.RecordsBean> records;
    /**
     * Copied from the chosen record. submit uses it only to require a description when it is 3.
     */
    private int labelType;
    private String labelName;
    /**
     * Sent as the "labelId" string in every publish request. It starts from the intent extra, or 2
     * when that extra is absent, and is replaced when a label is picked.
     */
    private int labelId;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("FabuJianyaActivity.java", FabuJianyaActivity.class);
        onClickViewedJoinPoint =
                factory.makeSJP(
                        "method-execution",
                        factory.makeMethodSig("1", "onClickViewed", "com.fendara.heartoflistening.mvpactivity.FabuJianyaActivity", "android.view.View", "view", "", "void"), 264);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fabujianya;
    }

    @Override
    protected void initData() {
        labelId = getIntent().getIntExtra("labelId", 2);
        // The label list is requested up front so that the picker can usually open on the first
        // tap.
        getLabel();
    }

    private void getLabel() {
        Map<String, String> map1 = new HashMap<>();
        // The list request is sent with classification "2", turned into a request body by
        // MyUtils.getBody.
        map1.put("classification", "2");
        Http.getHttpService()
                .getLabelList(MyUtils.getBody(map1))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<LabelResponse>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(LabelResponse t) {
                        // Only success fills records. After an error or failure it stays null, and
                        // the next tap on the label row triggers another request.
                        records = t.getRecords();
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFail(int code, String errorMsg) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    @Override
    protected void initListener() {
        ivBack.setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    protected BasePresenter loadPresenter() {
        // No presenter is used; this screen calls Http directly.
        return null;
    }

    @Override
    protected void initView() {
        tvTitle.setText("发布");
        // A four-column grid with vertical scrolling turned off, so that the grid grows to fit its
        // items. Nested scrolling is disabled on the view as well.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(manager);
        // The image grid. Tapping its add tile opens the camera/album dialog for images, and it
        // accepts at most 9 items.
        mAdapter = new GridImageAdapter(FabuJianyaActivity.this, false, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                showPopDialog();
            }
        });
        mAdapter.setList(selectList);
        mAdapter.setSelectMax(9);
        recyclerView.setAdapter(mAdapter);
        FullyGridLayoutManager manager1 = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerViewVideo.setHasFixedSize(true);
        recyclerViewVideo.setNestedScrollingEnabled(false);
        recyclerViewVideo.setLayoutManager(manager1);
        // The video grid, built with the adapter flag set to true. Tapping its add tile opens the
        // video dialog, and it accepts at most 1 item.
        videoAdapter = new GridImageAdapter(FabuJianyaActivity.this, true, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                showVideoDialog();
            }
        });
        videoAdapter.setList(selecVideoList);
        videoAdapter.setSelectMax(1);
        recyclerViewVideo.setAdapter(videoAdapter);

    }

    /**
     * The real click handling, reached through OnClickViewedClosure.run once the aspect lets the
     * click through. Any other view id falls through with no effect.
     */
    static final void onClickViewedBody(FabuJianyaActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.iv_back:
                activity.finish();
                break;
            case R.id.rl_label:
                activity.showLabelDialog();
                break;
            case R.id.tv_submit:
                activity.submit();
                break;
        }
    }

    // Routed through SingleClickAspect to suppress repeated clicks
    @OnClick({R.id.iv_back, R.id.tv_submit, R.id.rl_label})
    public void onClickViewed(View view) {
        try {
            // The JoinPoint (static part, this, this, view) and a closure holding activity, view
            // and join point are handed to SingleClickAspect. The aspect decides whether
            // onClickViewedBody runs.
            JoinPoint joinPoint = Factory.makeJP(onClickViewedJoinPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            aspect.aroundJoinPoint(new OnClickViewedClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            // Whatever the aspect throws is passed on as the same object, not wrapped.
            throw rethrowUnchecked(t);
        }
    }

    /**
     * T is erased, so the cast does nothing at runtime and the original throwable is thrown even
     * when it is checked. The RuntimeException return type only lets callers write "throw"; the
     * method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }

    private void showLabelDialog() {
        // With no labels loaded yet, the tap only re-requests them. The user has to tap again once
        // they arrive.
        if (records == null) {
            getLabel();
            return;
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The id, name and type of the selected record are copied. initStatus then resets
                // the form for that type.
                labelId = records.get(options1).getId();
                labelName = records.get(options1).getLableName();
                labelType = records.get(options1).getLableType();
                tvLabel.setText(labelName);
                initStatus(labelType);
            }
        }).setCancelColor(Color.parseColor("#000000"))
                .setSubmitColor(Color.parseColor("#000000"))
                .setTitleSize(18)
                .setTitleColor(Color.parseColor("#000000"))
                .setTitleText("选择标签")
                .build();
        // records is given as a single list, so only options1 is meaningful in the callback.
        pvOptions.setPicker(records);
        pvOptions.show();
    }

    private void submit() {
        // Every type requires a title, and the check runs before the branch on type.
        if (TextUtils.isEmpty(editTitle.getText())) {
            toast("标题为空！");
            return;
        }
        // A description is required only when the chosen label's type is 3.
        if (labelType == 3) {
            if (TextUtils.isEmpty(editDesc.getText())) {
                toast("描述为空！");
                return;
            }

        }
        // The branch uses currentType, which initStatus sets together with labelType. It stays 0
        // until a label is picked, in which case no branch matches and nothing is sent.
        if (currentType == 1) {
            if (selectList.size() == 0) {
                toast("请选择封面");
                return;
            }
            if (selecVideoList.size() == 0) {
                toast("请选择视频");
                return;
            }
            showLoading();
            // true means: upload the first image, then the video, then post.
            upLoadPictures(true);
        } else if (currentType == 2) {
            if (selectList.size() == 0) {
                toast("请选择图片");
                return;
            }
            showLoading();
            // false means: upload every image in order, then post.
            upLoadPictures(false);
        } else if (currentType == 3) {
            // Text posts skip any upload and go straight to uoLoad. No loading indicator is shown
            // for them.
            Map<String, String> map1 = new HashMap<>();
            map1.put("userId", (String) SpUtils.get("id", ""));
            map1.put("labelId", "" + labelId);
            map1.put("title", editTitle.getText().toString());
            map1.put("content", editDesc.getText().toString());
            uoLoad(map1);
        } else if (currentType == 4) {
            // Type 4 needs everything type 1 needs plus a non-empty link. The link is added to the
            // form only in the video step of uploadPic.
            if (TextUtils.isEmpty(editLink.getText())) {
                toast("游戏链接为空！");
                return;
            }
            if (selectList.size() == 0) {
                toast("请选择封面");
                return;
            }
            if (selecVideoList.size() == 0) {
                toast("请选择视频");
                return;
            }
            showLoading();
            upLoadPictures(true);
        }
    }

    /**
     * Fetches temporary credentials and starts the upload chain at index 0 with the first picked
     * image. Every caller checks beforehand that selectList is not empty. On an error or failure,
     * only the loading indicator is hidden.
     */
    private void upLoadPictures(boolean isVideo) {
        Http.getHttpService()
                .getUploadTempSecret()
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<UploadTempSecretResponse>(ProApplication.getAppContext()) {
                    @Override
                    protected void onError(ApiException e) {
                        hideLoading();
                    }

                    @Override
                    protected void onSuccess(UploadTempSecretResponse t) {
                        // The bucket, temporary id, key, session token and region from the
                        // response are passed unchanged into every step of the chain.
                        uploadPic(false,isVideo,0, selectList.get(0).getPath(), t.getBucket(), t.getTmpSecretId(), t.getTmpSecretKey(), t.getSessionToken(), t.getRegion());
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

    /**
     * Posts the assembled form and opens PublishSuccessActivity on success. onFinish hides the
     * loading indicator and clears imgUrls and videoUrl, so that a later submit starts with empty
     * URL state.
     */
    private void uoLoad(Map<String, String> map1) {
        Http.getHttpService()
                .addDecompression(MyUtils.getBody(map1))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(Object t) {
                        startActivity(new Intent(FabuJianyaActivity.this, PublishSuccessActivity.class));
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFail(int code, String errorMsg) {

                    }

                    @Override
                    protected void onFinish() {
                        hideLoading();
                        if(imgUrls!=null){
                            imgUrls.clear();
                        }
                        videoUrl = "";
                    }
                });
    }

    private void uoLoadVideo() {

    }


    @Override
    protected void receiveScancode(String scancode) {

    }

    /**
     * The maximum number of images passed to the camera and gallery pickers. initStatus sets it to
     * 9 for images and 1 for types 1 and 4. It stays 0 before any label is chosen.
     */
    int picCount;

    /**
     * 弹出dialog
     */
    private void showPopDialog() {
        // The dialog spans the full display width, is centred and closes on an outside touch. Both
        // listeners receive the dialog so they can dismiss it.
        Dialog picSelectDialog = new Dialog(this, R.style.color_dialog);
        picSelectDialog.setContentView(R.layout.pop_send);
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = picSelectDialog.getWindow().getAttributes();
        picSelectDialog.getWindow().setGravity(Gravity.CENTER);
        p.width = d.getWidth();
        picSelectDialog.setCanceledOnTouchOutside(true);
        picSelectDialog.getWindow().setAttributes(p);
        //相机
        TextView take_photo = picSelectDialog.findViewById(R.id.take_photo);
        //相册
        TextView album = picSelectDialog.findViewById(R.id.album);
        take_photo.setOnClickListener(new TakePhotoClickListener(this,picSelectDialog));
        album.setOnClickListener(new PickPhotoClickListener(this,picSelectDialog));
        picSelectDialog.show();
    }

    private void showVideoDialog() {
        // Uses the same layout as the image dialog, but its two buttons start video recording and
        // video picking.
        Dialog picSelectDialog = new Dialog(this, R.style.color_dialog);
        picSelectDialog.setContentView(R.layout.pop_send);
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = picSelectDialog.getWindow().getAttributes();
        picSelectDialog.getWindow().setGravity(Gravity.CENTER);
        p.width = d.getWidth();
        picSelectDialog.setCanceledOnTouchOutside(true);
        picSelectDialog.getWindow().setAttributes(p);
        //相机
        TextView take_photo = picSelectDialog.findViewById(R.id.take_photo);
        //相册
        TextView album = picSelectDialog.findViewById(R.id.album);
        take_photo.setOnClickListener(new TakeVideoClickListener(this,picSelectDialog));
        album.setOnClickListener(new PickVideoClickListener(this,picSelectDialog));
        picSelectDialog.show();
    }

    /**
     * 单独拍照
     */
    final void open_Camera(int count) {
        // Results come back under request code REQUEST_CAMERA, which onActivityResult appends to selectList.
        PictureSelector.create(FabuJianyaActivity.this)
                .openCamera(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_default_style)// 主题样式设置
                .maxSelectNum(count)// 最大图片选择数量
                .minSelectNum(0)// 最小选择数量
                .selectionMode(PictureConfig.SINGLE)// 单选 or 多选
                .previewImage(false)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .glideOverride(160, 160)// 设置图片加载大小
                .hideBottomControls(false)// 是否显示uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(selectList)// 是否传入已选图片
                .previewEggs(false)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .cropCompressQuality(90)// 裁剪压缩质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .forResult(PictureConfig.REQUEST_CAMERA);//结果回调onActivityResult code
    }

    /**
     * 单独录像
     */
    final void openVideoCamera(int count) {
        // Always limited to one video whatever count is. The result comes back under 1002, which
        // onActivityResult treats as a video result.
        PictureSelector.create(FabuJianyaActivity.this)
                .openCamera(PictureMimeType.ofVideo())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_default_style)// 主题样式设置
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(0)// 最小选择数量
                .selectionMode(PictureConfig.SINGLE)// 单选 or 多选
                .previewImage(false)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .glideOverride(160, 160)// 设置图片加载大小
                .hideBottomControls(false)// 是否显示uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(selecVideoList)// 是否传入已选图片
                .previewEggs(false)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .cropCompressQuality(90)// 裁剪压缩质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .forResult(1002);//结果回调onActivityResult code
    }

    /**
     * Gallery pick of up to maxCount images, with the current selectList preselected. The result
     * returns under request code CHOOSE_REQUEST.
     */
    final void getPicFrom(int maxCount) {
        // On CHOOSE_REQUEST, onActivityResult replaces selectList with the returned set rather
        // than appending to it.
        PictureSelector.create(FabuJianyaActivity.this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll() 图片.ofImage() 视频.ofVideo() 音频.ofAudio()
                .theme(R.style.picture_default_style)// 主题样式设置
                .maxSelectNum(maxCount)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)// 设置图片加载大小
                .hideBottomControls(false)// 是否显示uCrop工具栏
                .isGif(true)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(selectList)// 是否传入已选图片
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .cropCompressQuality(90)// 裁剪压缩质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * maxCount is not used here; one video is picked. The result returns under 1002, the same code
     * as recording, and is then checked against the 20 MB limit.
     */
    final void getVideoFrom(int maxCount) {
        PictureSelector.create(FabuJianyaActivity.this)
                .openGallery(PictureMimeType.ofVideo())//全部.PictureMimeType.ofAll() 图片.ofImage() 视频.ofVideo() 音频.ofAudio()
                .theme(R.style.picture_default_style)// 主题样式设置
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .previewImage(false)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)// 设置图片加载大小
                .hideBottomControls(false)// 是否显示uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(selecVideoList)// 是否传入已选图片
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .cropCompressQuality(90)// 裁剪压缩质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .forResult(1002);//结果回调onActivityResult code
    }

    /**
     * 清除缓存
     */
    private void clearImages() {
        // Asks for storage write permission and, only when it is granted, deletes
        // PictureSelector's cache directory. Every label change calls this.
        new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            PictureFileUtils.deleteCacheDirFile(FabuJianyaActivity.this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Filled by the last step of a chain that includes a video. A failed upload and uoLoad's
     * onFinish reset it to "".
     */
    private String videoUrl = "";
    /**
     * Gathers URLs as each image finishes, in upload order, and is joined into the "img" form
     * field.
     */
    private List<String> imgUrls = new ArrayList<>();

    /**
     * Uploads one file, then continues from its success callback. A fresh COS service is built
     * with the temporary credentials for every file. Traced for type 2 with three images: pos 0,
     * then 1, then 2; since 2+1 is not below 3, the form is posted with img "u0,u1,u2". Traced for
     * type 1: image 0 succeeds, isVideo starts the video with isVideoFile true, and that success
     * posts the form.
     */
    private void uploadPic(boolean isVideoFile,boolean isVideo, int pos, String videoPath, String bucket, String tmpSecretId, String tmpSecretKey, String sessionToken, String region) {
        CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                .setRegion(region)
                .isHttps(true)
                .setDebuggable(false)
                .builder();
        TransferConfig transferConfig = new TransferConfig.Builder().build();
        // Wraps the temporary id, key and token from the server so the SDK can sign requests.
        MyCredentialProvider myCredentialProvider = new MyCredentialProvider(tmpSecretId, tmpSecretKey, sessionToken);
        CosXmlSimpleService cosXmlService = new CosXmlSimpleService(this, serviceConfig, myCredentialProvider);
        TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);
        // The key is a random UUID, an underscore, then the file name after the last '/':
        // "/sdcard/DCIM/a.jpg" gives "<uuid>_a.jpg". A path with no '/' keeps the whole path.
        String cosPath = UUID.randomUUID().toString() + "_" + videoPath.substring(videoPath.lastIndexOf("/") + 1);
        //上传文件
        COSXMLUploadTask cosxmlUploadTask = transferManager.upload(bucket, cosPath, videoPath, null);
        if (cosxmlUploadTask != null) {
            //设置上传结果的监听
            cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
                @Override
                public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                    Log.d("TEST", "Success: " + result.accessUrl);
                    // The final video step: the whole form is built here, including images, the
                    // video and an optional link.
                    if (isVideoFile) {
                        videoUrl = result.accessUrl;
                        Map<String, String> map1 = new HashMap<>();
                        map1.put("userId", (String) SpUtils.get("id", ""));
                        map1.put("labelId", "" + labelId);
                        map1.put("title", editTitle.getText().toString());
                        map1.put("content", editDesc.getText().toString());
                        map1.put("img", listToString(imgUrls));
                        map1.put("video", videoUrl);
                        if (!TextUtils.isEmpty(editLink.getText())) {
                            map1.put("url", editLink.getText().toString());
                        }
                        uoLoad(map1);
                    } else {
                        if (isVideo) {
                            // With a video still to go, only the first image is uploaded before
                            // moving on to the video.
                            imgUrls.add(result.accessUrl);
                            uploadPic(true,true, 0, selecVideoList.get(0).getPath(),bucket,tmpSecretId,tmpSecretKey,sessionToken,region);
                        } else {
                            imgUrls.add(result.accessUrl);
                            // Moves to the next image while any remain; after the last one the
                            // form is posted.
                            if (pos + 1 < selectList.size()) {
                                uploadPic(false,false, pos + 1, selectList.get(pos + 1).getPath(),bucket,tmpSecretId,tmpSecretKey,sessionToken,region);
                            } else {
                                Map<String, String> map1 = new HashMap<>();
                                map1.put("userId", (String) SpUtils.get("id", ""));
                                map1.put("labelId", "" + labelId);
                                map1.put("title", editTitle.getText().toString());
                                map1.put("content", editDesc.getText().toString());
                                map1.put("img", listToString(imgUrls));
                                uoLoad(map1);
                            }

                        }
                    }
                }

                @Override
                public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                    // The message comes from the client exception when there is one, otherwise
                    // from the service exception.
                    Log.d("TEST", "Failed: " + (clientException == null ? serviceException.getMessage() : clientException.toString()));
                    // The reset and the toast touch views and shared state, so they are posted to
                    // the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            // Partial URLs are dropped so that a resubmit does not append to an
                            // earlier attempt's list.
                            imgUrls.clear();
                            videoUrl = "";
                            if(isVideoFile){
                                toast("视频上传出错");
                            }else {
                                toast("图片上传出错");
                            }
                        }
                    });
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择结果回调
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            if (resultCode != RESULT_OK) {
                return;
            }
            if (selectList.size() > 0) {
                selectList.clear();
            }
            selectList.addAll(PictureSelector.obtainMultipleResult(data));

            if (selectList.size() == 0) {
                return;
            }
            mAdapter.setList(selectList);
            mAdapter.notifyDataSetChanged();
        } else if (requestCode == PictureConfig.REQUEST_CAMERA) {
            // Camera result: the new capture is appended to the existing images instead of
            // replacing them.
            selectList.addAll(PictureSelector.obtainMultipleResult(data));

            if (selectList.size() == 0) {
                return;
            }
            mAdapter.setList(selectList);
            mAdapter.notifyDataSetChanged();
        } else if (requestCode == 1002) {
            // Video result from either recording or picking. The new item is appended, and its
            // size in MB is then checked.
            selecVideoList.addAll(PictureSelector.obtainMultipleResult(data));
            //视频.音频选择结果回调
            if (selecVideoList.size() == 0) {
                return;
            }
            Log.e("zs", selecVideoList.get(0).getPath());
            double fileSize = FileSizeUtil.getFileOrFilesSize(selecVideoList.get(0).getPath(), FileSizeUtil.SIZETYPE_MB);
            Log.e("zs", "视频大小" + fileSize + "M");
            // For example, 25.3 MB is over 20: a toast is shown and the video list is emptied and
            // redrawn. A 12 MB video is kept.
            if (fileSize > 20) {
                toast("请选择小于20M的视频");
                selecVideoList.clear();
                videoAdapter.setList(selecVideoList);
                videoAdapter.notifyDataSetChanged();
                return;
            }
            videoAdapter.setList(selecVideoList);
            videoAdapter.notifyDataSetChanged();
        }
    }

    private GridImageAdapter videoAdapter;

    private List<LocalMedia> selectList = new ArrayList<>();//图片
    private List<LocalMedia> selecVideoList = new ArrayList<>();//视频
    private GridImageAdapter mAdapter;

    /**
     * Joins the URLs with commas, so ["a","b"] gives "a,b". A null or empty list gives a single
     * space " ", not an empty string.
     */
    private String listToString(List<String> stringList) {
        if (stringList == null) {
            return " ";
        }
        StringBuilder result = new StringBuilder();
        if (stringList != null && stringList.size() > 0) {
            String[] array = stringList.toArray(new String[stringList.size()]);
            for (int i = 0; i < array.length; i++) {
                if (i < array.length - 1) {
                    result.append(array[i] + ",");
                } else {
                    result.append(array[i]);
                }
            }
            return result.toString();
        } else {
            return " ";
        }

    }

    @Bind(R.id.dy_rv)
    RecyclerView recyclerView;
    @Bind(R.id.dy_video)
    RecyclerView recyclerViewVideo;

    /**
     * 0 until a label is picked. initStatus copies the label type into it, and submit branches on
     * it.
     */
    private int currentType = 0;

    /**
     * Every call shows the title, description and submit views, clears the picker cache and
     * empties both selections. It then sets picCount and the visibility of the grids and link
     * field for the type. Types other than 1 to 4 change nothing beyond those common steps.
     */
    private void initStatus(int labelType) {
        this.currentType = labelType;
        tvSubmit.setVisibility(View.VISIBLE);
        editTitle.setVisibility(View.VISIBLE);
        editDesc.setVisibility(View.VISIBLE);
        switch (labelType) {
            case 3://纯文本
                // Type 3 hides both grids, so unlike the other cases it does not redraw the
                // adapters after clearing.
                clearImages();
                selectList.clear();
                selecVideoList.clear();
                recyclerView.setVisibility(View.GONE);
                recyclerViewVideo.setVisibility(View.GONE);
                editLink.setVisibility(View.GONE);
                editDesc.setHint("添加描述（纯文本）");
                break;

            case 1://视频
                clearImages();
                picCount = 1;
                selectList.clear();
                selecVideoList.clear();
                mAdapter.notifyDataSetChanged();
                videoAdapter.notifyDataSetChanged();
                recyclerViewVideo.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                editLink.setVisibility(View.GONE);
                editDesc.setHint("添加描述（非必填）");
                break;

            case 2://图片
                clearImages();
                picCount = 9;

                selectList.clear();
                selecVideoList.clear();
                mAdapter.notifyDataSetChanged();
                videoAdapter.notifyDataSetChanged();
                recyclerView.setVisibility(View.VISIBLE);
                recyclerViewVideo.setVisibility(View.GONE);
                editLink.setVisibility(View.GONE);
                editDesc.setHint("添加描述（非必填）");
                break;

            case 4://游戏
                clearImages();
                picCount = 1;

                selectList.clear();
                selecVideoList.clear();
                mAdapter.notifyDataSetChanged();
                videoAdapter.notifyDataSetChanged();
                editLink.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                recyclerViewVideo.setVisibility(View.VISIBLE);
                editDesc.setHint("添加描述（非必填）");
                break;
        }
    }

    /**
     * Hands the SDK the temporary credentials passed in from the server response. It does not
     * fetch new ones.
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
            // expiredTime holds the current Unix time in seconds and is passed as the first time
            // argument; the second is 360 seconds later. For example, 1000000 gives 1000000 and
            // 1000360.
            long expiredTime = System.currentTimeMillis() / 1000;
            return new SessionQCloudCredentials(tmpSecretId, tmpSecretKey, sessionToken, expiredTime, expiredTime + 360);
        }
    }


}

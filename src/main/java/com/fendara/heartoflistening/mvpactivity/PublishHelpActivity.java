/*
 * Screen for publishing a help post with a coin reward: the user enters text, may attach images by
 * gallery or camera, picks a reward amount in a bottom dialog, and then submits. publish checks
 * the input and then either posts at once or fetches temporary storage credentials. In the second
 * case it uploads the images one at a time, collects their URLs and posts them joined by commas.
 * The reward dialog, the picture chooser, onActivityResult and the upload chain all share
 * selectList, selectedItem, imgUrls and the coin balance. Clicks pass through SingleClickAspect
 * before they reach handleViewClick or one of the listener classes.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseActivity1;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.DataModel;
import com.fendara.heartoflistening.bean.IncomeBalanceResponse;
import com.fendara.heartoflistening.bean.UploadTempSecretResponse;
import com.fendara.heartoflistening.bean.eventbus.ScanEnity;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.mvpactivity.adapter.HelpImageAdapter;
import com.fendara.heartoflistening.mvpactivity.adapter.LingtibiAdapter;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.FullyGridLayoutManager;
import com.fendara.heartoflistening.utils.GsonTools;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.SpUtils;
import com.fendara.heartoflistening.utils.selectmanager.SelectManager;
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
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

public class PublishHelpActivity extends BaseActivity1 {
    protected ImmersionBar mImmersionBar;
    private static final String TAG = "PublishHelpActivity";
    /**
     * Describes the execution of onViewClicked; ajc$preClinit sets it in the static block before
     * any click can build a join point from it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    @Bind(R.id.iv_close)
    ImageView ivClose;
    @Bind(R.id.tv_book_category)
    TextView tvBookCategory;
    @Bind(R.id.tv_select_price)
    TextView tv_select_price;
    @Bind(R.id.tv_commit)
    TextView tvCommit;
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.dy_rv)
    RecyclerView dyRv;
    @Bind(R.id.iv_picture)
    ImageView ivPicture;
    @Bind(R.id.iv_lingting)
    ImageView ivLingting;

    private HelpImageAdapter mAdapter;
    /**
     * Raw list of the reward amounts as strings; setGridView rebuilds it every time the dialog
     * opens.
     */
    private List priceList;
    private GridView priceGv;
    /**
     * One DataModel per reward amount; setGridView clears it and fills it again, so reopening the
     * dialog never duplicates entries.
     */
    private List<DataModel> allPrice = new ArrayList<DataModel>();
    /**
     * The reward the user chose; it is null until a choice is made, and publish will not post
     * while it is null. Its name field holds the amount string sent as "amount".
     */
    private DataModel selectedItem;
    private LingtibiAdapter adapter;
    /**
     * The most recent reward dialog; showLingDialog creates a new one on every call.
     */
    private Dialog dialog;
    //图片集合
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Coin balance set by getLingtingbi; it stays 0 until that request succeeds, so a dialog
     * opened earlier shows 0.
     */
    private int lingtingbi;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("PublishHelpActivity.java", PublishHelpActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked",
                        "com.fendara.heartoflistening.mvpactivity.PublishHelpActivity", "android.view.View", "view", "", "void"),
                174);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_publish;
    }

    @Override
    protected void initData() {
        // The balance is requested once here; the dialog reads whatever value is present when it
        // is built.
        getLingtingbi();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected BasePresenter loadPresenter() {
        // No presenter is used; every network call is made directly from this activity.
        return null;
    }

    @Override
    protected void receiveScancode(String code) {

    }

    @Override
    protected void initView() {
        //沉浸式
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
        mImmersionBar.keyboardEnable(true).navigationBarWithKitkatEnable(false).init();
        mImmersionBar.statusBarDarkFont(true, 0.2f).navigationBarColor(R.color.white).init();
        //适配器
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        dyRv.setHasFixedSize(true);
        dyRv.setNestedScrollingEnabled(false);
        dyRv.setLayoutManager(manager);
        // The adapter is given the same selectList instance that onActivityResult fills, and 4 is
        // passed as its selection maximum.
        mAdapter = new HelpImageAdapter(this, false);
        mAdapter.setList(selectList);
        mAdapter.setSelectMax(4);
        dyRv.setAdapter(mAdapter);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Released after super.onDestroy; the null check covers a destroy that happens before
        // initView ran.
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }

    /**
     * Runs only for clicks that SingleClickAspect accepts; ids not listed here fall through with
     * no action. The commit button validates and submits, and rl_lingting opens the reward dialog.
     */
    static final void handleViewClick(PublishHelpActivity activity, View view, JoinPoint point) {
        switch (view.getId()) {

            case R.id.iv_close:
                activity.finish();
                break;
            case R.id.tv_commit:
                //发布悬赏
                activity.publish();
                break;
            case R.id.iv_picture:
                activity.selectPic();
                break;
            case R.id.rl_lingting:
                activity.showLingDialog();
                break;

        }
    }


    //点击先经 SingleClickAspect 防重复点击，再交给 handleViewClick 处理
    @OnClick({R.id.iv_close, R.id.tv_commit, R.id.iv_picture, R.id.rl_lingting})
    public void onViewClicked(View view) {
        try {
            // The closure packs this activity, the view and a new join point; the aspect either
            // invokes handleViewClick through it or drops the click.
            SingleClickAspect.aspectOf().aroundJoinPoint(new PublishHelpActivity$AjcClosure1(new Object[]{this, view, Factory.makeJP(ajc$tjp_0, this, this, view)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable, checked or not, is rethrown unchanged through the generic rethrow
            // helper.
            throw rethrow(throwable);
        }
    }

    private void getLingtingbi() {
        Map<String, String> map = new HashMap<>();
        // The user id comes from stored user data, and MyUtils.getBody turns this map into the
        // request body.
        map.put("uid", SpUtils.getUserData(this).getId());
        Http.getHttpService()
                .getCustomerBalance(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<IncomeBalanceResponse>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(IncomeBalanceResponse response) {
                        // Only the success path stores the balance; onError and onFail leave the
                        // previous value in place.
                        lingtingbi = response.getBalance();
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFail(int code, String msg) {

                    }

                    @Override
                    protected void onFinish() {
                        hideLoading();
                    }
                });
    }

    private void showLingDialog() {
        // A new dialog and view tree are built on each call, including when publish reopens the
        // dialog because no reward was chosen.
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle1);
        //填充对话框的布局
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_help_layout, null);
        //初始化控件
        priceGv = (GridView) inflate.findViewById(R.id.gv_price);
        ImageView ivLingting = (ImageView) inflate.findViewById(R.id.iv_dg_lingting);
        ImageView ivPicture = (ImageView) inflate.findViewById(R.id.iv_dg_picture);
        TextView tvLingtingbi = (TextView) inflate.findViewById(R.id.tv_lingtingbi);
        TextView tvChongzhi = (TextView) inflate.findViewById(R.id.tv_chongzhi);
        // The balance text is fixed when the dialog is built and is not refreshed while the dialog
        // stays open.
        tvLingtingbi.setText("聆听币：" + lingtingbi);
        tvChongzhi.setOnClickListener(new PublishHelpActivity$TopUpListener(this));
        ivLingting.setOnClickListener(new PublishHelpActivity$LingtingListener(this));
        ivPicture.setOnClickListener(new PublishHelpActivity$PictureListener(this));
        // On dismiss, a chosen amount is shown on the form and the commit text switches to a fixed
        // highlight colour. With no choice the form is left as it was, and a choice from an
        // earlier dialog still counts.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (selectedItem != null) {
                    tv_select_price.setVisibility(View.VISIBLE);
                    tv_select_price.setText(selectedItem.name);
                    tvCommit.setTextColor(Color.parseColor("#ff45a7ff"));
                }
            }
        });
        //展示内容
        setGridView();
        //将自定的布局文件设置给dialog
        dialog.setContentView(inflate);
        // Bottom gravity with match-parent width makes the dialog span the bottom edge of the
        // screen.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(attributes);
        dialog.show();
    }

    private void setGridView() {

        // Cleared so that every new dialog starts with exactly three unselected entries: 3, 5 and
        // 10 at indexes 0, 1 and 2.
        if (allPrice.size() != 0) {
            allPrice.clear();
        }
        priceList = Arrays.asList(
                "3",
                "5",
                "10");

        // A new adapter and selection manager are created each time, so earlier selection marks do
        // not reappear, although selectedItem keeps the last choice until the callback changes it.
        adapter = new LingtibiAdapter();
        for (int i = 0; i < priceList.size(); i++) {
            DataModel dataModel = new DataModel();
            dataModel.name = priceList.get(i).toString();
            dataModel.index = i;
            dataModel.isSelect = false;
            allPrice.add(dataModel);
        }
        // 选择变化的回调
        adapter.getSelectManager().addCallback(new SelectManager.Callback<DataModel>() {
            @Override
            public void onSelectedChanged(boolean pSelected, DataModel pData) {
                if (pSelected) {
                    pData.isSelect = true;
                } else {
                    pData.isSelect = false;
                }
                 selectedItem = adapter.getSelectManager().getSelectedItem();
            }
        });
        // The data is set on the adapter before the adapter is attached to the grid.
        adapter.getDataHolder().setData(allPrice);
        priceGv.setAdapter(adapter);
    }


    final void selectPic() {
        // Builds a centred dialog as wide as the display, offering camera or album; each listener
        // receives the dialog so it can dismiss it.
        final Dialog pickDialog = new Dialog(this, R.style.color_dialog);
        pickDialog.setContentView(R.layout.pop_send);
        TextView album;
        Display display = getWindowManager().getDefaultDisplay();
        Window window = pickDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // display.getWidth gives the full screen width in pixels, so the dialog stretches edge to
        // edge.
        params.width = display.getWidth();
        pickDialog.setCanceledOnTouchOutside(true);
        pickDialog.getWindow().setAttributes(params);
        TextView camera = (TextView) pickDialog.findViewById(R.id.take_photo);
        album = (TextView) pickDialog.findViewById(R.id.album);
        camera.setOnClickListener(new PublishHelpActivity$CameraListener(this, pickDialog));
        album.setOnClickListener(new PublishHelpActivity$AlbumListener(this, pickDialog));
        pickDialog.show();
    }

    final void getPicFrom() {
        // Opens the gallery in multi-select mode for 1 to 9 images, passing selectList so earlier
        // picks show as selected. The result returns under CHOOSE_REQUEST, where it replaces
        // selectList.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_default_style)//主题样式
                .maxSelectNum(9)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(false)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .hideBottomControls(false)// 是否显示uCrop工具栏 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .cropCompressQuality(90)// 裁剪压缩质量 int
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code

    }

    /**
     * Opens the camera for a single photo. The result comes back to onActivityResult under request
     * code REQUEST_CAMERA.
     */
    final void open_Camera() {
        // selectList is handed over here as well, but the REQUEST_CAMERA branch appends the new
        // photo to the existing list instead of replacing it.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_default_style)//主题样式
                .maxSelectNum(9)// 最大图片选择数量 int
                .minSelectNum(0)// 最小选择数量 int
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(false)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .hideBottomControls(false)// 是否显示uCrop工具栏 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                .previewEggs(false)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .cropCompressQuality(90)// 裁剪压缩质量 int
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                .forResult(PictureConfig.REQUEST_CAMERA);//结果回调onActivityResult code
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first so the base class sees every result before this switch handles it.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                // A gallery result that is not OK leaves the current selection untouched; only an
                // OK result replaces it.
                if (resultCode != RESULT_OK) {
                    break;
                }
                // Cleared first so the returned list replaces the selection instead of extending
                // it.
                if(selectList.size()>0){
                    selectList.clear();
                }
                List<LocalMedia> lList = PictureSelector.obtainMultipleResult(data);
                selectList.addAll(lList);
                //没有解析到图片直接返回
                if(selectList.size() == 0){
                    return;
                }
                // selectList is passed to the adapter again and the grid is redrawn to show the
                // new images.
                mAdapter.setList(selectList);
                mAdapter.notifyDataSetChanged();
                break;

            case PictureConfig.REQUEST_CAMERA:
                // Camera results are appended. For example, two gallery images plus one photo
                // leave three entries, and an upload would then make three calls to uploadPic.
                selectList.addAll(PictureSelector.obtainMultipleResult(data));
                if(selectList.size() == 0){
                    return;
                }
                mAdapter.setList(selectList);
                mAdapter.notifyDataSetChanged();
                break;
        }
    }


    //提交悬赏
    private void publish() {
        // The checks run in order: empty text stops with a toast, then a missing reward reopens
        // the reward dialog, and finally the image count decides which path to take.
        if (TextUtils.isEmpty(etContent.getText().toString())) {
            toast("发布的帖子为空！");
            return;
        }
        if (selectedItem == null) {

            toast("请设置悬赏聆听币值");
            showLingDialog();
            return;
        }

        // With no images the post goes out at once with an empty coverImg. Otherwise loading is
        // shown and the upload chain runs, which ends in the same uoLoad call.
        if (selectList.size() == 0 || selectList == null) {

            Map<String, String> map = new HashMap<>();
            map.put("content", etContent.getText().toString());
            map.put("amount", selectedItem.name);
            map.put("type", "2");
            map.put("coverImg", "");
            uoLoad(map);
        } else {
            showLoading();
            upLoadPictures(false);

        }
    }

    //上传图片到腾讯云
    private void upLoadPictures(final boolean video) {
        // Fetches a temporary bucket, key pair, token and region, then starts the upload chain.
        // publish always passes false for video. Error and failure hide the loading indicator,
        // while success leaves it showing until the chain ends.
        Http.getHttpService()
                .getUploadTempSecret()
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<UploadTempSecretResponse>(ProApplication.getAppContext()) {

                    @Override
                    protected void onError(ApiException e) {

                        hideLoading();

                    }

                    @Override
                    protected void onSuccess(UploadTempSecretResponse response) {

                        // The chain starts at index 0; publish calls this only when selectList is
                        // not empty.
                        uploadPic(false, video, 0, selectList.get(0).getPath(), response.getBucket(), response.getTmpSecretId(), response.getTmpSecretKey(),
                                response.getSessionToken(), response.getRegion());

                    }

                    @Override
                    protected void onFail(int code, String msg) {

                        hideLoading();

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    /**
     * Access URLs of the images uploaded so far, in selectList order because each upload starts
     * only after the previous one succeeds. It is cleared on an upload failure and when the
     * publish request finishes.
     */
    private List<String> imgUrls = new ArrayList<>();

    /**
     * 图片上传到腾讯云
     *
     * @param isVideoFile  是否是视频文件
     * @param video        是否是视频
     * @param pos          数组序列
     * @param filePath     图片地址
     * @param bucket       Cos的bucket
     * @param tmpSecretId  临时key
     * @param tmpSecretKey 临时Key
     * @param token        临时会话令牌
     * @param region       地址
     */
    private void uploadPic(final boolean isVideoFile, final boolean video, final int pos, final String filePath, final String bucket, final String tmpSecretId,
                           final String tmpSecretKey, final String token, final String region) {
        // A new config, service and transfer manager are built for every image, each using the
        // same temporary credentials.
        CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                .setRegion(region)
                .isHttps(true) // 使用 https 请求
                .setDebuggable(false)
                .builder();

        TransferConfig transferConfig = new TransferConfig.Builder().build();

        MyCredentialProvider qCloudCredentialProvider =
                new MyCredentialProvider(tmpSecretId, tmpSecretKey, token);

        CosXmlSimpleService cosXmlService = new CosXmlSimpleService(this, serviceConfig, qCloudCredentialProvider);

        // The file is stored under a random UUID, an underscore and the file name after the last
        // slash, so "/x/y/b.jpg" becomes "<uuid>_b.jpg" and files with the same name do not
        // collide.
        TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);

        //开始上传
        COSXMLUploadTask cOSXMLUploadTask = transferManager.upload(bucket, UUID.randomUUID().toString() + "_" + filePath.substring(filePath.lastIndexOf("/") + 1), filePath, null);
        // A listener is attached only when the transfer manager returned a task.
        if (cOSXMLUploadTask != null) {
            cOSXMLUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
                @Override
                public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                    Log.d("TEST", "Success: " + result.accessUrl);
                    // Only the image path continues the chain; when video is true a success adds
                    // nothing and starts nothing more.
                    if (!video) {
                        imgUrls.add(result.accessUrl);
                        // The chain recurses one image at a time. With 3 images, success at pos 0
                        // uploads pos 1 and then pos 2; at pos 2, 3 is not less than 3, so the
                        // URLs are joined and the post is sent.
                        if ((pos + 1) < selectList.size()) {
                            uploadPic(false, video, pos + 1, selectList.get(pos + 1).getPath(), bucket, tmpSecretId, tmpSecretKey,
                                    token, region);
                        } else {
                            Map<String, String> map = new HashMap<>();
                            map.put("content", etContent.getText().toString());
                            map.put("type", "2");
                            // The uploaded URLs are joined with commas in upload order, and the
                            // result goes into coverImg.
                            map.put("coverImg", listToString(imgUrls));
                            map.put("amount", selectedItem.name);
                            uoLoad(map);
                        }
                    }
                }

                @Override
                public void onFail(CosXmlRequest request, CosXmlClientException clientException,
                                   CosXmlServiceException serviceException) {
                    // Logs whichever exception is present, and uses the service exception's
                    // message when there is no client exception.
                    Log.d("TEST", "Failed: " + (clientException == null ? serviceException.getMessage() : clientException.toString()));
                    // runOnUiThread moves hiding the loading indicator and showing the toast onto
                    // the main thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            // Clearing the URLs means a later submit uploads every image again
                            // from index 0.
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
     * 自定义鉴权方式，使用临时密钥
     */
    public class MyCredentialProvider extends BasicLifecycleCredentialProvider {
        /**
         * Temporary key pair and session token from getUploadTempSecret, kept so
         * fetchNewCredentials can build a credential from them.
         */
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
            // The validity window starts at the current time in seconds and lasts 360 seconds; for
            // example, 1000000 gives the window 1000000 to 1000360. Each call builds a new window
            // from the same stored keys.
            long expiredTime = System.currentTimeMillis() / 1000;

            QCloudLifecycleCredentials qCloudLifecycleCredentials =
                    new SessionQCloudCredentials(tmpSecretId, tmpSecretKey,
                            sessionToken, expiredTime, expiredTime + 360);

            return qCloudLifecycleCredentials;
        }
    }


    /**
     * 将List集合转换为指定格式的字符串
     */
    private String listToString(List<String> list) {
        // Joins the entries with commas and no trailing comma: ["a","b","c"] gives "a,b,c" and
        // ["a"] gives "a". A null or empty list gives a single space instead.
        String str = "";
        if (list != null && list.size() > 0) {
            // 集合转字符串数组
            String[] strings = list.toArray(new String[list.size()]);
            for (int i = 0; i < strings.length; i++) {
                if (i < strings.length - 1) {
                    str = str + strings[i] + ",";
                } else {
                    str = str + strings[i];
                }
            }

        } else {
            str = " ";
        }
        return str;
    }

    /**
     * 提交悬赏
     */
    private void uoLoad(Map<String, String> map) {
        // Logs the full request map as JSON before sending it.
        Log.e(TAG, "uoLoad ==" + GsonTools.getGson().toJson(map));
        Http.getHttpService()
                .publishArticle(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(Object body) {

                        // On success, posts a ScanEnity event carrying "411" for any subscribers,
                        // shows a toast and closes this screen.
                        EventBus.getDefault().post(new ScanEnity("411"));
                        toast("发布成功");
                        finish();

                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onFail(int code, String msg) {


                    }

                    @Override
                    protected void onFinish() {
                        // When the request finishes, the loading indicator is hidden and imgUrls
                        // is emptied, so a later submit starts with no leftover URLs.
                        hideLoading();
                        if (imgUrls != null) {
                            imgUrls.clear();
                        }
                    }
                });
    }

    /**
     * Rethrows the Throwable unchanged; the generic throws clause lets onViewClicked pass checked
     * exceptions through without wrapping them.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

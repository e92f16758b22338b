/*
 * Drives a form for publishing a live broadcast, or editing one when a NoticeResponce.Records
 * arrives in the "data" extra. initData prefills the form from that record, then asks the server
 * for default prices and for the label list. The user picks a label, a start time and a cover
 * image. On submit the fields are checked in order. A newly picked cover is first uploaded to
 * Tencent COS with temporary credentials fetched from the server, and its access URL is then
 * posted with the form; an existing record cover is posted as is. Fields such as picPath,
 * intentPic, time, labelId, publishId, records and selectList carry state between the click
 * handler, the picker callbacks, onActivityResult and the network callbacks.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.leo.click.SingleClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseActivity;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.DefPricelBean;
import com.fendara.heartoflistening.bean.LabelResponse;
import com.fendara.heartoflistening.bean.NoticeResponce;
import com.fendara.heartoflistening.bean.UploadTempSecretResponse;
import com.fendara.heartoflistening.bean.eventbus.ScanEnity;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.GlideUtils;
import com.fendara.heartoflistening.utils.MyUtils;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class PublishLiveActivity extends BaseActivity {

    private static final String TAG = "PublishLiveActivity";
    /**
     * ButterKnife fills these views from activity_publish_live; editText1 is bound to
     * edit_live_fee and editText2 to edit_voice_fee, and the validation messages and submit keys
     * follow that pairing.
     */
    @Bind(R.id.edit_title)
    EditText edtiTitle;
    @Bind(R.id.edit_introduce)
    EditText editIntroduce;
    @Bind(R.id.iv_cover)
    ImageView ivCover;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_add)
    ImageView tvAdd;
    @Bind(R.id.tv_label)
    TextView tvLabel;
    @Bind(R.id.edit_live_fee)
    EditText editText1;
    @Bind(R.id.edit_voice_fee)
    EditText editText2;
    @Bind(R.id.img_close)
    ImageView img_close;
    @Bind(R.id.edit_message_fee)
    EditText editMessageFee;


    /**
     * Cover URL of the record being edited, or empty. The cover check and the submit branch fall
     * back to it whenever picPath is empty.
     */
    String intentPic = "";
    /**
     * Stays null when the activity starts without a "data" extra; showEdit uses that null to
     * decide whether server default prices may overwrite the fee fields.
     */
    private NoticeResponce.Records intentRecords;
    /**
     * Sent as "lableId" unless a record or the label picker replaces it, so a submit without a
     * label choice still carries this starting value.
     */
    private int labelId = 3;
    /**
     * Sent as "id" on submit; it is non-empty only when editing a record whose state is 0, and
     * empty in every other case.
     */
    private String publishId = "";

    /**
     * 时间选择器
     */
    private TimePickerView pvTime; //时间
    /**
     * Only the submit check reads this field, as a "time was chosen" flag; the request itself
     * takes its startTime from tvTime's text.
     */
    private String time;

    @Override
    protected void receiveScancode(String s) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_live;
    }

    @Override
    protected void initListener() {
    }

    /**
     * initTimePicker runs first so pvTime exists before any rl_time tap. Record prefill happens
     * next, and the two server requests go last because their callbacks read intentRecords.
     */
    @Override
    protected void initData() {
        initTimePicker();
        intentRecords = (NoticeResponce.Records) getIntent().getSerializableExtra("data");
        if (intentRecords != null) {
            labelId = intentRecords.getLableId();
            Log.e(TAG, "initData ----labelId==" + labelId);
            tvLabel.setText(intentRecords.getLabelName());
            // Appending "" turns each fee getter's value into text for the EditText.
            editText2.setText(intentRecords.getVoicePay() + "");
            editText1.setText(intentRecords.getLivePay() + "");
            editMessageFee.setText(intentRecords.getPrivateChatPay() + "");
            edtiTitle.setText(intentRecords.getSubject());
            editIntroduce.setText(intentRecords.getContent());
            this.intentPic = intentRecords.getCover();
            // Only a state-0 record keeps its id and start time. For any other state, id and time
            // are left empty, so the submit check forces the user to pick a new time, and the
            // request carries an empty id.
            if (intentRecords.getState() == 0) {
                this.publishId = intentRecords.getId();
                String startTime = intentRecords.getStartTime();
                // Drops the last three characters, so a value shaped like "yyyy-MM-dd HH:mm:ss"
                // shows as "yyyy-MM-dd HH:mm", the same shape getTimes produces. startTime must be
                // non-null and at least three characters long, or this line throws.
                String substring = startTime.substring(0, startTime.length() - 3);
                tvTime.setText(substring);
                // Keeps the full string with seconds, while the field that gets submitted, tvTime,
                // holds the trimmed form.
                this.time = intentRecords.getStartTime();
            } else {
                tvTime.setText("");
                this.publishId = "";
            }
            // Shows the record's cover with its close button and hides the add button, the same
            // view state onActivityResult sets after a pick.
            img_close.setVisibility(View.VISIBLE);
            ivCover.setVisibility(View.VISIBLE);
            tvAdd.setVisibility(View.GONE);
            GlideUtils.loadImg(this, intentRecords.getCover(), ivCover, R.drawable.ic_pic_default, R.drawable.ic_pic_default);
        }
        // Both requests start right away, and their responses may arrive in either order.
        getDefPrice();
        getLabel();
    }

    //获取后台默认语音，视频，聊天，价格
    private void getDefPrice() {
        Http.getHttpService().defPrice()
                .compose(CommonTransformer.<DefPricelBean>compose())
                .subscribe(new BaseObserver<DefPricelBean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(DefPricelBean t) {
                        PublishLiveActivity.this.showEdit(t);
                    }

                    @Override
                    protected void onError(ApiException e) {
                    }

                    @Override
                    protected void onFail(int errorType, String message) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    /**
     * Default prices are written only for a new publication, so an edited record's own fees are
     * kept. A liveSetting of "1" locks all three fee fields. Any other value, null included,
     * enables them, since "1".equals tolerates null.
     */
    private void showEdit(DefPricelBean t) {
        String liveSetting = t.getLiveSetting();
        if (intentRecords == null) {
            editText1.setText(t.getLivePrice());
            editText2.setText(t.getVoicePrice());
            editMessageFee.setText(t.getPrivatePrice());
        }
        if ("1".equals(liveSetting)) {
            editText2.setEnabled(false);
            editText1.setEnabled(false);
            editMessageFee.setEnabled(false);
        } else {
            editText2.setEnabled(true);
            editText1.setEnabled(true);
            editMessageFee.setEnabled(true);
        }
    }

    /**
     * 获取标签
     */
    private List<LabelResponse.RecordsBean> records;

    /**
     * Requests labels filtered by classification "3", with the map turned into a request body by
     * MyUtils.getBody. Errors are ignored, so the label picker stays unavailable.
     */
    private void getLabel() {
        Map<String, String> params = new HashMap<>();
        params.put("classification", "3");
        Http.getHttpService().getLabelList(MyUtils.getBody(params))
                .compose(CommonTransformer.<LabelResponse>compose())
                .subscribe(new BaseObserver<LabelResponse>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(LabelResponse t) {
                        records = t.getRecords();
                        Log.e(TAG, "onSuccess records-----" + records.toString());
                    }

                    @Override
                    protected void onError(ApiException e) {
                    }

                    @Override
                    protected void onFail(int errorType, String message) {
                    }

                    @Override
                    protected void onFinish() {
                    }
                });
    }

    @Override
    protected void initView() {
        tvTitle.setText("发布直播");
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;

    }

    @SingleClick
    @OnClick({R.id.img_close, R.id.iv_back, R.id.iv_cover, R.id.rl_label, R.id.rl_time, R.id.tv_submit, R.id.tv_add})
    public void onClickViewed(View view) {
        // Both the cover image and the add button open the same photo source dialog.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_cover:
                showPopDialog();//选择拍照 或者 从相册选择
                break;
            case R.id.rl_label:
                showLabelDialog();
                break;
            case R.id.tv_add:
                showPopDialog();//选择拍照 或者 从相册选择
                break;
            case R.id.rl_time:
                // pvTime is built in initData, so it is ready by the time a tap reaches this line.
                pvTime.show(view);
                break;
            case R.id.tv_submit:
                // Checks run top to bottom. The first empty field shows its toast and ends the
                // handler, so only one problem is reported per tap.
                if (TextUtils.isEmpty(edtiTitle.getText().toString().trim())) {
                    toast("标题不能为空！");
                    return;
                }
                if (TextUtils.isEmpty(editIntroduce.getText().toString().trim())) {
                    toast("简介不能为空！");
                    return;
                }

                // A cover counts as present if there is a new local pick (picPath) or the record's
                // existing URL (intentPic).
                if (TextUtils.isEmpty(picPath) && TextUtils.isEmpty(intentPic)) {
                    toast("请上传封面");
                    return;
                }
                // The label check reads tvLabel's text, not labelId, so a label shown from a
                // record also passes.
                if (TextUtils.isEmpty(tvLabel.getText().toString())) {
                    toast("请选择直播标签");
                    return;
                }
                // Passes only after a picker confirmation or after loading a state-0 record.
                if (TextUtils.isEmpty(time)) {
                    toast("请选择直播时间");
                    return;
                }
                if (TextUtils.isEmpty(editText1.getText().toString().trim())) {
                    toast("直播收费不能为空！");
                    return;
                }
                if (TextUtils.isEmpty(editText2.getText().toString().trim())) {
                    toast("连麦收费不能为空！");
                    return;
                }
                // getEditMessageFee returns the untrimmed text, so this check and the submitted
                // value both see the field exactly as typed.
                if (TextUtils.isEmpty(getEditMessageFee())) {
                    toast("私聊收费不能为空");
                    return;
                }

                // The loading state set here is cleared by hideLoading in the submit success,
                // error and fail callbacks, in the secret request's error callbacks and in the
                // upload failure callback.
                showLoading();
                // Without a new pick, the existing cover URL is submitted directly. Otherwise the
                // temporary upload secret is fetched, and UploadSecretObserver carries on with the
                // upload and then the submit.
                if (TextUtils.isEmpty(picPath) && !TextUtils.isEmpty(intentPic)) {
                    this.submit(intentPic);
                } else {
                    Http.getHttpService().getUploadTempSecret()
                            .compose(CommonTransformer.<UploadTempSecretResponse>compose())
                            .subscribe(new UploadSecretObserver(ProApplication.getAppContext()));
                }
                break;
            //关闭选择的封面图
            case R.id.img_close:
                // Only the new pick is cleared. intentPic is left as it was, so when editing a
                // record, the cover check and the submit still fall back to the record's cover.
                ivCover.setVisibility(View.GONE);
                img_close.setVisibility(View.GONE);
                tvAdd.setVisibility(View.VISIBLE);
                picPath = "";
                break;
        }
    }

    /**
     * Builds a fresh picker on each tap over the current records list. The selected index options1
     * maps straight back into that same list.
     */
    private void showLabelDialog() {
        // 标签列表尚未加载成功
        if (records == null) {
            return;
        }
        OptionsPickerView selectLabel = new OptionsPickerBuilder(PublishLiveActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                Log.e(TAG, "onSuccess onOptionsSelect-----" + records.toString());
                // labelId and the shown name both come from the entry at the chosen index;
                // options2 and options3 are not used.
                labelId = records.get(options1).getId();
                labelName = records.get(options1).getLableName();
                tvLabel.setText(labelName);
            }
        })
                .setCancelColor(Color.parseColor("#000000"))
                .setSubmitColor(Color.parseColor("#000000"))
                .setTitleSize(18)
                .setTitleColor(Color.parseColor("#000000"))
                .setTitleText("选择标签")//标题
                .build();
        Log.e(TAG, "onSuccess showLabelDialog-----" + records.toString());
        selectLabel.setPicker(records);
        selectLabel.show();
    }


    /**
     * Builds the start-time picker once. It opens on the current moment, shows year to minute
     * without seconds, and appears as a dialog pinned to the bottom.
     */
    private void initTimePicker() {
        //选中的时间
        Calendar selectedDate = Calendar.getInstance();
        //时间选择器范围
        Calendar startDate = Calendar.getInstance();
        // Calendar.set with three arguments changes only year, month and day, so both range bounds
        // keep the current time of day.
        startDate.set(2013, Calendar.JANUARY, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2029, Calendar.DECEMBER, 28);

        //时间选择器 ，自定义布局
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The field and the label get the same minute-precision string, so the validated
                // time matches what is shown and submitted.
                time = getTimes(date);
                tvTime.setText(getTimes(date));
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                Log.i("pvTime", "onTimeSelectChanged");
            }
        }).setCancelColor(Color.parseColor("#ff000000"))
                .setSubmitColor(Color.parseColor("#ff000000"))
                .setTitleText("选择直播时间")
                .setTitleColor(Color.parseColor("#ff151414"))
                .setTitleSize(18)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, true, true, true, false})//分别对应年月日时分秒，默认全部显示
                .isDialog(true)
                .addOnCancelClickListener(new TimeCancelClickListener())
                .build();

        // getDialog is used only when the picker was built in dialog mode. Its container is
        // stretched to full width at the bottom, with a slide animation and a light dim.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }

    /**
     * Formats with the device's default time zone and locale into "yyyy-MM-dd HH:mm". A new
     * formatter is created on each call.
     */
    private String getTimes(Date date) {//可根据需要自行截取数据显示
        // 格式化时间

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        return formatter.format(date);
    }

    /**
     * Cancelling the time picker only logs, so any time chosen earlier stays in effect.
     */
    class TimeCancelClickListener implements View.OnClickListener {

        @Override
        @SingleClick
        public void onClick(View view) {
            Log.i("pvTime", "onCancelClickListener");
        }
    }

    /**
     * Shows a centred dialog as wide as the display, with camera and album choices; each choice
     * dismisses the dialog through the listener holding it.
     */
    private void showPopDialog() {
        final Dialog pickDialog = new Dialog(this, R.style.color_dialog);
        pickDialog.setContentView(R.layout.pop_send);
        Display m = getWindowManager().getDefaultDisplay();
        final TextView take_photo, album;
        Window dialogWindow = pickDialog.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        params.width = m.getWidth();
        pickDialog.setCanceledOnTouchOutside(true);
        pickDialog.getWindow().setAttributes(params);
        take_photo = (TextView) pickDialog.findViewById(R.id.take_photo);
        album = (TextView) pickDialog.findViewById(R.id.album);
        take_photo.setOnClickListener(new TakePhotoListener(pickDialog));
        album.setOnClickListener(new AlbumListener(pickDialog));
        pickDialog.show();
    }

    /**
     * Keeps the dialog so it can be dismissed after the camera is launched.
     */
    class TakePhotoListener implements View.OnClickListener {
        final Dialog pickDialog;

        TakePhotoListener(Dialog pickDialog) {
            this.pickDialog = pickDialog;
        }

        @SingleClick
        @Override
        public void onClick(View view) {
            open_Camera();
            pickDialog.dismiss();
        }
    }

    /**
     * Keeps the dialog so it can be dismissed before the gallery opens.
     */
    class AlbumListener implements View.OnClickListener {
        final Dialog pickDialog;

        AlbumListener(Dialog pickDialog) {
            this.pickDialog = pickDialog;
        }

        @SingleClick
        @Override
        public void onClick(View view) {
            // When storage permission is missing, this asks for it, but getPicFrom still runs at
            // once without waiting for the user's answer.
            if (ContextCompat.checkSelfPermission(PublishLiveActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(PublishLiveActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);

            }
            pickDialog.dismiss();
            getPicFrom();

        }
    }

    /**
     * 打开相机
     */

    final void open_Camera() {
        PictureSelector.create(PublishLiveActivity.this)
                .openCamera(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(false)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .glideOverride(160, 160)// 头像的话可以用这个api，减少内存占用
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(selectList)// 是否传入已选图片
                .previewEggs(false)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .cropCompressQuality(90)// 裁剪压缩质量 默认90  int
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .scaleEnabled(true)
                .forResult(PictureConfig.REQUEST_CAMERA);

    }

    /**
     * 相册
     */

    private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * Opens the gallery limited to one image with compression on. The result comes back under
     * PictureConfig.CHOOSE_REQUEST.
     */
    final void getPicFrom() {

        PictureSelector.create(PublishLiveActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .glideOverride(160, 160)// 头像的话可以用这个api，减少内存占用
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(selectList)// 是否传入已选图片
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .cropCompressQuality(90)// 裁剪压缩质量 默认90  int
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .scaleEnabled(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Both picker codes are handled the same way: the new result replaces selectList, and its
     * first entry becomes the cover. resultCode is not examined. An empty result returns before
     * touching the views, leaving picPath as it was even though selectList is now empty.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PictureConfig.REQUEST_CAMERA) {

            if (selectList.size() > 0) {
                selectList.clear();
            }
            selectList.addAll(PictureSelector.obtainMultipleResult(data));

            if (selectList.size() == 0) return;
            img_close.setVisibility(View.VISIBLE);
            ivCover.setVisibility(View.VISIBLE);
            tvAdd.setVisibility(View.GONE);
            GlideUtils.loadImg(this, selectList.get(0).getPath(), ivCover, R.drawable.ic_pic_default, R.drawable.ic_pic_default);
            // picPath holds a local file path. The submit branch uploads it, and the upload names
            // the object after it.
            picPath = selectList.get(0).getPath();

        } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {

            if (selectList.size() > 0) {
                selectList.clear();
            }
            selectList.addAll(PictureSelector.obtainMultipleResult(data));

            if (selectList.size() == 0) return;
            img_close.setVisibility(View.VISIBLE);
            ivCover.setVisibility(View.VISIBLE);
            tvAdd.setVisibility(View.GONE);
            GlideUtils.loadImg(this, selectList.get(0).getPath(), ivCover, R.drawable.ic_pic_default, R.drawable.ic_pic_default);
            picPath = selectList.get(0).getPath();
        }
    }

    /**
     * Posts the form with path as the cover, either the record's URL or a fresh COS access URL. On
     * success it clears loading, posts a ScanEnity built from "339" on the default EventBus and
     * closes the screen. On error or failure it only clears loading.
     */
    private void submit(String path) {
        Map<String, String> params = new HashMap<>();
        params.put("id", publishId);
        params.put("subject", edtiTitle.getText().toString().trim());
        params.put("cover", path);
        params.put("lableId", labelId + "");
        // Sends the displayed text, in minute precision from the picker or the trimmed record
        // time, rather than the time field.
        params.put("startTime", tvTime.getText().toString());
        params.put("livePay", editText1.getText().toString().trim());
        params.put("voicePay", editText2.getText().toString().trim());
        params.put("privateChatPay", getEditMessageFee());
        params.put("content", editIntroduce.getText().toString().trim());
        Http.getHttpService().checkCommit(MyUtils.getBody(params))
                .compose(CommonTransformer.<Object>compose())
                .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(Object t) {
                        hideLoading();
                        toast("提交成功！");
                        ScanEnity scanEnity = new ScanEnity("339");
                        EventBus.getDefault().post(scanEnity);
                        finish();
                    }

                    @Override
                    protected void onFinish() {
                    }

                    @Override
                    protected void onError(ApiException e) {
                        hideLoading();
                    }

                    @Override
                    protected void onFail(int errorType, String message) {
                        hideLoading();
                    }
                });

    }

    /**
     * Local path of a newly picked cover, empty when none. onActivityResult sets it, and the close
     * button clears it.
     */
    String picPath = "";

    /**
     * Handles the temporary-secret response. On success it hands bucket, region and credentials to
     * upload together with picPath as it stands at that moment; on error or failure it only clears
     * loading.
     */
    class UploadSecretObserver extends BaseObserver<UploadTempSecretResponse> {

        UploadSecretObserver(Context context) {
            super(context);
        }

        @Override
        protected void onSuccess(UploadTempSecretResponse t) {
            upload(picPath, t.getBucket(), t.getTmpSecretId(), t.getTmpSecretKey(), t.getSessionToken(), t.getRegion());
        }

        @Override
        protected void onError(ApiException e) {
            hideLoading();
        }

        @Override
        protected void onFail(int errorType, String message) {
            hideLoading();
        }

        @Override
        protected void onFinish() {
        }

    }

    /**
     * Written by the label picker; it is read only to set tvLabel.
     */
    private String labelName;

    /**
     * Builds a new HTTPS COS client for each call, signed through MyCredentialProvider with the
     * server's temporary secret, and starts an upload of the local file to the given bucket. A
     * successful upload passes its access URL to submit. A failed one shows a toast and clears
     * loading.
     */
    final void upload(String path, String bucket, String secretTempId, String secretTempKey,
                      String tempToken,
                      String region) {

        // The object key is a random UUID, an underscore and the file name after the last "/", so
        // "/sdcard/DCIM/a.jpg" is stored as "<uuid>_a.jpg". With no "/" in the path, lastIndexOf
        // gives -1 and the whole path follows the prefix.
        final String cosPath = UUID.randomUUID().toString() + "_" + path.substring(path.lastIndexOf("/") + 1);//要上传的路径

        //将永久秘钥换成临时秘钥
        //初始化 COSXMLService
        CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                .setRegion(region)
                // 存储桶所在地域简称, 例如广州地区是 ap-guangzhou
                .isHttps(true)
                .setDebuggable(false)
                .builder();
        //使用默认的 TransferConfig
        TransferConfig transferConfig = new TransferConfig.Builder().build();
        //创建 CredentialProvider
        CosXmlSimpleService simpleService;
        // 使用临时秘钥
        MyCredentialProvider myCredentialProvider = new MyCredentialProvider(secretTempId, secretTempKey, tempToken);//专为临时密钥定制的临时密钥秘钥生成类，可以计算签名并定时刷新签名
        // The client signs requests with the credential provider instead of a fixed key, so every
        // signature uses the temporary id, key and token passed in.
        simpleService = new CosXmlSimpleService(this, serviceConfig, myCredentialProvider);

        //创建 TransferManager 实现高级上传、下载、复制功能
        TransferManager transferManager = new TransferManager(simpleService, transferConfig);
        //开始上传
        COSXMLUploadTask cosxmlUploadTask = transferManager.upload(bucket, cosPath, path, null);
        //设置返回结果回调
        if (cosxmlUploadTask != null) {
            cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
                @Override
                public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                    String accessUrl = result.accessUrl;
                    Log.d("TEST", "Success: " + accessUrl);
                    // The uploaded object's access URL becomes the "cover" value of the form
                    // request.
                    submit(accessUrl);

                }

                @Override
                public void onFail(CosXmlRequest cosxmlRequest, CosXmlClientException exception,
                                   CosXmlServiceException serviceException) {
                    // The toast and hideLoading are posted to the UI thread with runOnUiThread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            toast("上传失败，请重新上传");
                            hideLoading();
                        }
                    });
                    // Uses the client exception's text when there is one, otherwise the service
                    // exception's message.
                    String errorMsg =
                            exception != null ? exception.toString() : serviceException.getMessage();
                    Log.d("TEST", "Failed: " + errorMsg);
                }
            });
        }
    }

    /**
     * 私聊收费
     */
    private String getEditMessageFee() {
        // Returns the text as typed, spaces included, for both the empty check and the
        // "privateChatPay" value.
        return editMessageFee.getText().toString();
    }

    /**
     * 专为临时密钥定制的临时密钥秘钥生成类，可以计算签名并定时刷新签名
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
            //取临时密钥的起始时间
            long startTime = System.currentTimeMillis() / 1000;
            //取临时密钥的过期时间
            long expiredTime = startTime + 360;
            return new SessionQCloudCredentials(tmpSecretId, tmpSecretKey, sessionToken, startTime,
                    expiredTime);
        }
    }

}

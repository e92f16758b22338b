/*
 * Shows and edits the signed-in user's profile. initView fills the views from the UserData cached
 * by SpUtils, and initData loads role-specific extras: labels for role 2, and education, marriage
 * and counselling-history codes for role 1. Each row opens a dialog or picker whose result is sent
 * alone through updateInfo; the job, nickname, birthday, sex and avatar handlers also write the
 * value into userData and persist it with SpUtils.saveUserData on success. An avatar goes from
 * PictureSelector to a temporary-credential request, then a COS upload, then upHead. tv_submit
 * sends every field at once through saveInfo.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.leo.click.SingleClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseActivity1;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.AppointInfo;
import com.fendara.heartoflistening.bean.UploadTempSecretResponse;
import com.fendara.heartoflistening.bean.UserData;
import com.fendara.heartoflistening.bean.UserInfoBean;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.GlideUtils;
import com.fendara.heartoflistening.utils.GsonTools;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.SpUtils;
import com.kongzue.dialog.listener.InputDialogOkButtonClickListener;
import com.kongzue.dialog.util.InputInfo;
import com.kongzue.dialog.util.TextInfo;
import com.kongzue.dialog.v2.DialogSettings;
import com.kongzue.dialog.v2.InputDialog;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 个人信息
 */

public class PersonalInfoActivity extends BaseActivity1 {

    private static final String TAG = "PersonalInfoActivity";
    /**
     * Shows the nickname; getEditName reads it back, trimmed, when the whole profile is submitted.
     */
    @Bind(R.id.et_name)
    TextView etNick;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.tv_tip)
    TextView tv_tip;
    /**
     * Shows the job; getEditJob reads it back, trimmed, for saveInfo.
     */
    @Bind(R.id.et_job)
    TextView etJob;
    /**
     * Starts with the cached icon, then shows the locally picked image as a preview while it is
     * uploaded.
     */
    @Bind(R.id.iv_head)
    ImageView ivHead;
    /**
     * Visible only for role 2; a tap opens TipActivity with the loaded labels.
     */
    @Bind(R.id.ll_tip)
    RelativeLayout ll_tip;
    @Bind(R.id.ll_head)
    LinearLayout llHead;
    @Bind(R.id.ll_nick)
    LinearLayout llNick;
    @Bind(R.id.ll_birth)
    LinearLayout llBirth;
    @Bind(R.id.ll_sex)
    LinearLayout llSex;
    @Bind(R.id.tv_xueli)
    TextView tvXueli;
    @Bind(R.id.ll_xueli)
    LinearLayout llXueli;
    @Bind(R.id.ll_job)
    LinearLayout llJob;
    @Bind(R.id.tv_marry)
    TextView tvMarry;
    @Bind(R.id.ll_merry)
    LinearLayout llMerry;
    @Bind(R.id.tv_zixunshi)
    TextView tvZixunshi;
    @Bind(R.id.ll_zixunshi)
    LinearLayout llZixunshi;
    @Bind(R.id.iv_more)
    ImageView ivMore;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * view1 to view3 are hidden together with the education, marriage and history rows for role 2,
     * and shown for every other role.
     */
    @Bind(R.id.view1)
    View view1;
    @Bind(R.id.view2)
    View view2;
    @Bind(R.id.view3)
    View view3;
    /**
     * Starts as the cached icon URL. A successful upload replaces it with the COS access URL, and
     * a failed one sets it to "". tv_submit refuses to save while it is empty.
     */
    private String headUrl;
    private String nickName;
    /**
     * Filled by getDate with today's date just before the date picker opens, and used only as that
     * picker's starting date.
     */
    private Calendar cal;//日历
    private int year;
    private int month;
    private int day;
    /**
     * 0 shows 男 and 1 shows 女; any other value shows 保密. The sex dialog sets 0 or 1 before upSex
     * sends it.
     */
    int sex;//性别
    private String job;//职业

    /**
     * Holds 1 to 5, one more than the index of the matching entry in xueli. showText shows a
     * placeholder for any other value.
     */
    private int education;//学历
    /**
     * Picker labels; picking index v stores education = v + 1, so index 0 gives code 1.
     */
    private List<String> xueli;
    /**
     * 0 or 1 once picked, used directly as an index into yesOrNo.
     */
    private int history;//是否有咨询史
    private int married;//婚否

    /**
     * Index 0 is 否 and index 1 is 是, so a picker index equals the code stored for history and
     * married.
     */
    private List<String> yesOrNo;

    /**
     * Cached profile set in initView. getUserInfo and getUserInfoCounselor dereference it, so it
     * must be loaded before initData issues those requests.
     */
    private UserData userData;
    /**
     * Stays null until getUserInfo succeeds; saveInfo sends married, education and history only
     * when it is non-null.
     */
    private UserInfoBean userInfoBean;
    /**
     * Set by getUserInfoCounselor and passed to TipActivity when a tip row is tapped.
     */
    private List<AppointInfo.LablesBean> userLable;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_info;
    }

    @Override
    protected void initListener() {

    }

    /**
     * The role is read again from SpUtils for each check. A role other than 1 or 2 loads nothing
     * extra.
     */
    @Override
    protected void initData() {
        if (SpUtils.getUserData(PersonalInfoActivity.this).getRole() == 2) {
            getUserInfoCounselor();
        }

        if (SpUtils.getUserData(PersonalInfoActivity.this).getRole() == 1) {
            getUserInfo();
        }

        // The picker lists are built here, and the pickers read them only when clicked.
        // Arrays.asList gives fixed-size lists.
        xueli = Arrays.asList("高中及以下", "专科", "本科", "硕士", "博士");

        yesOrNo = Arrays.asList("否", "是");


    }

    /**
     * Posts the user id as the string uId. On success it keeps the bean and lets showText copy its
     * codes into the fields and rows. The error, failure and finish callbacks do nothing, so the
     * rows keep what the layout shows.
     */
    private void getUserInfo() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("uId", userData.getId() + "");
        Http.getHttpService().getUserInfo(MyUtils.getBody(map))
                .compose(CommonTransformer.<UserInfoBean>compose())
                .subscribe(new BaseObserver<UserInfoBean>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(UserInfoBean item) {
                        Log.e(TAG, "onSuccess -=-----" +item.toString());

                            userInfoBean = item;
                            showText();


                    }

                    @Override
                    protected void onError(ApiException e) {
                    }

                    @Override
                    protected void onFail(int code, String string) {
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    /**
     * Fetches appointment info for the user id and writes the label names into tv_tip, separated
     * by 、.
     */
    private void getUserInfoCounselor() {
        Http.getHttpService().getAppointInfo(userData.getId())
                .compose(CommonTransformer.<AppointInfo>compose())
                .subscribe(new BaseObserver<AppointInfo>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(AppointInfo item) {
                            //获取用户标签
                            userLable = item.getLables();
                            // With more than three labels only the first three are joined and ...
                            // is appended. For A, B, C, D the loop stops at i = 2, and i never
                            // equals size - 1 = 3, so every name gets 、 and the text becomes
                            // A、B、C、...
                            if (userLable.size() != 0) {
                                if (userLable.size() > 3) {
                                    String content = "";
                                    for (int i = 0; i < 3; i++) {
                                        content = i == userLable.size() - 1 ? content + userLable.get(i).getLableName() : content + userLable.get(i).getLableName() + "、";
                                        tv_tip.setText(content + "...");
                                        tv_tip.setTextColor(Color.parseColor("#000000"));
                                    }
                                } else {
                                    // For one to three labels the last name gets no separator: A,
                                    // B gives A、B. setText runs on every pass, and the last pass
                                    // sets the full text.
                                    String content = "";
                                    for (int i = 0; i < userLable.size(); i++) {
                                        Log.e(TAG, "onSuccess userLa==" + userLable.toString());
                                        content = i == userLable.size() - 1 ? content + userLable.get(i).getLableName() : content + userLable.get(i).getLableName() + "、";
                                        tv_tip.setText(content);
                                        tv_tip.setTextColor(Color.parseColor("#000000"));
                                    }
                                }
                            }else {
                                // With no labels only the colour changes, and the text stays as
                                // the layout defines it.
                                tv_tip.setTextColor(Color.parseColor("#000000"));
                            }

                    }

                    @Override
                    protected void onError(ApiException e) {
                    }

                    @Override
                    protected void onFail(int code, String string) {
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    @Override
    protected BasePresenter loadPresenter() {
        // No presenter is created; every request in this class goes straight through
        // Http.getHttpService().
        return null;
    }

    @Override
    protected void initView() {
        // These are static fields, so the style and button text apply to every dialog the library
        // shows afterwards, not only to this screen.
        DialogSettings.style = 2;
        DialogSettings.dialogButtonTextInfo = DialogSettings.menuTextInfo = new TextInfo().setFontColor(Color.parseColor("#282828")).setFontSize(16);

        // Everything shown at start comes from the local cache, not from a request; the
        // role-specific requests come later in initData.
        userData = SpUtils.getUserData(PersonalInfoActivity.this);
        headUrl = userData.getIcon();
        nickName = userData.getNickname();
        // birthDate starts as the cached string, so saveInfo resends it unchanged if no date is
        // picked.
        birthDate = userData.getBirthday();
        sex = userData.getSex();
        job = userData.getJob();

        GlideUtils.loadCircleImg(PersonalInfoActivity.this, headUrl, ivHead, R.drawable.icon_default_head, R.drawable.icon_default_head);
        if (TextUtils.isEmpty(nickName)) {
            etNick.setHint("请输入昵称");
        } else {
            etNick.setText(nickName);
        }
        if (TextUtils.isEmpty(birthDate)) {
            tvDate.setHint("请选择出生日期");
        } else {
            tvDate.setText(birthDate);
        }

        if (sex == 0) {
            tvSex.setText("男");
        } else if (sex == 1)
            tvSex.setText("女");
        else
            tvSex.setText("保密");

        if (TextUtils.isEmpty(job)) {
            etJob.setHint("选择职业");
        } else {
            etJob.setText(job);
        }

        // Role 2 sees the label row and no education, marriage or history rows; every other role
        // sees the reverse.
        if (SpUtils.getUserData(PersonalInfoActivity.this).getRole() == 2) {
            ll_tip.setVisibility(View.VISIBLE);
            llXueli.setVisibility(View.GONE);
            llMerry.setVisibility(View.GONE);
            llZixunshi.setVisibility(View.GONE);

            view1.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
            view3.setVisibility(View.GONE);
        } else {
            view1.setVisibility(View.VISIBLE);
            view2.setVisibility(View.VISIBLE);
            view3.setVisibility(View.VISIBLE);

            ll_tip.setVisibility(View.GONE);
            llXueli.setVisibility(View.VISIBLE);
            llMerry.setVisibility(View.VISIBLE);
            llZixunshi.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Copies the server codes into the fields as well as the views, so saveInfo sends them back
     * unchanged unless they are edited. For example, education 3 shows 本科, the same label as
     * xueli.get(2).
     */
    private void showText() {
        education = userInfoBean.getEducation();
        Log.e(TAG, "showText education=-==" + education);
        if (education == 1) {
            tvXueli.setText("高中及以下");
        } else if (education == 2) {
            tvXueli.setText("专科");
        } else if (education == 3) {
            tvXueli.setText("本科");
        } else if (education == 4) {
            tvXueli.setText("硕士");
        } else if (education == 5) {
            tvXueli.setText("博士");
        } else {
            tvXueli.setText("选择学历");
        }

        // Unlike married, a history code outside 0 and 1 shows the 有无咨询史 placeholder rather than a
        // wrong answer.
        history = userInfoBean.getHistory();
        if (history == 1) {
            tvZixunshi.setText("是");
        } else if (history == 0) {
            tvZixunshi.setText("否");
        } else {
            tvZixunshi.setText("有无咨询史");
        }

        married = userInfoBean.getMarried();
        if (married == 1) {
            tvMarry.setText("是");
        } else if (married == 0) {
            tvMarry.setText("否");
        } else {
            tvMarry.setText("婚姻状态");
        }

    }

    @Override
    protected void receiveScancode(String scan) {
        // Only the exact string "123" reloads the counsellor labels; any other scan is ignored.
        if (scan.equals("123")) {
            getUserInfoCounselor();
        }
    }

    @SingleClick
    @OnClick({R.id.iv_back, R.id.ll_head, R.id.ll_nick, R.id.ll_birth, R.id.ll_sex, R.id.ll_job, R.id.tv_submit, R.id.ll_merry, R.id.ll_xueli, R.id.ll_zixunshi, R.id.ll_tip})
    public void onClickViewed(View view) {
        // @SingleClick wraps this handler, and each case opens a dialog or screen or submits the
        // form.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_head:
                showPopDialog();
                break;
            case R.id.ll_nick:
                setName();
                break;
            case R.id.ll_birth:
                // getDate runs first, so the picker opens at today's date, not at the saved
                // birthday.
                getDate();

                DatePickerDialog dialog = new DatePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT, new BirthDateSetListener(), year, month, day);
                dialog.show();
                break;
            case R.id.ll_sex:
                showSexDialog();
                break;
            case R.id.ll_job:
                setJob();
                break;
            case R.id.ll_merry:
                showMarryDialg();
                break;
            case R.id.ll_xueli:
                showXueLiDialog();
                break;
            case R.id.ll_zixunshi:
                showZixunshiDialog();
                break;
            case R.id.ll_tip:
                Intent intent = new Intent(this, TipActivity.class);
                if (userLable != null) {
                    // When the labels have not loaded, TipActivity is started without the extra.
                    intent.putExtra("userLable", (Serializable) userLable);
                }
                startActivity(intent);
                break;
            case R.id.tv_submit:
                // headUrl is empty only after a failed upload or when the cache had no icon, and
                // then nothing is sent.
                if (TextUtils.isEmpty(headUrl)) {
                    toast("头像上传失败，请重新上传");
                } else {
                    saveInfo();
                }
                break;

        }
    }

    private void setJob() {
        // The job input has no length limit, unlike the 8-character limit on the nickname.
        InputDialog.show(PersonalInfoActivity.this,
                "设置职业",
                "请输入你的职业",
                "确定",
                new JobInputOkListener(),
                "取消",
                new JobInputCancelListener());
    }

    private void setName() {
        // setInputInfo caps input at 8 characters, and the hint tells the user about the limit.
        InputDialog.show(PersonalInfoActivity.this, "设置昵称", "设置一个好听的名字吧", "确定",
                new NickInputOkListener(), "取消", new NickInputCancelListener()).setInputInfo(new InputInfo().setMAX_LENGTH(8))
                .setDefaultInputHint("名字最长为8个字哦");
    }

    /**
     * Trims the input. An empty result shows a toast and keeps the dialog open; otherwise the
     * value is sent and the dialog is cancelled.
     */
    class JobInputOkListener implements InputDialogOkButtonClickListener {
        @SingleClick
        @Override
        public void onClick(Dialog dialog, String inputText) {

            String tihuoma = inputText.trim();
            if (!TextUtils.isEmpty(tihuoma)) {
                upJob(tihuoma);
                dialog.cancel();
            } else {
                toast("职业不可以为空");
            }
        }
    }

    /**
     * Takes no action of its own; the job stays as it was.
     */
    class JobInputCancelListener implements DialogInterface.OnClickListener {
        @SingleClick
        @Override
        public void onClick(DialogInterface dialog, int which) {

        }
    }

    /**
     * Sends only the job field. etJob and the cache change only on success, so a rejected value
     * leaves the old job on screen.
     */
    final void  upJob(final String job) {
        Map<String, String> infoMap = new HashMap<>();
        infoMap.put("job", job);
        Http.getHttpService().updateInfo(MyUtils.getBody(infoMap))
                .compose(CommonTransformer.<Object>compose())
                .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(Object item) {
                        userData.setJob(job);
                        etJob.setText(job);
                        SpUtils.saveUserData(userData);
                    }

                    @Override
                    protected void onError(ApiException e) {
                    }

                    @Override
                    protected void onFail(int code, String string) {
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    /**
     * Same flow as the job dialog: a trimmed, non-empty nickname is sent, and an empty one gives a
     * toast.
     */
    class NickInputOkListener implements InputDialogOkButtonClickListener {
        @SingleClick
        @Override
        public void onClick(Dialog dialog, String inputText) {

            String tihuoma = inputText.trim();
            if (!TextUtils.isEmpty(tihuoma)) {
                upNickname(tihuoma);
                dialog.cancel();
            } else {
                toast("昵称不能为空");
            }
        }
    }

    class NickInputCancelListener implements DialogInterface.OnClickListener {
        @SingleClick
        @Override
        public void onClick(DialogInterface dialog, int which) {

        }
    }

    /**
     * The view and cache are updated only on success; the other callbacks ignore errors.
     */
    final void  upNickname(final String nickname) {
        Map<String, String> infoMap = new HashMap<>();
        infoMap.put("nickname", nickname);
        Http.getHttpService().updateInfo(MyUtils.getBody(infoMap))
                .compose(CommonTransformer.<Object>compose())
                .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(Object item) {
                        etNick.setText(nickname);
                        userData.setNickname(nickname);
                        SpUtils.saveUserData(userData);
                    }

                    @Override
                    protected void onError(ApiException e) {
                    }

                    @Override
                    protected void onFail(int code, String string) {
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    /**
     * Cached birthday at start, replaced by the zero-padded date picked in the date dialog.
     */
    String birthDate;

    /**
     * The month comes 0-based. Picking 2001, month 2, day 5 shows 2001-3-5 but stores and sends
     * 2001-03-05, because only birthDate is zero-padded.
     */
    class BirthDateSetListener implements DatePickerDialog.OnDateSetListener {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            tvDate.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
            birthDate = year + "-" + ((month + 1) < 10 ? ("0" + (month + 1)) : (month + 1)) + "-" + (dayOfMonth < 10 ? ("0" + (dayOfMonth)) : (dayOfMonth));
            upBirthday();
        }

    }

    /**
     * Sends whatever birthDate holds when it is called, which BirthDateSetListener sets just
     * before.
     */
    final void upBirthday() {
        Map<String, String> infoMap = new HashMap<>();
        infoMap.put("birthday", birthDate);
        Http.getHttpService().updateInfo(MyUtils.getBody(infoMap))
                .compose(CommonTransformer.<Object>compose())
                .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(Object item) {
                        Log.e(TAG, "onSuccess 生日保存成功");
                        userData.setBirthday(birthDate);
                        SpUtils.saveUserData(userData);
                    }

                    @Override
                    protected void onError(ApiException e) {
                    }

                    @Override
                    protected void onFail(int code, String string) {
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    /**
     * The picker index is stored as history, and the row text changes before the request returns.
     * upZixunshi does not touch the cache, so the value lives only on the server and in this
     * field.
     */
    private void showZixunshiDialog() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(PersonalInfoActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int v, int v1, int v2, View v3) {

                String school = yesOrNo.get(v);
                history = v;
                tvZixunshi.setText(school);
                upZixunshi();

            }
        }).setCancelColor(Color.parseColor("#282828"))
                .setSubmitColor(Color.parseColor("#282828")).build();

        pvOptions.setPicker(yesOrNo);
        pvOptions.show();
    }

    /**
     * Sends the history code as a string; the success handler only logs.
     */
    private void upZixunshi() {
        Map<String, String> infoMap = new HashMap<>();
        infoMap.put("history", history + "");
        Http.getHttpService().updateInfo(MyUtils.getBody(infoMap))
                .compose(CommonTransformer.<Object>compose())
                .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(Object item) {
                        Log.e(TAG, "onSuccess 是否咨询保存");
                    }

                    @Override
                    protected void onError(ApiException e) {
                    }

                    @Override
                    protected void onFail(int code, String string) {
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    /**
     * Same flow as the history picker, but stores into married and sends it through upMarried.
     */
    private void showMarryDialg() {

        OptionsPickerView pvOptions = new OptionsPickerBuilder(PersonalInfoActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int v, int v1, int v2, View v3) {

                String school = yesOrNo.get(v);
                married = v;
                tvMarry.setText(school);
                upMarried();

            }
        }).setCancelColor(Color.parseColor("#282828"))
                .setSubmitColor(Color.parseColor("#282828")).build();

        pvOptions.setPicker(yesOrNo);
        pvOptions.show();
    }

    /**
     * Sends the married code as a string; nothing is cached, so the screen shows the server value
     * again only after getUserInfo.
     */
    private void upMarried() {
        Map<String, String> infoMap = new HashMap<>();
        infoMap.put("married", married + "");
        Http.getHttpService().updateInfo(MyUtils.getBody(infoMap))
                .compose(CommonTransformer.<Object>compose())
                .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(Object item) {
                        Log.e(TAG, "onSuccess 是否结婚");
                    }

                    @Override
                    protected void onError(ApiException e) {
                    }

                    @Override
                    protected void onFail(int code, String string) {
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    /**
     * Maps the picked index to code v + 1: 硕士 at index 3 is sent as education 4.
     */
    private void showXueLiDialog() {
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(PersonalInfoActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int v, int v1, int v2, View v3) {

                String school = xueli.get(v);
                Log.e(TAG, "onOptionsSelect education ---" + v);
                // education is assigned before upEducation runs, because that method reads the
                // field when it builds the request.
                education = v + 1;
                upEducation();

                tvXueli.setText(school);

            }
        }).setCancelColor(Color.parseColor("#282828"))
                .setSubmitColor(Color.parseColor("#282828")).build();

        pvOptions.setPicker(xueli);
        pvOptions.show();
    }

    /**
     * Sends the education code as a string; the success handler only logs.
     */
    private void upEducation() {
        Map<String, String> infoMap = new HashMap<>();
        infoMap.put("education", education + "");
        Http.getHttpService().updateInfo(MyUtils.getBody(infoMap))
                .compose(CommonTransformer.<Object>compose())
                .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(Object item) {
                        Log.e(TAG, "onSuccess 学历保存成功");
                    }

                    @Override
                    protected void onError(ApiException e) {
                    }

                    @Override
                    protected void onFail(int code, String string) {
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    /**
     * A full-width, centred dialog offering the camera or the album. Tapping outside it cancels
     * it.
     */
    private void showPopDialog() {
        final Dialog pickDialog = new Dialog(this, R.style.color_dialog);
        pickDialog.setContentView(R.layout.pop_send);
        Display d = this.getWindowManager().getDefaultDisplay();
        Window window = pickDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // Makes the dialog as wide as the default display.
        lp.width = d.getWidth();
        pickDialog.setCanceledOnTouchOutside(true);
        pickDialog.getWindow().setAttributes(lp);
        TextView take_photo = (TextView) pickDialog.findViewById(R.id.take_photo);
        TextView album = (TextView) pickDialog.findViewById(R.id.album);
        take_photo.setOnClickListener(new TakePhotoClickListener(pickDialog));
        album.setOnClickListener(new AlbumClickListener(pickDialog));
        pickDialog.show();

    }

    /**
     * Keeps the dialog so the click can close it after the camera is opened.
     */
    class TakePhotoClickListener implements View.OnClickListener {
        Dialog pickDialog;

        TakePhotoClickListener(Dialog pickDialog) {
            this.pickDialog = pickDialog;
        }

        @SingleClick
        @Override
        public void onClick(View view) {
            open_Camera();
            pickDialog.dismiss();
        }
    }

    class AlbumClickListener implements View.OnClickListener {
        Dialog pickDialog;

        AlbumClickListener(Dialog pickDialog) {
            this.pickDialog = pickDialog;
        }

        @SingleClick
        @Override
        public void onClick(View view) {
            // requestPermissions returns at once without waiting for the user's answer, and the
            // gallery opens in the same click.
            if (ContextCompat.checkSelfPermission(PersonalInfoActivity.this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(PersonalInfoActivity.this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1000);
            }
            pickDialog.dismiss();
            getPicFrom();

        }
    }

    /**
     * Single selection is combined with maxSelectNum(1), so at most one photo comes back to
     * onActivityResult with code REQUEST_CAMERA.
     */
    final void open_Camera() {
        // selectionMedia passes the current selectList to the picker. onActivityResult empties and
        // refills that list.
        PictureSelector.create(PersonalInfoActivity.this)
                .openCamera(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .minSelectNum(1)// 最小选择数量
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(false)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)//是否显示拍照按钮
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(selectList)// 是否传入已选图片
                .previewEggs(false)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .cropCompressQuality(90)// 裁剪压缩质量 默认100
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .forResult(PictureConfig.REQUEST_CAMERA);
    }

    /**
     * MULTIPLE mode is combined with maxSelectNum(1), so at most one image comes back, with
     * request code CHOOSE_REQUEST.
     */
    final void getPicFrom() {
        PictureSelector.create(PersonalInfoActivity.this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_default_style)// 主题样式设置 具体参考 values/styles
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
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(selectList)// 是否传入已选图片
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .cropCompressQuality(90)// 裁剪压缩质量 默认100
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * A full-width dialog anchored to the bottom of the screen. Its layout views chos_camera and
     * pic_lib serve as the 女 and 男 buttons.
     */
    private void showSexDialog() {

        final Dialog pickDialog = new Dialog(this, R.style.Custom_Progress);
        pickDialog.setContentView(R.layout.dialog_sex_choose);
        Display d = this.getWindowManager().getDefaultDisplay();
        Window window = pickDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        lp.width = d.getWidth();
        pickDialog.getWindow().setAttributes(lp);
        TextView take_photo = (TextView) pickDialog.findViewById(R.id.chos_camera);
        TextView album = (TextView) pickDialog.findViewById(R.id.pic_lib);
        TextView cancel = (TextView) pickDialog.findViewById(R.id.btn_cancel);

        // chos_camera selects female (sex 1) and pic_lib selects male (sex 0).
        take_photo.setOnClickListener(new FemaleClickListener(pickDialog));
        album.setOnClickListener(new MaleClickListener(pickDialog));
        cancel.setOnClickListener(new CancelClickListener(pickDialog));
        pickDialog.show();
    }

    class FemaleClickListener implements View.OnClickListener {
        Dialog pickDialog;

        FemaleClickListener(Dialog pickDialog) {
            this.pickDialog = pickDialog;
        }

        @SingleClick
        @Override
        public void onClick(View view) {

            // The row text and the sex field change before the request, so they show the new value
            // even if the server rejects it.
            tvSex.setText("女");
            sex = 1;
            upSex();
            pickDialog.dismiss();


        }
    }

    class MaleClickListener implements View.OnClickListener {
        Dialog pickDialog;

        MaleClickListener(Dialog pickDialog) {
            this.pickDialog = pickDialog;
        }

        @SingleClick
        @Override
        public void onClick(View view) {
            tvSex.setText("男");
            sex = 0;
            upSex();
            pickDialog.dismiss();

        }
    }

    class CancelClickListener implements View.OnClickListener {
        Dialog pickDialog;

        CancelClickListener(Dialog pickDialog) {
            this.pickDialog = pickDialog;
        }

        @SingleClick
        @Override
        public void onClick(View v) {
            pickDialog.dismiss();
        }
    }

    /**
     * Sends the sex field as it is when called; the cache takes the value only on success.
     */
    final void upSex() {
        Map<String, String> infoMap = new HashMap<>();
        infoMap.put("sex", String.valueOf(sex));
        Http.getHttpService().updateInfo(MyUtils.getBody(infoMap))
                .compose(CommonTransformer.<Object>compose())
                .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(Object item) {
                        Log.e(TAG, "onSuccess sex保存");
                        userData.setSex(sex);
                        SpUtils.saveUserData(userData);
                    }

                    @Override
                    protected void onError(ApiException e) {
                    }

                    @Override
                    protected void onFail(int code, String string) {
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    /**
     * Nickname, sex, icon, job and birthday are always sent. married, education and history keep
     * their int default of 0 until getUserInfo succeeds, and for role 2 they are never loaded, so
     * they are sent only once userInfoBean has been loaded.
     */
    private void saveInfo() {

        // The nickname and job come from the views, so any text shown there is sent, and birthDate
        // may still be null if the cache had none.
        Map<String, String> infoMap = new HashMap<>();
        infoMap.put("nickname", getEditName());
        infoMap.put("sex", String.valueOf(sex));
        infoMap.put("icon", headUrl);
        infoMap.put("job", getEditJob());
        infoMap.put("birthday", birthDate);
        if (userInfoBean != null) {
            infoMap.put("married", married + "");
            infoMap.put("education", education + "");
            infoMap.put("history", history + "");
        }
        Log.e(TAG, "saveInfo map===" + GsonTools.getGson().toJson(infoMap));
        Http.getHttpService().updateInfo(MyUtils.getBody(infoMap))
                .compose(CommonTransformer.<Object>compose())
                .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {
                    // Only the five always-sent fields are written back to the cache; married,
                    // education and history never are.
                    @Override
                    protected void onSuccess(Object item) {
                        toast("保存成功");
                        userData.setIcon(headUrl);
                        // getEditName and getEditJob read the views again here, when the response
                        // arrives, not when the request was built.
                        userData.setNickname(getEditName());
                        userData.setBirthday(birthDate);
                        userData.setSex(sex);
                        userData.setJob(getEditJob());
                        SpUtils.saveUserData(userData);
                    }

                    @Override
                    protected void onError(ApiException e) {
                    }

                    @Override
                    protected void onFail(int code, String string) {
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    /**
     * Shared by both pickers and passed to them as the existing selection; each result replaces
     * its contents.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * Fills year, month (0-based) and day from the current date for the date picker.
     */
    private void getDate() {
        cal = Calendar.getInstance();
        year = cal.get(Calendar.YEAR);// 当前年
        month = cal.get(Calendar.MONTH);// 当前月
        day = cal.get(Calendar.DAY_OF_MONTH);// 日

    }

    /**
     * Hands the temporary credentials from the server to the COS SDK. Each call to
     * fetchNewCredentials returns the same keys with a new 360-second validity window.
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
            // Seconds since the epoch: a start of 1000 gives an expiry of 1360.
            long startTime = System.currentTimeMillis() / 1000;
            long expiredTime = startTime + 360;
            return new SessionQCloudCredentials(tmpSecretId, tmpSecretKey, sessionToken, startTime, expiredTime);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both branches below are identical except for the request code they match; resultCode is
        // not checked.
        super.onActivityResult(requestCode, resultCode, data);
        // REQUEST_CAMERA is the request code passed to forResult in open_Camera. The gallery path uses
        // PictureConfig.CHOOSE_REQUEST instead.
        if (requestCode == PictureConfig.REQUEST_CAMERA) {
            // Clearing first makes index 0 the newly returned image. An empty result returns
            // before any preview or request.
            if (selectList.size() > 0) {
                selectList.clear();
            }
            selectList.addAll(PictureSelector.obtainMultipleResult(data));
            if (selectList.size() == 0) {
                return;
            }
            // The preview uses the local file path at once, with icon_sfz_zm as placeholder and
            // error image.
            GlideUtils.loadCircleImg(PersonalInfoActivity.this, selectList.get(0).getPath(), ivHead, R.drawable.icon_sfz_zm, R.drawable.icon_sfz_zm);
            // Loading is hidden here only on error or failure. On success upload takes over, and
            // its listener hides it.
            showLoading();
            Http.getHttpService().getUploadTempSecret()
                    .compose(CommonTransformer.<UploadTempSecretResponse>compose())
                    .subscribe(new BaseObserver<UploadTempSecretResponse>(ProApplication.getAppContext()) {
                        @Override
                        protected void onError(ApiException e) {
                            hideLoading();

                        }

                        @Override
                        protected void onSuccess(UploadTempSecretResponse item) {
                            // The region from the response goes into the parameter named cosPath,
                            // which upload uses as the region.
                            upload(selectList.get(0).getPath(), item.getBucket(), item.getTmpSecretId(), item.getTmpSecretKey(), item.getSessionToken(), item.getRegion());
                        }

                        @Override
                        protected void onFail(int code, String string) {
                            // onFail shows a toast, while onError above only hides the loading
                            // indicator.
                            toast("上传失败");
                            hideLoading();
                        }

                        @Override
                        protected void onFinish() {

                        }
                    });


        } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            if (selectList.size() > 0) {
                selectList.clear();
            }
            selectList.addAll(PictureSelector.obtainMultipleResult(data));
            if (selectList.size() == 0) {
                return;
            }
            // Same steps as the camera branch: preview, then temporary secret, then upload.
            GlideUtils.loadCircleImg(PersonalInfoActivity.this, selectList.get(0).getPath(), ivHead, R.drawable.icon_sfz_zm, R.drawable.icon_sfz_zm);
            showLoading();
            Http.getHttpService().getUploadTempSecret()
                    .compose(CommonTransformer.<UploadTempSecretResponse>compose())
                    .subscribe(new BaseObserver<UploadTempSecretResponse>(ProApplication.getAppContext()) {
                        @Override
                        protected void onError(ApiException e) {
                            hideLoading();

                        }

                        @Override
                        protected void onSuccess(UploadTempSecretResponse item) {
                            upload(selectList.get(0).getPath(), item.getBucket(), item.getTmpSecretId(), item.getTmpSecretKey(), item.getSessionToken(), item.getRegion());
                        }

                        @Override
                        protected void onFail(int code, String string) {
                            toast("上传失败");
                            hideLoading();
                        }

                        @Override
                        protected void onFinish() {

                        }
                    });

        }

    }

    /**
     * Builds a fresh HTTPS COS client for each upload. The object key is a random UUID, an
     * underscore and the file name: /storage/x/IMG_1.jpg becomes <uuid>_IMG_1.jpg. For a path
     * without a slash, lastIndexOf gives -1 and the whole path is used.
     */
    private void upload(String imgPath, String buckName, String tmpSecretId, String tmpSecretKey, String sessionToken, String cosPath) {
        CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                .setRegion(cosPath)
                .isHttps(true)
                .setDebuggable(false)
                .builder();
        // A default transfer configuration.
        TransferConfig transferConfig = new TransferConfig.Builder().build();

        //使用服务器返回的临时密钥
        MyCredentialProvider myCredentialProvider = new MyCredentialProvider(tmpSecretId, tmpSecretKey, sessionToken);
        CosXmlSimpleService cosXmlService = new CosXmlSimpleService(PersonalInfoActivity.this, serviceConfig, myCredentialProvider);
        // The listener is attached only when upload returns a task.
        TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);
        //上传对象，随机前缀加文件名作为对象键
        COSXMLUploadTask cosxmlUploadTask = transferManager.upload(buckName, UUID.randomUUID().toString() + "_" + imgPath.substring(imgPath.lastIndexOf("/") + 1), imgPath, null);

        if (cosxmlUploadTask != null) {
            // The SDK callbacks may arrive off the main thread, so both results switch to
            // runOnUiThread before touching fields or views.
            cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
                @Override
                public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                    Log.d("TEST", "Success: " + result.accessUrl);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // headUrl must be set before upHead, because upHead reads the field
                            // rather than taking a parameter.
                            headUrl = result.accessUrl;
                            upHead();
                            hideLoading();
                        }
                    });
                }

                @Override
                public void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException serviceException) {
                    // Logs the client exception when there is one, otherwise the service exception
                    // message.
                    Log.d("TEST", "Failed: " + (exception == null ? serviceException.getMessage() : exception.toString()));
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A failed upload clears headUrl and sends nothing.
                            // Afterwards, tv_submit refuses to save and shows the re-upload toast
                            // until a later upload succeeds.
                            headUrl = "";
                            hideLoading();
                        }
                    });
                }
            });
        }

    }

    /**
     * Nothing is sent when headUrl is empty. The cache is updated only when the server accepts the
     * value.
     */
    private void upHead() {
        if (TextUtils.isEmpty(headUrl)) {
            return;
        }
        Map<String, String> infoMap = new HashMap<>();
        // Sends only the icon URL; the other profile fields are untouched.
        infoMap.put("icon", headUrl);
        Http.getHttpService().updateInfo(MyUtils.getBody(infoMap))
                .compose(CommonTransformer.<Object>compose())
                .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(Object item) {
                        Log.e(TAG, "onSuccess 头像上传成功");
                        // headUrl is read when the response arrives, so if another upload has
                        // finished in between, its URL is the one cached.
                        userData.setIcon(headUrl);
                        SpUtils.saveUserData(userData);
                    }

                    @Override
                    protected void onError(ApiException e) {
                    }

                    @Override
                    protected void onFail(int code, String string) {
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    private String getEditName() {
        // Trims the displayed nickname; an empty view yields "", which saveInfo sends as is.
        return etNick.getText().toString().trim();
    }

    private String getEditJob() {
        // Trims the displayed job, the same way as getEditName.
        return etJob.getText().toString().trim();
    }


}

/*
 * Screen for composing a post: a title, body text, a topic tag and up to nine pictures, handed to
 * LingPublishActivity2 from the next button. initData fetches a default tag over Http. initView
 * builds a four-column picture grid whose add cell opens a camera/album dialog. initListener
 * attaches watchers that enable or grey out tvNext as the text changes. Picker results and the tag
 * chosen on LingPublishTipActivity come back through onActivityResult, which updates selectList,
 * the adapter and tipResult/resultId. Back, tag-row and next clicks go through onViewClicked to
 * SingleClickAspect, and from there to onViewClicked_aroundBody0.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.fendara.heartoflistening.bean.LabelResponse;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.mvpactivity.adapter.FankuiGridImageAdapter;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.FullyGridLayoutManager;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.widget.barlibrary.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 说我想说
 */

public class PublishLingActivity extends BaseActivity2 {
    /**
     * Describes onViewClicked's execution. It is built once by ajc$preClinit and reused for every
     * join point made in onViewClicked.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_more)
    ImageView ivMore;
    @Bind(R.id.et_title)
    EditText etTitle;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.rl_tip)
    RelativeLayout rlTip;
    @Bind(R.id.rcv_picture)
    RecyclerView rcvPicture;
    @Bind(R.id.tv_next)
    TextView tvNext;
    @Bind(R.id.tv_tip)
    TextView tv_tip;
    /**
     * Created in initView with selectList as its list. onActivityResult sets that list again and
     * refreshes the adapter after each picker result.
     */
    private FankuiGridImageAdapter mAdapter;
    /**
     * The pictures chosen so far. A gallery result replaces the contents and a camera result
     * appends to them. Both pickers receive the list as preselected media, and the next screen
     * receives it as the "pics" extra. It is never reassigned, so it stays the ArrayList the cast
     * in onViewClicked_aroundBody0 relies on.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * The tag name. While it is null or empty, every enabling check keeps tvNext grey, and the
     * next click shows a toast instead of moving on.
     */
    private String tipResult;
    /**
     * The tag id as a string, sent as the "tip" extra. From the label list it is built with + "",
     * so an id of 5 becomes "5".
     */
    private String resultId;
    /**
     * Reaches both pickers as their selection cap through the dialog listeners. The adapter's
     * limit is set separately to the literal 9 in initView.
     */
    int picCount=9;//上传图片最大数量

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("PublishLingActivity.java", PublishLingActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked",
                        "com.fendara.heartoflistening.mvpactivity.PublishLingActivity", "android.view.View", "view", "", "void"),
                397);
    }

    @Override
    protected BasePresenter loadPresenter() {
        // No presenter: this screen calls Http directly in getAllTip.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_ling;
    }

    @Override
    protected void receiveScancode(String code) {
    }

    @Override
    protected void initData() {
        // Starts the tag request as soon as the screen's data is initialised. Until it succeeds,
        // tipResult stays null and next stays disabled.
        getAllTip();
    }

    /**
     * Loads the labels for classification "10" and shows the first record as the tag, name and id,
     * until the tag screen's result in onActivityResult replaces them.
     */
    private void getAllTip()  {
        Map<String, String> map = new HashMap<>();
        map.put("classification","10");
        Http.getHttpService().getLabelList(MyUtils.getBody(map)).compose(CommonTransformer.compose()).subscribe(
                new BaseObserver<LabelResponse>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(LabelResponse response) {

                        response.getRecords();
                        // Only the first record is used as the default tag, so its name and id
                        // arrive together.
                        tipResult=response.getRecords().get(0).getLableName();
                        resultId = response.getRecords().get(0).getId() + "";
                        // tv_tip shows "# " plus the name, e.g. a name of Work is shown as "#
                        // Work".
                        tv_tip.setVisibility(View.VISIBLE);
                        tv_tip.setText("# " + tipResult);
                    }

                    // Error, failure and finish are all ignored. tipResult then stays unset until
                    // a tag comes back from the tag screen.
                    @Override
                    protected void onError(ApiException e) {
                    }

                    @Override
                    protected void onFail(int errCode, String errMsg) {
                    }

                    @Override
                    protected void onFinish() {
                    }
                }
        );

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Next is enabled only if the title is 8 to 18 characters, the content is at least 20
        // characters and a tag name exists. Lengths count untrimmed text. For example, a
        // 10-character title with 25 characters of content and a tag enables it, while a
        // 19-character title disables it.
        if (!TextUtils.isEmpty(etTitle.getText().toString())&&!TextUtils.isEmpty(etContent.getText().toString())&&!TextUtils.isEmpty(tipResult) &&
                7 < etTitle.getText().toString().length() &&etTitle.getText().toString().length()< 19&&etContent.getText().toString().length()>19) {
            tvNext.setBackgroundResource(R.drawable.btn_shape_tip);
            tvNext.setClickable(true);

        } else {
            // setClickable(false) stops taps from reaching the click listener, so a grey button
            // does nothing.
            tvNext.setClickable(false);
            tvNext.setBackgroundResource(R.drawable.shape_publish_ling_next_gray);

        }
    }


    @Override
    protected void initListener() {

        // Rechecks the enabling rule after each title edit, reading the new title from editable
        // and the content from its field.
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The same bounds as onResume: title length 8 to 18, content over 19, tag name
                // present.
                if (!TextUtils.isEmpty(editable.toString())&&!TextUtils.isEmpty(etContent.getText().toString())&&!TextUtils.isEmpty(tipResult) &&
                        7 < editable.toString().length() &&editable.toString().length()< 19&&etContent.getText().toString().length()>19) {
                    tvNext.setBackgroundResource(R.drawable.btn_shape_tip);
                    tvNext.setClickable(true);

                } else {
                    tvNext.setClickable(false);
                    tvNext.setBackgroundResource(R.drawable.shape_publish_ling_next_gray);

                }
            }
        });
        // The mirror check after each content edit, so typing in either field can flip the button.
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The same rule written from the content's side, e.g. 20 content characters with a
                // 12-character title and a tag enables next.
                if (!TextUtils.isEmpty(editable.toString())&&!TextUtils.isEmpty(etTitle.getText().toString())&&!TextUtils.isEmpty(tipResult) &&
                        editable.toString().length() > 19&&etTitle.getText().toString().length()< 19&& 7 < etTitle.getText().toString().length()) {
                    tvNext.setBackgroundResource(R.drawable.btn_shape_tip);
                    tvNext.setClickable(true);

                } else {
                    tvNext.setClickable(false);
                    tvNext.setBackgroundResource(R.drawable.shape_publish_ling_next_gray);

                }
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
        // The second chain sets white bars with dark status-bar icons, and its init applies them.
        mImmersionBar.barColor(R.color.white).statusBarDarkFont(true, 1.0f).init();
    }

    @Override
    protected void initView() {
        tvTitle.setText("说我想说");
        // Four columns with vertical scrolling switched off, so the grid does not scroll on its
        // own. Nested scrolling is disabled below as well.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(PublishLingActivity.this, 4, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        rcvPicture.setHasFixedSize(true);
        rcvPicture.setNestedScrollingEnabled(false);
        rcvPicture.setLayoutManager(manager);
        // The add-picture cell calls showPopDialog. This is the only shown path that opens either
        // picker.
        mAdapter = new FankuiGridImageAdapter(PublishLingActivity.this, false, new FankuiGridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                showPopDialog();
            }
        });
        mAdapter.setList(selectList);
        // The adapter's own cap, independent of picCount.
        mAdapter.setSelectMax(9);
        rcvPicture.setAdapter(mAdapter);
    }

    private void showPopDialog() {
        // A fresh dialog is built on each tap. Its two listeners dismiss it after starting a
        // picker.
        final Dialog pickDialog = new Dialog(this, R.style.color_dialog);

        pickDialog.setContentView(R.layout.pop_send);
        Display display = getWindowManager().getDefaultDisplay();
        Window window = pickDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        window.setGravity(Gravity.CENTER);
        // Stretches the dialog to the full display width, centred.
        lp.width = display.getWidth();
        pickDialog.setCanceledOnTouchOutside(true);
        pickDialog.getWindow().setAttributes(lp);

        TextView tv_album = pickDialog.findViewById(R.id.album);
        TextView tv_camera = pickDialog.findViewById(R.id.take_photo);
        // Each listener receives this activity and the dialog. Take-photo goes to $6 and album
        // goes to $7.
        tv_camera.setOnClickListener(new PublishLingActivity$6(this, pickDialog));
        tv_album.setOnClickListener(new PublishLingActivity$7(this, pickDialog));
        pickDialog.show();
    }


    /**
     * Multi-select gallery capped at picCount, with selectList passed as preselected media. The
     * result returns under CHOOSE_REQUEST, where onActivityResult replaces selectList with it.
     */
    final void getPicFrom(int picCount){
        // 进入相册
        PictureSelector.create(PublishLingActivity.this)
                .openGallery(PictureMimeType.ofImage())// 图片
                .theme(R.style.picture_default_style)// 主题样式设置
                .maxSelectNum(picCount)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)// glide 加载宽高
                .hideBottomControls(false)// 是否隐藏uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框
                .showCropGrid(false)// 是否显示裁剪矩形网格
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(selectList)// 是否传入已选图片
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验
                .cropCompressQuality(90)// 裁剪压缩质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code

    }

    /**
     * Single-photo capture. Its result is appended to selectList, not swapped in, so earlier
     * pictures stay.
     */
    final void open_Camera(int picCount){
     // The result arrives under request code REQUEST_CAMERA, which onActivityResult matches.
     PictureSelector.create(PublishLingActivity.this)
                .openCamera(PictureMimeType.ofImage())// 图片
                .theme(R.style.picture_default_style)// 主题样式设置
                .maxSelectNum(picCount)// 最大图片选择数量
                .minSelectNum(0)// 最小选择数量
                .selectionMode(PictureConfig.SINGLE)// 单选
                .previewImage(false)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .glideOverride(160, 160)// glide 加载宽高
                .hideBottomControls(false)// 是否隐藏uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框
                .showCropGrid(true)// 是否显示裁剪矩形网格
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(selectList)// 是否传入已选图片
                .previewEggs(false)// 预览图片时 是否增强左右滑动图片体验
                .cropCompressQuality(90)// 裁剪压缩质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .forResult(PictureConfig.REQUEST_CAMERA);//结果回调onActivityResult code
    }//拍照


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择结果回调
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            // A gallery result replaces the list, e.g. three old pictures and a returned selection
            // of two leave two.
            if (selectList.size() > 0) {
                selectList.clear();
            }
            selectList.addAll(PictureSelector.obtainMultipleResult(data));
            // An empty result returns before the adapter refresh and before the tag handling
            // below.
            if (selectList.size() == 0) return;
            mAdapter.setList(selectList);
            mAdapter.notifyDataSetChanged();
        } else if (requestCode == PictureConfig.REQUEST_CAMERA) {
            // Camera results append, so two existing pictures plus one photo gives three.
            selectList.addAll(PictureSelector.obtainMultipleResult(data));
            if (selectList.size() == 0) return;
            mAdapter.setList(selectList);
            mAdapter.notifyDataSetChanged();
        }

        // Request code 1 is the tag screen started from rl_tip. Result code 3 carries the tag name
        // as "result" and its id as "resultId".
        if (requestCode == 1 && resultCode == 3) {
            // tipResult is overwritten even when the extra is absent, which clears the tag.
            // resultId changes only when a name came back.
            tipResult = data.getStringExtra("result");
            if (!TextUtils.isEmpty(tipResult)) {
                resultId = data.getStringExtra("resultId");
                tv_tip.setVisibility(View.VISIBLE);
                tv_tip.setText("# " + tipResult);
            }
            // This check tests trimmed emptiness and allows titles of 5 to 29 characters with
            // content over 19. onResume runs after onActivityResult on return and applies its own
            // 8-to-18 rule again.
            if (!TextUtils.isEmpty(tipResult) && !TextUtils.isEmpty(etTitle.getText().toString().trim())&&!TextUtils.isEmpty(etContent.getText().toString().trim())
                    && 4 < etTitle.getText().length() && etTitle.getText().length() < 30&&etContent.getText().length()>19) {
                tvNext.setBackgroundResource(R.drawable.btn_shape_tip);
                tvNext.setClickable(true);

            } else {
                tvNext.setClickable(false);
                tvNext.setBackgroundResource(R.drawable.shape_publish_ling_next_gray);

            }
        }
    }

    /**
     * The body of onViewClicked, reached only through PublishLingActivity$AjcClosure1.run. It
     * dispatches on the id of the clicked view.
     */
    static final void onViewClicked_aroundBody0(PublishLingActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.iv_back:
                activity.finish();
                break;
            case R.id.rl_tip:
                Intent intent = new Intent(activity, LingPublishTipActivity.class);
                // Request code 1 is what onActivityResult matches to read the chosen tag.
                activity.startActivityForResult(intent, 1);
                break;
            case R.id.tv_next:
                //跳转下一步
                if (TextUtils.isEmpty(activity.etTitle.getText().toString().trim())) {
                    activity.toast("请填写您倾诉的标题");
                } else if (TextUtils.isEmpty(activity.etContent.getText().toString().trim())) {
                    activity.toast("请填写您的倾诉");
                } else if (TextUtils.isEmpty(activity.tipResult)) {
                    activity.toast("请选择一个合适的话题标签");
                } else {
                    Intent intent1 = new Intent(activity, LingPublishActivity2.class);
                    intent1.putExtra("title", activity.etTitle.getText().toString().trim());
                    intent1.putExtra("content", activity.etContent.getText().toString().trim());
                    // The tag's id, not its name, goes to the next screen.
                    intent1.putExtra("tip", activity.resultId);
                    // The "pics" extra is left out when nothing was picked, so the next screen
                    // gets no list at all rather than an empty one.
                    if (activity.selectList.size() != 0) {
                        intent1.putParcelableArrayListExtra("pics", (ArrayList<? extends Parcelable>) activity.selectList);
                    }
                    activity.startActivity(intent1);
                }
                break;
        }


    }

    // 点击经由 SingleClickAspect 防重复点击
    @OnClick({R.id.iv_back, R.id.rl_tip, R.id.tv_next})
    public void onViewClicked(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            // The closure carries this, the view and the join point in the order that
            // PublishLingActivity$AjcClosure1.run unpacks them.
            aspect.aroundJoinPoint(new PublishLingActivity$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Rethrows any Throwable unwrapped, since the erased cast to T adds no check.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }




}

/*
 * Plays one video whose id comes in the intent extra "liveId". initData fetches the video's
 * details, and showSuccess then sets up the BannerJzvdStd player with the URL, the cover, the free
 * amount and the bought flag, and registers a pay listener. When the player asks for payment,
 * showPayDialog offers a purchase; on success it marks the video paid and resumes playback. The
 * videoDetail field is shared state: getVideo fills it, and showPayDialog reads its price and id,
 * so the dialog depends on an earlier successful fetch. The lifecycle hooks release all videos on
 * pause and destroy and let the player handle the back key first.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseActivity;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.base.BasePresenter;
import com.fendara.heartoflistening.bean.VideoDetail;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.GlideUtils;
import com.fendara.heartoflistening.utils.MyUtils;
import com.fendara.heartoflistening.utils.SpUtils;
import com.fendara.heartoflistening.widget.BannerJzvdStd;
import com.fendara.heartoflistening.widget.LoginOutDialog;

import java.util.HashMap;
import java.util.Map;

public class BannerVideoActivity extends BaseActivity {
    private static final String TAG = "BannerVideoActivity";

    /**
     * This can be null if the launching intent has no "liveId" extra, and it is passed to the
     * request as is.
     */
    private String liveId;
    /**
     * This is set only in getVideo's onSuccess, and it stays null until the fetch succeeds.
     */
    private VideoDetail videoDetail;

    /**
     * These fields are left package-private so that the view binder can assign them directly.
     */
    @Bind(R.id.jz_video)
    BannerJzvdStd jzvdStd;
    @Bind(R.id.tv_title)
    ImageView tv_title;
    @Bind(R.id.rel_bg)
    RelativeLayout rel_bg;

    @Override
    protected BasePresenter loadPresenter() {
        // There is no presenter, so the network calls are made directly from this activity.
        return null;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_banner_video;
    }
    /**
     * 获得intent中的数据，对数据进行初始化操作
     */
    @Override
    protected void initData() {
        liveId = getIntent().getStringExtra("liveId");
        getVideo();
    }

    private void getVideo() {
        // The request sends liveId with the id of the stored user, and the response goes through
        // CommonTransformer before it reaches the observer.
        Http.getHttpService().getVideoDetail(liveId, SpUtils.getUserData(this).getId())
                .compose(CommonTransformer.compose())
                .subscribe(new BaseObserver<VideoDetail>(ProApplication.getAppContext()) {
                    @Override
                    protected void onSuccess(VideoDetail data) {
                        Log.e(TAG, "onSuccess data---" + data.toString());
                        // The detail is stored before showSuccess so that showPayDialog can later
                        // read its price and id.
                        videoDetail = data;
                        showSuccess(videoDetail);
                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        // Only onFail shows the server message; onError and onFinish do nothing,
                        // so errors pass silently.
                        toast(msg);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                    }

                    @Override
                    protected void onFinish() {
                    }
                });
    }

    private void showSuccess(VideoDetail data) {

        // The title argument is an empty string, so only the video URL comes from the detail.
        jzvdStd.setUp(data.getVideo(), "");
        GlideUtils.loadImg(getApplicationContext(), data.getCoverImg(), jzvdStd.thumbImageView,
                R.drawable.ic_pic_default, R.drawable.ic_pic_default);

        // The free amount from the detail is handed to the player, which decides when to call the
        // pay listener.
        jzvdStd.setFreeSecond(data.getFree());
        // The bought flag maps directly onto setPay; the if/else is the same as
        // setPay(data.isBought()).
        if (data.isBought()) {
            jzvdStd.setPay(true);
        } else {
            jzvdStd.setPay(false);
        }
        // The player calls showPay back through this listener, and that opens the purchase dialog.
        jzvdStd.setPayListener(new BannerJzvdStd.PayListener() {
            @Override
            public void showPay() {
                showPayDialog();
            }
        });
    }

    private void showPayDialog() {
        // The message shows videoDetail's price. The callback handles both buttons and dismisses
        // the dialog afterwards.
        MyUtils.showCardDiolog(BannerVideoActivity.this,
                "提示" + "\n" + "观看此视频需要花费" + videoDetail.getPrice() + "聆听币" + "，是否购买？", "取消", "购买",
                (dialog, v) -> {
                    switch (v.getId()) {
                        case R.id.tv_cancel:
                            break;
                        case R.id.tv_determine:
                            // The request body carries only the video id, converted to a string.
                            Map<String, String> map = new HashMap();
                            map.put("id", "" + videoDetail.getId());
                            Http.getHttpService()
                                    .videoPay(MyUtils.getBody(map))
                                    .compose(CommonTransformer.compose())
                                    .subscribe(new BaseObserver<Object>(ProApplication.getAppContext()) {
                                        @Override
                                        protected void onSuccess(Object data) {
                                            // After the purchase, the player is marked as paid and
                                            // playback resumes.
                                            jzvdStd.setPay(true);
                                            Jzvd.goOnPlayOnResume();
                                        }

                                        @Override
                                        protected void onFail(int code, String msg) {
                                            // Only failure code 12000 gets a reaction, and any
                                            // other failure is ignored.
                                            if (code == 12000) {

                                                try {
                                                    // Any exception from building or showing this dialog
                                                    // is swallowed.
                                                    final LoginOutDialog dialog = new LoginOutDialog(BannerVideoActivity.this);
                                                    dialog.show();
                                                    dialog.setLoginOutListener(new LoginOutDialog.LoginOutListener() {
                                                        @Override
                                                        public void loginOut() {
                                                            // The dialog's listener opens VipManangeActivity and
                                                            // then closes this dialog.
                                                            startActivity(new Intent(BannerVideoActivity.this, VipManangeActivity.class));
                                                            dialog.dismiss();

                                                        }
                                                    });
                                                } catch (Exception e) {

                                                }

                                            }


                                        }

                                        @Override
                                        protected void onError(ApiException ex) {
                                        }

                                        @Override
                                        protected void onFinish() {
                                        }
                                    });
                            break;
                    }
                    // This runs for both buttons, while the payment request carries on
                    // asynchronously after the dismiss.
                    dialog.dismiss();
                });

    }

    @Override
    protected void initView() {


        // Clicking the tv_title image closes the activity, so it acts as a back button.
        tv_title.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The display type is set again on every resume.
        BannerJzvdStd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_FILL_SCROP);
    }

    @Override
    public void onBackPressed() {
        // The player gets the back press first, and when it consumes it the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing here stops playback once the activity leaves the foreground, and onDestroy
        // releases again before super.
        JzvdStd.releaseAllVideos();
    }
    @Override
    protected void onDestroy() {
        JzvdStd.releaseAllVideos();
        super.onDestroy();
    }
    /**
     * 初始化事件监听
     */
    @Override
    protected void initListener() {
    }
    /**
     * 扫码枪回调
     */
    @Override
    protected void receiveScancode(String code) {
    }

}

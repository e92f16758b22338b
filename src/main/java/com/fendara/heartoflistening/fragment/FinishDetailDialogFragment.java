/*
 * Builds a live-stream summary dialog that shows the avatar, nickname, cover, duration, like
 * count, viewer count and coin amount, each read as a string from the fragment's arguments. It
 * also builds one UMWeb share page whose link carries the stored user's id. It hands that page to
 * five share buttons, each with its own listener class that targets one platform and reports to
 * umShareListener. The exit button gets ExitClickListener, the only shown path that dismisses the
 * dialog.
 */
package com.fendara.heartoflistening.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.utils.GlideUtils;
import com.fendara.heartoflistening.utils.SpUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class FinishDetailDialogFragment extends DialogFragment {

  /**
   * Assigned in onCreateDialog; shows the cover loaded through GlideUtils.loadRoundImg.
   */
  ImageView imgBg;

  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog detailDialog = new Dialog(getActivity(), R.style.dialog);
    detailDialog.setContentView(R.layout.dialog_publish_detail);
    // Back presses and taps outside do not close the dialog, so the exit button is the way out.
    detailDialog.setCancelable(false);

    // getArguments() must be non-null, holding the keys headUrl, nickName, cover, time,
    // heartCount, totalMemberCount and money. Otherwise these reads throw.
    ImageView head = (ImageView) detailDialog.findViewById(R.id.img_head);
    GlideUtils.loadCircleImg(getActivity(), getArguments().getString("headUrl"), head,
        R.drawable.icon_default_head, R.drawable.icon_default_head);

    TextView nickName = (TextView) detailDialog.findViewById(R.id.tv_nick_name);
    nickName.setText(getArguments().getString("nickName"));

    imgBg = (ImageView) detailDialog.findViewById(R.id.img_bg);
    // Loads with the application context rather than the activity, with the same drawable as both
    // placeholder and error image.
    GlideUtils.loadRoundImg(ProApplication.getAppContext(), getArguments().getString("cover"), imgBg, 10,
            R.drawable.ic_pic_default, R.drawable.ic_pic_default);

    Button exit = (Button) detailDialog.findViewById(R.id.btn_exit);
    exit.setOnClickListener(new ExitClickListener(this, detailDialog));

    TextView time = (TextView) detailDialog.findViewById(R.id.tv_time);
    TextView zanCount = (TextView) detailDialog.findViewById(R.id.tv_zan_count);
    TextView watchCount = (TextView) detailDialog.findViewById(R.id.tv_watch_count);
    TextView money = (TextView) detailDialog.findViewById(R.id.tv_money_count);

    // Values are shown verbatim; a missing key yields null, which string concatenation turns into
    // the text "null" in the duration and coin labels.
    time.setText("直播时长：" + getArguments().getString("time"));
    zanCount.setText(getArguments().getString("heartCount"));
    watchCount.setText(getArguments().getString("totalMemberCount"));
    money.setText(getArguments().getString("money") + "币");

    // SpUtils.getUserData must return a user here; its id becomes the userId query value, so every
    // share from this dialog carries the current user's id.
    String url =
            "http://admin.share-host.example/psyShare/#/register?userId="
                    + SpUtils.getUserData(getActivity()).getId();
    // This one UMWeb instance goes to all five listeners, so any change to it shows up on every
    // share button.
    UMWeb web = new UMWeb(url);
    UMImage image = new UMImage(getActivity(), R.drawable.logolingting);
    web.setTitle("注册聆听之心，得双重好礼");
    web.setThumb(image);
    web.setDescription("聆听之心，让专业的心理咨询师通过直播聆听您的心事，化解您的困扰，学习成长，收获幸福！");

    LinearLayout qqShare = (LinearLayout) detailDialog.findViewById(R.id.icon_qq_share);
    LinearLayout qZone = (LinearLayout) detailDialog.findViewById(R.id.icon_qq_zone);

    LinearLayout wechatShare = (LinearLayout) detailDialog.findViewById(R.id.icon_wechat_share);
    LinearLayout weCircle = (LinearLayout) detailDialog.findViewById(R.id.icon_friend_share);
    LinearLayout weiboShare = (LinearLayout) detailDialog.findViewById(R.id.iv_share_weibo);

    qqShare.setOnClickListener(new QqShareClickListener(this,web));
    qZone.setOnClickListener(new QzoneShareClickListener(this,web));

    wechatShare.setOnClickListener(new WeChatShareClickListener(this,web));
    weCircle.setOnClickListener(new WeChatCircleShareClickListener(this,web));

    weiboShare.setOnClickListener(new WeiboShareClickListener(this,web));

    return detailDialog;
  }



  /**
   * Set as the callback on each ShareAction the share listeners start. It is package-private so
   * those classes can read it.
   */
  UMShareListener umShareListener = new UMShareListener() {
    @Override public void onStart(SHARE_MEDIA share_media) {

    }

    @Override public void onResult(SHARE_MEDIA share_media) {

    }

    @Override public void onError(SHARE_MEDIA share_media, Throwable throwable) {

    }

    @Override public void onCancel(SHARE_MEDIA share_media) {

    }
  };
}

/*
 * Builds each popup the same way: getDialog or getnoCancleDialog inflates a layout into a
 * DialogPlus, the show method fills views looked up by id in the holder view, and then it shows
 * the dialog. Clicks inside a dialog go to the DialogPlus OnClickListener the caller passes. The
 * nested abstract listeners reduce tv_cancel, tv_determine and tv_add_guanzhu clicks to one
 * callback each. showShare builds a UMWeb, using a fallback for each empty argument, and gives it
 * to one small View.OnClickListener per platform. getHeadView binds banner images and uses a click
 * position to look up the same list, choosing the activity to start from jumpType. startTimer
 * counts down on a verify-code TextView held through a WeakReference, so a view that has been
 * released stops the countdown instead of being updated.
 */
package com.fendara.heartoflistening.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.BannerListResponse;
import com.fendara.heartoflistening.bean.LiveInfoBean;
import com.fendara.heartoflistening.bean.NoticeDetailBeanNew;
import com.fendara.heartoflistening.bean.ReplayDetail;
import com.fendara.heartoflistening.mvpactivity.BannerVideoActivity;
import com.fendara.heartoflistening.mvpactivity.LiveDecActivity;
import com.fendara.heartoflistening.mvpactivity.NewHuiFangActivity;
import com.fendara.heartoflistening.mvpactivity.ReadDetailNewActivity;
import com.fendara.heartoflistening.mvpactivity.WebActivity;
import com.fendara.heartoflistening.mvpactivity.XinliTest2NewActivity;
import com.fendara.heartoflistening.mvpactivity.YuGaoActivity;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Static helpers for DialogPlus popups, the verify-code countdown, JSON request bodies, the share
 * sheet, phone masking, version comparison and the home banner. The liveId and timer fields are
 * static, so every caller shares them.
 */
public class MyUtils {

    private static final String TAG = "MyUtils";

    public static void showSignDiolog(Context mContext, OnClickListener onClickListener) {
        DialogPlus dialog = getDialog(mContext, R.layout.dialog_sign, Gravity.CENTER, onClickListener);
        dialog.show();

    }

    public static void showShengjiDiolog(Context mContext, OnClickListener onClickListener) {
        DialogPlus dialog = getDialog(mContext, R.layout.dialog_shengji_vip, Gravity.CENTER, onClickListener);
        dialog.show();
    }

    public static void showActiveDiolog(Context mContext, String title, String content, OnClickListener onClickListener) {
        DialogPlus dialog = getDialog(mContext, R.layout.dialog_active, Gravity.CENTER, onClickListener);

        TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
        tv_title.setText(title);
        tv_content.setText(content);
        dialog.show();
    }

    public static void showNoticeDiolog(Context mContext, String url, OnClickListener onClickListener) {
        DialogPlus dialog = getDialog(mContext, R.layout.dialog_notice, Gravity.CENTER, onClickListener);
        GlideUtils.loadRoundImg(mContext, url, (ImageView) dialog.findViewById(R.id.iv_notice), 10,
                R.drawable.icon_default_head, R.drawable.icon_default_head);
        dialog.show();
    }

    public static void showSmallNoticeDiolog(Context mContext, String url, OnClickListener onClickListener) {
        DialogPlus dialog = getDialog(mContext, R.layout.dialog_small_notice, Gravity.CENTER, onClickListener);
        GlideUtils.loadCircleImg(mContext, url, (ImageView) dialog.findViewById(R.id.iv_notice_small),
                R.drawable.icon_default_head, R.drawable.icon_default_head);
        dialog.show();
    }

    public static void showNotMoneyDiolog(Context mContext, OnClickListener onClickListener) {
        DialogPlus dialog = getDialog(mContext, R.layout.dialog_frame, Gravity.CENTER, onClickListener);
        ((TextView) dialog.getHolderView().findViewById(R.id.tv_msg)).setText("聆听币余额不足，是否去充值？");
        dialog.show();
    }

    public static void showReconnectDiolog(Context mContext, OnClickListener onClickListener) {
        // Built with setCancelable(false), so a back press or an outside tap does not close it.
        // Only the caller's listener can dismiss it.
        DialogPlus dialog = getnoCancleDialog(mContext, R.layout.dialog_reconect, Gravity.CENTER, onClickListener);
        dialog.show();
    }

    public static void showDeleteDiolog(Context mContext, OnClickListener onClickListener) {
        DialogPlus dialog = getDialog(mContext, R.layout.dialog_delete_lingting, Gravity.CENTER, onClickListener);
        dialog.show();
    }

    public static void showDeleteMsgDialog(Context mContext, OnClickListener onClickListener) {
        DialogPlus dialog = getDialog(mContext, R.layout.dialog_delete_msg, Gravity.CENTER, onClickListener);
        dialog.show();
    }

    public static void showDeleteHistoryDiolog(Context mContext, OnClickListener onClickListener) {
        // Gravity.BOTTOM anchors this layout to the bottom edge instead of centring it like most
        // dialogs here.
        DialogPlus dialog = getDialog(mContext, R.layout.dialog_delete_item, Gravity.BOTTOM, onClickListener);
        dialog.show();
    }

    public static void showJubaoDiolog(Context mContext, OnClickListener onClickListener) {
        DialogPlus dialog = getDialog(mContext, R.layout.dialog_jubao_item, Gravity.BOTTOM, onClickListener);
        dialog.show();
    }

    public static void showChooseDialog(Context mContext, OnClickListener onClickListener) {
        DialogPlus dialog = getDialog(mContext, R.layout.dialog_choose_huifang, Gravity.CENTER, onClickListener);
        dialog.show();
    }

    public static void showTeacherDialog(Context mContext, String avator, String name, int isSub, OnClickListener onClickListener) {
        DialogPlus dialog = getDialog(mContext, R.layout.dialog_teacher_detail, Gravity.CENTER, onClickListener);
        View holderView = dialog.getHolderView();
        ImageView ivHead = (ImageView) holderView.findViewById(R.id.iv_head);
        TextView tvName = (TextView) holderView.findViewById(R.id.tv_name);
        TextView tvAddGuanzhu = (TextView) holderView.findViewById(R.id.tv_add_guanzhu);
        // isSub == 1 means already followed: the follow button gets the fixed followed text, turns
        // grey and is made unclickable. Any other value keeps it clickable, with the text and
        // colour from the layout.
        if (isSub == 1) {
            tvAddGuanzhu.setClickable(false);
            tvAddGuanzhu.setText("已关注");
            tvAddGuanzhu.setTextColor(Color.parseColor("#ff999999"));
        } else {
            tvAddGuanzhu.setClickable(true);
        }
        GlideUtils.loadCircleImg(mContext, avator, ivHead, R.drawable.icon_default_head, R.drawable.icon_default_head);
        tvName.setText(name);
        dialog.show();
    }

    /**
     * Creates the dialog but does not show it. It uses a transparent content background, the
     * transparent_40 overlay, is cancelable, and sends clicks inside the holder to
     * onClickListener. Callers fill views through getHolderView() and then call show().
     */
    public static DialogPlus getDialog(Context mContext, int layout, int gravity, OnClickListener onClickListener) {
        DialogPlus dialog = DialogPlus.newDialog(mContext)
                .setBackgroundColorResId(R.color.transparent)
                .setOverlayBackgroundResource(R.color.transparent_40)
                .setContentHolder(new ViewHolder(layout))
                .setGravity(gravity)
                .setCancelable(true)
                .setOnClickListener(onClickListener)
                .create();
        return dialog;
    }

    /**
     * Identical to getDialog except for setCancelable(false).
     */
    public static DialogPlus getnoCancleDialog(Context mContext, int layout, int gravity, OnClickListener onClickListener) {
        DialogPlus dialog = DialogPlus.newDialog(mContext)
                .setBackgroundColorResId(R.color.transparent)
                .setOverlayBackgroundResource(R.color.transparent_40)
                .setContentHolder(new ViewHolder(layout))
                .setGravity(gravity)
                .setCancelable(false)
                .setOnClickListener(onClickListener)
                .create();
        return dialog;
    }

    /**
     * Serialises the map with the shared Gson instance into a body with the UTF-8 JSON media type,
     * e.g. {"phone":"138..."}.
     */
    public static RequestBody getBody(Map<String, String> map) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonTools.getGson().toJson(map));
    }

    /**
     * Same as getBody, but the values are Objects, so Gson writes numbers and booleans as JSON
     * numbers and booleans rather than strings, e.g. {"page":1}.
     */
    public static RequestBody getBody2(Map<String, Object> map) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonTools.getGson().toJson(map));
    }

    /**
     * Holds only the countdown started most recently. Each startTimer call overwrites it.
     */
    private static CountDownTimer timer;

    /**
     * Both times are in seconds. tvVerifyCode.get() must still be non-null when this is called,
     * because it is dereferenced before any null check. The view stays disabled until onFinish.
     */
    public static void startTimer(final Context context, final WeakReference<TextView> tvVerifyCode, String string,
                                  int countDownTime, int countDownInterval) {
        tvVerifyCode.get().setEnabled(false);
        // The tick interval is 10 ms shorter than the whole interval. For example, countDownTime
        // 60 and countDownInterval 1 give a 60000 ms total and a tick every 990 ms.
        timer = new CountDownTimer(countDownTime * 1000, countDownInterval * 1000 - 10) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (tvVerifyCode.get() == null) {
                    //Activity已经空了，自动终止倒计时
                    cancel();
                    return;
                }
                // Adding 15 ms before the integer division pulls slightly late ticks back up to
                // the whole second. A first tick at 59995 ms left gives (59995+15)/1000 = 60, so
                // it shows "60s" rather than "59s".
                tvVerifyCode.get().setText((millisUntilFinished + 15) / 1000 + "s");
                tvVerifyCode.get().setTextColor(tvVerifyCode.get().getResources().getColor(R.color.newColor));
            }

            @Override
            public void onFinish() {
                if (tvVerifyCode.get() == null) {
                    //Activity已经空了，自动终止倒计时
                    cancel();
                    return;
                }
                // Runs only when the countdown ran out with the view still alive. It re-enables
                // the view so a new code can be requested, with the retry text and colour.
                tvVerifyCode.get().setEnabled(true);
                tvVerifyCode.get().setText("重新获取");
                tvVerifyCode.get().setTextColor(tvVerifyCode.get().getResources().getColor(R.color.color_FF6D3C));

            }
        }.start();
    }

    /**
     * Reuses dialog_frame with labels and a message supplied by the caller. The colours are set
     * here so the cancel button is grey and the confirm button uses appColor, whatever the layout
     * defines.
     */
    public static void showCardDiolog(Context mContext, String msg, String cancel, String determin, OnClickListener onClickListener) {
        DialogPlus dialog = getDialog(mContext, R.layout.dialog_frame, Gravity.CENTER, onClickListener);
        View holderView = dialog.getHolderView();
        TextView tv_msg = (TextView) holderView.findViewById(R.id.tv_msg);
        TextView tv_cancel = (TextView) holderView.findViewById(R.id.tv_cancel);
        TextView tv_determine = (TextView) holderView.findViewById(R.id.tv_determine);
        tv_cancel.setText(cancel);
        tv_determine.setText(determin);
        tv_cancel.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        tv_determine.setTextColor(mContext.getResources().getColor(R.color.appColor));
        tv_msg.setText(msg);
        dialog.show();
    }

    public static void showRechargeDialog(Context mContext, String count, String price, OnClickListener onClickListener) {
        DialogPlus dialog = getDialog(mContext, R.layout.dialog_recharge, Gravity.CENTER, onClickListener);
        View holderView = dialog.getHolderView();
        TextView tv_lingting = (TextView) holderView.findViewById(R.id.tv_lingting);
        TextView tv_money = (TextView) holderView.findViewById(R.id.tv_money);
        // count and price are shown exactly as passed; no formatting or currency conversion
        // happens here.
        tv_lingting.setText("聆听币×" + count);
        tv_money.setText("￥" + price);
        dialog.show();
    }

    public static void showRechargeVipDialog(Context mContext, String count, String price, String day, OnClickListener onClickListener) {
        DialogPlus dialog = getDialog(mContext, R.layout.dialog_vip_recharge, Gravity.CENTER, onClickListener);
        View holderView = dialog.getHolderView();
        TextView tv_lingting = (TextView) holderView.findViewById(R.id.tv_lingting);
        TextView tv_money = (TextView) holderView.findViewById(R.id.tv_money);
        // A count of "0" leaves out the coin part of the bundle. For example, day "3" with count
        // "0" shows only the VIP months, while count "100" appends the coin amount.
        if ("0".equals(count)) {
            tv_lingting.setText("VIP×" + day + "个月");
        } else {
            tv_lingting.setText("VIP×" + day + "个月 + 聆听币×" + count);
        }
        tv_money.setText("￥" + price);
        dialog.show();
    }

    public static void showYuGaoBuyDialog(Context mContext, NoticeDetailBeanNew noticeDetail, OnClickListener onClickListener) {
        DialogPlus dialog = getDialog(mContext, R.layout.dialog_yugao_no_vip_bug, Gravity.CENTER, onClickListener);
        View holderView = dialog.getHolderView();
        TextView tv_yunajia = (TextView) holderView.findViewById(R.id.tv_yunajia);
        TextView tv_title = (TextView) holderView.findViewById(R.id.tv_title);
        TextView tv_dec_price = (TextView) holderView.findViewById(R.id.tv_dec_price);
        TextView tv_zhe_price = (TextView) holderView.findViewById(R.id.tv_zhe_price);
        TextView tv_buy = (TextView) holderView.findViewById(R.id.tv_buy);
        tv_yunajia.setText("购买整场：" + noticeDetail.getAllPay() + "币");
        tv_title.setText(noticeDetail.getSubject());
        tv_zhe_price.setText("VIP折扣价" + noticeDetail.getDisPrice());
        // The estimated full price is the per-minute price times the number of minutes. For
        // example, livePay 5 and allMin 60 show an estimate of about 300 coins next to the
        // 5-per-minute price.
        tv_dec_price.setText("原价：" + noticeDetail.getLivePay() + "币/分钟 整场约" +
                noticeDetail.getLivePay() * noticeDetail.getAllMin() + "币");
        tv_buy.setText(noticeDetail.getAllPay() + "币购买");
        dialog.show();
    }

    public static void showYuGaoVipBuyDialog(Context mContext, NoticeDetailBeanNew noticeDetail, OnClickListener onClickListener) {
        DialogPlus dialog = getDialog(mContext, R.layout.dialog_yugao_vip_bug, Gravity.CENTER, onClickListener);
        View holderView = dialog.getHolderView();
        TextView tv_yunajia = (TextView) holderView.findViewById(R.id.tv_yunajia);
        TextView tv_title = (TextView) holderView.findViewById(R.id.tv_title);
        TextView tv_dec_price = (TextView) holderView.findViewById(R.id.tv_dec_price);
        TextView tv_zhe_price = (TextView) holderView.findViewById(R.id.tv_zhe_price);
        TextView tv_count_price = (TextView) holderView.findViewById(R.id.tv_count_price);
        tv_yunajia.setText("购买整场：" + noticeDetail.getAllPay() + "币");
        tv_title.setText(noticeDetail.getSubject());
        tv_zhe_price.setText("VIP折扣价" + noticeDetail.getDisPrice());
        tv_dec_price.setText("原价：" + noticeDetail.getLivePay() + "币/分钟 整场约" +
                noticeDetail.getLivePay() * noticeDetail.getAllMin() + "币");
        // This VIP variant puts disPrice on the buy label, whereas showYuGaoBuyDialog puts allPay
        // on its buy button.
        tv_count_price.setText(noticeDetail.getDisPrice() + "币购买");
        dialog.show();
    }

    public static void showReplyDialog(Context mContext, ReplayDetail replayDetail, OnClickListener onClickListener) {
        DialogPlus dialog = getDialog(mContext, R.layout.dialog_huifang_no_vip, Gravity.CENTER, onClickListener);
        View holderView = dialog.getHolderView();
        TextView tv_title = (TextView) holderView.findViewById(R.id.tv_title);
        tv_title.setText(replayDetail.getSubject());
        TextView tv_zhe_price = (TextView) holderView.findViewById(R.id.tv_zhe_price);
        tv_zhe_price.setText("VIP折扣价：" + replayDetail.getDisPrice() + "币");
        TextView tv_dec_price = (TextView) holderView.findViewById(R.id.tv_dec_price);
        tv_dec_price.setText("(原价：" + replayDetail.getPrice() + "币)");
        TextView tv_buy = (TextView) holderView.findViewById(R.id.tv_buy);
        // The non-VIP buy label uses the full price, while the discounted price is only shown as
        // information in tv_zhe_price.
        tv_buy.setText(replayDetail.getPrice() + "币购买");
        dialog.show();
    }

    public static void showLiveNoVipDialog(Context mContext, LiveInfoBean info, OnClickListener onClickListener) {
        DialogPlus dialog = getDialog(mContext, R.layout.dialog_live_no_vip, Gravity.CENTER, onClickListener);
        View holderView = dialog.getHolderView();
        TextView tv_title = (TextView) holderView.findViewById(R.id.tv_title);
        tv_title.setText(info.getSubject());
        TextView tv_vip_price = (TextView) holderView.findViewById(R.id.tv_vip_price);
        tv_vip_price.setText("VIP折扣价：" + info.getDisPrice() + "币");
        TextView tv_dec = (TextView) holderView.findViewById(R.id.tv_dec);
        // Same estimate as the preview dialogs: livePay × allMin, e.g. 4 coins/min over 90 min
        // shows about 360.
        tv_dec.setText("原价：" + info.getLivePay() + "币/分钟 整场约" + info.getLivePay() * info.getAllMin() + "币");
        TextView tv_all_price = (TextView) holderView.findViewById(R.id.tv_all_price);
        TextView tv_buy_all = (TextView) holderView.findViewById(R.id.tv_buy_all);
        // The non-VIP live dialog prices the whole session at allPay. showLiveVipDialog puts
        // disPrice on the same button.
        tv_buy_all.setText(info.getAllPay() + "币购买");
        TextView tv_buy_yuanjia = (TextView) holderView.findViewById(R.id.tv_buy_yuanjia);
        tv_buy_yuanjia.setText("原价观看(" + info.getLivePay() + "币/分钟）");
        tv_all_price.setText("购买整场：" + info.getAllPay() + "币");
        dialog.show();
    }

    public static void showReplyVipDialog(Context mContext, ReplayDetail detail, OnClickListener onClickListener) {
        DialogPlus dialog = getDialog(mContext, R.layout.dialog_huifang_vip, Gravity.CENTER, onClickListener);
        View holderView = dialog.getHolderView();
        TextView tv_title = (TextView) holderView.findViewById(R.id.tv_title);
        tv_title.setText(detail.getSubject());
        TextView tv_zhe_price = (TextView) holderView.findViewById(R.id.tv_zhe_price);
        tv_zhe_price.setText("VIP折扣价：" + detail.getDisPrice() + "币");
        TextView tv_dec_price = (TextView) holderView.findViewById(R.id.tv_dec_price);
        tv_dec_price.setText("(原价：" + detail.getPrice() + "币)");
        TextView tv_count_price = (TextView) holderView.findViewById(R.id.tv_count_price);
        // VIP replay dialog: the buy label carries disPrice, whereas showReplyDialog uses the full
        // price.
        tv_count_price.setText(detail.getDisPrice() + "币购买");
        dialog.show();
    }

    public static void showLiveVipDialog(Context mContext, LiveInfoBean info, OnClickListener onClickListener) {
        DialogPlus dialog = getDialog(mContext, R.layout.dialog_live_vip, Gravity.CENTER, onClickListener);
        View holderView = dialog.getHolderView();
        TextView tv_title = (TextView) holderView.findViewById(R.id.tv_title);
        tv_title.setText(info.getSubject());
        TextView tv_vip_price = (TextView) holderView.findViewById(R.id.tv_vip_price);
        tv_vip_price.setText("VIP折扣价：" + info.getDisPrice() + "币");
        TextView tv_dec = (TextView) holderView.findViewById(R.id.tv_dec);
        tv_dec.setText("原价：" + info.getLivePay() + "币/分钟 整场约" + info.getLivePay() * info.getAllMin() + "币");
        TextView tv_all_price = (TextView) holderView.findViewById(R.id.tv_all_price);
        TextView tv_buy_all = (TextView) holderView.findViewById(R.id.tv_buy_all);
        // For VIPs the buy-all button shows disPrice, while tv_all_price below still states
        // allPay.
        tv_buy_all.setText(info.getDisPrice() + "币购买");
        TextView tv_buy_yuanjia = (TextView) holderView.findViewById(R.id.tv_buy_yuanjia);
        tv_buy_yuanjia.setText("原价观看(" + info.getLivePay() + "币/分钟）");
        tv_all_price.setText("购买整场：" + info.getAllPay() + "币");
        dialog.show();
    }

    public static void showOpenDialog(Context mContext, String title, int price, OnClickListener onClickListener) {
        DialogPlus dialog = getDialog(mContext, R.layout.dialog_huifang_buy_vip, Gravity.CENTER, onClickListener);
        View holderView = dialog.getHolderView();
        TextView tv_title = (TextView) holderView.findViewById(R.id.tv_title);
        tv_title.setText(title);
        TextView tv_dec_price = (TextView) holderView.findViewById(R.id.tv_dec_price);
        // The int is compared through its string form, which is the same as price == 0. Zero shows
        // the free-for-VIP text; any other value, negative ones included, is shown as the bare
        // number.
        if ("0".equals(price + "")) {
            tv_dec_price.setText("VIP免费观看");
        } else {
            tv_dec_price.setText(price + "");
        }

        dialog.show();
    }

    public static void showHistoryDialog(Context mContext, String text, OnClickListener onClickListener) {
        DialogPlus dialog = getDialog(mContext, R.layout.dialog_delete_history, Gravity.BOTTOM, onClickListener);
        View holderView = dialog.getHolderView();
        TextView textView = (TextView) holderView.findViewById(R.id.tv_close_history);
        textView.setText(text);
        dialog.show();
    }

    //分享
    public static void showShare(Context context, String url, String title, String imageUrl, String description,
                                 UMShareListener umShareListener) {
        // Built from the logged-in user's id taken from SpUtils. It is used only as the share
        // target when url is empty.
        String shareUrl8 = "http://admin.share-host.example/psyShare" +
                "/#/register?userId=" + SpUtils.getUserData(context).getId();
        UMWeb web = null;
        if (!TextUtils.isEmpty(url)) {
            web = new UMWeb(url);
        } else {
            web = new UMWeb(shareUrl8);
        }
        UMImage image = null;
        // An empty imageUrl falls back to the bundled logo drawable, so the thumbnail is never
        // null.
        if (!TextUtils.isEmpty(imageUrl)) {
            image = new UMImage(context, imageUrl);

        } else {
            image = new UMImage(context, R.drawable.logolingting);

        }
        // The title and, below, the description fall back to fixed promotional text when empty.
        // Only the empty or null case triggers the fallback.
        if (TextUtils.isEmpty(title)) {
            title = "注册聆听之心，得双重好礼";

        }
        web.setDescription(TextUtils.isEmpty(description) ?
                "聆听之心，让专业的心理咨询师通过直播聆听您的心事，化解您的困扰，学习成长，收获幸福！" : description);
        web.setThumb(image);
        web.setTitle(title);
        // Unlike getDialog, no DialogPlus click listener is set. Each button gets its own
        // View.OnClickListener below, and every one of them dismisses the sheet itself.
        DialogPlus dialog = DialogPlus.newDialog(context)
                .setOverlayBackgroundResource(R.color.transparent_40)
                .setContentHolder(new ViewHolder(R.layout.dialog_share))
                .setGravity(Gravity.BOTTOM)
                .setCancelable(true)
                .create();
        View holderView = dialog.getHolderView();

        LinearLayout share_weixin = (LinearLayout) holderView.findViewById(R.id.icon_wechat_share);
        LinearLayout share_friend = (LinearLayout) holderView.findViewById(R.id.icon_friend_share);
        LinearLayout share_qq = (LinearLayout) holderView.findViewById(R.id.icon_qq_share);
        LinearLayout share_qzone = (LinearLayout) holderView.findViewById(R.id.icon_qq_zone);
        // The view with id iv_share_qzone is wired to the generic MORE-platform listener. Qzone
        // sharing is bound to icon_qq_zone.
        LinearLayout share_more = (LinearLayout) holderView.findViewById(R.id.iv_share_qzone);
        View tv_cancel = holderView.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new ShareDismissClickListener(dialog));
        // All platform listeners share the same UMWeb and dialog, and each casts context to
        // Activity on click. showShare must therefore be called with an Activity.
        share_weixin.setOnClickListener(new WeixinShareClickListener(context, web, umShareListener, dialog));
        share_friend.setOnClickListener(new WeixinCircleShareClickListener(context, web, umShareListener, dialog));
        share_qq.setOnClickListener(new QqShareClickListener(context, web, umShareListener, dialog));
        share_qzone.setOnClickListener(new QzoneShareClickListener(context, web, umShareListener, dialog));
        share_more.setOnClickListener(new DefaultShareClickListener(context, web, umShareListener, dialog));
        dialog.show();
    }

    /**
     * Masks the middle of numbers of 11 or more characters: "13812345678" becomes "138****5678",
     * and the 7th character onward is kept, so 12 characters keep 5. Shorter non-empty input is
     * returned unchanged, and null or empty input gives "".
     */
    public static String getStarMobile(String mMobile) {
        String starMobile = "";
        if (!TextUtils.isEmpty(mMobile)) {
            if (mMobile.length() >= 11) {
                return mMobile.substring(0, 3) + "****" + mMobile.substring(7, mMobile.length());
            }
            return mMobile;
        }
        return starMobile;
    }

    /**
     * Compares dot-separated versions one numeric segment at a time and returns negative, zero or
     * positive like Long.compare. A missing segment counts as 0, so "1.0" equals "1", and "1.10.2"
     * is greater than "1.9" because 10 > 9. a and b must be non-null.
     */
    public static int compareVersion(String a, String b) {
        String[] x = a.trim().split("\\.");
        String[] y = b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            // Cuts each segment at its first non-digit, so "2-beta" counts as 2. A segment
            // starting with a letter, e.g. "rc1", becomes empty and counts as 0.
            String p = i < x.length ? x[i].replaceAll("\\D.*", "") : "";
            String q = i < y.length ? y[i].replaceAll("\\D.*", "") : "";
            // A digit run too long for a long makes Long.parseLong throw NumberFormatException.
            int c = Long.compare(p.isEmpty() ? 0L : Long.parseLong(p), q.isEmpty() ? 0L : Long.parseLong(q));
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    /**
     * Fills the banner with each entry's bannerImg and routes clicks by jumpType. headRes follows
     * the order of getBannerList(), so a click position indexes straight back into that list.
     * Clicks start activities from the context passed in.
     */
    public static void getHeadView(Context context,  BGABanner mHeadView, BannerListResponse bannerListResponse) {
        // headRes is filled in the same order as getBannerList(), so a banner's position matches
        // its entry in the list.
        List<String> headRes = new ArrayList<>();
        headRes.clear();
        for (int i = 0; i < bannerListResponse.getBannerList().size(); i++) {
            headRes.add(bannerListResponse.getBannerList().get(i).getBannerImg());
        }
        // Auto-play is turned on only for two or more images. A single banner or an empty list
        // stays still.
        mHeadView.setAutoPlayAble(headRes.size() > 1);
        mHeadView.setAdapter(new BGABanner.Adapter<ImageView, String>() {

            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                // Loads through the application context, so image loading is not tied to the
                // lifecycle of the context that was passed in.
                Glide.with(ProApplication.getAppContext()).load(model).into(itemView);
            }
        });
        mHeadView.setData(headRes, null);
        mHeadView.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View view, Object model, int position) {
                // position comes from the banner and indexes the response list directly, which
                // relies on headRes mirroring it.
                String jumpType = bannerListResponse.getBannerList().get(position).getJumpType();
                // bannerUrl is stored in liveId for every jump type. It is read as an id for types
                // 1–6, while type 0 reads bannerUrl again as a web address.
                liveId = bannerListResponse.getBannerList().get(position).getBannerUrl();
                Intent i = null;
                if ("0".equals(jumpType)) {
                    String imgUrl = bannerListResponse.getBannerList().get(position).getBannerUrl();
                    // Type 0 opens WebActivity only when the address contains "http". Otherwise
                    // the click does nothing.
                    if (imgUrl.contains("http")) {
                        i = new Intent(context, WebActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("web_url", imgUrl);
                        i.putExtras(bundle);
                        context.startActivity(i);
                    }
                } else if ("1".equals(jumpType)) {
                    // Type 1 opens the live detail page only when liveId differs from the
                    // logged-in user's id. A click on the user's own id does nothing.
                    if (!SpUtils.getUserData(context).getId().equals(liveId)) {
                        context.startActivity(new Intent(context, LiveDecActivity.class)
                                .putExtra("liveId", liveId));
                    }
                } else if ("2".equals(jumpType)) {
                    context.startActivity(new Intent(context, BannerVideoActivity.class)
                            .putExtra("liveId", liveId));
                } else if ("3".equals(jumpType)) {
                    i = new Intent(context, NewHuiFangActivity.class);
                    // Prefixing with "" turns a null liveId into the string "null" instead of a
                    // null extra.
                    i.putExtra("huifangId", "" + liveId);
                    context.startActivity(i);
                } else if ("4".equals(jumpType)) {
                    context.startActivity(new Intent(context, YuGaoActivity.class)
                            .putExtra("yugaoNoticeId", liveId));
                } else if ("5".equals(jumpType)) {
                    i = new Intent(context, XinliTest2NewActivity.class);
                    i.putExtra("id", "" + liveId);
                    context.startActivity(i);
                } else if ("6".equals(jumpType)) {
                    i = new Intent(context, ReadDetailNewActivity.class);
                    i.putExtra("articleId", "" + liveId);
                    // A jumpType outside "0"–"6", or a null one, matches no branch, so the click
                    // starts nothing.
                    context.startActivity(i);
                }
            }
        });
    }

    /**
     * Written on every banner click and read later in the same click handler.
     */
    private static String liveId;

    /**
     * Listener of showTeacherDialog: a click on tv_add_guanzhu (the follow button) closes the
     * dialog and calls follow(); other views do nothing.
     */
    public abstract static class OnFollowListener implements OnClickListener {
        /**
         * Called only for clicks on tv_add_guanzhu, after the dialog has been dismissed.
         */
        public abstract void follow();

        @Override
        public void onClick(DialogPlus dialog, View view) {
            if (view.getId() == R.id.tv_add_guanzhu) {
                dialog.dismiss();
                follow();
            }
        }
    }

    /**
     * Listener of showNotMoneyDiolog (dialog_frame): tv_cancel closes the dialog, tv_determine
     * closes it and calls notMeney().
     */
    public abstract static class OnNotMoneyListener implements OnClickListener {
        /**
         * Called only for tv_determine, after dismissal. A tv_cancel click just closes the dialog.
         */
        public abstract void notMeney();

        @Override
        public void onClick(DialogPlus dialog, View view) {
            if (view.getId() == R.id.tv_cancel) {
                dialog.dismiss();
            } else if (view.getId() == R.id.tv_determine) {
                dialog.dismiss();
                notMeney();
            }
        }
    }

    /**
     * Listener of a pay confirmation made with getDialog: tv_cancel closes the dialog,
     * tv_determine closes it and calls pay().
     */
    public abstract static class OnPayListener implements OnClickListener {
        /**
         * Called only for tv_determine, after dismissal. Any view other than tv_cancel or
         * tv_determine is ignored.
         */
        public abstract void pay();

        @Override
        public void onClick(DialogPlus dialog, View view) {
            if (view.getId() == R.id.tv_cancel) {
                dialog.dismiss();
            } else if (view.getId() == R.id.tv_determine) {
                dialog.dismiss();
                pay();
            }
        }
    }
}

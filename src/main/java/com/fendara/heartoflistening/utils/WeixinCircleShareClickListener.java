/*
 * Handles the WeChat Moments button of the share sheet. When WEIXIN_CIRCLE is reported as
 * installed, it shares the captured UMWeb there with the caller's UMShareListener. Otherwise it
 * shows a not-installed toast. Both outcomes then dismiss the sheet.
 */
package com.fendara.heartoflistening.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

final class WeixinCircleShareClickListener implements View.OnClickListener {
        final DialogPlus dialogPlus;
        final Context context;
        final UMShareListener umShareListener;
        final UMWeb web;

        WeixinCircleShareClickListener(Context context, UMWeb web, UMShareListener umShareListener, DialogPlus dialog) {
            this.context = context;
            this.web = web;
            this.umShareListener = umShareListener;
            this.dialogPlus = dialog;
        }

        @Override
    public void onClick(View v) {
            // The cast requires the stored context to be an Activity; a listener built with any
            // other Context throws ClassCastException on click.
            if (UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.WEIXIN_CIRCLE)) {
                new ShareAction((Activity) context).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(umShareListener).share();
            } else {
                ToastUtil.setToast("未安装微信客户端");
            }
            dialogPlus.dismiss();
        }
    }

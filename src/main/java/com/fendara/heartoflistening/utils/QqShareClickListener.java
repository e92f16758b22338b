/*
 * Handles the QQ button of the share sheet. If the QQ client is installed, it shares the captured
 * UMWeb to SHARE_MEDIA.QQ and reports to the caller's UMShareListener. Otherwise it shows a
 * not-installed toast. Both branches then close the sheet.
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

final class QqShareClickListener implements View.OnClickListener {
        final DialogPlus dialogPlus;
        final Context context;
        final UMShareListener umShareListener;
        final UMWeb web;

        QqShareClickListener(Context context, UMWeb web, UMShareListener umShareListener, DialogPlus dialog) {
            this.context = context;
            this.web = web;
            this.umShareListener = umShareListener;
            this.dialogPlus = dialog;
        }

        @Override
    public void onClick(View v) {
            // context is cast to Activity both for the install check and for ShareAction, so a
            // listener built with any other Context fails with ClassCastException on click.
            if (UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.QQ)) {
                new ShareAction((Activity) context).withMedia(web).setPlatform(SHARE_MEDIA.QQ).setCallback(umShareListener).share();
            } else {
                ToastUtil.setToast("未安装QQ客户端");
            }
            dialogPlus.dismiss();
        }
    }

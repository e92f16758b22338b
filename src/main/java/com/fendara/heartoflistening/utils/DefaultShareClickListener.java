package com.fendara.heartoflistening.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * Shares web to the "more" platform, reporting to the umShareListener given to showShare. Context
 * must be an Activity, and the sheet closes right after.
 */
final class DefaultShareClickListener implements View.OnClickListener {
        final DialogPlus dialogPlus;
        final Context context;
        final UMShareListener umShareListener;
        final UMWeb web;

        DefaultShareClickListener(Context context, UMWeb web, UMShareListener umShareListener, DialogPlus dialog) {
            this.context = context;
            this.web = web;
            this.umShareListener = umShareListener;
            this.dialogPlus = dialog;
        }

        @Override
    public void onClick(View v) {
            new ShareAction((Activity) context).withMedia(web).setPlatform(SHARE_MEDIA.MORE).setCallback(umShareListener).share();
            dialogPlus.dismiss();
        }
    }

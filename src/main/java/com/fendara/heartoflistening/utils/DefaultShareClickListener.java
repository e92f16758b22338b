package com.fendara.heartoflistening.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMWeb;

/**
 * Starts a ShareAction with no platform and no callback, so the umShareListener given to showShare
 * is never used here. Context must be an Activity, and the sheet closes right after.
 */
final class DefaultShareClickListener implements View.OnClickListener {
        final DialogPlus dialogPlus;
        final Context context;
        final UMWeb web;

        DefaultShareClickListener(Context context, UMWeb web, DialogPlus dialog) {
            this.context = context;
            this.web = web;
            this.dialogPlus = dialog;
        }

        @Override
    public void onClick(View v) {
            new ShareAction((Activity) context).withMedia(web).share();
            dialogPlus.dismiss();
        }
    }

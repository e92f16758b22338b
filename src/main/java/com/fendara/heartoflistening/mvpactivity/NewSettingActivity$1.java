/*
 * Receives the server's version info after updateApk's request. onSuccess stores the download URL
 * on the activity and compares the installed version name with the server's. It shows the update
 * dialog only when that comparison is negative. Errors, failures and completion are ignored.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.Context;

import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.bean.VersionBean;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.utils.MyUtils;

class NewSettingActivity$1 extends BaseObserver<VersionBean> {
   final NewSettingActivity activity;

   NewSettingActivity$1(NewSettingActivity activity, Context context) {
      super(context);
      this.activity = activity;
   }

   protected void onError(ApiException e) {
   }

   protected void onFail(int code, String reason) {
   }

   protected void onFinish() {
   }

   protected void onSuccess(VersionBean data) {
      String version = data.getVersion();
      String tips = data.getTips();
      int ismust = data.getIsmust();
      // Stored before the comparison so that the dialog listener and onActivityResult can read it
      // later.
      this.activity.url = data.getUrl();
      // code is the installed versionName read in initData; a negative result opens the update
      // dialog, and any other result shows the up-to-date toast.
      if (MyUtils.compareVersion(this.activity.code, version) < 0) {
         this.activity.commonDialog.versionDialog(version, tips, ismust, new NewSettingActivity$1$1(this));
      } else {
         this.activity.toast("当前是最新版本");
      }

   }
}

package com.fendara.heartoflistening.mvpactivity;

import android.content.Context;

import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.bean.VersionBean;
import com.fendara.heartoflistening.exception.ApiException;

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

   static int compareVersion(String a, String b) {
      String[] x = a.trim().split("\\.");
      String[] y = b.trim().split("\\.");
      for (int i = 0; i < Math.max(x.length, y.length); i++) {
         String p = i < x.length ? x[i].replaceAll("\\D.*", "") : "";
         String q = i < y.length ? y[i].replaceAll("\\D.*", "") : "";
         int c = Long.compare(p.isEmpty() ? 0L : Long.parseLong(p), q.isEmpty() ? 0L : Long.parseLong(q));
         if (c != 0) {
            return c;
         }
      }
      return 0;
   }

   protected void onSuccess(VersionBean data) {
      String version = data.getVersion();
      String tips = data.getTips();
      int ismust = data.getIsmust();
      this.activity.url = data.getUrl();
      if (compareVersion(this.activity.code, version) < 0) {
         this.activity.commonDialog.versionDialog(version, tips, ismust, new NewSettingActivity$1$1(this));
      } else {
         this.activity.toast("当前是最新版本");
      }

   }
}

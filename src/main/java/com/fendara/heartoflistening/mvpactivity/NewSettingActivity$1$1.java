/*
 * Reacts to the user's answer in the version dialog. On Android 8.0 and later, confirming first
 * checks whether the app may request package installs. If it may not, a dialog offers to open the
 * permission setting. Otherwise, and on older versions, the download starts at once with the URL
 * the observer stored on the activity.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.app.AlertDialog;
import android.os.Build;
import android.view.View;

import com.fendara.heartoflistening.widget.CommonDialog;

class NewSettingActivity$1$1 implements CommonDialog.OnSelectListener {
   final NewSettingActivity$1 observer;

   NewSettingActivity$1$1(NewSettingActivity$1 observer) {
      this.observer = observer;
   }

   /**
    * Dismissing the update dialog needs no further action.
    */
   public void onCancle(View view) {
   }

   public void onEnsure(View view) {
      // canRequestPackageInstalls exists only from API 26, so older versions skip the check and
      // download directly.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
         boolean installAllowed = this.observer.activity.getPackageManager().canRequestPackageInstalls();
         if (!installAllowed) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.observer.activity);
            builder.setTitle("安装权限");
            builder.setMessage("需要打开允许来自此来源，请去设置中开启此权限");
            builder.setPositiveButton("好的", new NewSettingActivity$1$1$1(this));
            builder.setNegativeButton("下次再说", new NewSettingActivity$1$1$2(this));
            AlertDialog dialog = builder.create();
            // Touching outside does not close the dialog, so the user has to answer it with a
            // button.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
         } else {
            // Permission is already granted, so the download starts from the URL stored in
            // onSuccess.
            this.observer.activity.downloadByBrowser(this.observer.activity.url);
         }
      } else {
         this.observer.activity.downloadByBrowser(this.observer.activity.url);
      }

   }
}

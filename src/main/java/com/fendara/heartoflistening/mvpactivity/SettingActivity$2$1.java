/*
 * Receives the choice made in the version-update dialog. On Android 8.0 and later, onEnsure starts
 * the download only if the app may already install packages. Otherwise it shows an AlertDialog
 * whose buttons either open the install-permission settings or only close it. Below 8.0 the
 * download starts at once. onCancle is empty.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.app.AlertDialog;
import android.os.Build;
import android.view.View;

import com.fendara.heartoflistening.widget.CommonDialog;

class SettingActivity$2$1 implements CommonDialog.OnSelectListener {
	final SettingActivity$2 observer;

	SettingActivity$2$1(SettingActivity$2 observer) {
		this.observer = observer;
	}

	@Override
	public void onCancle(View view) {

	}

	@Override
	public void onEnsure(View view) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {  //判断是否是8.0以上
			// canRequestPackageInstalls exists only from API 26, which is why it sits inside the
			// SDK check.
			if (observer.activity.getPackageManager().canRequestPackageInstalls()) {
				//下载安装包
				observer.activity.downloadByBrowser(observer.activity.url);
			} else {
				//请求安装未知应用来源的权限
				AlertDialog.Builder builder = new AlertDialog.Builder(observer.activity);
				builder.setTitle("安装权限");
				builder.setMessage("需要打开允许来自此来源，请去设置中开启此权限");
				builder.setPositiveButton("好的", new SettingActivity$2$1$1(this));
				builder.setNegativeButton("下次再说", new SettingActivity$2$1$2(this));
				AlertDialog dialog = builder.create();
				// Touching outside does not close the prompt, so the user has to pick one of the
				// two buttons.
				dialog.setCanceledOnTouchOutside(false);
				dialog.show();
			}
		} else {
			observer.activity.downloadByBrowser(observer.activity.url);  //直接下载
		}

	}
}

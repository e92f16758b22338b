/*
 * Consumes the result of a version check. onSuccess stores the download URL on the activity and
 * compares the installed versionName with the server version. It shows the update dialog only when
 * the installed version is lower, and otherwise shows a toast. The error, fail and finish
 * callbacks in this class are empty.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.Context;

import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.bean.VersionBean;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.utils.MyUtils;

class SettingActivity$2 extends BaseObserver<VersionBean> {
	final SettingActivity activity;

	SettingActivity$2(SettingActivity activity,
			Context context) {
		super(context);
		this.activity = activity;
	}

	protected void onError(ApiException e) {
	}

	protected void onFail(int errCode, String errMsg) {
	}

	protected void onFinish() {
	}

	protected void onSuccess(VersionBean bean) {
		String version = bean.getVersion();
		String tips = bean.getTips();
		int ismust = bean.getIsmust();
		// url is stored before the comparison, so onActivityResult still has it after the
		// permission settings page returns.
		this.activity.url = bean.getUrl();
		// A negative result from compareVersion means the installed code is older than version;
		// zero or positive counts as up to date.
		if (MyUtils.compareVersion(this.activity.code, version) < 0) {
			this.activity.commonDialog.versionDialog(version, tips, ismust,
				new SettingActivity$2$1(this));
		} else {
			this.activity.toast("当前是最新版本");
		}
	}
}

package com.fendara.heartoflistening.mvpactivity;

import android.content.Context;

import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.bean.VersionBean;
import com.fendara.heartoflistening.exception.ApiException;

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
		this.activity.url = bean.getUrl();
		if (compareVersion(this.activity.code, version) < 0) {
			this.activity.commonDialog.versionDialog(version, tips, ismust,
				new SettingActivity$2$1(this));
		} else {
			this.activity.toast("当前是最新版本");
		}
	}

	private static int compareVersion(String a, String b) {
		String[] x = a.trim().split("\\.");
		String[] y = b.trim().split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			long p = i < x.length ? Long.parseLong(x[i].trim()) : 0;
			long q = i < y.length ? Long.parseLong(y[i].trim()) : 0;
			if (p != q) {
				return p < q ? -1 : 1;
			}
		}
		return 0;
	}
}

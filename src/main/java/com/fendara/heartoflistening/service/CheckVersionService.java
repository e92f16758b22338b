package com.fendara.heartoflistening.service;

import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.IBinder;

import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.bean.VersionEntity;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.transformer.CommonTransformer;

import org.greenrobot.eventbus.EventBus;

/**
 * Asks the server (checkVersion) about the installed version name and posts the answer, a
 * VersionEntity, on the default EventBus, where the screens' onReceiveVersionEvent hear it. The
 * service stops itself once the request has ended (BaseObserver.onFinish runs after success,
 * failure and error alike). The start Intent's "fromSource" extra (0 from the login screen)
 * is not needed for that.
 */
public class CheckVersionService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        String version;
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "";
        }
        Http.getHttpService().checkVersion(version)
                .compose(CommonTransformer.<VersionEntity>compose())
                .subscribe(new BaseObserver<VersionEntity>(this) {
                    @Override
                    protected void onSuccess(VersionEntity data) {
                        if (data != null) {
                            EventBus.getDefault().post(data);
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                    }

                    @Override
                    protected void onFail(int code, String message) {
                    }

                    @Override
                    protected void onFinish() {
                        stopSelf(startId);
                    }
                });
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

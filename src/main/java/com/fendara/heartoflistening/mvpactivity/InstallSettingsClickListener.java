/*
 * Listens to the positive button of the install-permission dialog that MainActivity.updateApk
 * builds. A click is not handled directly: onClick makes a JoinPoint from the static part prepared
 * at class load, wraps it with its arguments in an InstallSettingsClickClosure, and hands that to
 * SingleClickAspect.aroundJoinPoint, which controls whether onClick_aroundBody0 runs and sends the
 * user to the settings screen.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.DialogInterface;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class InstallSettingsClickListener implements DialogInterface.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0;
    final MainActivity activity;

    static {
        // Sets ajc$tjp_0 at class load, before any onClick can read it.
        ajc$preClinit();
    }

    InstallSettingsClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MainActivity.java", InstallSettingsClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.InstallSettingsClickListener", "android.content.DialogInterface:int", "dialogInterface:i", "", "void"), 181);
    }

    static final void onClick_aroundBody0(InstallSettingsClickListener installSettingsClickListener, DialogInterface dialogInterface, int i, JoinPoint joinPoint) {
        // Opens this app's unknown-sources settings page; MainActivity.onActivityResult starts the
        // download when that page returns RESULT_OK.
        installSettingsClickListener.activity.startInstallPermissionSettingActivity();
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, dialogInterface, Conversions.intObject(i));
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order must match the casts in InstallSettingsClickClosure.run: listener, dialog,
            // boxed index, join point.
            Object[] args = {this, dialogInterface, Conversions.intObject(i), joinPoint};
            aspect.aroundJoinPoint(new InstallSettingsClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // rethrows the aspect's Throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
